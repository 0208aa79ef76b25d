/*
 * Robolectric tests of the cup chooser. Picking a preset updates WaterPrefs and the main screen;
 * custom volumes are added from the Other cell and deleted by a long press. The helpers find grid
 * cells by label through the adapter's data, so the tests do not depend on positions. Custom cups
 * are checked as the string WaterPrefs stores, with volumes joined by @.
 */
package com.ralnotro.pocket.drinkwater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.changtai.remind.drinkwater.R;
import com.ralnotro.pocket.drinkwater.adapter.ChooseCupAdapter;
import com.ralnotro.pocket.drinkwater.model.SortableItem;
import com.ralnotro.pocket.drinkwater.ui.Activity.ChooseCupActivity;
import com.ralnotro.pocket.drinkwater.ui.Activity.MainActivity;
import com.ralnotro.pocket.drinkwater.utils.WaterPrefs;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// Tall enough that every cup of the grid is laid out.
@Config(qualifiers = "w360dp-h1200dp")
public class ChooseCupTest extends AppTestBase {

  private static RecyclerView grid(Activity chooser) {
    return chooser.findViewById(R.id.recyclerView);
  }

  /** The labels of the grid's cups, in their order. */
  private static List<String> labels(Activity chooser) {
    List<String> labels = new ArrayList<>();
    // The labels come from the adapter's data, not from views, so cups that are not laid out are
    // listed too.
    for (SortableItem cup : ((ChooseCupAdapter) grid(chooser).getAdapter()).getData()) {
      labels.add(cup.getLabel());
    }
    return labels;
  }

  /** The grid cell of the cup labelled label, after the grid is laid out again. */
  private static View cell(Activity chooser, String label) {
    shadowOf(Looper.getMainLooper()).idle();
    RecyclerView grid = grid(chooser);
    // findViewHolderForAdapterPosition gives null for a cell that is not laid out, which the tall
    // screen in the Config avoids; a missing label gives an index of -1 and also fails here.
    return grid.findViewHolderForAdapterPosition(labels(chooser).indexOf(label)).itemView;
  }

  @Test
  public void pickingAPresetMakesItTheCurrentCupOnTheMainScreen() throws Exception {
    Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The main screen is drained first, so its own start-up events are handled before the chooser
    // opens.
    drain();
    main.findViewById(R.id.rl_cup).performClick();
    Intent next = shadowOf(main).getNextStartedActivity();
    Activity chooser = Robolectric.buildActivity(ChooseCupActivity.class, next).setup().get();

    // Clicking a preset stores it and finishes the chooser; the main screen's text and icon update
    // once the looper runs.
    cell(chooser, "500ml").performClick();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(500, WaterPrefs.getCurrentCup());
    assertTrue(chooser.isFinishing());
    // The main screen puts a space before the unit, unlike the grid labels.
    assertEquals("500 ml", ((TextView) main.findViewById(R.id.tv_current_water_intake)).getText().toString());
    ImageView cup = main.findViewById(R.id.iv_cup);
    // The icon is the one getCupImageRes gives for 500.
    assertEquals(R.drawable.water_500, shadowOf(cup.getDrawable()).getCreatedFromResId());
  }

  /** Opens the add dialog from the "Other" cell, types volume and saves. */
  private static Dialog addCup(Activity chooser, String volume) {
    cell(chooser, "Other").performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.edit_volume)).setText(volume);
    dialog.findViewById(R.id.tv_yes).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    return dialog;
  }

  /** Long-presses the cup labelled label and confirms the delete dialog. */
  private static void deleteCup(Activity chooser, String label) {
    cell(chooser, label).performLongClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    // A label of 350ml turns into 350 in the prompt.
    assertEquals("Delete the " + label.replace("ml", "") + " ml cup?",
        ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
    dialog.findViewById(R.id.tv_yes).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void customCupIsAddedAndDeletedByLongPress() throws Exception {
    Activity chooser = Robolectric.buildActivity(ChooseCupActivity.class).setup().get();

    // An empty field and 0 are both refused with the same toast, and the dialog stays open.
    for (String refused : new String[] {"", "0"}) {
      assertTrue(addCup(chooser, refused).isShowing());
      assertEquals("Please enter a volume", ShadowToast.getTextOfLatestToast());
    }
    // 250 is a preset, so adding it fails and nothing is stored.
    assertTrue(addCup(chooser, "250").isShowing());
    assertEquals("Could not add the cup", ShadowToast.getTextOfLatestToast());
    assertEquals("", WaterPrefs.getCustomCups());

    assertFalse(addCup(chooser, "350").isShowing());
    assertEquals("350", WaterPrefs.getCustomCups());
    assertTrue(labels(chooser).contains("350ml"));
    // Clears the toast history so the next assertion proves a new toast was shown; the same text
    // could otherwise come from the earlier 250 attempt.
    ShadowToast.reset();
    assertTrue(addCup(chooser, "350").isShowing());
    assertEquals("Could not add the cup", ShadowToast.getTextOfLatestToast());

    deleteCup(chooser, "350ml");
    assertEquals("", WaterPrefs.getCustomCups());
    assertFalse(labels(chooser).contains("350ml"));
  }

  @Test
  public void customCupStringJoinsWithAtAndDropsZeroVolumes() throws Exception {
    // The 0 entry is stored but never shown as a cup.
    WaterPrefs.setCustomCups("1200@0@450");
    Activity chooser = Robolectric.buildActivity(ChooseCupActivity.class).setup().get();
    // Presets and custom cups sorted by volume, "Other" last; a volume of 0 is skipped.
    assertEquals("[50ml, 100ml, 150ml, 200ml, 250ml, 300ml, 400ml, 450ml, 500ml, 600ml, 800ml, 1200ml, Other]",
        labels(chooser).toString());

    addCup(chooser, "700");
    // A new cup is appended to the stored string as it stands, 0 entry included.
    assertEquals("1200@0@450@700", WaterPrefs.getCustomCups());
    assertTrue(addCup(chooser, "450").isShowing());
    assertEquals("1200@0@450@700", WaterPrefs.getCustomCups());

    deleteCup(chooser, "450ml");
    // Deleting rewrites the string from the cups that are left, which also drops the 0 entry:
    // 1200@0@450@700 becomes 1200@700.
    assertEquals("1200@700", WaterPrefs.getCustomCups());
    assertFalse(labels(chooser).contains("450ml"));
    assertTrue(labels(chooser).contains("700ml"));
  }
}

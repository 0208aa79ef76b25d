/*
 * Drives MainActivity under Robolectric to check drink records end to end: a tap on the water
 * drop, the goal-reached dialog and the too-much prompt, and the edit and delete actions of a
 * record's popup. Each test seeds state through WaterPrefs or store(), opens the screen with
 * start(), acts on its views, then reads the records back through the Room DAO with
 * storedRecords() and compares them with the texts on screen. drain() is called after each action
 * whose effect the asserts read. The main looper's clock is also moved on where views are updated
 * later than the click.
 */
package com.ralnotro.pocket.drinkwater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.changtai.remind.drinkwater.R;
import com.ralnotro.pocket.drinkwater.bean.DrinkWaterRecordBean;
import com.ralnotro.pocket.drinkwater.db.DrinkWaterRecordDao;
import com.ralnotro.pocket.drinkwater.db.DrinkWaterRecordDb;
import com.ralnotro.pocket.drinkwater.dialog.RalnotroDialog;
import com.ralnotro.pocket.drinkwater.ui.Activity.MainActivity;
import com.ralnotro.pocket.drinkwater.utils.WaterPrefs;
import com.ralnotro.pocket.drinkwater.widget.ProgressView;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main screen's drink records: drinking by the water drop, the goal dialogs, and editing or
 * deleting a record from its popup. The target is the default 2300 ml (170 cm, 60 kg).
 */
public class DrinkRecordTest extends AppTestBase {

  @Test
  public void tappingTheDropRecordsTheCurrentCup() throws Exception {
    MainActivity activity = start();

    // The default cup is 250 ml, so one tap stores a single record of 250 against the 2300 target.
    activity.findViewById(R.id.rl_water_drop).performClick();
    drain();
    // The looper clock moves a second so that updates posted for later have run before the texts
    // and the progress are read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

    List<DrinkWaterRecordBean> records = storedRecords();
    assertEquals(1, records.size());
    assertEquals(250, records.get(0).getCurrentWaterIntake());
    assertEquals(2300, records.get(0).getTotalWaterIntake());
    assertEquals("250 ml", text(activity, R.id.tv_completed_today));
    View top = activity.findViewById(R.id.rl_top_layout);
    assertEquals("250", ((TextView) top.findViewById(R.id.tv_drink_water_ml)).getText().toString());
    ProgressView progress = activity.findViewById(R.id.progress_view_drink_water);
    // Progress is the share of the target drunk: 250 / 2300 ≈ 0.1087, compared to within 0.001.
    assertEquals(250f / 2300, progress.getProgress(), 0.001f);
    assertEquals("250 ml", rowText(activity, 0));
  }

  @Test
  public void reachingTheGoalShowsCompletedThenAsksBeforeMore() throws Exception {
    // A cup as large as the whole 2300 ml target makes the very first tap reach the goal.
    WaterPrefs.setCurrentCup(2300);
    MainActivity activity = start();

    activity.findViewById(R.id.rl_water_drop).performClick();
    drain();
    // The completed dialog is only looked for after 1.5 s of looper time, and it is read as the
    // latest dialog shown.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    Dialog completed = ShadowDialog.getLatestDialog();
    assertTrue(completed instanceof RalnotroDialog);
    assertTrue(completed.isShowing());
    assertEquals(activity.getString(R.string.main_drink_water_completed_dialog_title),
        ((TextView) completed.findViewById(R.id.tv_title)).getText().toString());
    completed.findViewById(R.id.btn_right).performClick();

    // A tap past the goal stores nothing by itself: the count stays at 1 until the alert's
    // positive button is pressed.
    activity.findViewById(R.id.rl_water_drop).performClick();
    drain();
    assertEquals(1, storedRecords().size());
    AlertDialog tooMuch = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals(activity.getString(R.string.drink_too_much_remind),
        ((TextView) tooMuch.findViewById(android.R.id.message)).getText().toString());
    tooMuch.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    drain();

    assertEquals(2, storedRecords().size());
    // Once confirmed, two records of 2300 add up to 4600 ml, past the target.
    assertEquals("4600 ml", text(activity, R.id.tv_completed_today));
  }

  @Test
  public void editingARecordStoresTheNewVolume() throws Exception {
    // The record is stored before the screen starts, so it must come from the screen's first load.
    store(300);
    MainActivity activity = start();

    // The edit action opens a dialog whose volume field is replaced with 400 and confirmed with
    // its yes button.
    openPopup(activity).findViewById(R.id.tv_edit).performClick();
    Dialog edit = ShadowDialog.getLatestDialog();
    ((EditText) edit.findViewById(R.id.edit_volume)).setText("400");
    edit.findViewById(R.id.tv_yes).performClick();
    drain();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

    List<DrinkWaterRecordBean> records = storedRecords();
    // Editing changes the record in place: there is still one record, and the row and the day's
    // total both show the new volume.
    assertEquals(1, records.size());
    assertEquals(400, records.get(0).getCurrentWaterIntake());
    assertEquals("400 ml", rowText(activity, 0));
    assertEquals("400 ml", text(activity, R.id.tv_completed_today));
  }

  @Test
  public void deletingARecordRemovesIt() throws Exception {
    store(300);
    MainActivity activity = start();
    assertEquals("300 ml", text(activity, R.id.tv_completed_today));

    openPopup(activity).findViewById(R.id.tv_delete).performClick();
    drain();

    assertEquals(0, storedRecords().size());
    RecyclerView list = activity.findViewById(R.id.rv_drink_water_record);
    assertEquals(0, list.getAdapter().getItemCount());
    // With no record left, the adapter is empty, the record card is hidden and the total falls
    // back to 0 ml.
    assertEquals(View.GONE, activity.findViewById(R.id.card_view_record).getVisibility());
    assertEquals("0 ml", text(activity, R.id.tv_completed_today));
  }

  /**
   * setup() carries the activity from create through resume and makes it visible; drain() then
   * runs before the first asserts.
   */
  private static MainActivity start() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    drain();
    return activity;
  }

  /** Taps the first record's row and returns the content of the popup it opens. */
  private static View openPopup(MainActivity activity) {
    // Looper time lets the list lay out its rows, so getChildAt(0) exists; the popup is the latest
    // PopupWindow the application shadow recorded.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    RecyclerView list = activity.findViewById(R.id.rv_drink_water_record);
    list.getChildAt(0).performClick();
    return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
  }

  private static String text(MainActivity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private static String rowText(MainActivity activity, int position) {
    RecyclerView list = activity.findViewById(R.id.rv_drink_water_record);
    // findViewHolderForAdapterPosition gives null for a row that has not been laid out, and this
    // line then throws.
    View row = list.findViewHolderForAdapterPosition(position).itemView;
    return ((TextView) row.findViewById(R.id.tv_drink_water_ml)).getText().toString();
  }

  private static DrinkWaterRecordDao dao() {
    return DrinkWaterRecordDb.getInstance(RuntimeEnvironment.getApplication())
        .getDrinkWaterRecordDao();
  }

  /** A record of volume ml drunk now, stored before the screen starts. */
  private static void store(int volume) throws Exception {
    DrinkWaterRecordBean record = new DrinkWaterRecordBean();
    record.setCurrentWaterIntake(volume);
    // The record's target is the daily intake in WaterPrefs at that moment, 2300 with the default
    // 170 cm and 60 kg.
    record.setTotalWaterIntake(WaterPrefs.getDailyWaterIntake());
    record.setTimestamp(System.currentTimeMillis());
    // Room refuses the main thread, which is the test's.
    CompletableFuture.runAsync(() -> dao().insert(record)).get();
  }

  private static List<DrinkWaterRecordBean> storedRecords() throws Exception {
    // The range 0 to Long.MAX_VALUE takes in every timestamp, so all stored records come back; the
    // query runs off the main thread, as store() does.
    return CompletableFuture.supplyAsync(() -> dao().getRecordsBetween(0, Long.MAX_VALUE)).get();
  }
}

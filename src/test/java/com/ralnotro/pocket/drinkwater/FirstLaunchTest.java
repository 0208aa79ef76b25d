/*
 * Covers the first run of the app: the splash screen leads to PersonalInfoRecordActivity the first
 * time and to MainActivity the next, the personal info screen stores gender, stature, weight and
 * reminder times through its wheel and time dialogs, and the daily target follows stature and
 * weight. The helpers open a dialog by its button, set a value, confirm it and idle the main
 * looper before anything is read from WaterPrefs or the screen.
 */
package com.ralnotro.pocket.drinkwater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.changtai.remind.drinkwater.R;
import com.ralnotro.pocket.drinkwater.ui.Activity.MainActivity;
import com.ralnotro.pocket.drinkwater.ui.Activity.PersonalInfoRecordActivity;
import com.ralnotro.pocket.drinkwater.ui.Activity.SplashActivity;
import com.ralnotro.pocket.drinkwater.utils.WaterPrefs;
import com.ralnotro.pocket.drinkwater.widget.WheelView;
import com.umeng.commonsdk.UMConfigure;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class FirstLaunchTest extends AppTestBase {

  /** Plays the splash animation to its end and returns the activity it asked for. */
  private static Intent splashNext() throws Exception {
    Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // Lottie loads the animation on a worker thread; the main looper's clock plays it.
    for (int i = 0; i < 600 && !splash.isFinishing(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
    assertTrue(splash.isFinishing());
    // The application shadow keeps started intents in order; each call takes the next one.
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  @Test
  public void splashOpensPersonalInfoFirstThenMain() throws Exception {
    assertTrue(UMConfigure.isInit);
    // Two splash runs in one test: the first goes to the personal info screen and the second to
    // main, so something left by the first run changes the second's choice.
    assertEquals(PersonalInfoRecordActivity.class.getName(), splashNext().getComponent().getClassName());
    assertEquals(MainActivity.class.getName(), splashNext().getComponent().getClassName());
  }

  /** Opens a wheel dialog by its button, turns the wheel to value and confirms. */
  private static void pickOnWheel(Activity activity, int buttonId, int value) {
    activity.findViewById(buttonId).performClick();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    ((WheelView) dialog.findViewById(R.id.wheel)).setValue(value);
    dialog.findViewById(R.id.btn_ok).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void pickTime(Activity activity, int buttonId, int hour, int minute) {
    activity.findViewById(buttonId).performClick();
    TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
    // updateTime sets the picker; the positive button then hands the time to the dialog's
    // listener.
    dialog.updateTime(hour, minute);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void firstLaunchSettingsAreStoredAndCompleteOpensMain() throws Exception {
    Activity activity = Robolectric.buildActivity(PersonalInfoRecordActivity.class).setup().get();
    activity.findViewById(R.id.btn_female).performClick();
    pickOnWheel(activity, R.id.btn_stature, 182);
    // Closed with Back, the weight picker opens again.
    activity.findViewById(R.id.btn_weight).performClick();
    ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
    shadowOf(Looper.getMainLooper()).idle();
    pickOnWheel(activity, R.id.btn_weight, 71);
    // The time buttons are pressed only after next, on the screen's following page.
    activity.findViewById(R.id.next).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    pickTime(activity, R.id.btn_early_morning, 7, 5);
    pickTime(activity, R.id.btn_sleep_time, 23, 40);

    // Female is stored as 1 under "gender"; the -1 default would show if nothing had been written.
    assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("gender", -1));
    assertEquals(182f, WaterPrefs.getStature(), 0f);
    assertEquals(71, WaterPrefs.getWeight());
    // The stored start time keeps the hour unpadded, "7:05", while the screen shows "AM:07:05".
    assertEquals("7:05", WaterPrefs.getStartTime());
    assertEquals("23:40", WaterPrefs.getEndTime());
    assertEquals("182 cm", ((TextView) activity.findViewById(R.id.tv_bg_middle)).getText().toString());
    assertEquals("AM:07:05", ((TextView) activity.findViewById(R.id.tv_bg_up)).getText().toString());

    activity.findViewById(R.id.btn_complete).performClick();
    // Complete starts MainActivity, read from the activity's shadow.
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
  }

  /**
   * A new MainActivity is built on each call, so the target is read from the prefs as they stand
   * at that moment.
   */
  private static String mainTarget() throws Exception {
    Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    drain();
    return ((TextView) main.findViewById(R.id.tv_target_for_today)).getText().toString();
  }

  @Test
  public void dailyTargetIsTenTimesStaturePlusWeight() throws Exception {
    // Nothing chosen yet: 170 cm and 60 kg.
    assertEquals("2300 ml", mainTarget());
    Activity activity = Robolectric.buildActivity(PersonalInfoRecordActivity.class).setup().get();
    pickOnWheel(activity, R.id.btn_stature, 155);
    pickOnWheel(activity, R.id.btn_weight, 48);
    // The target is ten times stature plus weight: (155 + 48) × 10 = 2030, and the default (170 +
    // 60) × 10 = 2300.
    assertEquals(2030, WaterPrefs.getDailyWaterIntake());
    assertEquals("2030 ml", mainTarget());
  }
}

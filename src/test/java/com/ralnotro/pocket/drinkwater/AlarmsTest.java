/*
 * Robolectric tests that drive the alarm screens through their views and check that three places
 * agree: the alarms stored by AlarmScheduler, the alarms the shadow AlarmManager holds, and the
 * rows of the screen's list. Each test builds an activity, clicks, lets queued work settle through
 * drain, and then asserts; toasts and dialogs are read from Robolectric's shadows. AppTestBase
 * clears the singletons before each test, so every test starts with no alarms.
 */
package com.ralnotro.pocket.drinkwater;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.changtai.remind.drinkwater.R;
import com.ralnotro.pocket.drinkwater.alarm.data.AlarmData;
import com.ralnotro.pocket.drinkwater.base.helper.AlarmScheduler;
import com.ralnotro.pocket.drinkwater.model.NamedTag;
import com.ralnotro.pocket.drinkwater.ui.Activity.AlarmClockActivity;
import com.ralnotro.pocket.drinkwater.ui.Activity.AlarmDetailActivity;
import com.ralnotro.pocket.drinkwater.ui.Activity.RingtoneListActivity;
import com.ralnotro.pocket.drinkwater.utils.WaterPrefs;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Alarms screen, the recommended reminders and the alarm detail screen. */
public class AlarmsTest extends AppTestBase {

  private static ShadowAlarmManager alarmManager() {
    // Looked up fresh on every call, since each test runs with its own application.
    Context app = RuntimeEnvironment.getApplication();
    return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
  }

  /** Clicks a view, then lets the looper run, which also re-enables debounced clicks. */
  private static void click(View view) throws Exception {
    view.performClick();
    drain();
  }

  private static RecyclerView alarmList(Activity activity) {
    return activity.findViewById(R.id.rv_alarm_list);
  }

  @Test
  public void addAlarm_refusesBadTimes_storesAndSetsIt_switchAndDelete() throws Exception {
    // setup takes the activity through create, start and resume, so its list and header icon are
    // live.
    Activity activity = Robolectric.buildActivity(AlarmClockActivity.class).setup().get();
    click(activity.findViewById(R.id.right_icon));
    Dialog dialog = ShadowDialog.getLatestDialog();
    click(dialog.findViewById(R.id.tv_yes));
    // With both fields still empty, the empty-time toast comes first.
    assertEquals(activity.getString(R.string.time_empty_err), ShadowToast.getTextOfLatestToast());
    ((EditText) dialog.findViewById(R.id.edit_hour)).setText("24");
    ((EditText) dialog.findViewById(R.id.edit_min)).setText("30");
    click(dialog.findViewById(R.id.tv_yes));
    // An hour of 24 is refused: the dialog stays open and nothing is stored.
    assertEquals(activity.getString(R.string.time_set_err), ShadowToast.getTextOfLatestToast());
    assertTrue(dialog.isShowing());
    assertTrue(AlarmScheduler.getInstance().getAllAlarms().isEmpty());

    ((EditText) dialog.findViewById(R.id.edit_hour)).setText("7");
    // Only the hour is corrected; the minute field still holds 30, so 7:30 is saved.
    click(dialog.findViewById(R.id.tv_yes));
    assertFalse(dialog.isShowing());
    List<AlarmData> alarms = AlarmScheduler.getInstance().getAllAlarms();
    assertEquals(1, alarms.size());
    AlarmData alarm = alarms.get(0);
    assertEquals(7, alarm.getHour());
    assertEquals(30, alarm.getMinute());
    assertTrue(alarm.isEnabled());
    assertTrue(WaterPrefs.isAlarmEnabled());
    ShadowAlarmManager.ScheduledAlarm scheduled = alarmManager().getNextScheduledAlarm();
    // The trigger time given to AlarmManager must equal the stored one. A window of 0 marks an
    // exact alarm. The time must also lie in the future whatever the test clock says, so a 7:30
    // that has already passed today is set for a later day.
    assertEquals(alarm.getTriggerTime(), scheduled.getTriggerAtMs());
    assertEquals(0, scheduled.getWindowLengthMs()); // exact
    assertTrue(scheduled.getTriggerAtMs() > System.currentTimeMillis());

    RecyclerView list = alarmList(activity);
    assertEquals(1, list.getChildCount());
    // The row shows zero-padded hours and minutes.
    assertEquals("07:30", ((TextView) list.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());

    // The switch turns it off: stored disabled, no AlarmManager alarm; on again sets it again.
    click(list.getChildAt(0).findViewById(R.id.switch_alarm));
    assertFalse(AlarmScheduler.getInstance().getAllAlarms().get(0).isEnabled());
    assertTrue(alarmManager().getScheduledAlarms().isEmpty());
    // The row is looked up again because the adapter may have rebound its views after the switch.
    click(alarmList(activity).getChildAt(0).findViewById(R.id.switch_alarm));
    assertTrue(AlarmScheduler.getInstance().getAllAlarms().get(0).isEnabled());
    assertEquals(1, alarmManager().getScheduledAlarms().size());

    // Deleting from the row removes the stored alarm, cancels the AlarmManager alarm and empties
    // the list.
    click(alarmList(activity).getChildAt(0).findViewById(R.id.iv_delete));
    assertTrue(AlarmScheduler.getInstance().getAllAlarms().isEmpty());
    assertTrue(alarmManager().getScheduledAlarms().isEmpty());
    assertEquals(0, alarmList(activity).getChildCount());
  }

  @Test
  public void recommendedReminders_fillTheReminderDayHourByHour() throws Exception {
    // A start of 8:00 and an end of 10:00 give one reminder per whole hour with both ends
    // included: 8, 9 and 10.
    WaterPrefs.setStartTime(8, 0);
    WaterPrefs.setEndTime(10, 0);
    Activity activity = Robolectric.buildActivity(AlarmClockActivity.class).setup().get();
    click(activity.findViewById(R.id.rl_all_control));
    click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));

    // The stored list comes back in hour order, which the loop relies on.
    List<AlarmData> alarms = AlarmScheduler.getInstance().getAllAlarms();
    assertEquals(3, alarms.size());
    for (int i = 0; i < 3; i++) {
      assertEquals(8 + i, alarms.get(i).getHour());
      assertEquals(0, alarms.get(i).getMinute());
      assertTrue(alarms.get(i).isEnabled());
    }
    assertEquals(3, alarmManager().getScheduledAlarms().size());
    assertEquals(3, alarmList(activity).getChildCount());
    assertTrue(WaterPrefs.isAlarmEnabled());
  }

  @Test
  public void alarmDetail_savesRepeatDaysSnoozeAndRingtone_deleteRemovesIt() throws Exception {
    // Stored directly, without the dialog, so the list has one row to open.
    AlarmScheduler.getInstance().saveAlarm(AlarmData.builder().setHour(9).setMinute(15).setEnabled(true).build());
    Activity list = Robolectric.buildActivity(AlarmClockActivity.class).setup().get();
    click(alarmList(list).getChildAt(0));
    // Robolectric records the started Intent but does not launch it, so the detail activity is
    // built from that Intent by hand.
    Intent edit = shadowOf(list).getNextStartedActivity();
    Activity detail = Robolectric.buildActivity(AlarmDetailActivity.class, edit).setup().get();
    // drain lets queued work and main-thread messages finish before the lists are read.
    drain();

    // Monday and Wednesday
    RecyclerView days = detail.findViewById(R.id.rv_recurring_days);
    // Indexes 1 and 3 of the day list match the true flags in the stored array below.
    click(days.getChildAt(1).findViewById(R.id.cb_day_of_week));
    click(days.getChildAt(3).findViewById(R.id.cb_day_of_week));
    // Snooze: the second choice, 5 minutes
    click(detail.findViewById(R.id.rl_alarm_snooze));
    RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.mhrv);
    click(choices.getChildAt(1).findViewById(R.id.rl_item_root));
    // Ringtone: the list screen hands back a sound
    click(detail.findViewById(R.id.rl_alarm_ringtone));
    // Started for a result, so the answer is fed back with receiveResult under the extra key the
    // detail screen reads.
    Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
    assertEquals(RingtoneListActivity.class.getName(), pick.getComponent().getClassName());
    NamedTag sound = new NamedTag();
    sound.setName("Bell");
    sound.setTag("content://media/internal/audio/media/7");
    shadowOf(detail).receiveResult(pick, Activity.RESULT_OK,
        new Intent().putExtra("common_extra_key_ringtone_bean", sound));
    click(detail.findViewById(R.id.tv_save));
    // Saving finishes the detail screen.
    assertTrue(detail.isFinishing());

    AlarmData saved = AlarmScheduler.getInstance().getAllAlarms().get(0);
    // Seven flags, one per day, true only at indexes 1 and 3.
    assertArrayEquals(new boolean[] {false, true, false, true, false, false, false}, saved.getRepeatDays());
    assertEquals(5, saved.getSnooze());
    assertEquals("content://media/internal/audio/media/7", saved.getRingtone());
    // Saving also sets the alarm again at its stored trigger time.
    assertEquals(saved.getTriggerTime(), alarmManager().getNextScheduledAlarm().getTriggerAtMs());

    // Delete from a fresh detail screen
    click(alarmList(list).getChildAt(0));
    // The list activity is still alive, so its row opens a second detail screen for the saved
    // alarm.
    detail = Robolectric.buildActivity(AlarmDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    // Deleting from the detail screen cancels the AlarmManager alarm together with the stored one.
    click(detail.findViewById(R.id.tv_delete));
    assertTrue(AlarmScheduler.getInstance().getAllAlarms().isEmpty());
    assertTrue(alarmManager().getScheduledAlarms().isEmpty());
    assertTrue(detail.isFinishing());
  }
}

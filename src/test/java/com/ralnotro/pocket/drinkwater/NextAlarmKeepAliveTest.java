/*
 * Tests the main screen's next-alarm card and two paths that keep reminders running. Alarms are
 * saved through the AlarmScheduler singleton before the screen starts. The tests read the card's
 * texts, play a fired alarm by starting AlarmRingtoneService with the intent the scheduler put
 * into AlarmManager and then sending it its notification's action, and check that a screen-on
 * broadcast sets the enabled alarms again after one has been cancelled.
 */
package com.ralnotro.pocket.drinkwater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.changtai.remind.drinkwater.R;
import com.ralnotro.pocket.drinkwater.alarm.data.AlarmData;
import com.ralnotro.pocket.drinkwater.alarm.ringtone.playback.AlarmRingtoneService;
import com.ralnotro.pocket.drinkwater.base.helper.AlarmScheduler;
import com.ralnotro.pocket.drinkwater.bean.DrinkWaterRecordBean;
import com.ralnotro.pocket.drinkwater.db.DrinkWaterRecordDb;
import com.ralnotro.pocket.drinkwater.ui.Activity.AlarmClockActivity;
import com.ralnotro.pocket.drinkwater.ui.Activity.MainActivity;
import com.ralnotro.pocket.drinkwater.utils.WaterPrefs;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/**
 * The main screen's next-alarm card, and what keeps the reminders going: the ringing service's
 * drink action reaching the running main screen, and the alarms set again when the screen turns on.
 */
public class NextAlarmKeepAliveTest extends AppTestBase {

  @Test
  public void cardShowsTheNearestEnabledAlarmInTheChosenFormat() throws Exception {
    // Today's weekday, 0 Sunday: a disabled alarm tomorrow, the nearest enabled one at 21:05 the
    // day after, and one at 07:40 (first in the table) a day later still.
    int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
    addAlarm(10, 0, (today + 1) % 7, false);
    addAlarm(21, 5, (today + 2) % 7, true);
    addAlarm(7, 40, (today + 3) % 7, true);
    WaterPrefs.setAlarmFlag(true);
    MainActivity activity = start();

    assertEquals(View.VISIBLE, activity.findViewById(R.id.card_view_next_alarm).getVisibility());
    // The 12-hour form shows 21:05 as "09:05 PM"; the disabled 10:00 of tomorrow and the later
    // 07:40 are passed over.
    assertEquals("09:05 PM", text(activity, R.id.tv_next_alarm));
    // The next drink amount is the default 250 ml cup.
    assertEquals("250 ml", text(activity, R.id.tv_next_drink_water_ml));

    // The toggle switches the same card to 24-hour time without restarting the screen.
    activity.findViewById(R.id.tb_24hour_format).performClick();
    drain();
    assertEquals("21:05", text(activity, R.id.tv_next_alarm));

    // The Alarms screen's "All reminders" switch deletes them all: the card goes.
    Robolectric.buildActivity(AlarmClockActivity.class).setup().get()
        .findViewById(R.id.rl_all_control).performClick();
    drain();
    assertEquals(View.GONE, activity.findViewById(R.id.card_view_next_alarm).getVisibility());
  }

  @Test
  public void drinkActionOfTheRingingAlarmReachesTheRunningMainScreen() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // -1 gives a one-off alarm with no repeat days.
    addAlarm(9, 0, -1, true);
    WaterPrefs.setAlarmFlag(true);
    MainActivity activity = start();

    // The alarm fires: the service starts with the intent set in AlarmManager.
    AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    // The saved intent of the next alarm's PendingIntent starts the service, as the alarm firing
    // would.
    Intent ring = shadowOf(shadowOf(alarmManager).getNextScheduledAlarm().operation).getSavedIntent();
    ServiceController<AlarmRingtoneService> service =
        Robolectric.buildService(AlarmRingtoneService.class, ring).create().startCommand(0, 1);
    Notification notification = shadowOf(service.get()).getLastForegroundNotification();
    // The second action of the foreground notification gives the intent sent back to the same
    // service.
    Intent drink = shadowOf(notification.actions[1].actionIntent).getSavedIntent();
    // The action arrives as a second start, id 2, on the service that is already running.
    service.withIntent(drink).startCommand(0, 2);
    drain();

    List<DrinkWaterRecordBean> records = CompletableFuture.supplyAsync(() ->
        DrinkWaterRecordDb.getInstance(app).getDrinkWaterRecordDao().getRecordsBetween(0, Long.MAX_VALUE)).get();
    assertEquals(1, records.size());
    assertEquals(250, records.get(0).getCurrentWaterIntake());
    assertEquals("250 ml", text(activity, R.id.tv_completed_today));
    // The service stops itself and no activity is started: the record comes from the main screen
    // already showing.
    assertTrue(shadowOf(service.get()).isStoppedBySelf());
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  @Test
  public void screenOnSetsTheEnabledAlarmsAgain() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    addAlarm(9, 0, -1, true);
    // The disabled alarm must not come back after screen on, so exactly one alarm is expected.
    addAlarm(10, 0, -1, false);
    AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    // The system drops the alarm.
    ScheduledAlarm set = shadowOf(alarmManager).getNextScheduledAlarm();
    // Cancelling the PendingIntent leaves AlarmManager with no alarm at all.
    alarmManager.cancel(set.operation);
    assertNull(shadowOf(alarmManager).getNextScheduledAlarm());

    app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
    // Idling the looper runs the broadcast's receiver before the alarms are read.
    shadowOf(Looper.getMainLooper()).idle();

    List<ScheduledAlarm> alarms = shadowOf(alarmManager).getScheduledAlarms();
    assertEquals(1, alarms.size());
    // The alarm set again has the first trigger time, which is also the one the scheduler stores
    // for its first alarm.
    assertEquals(set.getTriggerAtMs(), alarms.get(0).getTriggerAtMs());
    assertEquals(AlarmScheduler.getInstance().getAllAlarms().get(0).getTriggerTime(), alarms.get(0).getTriggerAtMs());
  }

  /** Stores an alarm through the app's scheduler; repeatDay -1 gives one without repeat days. */
  private static void addAlarm(int hour, int minute, int repeatDay, boolean enabled) {
    // Alarms are built with hour, minute and enabled flag; setRecurring then adds a single repeat
    // day.
    AlarmData alarm = AlarmData.builder().setHour(hour).setMinute(minute).setEnabled(enabled).build();
    if (repeatDay >= 0) {
      alarm.setRecurring(repeatDay, true);
    }
    AlarmScheduler.getInstance().saveAlarm(alarm);
  }

  private static MainActivity start() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    drain();
    return activity;
  }

  private static String text(MainActivity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }
}

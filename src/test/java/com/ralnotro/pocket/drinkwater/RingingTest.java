/*
 * Drives the alarm path under Robolectric: an AlarmData is saved through AlarmScheduler, and the
 * pending intent left with the shadow AlarmManager is started as an AlarmRingtoneService. The
 * actions of the service's foreground notification are then sent back to it. ShadowMediaPlayer
 * hands every created player to player[0] and gives any source a 1000 ms length, so playback state
 * can be read after the service runs. The tests cover snooze and drink, the cases where ringing is
 * skipped and the alarm is only rescheduled, and getTimeToNextAlarm across days and repeat days.
 * Tests that rely on day lengths switch the default zone to UTC and restore it in finally.
 */
package com.ralnotro.pocket.drinkwater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import com.changtai.remind.drinkwater.R;
import com.ralnotro.pocket.drinkwater.alarm.data.AlarmData;
import com.ralnotro.pocket.drinkwater.alarm.ringtone.playback.AlarmRingtoneService;
import com.ralnotro.pocket.drinkwater.base.helper.AlarmScheduler;
import com.ralnotro.pocket.drinkwater.db.DrinkWaterRecordDb;
import com.ralnotro.pocket.drinkwater.ui.Activity.MainActivity;
import com.ralnotro.pocket.drinkwater.utils.WaterPrefs;

import java.time.Duration;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;

/** A fired alarm's ringing service and its two actions, and the next-trigger-time rules. */
public class RingingTest extends AppTestBase {

  private static final long MINUTE = 60_000L;
  /**
   * 86_400_000 ms; a calendar day is this long only in a zone without daylight saving, hence the
   * UTC switch in the tests that use it.
   */
  private static final long DAY = 24 * 60 * MINUTE;
  private static final String SOUND = "content://media/internal/audio/media/3";

  /**
   * A one-element array, so the create listener lambda can store the player. It stays null when
   * the service never creates one, which assertSilentlySetForTomorrow relies on.
   */
  private final MediaPlayer[] player = new MediaPlayer[1];

  /**
   * The shadow of the application's AlarmManager, from which scheduled alarms and their pending
   * intents are read back.
   */
  private static ShadowAlarmManager alarmManager() {
    Context app = RuntimeEnvironment.getApplication();
    return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
  }

  /** Stores and schedules the alarm, then starts the service as AlarmManager would fire it. */
  private AlarmRingtoneService ring(AlarmData alarm) {
    // MediaInfo(1000, 0) gives any data source a 1000 ms duration and no preparation delay, so the
    // service's player can prepare and start on SOUND.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = created);
    // Saving must come first: fire() takes the intent of the alarm that this save schedules.
    AlarmScheduler.getInstance().saveAlarm(alarm);
    return fire();
  }

  /** Fires the alarm's scheduled intent, as AlarmManager would at its time. */
  private static AlarmRingtoneService fire() {
    // getNextScheduledAlarm removes the alarm it returns from the shadow's list, unlike
    // peekNextScheduledAlarm; the saved intent is what the pending intent would deliver.
    Intent fired = shadowOf(alarmManager().getNextScheduledAlarm().operation).getSavedIntent();
    // create() and then startCommand with flags 0 and startId 1 run onStartCommand once, as a
    // delivered alarm would.
    return Robolectric.buildService(AlarmRingtoneService.class, fired).create().startCommand(0, 1).get();
  }

  /** Sends the notification's action number index back to the service. */
  private static void tapAction(AlarmRingtoneService service, int index) {
    Notification notification = shadowOf(service).getLastForegroundNotification();
    // The action's saved intent is handed straight to onStartCommand on the test thread; startId 2
    // follows the 1 used by fire().
    service.onStartCommand(shadowOf(notification.actions[index].actionIntent).getSavedIntent(), 0, 2);
  }

  @Test
  public void firedAlarm_playsAndNotifies_snoozeMovesItBySnoozeMinutes() {
    AlarmRingtoneService service = ring(AlarmData.builder().setHour(7).setMinute(0).setEnabled(true)
        .setRingtone(SOUND).build());

    // Ringing both plays the sound and posts a foreground notification: action 0 is titled with
    // common_later and action 1 with common_sure, the order tapAction indexes.
    assertTrue(player[0].isPlaying());
    Notification notification = shadowOf(service).getLastForegroundNotification();
    assertNotNull(notification);
    assertEquals(service.getString(R.string.common_later), notification.actions[0].title.toString());
    assertEquals(service.getString(R.string.common_sure), notification.actions[1].title.toString());

    // The clock is read on each side of the tap, so a ten-minute snooze must land between before +
    // 10 minutes and after + 10 minutes.
    long before = System.currentTimeMillis();
    tapAction(service, 0);
    long after = System.currentTimeMillis();
    long trigger = AlarmScheduler.getInstance().getAllAlarms().get(0).getTriggerTime();
    assertTrue(trigger >= before + 10 * MINUTE && trigger <= after + 10 * MINUTE);
    // The stored trigger time and the alarm handed to AlarmManager agree to the millisecond.
    assertEquals(trigger, alarmManager().getNextScheduledAlarm().getTriggerAtMs());
    // Snoozing releases the player (END) and takes the service out of the foreground.
    assertEquals(ShadowMediaPlayer.State.END, shadowOf(player[0]).getState());
    assertTrue(shadowOf(service).isForegroundStopped());
  }

  @Test
  public void drinkAction_reschedulesARepeatingAlarm_andStartsTheMainScreenToDrink() throws Exception {
    AlarmData alarm = AlarmData.builder().setHour(7).setMinute(0).setEnabled(true).setRingtone(SOUND).build();
    // Indexes 0 to 6 cover every day of the week, so the alarm repeats daily.
    for (int day = 0; day < 7; day++) {
      alarm.setRecurring(day, true);
    }
    AlarmRingtoneService service = ring(alarm);
    tapAction(service, 1);

    // Set again for its next time, and still on.
    AlarmData stored = AlarmScheduler.getInstance().getAllAlarms().get(0);
    assertTrue(stored.isEnabled());
    assertEquals(stored.getTriggerTime(), alarmManager().getNextScheduledAlarm().getTriggerAtMs());
    assertTrue(stored.getTriggerTime() > System.currentTimeMillis());
    assertEquals(ShadowMediaPlayer.State.END, shadowOf(player[0]).getState());

    // No main screen runs, so it is started with the drink extra, and it records the drink.
    Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    assertTrue(main.getBooleanExtra("common_extra_key_drink_water", false));
    // setup() takes the activity through create, start and resume with the drink extra. The main
    // looper is then run two seconds ahead and drain() is called before the records are counted.
    Robolectric.buildActivity(MainActivity.class, main).setup();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    drain();
    // Counted on a worker thread, since Room refuses the main thread; the range 0 to
    // Long.MAX_VALUE takes every record.
    assertEquals(1, CompletableFuture.supplyAsync(() -> DrinkWaterRecordDb.getInstance(RuntimeEnvironment.getApplication())
        .getDrinkWaterRecordDao().getRecordsBetween(0, Long.MAX_VALUE)).get().size());
  }

  /** No sound and no notification; the repeating alarm stays on, set for tomorrow at its time. */
  private void assertSilentlySetForTomorrow(AlarmRingtoneService service) {
    assertNull(player[0]);
    assertNull(shadowOf(service).getLastForegroundNotification());
    AlarmData stored = AlarmScheduler.getInstance().getAllAlarms().get(0);
    assertTrue(stored.isEnabled());
    // peek rather than get leaves the alarm scheduled, so a later fire() in the same test can
    // still take it.
    assertEquals(stored.getTriggerTime(), alarmManager().peekNextScheduledAlarm().getTriggerAtMs());
    // The alarm's minute has already begun, so its next time is a day away less the seconds gone.
    // For example, at 10:30:20 an alarm for 10:30 is 86_400_000 - 20_000 ms away.
    assertWithinAMinuteBelow(DAY, stored.getTriggerTime() - System.currentTimeMillis());
  }

  @Test
  public void notificationsOff_orGoalReachedAndNoMoreWanted_skipTheRinging() {
    TimeZone zone = TimeZone.getDefault();
    // UTC, so that tomorrow at the same minute is exactly DAY away.
    TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    try {
      // A one-off reminder is turned off.
      WaterPrefs.setNotifyEnabled(false);
      ring(AlarmData.builder().setHour(7).setMinute(0).setEnabled(true).setRingtone(SOUND).build());
      assertNull(player[0]);
      // With reminders off, a one-off alarm is not played and is stored disabled.
      assertFalse(AlarmScheduler.getInstance().getAllAlarms().get(0).isEnabled());
      // Empties the stored alarms, so get(0) below reads the daily one.
      AlarmScheduler.getInstance().clearAll();

      // A daily one at this minute is set for its next day.
      Calendar now = Calendar.getInstance();
      AlarmData alarm = AlarmData.builder().setHour(now.get(Calendar.HOUR_OF_DAY))
          .setMinute(now.get(Calendar.MINUTE)).setEnabled(true).setRingtone(SOUND).build();
      for (int day = 0; day < 7; day++) {
        alarm.setRecurring(day, true);
      }
      assertSilentlySetForTomorrow(ring(alarm));

      WaterPrefs.setNotifyEnabled(true);
      WaterPrefs.setTargetCompleted(true);
      WaterPrefs.setRemindAfterCompleted(false);
      // Reminders are on, but the goal is done and no reminders are wanted past it, so the alarm
      // is still silent and still set for tomorrow. fire() reuses the alarm the previous call left
      // scheduled.
      assertSilentlySetForTomorrow(fire());

      WaterPrefs.setRemindAfterCompleted(true);
      // With reminders wanted after the goal, the same alarm rings again.
      AlarmRingtoneService service = fire();
      assertTrue(player[0].isPlaying());
      assertNotNull(shadowOf(service).getLastForegroundNotification());
    } finally {
      TimeZone.setDefault(zone);
    }
  }

  /** Asserts that actual is expected less the part of the current minute gone by. */
  private static void assertWithinAMinuteBelow(long expected, long actual) {
    // actual must lie in (expected - 65 s, expected]: up to a minute for the seconds gone, plus 5
    // s of slack for time passing between reading the clock here and in the code under test.
    assertTrue("expected about " + expected + " but was " + actual,
        actual <= expected && actual > expected - MINUTE - 5_000);
  }

  @Test
  public void nextTriggerTime_acrossDaysAndRepeatDays() {
    TimeZone zone = TimeZone.getDefault();
    // A zone without daylight saving, so every day has 24 hours.
    TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    try {
      Calendar now = Calendar.getInstance();
      // A zero-based weekday, Sunday being 0, in the same numbering that setRecurring is given.
      int today = now.get(Calendar.DAY_OF_WEEK) - 1;
      // This minute has begun, so its time has passed today: tomorrow.
      AlarmData alarm = AlarmData.builder().setHour(now.get(Calendar.HOUR_OF_DAY))
          .setMinute(now.get(Calendar.MINUTE)).setEnabled(true).build();
      assertWithinAMinuteBelow(DAY, alarm.getTimeToNextAlarm());
      // Two minutes on is still to come.
      now.add(Calendar.MINUTE, 2);
      AlarmData later = AlarmData.builder().setHour(now.get(Calendar.HOUR_OF_DAY))
          .setMinute(now.get(Calendar.MINUTE)).build();
      assertWithinAMinuteBelow(2 * MINUTE, later.getTimeToNextAlarm());
      // Repeating on today only: a week on, across the week's end.
      alarm.setRecurring(today, true);
      assertWithinAMinuteBelow(7 * DAY, alarm.getTimeToNextAlarm());
      // And on the day after tomorrow: that day.
      alarm.setRecurring((today + 2) % 7, true);
      // (today + 2) % 7 wraps past the week's end, so Friday (5) gives Sunday (0); the nearer
      // repeat day wins over today a week on.
      assertWithinAMinuteBelow(2 * DAY, alarm.getTimeToNextAlarm());

      // Scheduling stores that time and sets the AlarmManager alarm at it.
      AlarmScheduler.getInstance().saveAlarm(alarm);
      long trigger = AlarmScheduler.getInstance().getAllAlarms().get(0).getTriggerTime();
      assertWithinAMinuteBelow(2 * DAY, trigger - System.currentTimeMillis());
      assertEquals(trigger, alarmManager().getNextScheduledAlarm().getTriggerAtMs());
    } finally {
      TimeZone.setDefault(zone);
    }
  }
}

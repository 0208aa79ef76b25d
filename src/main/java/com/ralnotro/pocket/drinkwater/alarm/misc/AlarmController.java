/*
 * Turns alarm state into AlarmManager alarms and keeps the database in step. scheduleAlarm
 * computes and stores the next trigger time, then sets an exact wake-up alarm. cancelAlarm removes
 * that alarm and, after a ring, either reschedules a repeating alarm or disables a one-off.
 * snoozeAlarm moves an alarm and restoreAlarm sets it again. Every path builds the same
 * PendingIntent from the alarm id, so a later cancel or reschedule replaces the earlier one, and
 * the fired intent starts AlarmRingtoneService with the whole alarm as parcel bytes.
 */
package com.ralnotro.pocket.drinkwater.alarm.misc;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Parcel;
import android.text.format.DateUtils;

import com.ralnotro.pocket.drinkwater.alarm.data.AlarmData;
import com.ralnotro.pocket.drinkwater.alarm.data.AlarmsTableManager;
import com.ralnotro.pocket.drinkwater.alarm.ringtone.playback.AlarmRingtoneService;
import com.ralnotro.pocket.drinkwater.alarm.ringtone.playback.RingtoneServiceBase;

/**
 * 闹钟控制器
 * Sets, moves and removes the AlarmManager alarm of each alarm and stores the alarm's new state.
 * Each alarm has one PendingIntent, told apart by the alarm id as its request code.
 */
public class AlarmController {
    private final Context context;
    private final AlarmManager alarmManager;
    private final AlarmsTableManager tableManager;

    public AlarmController(Context context) {
        this.context = context;
        this.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // A second helper on the same database file that AlarmStore opens; both write rows by id.
        this.tableManager = new AlarmsTableManager(context);
    }

    /**
     * The next time the alarm's hour and minute fall on one of its repeat days (any day when none is
     * set) becomes its trigger time; it is stored and set in AlarmManager.
     */
    public void scheduleAlarm(AlarmData alarm) {
        // Example: for a 07:00 alarm with no repeat days, scheduling at 22:15 stores tomorrow's
        // 07:00.
        alarm.setNextTriggerTime(alarm.getNextAlarmTime(System.currentTimeMillis()));
        // Stored before the system alarm is set, so restoreAlarm and later reads see the same
        // trigger time the system holds.
        tableManager.updateAlarm(alarm);
        setAlarmManagerAlarm(alarm);
    }

    /**
     * Removes the AlarmManager alarm. With rang true (it has just rung) a repeating alarm is
     * scheduled for its next day and a one-off one is disabled. The alarm is stored either way.
     */
    public void cancelAlarm(AlarmData alarm, boolean rang) {
        // Matches the scheduled PendingIntent by request code and target service; extras are not
        // compared, so stale alarm bytes in it do not matter.
        alarmManager.cancel(getRingtoneIntent(alarm));
        if (rang && alarm.hasRepeatDays()) {
            // scheduleAlarm stores the alarm itself, hence the early return.
            scheduleAlarm(alarm);
            return;
        }
        if (rang)
            alarm.setEnabled(false);
        // With rang false, the enabled flag is left as the caller set it.
        tableManager.updateAlarm(alarm);
    }

    /**
     * Moves the alarm to now plus its snooze minutes.
     */
    public void snoozeAlarm(AlarmData alarm) {
        // Example: a snooze of 10 at 12:00:00 fires at 12:10:00. The int snooze is multiplied by a
        // long constant, so the product is computed as a long.
        alarm.setNextTriggerTime(System.currentTimeMillis() + alarm.getSnooze() * DateUtils.MINUTE_IN_MILLIS);
        tableManager.updateAlarm(alarm);
        setAlarmManagerAlarm(alarm);
    }

    /**
     * Sets the AlarmManager alarm again at the stored trigger time, or schedules the next time when
     * that has passed.
     */
    public void restoreAlarm(AlarmData alarm) {
        // A trigger time of 0, or one that passed while the system alarm was gone, is recomputed
        // rather than fired at once.
        if (alarm.getTriggerTime() > System.currentTimeMillis())
            setAlarmManagerAlarm(alarm);
        else
            scheduleAlarm(alarm);
    }

    /**
     * RTC_WAKEUP takes a wall-clock time and wakes the device when it comes.
     */
    private void setAlarmManagerAlarm(AlarmData alarm) {
        // Exact, and allowed to fire while the device dozes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarm.getTriggerTime(), getRingtoneIntent(alarm));
        else
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarm.getTriggerTime(), getRingtoneIntent(alarm));
    }

    /**
     * Starts AlarmRingtoneService with the alarm as the bytes of a Parcel; the system cannot read
     * the app's own Parcelable classes, but passes bytes on untouched. On 8.0 and later the
     * service starts in the foreground, as it shows the ringing notification at once.
     */
    private PendingIntent getRingtoneIntent(AlarmData alarm) {
        // The alarm is written again on every call, so the extra carries its current values;
        // FLAG_UPDATE_CURRENT puts them into an existing matching PendingIntent.
        Parcel parcel = Parcel.obtain();
        alarm.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();

        Intent intent = new Intent(context, AlarmRingtoneService.class);
        intent.putExtra(RingtoneServiceBase.EXTRA_RINGING_OBJECT, bytes);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            flags |= PendingIntent.FLAG_IMMUTABLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            return PendingIntent.getForegroundService(context, (int) alarm.getId(), intent, flags);
        return PendingIntent.getService(context, (int) alarm.getId(), intent, flags);
    }
}

/*
 * Keeps the database and AlarmManager in step for alarms. Each insert, update or delete goes to
 * AlarmsTableManager, and a schedule or cancel through AlarmController goes with it. The
 * controller writes the row again when it schedules or cancels, storing the computed trigger time
 * and enabled state.
 */
package com.ralnotro.pocket.drinkwater.alarm.data;

import android.content.Context;

import com.ralnotro.pocket.drinkwater.alarm.misc.AlarmController;

/**
 * 闹钟储存器
 * Keeps the alarms table and the scheduled alarms together: what it stores it schedules, what it
 * deletes it cancels.
 */
public class AlarmStore {
    private final AlarmsTableManager tableManager;
    private final AlarmController alarmController;

    public AlarmStore(Context context, AlarmController alarmController) {
        this.tableManager = new AlarmsTableManager(context);
        this.alarmController = alarmController;
    }

    /**
     * Stores a new alarm, gives it its row id and schedules it when enabled.
     */
    public void insert(AlarmData alarm) {
        // The id must be set before scheduling, because the controller uses it as the
        // PendingIntent request code and as the row to update. A failed insert leaves the id at
        // -1.
        alarm.setId(tableManager.insertAlarm(alarm));
        if (alarm.isEnabled())
            alarmController.scheduleAlarm(alarm);
    }

    /**
     * Stores the changed values of an existing alarm, then schedules it when enabled or cancels it
     * when not.
     */
    public void updateAlarm(AlarmData alarm) {
        tableManager.updateAlarm(alarm);
        if (alarm.isEnabled())
            alarmController.scheduleAlarm(alarm);
        else
            alarmController.cancelAlarm(alarm, false);
    }

    public void removeAlarm(AlarmData alarm) {
        // cancelAlarm with rang false also writes the alarm to its row, and the delete that
        // follows removes that row.
        alarmController.cancelAlarm(alarm, false);
        tableManager.deleteAlarm(alarm);
    }

    /**
     * Cancels and deletes every stored alarm.
     */
    public void clearAll() {
        AlarmCursor alarmCursor = tableManager.queryAll();
        // Each alarm is cancelled through its own data, since its PendingIntent is found by the
        // alarm id.
        while (alarmCursor.moveToNext()) {
            alarmController.cancelAlarm(alarmCursor.getAlarm(), false);
        }
        alarmCursor.close();
        // All rows are removed in one statement after the cursor is closed.
        tableManager.deleteAllAlarms();
    }
}

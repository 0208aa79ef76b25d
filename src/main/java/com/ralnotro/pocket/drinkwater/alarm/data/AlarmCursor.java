/*
 * Turns the current row of the alarms table into an AlarmData. getAlarm reads each column by name,
 * builds the alarm through its builder for the public fields, then sets id, label, snooze and
 * trigger time through package-private setters and unpacks the repeat-days bitmask into seven
 * flags. The caller moves the cursor onto a row (for example with moveToNext) before each call and
 * closes the cursor afterwards.
 */
package com.ralnotro.pocket.drinkwater.alarm.data;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * Reads alarm rows of AlarmsTableManager.
 */
public class AlarmCursor extends CursorWrapper {

    public AlarmCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * The alarm in the current row. The cursor must be on a row.
     */
    public AlarmData getAlarm() {
        AlarmData alarm = AlarmData.builder()
                .setHour(getInt(getColumnIndexOrThrow(AlarmsTableManager.COLUMN_HOUR)))
                .setMinute(getInt(getColumnIndexOrThrow(AlarmsTableManager.COLUMN_MINUTE)))
                .setEnabled(getInt(getColumnIndexOrThrow(AlarmsTableManager.COLUMN_ENABLED)) != 0)
                .setVibrates(getInt(getColumnIndexOrThrow(AlarmsTableManager.COLUMN_VIBRATES)) != 0)
                .setRingtone(getString(getColumnIndexOrThrow(AlarmsTableManager.COLUMN_RINGTONE)))
                .build();
        // The builder has no id setter and build copies its default id of 0, so the row id is set
        // here after building.
        alarm.setId(getLong(getColumnIndexOrThrow(AlarmsTableManager.COLUMN_ID)));
        alarm.setLabel(getString(getColumnIndexOrThrow(AlarmsTableManager.COLUMN_LABEL)));
        alarm.setSnooze(getInt(getColumnIndexOrThrow(AlarmsTableManager.COLUMN_SNOOZE)));
        alarm.setNextTriggerTime(getLong(getColumnIndexOrThrow(AlarmsTableManager.COLUMN_TRIGGER_TIME)));
        // Bit i holds day i, bit 0 Sunday.
        int repeatDays = getInt(getColumnIndexOrThrow(AlarmsTableManager.COLUMN_REPEAT_DAYS));
        // Example: a stored value of 34 (32 + 2) has bits 1 and 5 set, so Monday and Friday recur;
        // only the low seven bits are read.
        for (int i = 0; i < 7; i++) {
            alarm.setRecurring(i, (repeatDays & (1 << i)) != 0);
        }
        return alarm;
    }
}

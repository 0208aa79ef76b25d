/*
 * Stores alarms in SQLite in a database file of their own, one row per alarm. toContentValues
 * stores booleans as 0/1 and packs the seven repeat days into one integer, and AlarmCursor unpacks
 * them. Reads return AlarmCursor wrappers sorted by time of day, which the caller must close. Rows
 * are matched by alarm id, so an alarm has to be inserted and given its row id before update or
 * delete can reach it.
 */
package com.ralnotro.pocket.drinkwater.alarm.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 闹钟表，保存在单独的数据库文件中
 * Repeat days are stored as one bit each, bit 0 Sunday.
 */
public class AlarmsTableManager extends SQLiteOpenHelper {

    private static final String DB_NAME = "alarms.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, which changes nothing, so a schema
     * change needs migration code there.
     */
    private static final int DB_VERSION = 1;

    static final String TABLE_ALARMS = "alarms";
    /**
     * _id is the key column name that Android's cursor adapters expect.
     */
    static final String COLUMN_ID = "_id";
    static final String COLUMN_HOUR = "hour";
    static final String COLUMN_MINUTE = "minute";
    static final String COLUMN_REPEAT_DAYS = "repeat_days";
    static final String COLUMN_ENABLED = "enabled";
    static final String COLUMN_VIBRATES = "vibrates";
    static final String COLUMN_RINGTONE = "ringtone";
    static final String COLUMN_LABEL = "label";
    static final String COLUMN_SNOOZE = "snooze";
    static final String COLUMN_TRIGGER_TIME = "trigger_time";

    // Earliest time of day first
    private static final String SORT_ORDER = COLUMN_HOUR + " ASC, " + COLUMN_MINUTE + " ASC";

    public AlarmsTableManager(Context context) {
        // A null cursor factory gives plain SQLite cursors, which queryAll and queryActive wrap in
        // AlarmCursor themselves.
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // With AUTOINCREMENT, SQLite does not hand out a deleted row's id again, so a new alarm
        // never gets the id, and with it the PendingIntent request code, of a removed one. The
        // column defaults are used only when a column is left out, and toContentValues fills them
        // all.
        db.execSQL("CREATE TABLE " + TABLE_ALARMS + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_HOUR + " INTEGER NOT NULL, "
                + COLUMN_MINUTE + " INTEGER NOT NULL, "
                + COLUMN_REPEAT_DAYS + " INTEGER NOT NULL DEFAULT 0, "
                + COLUMN_ENABLED + " INTEGER NOT NULL DEFAULT 0, "
                + COLUMN_VIBRATES + " INTEGER NOT NULL DEFAULT 0, "
                + COLUMN_RINGTONE + " TEXT, "
                + COLUMN_LABEL + " TEXT, "
                + COLUMN_SNOOZE + " INTEGER NOT NULL DEFAULT 10, "
                + COLUMN_TRIGGER_TIME + " INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }

    /**
     * Stores the alarm as a new row and returns its id (-1 on failure).
     */
    public long insertAlarm(AlarmData alarm) {
        // toContentValues leaves out _id, so SQLite assigns it.
        return getWritableDatabase().insert(TABLE_ALARMS, null, toContentValues(alarm));
    }

    /**
     * Writes every value of the alarm into its row; returns the number of rows changed.
     */
    public int updateAlarm(AlarmData alarm) {
        // An alarm that was never inserted has id 0, which no AUTOINCREMENT row has, so the update
        // changes nothing and returns 0.
        return getWritableDatabase().update(TABLE_ALARMS, toContentValues(alarm),
                COLUMN_ID + " = ?", new String[]{String.valueOf(alarm.getId())});
    }

    public int deleteAlarm(AlarmData alarm) {
        return getWritableDatabase().delete(TABLE_ALARMS,
                COLUMN_ID + " = ?", new String[]{String.valueOf(alarm.getId())});
    }

    public int deleteAllAlarms() {
        // A null where clause removes every row.
        return getWritableDatabase().delete(TABLE_ALARMS, null, null);
    }

    /**
     * Every alarm; the caller closes the cursor.
     */
    public AlarmCursor queryAll() {
        // Null columns select every column; AlarmCursor.getAlarm reads them by name.
        return new AlarmCursor(getReadableDatabase().query(TABLE_ALARMS,
                null, null, null, null, null, SORT_ORDER));
    }

    /**
     * The enabled alarms; the caller closes the cursor.
     */
    public AlarmCursor queryActive() {
        return new AlarmCursor(getReadableDatabase().query(TABLE_ALARMS,
                null, COLUMN_ENABLED + " = ?", new String[]{"1"}, null, null, SORT_ORDER));
    }

    private static ContentValues toContentValues(AlarmData alarm) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_HOUR, alarm.getHour());
        values.put(COLUMN_MINUTE, alarm.getMinute());
        int repeatDays = 0;
        boolean[] days = alarm.getRepeatDays();
        // Example: Monday and Friday (indexes 1 and 5) give 2 | 32 = 34; AlarmCursor.getAlarm
        // reverses this.
        for (int i = 0; i < days.length; i++) {
            if (days[i])
                repeatDays |= 1 << i;
        }
        values.put(COLUMN_REPEAT_DAYS, repeatDays);
        values.put(COLUMN_ENABLED, alarm.isEnabled() ? 1 : 0);
        values.put(COLUMN_VIBRATES, alarm.isVibrates() ? 1 : 0);
        // A null ringtone or label is stored as SQL NULL; these TEXT columns have no NOT NULL.
        values.put(COLUMN_RINGTONE, alarm.getRingtone());
        values.put(COLUMN_LABEL, alarm.getLabel());
        values.put(COLUMN_SNOOZE, alarm.getSnooze());
        values.put(COLUMN_TRIGGER_TIME, alarm.getTriggerTime());
        return values;
    }
}

/*
 * Holds one alarm's settings and works out when it should fire next. Values come in through the
 * nested builder or the mutators, and update copies them between instances without the id. The
 * Parcel constructor reads fields back in the fixed order that writeToParcel writes them.
 * getNextAlarmTime derives the next firing moment from hour, minute and repeat days, while
 * triggerTime is a separate stored field that callers fill from it.
 */
package com.ralnotro.pocket.drinkwater.alarm.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

/**
 * 闹钟数据
 * Repeat days are indexed from Sunday (0) to Saturday (6). Times are in milliseconds; a trigger
 * time of 0 means it is not known yet.
 */
public class AlarmData implements Parcelable {

    /**
     * Rebuilds an alarm from a Parcel that writeToParcel filled, reading fields in the same order.
     */
    public static final Creator<AlarmData> CREATOR = new Creator<AlarmData>() {
        @Override
        public AlarmData createFromParcel(Parcel in) {
            return new AlarmData(in);
        }

        @Override
        public AlarmData[] newArray(int size) {
            return new AlarmData[size];
        }
    };

    private long id;
    private int hour;
    private int minute;
    /**
     * Seven entries by default, index 0 Sunday; getNextAlarmTime indexes it with DAY_OF_WEEK -
     * SUNDAY, which runs 0 to 6.
     */
    private boolean[] repeatDays = new boolean[7];
    private boolean enabled;
    private boolean vibrates;
    // Uri string of the sound, "" for none
    private String ringtone = "";
    private String label = "";
    // Snooze length in minutes
    private int snooze = 10;
    /**
     * Milliseconds since the epoch; getNextAlarmTime never reads it, so it changes only through
     * setNextTriggerTime or update.
     */
    private long triggerTime;

    private AlarmData() {
    }

    /**
     * Must read in the same order writeToParcel writes.
     */
    private AlarmData(Parcel in) {
        id = in.readLong();
        hour = in.readInt();
        minute = in.readInt();
        // createBooleanArray reads the length that writeBooleanArray stored first, so the array
        // comes back at its written size.
        repeatDays = in.createBooleanArray();
        // Booleans travel as single bytes, 1 for true and 0 for false.
        enabled = in.readByte() != 0;
        vibrates = in.readByte() != 0;
        ringtone = in.readString();
        label = in.readString();
        snooze = in.readInt();
        triggerTime = in.readLong();
    }

    public static AlarmRecordBuilder builder() {
        return new AlarmRecordBuilder();
    }

    /**
     * A builder holding every value of this alarm, id included.
     */
    public AlarmRecordBuilder toBuilder() {
        // update clones repeatDays, so the builder never shares its array with this alarm.
        AlarmRecordBuilder builder = new AlarmRecordBuilder();
        builder.alarm.id = id;
        builder.alarm.update(this);
        return builder;
    }

    /**
     * Takes every value of other except its id.
     */
    public void update(AlarmData other) {
        hour = other.hour;
        minute = other.minute;
        // Cloned because getRepeatDays hands out the array itself; with a shared array, editing
        // one alarm's days would change the other's.
        repeatDays = other.repeatDays.clone();
        enabled = other.enabled;
        vibrates = other.vibrates;
        ringtone = other.ringtone;
        label = other.label;
        snooze = other.snooze;
        triggerTime = other.triggerTime;
    }

    public long getId() {
        return id;
    }

    void setId(long id) {
        this.id = id;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    /**
     * The alarm's own array, index 0 Sunday: changing it changes the alarm.
     */
    public boolean[] getRepeatDays() {
        return repeatDays;
    }

    public void setRecurring(int day, boolean recurring) {
        // A day outside 0..6 throws ArrayIndexOutOfBoundsException.
        repeatDays[day] = recurring;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isVibrates() {
        return vibrates;
    }

    public void setVibrate(boolean vibrates) {
        this.vibrates = vibrates;
    }

    public String getRingtone() {
        return ringtone;
    }

    public void setRingtone(String ringtone) {
        this.ringtone = ringtone;
    }

    public String getLabel() {
        return label;
    }

    void setLabel(String label) {
        this.label = label;
    }

    public int getSnooze() {
        return snooze;
    }

    public void setSnooze(int snooze) {
        this.snooze = snooze;
    }

    public long getTriggerTime() {
        return triggerTime;
    }

    public void setNextTriggerTime(long triggerTime) {
        this.triggerTime = triggerTime;
    }

    /**
     * Milliseconds from now to the next time this alarm's hour and minute fall on one of its repeat
     * days, or on any day when none is set.
     */
    public long getTimeToNextAlarm() {
        long now = System.currentTimeMillis();
        // Always positive, since getNextAlarmTime returns a moment strictly after now.
        return getNextAlarmTime(now) - now;
    }

    /**
     * The first moment after now at which hour:minute falls on a repeat day (any day when none is
     * set).
     */
    public long getNextAlarmTime(long now) {
        // Uses the default time zone, so hour and minute are local wall-clock times.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Example: at 14:30 an 08:00 alarm first lands on today's 08:00, which has passed, so it
        // moves to tomorrow. At exactly 08:00:00.000 the <= moves it too, so the result is never
        // now itself.
        if (calendar.getTimeInMillis() <= now)
            calendar.add(Calendar.DATE, 1);
        // Example: the candidate falls on Tuesday and only Friday is set, so three days are added.
        // The check guarantees at least one day is set, so the loop takes at most six steps.
        if (hasRepeatDays()) {
            // DAY_OF_WEEK counts from SUNDAY = 1, the days from Sunday = 0.
            while (!repeatDays[calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY])
                calendar.add(Calendar.DATE, 1);
        }
        return calendar.getTimeInMillis();
    }

    public boolean hasRepeatDays() {
        // getNextAlarmTime relies on this check to keep its day search finite.
        for (boolean day : repeatDays) {
            if (day)
                return true;
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor mirrors this write order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(hour);
        dest.writeInt(minute);
        // The array length is written first; the Parcel constructor's createBooleanArray depends
        // on it.
        dest.writeBooleanArray(repeatDays);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeByte((byte) (vibrates ? 1 : 0));
        dest.writeString(ringtone);
        dest.writeString(label);
        dest.writeInt(snooze);
        dest.writeLong(triggerTime);
    }

    /**
     * 构造器，build() 生成闹钟数据
     */
    public static class AlarmRecordBuilder {
        // Holds the values set so far, starting from an alarm's defaults.
        private final AlarmData alarm = new AlarmData();

        private AlarmRecordBuilder() {
        }

        public AlarmRecordBuilder setHour(int hour) {
            alarm.hour = hour;
            return this;
        }

        public AlarmRecordBuilder setMinute(int minute) {
            alarm.minute = minute;
            return this;
        }

        public AlarmRecordBuilder setEnabled(boolean enabled) {
            alarm.enabled = enabled;
            return this;
        }

        public AlarmRecordBuilder setVibrates(boolean vibrates) {
            alarm.vibrates = vibrates;
            return this;
        }

        public AlarmRecordBuilder setRingtone(String ringtone) {
            alarm.ringtone = ringtone;
            return this;
        }

        /**
         * Returns a fresh alarm rather than the builder's own, so later setter calls on the
         * builder leave alarms already built unchanged.
         */
        public AlarmData build() {
            AlarmData built = new AlarmData();
            // Copied separately because update skips the id; for toBuilder this carries the source
            // alarm's id through.
            built.id = alarm.id;
            built.update(alarm);
            return built;
        }
    }
}

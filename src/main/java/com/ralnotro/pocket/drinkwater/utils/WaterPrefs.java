/*
 * Stores the user's body data, reminder window, cup choices and on/off flags as single
 * SharedPreferences entries under the fixed KEY_ names. Every call reads or writes through prefs()
 * with no cache, so a value set by any screen shows on the next read. Writes use apply(), which
 * updates the in-memory values at once and saves to disk in the background. Two values are derived
 * rather than stored: the daily target, from stature and weight, and target completion, from a day
 * code compared with today.
 */
package com.ralnotro.pocket.drinkwater.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ralnotro.pocket.drinkwater.DrinkWaterApplication;

import java.util.Calendar;

/**
 * The app's settings, kept in the default SharedPreferences of the application.
 */
public final class WaterPrefs {

    /**
     * Each key names one entry; renaming a key orphans values already saved under the old name.
     */
    private static final String KEY_STATURE = "stature";
    private static final String KEY_WEIGHT = "weight";
    private static final String KEY_GENDER = "gender";
    private static final String KEY_START_TIME = "start_time";
    private static final String KEY_END_TIME = "end_time";
    private static final String KEY_REMINDER_COUNT = "reminder_count";
    private static final String KEY_CURRENT_CUP = "current_cup";
    private static final String KEY_CUSTOM_CUPS = "custom_cups";
    private static final String KEY_USE_24_HOUR = "use_24_hour";
    private static final String KEY_NOTIFY_ENABLED = "notify_enabled";
    private static final String KEY_ALARM_ENABLED = "alarm_enabled";
    private static final String KEY_TARGET_COMPLETED_DAY = "target_completed_day";
    private static final String KEY_REMIND_AFTER_COMPLETED = "remind_after_completed";
    private static final String KEY_FIRST_LAUNCH = "first_launch";
    private static final String KEY_LOCKED = "locked";
    private static final String KEY_UNLOCKED = "unlocked";
    private static final String KEY_AVAILABLE = "available";

    private WaterPrefs() {
    }

    /**
     * Looked up on each call; the platform hands back the same SharedPreferences object for the
     * same file.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(DrinkWaterApplication.getInstance());
    }

    /**
     * Stature in cm, 170 until set.
     */
    public static float getStature() {
        return prefs().getFloat(KEY_STATURE, 170f);
    }

    public static void setStature(float stature) {
        prefs().edit().putFloat(KEY_STATURE, stature).apply();
    }

    /**
     * Weight in kg, 60 until set.
     */
    public static int getWeight() {
        return prefs().getInt(KEY_WEIGHT, 60);
    }

    public static void setWeight(int weight) {
        prefs().edit().putInt(KEY_WEIGHT, weight).apply();
    }

    public static void setGender(int gender) {
        prefs().edit().putInt(KEY_GENDER, gender).apply();
    }

    /**
     * Daily target in ml, (stature + weight) x 10: 170 cm and 60 kg give 2300.
     */
    public static int getDailyWaterIntake() {
        // The sum is a float, so the cast truncates: 165.5 cm and 58 kg give 2235.
        return (int) ((getStature() + getWeight()) * 10);
    }

    /**
     * Start of the reminder day as "H:mm", "8:00" until set.
     */
    public static String getStartTime() {
        return prefs().getString(KEY_START_TIME, "8:00");
    }

    public static void setStartTime(int hourOfDay, int minute) {
        // Stored as text via formatTime, so readers get "H:mm" and must parse it.
        prefs().edit().putString(KEY_START_TIME, formatTime(hourOfDay, minute)).apply();
    }

    /**
     * End of the reminder day as "H:mm", "22:00" until set.
     */
    public static String getEndTime() {
        return prefs().getString(KEY_END_TIME, "22:00");
    }

    public static void setEndTime(int hourOfDay, int minute) {
        prefs().edit().putString(KEY_END_TIME, formatTime(hourOfDay, minute)).apply();
    }

    // 7 and 5 give "7:05"
    private static String formatTime(int hourOfDay, int minute) {
        // Only the minute is padded: 22 and 0 give "22:00", the same form as the defaults.
        return hourOfDay + ":" + (minute < 10 ? "0" + minute : String.valueOf(minute));
    }

    public static void setReminderCount(int count) {
        prefs().edit().putInt(KEY_REMINDER_COUNT, count).apply();
    }

    /**
     * Volume of the current cup in ml, the 250 preset until one is chosen.
     */
    public static int getCurrentCup() {
        return prefs().getInt(KEY_CURRENT_CUP, 250);
    }

    public static void setCurrentCup(int volume) {
        prefs().edit().putInt(KEY_CURRENT_CUP, volume).apply();
    }

    /**
     * The custom cup volumes joined by "@", e.g. "300@450"; empty when there are none.
     */
    public static String getCustomCups() {
        // Callers must split on "@" themselves; this only stores the joined string.
        return prefs().getString(KEY_CUSTOM_CUPS, "");
    }

    public static void setCustomCups(String cups) {
        prefs().edit().putString(KEY_CUSTOM_CUPS, cups).apply();
    }

    /**
     * The app's own 24-hour switch, independent of the system setting.
     */
    public static boolean is24HourFormat() {
        return prefs().getBoolean(KEY_USE_24_HOUR, false);
    }

    public static void setUse24Hour(boolean use24Hour) {
        prefs().edit().putBoolean(KEY_USE_24_HOUR, use24Hour).apply();
    }

    /**
     * Defaults to true, unlike the alarm flag, which starts false.
     */
    public static boolean isNotifyEnabled() {
        return prefs().getBoolean(KEY_NOTIFY_ENABLED, true);
    }

    public static void setNotifyEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY_NOTIFY_ENABLED, enabled).apply();
    }

    /**
     * Whether the drink reminders are on; off until turned on.
     */
    public static boolean isAlarmEnabled() {
        return prefs().getBoolean(KEY_ALARM_ENABLED, false);
    }

    /**
     * Writes the same value as setAlarmFlag(false).
     */
    public static void clearAlarmFlag() {
        prefs().edit().putBoolean(KEY_ALARM_ENABLED, false).apply();
    }

    public static void setAlarmFlag(boolean enabled) {
        prefs().edit().putBoolean(KEY_ALARM_ENABLED, enabled).apply();
    }

    /**
     * Whether today's target is reached: the stored day is today's; a day set earlier reads false.
     */
    public static boolean isTargetCompleted() {
        // The default 0 can never match today(), which is always positive, so nothing stored reads
        // false, and the flag turns false by itself when the local day changes.
        return prefs().getInt(KEY_TARGET_COMPLETED_DAY, 0) == today();
    }

    public static void setTargetCompleted(boolean completed) {
        // false stores 0, the same as never set.
        prefs().edit().putInt(KEY_TARGET_COMPLETED_DAY, completed ? today() : 0).apply();
    }

    // 2026-12-16 gives 2026350 (year and day of the year)
    private static int today() {
        Calendar calendar = Calendar.getInstance();
        // Day of the year is at most 366, below 1000, so each day gets its own code and codes grow
        // with time: day 45 of year Y gives Y × 1000 + 45.
        return calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Whether reminders go on once today's target is reached; true until answered.
     */
    public static boolean isRemindAfterCompleted() {
        return prefs().getBoolean(KEY_REMIND_AFTER_COMPLETED, true);
    }

    public static void setRemindAfterCompleted(boolean remind) {
        prefs().edit().putBoolean(KEY_REMIND_AFTER_COMPLETED, remind).apply();
    }

    /**
     * True until markFirstLaunchDone() is called.
     */
    public static boolean isFirstLaunch() {
        // Defaults to true, so a fresh install or cleared data starts as a first launch.
        return prefs().getBoolean(KEY_FIRST_LAUNCH, true);
    }

    public static void markFirstLaunchDone() {
        prefs().edit().putBoolean(KEY_FIRST_LAUNCH, false).apply();
    }

    public static boolean isLocked() {
        // This and the next two flags read false while their keys are unset.
        return prefs().getBoolean(KEY_LOCKED, false);
    }

    public static boolean isUnlocked() {
        return prefs().getBoolean(KEY_UNLOCKED, false);
    }

    public static boolean isAvailable() {
        return prefs().getBoolean(KEY_AVAILABLE, false);
    }
}

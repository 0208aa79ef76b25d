/*
 * Hour-format helpers: the system setting, and a conversion from 0–23 to 1–12.
 */
package com.ralnotro.pocket.drinkwater.utils;

import android.content.Context;
import android.text.format.DateFormat;

public final class TimeFormatUtils {

    private TimeFormatUtils() {
    }

    /**
     * The system's 24-hour setting, not the app's own switch (WaterPrefs.is24HourFormat).
     */
    public static boolean is24HourSystem(Context context) {
        return DateFormat.is24HourFormat(context);
    }

    /**
     * An hour 0-23 on the 12-hour clock: 0 and 12 give 12, 13 gives 1.
     */
    public static int to12Hour(int hour) {
        // 23 % 12 gives 11; 12 % 12 gives 0, which the next line turns into 12.
        int hour12 = hour % 12;
        return hour12 == 0 ? 12 : hour12;
    }
}

package com.ralnotro.pocket.drinkwater.base.helper;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Date;

/**
 * 时间格式化
 */
public final class TimeFormatter {

    /**
     * Formats the given time according to the preferred 12 or 24 hour format.
     *
     * @param timeInMillis the time in ms to format.
     * @return a String representing the time of day.
     */
    public static String formatTime(Context context, long timeInMillis) {
        // Follows the device's 12 or 24 hour setting and locale; only the time of day is shown.
        return DateFormat.getTimeFormat(context).format(new Date(timeInMillis));
    }
}

/*
 * Returns the current time as a new alarm's first trigger time; the context argument is not read.
 */
package com.ralnotro.pocket.drinkwater.alarm.misc;

import android.content.Context;

/**
 * The first trigger time of a new alarm.
 */
public final class AlarmTimeCalculator {

    private AlarmTimeCalculator() {
    }

    /**
     * Now, in milliseconds. Scheduling the alarm then sets its real trigger time.
     */
    public static long calculate(Context context) {
        return System.currentTimeMillis();
    }
}

/*
 * Turns a duration in milliseconds into a localized readable string. formatDuration calls
 * splitMillis, which uses splitDuration to break the value into days, hours, minutes, seconds and
 * milliseconds with half-second rounding. formatDuration then rounds the seconds into the minutes
 * and picks a string resource. The abbreviated form chooses by which units are zero; the long form
 * also separates one from many. The chosen resource is filled with days, hours and minutes in that
 * order.
 */
package com.ralnotro.pocket.drinkwater.base.helper;

import android.content.Context;

import com.changtai.remind.drinkwater.R;

import java.util.concurrent.TimeUnit;

public class TimeSpanFormatter {

    /**
     * Each unit is only tested for zero or non-zero, giving eight resources. For example, 0 days,
     * 2 hours and 0 minutes picks abbrev_hours.
     */
    private static int pickAbbrevResId(long days, long hours, long minutes) {
        int resId;
        if (days == 0) {
            if (hours == 0) {
                if (minutes == 0) {
                    resId = R.string.abbrev_less_than_one_minute;
                } else {
                    resId = R.string.abbrev_minutes;
                }
            } else {
                if (minutes == 0) {
                    resId = R.string.abbrev_hours;
                } else {
                    resId = R.string.abbrev_hours_and_minutes;
                }
            }
        } else {
            if (hours == 0) {
                if (minutes == 0) {
                    resId = R.string.abbrev_days;
                } else {
                    resId = R.string.abbrev_days_and_minutes;
                }
            } else {
                if (minutes == 0) {
                    resId = R.string.abbrev_days_and_hours;
                } else {
                    resId = R.string.abbrev_days_hours_and_minutes;
                }
            }
        }
        return resId;
    }

    public static String formatDuration(Context context, long durationMillis, boolean abbrev) {
        long[] timeSpan = splitMillis(durationMillis);
        long days = timeSpan[0];
        long hours = timeSpan[1];
        long minutes = timeSpan[2];
        final long seconds = timeSpan[3];
        // Seconds of 31 or more round the minute up, and 30 rounds down. Carries ripple upward, so
        // 23 h 59 min 45 s becomes 1 day 0 h 0 min.
        if (seconds >= 31) {
            // round up
            minutes += 1;
            if (minutes == 60) {
                minutes = 0;
                hours += 1;
                if (hours == 24) {
                    hours = 0;
                    days += 1;
                }
            }
        }
        int resId = abbrev ? pickAbbrevResId(days, hours, minutes) : pickLongResId(days, hours, minutes);
        // All three numbers are always passed; String.format ignores any a resource's pattern does
        // not use.
        return context.getString(resId, days, hours, minutes);
    }

    public static long[] splitMillis(long durationMillis) {
        // Rounding is on, so 59,500 ms splits into 0 d 0 h 1 min 0 s 0 ms.
        return splitDuration(durationMillis, TimeUnit.MILLISECONDS, true);
    }

    /**
     * Splits a duration to components.<br>
     * Components are saved to long[] in following order
     * <p/>
     * <pre>
     * 1. days
     * 2. hours
     * 3. minutes
     * 4. seconds
     * 5. milliseconds
     * </pre>
     * <p/>
     * Optionally the seconds can be rounded up when the milliseconds reach 500.
     *
     * @param time           the time to split
     * @param timeUnit       the unit that time is given in.
     * @param roundTimeUnits true, if the seconds should be rounded up.
     * @return time split to array
     */
    public static long[] splitDuration(long time, TimeUnit timeUnit, boolean roundTimeUnits) {
        // Each unit is the whole total converted, then reduced modulo the next larger unit. For
        // example, 90,061,000 ms gives 1 day, 1 h, 1 min, 1 s. Negative input gives non-positive
        // parts because % keeps the sign.
        long days = timeUnit.toDays(time);
        long hours = timeUnit.toHours(time) % 24;
        long minutes = timeUnit.toMinutes(time) % 60;
        long seconds = timeUnit.toSeconds(time) % 60;
        // For a coarser unit such as seconds, ms is always 0, so no rounding happens.
        long ms = timeUnit.toMillis(time) % 1000;
        if (roundTimeUnits) {
            // A carry ripples through every unit, so 23 h 59 min 59.6 s becomes 1 day 0 h 0 min 0
            // s.
            if (ms >= 500) {
                ms = 0;
                seconds += 1;
                if (seconds == 60) {
                    seconds = 0;
                    minutes += 1;
                    if (minutes == 60) {
                        minutes = 0;
                        hours += 1;
                        if (hours == 24) {
                            hours = 0;
                            days += 1;
                        }
                    }
                }
            }
        }

        return new long[]{days, hours, minutes, seconds, ms};
    }

    /**
     * Each unit is tested for zero, one or more, so singular and plural resources can be chosen.
     * For example, 1 day, 2 hours and 1 minute picks day_hours_and_minute.
     */
    private static int pickLongResId(long days, long hours, long minutes) {
        int resId;
        if (days == 0) {
            if (hours == 0) {
                if (minutes == 0) {
                    resId = R.string.less_than_one_minute;
                } else if (minutes == 1) {
                    resId = R.string.minute;
                } else {
                    resId = R.string.minutes;
                }
            } else if (hours == 1) {
                if (minutes == 0) {
                    resId = R.string.hour;
                } else if (minutes == 1) {
                    resId = R.string.hour_and_minute;
                } else {
                    resId = R.string.hour_and_minutes;
                }
            } else {
                if (minutes == 0) {
                    resId = R.string.hours;
                } else if (minutes == 1) {
                    resId = R.string.hours_and_minute;
                } else {
                    resId = R.string.hours_and_minutes;
                }
            }
        } else if (days == 1) {
            if (hours == 0) {
                if (minutes == 0) {
                    resId = R.string.day;
                } else if (minutes == 1) {
                    resId = R.string.day_and_minute;
                } else {
                    resId = R.string.day_and_minutes;
                }
            } else if (hours == 1) {
                if (minutes == 0) {
                    resId = R.string.day_and_hour;
                } else if (minutes == 1) {
                    resId = R.string.day_hour_and_minute;
                } else {
                    resId = R.string.day_hour_and_minutes;
                }
            } else {
                if (minutes == 0) {
                    resId = R.string.day_and_hours;
                } else if (minutes == 1) {
                    resId = R.string.day_hours_and_minute;
                } else {
                    resId = R.string.day_hours_and_minutes;
                }
            }
        } else {
            if (hours == 0) {
                if (minutes == 0) {
                    resId = R.string.days;
                } else if (minutes == 1) {
                    resId = R.string.days_and_minute;
                } else {
                    resId = R.string.days_and_minutes;
                }
            } else if (hours == 1) {
                if (minutes == 0) {
                    resId = R.string.days_and_hour;
                } else if (minutes == 1) {
                    resId = R.string.days_hour_and_minute;
                } else {
                    resId = R.string.days_hour_and_minutes;
                }
            } else {
                if (minutes == 0) {
                    resId = R.string.days_and_hours;
                } else if (minutes == 1) {
                    resId = R.string.days_hours_and_minute;
                } else {
                    resId = R.string.days_hours_and_minutes;
                }
            }
        }
        return resId;
    }
}

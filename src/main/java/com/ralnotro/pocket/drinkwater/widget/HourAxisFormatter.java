/*
 * Formats chart axis values by cutting off the fraction and adding a fixed minutes suffix, so 9.7
 * also shows as 9:00.
 */
package com.ralnotro.pocket.drinkwater.widget;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * X axis of today's chart: the value is the hour of the day, 9 shows as "9:00".
 */
public class HourAxisFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        return (int) value + ":00";
    }
}

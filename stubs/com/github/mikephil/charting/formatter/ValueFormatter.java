package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/**
 * Stand-in for MPAndroidChart's ValueFormatter: turns an axis or bar value into its label.
 */
public class ValueFormatter {

    private final DecimalFormat format = new DecimalFormat("#.#");

    public String getFormattedValue(float value) {
        // The library's default gives String.valueOf(value), while this rounds to at most one
        // decimal.
        return format.format(value);
    }
}

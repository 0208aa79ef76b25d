package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's YAxis; the stand-in chart draws its labels left of the bars.
 */
public class YAxis extends AxisBase {

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    /**
     * Ignored here; in the library, INSIDE_CHART moves the labels inside.
     */
    public void setPosition(YAxisLabelPosition position) {
    }
}

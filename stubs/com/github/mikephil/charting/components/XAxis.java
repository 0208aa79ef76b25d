package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's XAxis; the stand-in chart draws its labels below the bars.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    /**
     * The position is ignored and labels are always drawn below, while the library's x axis
     * defaults to TOP.
     */
    public void setPosition(XAxisPosition position) {
    }
}

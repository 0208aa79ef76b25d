/*
 * Reads the context's DisplayMetrics on every call rather than caching them.
 */
package com.ralnotro.pocket.drinkwater.utils;

import android.content.Context;

/**
 * Screen size and unit conversions; sizes are rounded to whole pixels.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * At density 3, 40 dp give 120 px.
     */
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Follows the user's font scale as well as the density.
     */
    public static int sp2px(Context context, float sp) {
        // At scaledDensity 2.5, 7 sp give 17.5 + 0.5 = 18 px.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}

/*
 * Reads sizes from the application's theme and system resources, so no Activity is needed except
 * for the colour, which goes on the given activity's window.
 */
package com.ralnotro.pocket.drinkwater.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;

import com.ralnotro.pocket.drinkwater.DrinkWaterApplication;

/**
 * Heights of the toolbar and the status bar, and the status bar's colour.
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * The theme's action bar size in px.
     */
    public static int getToolbarHeight() {
        DrinkWaterApplication app = DrinkWaterApplication.getInstance();
        TypedValue typedValue = new TypedValue();
        // resolveRefs true follows a theme reference down to the dimension; when resolveAttribute
        // returns false, the result is 0.
        if (app.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            // data holds a complex dimension unit, converted to pixels with the current metrics.
            return TypedValue.complexToDimensionPixelSize(typedValue.data, app.getResources().getDisplayMetrics());
        }
        return 0;
    }

    /**
     * The system's status bar height in px, 0 where the system declares none.
     */
    public static int getStatusBarHeight() {
        Resources resources = DrinkWaterApplication.getInstance().getResources();
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, hence the check.
        return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
    }

    /**
     * Colours the status bar like the toolbar, (0x10, 0x04, 0x84), at alpha 0 to 255. API 21+.
     */
    public static void setStatusBarAlpha(Activity activity, int alpha) {
        // An alpha of 0 makes the bar fully transparent, and 255 makes it fully opaque.
        activity.getWindow().setStatusBarColor(Color.argb(alpha, 0x10, 0x04, 0x84));
    }
}

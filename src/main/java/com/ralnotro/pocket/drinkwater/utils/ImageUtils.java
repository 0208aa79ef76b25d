/*
 * Decodes app bitmap resources through the application's Resources, so callers need no Context.
 */
package com.ralnotro.pocket.drinkwater.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralnotro.pocket.drinkwater.DrinkWaterApplication;

public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * Decodes a bitmap resource (png, jpg) of the app.
     */
    public static Bitmap getBitmap(int resId) {
        // Returns null when the resource cannot be decoded, such as a vector drawable.
        return BitmapFactory.decodeResource(DrinkWaterApplication.getInstance().getResources(), resId);
    }
}

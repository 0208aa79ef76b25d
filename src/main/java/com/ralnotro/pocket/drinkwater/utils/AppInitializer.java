/*
 * Starts the Mobile Ads SDK with the object from DrinkWaterApplication.getInstance() as its
 * Context, so no Activity is needed.
 */
package com.ralnotro.pocket.drinkwater.utils;

import com.google.android.gms.ads.MobileAds;
import com.ralnotro.pocket.drinkwater.DrinkWaterApplication;

public final class AppInitializer {

    private AppInitializer() {
    }

    /**
     * Initialises the Mobile Ads SDK; called before the first ad is loaded.
     */
    public static void init() {
        MobileAds.initialize(DrinkWaterApplication.getInstance());
    }
}

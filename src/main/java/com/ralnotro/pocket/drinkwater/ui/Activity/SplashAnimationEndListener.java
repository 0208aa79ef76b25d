/*
 * When the splash animation ends, the first launch opens PersonalInfoRecordActivity and records
 * that launch in WaterPrefs. Later launches open MainActivity, and the splash finishes either way.
 */
package com.ralnotro.pocket.drinkwater.ui.Activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ralnotro.pocket.drinkwater.utils.WaterPrefs;

class SplashAnimationEndListener extends AnimatorListenerAdapter {
    final SplashActivity activity;

    SplashAnimationEndListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        if (WaterPrefs.isFirstLaunch()) { //第一次启动进入个人基本信息设置页
            PersonalInfoRecordActivity.start(activity);
            WaterPrefs.markFirstLaunchDone();
        } else {
            MainActivity.start(activity);
        }

        // Finishing means Back from the next screen does not return to the splash.
        activity.finish();
    }
}

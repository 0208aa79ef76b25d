/*
 * Application subclass that stores itself in a static field in onCreate so other code can reach it
 * through getInstance. It registers the keep-alive receiver on Android 8.0 and newer, then starts
 * Umeng analytics with automatic page collection.
 */
package com.ralnotro.pocket.drinkwater;

import android.os.Build;

import androidx.multidex.MultiDexApplication;

import com.ralnotro.pocket.drinkwater.keeplive.KeepLiveManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * 自定义Application
 */
public class DrinkWaterApplication extends MultiDexApplication {

    private static DrinkWaterApplication instance;

    public static DrinkWaterApplication getInstance() {
        return instance;
    }

    // 8.0及以上注册保活
    private void initKeepAlive() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            KeepLiveManager.getInstance().registerAppReceiver(this);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the keep-alive and analytics setup; getInstance returns null until this
        // runs.
        instance = this;
        initKeepAlive();

        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);// 页面

    }
}

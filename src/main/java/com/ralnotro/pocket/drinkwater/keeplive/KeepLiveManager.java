/*
 * A process-wide singleton that sets the enabled alarms again each time the screen turns on. It
 * also keeps a weak reference to the main screen so callers can ask whether that screen is still
 * open. registerAppReceiver and start do not depend on each other, and isMainActivityRunning
 * returns false until start has been called.
 */
package com.ralnotro.pocket.drinkwater.keeplive;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ralnotro.pocket.drinkwater.base.helper.AlarmScheduler;

import java.lang.ref.WeakReference;

/**
 * 保活管理
 * Sets the enabled alarms again whenever the screen turns on, in case the system has dropped them,
 * and remembers the main screen.
 */
public class KeepLiveManager {

    private static KeepLiveManager instance;
    private WeakReference<Activity> mainActivity;
    private BroadcastReceiver screenOnReceiver;

    private KeepLiveManager() {
    }

    /**
     * synchronized, so threads that ask at the same time get one instance.
     */
    public static synchronized KeepLiveManager getInstance() {
        if (instance == null)
            instance = new KeepLiveManager();
        return instance;
    }

    /**
     * 8.0 delivers ACTION_SCREEN_ON only to receivers registered at run time, so it is registered
     * here on the application and lives as long as the process. Registering twice does nothing.
     */
    public void registerAppReceiver(Application application) {
        // The receiver field doubles as the registered flag; nothing in this class unregisters it.
        if (screenOnReceiver != null)
            return;
        screenOnReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Runs on the main thread for every screen-on broadcast.
                AlarmScheduler.getInstance().restoreEnabledAlarms();
            }
        };
        application.registerReceiver(screenOnReceiver, new IntentFilter(Intent.ACTION_SCREEN_ON));
    }

    /**
     * Remembers the main screen; held weakly so it is not kept after it is gone.
     */
    public void start(Activity activity) {
        mainActivity = new WeakReference<>(activity);
    }

    /**
     * True while the screen passed to start exists and is neither finishing nor destroyed.
     */
    public boolean isMainActivityRunning(Context context) {
        Activity activity = mainActivity == null ? null : mainActivity.get();
        // The context argument is not read; only the remembered activity decides.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}

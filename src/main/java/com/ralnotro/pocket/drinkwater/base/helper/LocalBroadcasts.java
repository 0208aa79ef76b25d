/*
 * Static helpers over LocalBroadcastManager that keep broadcasts inside the app process. register
 * builds one IntentFilter from any number of action strings. send wraps an action and optional
 * extras in an Intent. unregister removes a receiver registered this way.
 */
package com.ralnotro.pocket.drinkwater.base.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class LocalBroadcasts {

    public static void unregister(Context context, BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    public static void register(Context context, BroadcastReceiver receiver, String... actions) {
        IntentFilter filter = new IntentFilter();
        // With no actions the filter holds nothing to match, so the receiver gets no broadcasts.
        for (String action : actions) {
            filter.addAction(action);
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    public static void send(Context context, String action) {
        send(context, action, null);
    }

    public static void send(Context context, String action, Bundle extras) {
        Intent intent = new Intent(action);
        // With null extras the Intent carries only its action.
        if (extras != null) {
            intent.putExtras(extras);
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}

/*
 * Posts event code 25 through EventPoster for every system time-change broadcast it receives,
 * without looking at the intent.
 */
package com.ralnotro.pocket.drinkwater.alarm.timechange;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralnotro.pocket.drinkwater.event.EventPoster;

/**
 * 系统时间发生变化的广播
 */

public class TimeChangedReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        // 只要系统时间发生变化，这里就响应，然后发送一次消息
        EventPoster.postCode(25);
    }
}

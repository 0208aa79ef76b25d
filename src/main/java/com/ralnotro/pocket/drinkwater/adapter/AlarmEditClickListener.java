/*
 * On click, opens AlarmDetailActivity for the bound alarm and records a "modification_clock"
 * analytics event through MobclickAgent.
 */
package com.ralnotro.pocket.drinkwater.adapter;

import android.app.Activity;
import android.view.View;

import com.ralnotro.pocket.drinkwater.alarm.data.AlarmData;
import com.ralnotro.pocket.drinkwater.ui.Activity.AlarmDetailActivity;
import com.umeng.analytics.MobclickAgent;

class AlarmEditClickListener implements View.OnClickListener {
    final AlarmAdapter adapter;
    final AlarmData alarm;

    AlarmEditClickListener(AlarmAdapter alarmAdapter, AlarmData alarmData) {
        this.adapter = alarmAdapter;
        this.alarm = alarmData;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context is cast to Activity, so this adapter must be built with an
        // Activity context or the click throws ClassCastException.
        AlarmDetailActivity.start((Activity) this.adapter.mContext, this.alarm);
        MobclickAgent.onEvent(this.adapter.mContext, "modification_clock");
    }
}

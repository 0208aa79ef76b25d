/*
 * Applies an alarm row's switch state on click. The alarm's enabled flag is copied from the view
 * holder's switch, then the adapter's alarm controller schedules or cancels the alarm, and event
 * code 23 is posted.
 */
package com.ralnotro.pocket.drinkwater.adapter;

import android.view.View;

import com.ralnotro.pocket.drinkwater.alarm.data.AlarmData;
import com.ralnotro.pocket.drinkwater.event.EventPoster;
import com.umeng.analytics.MobclickAgent;

class AlarmSwitchClickListener implements View.OnClickListener {
    final AlarmAdapter adapter;
    final AlarmData alarm;
    final AlarmAdapter.AlarmRvViewHolder holder;

    AlarmSwitchClickListener(AlarmAdapter alarmAdapter, AlarmData alarmData, AlarmAdapter.AlarmRvViewHolder alarmRvViewHolder) {
        this.adapter = alarmAdapter;
        this.alarm = alarmData;
        this.holder = alarmRvViewHolder;
    }

    @Override
    public void onClick(View view) {
        // With no controller attached the click changes nothing, not even the enabled flag, and no
        // event is posted.
        if (this.adapter.alarmController != null) {
            this.alarm.setEnabled(this.holder.switchAlarm.isChecked());
            // The branch reads the flag just set from the switch, so a checked switch schedules
            // and an unchecked one cancels.
            if (this.alarm.isEnabled()) {
                this.adapter.alarmController.scheduleAlarm(this.alarm);
            } else {
                this.adapter.alarmController.cancelAlarm(this.alarm, false);
                // Only the turn-off path records an analytics event.
                MobclickAgent.onEvent(this.adapter.mContext, "turn_off_alarm");
            }
            EventPoster.postCode(23);
        }
    }
}

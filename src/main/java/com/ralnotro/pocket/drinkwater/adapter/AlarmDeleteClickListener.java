/*
 * Deletes the bound alarm from the AlarmScheduler singleton's alarm store on click, then posts
 * event code 23, the same code AlarmSwitchClickListener posts after toggling an alarm.
 */
package com.ralnotro.pocket.drinkwater.adapter;

import android.view.View;

import com.ralnotro.pocket.drinkwater.alarm.data.AlarmData;
import com.ralnotro.pocket.drinkwater.base.helper.AlarmScheduler;
import com.ralnotro.pocket.drinkwater.event.EventPoster;

class AlarmDeleteClickListener implements View.OnClickListener {
    final AlarmAdapter adapter;
    final AlarmData alarm;

    AlarmDeleteClickListener(AlarmAdapter alarmAdapter, AlarmData alarmData) {
        this.adapter = alarmAdapter;
        this.alarm = alarmData;
    }

    @Override
    public void onClick(View view) {
        // The removal runs before the event is posted, so any subscriber reacting to code 23 reads
        // a store without this alarm.
        AlarmScheduler.getInstance().getAlarmStore().removeAlarm(this.alarm);
        EventPoster.postCode(23);
    }
}

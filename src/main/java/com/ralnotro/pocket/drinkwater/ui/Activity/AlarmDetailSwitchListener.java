/*
 * Applies an enabled-switch toggle to AlarmDetailActivity's alarm by building a new AlarmData from
 * the current one with only the enabled flag changed.
 */
package com.ralnotro.pocket.drinkwater.ui.Activity;

import android.widget.CompoundButton;

import com.ralnotro.pocket.drinkwater.alarm.data.AlarmData;

class AlarmDetailSwitchListener implements CompoundButton.OnCheckedChangeListener {
  final AlarmDetailActivity activity;

  AlarmDetailSwitchListener(AlarmDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    AlarmData.AlarmRecordBuilder builder = activity.alarm.toBuilder();
    builder.setEnabled(isChecked);
    AlarmData alarm = builder.build();
    // update is called on the old record with the new copy, and only afterwards is activity.alarm
    // replaced by that copy.
    activity.alarm.update(alarm);
    activity.alarm = alarm;
  }
}

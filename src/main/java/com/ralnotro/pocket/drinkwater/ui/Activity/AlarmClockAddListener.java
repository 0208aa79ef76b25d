/*
 * Opens an AddNewAlarmDialog over the alarm list screen and records an "add_alarm" analytics
 * event.
 */
package com.ralnotro.pocket.drinkwater.ui.Activity;

import android.view.View;

import com.ralnotro.pocket.drinkwater.dialog.AddNewAlarmDialog;
import com.umeng.analytics.MobclickAgent;

class AlarmClockAddListener implements View.OnClickListener {
  final AlarmClockActivity activity;

  AlarmClockAddListener(AlarmClockActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    new AddNewAlarmDialog(activity).show();
    // The event is logged as soon as the dialog is shown, so it counts taps rather than alarms
    // actually saved.
    MobclickAgent.onEvent(activity.activity,"add_alarm");
  }
}

/*
 * Closes the alarm list screen by calling finish() on AlarmClockActivity when the attached view is
 * clicked.
 */
package com.ralnotro.pocket.drinkwater.ui.Activity;

import android.view.View;

class AlarmClockFinishListener implements View.OnClickListener {
  final AlarmClockActivity activity;

  AlarmClockFinishListener(AlarmClockActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}

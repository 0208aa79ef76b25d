/*
 * Forwards a debounced click on the alarm list's control view to
 * AlarmClockActivity.clickAllControl, passing along the clicked view.
 */
package com.ralnotro.pocket.drinkwater.ui.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AlarmClockControlClickListener extends DebouncingOnClickListener {
  final AlarmClockActivity_ViewBinding binding;

  final AlarmClockActivity activity;

  AlarmClockControlClickListener(AlarmClockActivity_ViewBinding binding,
      AlarmClockActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Repeat taps that the debouncing base filters out never reach clickAllControl.
   */
  @Override
  public void doClick(View view) {
    activity.clickAllControl(view);
  }
}

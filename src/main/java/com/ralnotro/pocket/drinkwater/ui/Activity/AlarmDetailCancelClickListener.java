/*
 * Forwards a debounced click to AlarmDetailActivity.cancelAlarm, passing along the clicked view;
 * the binding is kept alongside the activity.
 */
package com.ralnotro.pocket.drinkwater.ui.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AlarmDetailCancelClickListener extends DebouncingOnClickListener {
  final AlarmDetailActivity_ViewBinding binding;

  final AlarmDetailActivity activity;

  AlarmDetailCancelClickListener(AlarmDetailActivity_ViewBinding binding,
      AlarmDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Runs only for clicks the debouncing base lets through, so rapid repeat taps call cancelAlarm
   * once.
   */
  @Override
  public void doClick(View view) {
    activity.cancelAlarm(view);
  }
}

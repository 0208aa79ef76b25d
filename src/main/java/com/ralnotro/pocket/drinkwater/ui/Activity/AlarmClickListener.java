/*
 * Forwards each tap that the debouncing base class lets through to MainActivity.onClickAlarm; the
 * view argument is not consulted.
 */
package com.ralnotro.pocket.drinkwater.ui.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AlarmClickListener extends DebouncingOnClickListener {
  final MainActivity_ViewBinding binding;
  final MainActivity activity;

  AlarmClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickAlarm();
  }
}

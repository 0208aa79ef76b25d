/*
 * Calls MainActivity.onClickRecord for each tap the debouncing base class lets through; binding
 * and activity are set once in the constructor.
 */
package com.ralnotro.pocket.drinkwater.ui.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecordClickListener extends DebouncingOnClickListener {
  final MainActivity_ViewBinding binding;
  final MainActivity activity;

  RecordClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClickRecord();
  }
}

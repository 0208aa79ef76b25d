/*
 * Sends every tap the debouncing base class allows to MainActivity.onClickDrinkWater, ignoring the
 * view argument; binding and activity are fixed at construction.
 */
package com.ralnotro.pocket.drinkwater.ui.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DrinkWaterClickListener extends DebouncingOnClickListener {
  final MainActivity_ViewBinding binding;
  final MainActivity activity;

  DrinkWaterClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClickDrinkWater();
  }
}

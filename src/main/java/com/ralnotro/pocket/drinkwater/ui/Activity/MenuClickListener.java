/*
 * Hands each tap passed by the debouncing base class to MainActivity.onClickMenu; the tapped view
 * and the stored binding are not used.
 */
package com.ralnotro.pocket.drinkwater.ui.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MenuClickListener extends DebouncingOnClickListener {
  final MainActivity_ViewBinding binding;
  final MainActivity activity;

  MenuClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClickMenu();
  }
}

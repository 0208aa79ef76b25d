/*
 * Closes the stature picker dialog held on the fragment when its cancel button is tapped, leaving
 * the stored stature unchanged.
 */
package com.ralnotro.pocket.drinkwater.ui.fragment;

import android.view.View;

/**
 * Dismissing also clears pickerDialog through the dismiss listener.
 */
class StatureCancelListener implements View.OnClickListener {
  final StaturePickerClickListener statureListener;

  StatureCancelListener(StaturePickerClickListener statureListener) {
    this.statureListener = statureListener;
  }

  @Override
  public void onClick(View view) {
    statureListener.fragment.pickerDialog.dismiss();
  }
}

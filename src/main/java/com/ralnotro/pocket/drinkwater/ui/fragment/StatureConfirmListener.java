package com.ralnotro.pocket.drinkwater.ui.fragment;

import android.view.View;

import com.changtai.remind.drinkwater.R;
import com.ralnotro.pocket.drinkwater.utils.WaterPrefs;
import com.ralnotro.pocket.drinkwater.widget.WheelView;

/**
 * Wheel items are integer strings "0" to "299", so parsing cannot fail. "172" is stored as 172.0f.
 * The dismiss triggers the listener that clears pickerDialog.
 */
class StatureConfirmListener implements View.OnClickListener {
  final StaturePickerClickListener statureListener;

  final WheelView wheelView;

  StatureConfirmListener(StaturePickerClickListener statureListener, WheelView wheelView) {
    this.statureListener = statureListener;
    this.wheelView = wheelView;
  }

  @Override
  public void onClick(View view) {
    String selectedItem = wheelView.getSeletedItem();
    statureListener.fragment.mTvStature.setText(statureListener.fragment.getResources()
        .getString(R.string.stature_value, selectedItem));
    statureListener.fragment.pickerDialog.dismiss();
    WaterPrefs.setStature(Float.parseFloat(selectedItem));
  }
}

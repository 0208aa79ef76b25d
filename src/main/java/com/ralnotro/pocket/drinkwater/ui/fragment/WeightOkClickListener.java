/*
 * Confirms the weight picker. The selected wheel entry is shown in mTvWeight through the
 * weight_value string, the dialog is closed and its reference dropped, and the number is saved
 * with WaterPrefs.setWeight.
 */
package com.ralnotro.pocket.drinkwater.ui.fragment;

import android.view.View;

import com.changtai.remind.drinkwater.R;
import com.ralnotro.pocket.drinkwater.utils.WaterPrefs;
import com.ralnotro.pocket.drinkwater.widget.WheelView;

class WeightOkClickListener implements View.OnClickListener {

    private final WheelView wheelView;
    private final WeightPickerClickListener owner;

    WeightOkClickListener(WeightPickerClickListener owner, WheelView wheelView) {
        this.owner = owner;
        this.wheelView = wheelView;
    }

    @Override
    public void onClick(View v) {
        String seletedItem = wheelView.getSeletedItem();
        owner.fragment.mTvWeight.setText(owner.fragment.getResources().getString(R.string.weight_value, seletedItem));
        owner.fragment.pickerDialog.dismiss();
        owner.fragment.pickerDialog = null;
        // The wheel holds the strings 0 to 299, so parsing returns that same whole number, for
        // example 72 from "72".
        WaterPrefs.setWeight(Integer.parseInt(seletedItem));
    }
}

/*
 * Handles the weight picker's Cancel button by closing the dialog and clearing the fragment's
 * reference to it.
 */
package com.ralnotro.pocket.drinkwater.ui.fragment;

import android.view.View;

class WeightCancelClickListener implements View.OnClickListener {

    private final WeightPickerClickListener owner;

    WeightCancelClickListener(WeightPickerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.fragment.pickerDialog.dismiss();
        // Clearing the field matters because WeightPickerClickListener builds a dialog only while
        // pickerDialog is null.
        owner.fragment.pickerDialog = null;
    }
}

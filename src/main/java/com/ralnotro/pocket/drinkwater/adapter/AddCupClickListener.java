/*
 * Opens a new EditCupDialog on the owning ChooseCupAdapter's context when clicked. No setData call
 * follows, unlike the record-edit path, which fills the dialog.
 */
package com.ralnotro.pocket.drinkwater.adapter;

import android.view.View;

import com.ralnotro.pocket.drinkwater.dialog.EditCupDialog;

class AddCupClickListener implements View.OnClickListener {
    final ChooseCupAdapter adapter;

    AddCupClickListener(ChooseCupAdapter chooseCupAdapter) {
        this.adapter = chooseCupAdapter;
    }

    @Override
    public void onClick(View view) {
        new EditCupDialog(this.adapter.mContext).show();
    }
}

/*
 * Click handler for the add-alarm dialog's cancel button; it only dismisses the dialog, saving
 * nothing.
 */
package com.ralnotro.pocket.drinkwater.dialog;

import android.view.View;

class AddNewAlarmCancelListener implements View.OnClickListener {
    final AddNewAlarmDialog dialog;

    AddNewAlarmCancelListener(AddNewAlarmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

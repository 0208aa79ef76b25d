/*
 * Click handler for the edit-cup dialog's cancel button; it dismisses without saving anything.
 */
package com.ralnotro.pocket.drinkwater.dialog;

import android.view.View;

class EditCupCancelListener implements View.OnClickListener {
    final EditCupDialog dialog;

    EditCupCancelListener(EditCupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

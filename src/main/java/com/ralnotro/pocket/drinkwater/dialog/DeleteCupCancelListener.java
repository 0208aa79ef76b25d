/*
 * Click handler for the delete-cup dialog's cancel button; it dismisses without touching stored
 * cups.
 */
package com.ralnotro.pocket.drinkwater.dialog;

import android.view.View;

class DeleteCupCancelListener implements View.OnClickListener {
    final DeleteCupDialog dialog;

    DeleteCupCancelListener(DeleteCupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

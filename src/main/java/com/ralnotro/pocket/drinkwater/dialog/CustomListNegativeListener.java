/*
 * Click handler for the list dialog's negative button; it simply dismisses the CustomListDialog.
 */
package com.ralnotro.pocket.drinkwater.dialog;

import android.view.View;

class CustomListNegativeListener implements View.OnClickListener {
    final CustomListDialog dialog;

    CustomListNegativeListener(CustomListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

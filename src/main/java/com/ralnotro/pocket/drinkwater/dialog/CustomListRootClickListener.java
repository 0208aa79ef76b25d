/*
 * Click handler on the list dialog's root layout, so a tap anywhere on it dismisses the dialog.
 */
package com.ralnotro.pocket.drinkwater.dialog;

import android.view.View;

class CustomListRootClickListener implements View.OnClickListener {
    final CustomListDialog dialog;

    CustomListRootClickListener(CustomListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

/*
 * Left-button click handler for RalnotroDialog; it forwards the click to the builder's
 * leftListener, if one is set, passing the dialog and a which value of 0.
 */
package com.ralnotro.pocket.drinkwater.dialog;

import android.view.View;

class RalnotroButtonListener implements View.OnClickListener {

    final RalnotroDialog.Builder builder;

    final RalnotroDialog dialog;

    RalnotroButtonListener(RalnotroDialog.Builder builder, RalnotroDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (builder.leftListener != null) {
            builder.leftListener.onClick(dialog, 0);
        }
    }
}

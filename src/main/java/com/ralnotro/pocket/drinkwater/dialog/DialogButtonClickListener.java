/*
 * Forwards a click to the builder's right-side listener, passing the dialog and a which value of
 * 0; it never dismisses the dialog itself.
 */
package com.ralnotro.pocket.drinkwater.dialog;

import android.view.View;

class DialogButtonClickListener implements View.OnClickListener {
  final RalnotroDialog.Builder builder;
  final RalnotroDialog dialog;

  DialogButtonClickListener(RalnotroDialog.Builder builder, RalnotroDialog dialog) {
    this.builder = builder;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    // With no right listener set, the click does nothing.
    if (builder.rightListener != null) {
      builder.rightListener.onClick(dialog, 0);
    }
  }
}

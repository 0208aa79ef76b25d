/*
 * Dismisses the dialog on click and only then calls the builder's optional dismiss listener, so
 * that callback always runs after dismiss() was requested.
 */
package com.ralnotro.pocket.drinkwater.dialog;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
  final RalnotroDialog.Builder builder;
  final RalnotroDialog dialog;

  DialogDismissClickListener(RalnotroDialog.Builder builder, RalnotroDialog dialog) {
    this.builder = builder;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    if (builder.onDismissListener != null) {
      builder.onDismissListener.onDismiss();
    }
  }
}

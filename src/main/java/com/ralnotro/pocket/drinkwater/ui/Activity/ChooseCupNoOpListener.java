/*
 * Does nothing on click; attaching it still marks the view as clickable, so taps stop at that view
 * instead of passing through to views behind it.
 */
package com.ralnotro.pocket.drinkwater.ui.Activity;

import android.view.View;

class ChooseCupNoOpListener implements View.OnClickListener {
  final ChooseCupActivity activity;

  ChooseCupNoOpListener(ChooseCupActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
  }
}

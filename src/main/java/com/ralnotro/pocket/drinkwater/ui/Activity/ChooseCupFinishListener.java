/*
 * Closes ChooseCupActivity with finish() when the attached view is clicked.
 */
package com.ralnotro.pocket.drinkwater.ui.Activity;

import android.view.View;

class ChooseCupFinishListener implements View.OnClickListener {
  final ChooseCupActivity activity;

  ChooseCupFinishListener(ChooseCupActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}

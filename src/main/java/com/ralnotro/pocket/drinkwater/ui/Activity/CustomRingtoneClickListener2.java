package com.ralnotro.pocket.drinkwater.ui.Activity;

import android.view.View;

/**
 * Saves the ringtone choice and leaves the screen.
 */
class CustomRingtoneClickListener2 implements View.OnClickListener {
  final CustomRingtoneListActivity activity;

  CustomRingtoneClickListener2(CustomRingtoneListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.handleBackPressed();
  }
}

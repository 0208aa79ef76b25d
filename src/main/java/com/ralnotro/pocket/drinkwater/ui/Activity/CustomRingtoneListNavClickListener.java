/*
 * Forwards any click on its view to CustomRingtoneListActivity.handleBackPressed, and holds the
 * activity for as long as the view holds the listener.
 */
package com.ralnotro.pocket.drinkwater.ui.Activity;

import android.view.View;

/**
 * Saves the ringtone choice and leaves the screen.
 */
class CustomRingtoneListNavClickListener implements View.OnClickListener {
  final CustomRingtoneListActivity activity;

  CustomRingtoneListNavClickListener(CustomRingtoneListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.handleBackPressed();
  }
}

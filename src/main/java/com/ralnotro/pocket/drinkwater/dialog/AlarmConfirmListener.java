/*
 * Handles a click on the confirm control of the recommended-alarm dialog by posting event code 22,
 * then dismissing the dialog.
 */
package com.ralnotro.pocket.drinkwater.dialog;

import android.view.View;

import com.ralnotro.pocket.drinkwater.event.EventPoster;

class AlarmConfirmListener implements View.OnClickListener {
  final UseRecommendAlarmDialog dialog;

  AlarmConfirmListener(UseRecommendAlarmDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    EventPoster.postCode(22);
    dialog.dismiss();
  }
}

/*
 * Closes the recommended-alarm dialog on click, without posting any event as the confirm listener
 * does.
 */
package com.ralnotro.pocket.drinkwater.dialog;

import android.view.View;

class AlarmDialogDismissListener implements View.OnClickListener {
  final UseRecommendAlarmDialog dialog;

  AlarmDialogDismissListener(UseRecommendAlarmDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
}

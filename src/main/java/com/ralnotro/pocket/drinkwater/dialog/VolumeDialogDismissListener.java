/*
 * Closes the water-volume assessment dialog on click without checking or storing any input.
 */
package com.ralnotro.pocket.drinkwater.dialog;

import android.view.View;

class VolumeDialogDismissListener implements View.OnClickListener {
  final WaterVolumeAssessmentDialog dialog;

  VolumeDialogDismissListener(WaterVolumeAssessmentDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
}

package com.ralnotro.pocket.drinkwater.ui.Activity;

import com.ralnotro.pocket.drinkwater.utils.WaterPrefs;

/**
 * totalIntake is fixed at construction and compared with the stored target only when run.
 */
class IntakeCheckRunnable implements Runnable {
  final MainActivity activity;
  final int totalIntake;

  IntakeCheckRunnable(MainActivity activity, int totalIntake) {
    this.activity = activity;
    this.totalIntake = totalIntake;
  }

  @Override public void run() {

    // If the captured total is lower than the current target, or targetReached is already set, the
    // succeed dialog is flagged pending and shown.
    if (totalIntake < WaterPrefs.getDailyWaterIntake() || activity.targetReached) {
      activity.succeedDialogPending = true;
      activity.showSucceedDialog();
    } else {
      activity.showCompletedDialog();
    }
  }
}

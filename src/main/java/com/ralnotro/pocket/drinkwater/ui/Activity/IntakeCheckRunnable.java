package com.ralnotro.pocket.drinkwater.ui.Activity;

import com.ralnotro.pocket.drinkwater.utils.WaterPrefs;

/**
 * targetIntake is fixed at construction and compared with the stored target only when run.
 */
class IntakeCheckRunnable implements Runnable {
  final MainActivity activity;
  final int targetIntake;

  IntakeCheckRunnable(MainActivity activity, int targetIntake) {
    this.activity = activity;
    this.targetIntake = targetIntake;
  }

  @Override public void run() {

    // If the captured target is lower than the current one, or targetReached is already set, the
    // succeed dialog is flagged pending and shown.
    if (targetIntake < WaterPrefs.getDailyWaterIntake() || activity.targetReached) {
      activity.succeedDialogPending = true;
      activity.showSucceedDialog();
    } else {
      activity.showCompletedDialog();
    }
  }
}

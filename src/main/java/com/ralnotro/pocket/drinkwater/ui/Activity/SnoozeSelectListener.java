/*
 * Applies a snooze length chosen in the list dialog to AlarmDetailActivity's alarm, shows it in
 * the snooze text view, and closes the dialog.
 */
package com.ralnotro.pocket.drinkwater.ui.Activity;

import com.changtai.remind.drinkwater.R;
import com.ralnotro.pocket.drinkwater.adapter.SnoozeListRvAdapter;
import com.ralnotro.pocket.drinkwater.dialog.CustomListDialog;

class SnoozeSelectListener implements SnoozeListRvAdapter.OnSnoozeSelectListener {
  final AlarmDetailActivity activity;

  final CustomListDialog dialog;

  SnoozeSelectListener(AlarmDetailActivity activity, CustomListDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onSnoozeSelected(int minute) {
    // Sets the snooze on the current alarm object in place, whereas the enabled switch swaps in a
    // rebuilt record.
    activity.alarm.setSnooze(minute);
    // The minutes fill the abbreviated format as a string; for example, 10 is passed as "10".
    activity.mTvAlarmSnooze.setText(activity.getResources().getString(R.string
        .alarm_detail_snooze_value_text_abbr, String.valueOf(minute)));
    dialog.dismiss();
  }
}

/*
 * Connects AlarmClockActivity's list and switch fields, and the click on its switch row, to views
 * found by id in source, the inflated layout.
 */
package com.ralnotro.pocket.drinkwater.ui.Activity;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.changtai.remind.drinkwater.R;

/**
 * Binds the alarm list and the "all reminders" switch, and wires the switch row to a debounced
 * clickAllControl. unbind() clears them once and throws on a second call.
 */
public class AlarmClockActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); that null is what makes a second call throw.
   */
  private AlarmClockActivity target;

  private View viewRlAllControl;

  public AlarmClockActivity_ViewBinding(final AlarmClockActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field in its message, if the id is missing or the
    // view has another type.
    target.mRvAlarmList = Utils.findRequiredViewAsType(source, R.id.rv_alarm_list, "field 'mRvAlarmList'", RecyclerView.class);
    target.mSwitchAllControl = Utils.findRequiredViewAsType(source, R.id.switch_all_control, "field 'mSwitchAllControl'", SwitchCompat.class);
    // The row has no field. Its view is kept only so unbind() can remove the listener.
    view = Utils.findRequiredView(source, R.id.rl_all_control, "method 'clickAllControl'");
    viewRlAllControl = view;
    view.setOnClickListener(new AlarmClockControlClickListener(this, target));
  }

  @Override
  public void unbind() {
    AlarmClockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvAlarmList = null;
    target.mSwitchAllControl = null;

    // Removing the listener drops the row's reference to the activity, so a view that outlives it
    // does not keep it alive.
    viewRlAllControl.setOnClickListener(null);
    viewRlAllControl = null;
  }
}

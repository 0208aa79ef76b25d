/*
 * Attaches AlarmDetailActivity's five view fields and five click handlers to views found by id in
 * source, the inflated layout. Each lookup throws IllegalStateException if its id is missing or,
 * for fields, if the view has another type, so a broken layout fails as soon as the binding is
 * built. The text passed with each lookup names the field or handler and is used in that error
 * message. Each listener is given both this binding and the activity.
 */
package com.ralnotro.pocket.drinkwater.ui.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.changtai.remind.drinkwater.R;

/**
 * Binds the alarm detail views and five debounced click targets: save, cancel, delete, snooze and
 * ringtone. unbind() clears fields and listeners once and throws on a second call.
 */
public class AlarmDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind(); null marks the bindings as cleared.
   */
  private AlarmDetailActivity target;

  private View viewTvSave;

  private View viewTvCancel;

  private View viewTvDelete;

  private View viewRlAlarmSnooze;

  private View viewRlAlarmRingtone;

  /**
   * All lookups run against source, so it must be a root that contains every one of these ids.
   */
  public AlarmDetailActivity_ViewBinding(final AlarmDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvAlarmTime = Utils.findRequiredViewAsType(source, R.id.tv_alarm_time, "field 'mTvAlarmTime'", TextView.class);
    target.mSwitchAlarm = Utils.findRequiredViewAsType(source, R.id.switch_alarm, "field 'mSwitchAlarm'", SwitchCompat.class);
    target.mRvRecurringDays = Utils.findRequiredViewAsType(source, R.id.rv_recurring_days, "field 'mRvRecurringDays'", RecyclerView.class);
    target.mTvAlarmSnooze = Utils.findRequiredViewAsType(source, R.id.tv_alarm_snooze, "field 'mTvAlarmSnooze'", TextView.class);
    target.mTvRingtoneName = Utils.findRequiredViewAsType(source, R.id.tv_ringtone_name, "field 'mTvRingtoneName'", TextView.class);
    // The click targets have no fields. Their views are kept only so unbind() can remove the
    // listeners.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'saveAlarm'");
    viewTvSave = view;
    view.setOnClickListener(new AlarmDetailSaveClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancelAlarm'");
    viewTvCancel = view;
    view.setOnClickListener(new AlarmDetailCancelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'clickDelete'");
    viewTvDelete = view;
    view.setOnClickListener(new AlarmDetailDeleteClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_alarm_snooze, "method 'clickSnooze'");
    viewRlAlarmSnooze = view;
    view.setOnClickListener(new AlarmDetailSnoozeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_alarm_ringtone, "method 'clickRingtone'");
    viewRlAlarmRingtone = view;
    view.setOnClickListener(new AlarmDetailRingtoneClickListener(this, target));
  }

  @Override
  public void unbind() {
    AlarmDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call throws instead of failing on the views already set to null
    // below.
    this.target = null;

    // The activity must not touch these fields after unbind(); they are null from here on.
    target.mTvAlarmTime = null;
    target.mSwitchAlarm = null;
    target.mRvRecurringDays = null;
    target.mTvAlarmSnooze = null;
    target.mTvRingtoneName = null;

    // Dropping each listener removes its reference to the activity, so views kept elsewhere do not
    // hold it.
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewRlAlarmSnooze.setOnClickListener(null);
    viewRlAlarmSnooze = null;
    viewRlAlarmRingtone.setOnClickListener(null);
    viewRlAlarmRingtone = null;
  }
}

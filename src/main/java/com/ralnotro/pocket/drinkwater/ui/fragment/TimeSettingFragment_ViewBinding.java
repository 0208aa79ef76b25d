/*
 * Assigns the five views of the time-settings layout from the source view to TimeSettingFragment's
 * fields, and nulls them again on unbind. Each required lookup throws if its id is absent or the
 * view has a different type, so the layout and the field types must stay in step.
 */
package com.ralnotro.pocket.drinkwater.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.changtai.remind.drinkwater.R;

public class TimeSettingFragment_ViewBinding implements Unbinder {
  private TimeSettingFragment target;

  public TimeSettingFragment_ViewBinding(TimeSettingFragment target, View source) {
    this.target = target;

    target.mEtv = Utils.findRequiredViewAsType(source, R.id.tv_bg_up, "field 'mEtv'", TextView.class);
    target.mStv = Utils.findRequiredViewAsType(source, R.id.tv_bg_down, "field 'mStv'", TextView.class);
    target.mEtn = Utils.findRequiredViewAsType(source, R.id.btn_early_morning, "field 'mEtn'", Button.class);
    target.mStn = Utils.findRequiredViewAsType(source, R.id.btn_sleep_time, "field 'mStn'", Button.class);
    target.mComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'mComplete'", Button.class);
  }

  @Override
  public void unbind() {
    TimeSettingFragment target = this.target;
    // The target reference is cleared before the fields; a repeat unbind throws because target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtv = null;
    target.mStv = null;
    target.mEtn = null;
    target.mStn = null;
    target.mComplete = null;
  }
}

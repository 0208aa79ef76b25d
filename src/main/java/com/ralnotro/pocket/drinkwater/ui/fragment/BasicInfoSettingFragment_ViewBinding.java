/*
 * Looks up the seven views of the basic-info layout in the source view and assigns them to
 * BasicInfoSettingFragment's fields; unbind later nulls the same fields. Each lookup throws if its
 * id is absent or the view has a different type, so layout ids and field types must stay in step.
 */
package com.ralnotro.pocket.drinkwater.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.changtai.remind.drinkwater.R;

public class BasicInfoSettingFragment_ViewBinding implements Unbinder {
  private BasicInfoSettingFragment target;

  public BasicInfoSettingFragment_ViewBinding(BasicInfoSettingFragment target, View source) {
    this.target = target;

    target.mMale = Utils.findRequiredViewAsType(source, R.id.btn_male, "field 'mMale'", Button.class);
    target.mFemale = Utils.findRequiredViewAsType(source, R.id.btn_female, "field 'mFemale'", Button.class);
    target.mStature = Utils.findRequiredViewAsType(source, R.id.btn_stature, "field 'mStature'", Button.class);
    target.mWeight = Utils.findRequiredViewAsType(source, R.id.btn_weight, "field 'mWeight'", Button.class);
    target.mTvStature = Utils.findRequiredViewAsType(source, R.id.tv_bg_middle, "field 'mTvStature'", TextView.class);
    // mTvWeight uses tv_bg_down, the same id that TimeSettingFragment's binding uses for mStv in
    // its own layout.
    target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_bg_down, "field 'mTvWeight'", TextView.class);
    target.mNext = Utils.findRequiredViewAsType(source, R.id.next, "field 'mNext'", Button.class);
  }

  @Override
  public void unbind() {
    BasicInfoSettingFragment target = this.target;
    // A repeat unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMale = null;
    target.mFemale = null;
    target.mStature = null;
    target.mWeight = null;
    target.mTvStature = null;
    target.mTvWeight = null;
    target.mNext = null;
  }
}

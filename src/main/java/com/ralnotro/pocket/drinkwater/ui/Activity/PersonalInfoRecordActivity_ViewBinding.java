/*
 * Binds PersonalInfoRecordActivity.viewPager to the ViewPager with id viewPager inside source,
 * throwing IllegalStateException if that view is missing, and nulls the field on unbind.
 */
package com.ralnotro.pocket.drinkwater.ui.Activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.changtai.remind.drinkwater.R;

public class PersonalInfoRecordActivity_ViewBinding implements Unbinder {
  private PersonalInfoRecordActivity target;

  public PersonalInfoRecordActivity_ViewBinding(PersonalInfoRecordActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PersonalInfoRecordActivity target = this.target;
    // A repeated unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}

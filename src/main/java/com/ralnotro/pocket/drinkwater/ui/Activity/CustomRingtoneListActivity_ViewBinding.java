/*
 * Binds CustomRingtoneListActivity's list field to the rv_custom_ringtone_list view;
 * Utils.findRequiredViewAsType throws if that view is absent or is not a RecyclerView.
 */
package com.ralnotro.pocket.drinkwater.ui.Activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.changtai.remind.drinkwater.R;

public class CustomRingtoneListActivity_ViewBinding implements Unbinder {
  private CustomRingtoneListActivity target;

  public CustomRingtoneListActivity_ViewBinding(CustomRingtoneListActivity target, View source) {
    this.target = target;

    target.mRvCustomRingtoneList = Utils.findRequiredViewAsType(source, R.id.rv_custom_ringtone_list, "field 'mRvCustomRingtoneList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CustomRingtoneListActivity target = this.target;
    // A second unbind throws here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCustomRingtoneList = null;
  }
}

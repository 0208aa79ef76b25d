/*
 * Connects RingtoneListActivity's ringtone list, the parts of the custom row and two click targets
 * to the layout under source, and undoes this on unbind. The custom row root is both a field and a
 * click target, sending taps to clickCustomSoundItem. The add-custom view is bound only for clicks
 * and routes to clickCustomRingtone. Each lookup throws IllegalStateException when its id is
 * missing.
 */
package com.ralnotro.pocket.drinkwater.ui.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.changtai.remind.drinkwater.R;

public class RingtoneListActivity_ViewBinding implements Unbinder {
  private RingtoneListActivity target;

  /**
   * Both clickable views are held here so unbind can remove their listeners; the add-custom view
   * has no activity field at all.
   */
  private View viewRlItemRoot;

  private View viewLlAddCustomRingtone;

  public RingtoneListActivity_ViewBinding(final RingtoneListActivity target, View source) {
    this.target = target;

    View view;
    target.mRvRingtoneList = Utils.findRequiredViewAsType(source, R.id.rv_system_ringtone_list, "field 'mRvRingtoneList'", RecyclerView.class);
    // Fetched once without a type, so the same view serves both the field cast and the listener.
    view = Utils.findRequiredView(source, R.id.rl_item_root, "field 'mRlCustomItemRoot' and method 'clickCustomSoundItem'");
    target.mRlCustomItemRoot = Utils.castView(view, R.id.rl_item_root, "field 'mRlCustomItemRoot'", RelativeLayout.class);
    viewRlItemRoot = view;
    view.setOnClickListener(new CustomSoundItemClickListener(this, target));
    target.mIvCustomRingtone = Utils.findRequiredViewAsType(source, R.id.iv_ringtone, "field 'mIvCustomRingtone'", ImageView.class);
    target.mTvRingtoneName = Utils.findRequiredViewAsType(source, R.id.tv_ringtone_name, "field 'mTvRingtoneName'", TextView.class);
    target.mIvChecked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'mIvChecked'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_custom_ringtone, "method 'clickCustomRingtone'");
    viewLlAddCustomRingtone = view;
    view.setOnClickListener(new CustomRingtoneClickListener(this, target));
  }

  @Override
  public void unbind() {
    RingtoneListActivity target = this.target;
    // A second call throws here, before it can touch the view fields nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRingtoneList = null;
    target.mRlCustomItemRoot = null;
    target.mIvCustomRingtone = null;
    target.mTvRingtoneName = null;
    target.mIvChecked = null;

    // These listeners hold the activity, so detaching them and dropping the view references ends
    // the views' link to it.
    viewRlItemRoot.setOnClickListener(null);
    viewRlItemRoot = null;
    viewLlAddCustomRingtone.setOnClickListener(null);
    viewLlAddCustomRingtone = null;
  }
}

/*
 * Click listener for the custom sound row, R.id.rl_item_root. Once the Butter Knife base class has
 * filtered rapid repeat clicks, doClick hands the view to
 * RingtoneListActivity.clickCustomSoundItem.
 */
package com.ralnotro.pocket.drinkwater.ui.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomSoundItemClickListener extends DebouncingOnClickListener {
    final RingtoneListActivity_ViewBinding binding;
    final RingtoneListActivity activity;

    CustomSoundItemClickListener(RingtoneListActivity_ViewBinding binding, RingtoneListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.clickCustomSoundItem(v);
    }
}

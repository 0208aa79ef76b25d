/*
 * Click listener for the view bound to R.id.ll_add_custom_ringtone. The Butter Knife base class
 * filters rapid repeat clicks, then doClick passes the view to
 * RingtoneListActivity.clickCustomRingtone.
 */
package com.ralnotro.pocket.drinkwater.ui.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomRingtoneClickListener extends DebouncingOnClickListener {
    final RingtoneListActivity_ViewBinding binding;
    final RingtoneListActivity activity;

    CustomRingtoneClickListener(RingtoneListActivity_ViewBinding binding, RingtoneListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.clickCustomRingtone(v);
    }
}

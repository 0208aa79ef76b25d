/*
 * On each click, passes the fragment's host activity to MainActivity.start.
 */
package com.ralnotro.pocket.drinkwater.ui.fragment;

import android.view.View;

import com.ralnotro.pocket.drinkwater.ui.Activity.MainActivity;

class MainReturnClickListener implements View.OnClickListener {

    final TimeSettingFragment fragment;

    MainReturnClickListener(TimeSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        MainActivity.start(fragment.getActivity());
    }

}

/*
 * On click, asks the host PersonalInfoRecordActivity to show a newly created TimeSettingFragment
 * as its second page.
 */
package com.ralnotro.pocket.drinkwater.ui.fragment;

import android.view.View;

import com.ralnotro.pocket.drinkwater.ui.Activity.PersonalInfoRecordActivity;

class TimeSettingClickListener implements View.OnClickListener {
    final BasicInfoSettingFragment fragment;

    TimeSettingClickListener(BasicInfoSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The cast throws ClassCastException if the fragment is hosted by any other activity type.
        PersonalInfoRecordActivity activity = (PersonalInfoRecordActivity) fragment.getActivity();
        activity.showSecondPage(new TimeSettingFragment());
    }
}

package com.ralnotro.pocket.drinkwater.ui.Activity;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the pager in step with page events. Only onPageSelected reacts; the other callbacks do nothing.
 */
class PersonalInfoPageChangeListener implements ViewPager.OnPageChangeListener {
    final PersonalInfoRecordActivity activity;

    PersonalInfoPageChangeListener(PersonalInfoRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageSelected(int i) {
        // Sets the pager's current item to the index passed in.
        activity.viewPager.setCurrentItem(i);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }
}

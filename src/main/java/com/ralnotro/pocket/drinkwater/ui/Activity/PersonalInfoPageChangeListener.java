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
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // Sets the pager's current item to the index passed in.
        activity.viewPager.setCurrentItem(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}

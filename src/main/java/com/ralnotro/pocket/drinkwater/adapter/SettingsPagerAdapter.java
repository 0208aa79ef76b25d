/*
 * Pager adapter for a two-page settings screen. The constructor builds a basic-info fragment and a
 * time-setting fragment once, getCount and getItem serve them from that list, and setPrimaryItem
 * remembers the page currently shown.
 */
package com.ralnotro.pocket.drinkwater.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralnotro.pocket.drinkwater.ui.fragment.BasicInfoSettingFragment;
import com.ralnotro.pocket.drinkwater.ui.fragment.TimeSettingFragment;

import java.util.ArrayList;
import java.util.List;

public class SettingsPagerAdapter extends FragmentPagerAdapter {
    private Fragment currentFragment;
    private List<Fragment> fragments;

    public SettingsPagerAdapter(FragmentManager fm) {
        super(fm);
        // List order sets page order: position 0 is basic info, position 1 is time settings.
        this.fragments = new ArrayList<>();
        this.fragments.add(BasicInfoSettingFragment.newInstance());
        this.fragments.add(TimeSettingFragment.newInstance());
    }

    /**
     * 设置个数
     */
    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt instance rather than creating one; a position outside 0 to 1 throws
        // IndexOutOfBoundsException.
        return this.fragments.get(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // currentFragment is updated on each primary-item change, before the superclass handles
        // it.
        this.currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }
}

/*
 * Marks female as the chosen gender. It gives both buttons their _switch backgrounds, sets the
 * female text to white and the male text to #332BA6, and stores 1; MaleSelectListener reverses
 * this with the plain backgrounds.
 */
package com.ralnotro.pocket.drinkwater.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.changtai.remind.drinkwater.R;
import com.ralnotro.pocket.drinkwater.utils.WaterPrefs;

class FemaleSelectListener implements View.OnClickListener {
  final BasicInfoSettingFragment fragment;

  FemaleSelectListener(BasicInfoSettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    Drawable male =
        ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.corner_view_male_switch, null);
    Drawable female =
        ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.corner_view_female_switch, null);
    fragment.mFemale.setBackground(female);
    fragment.mFemale.setTextColor(Color.parseColor("#FFFFFF"));
    fragment.mMale.setBackground(male);
    fragment.mMale.setTextColor(Color.parseColor("#332BA6"));
    // Gender 1 is written only here; 0 comes from MaleSelectListener and from the fragment's
    // setup.
    WaterPrefs.setGender(1);
  }
}

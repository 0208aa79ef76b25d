/*
 * Marks male as the chosen gender. It gives both buttons their plain backgrounds, sets the male
 * text to white and the female text to #332BA6, and stores 0; FemaleSelectListener reverses this
 * with the _switch backgrounds.
 */
package com.ralnotro.pocket.drinkwater.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.changtai.remind.drinkwater.R;
import com.ralnotro.pocket.drinkwater.utils.WaterPrefs;

class MaleSelectListener implements View.OnClickListener {
  final BasicInfoSettingFragment fragment;

  MaleSelectListener(BasicInfoSettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    Drawable male =
        ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.corner_view_male, null);
    Drawable female =
        ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.corner_view_female, null);
    fragment.mMale.setBackground(male);
    fragment.mMale.setTextColor(Color.parseColor("#FFFFFF"));
    fragment.mFemale.setBackground(female);
    fragment.mFemale.setTextColor(Color.parseColor("#332BA6"));
    // Writes the same 0 that the fragment stores during setup, so the preference stays 0 until the
    // female button is tapped.
    WaterPrefs.setGender(0);
  }
}

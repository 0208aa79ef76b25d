package com.ralnotro.pocket.drinkwater.ui.Activity;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.changtai.remind.drinkwater.R;
import com.ralnotro.pocket.drinkwater.utils.WaterPrefs;

/**
 * Only onDrawerOpened does any work; it rereads the target intake from preferences each time, so changes made
 * elsewhere appear. The other callbacks are empty.
 */
class MainDrawerListener implements DrawerLayout.DrawerListener {
  final MainActivity activity;

  MainDrawerListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void onDrawerSlide(View drawerView, float slideOffset) {

  }

  // refresh the daily intake shown in the menu header
  @Override public void onDrawerOpened(View drawerView) {
    activity.menuHeaderHolder.mEtDailyWaterIntake.setText(
        activity.getResources().getString(R.string.main_water_intake, WaterPrefs.getDailyWaterIntake()));
  }

  @Override public void onDrawerClosed(View drawerView) {

  }

  @Override public void onDrawerStateChanged(int newState) {

  }
}

/*
 * Saves the state of the 24-hour switch, then announces the change and records an analytics event.
 */
package com.ralnotro.pocket.drinkwater.ui.Activity;

import android.widget.CompoundButton;

import com.ralnotro.pocket.drinkwater.event.EventPoster;
import com.ralnotro.pocket.drinkwater.utils.WaterPrefs;
import com.umeng.analytics.MobclickAgent;

class Use24HourListener implements CompoundButton.OnCheckedChangeListener {
  final MainActivity activity;

  Use24HourListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // The preference is written before the event is posted, so anything that reacts to the event
    // reads the new value.
    WaterPrefs.setUse24Hour(isChecked);
    // announce the changed time format
    EventPoster.postCode(25);
    MobclickAgent.onEvent(activity.activity, "use_24hour_format");
  }
}

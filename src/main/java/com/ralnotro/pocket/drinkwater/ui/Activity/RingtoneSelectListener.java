/*
 * Handles a ringtone pick in CustomRingtoneListActivity. It marks the selection as changed, stores
 * the pick, releases any preview player that is running, and starts a new preview when the pick
 * carries a URI tag.
 */
package com.ralnotro.pocket.drinkwater.ui.Activity;

import android.net.Uri;

import com.ralnotro.pocket.drinkwater.adapter.RingtoneListRvAdapter;
import com.ralnotro.pocket.drinkwater.alarm.ringtone.playback.AlarmRingtonePlayer;
import com.ralnotro.pocket.drinkwater.model.NamedTag;

class RingtoneSelectListener implements RingtoneListRvAdapter.OnRingtoneSelectListener {
  final CustomRingtoneListActivity activity;

  RingtoneSelectListener(CustomRingtoneListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRingtoneSelected(NamedTag ringtone) {
    activity.hasChanged = true;
    activity.selectedRingtone = ringtone;
    // Releasing first keeps at most one preview playing; a pick with a null tag still stops the
    // old preview but starts no new one.
    if (activity.ringtonePlayer != null) {
      activity.releasePlayer();
    }
    if (ringtone.getTag() != null) {
      activity.ringtonePlayer = new AlarmRingtonePlayer(activity, Uri.parse(ringtone.getTag()));
      activity.ringtonePlayer.play();
    }
  }
}

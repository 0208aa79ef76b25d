/*
 * Reacts to a row chosen in the ringtone list. It makes the row RingtoneListActivity's selection,
 * unchecks the custom row, stops any running preview and starts a new AlarmRingtonePlayer for the
 * row's URI tag.
 */
package com.ralnotro.pocket.drinkwater.ui.Activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.ralnotro.pocket.drinkwater.adapter.RingtoneListRvAdapter;
import com.ralnotro.pocket.drinkwater.alarm.ringtone.playback.AlarmRingtonePlayer;
import com.ralnotro.pocket.drinkwater.model.NamedTag;

class RingtoneItemSelectListener implements RingtoneListRvAdapter.OnRingtoneSelectListener {
    final RingtoneListActivity activity;

    RingtoneItemSelectListener(RingtoneListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRingtoneSelected(NamedTag ringtone) {
        activity.selectedRingtone = ringtone;
        activity.mRlCustomItemRoot.setSelected(false);
        activity.mIvChecked.setVisibility(View.GONE);
        // Stopping the old player first means at most one preview plays at a time.
        if (activity.ringtonePlayer != null) {
            activity.stopPlayback();
        }
        // TextUtils.isEmpty covers both null and "". A row whose tag is null or empty therefore
        // leaves nothing playing after the stop above.
        if (!TextUtils.isEmpty(ringtone.getTag())) {
            activity.ringtonePlayer =
                    new AlarmRingtonePlayer(activity, Uri.parse(ringtone.getTag()));
            activity.ringtonePlayer.play();
        }
    }
}

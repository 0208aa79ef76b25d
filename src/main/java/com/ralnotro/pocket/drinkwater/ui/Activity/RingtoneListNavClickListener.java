/*
 * Listener returned by getLeftClickListener. A click finishes RingtoneListActivity through
 * returnSelectedRingtone, which hands back the current selection with RESULT_OK.
 */
package com.ralnotro.pocket.drinkwater.ui.Activity;

import android.view.View;

class RingtoneListNavClickListener implements View.OnClickListener {
    final RingtoneListActivity activity;

    RingtoneListNavClickListener(RingtoneListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.returnSelectedRingtone();
    }
}

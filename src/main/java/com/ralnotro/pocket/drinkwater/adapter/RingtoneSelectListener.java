/*
 * On a tap on a ringtone row, notifies the adapter's listener if one is set, records the ringtone
 * as selectedRingtone and rebinds the whole list.
 */
package com.ralnotro.pocket.drinkwater.adapter;

import android.view.View;

import com.ralnotro.pocket.drinkwater.model.NamedTag;

class RingtoneSelectListener implements View.OnClickListener {
    final RingtoneListRvAdapter adapter;
    final NamedTag ringtone;

    RingtoneSelectListener(RingtoneListRvAdapter ringtoneListRvAdapter, NamedTag ringtoneBean) {
        this.adapter = ringtoneListRvAdapter;
        this.ringtone = ringtoneBean;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            // The listener runs before selectedRingtone changes, so during the callback the
            // adapter still holds the previous selection.
            this.adapter.listener.onRingtoneSelected(this.ringtone);
        }
        this.adapter.selectedRingtone = this.ringtone;
        // Rebinding every row lets both the old and the new selection be redrawn.
        this.adapter.notifyDataSetChanged();
    }
}

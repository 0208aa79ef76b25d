/*
 * Stores the tapped snooze value in the adapter's selectedSnooze, then passes the value to the
 * adapter's listener when one is set.
 */
package com.ralnotro.pocket.drinkwater.adapter;

import android.view.View;

class SnoozeSelectListener implements View.OnClickListener {
    final SnoozeListRvAdapter adapter;
    final int snoozeValue;

    SnoozeSelectListener(SnoozeListRvAdapter snoozeListRvAdapter, int snoozeValue) {
        this.adapter = snoozeListRvAdapter;
        this.snoozeValue = snoozeValue;
    }

    @Override
    public void onClick(View view) {
        // Unlike ringtone selection, no data change is signalled here, so this click does not
        // rebind the rows.
        this.adapter.selectedSnooze = this.snoozeValue;
        if (this.adapter.listener != null) {
            this.adapter.listener.onSnoozeSelected(this.snoozeValue);
        }
    }
}

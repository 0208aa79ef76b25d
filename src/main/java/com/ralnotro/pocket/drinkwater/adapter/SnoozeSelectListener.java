package com.ralnotro.pocket.drinkwater.adapter;

import android.view.View;

class SnoozeSelectListener implements View.OnClickListener {
    final SnoozeListRvAdapter adapter;
    final int position;

    SnoozeSelectListener(SnoozeListRvAdapter snoozeListRvAdapter, int i) {
        this.adapter = snoozeListRvAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // Stored before the listener is notified. Nothing here rebinds the rows, unlike the
        // ringtone listener.
        this.adapter.selectedSnooze = this.position;
        if (this.adapter.listener != null) {
            this.adapter.listener.onSnoozeSelected(this.position);
        }
    }
}

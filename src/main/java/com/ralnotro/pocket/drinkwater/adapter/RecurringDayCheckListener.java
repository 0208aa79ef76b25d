/*
 * Mirrors each day checkbox into the adapter's checkedDays array, indexed by the holder's layout
 * position.
 */
package com.ralnotro.pocket.drinkwater.adapter;

import android.widget.CompoundButton;

class RecurringDayCheckListener implements CompoundButton.OnCheckedChangeListener {
    final RecurringDaysRvAdapter adapter;
    final RecurringDaysRvAdapter.RecurringDaysViewHolder holder;

    RecurringDayCheckListener(RecurringDaysRvAdapter recurringDaysRvAdapter, RecurringDaysRvAdapter.RecurringDaysViewHolder recurringDaysViewHolder) {
        this.adapter = recurringDaysRvAdapter;
        this.holder = recurringDaysViewHolder;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The index is read when the change happens, so a holder rebound to another row writes
        // that row's slot. A position outside checkedDays, such as -1 for an unplaced holder,
        // throws.
        this.adapter.checkedDays[this.holder.getLayoutPosition()] = isChecked;
    }
}

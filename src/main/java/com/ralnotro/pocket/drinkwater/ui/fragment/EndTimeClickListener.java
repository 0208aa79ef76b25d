/*
 * Opens a 12-hour time picker that starts at the current time and passes the result to
 * EndTimeSetListener. Before the dialog opens, it replaces the fragment's shared calendar field
 * with a fresh instance, which the set-listener later reuses.
 */
package com.ralnotro.pocket.drinkwater.ui.fragment;

import android.app.TimePickerDialog;
import android.view.View;

import com.changtai.remind.drinkwater.R;

import java.util.Calendar;

class EndTimeClickListener implements View.OnClickListener {
    final TimeSettingFragment fragment;

    EndTimeClickListener(TimeSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // A new Calendar is assigned before the dialog opens because EndTimeSetListener writes
        // into this same field and needs it to be non-null.
        fragment.calendar = Calendar.getInstance();
        fragment.calendar.setTimeInMillis(System.currentTimeMillis());
        int hour = fragment.calendar.get(Calendar.HOUR_OF_DAY);
        int minute = fragment.calendar.get(Calendar.MINUTE);
        // The final false turns off the 24-hour view, and the dialog starts at the current time
        // rather than at any saved end time.
        new TimePickerDialog(fragment.getActivity(),
                R.style.FreshThemeTimePickerDialogTheme,
                new EndTimeSetListener(this),
                hour,
                minute,
                false).
                show();
    }
}

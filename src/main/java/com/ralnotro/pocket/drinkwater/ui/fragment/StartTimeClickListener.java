/*
 * Opens a 12-hour time picker that starts at the current time and hands the result to
 * StartTimeSetListener. Before that, it replaces the fragment's shared calendar field with a fresh
 * instance.
 */
package com.ralnotro.pocket.drinkwater.ui.fragment;

import android.app.TimePickerDialog;
import android.view.View;

import com.changtai.remind.drinkwater.R;

import java.util.Calendar;

class StartTimeClickListener implements View.OnClickListener {
    final TimeSettingFragment fragment;

    StartTimeClickListener(TimeSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // StartTimeSetListener writes into this same calendar field, so it must be assigned here
        // before the dialog can call back.
        fragment.calendar = Calendar.getInstance();
        fragment.calendar.setTimeInMillis(System.currentTimeMillis());
        int hour = fragment.calendar.get(Calendar.HOUR_OF_DAY);
        int minute = fragment.calendar.get(Calendar.MINUTE);
        // The final false turns off the 24-hour view, and the initial hour and minute are the
        // current time, not a saved start time.
        new TimePickerDialog(fragment.getActivity(),
                R.style.FreshThemeTimePickerDialogTheme,
                new StartTimeSetListener(this),
                hour,
                minute,
                false).
                show();
    }
}

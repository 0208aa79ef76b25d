/*
 * Takes the picked time and writes it into the fragment's calendar. It shows the time in mStv as
 * an AM/PM label and stores the 24-hour values through WaterPrefs.setEndTime.
 */
package com.ralnotro.pocket.drinkwater.ui.fragment;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.ralnotro.pocket.drinkwater.utils.WaterPrefs;

import java.util.Calendar;

class EndTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final EndTimeClickListener owner;

    EndTimeSetListener(EndTimeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay,
                          int minute) {
        // The calendar is reset to now first, so only the hour and minute come from the picker
        // while the date and seconds stay current.
        owner.fragment.calendar.setTimeInMillis(System.currentTimeMillis());
        owner.fragment.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        owner.fragment.calendar.set(Calendar.MINUTE, minute);
        String strHour = hourOfDay < 10 ? ("0" + hourOfDay) : ("" + hourOfDay);
        String strMinute = minute < 10 ? ("0" + minute) : ("" + minute);
        // The hour maps to a label as follows: 0 gives AM:12, 1 to 11 give AM with the hour padded
        // (9:05 becomes AM:09:05), 12 gives PM:12, and 13 to 23 subtract twelve (18:05 becomes
        // PM:06:05).
        if (hourOfDay < 12 && hourOfDay != 0) {
            owner.fragment.mStv.setText("AM:" + strHour + ":" + strMinute);
        } else if (hourOfDay == 0) {
            owner.fragment.mStv.setText("AM:12:" + strMinute);
        } else if (hourOfDay != 12) {
            Integer pmHour = hourOfDay - 12;
            String strPmHour = pmHour < 10 ? ("0" + pmHour) : ("" + pmHour);
            owner.fragment.mStv.setText("PM:" + strPmHour + ":" + strMinute);
        } else {
            owner.fragment.mStv.setText("PM:12:" + strMinute);
        }

        // The raw 24-hour values are saved, not the 12-hour label shown above.
        WaterPrefs.setEndTime(hourOfDay, minute);
    }
}

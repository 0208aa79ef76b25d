/*
 * Applies a picked time to the fragment's calendar and shows it in mEtv as an AM/PM label. It then
 * stores the 24-hour values via WaterPrefs.setStartTime.
 */
package com.ralnotro.pocket.drinkwater.ui.fragment;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.ralnotro.pocket.drinkwater.utils.WaterPrefs;

import java.util.Calendar;

class StartTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    final StartTimeClickListener owner;

    StartTimeSetListener(StartTimeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay,
                          int minute) {
        // Resetting to now first keeps today's date and seconds, so only the hour and minute
        // change.
        owner.fragment.calendar.setTimeInMillis(System.currentTimeMillis());
        owner.fragment.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        owner.fragment.calendar.set(Calendar.MINUTE, minute);
        String strHour = hourOfDay < 10 ? ("0" + hourOfDay) : ("" + hourOfDay);
        String strMinute = minute < 10 ? ("0" + minute) : ("" + minute);
        // Hour 0 shows as AM:12, 1 to 11 as padded AM (7:30 gives AM:07:30), 12 as PM:12, and 13
        // to 23 minus twelve (21:30 gives PM:09:30).
        if (hourOfDay < 12 && hourOfDay != 0) {
            owner.fragment.mEtv.setText("AM:" + strHour + ":" + strMinute);
        } else if (hourOfDay == 0) {
            owner.fragment.mEtv.setText("AM:12:" + strMinute);
        } else if (hourOfDay != 12) {
            Integer pmHour = hourOfDay - 12;
            String strPmHour = pmHour < 10 ? ("0" + pmHour) : ("" + pmHour);
            owner.fragment.mEtv.setText("PM:" + strPmHour + ":" + strMinute);
        } else {
            owner.fragment.mEtv.setText("PM:12:" + strMinute);
        }
        // Stores the unconverted 24-hour hour and minute.
        WaterPrefs.setStartTime(hourOfDay, minute);
    }
}

/*
 * Turns off date selection in the record screen's month CalendarView.
 */
package com.ralnotro.pocket.drinkwater.ui.Activity;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

/**
 * The month calendar only shows intake, so every day is intercepted and a tap selects nothing.
 */
class RecordCalendarListener implements CalendarView.OnCalendarInterceptListener {
  final DrinkWaterRecordActivity activity;

  RecordCalendarListener(DrinkWaterRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onCalendarIntercept(Calendar calendar) {
    // True for every day, so the view treats each tap as intercepted and calls the empty
    // onCalendarInterceptClick instead of selecting the day.
    return true;
  }

  @Override
  public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
  }
}

/*
 * Callbacks through which the presenter hands the history screen ready-made chart bars, calendar
 * scheme marks keyed by string, and weekly intake rows; the view only displays them.
 */
package com.ralnotro.pocket.drinkwater.mvp.view;

import com.github.mikephil.charting.data.BarEntry;
import com.ralnotro.pocket.drinkwater.base.ContextProvider;
import com.ralnotro.pocket.drinkwater.bean.WeekDrinkIntakeBean;

import java.util.List;
import java.util.Map;

/**
 * The history screen as YearChartPresenter drives it.
 */
public interface DrinkWaterRecordView extends ContextProvider {

    void showTodayChart(List<BarEntry> entries);

    void showSchemeDates(Map<String, com.haibin.calendarview.Calendar> calendars);

    void showWeekRecords(List<WeekDrinkIntakeBean> intakeBean);
}

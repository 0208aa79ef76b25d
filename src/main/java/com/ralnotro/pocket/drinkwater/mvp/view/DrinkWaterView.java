/*
 * Callbacks through which the presenter pushes the main screen's state: the alarm list for the
 * next-alarm display, the day's records, single-record changes together with the new total intake,
 * the day's total on its own, and a full refresh of the water views.
 */
package com.ralnotro.pocket.drinkwater.mvp.view;

import com.ralnotro.pocket.drinkwater.alarm.data.AlarmData;
import com.ralnotro.pocket.drinkwater.base.ContextProvider;
import com.ralnotro.pocket.drinkwater.bean.DrinkWaterRecordBean;

import java.util.List;

/**
 * The main screen as RecordPresenter drives it.
 */
public interface DrinkWaterView extends ContextProvider {

    void updateNextAlarm(List<AlarmData> alarmDataList);

    void setRecords(List<DrinkWaterRecordBean> records);

    void updateRecord(int position, DrinkWaterRecordBean newRecord);

    void onRecordAdded(DrinkWaterRecordBean record, int newTotalWaterIntake);

    void onRecordDeleted(DrinkWaterRecordBean record, int newTotalWaterIntake);

    void showTodayWaterIntake(int totalWaterIntake);

    void refreshWaterViews();
}

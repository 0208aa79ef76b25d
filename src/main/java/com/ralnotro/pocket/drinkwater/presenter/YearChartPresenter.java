/*
 * Feeds the statistics views: an hourly bar chart for the day, week records, and colored marks on
 * a calendar. Load methods ask WaterRecordHelper for data, and onNotify turns event messages into
 * view updates by code. loadDayData must run before a code 10 message is handled, since it fills
 * the 24 hourly slots that code 10 adds intake to. Code 18 colors each listed day blue or red by
 * how much of its goal was reached.
 */
package com.ralnotro.pocket.drinkwater.presenter;

import android.content.res.Resources;

import com.changtai.remind.drinkwater.R;
import com.github.mikephil.charting.data.BarEntry;
import com.ralnotro.pocket.drinkwater.DrinkWaterApplication;
import com.ralnotro.pocket.drinkwater.base.BasePresenter;
import com.ralnotro.pocket.drinkwater.bean.DrinkWaterRecordBean;
import com.ralnotro.pocket.drinkwater.bean.WeekDrinkIntakeBean;
import com.ralnotro.pocket.drinkwater.bean.YearDrinkIntakeBean;
import com.ralnotro.pocket.drinkwater.event.EventMessage;
import com.ralnotro.pocket.drinkwater.mvp.view.DrinkWaterRecordView;
import com.ralnotro.pocket.drinkwater.utils.WaterRecordHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YearChartPresenter extends BasePresenter<DrinkWaterRecordView> {

  /**
   * Holds one BarEntry per hour, index equal to the hour 0 to 23; it stays empty until loadDayData
   * fills it.
   */
  private List<BarEntry> hourlyEntries = new ArrayList<>();

  private com.haibin.calendarview.Calendar createDayEntry(int year, int month, int day, int color, String text) {
    com.haibin.calendarview.Calendar entry = new com.haibin.calendarview.Calendar();
    entry.setYear(year);
    entry.setMonth(month);
    entry.setDay(day);
    entry.setSchemeColor(color);
    entry.setScheme(text);
    return entry;
  }

  public void loadMonthRecords(Date date) {
    if (isViewAttached()) {
      WaterRecordHelper.loadMonthRecords(date);
    }
  }

  @Override protected boolean needsEventBus() {
    return true;
  }

  /**
   * Every slot is reset to zero before loading, so repeated loads don't add on top of earlier
   * sums.
   */
  public void loadDayData() {
    if (isViewAttached()) {
      hourlyEntries.clear();
      for (int i = 0; i < 24; i++) {
        hourlyEntries.add(new BarEntry(i, 0));
      }
      WaterRecordHelper.loadTodayRecords();
    }
  }

  public void loadWeekData() {
    if (isViewAttached()) {
      WaterRecordHelper.loadWeekRecords();
    }
  }

  @Override public void onNotify(EventMessage message) {
    int code = message.getCode();
    switch (code) {
      case 10:
        if (isViewAttached()) {
          List<DrinkWaterRecordBean> recordList = (List<DrinkWaterRecordBean>) message.getData();
          Calendar cal = Calendar.getInstance();
          for (DrinkWaterRecordBean record : recordList) {
            cal.setTimeInMillis(record.getTimestamp());
            // HOUR_OF_DAY runs 0 to 23 in the default time zone, e.g. a record at 14:35 adds its
            // intake to slot 14. If loadDayData hasn't run, the list is empty and get throws
            // IndexOutOfBoundsException.
            int h = cal.get(Calendar.HOUR_OF_DAY);
            BarEntry entry = hourlyEntries.get(h);
            if (entry != null) {
              entry.setY(entry.getY() + record.getCurrentWaterIntake());
            }
          }
          getView().showTodayChart(hourlyEntries);
        }
        break;
      case 18:
        if (isViewAttached()) {
          List<YearDrinkIntakeBean> dataList = (List<YearDrinkIntakeBean>) message.getData();

          Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
          // A null or empty list still sends an empty map to the view.
          if (dataList != null && dataList.size() > 0) {
            for (YearDrinkIntakeBean bean : dataList) {
              int intakeGoal = bean.getTotalIntake();
              int intakeRealtime = bean.getIntake();
              // 达到目标一半及以上标蓝色，否则标红色
              float percent = intakeGoal == 0 ? 0 : (float) intakeRealtime / intakeGoal;
              int color = percent >= 0.5 ?
                  DrinkWaterApplication.getInstance()
                      .getResources()
                      .getColor(R.color.blue_progress_bar_color) :
                  DrinkWaterApplication.getInstance()
                      .getResources()
                      .getColor(R.color.red_progress_bar_color);
              // Key and value are two separate entries built from the same date, color and scheme
              // text; the key is the first one's string form.
              map.put(
                  createDayEntry(bean.getYear(), bean.getMonth(), bean.getDayOfMonth(), color, "假")
                      .toString(),
                  createDayEntry(bean.getYear(), bean.getMonth(), bean.getDayOfMonth(), color, "假"));
            }
          }
          getView().showSchemeDates(map);
        }
        break;
      case 17:
        if (isViewAttached()) {
          List<WeekDrinkIntakeBean> recordList = (List<WeekDrinkIntakeBean>) message.getData();
          getView().showWeekRecords(recordList);
        }
        break;
    }
  }
}

/*
 * Drives the drink-water record screen. Its public methods ask WaterRecordHelper to load, save,
 * update or delete records or to report a total, each doing nothing while no view is attached.
 * onNotify handles event-bus messages by integer code, passing loaded records, totals and changed
 * records on to the view. A running intake total is replaced by a total message and then adjusted
 * as records are added or deleted.
 */
package com.ralnotro.pocket.drinkwater.presenter;

import android.text.TextUtils;

import com.ralnotro.pocket.drinkwater.alarm.data.AlarmData;
import com.ralnotro.pocket.drinkwater.base.BasePresenter;
import com.ralnotro.pocket.drinkwater.bean.DrinkWaterRecordBean;
import com.ralnotro.pocket.drinkwater.base.helper.AlarmScheduler;
import com.ralnotro.pocket.drinkwater.event.EventMessage;
import com.ralnotro.pocket.drinkwater.mvp.view.DrinkWaterView;
import com.ralnotro.pocket.drinkwater.utils.WaterPrefs;
import com.ralnotro.pocket.drinkwater.utils.WaterRecordHelper;

import java.util.List;

public class RecordPresenter extends BasePresenter<DrinkWaterView> {

  /**
   * Overwritten by code 12, raised by code 11 and lowered by code 14; e.g. a total of 1200
   * followed by an added 250 record gives 1450.
   */
  private int totalIntake = 0;

  public void deleteRecord(DrinkWaterRecordBean record) {
    if (isViewAttached()) {
      WaterRecordHelper.deleteRecord(record);
    }
  }

  public void updateRecord(DrinkWaterRecordBean record) {
    if (isViewAttached()) {
      WaterRecordHelper.updateRecord(record);
    }
  }

  @Override protected boolean needsEventBus() {
    return true;
  }

  public void saveCurrentRecord() {
    if (isViewAttached()) {
      WaterRecordHelper.saveCurrentRecord();
    }
  }

  public void loadTodayRecords() {
    if (isViewAttached()) {
      WaterRecordHelper.loadTodayRecords();
    }
  }

  public void refreshTotal() {
    if (isViewAttached()) {
      WaterRecordHelper.reportTodayTotal();
    }
  }

  /**
   * Re-schedules the enabled alarms when alarms are switched on in WaterPrefs, otherwise clears
   * them and the stored flag; either way the view then gets the full alarm list for its next-alarm
   * display.
   */
  public void syncAlarms() {
    if (isViewAttached()) {
      if (WaterPrefs.isAlarmEnabled()) {
        AlarmScheduler.getInstance().restoreEnabledAlarms();
      } else {
        AlarmScheduler.getInstance().clearAll();
        WaterPrefs.clearAlarmFlag();
      }
      List<AlarmData> alarmList = AlarmScheduler.getInstance().getAllAlarms();
      getView().updateNextAlarm(alarmList);
    }
  }

  @Override public void onNotify(EventMessage message) {
    int code = message.getCode();
    // Codes not listed here are ignored.
    switch (code) {
      case 0:
        if (isViewAttached()) {
          List<AlarmData> alarmList = AlarmScheduler.getInstance().getAllAlarms();
          getView().updateNextAlarm(alarmList);
        }
        break;

      case 19:
        if (isViewAttached()) {
          WaterRecordHelper.saveCurrentRecord();
        }
        break;
      case 10:
        if (isViewAttached()) {
          // The message data is cast unchecked to a record list; the view gets the list first,
          // then refreshTotal asks the helper to report the total again.
          List<DrinkWaterRecordBean> recordList = (List<DrinkWaterRecordBean>) message.getData();
          getView().setRecords(recordList);
          refreshTotal();
        }
        break;
      case 15:
        if (isViewAttached()) {
          // Code 15 carries a two-item list, the Integer row index at 0 and the changed record at
          // 1; the record goes to updateRecord before the view row at that index is refreshed.
          List data = (List) message.getData();
          int index = (Integer) data.get(0);
          DrinkWaterRecordBean record = (DrinkWaterRecordBean) data.get(1);
          updateRecord(record);
          getView().updateRecord(index, record);
        }
        break;
      case 11:
        if (isViewAttached()) {
          DrinkWaterRecordBean record = message.getDataAs(DrinkWaterRecordBean.class);
          totalIntake += record.getCurrentWaterIntake();
          getView().onRecordAdded(record, totalIntake);
        }
        break;
      case 14:
        if (isViewAttached()) {
          DrinkWaterRecordBean record = message.getDataAs(DrinkWaterRecordBean.class);
          totalIntake -= record.getCurrentWaterIntake();
          getView().onRecordDeleted(record, totalIntake);
        }
        break;
      case 12:
        if (isViewAttached()) {
          String totalText = message.getDataAs(String.class);
          // Null or empty text counts as 0; any other text must be an integer string or parseInt
          // throws.
          totalIntake = TextUtils.isEmpty(totalText) ? 0 : Integer.parseInt(totalText);
          getView().showTodayWaterIntake(totalIntake);
        }
        break;
      case 13:
        if (isViewAttached()) {
          DrinkWaterRecordBean record = message.getDataAs(DrinkWaterRecordBean.class);
          // The running total is not changed here; only code 14 lowers it.
          deleteRecord(record);
        }
        break;
      case 16:
        if (isViewAttached()) {
          WaterRecordHelper.reportTodayTotal();
        }
        break;
      case 20:
        if (isViewAttached()) {
          WaterRecordHelper.refreshTodayTotals();
        }
        break;
      case 3:
        if (isViewAttached()) {
          getView().refreshWaterViews();
        }
        break;
    }
  }
}

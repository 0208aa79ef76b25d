/*
 * Builds, saves and schedules repeating drink reminders. scheduleHourlyReminders reads the start
 * and end times from WaterPrefs and steps through that window one hour at a time. At each step,
 * createAlarm builds an enabled, vibrating alarm that recurs daily, and saveAlarm inserts it into
 * the store. scheduleAll and scheduleAlarm pass enabled alarms to the controller and cancel
 * disabled ones, while getAllAlarms and restoreEnabledAlarms read rows back from the table. The
 * lazily created singleton owns the controller, store and table manager, all built from the
 * Application instance.
 */
package com.ralnotro.pocket.drinkwater.base.helper;

import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.format.DateUtils;

import com.ralnotro.pocket.drinkwater.DrinkWaterApplication;
import com.ralnotro.pocket.drinkwater.alarm.data.AlarmCursor;
import com.ralnotro.pocket.drinkwater.alarm.data.AlarmData;
import com.ralnotro.pocket.drinkwater.alarm.data.AlarmStore;
import com.ralnotro.pocket.drinkwater.alarm.data.AlarmsTableManager;
import com.ralnotro.pocket.drinkwater.alarm.misc.AlarmController;
import com.ralnotro.pocket.drinkwater.alarm.misc.AlarmTimeCalculator;
import com.ralnotro.pocket.drinkwater.utils.WaterPrefs;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Alarm时间类
 */
public class AlarmScheduler {

    // 单例模式
    private static AlarmScheduler instance;
    /**
     * Created once in initDependencies; the store below is built around this same controller.
     */
    private AlarmController alarmController;
    private AlarmStore alarmStore;
    private AlarmsTableManager alarmsTableManager;

    //构造器中初始化
    private AlarmScheduler() {
        // Reads the Application singleton, so the first getInstance call must come after
        // DrinkWaterApplication.onCreate has set it.
        initDependencies(DrinkWaterApplication.getInstance());
    }

    private void createAlarm(int hour, int minutes) {
        // Get default alarm sound
        Uri defaultUri = RingtoneManager.getActualDefaultRingtoneUri(DrinkWaterApplication.getInstance(),
                RingtoneManager.TYPE_ALARM);

        // 使用构造器Build模式构建闹钟数据
        AlarmData.AlarmRecordBuilder builder = AlarmData.builder();
        builder.setHour(hour);
        builder.setMinute(minutes);
        builder.setVibrates(true);
        // The default alarm URI can be null when no sound is configured; an empty string is stored
        // then.
        builder.setRingtone(defaultUri == null ? "" : defaultUri.toString());
        AlarmData alarm = builder.build();

        // Set next trigger
        alarm.setNextTriggerTime(AlarmTimeCalculator.calculate(DrinkWaterApplication.getInstance()));

        alarm.setEnabled(true);
        // Marks all seven day indices, 0 to 6, as recurring, so the reminder repeats every day.
        alarm.setRecurring(0, true);
        alarm.setRecurring(1, true);
        alarm.setRecurring(2, true);
        alarm.setRecurring(3, true);
        alarm.setRecurring(4, true);
        alarm.setRecurring(5, true);
        alarm.setRecurring(6, true);

        // 保存数据
        saveAlarm(alarm);
    }

    // 初始化其他类
    private void initDependencies(Context context) {
        // Each field is created only while null, so the repeated call from saveAlarm keeps the
        // existing objects.
        if (alarmController == null)
            alarmController = new AlarmController(DrinkWaterApplication.getInstance());
        if (alarmStore == null)
            alarmStore = new AlarmStore(DrinkWaterApplication.getInstance(), alarmController);
        if (alarmsTableManager == null)
            alarmsTableManager = new AlarmsTableManager(DrinkWaterApplication.getInstance());
    }

    // 单例模式
    public static synchronized AlarmScheduler getInstance() {
        if (instance == null) {
            synchronized (AlarmScheduler.class) {
                if (instance == null) {
                    instance = new AlarmScheduler();
                }
            }
        }
        return instance;
    }

    public void clearAll() {
        alarmStore.clearAll();
    }

    // 保存闹钟数据
    public void saveAlarm(AlarmData alarmData) {
        // setup dependent objects
        initDependencies(DrinkWaterApplication.getInstance());

        // record the alarm
        alarmStore.insert(alarmData);
    }

    // 定时器
    public void scheduleAll(List<AlarmData> alarms) {
        // A null or empty list does nothing.
        if (alarms == null || alarms.size() == 0)
            return;

        for (AlarmData alarmData : alarms) {
            if (alarmData.isEnabled())
                alarmController.scheduleAlarm(alarmData);
            else
                alarmController.cancelAlarm(alarmData, false);
        }
    }

    // 设置闹钟提醒
    public void scheduleHourlyReminders() {

        // 查询当前要显示的闹钟的时间
        String startAt = WaterPrefs.getStartTime();
        String endAt = WaterPrefs.getEndTime();
        // Times must be "HH:mm"; a value without a colon or with non-numeric parts throws here.
        String startTimes[] = startAt.split("\\:");
        String endTimes[] = endAt.split("\\:");
        Calendar startDate = null;
        Calendar endDate = null;
        int startHour = Integer.parseInt(startTimes[0]);
        int startMin = Integer.parseInt(startTimes[1]);
        int endHour = Integer.parseInt(endTimes[0]);
        int endMin = Integer.parseInt(endTimes[1]);

        // 开始时间
        startDate = Calendar.getInstance();
        // Today's date with hour and minute replaced; seconds and milliseconds keep the current
        // clock values.
        Date date = new Date();
        date.setHours(startHour);
        date.setMinutes(startMin);
        startDate.setTime(date);

        // 结束时间
        endDate = Calendar.getInstance();
        date = new Date();
        date.setHours(endHour);
        date.setMinutes(endMin);
        endDate.setTime(date);

        // 如果开始时间不早于结束时间，结束时间顺延一天
        if (startHour * 60 + startMin >= endHour * 60 + endMin)
            endDate.add(Calendar.DATE, 1);

        // 每隔一小时创建一个闹钟
        int count = 0;
        // An end time that is reached exactly is included. For example, 08:00 to 10:00 creates
        // alarms at 8, 9 and 10, and count becomes 3.
        while (startDate.getTimeInMillis() <= endDate.getTimeInMillis()) {
            count++;
            createAlarm(startDate.getTime().getHours(), startDate.getTime().getMinutes());
            // Adds a fixed hour in milliseconds, so a daylight-saving shift inside the window
            // moves the wall-clock hour of later alarms.
            startDate.setTimeInMillis(startDate.getTimeInMillis() + DateUtils.HOUR_IN_MILLIS);
        }
        // Stores how many reminders were created in this pass.
        WaterPrefs.setReminderCount(count);
    }

    // 设置警报
    public void scheduleAlarm(AlarmData alarmData) {
        // A null alarm does nothing.
        if (alarmData == null)
            return;

        if (alarmData.isEnabled())
            alarmController.scheduleAlarm(alarmData);
        else
            alarmController.cancelAlarm(alarmData, false);
    }

    // 获取Alarm控制器
    public AlarmController getAlarmController() {
        return alarmController;
    }

    // 获取Alarm储存器
    public AlarmStore getAlarmStore() {
        return alarmStore;
    }

    // 获取多个Alarm数据
    public List<AlarmData> getAllAlarms() {
        List<AlarmData> alarms = new ArrayList<>();
        // Builds one AlarmData per row, in cursor order, then closes the cursor before returning.
        AlarmCursor alarmCursor = alarmsTableManager.queryAll();
        while (alarmCursor.moveToNext()) {
            alarms.add(alarmCursor.getAlarm());
        }
        alarmCursor.close();
        return alarms;
    }

    // 恢复启用Alarm的数据
    public void restoreEnabledAlarms() {
        AlarmCursor alarmCursor = alarmsTableManager.queryActive();
        while (alarmCursor.moveToNext()) {
            AlarmData alarmData = alarmCursor.getAlarm();
            // Rows from queryActive are checked again with isEnabled, and only enabled ones are
            // restored.
            if (!alarmData.isEnabled())
                continue;
            alarmController.restoreAlarm(alarmData);
        }
        alarmCursor.close();
    }
}

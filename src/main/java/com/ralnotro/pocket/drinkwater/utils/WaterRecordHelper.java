/*
 * Keeps the water log in the Room database and answers callers by events. Each public method
 * queues its work on one shared single-thread executor, so database calls never run on the
 * caller's thread and run strictly in the order they were asked for. Each task ends by posting an
 * event code with its result through EventPoster. Day ranges are built from local midnights by
 * startOfToday and toStartOfDay and fetched with getDayRecords. For the week and month views,
 * sumIntake adds up the records and dayTarget gives each day its target. Targets are read from
 * WaterPrefs when a record is made or refreshed.
 */
package com.ralnotro.pocket.drinkwater.utils;

import com.changtai.remind.drinkwater.R;
import com.ralnotro.pocket.drinkwater.DrinkWaterApplication;
import com.ralnotro.pocket.drinkwater.bean.DrinkWaterRecordBean;
import com.ralnotro.pocket.drinkwater.bean.WeekDrinkIntakeBean;
import com.ralnotro.pocket.drinkwater.bean.YearDrinkIntakeBean;
import com.ralnotro.pocket.drinkwater.db.DrinkWaterRecordDao;
import com.ralnotro.pocket.drinkwater.db.DrinkWaterRecordDb;
import com.ralnotro.pocket.drinkwater.event.EventPoster;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads and writes the drink records. Room refuses queries on the main thread, so every call runs
 * on one background thread, in call order, and answers with an event:
 * 10 today's records, 11 a new record, 12 today's total (a String), 14 a deleted record,
 * 16 an updated record, 17 this week's days, 18 a month's days.
 */
public final class WaterRecordHelper {

    /**
     * One thread means tasks queued by different methods never overlap, so a save followed by a
     * load sees the saved record. The tests reach this field by its name through reflection to
     * wait for it, so renaming it breaks their drain helper.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private WaterRecordHelper() {
    }

    private static DrinkWaterRecordDao dao() {
        // Looked up on every call instead of being cached, so it always follows whatever the
        // database class's getInstance returns at that moment.
        return DrinkWaterRecordDb.getInstance(DrinkWaterApplication.getInstance()).getDrinkWaterRecordDao();
    }

    /**
     * Drinks now: stores a record of the current cup against the current target.
     */
    public static void saveCurrentRecord() {
        // The cup and the target are read on the caller's thread at the moment of the call, and
        // only the insert waits for the executor, so a cup changed just afterwards does not reach
        // this record.
        final DrinkWaterRecordBean record = new DrinkWaterRecordBean();
        record.setCurrentWaterIntake(WaterPrefs.getCurrentCup());
        record.setTotalWaterIntake(WaterPrefs.getDailyWaterIntake());
        record.setTimestamp(System.currentTimeMillis());
        executor.execute(() -> {
            dao().insert(record);
            // Posted only after insert returns, so a listener that reloads the day finds the new
            // record.
            EventPoster.postCodeWithData(11, record);
        });
    }

    public static void loadTodayRecords() {
        // getTodayRecords runs inside the task on the executor, not at the time this method is
        // called.
        executor.execute(() -> EventPoster.postCodeWithData(10, getTodayRecords()));
    }

    public static void reportTodayTotal() {
        executor.execute(WaterRecordHelper::postTodayTotal);
    }

    public static void deleteRecord(final DrinkWaterRecordBean record) {
        executor.execute(() -> {
            dao().delete(record);
            // Posts the caller's own bean back, not one reloaded from the database.
            EventPoster.postCodeWithData(14, record);
        });
    }

    public static void updateRecord(final DrinkWaterRecordBean record) {
        executor.execute(() -> {
            dao().update(record);
            EventPoster.postCodeWithData(16, record);
        });
    }

    /**
     * After a new stature or weight: today's records take the new target, then today's total is
     * posted so the main screen redraws against it.
     */
    public static void refreshTodayTotals() {
        executor.execute(() -> {
            // Only today's records are changed; earlier days keep the target they were saved with,
            // and that is what dayTarget reports for past days.
            List<DrinkWaterRecordBean> records = getTodayRecords();
            int target = WaterPrefs.getDailyWaterIntake();
            for (DrinkWaterRecordBean record : records) {
                record.setTotalWaterIntake(target);
            }
            // One batch update once every record carries the new target; an empty list is still
            // passed to updateAll.
            dao().updateAll(records);
            // Called directly instead of being queued, because this task already runs on the
            // executor.
            postTodayTotal();
        });
    }

    /**
     * Posts this week's seven days, Sunday first.
     */
    public static void loadWeekRecords() {
        executor.execute(() -> {
            // Example: on a Wednesday DAY_OF_WEEK is 4 and SUNDAY is 1, so the add moves back 3
            // days to Sunday; on a Sunday it adds 0.
            Calendar day = startOfToday();
            // Back to this week's Sunday, whatever the locale's first day of the week.
            day.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - day.get(Calendar.DAY_OF_WEEK));
            List<WeekDrinkIntakeBean> week = new ArrayList<>();
            // Adding to DAY_OF_MONTH rolls over into the next month, so a week that spans a month
            // end still gets seven distinct days, Sunday to Saturday.
            for (int i = 0; i < 7; i++) {
                List<DrinkWaterRecordBean> records = getDayRecords(day);
                WeekDrinkIntakeBean bean = new WeekDrinkIntakeBean();
                bean.setDayOfWeek(day.get(Calendar.DAY_OF_WEEK));
                bean.setIntake(sumIntake(records));
                // A day with no records, for example one later in the week, gets the current
                // target from dayTarget along with an intake of 0.
                bean.setTotalIntake(dayTarget(records));
                week.add(bean);
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            EventPoster.postCodeWithData(17, week);
        });
    }

    /**
     * Posts one entry per day of date's month that has records.
     */
    public static void loadMonthRecords(Date date) {
        // The time is copied out of the Date before queuing, so a later change to the caller's
        // Date does not move the month being loaded.
        final long time = date.getTime();
        executor.execute(() -> {
            Calendar day = Calendar.getInstance();
            day.setTimeInMillis(time);
            day.set(Calendar.DAY_OF_MONTH, 1);
            // Starts at local midnight of the 1st; the loop then walks one day at a time until the
            // month changes, for example 30 passes for a 30-day month.
            toStartOfDay(day);
            int month = day.get(Calendar.MONTH);
            List<YearDrinkIntakeBean> days = new ArrayList<>();
            while (day.get(Calendar.MONTH) == month) {
                List<DrinkWaterRecordBean> records = getDayRecords(day);
                // Days without records are left out, so the list can be shorter than the month or
                // even empty.
                if (!records.isEmpty()) {
                    YearDrinkIntakeBean bean = new YearDrinkIntakeBean();
                    bean.setYear(day.get(Calendar.YEAR));
                    // Calendar.MONTH is 0-based, the entry's month 1-based.
                    bean.setMonth(day.get(Calendar.MONTH) + 1);
                    bean.setDayOfMonth(day.get(Calendar.DAY_OF_MONTH));
                    bean.setIntake(sumIntake(records));
                    bean.setTotalIntake(dayTarget(records));
                    days.add(bean);
                }
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            EventPoster.postCodeWithData(18, days);
        });
    }

    /**
     * The icon of a preset volume; a custom volume gets water_2000.
     */
    public static int getCupImageRes(int volume) {
        // Matched by exact value, so 350 or 0 take the default icon as well.
        switch (volume) {
            case 50:
                return R.drawable.water_50;
            case 100:
                return R.drawable.water_100;
            case 150:
                return R.drawable.water_150;
            case 200:
                return R.drawable.water_200;
            case 250:
                return R.drawable.water_250;
            case 300:
                return R.drawable.water_300;
            case 400:
                return R.drawable.water_400;
            case 500:
                return R.drawable.water_500;
            case 600:
                return R.drawable.water_600;
            case 800:
                return R.drawable.water_800;
            default:
                return R.drawable.water_2000;
        }
    }

    // Runs on the background thread.
    private static void postTodayTotal() {
        Calendar start = startOfToday();
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DAY_OF_MONTH, 1);
        // The dao adds up today's intake itself, from today's midnight to the next one, while the
        // week and month views sum the fetched records here.
        int total = dao().sumIntakeBetween(start.getTimeInMillis(), end.getTimeInMillis());
        // The total is sent as text, not as an int.
        EventPoster.postCodeWithData(12, String.valueOf(total));
    }

    // Runs on the background thread. Today is local midnight up to the next midnight.
    private static List<DrinkWaterRecordBean> getTodayRecords() {
        List<DrinkWaterRecordBean> records = getDayRecords(startOfToday());
        // oldest first
        Collections.sort(records);
        return records;
    }

    // Runs on the background thread: the records from day (a midnight) up to the next midnight.
    private static List<DrinkWaterRecordBean> getDayRecords(Calendar day) {
        // Cloned so the caller's Calendar is not moved; loadWeekRecords and loadMonthRecords keep
        // advancing their own day after each call.
        Calendar next = (Calendar) day.clone();
        next.add(Calendar.DAY_OF_MONTH, 1);
        return dao().getRecordsBetween(day.getTimeInMillis(), next.getTimeInMillis());
    }

    private static Calendar startOfToday() {
        Calendar calendar = Calendar.getInstance();
        toStartOfDay(calendar);
        return calendar;
    }

    private static void toStartOfDay(Calendar calendar) {
        // Zeroes only the time fields, in the Calendar's own time zone; the date stays as it is.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    private static int sumIntake(List<DrinkWaterRecordBean> records) {
        // An empty list gives 0.
        int sum = 0;
        for (DrinkWaterRecordBean record : records) {
            sum += record.getCurrentWaterIntake();
        }
        return sum;
    }

    /**
     * The day's target is what its latest record holds; a day without records has the current
     * target.
     */
    private static int dayTarget(List<DrinkWaterRecordBean> records) {
        if (records.isEmpty()) {
            return WaterPrefs.getDailyWaterIntake();
        }
        // This sorts the caller's list in place, using the same ordering that puts today's records
        // oldest first, so the last element is the latest record.
        Collections.sort(records);
        return records.get(records.size() - 1).getTotalWaterIntake();
    }
}

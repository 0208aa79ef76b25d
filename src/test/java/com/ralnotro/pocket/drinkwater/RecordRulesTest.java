/*
 * Stores drink records straight through the Room DAO on a worker thread, then checks what the
 * record helper posts over EventBus for a week and for a month, as well as the DAO's own range
 * queries. Records sit one millisecond either side of a local midnight, so each boundary falls on
 * a known side. Each test registers on the bus only after storing and before loading. It collects
 * every posted message and, after drain(), reads the last one with the wanted code.
 */
package com.ralnotro.pocket.drinkwater;

import static org.junit.Assert.assertEquals;

import com.ralnotro.pocket.drinkwater.bean.DrinkWaterRecordBean;
import com.ralnotro.pocket.drinkwater.bean.WeekDrinkIntakeBean;
import com.ralnotro.pocket.drinkwater.bean.YearDrinkIntakeBean;
import com.ralnotro.pocket.drinkwater.db.DrinkWaterRecordDao;
import com.ralnotro.pocket.drinkwater.db.DrinkWaterRecordDb;
import com.ralnotro.pocket.drinkwater.event.EventMessage;
import com.ralnotro.pocket.drinkwater.utils.WaterRecordHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules under the records: a day runs from local midnight up to the next one, the week and
 * month sums the record helper posts, and the DAO's ranges that include their start and exclude
 * their end.
 */
public class RecordRulesTest extends AppTestBase {

  /**
   * Every message posted to the default bus while this instance is registered, in posting order;
   * lastEvent scans it.
   */
  private final List<EventMessage> events = new ArrayList<>();

  @Subscribe
  public void onEvent(EventMessage message) {
    events.add(message);
  }

  @Test
  public void weekDaysEndAtLocalMidnight() throws Exception {
    Calendar sunday = Calendar.getInstance();
    sunday.set(Calendar.HOUR_OF_DAY, 0);
    sunday.set(Calendar.MINUTE, 0);
    sunday.set(Calendar.SECOND, 0);
    sunday.set(Calendar.MILLISECOND, 0);
    // Moves back to the Sunday of the current week: DAY_OF_WEEK counts from SUNDAY as 1, so on a
    // Wednesday (4) this adds 1 - 4 = -3 days, and on a Sunday it adds nothing.
    sunday.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - sunday.get(Calendar.DAY_OF_WEEK));
    Calendar monday = (Calendar) sunday.clone();
    monday.add(Calendar.DAY_OF_MONTH, 1);
    store(sunday.getTimeInMillis(), 100, 2000);
    // One millisecond before Monday's midnight still counts as Sunday, so Sunday's intake is 100 +
    // 200 = 300.
    store(monday.getTimeInMillis() - 1, 200, 2100);
    store(monday.getTimeInMillis(), 400, 2200);

    EventBus.getDefault().register(this);
    WaterRecordHelper.loadWeekRecords();
    drain();

    // Unchecked cast of the message data to the week list; if no message with code 17 was
    // collected, lastEvent returns null and this line throws.
    List<WeekDrinkIntakeBean> week = (List<WeekDrinkIntakeBean>) lastEvent(17).getData();
    assertEquals(7, week.size());
    // Sunday's target is its latest record's; a day without records has the current 2300.
    assertEquals(Arrays.asList(Calendar.SUNDAY, 300, 2100), day(week.get(0)));
    assertEquals(Arrays.asList(Calendar.MONDAY, 400, 2200), day(week.get(1)));
    assertEquals(Arrays.asList(Calendar.TUESDAY, 0, 2300), day(week.get(2)));
  }

  @Test
  public void monthHoldsItsDaysWithRecords() throws Exception {
    // Feb 28 at 23:59:59.999 and April 1 at midnight fall outside March, so March 1 gets 100 + 150
    // = 250 and March 31 gets 200.
    store(time(2025, Calendar.MARCH, 1) - 1, 50, 2300);
    store(time(2025, Calendar.MARCH, 1), 100, 2300);
    store(time(2025, Calendar.MARCH, 1) + 3_600_000L, 150, 2300);
    store(time(2025, Calendar.APRIL, 1) - 1, 200, 2300);
    store(time(2025, Calendar.APRIL, 1), 400, 2300);

    EventBus.getDefault().register(this);
    // Any date inside the month selects it; here March 15.
    WaterRecordHelper.loadMonthRecords(new Date(time(2025, Calendar.MARCH, 15)));
    drain();

    List<YearDrinkIntakeBean> days = (List<YearDrinkIntakeBean>) lastEvent(18).getData();
    // Only days that have records are listed, so the month yields two entries, not 31.
    assertEquals(2, days.size());
    YearDrinkIntakeBean first = days.get(0);
    // getMonth is one-based: March, whose Calendar.MARCH is 2, reads as 3.
    assertEquals(Arrays.asList(2025, 3, 1, 250),
        Arrays.asList(first.getYear(), first.getMonth(), first.getDayOfMonth(), first.getIntake()));
    assertEquals(Arrays.asList(31, 200),
        Arrays.asList(days.get(1).getDayOfMonth(), days.get(1).getIntake()));
  }

  @Test
  public void daoRangesIncludeStartAndExcludeEnd() throws Exception {
    store(1000, 10, 2300);
    store(2000, 20, 2300);
    store(3000, 40, 2300);

    // The range [1000, 3000) keeps the records at 1000 and 2000 and drops the one at 3000, so the
    // sum is 10 + 20 = 30.
    List<DrinkWaterRecordBean> records = onBackground(() -> dao().getRecordsBetween(1000, 3000));
    assertEquals(2, records.size());
    assertEquals(30, (int) onBackground(() -> dao().sumIntakeBetween(1000, 3000)));
    // No record in range: the SQL sum is NULL, read as 0.
    assertEquals(0, (int) onBackground(() -> dao().sumIntakeBetween(4000, 5000)));
  }

  private static List<Integer> day(WeekDrinkIntakeBean bean) {
    return Arrays.asList(bean.getDayOfWeek(), bean.getIntake(), bean.getTotalIntake());
  }

  /**
   * Returns the last collected message with the code, or null when none has it.
   */
  private EventMessage lastEvent(int code) {
    EventMessage found = null;
    for (EventMessage message : events) {
      if (message.getCode() == code) {
        found = message;
      }
    }
    return found;
  }

  /** Local midnight starting the given day. */
  private static long time(int year, int month, int day) {
    Calendar calendar = Calendar.getInstance();
    // Without clear() the instance would keep the current hour, minute, second and millisecond,
    // since set(year, month, day) does not touch them.
    calendar.clear();
    calendar.set(year, month, day);
    return calendar.getTimeInMillis();
  }

  private static DrinkWaterRecordDao dao() {
    return DrinkWaterRecordDb.getInstance(RuntimeEnvironment.getApplication())
        .getDrinkWaterRecordDao();
  }

  /**
   * Writes one record with the volume as its current intake and the target as its total, blocking
   * until the insert finishes.
   */
  private static void store(long timestamp, int volume, int target) throws Exception {
    DrinkWaterRecordBean record = new DrinkWaterRecordBean();
    record.setCurrentWaterIntake(volume);
    record.setTotalWaterIntake(target);
    record.setTimestamp(timestamp);
    onBackground(() -> {
      dao().insert(record);
      return null;
    });
  }

  // Room refuses the main thread, which is the test's.
  private static <T> T onBackground(Supplier<T> query) throws Exception {
    // supplyAsync runs the query on the common ForkJoinPool, and get() waits for it, rethrowing
    // any failure wrapped in an ExecutionException.
    return CompletableFuture.supplyAsync(query).get();
  }
}

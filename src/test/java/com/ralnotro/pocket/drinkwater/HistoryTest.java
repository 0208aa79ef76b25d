/*
 * Seeds five drink records at chosen times, opens DrinkWaterRecordActivity and checks three views
 * of them: today's hourly bar chart, the week grid's progress cells and the month calendar's
 * coloured marks. The calendar is then paged back a month and forward again, and its marks are
 * read each time by reflection. The records are inserted on a separate thread that is joined
 * before the activity starts, so the screen's first load sees all of them.
 */
package com.ralnotro.pocket.drinkwater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.changtai.remind.drinkwater.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.haibin.calendarview.CalendarView;
import com.ralnotro.pocket.drinkwater.bean.DrinkWaterRecordBean;
import com.ralnotro.pocket.drinkwater.db.DrinkWaterRecordDao;
import com.ralnotro.pocket.drinkwater.db.DrinkWaterRecordDb;
import com.ralnotro.pocket.drinkwater.ui.Activity.DrinkWaterRecordActivity;
import com.ralnotro.pocket.drinkwater.widget.ProgressView;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The history screen's day chart, week grid and month calendar, from records stored at
 * chosen times.
 */
public class HistoryTest extends AppTestBase {

  @Test
  public void historyShowsDayWeekAndMonth() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Calendar today = Calendar.getInstance();
    // Another day of this month in another week, and a day of the month before.
    Calendar otherDay = at(today, 0, today.get(Calendar.DAY_OF_MONTH) <= 14 ? 28 : 1, 12);
    // The 10th of last month at noon, which has to show only once the calendar pages back.
    Calendar lastMonth = at(today, -1, 10, 12);
    DrinkWaterRecordDao dao = DrinkWaterRecordDb.getInstance(app).getDrinkWaterRecordDao();
    // Room takes no queries on the main thread, so the inserts run on their own thread and join()
    // waits for them.
    Thread insert = new Thread(() -> {
      // Today: 200 at 8:10, 300 at 8:40 and 250 at 20:05, all against 1500, which makes 750 for
      // the day.
      dao.insert(record(at(today, 0, today.get(Calendar.DAY_OF_MONTH), 8), 10, 200, 1500));
      dao.insert(record(at(today, 0, today.get(Calendar.DAY_OF_MONTH), 8), 40, 300, 1500));
      dao.insert(record(at(today, 0, today.get(Calendar.DAY_OF_MONTH), 20), 5, 250, 1500));
      dao.insert(record(otherDay, 0, 300, 2000));
      dao.insert(record(lastMonth, 0, 999, 2000));
    });
    insert.start();
    insert.join();

    DrinkWaterRecordActivity activity =
        Robolectric.buildActivity(DrinkWaterRecordActivity.class).setup().get();
    drain();
    // The week cells animate to their share for a second.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

    // Today's chart: one bar per hour, 200 + 300 at 8 o'clock and 250 at 20 o'clock.
    BarChart chart = activity.findViewById(R.id.today_drink_record);
    IBarDataSet bars = chart.getData().getDataSets().get(0);
    assertEquals(24, bars.getEntryCount());
    for (int hour = 0; hour < 24; hour++) {
      // Hour 8 sums its two records to 500, hour 20 holds 250, every other hour 0.
      float expected = hour == 8 ? 500 : hour == 20 ? 250 : 0;
      assertEquals("hour " + hour, expected, bars.getEntryForIndex(hour).getY(), 0);
    }

    // The week grid, Sunday first: today holds 750 of 1500, the other days nothing.
    RecyclerView week = activity.findViewById(R.id.rv_week_drink_record);
    assertEquals(7, week.getAdapter().getItemCount());
    // DAY_OF_WEEK minus SUNDAY gives 0 for Sunday up to 6 for Saturday, the index of today's cell;
    // its 0.5 is 750 / 1500.
    int todayCell = today.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    for (int i = 0; i < 7; i++) {
      ProgressView cell = week.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.progress_view);
      assertEquals("cell " + i, i == todayCell ? 0.5f : 0f, cell.getProgress(), 0.001f);
    }

    // The month: today at half its target is blue, the other day at 300 of 2000 red.
    int blue = app.getResources().getColor(R.color.blue_progress_bar_color);
    int red = app.getResources().getColor(R.color.red_progress_bar_color);
    Map<String, com.haibin.calendarview.Calendar> marked = marks(activity);
    // Only two marks: the last-month record does not count in this month's page.
    assertEquals(2, marked.size());
    assertEquals(blue, marked.get(key(today)).getSchemeColor());
    assertEquals(red, marked.get(key(otherDay)).getSchemeColor());

    // The left arrow pages back to the month before, with its own marks.
    activity.findViewById(R.id.iv_left).performClick();
    drain();
    TextView date = activity.findViewById(R.id.tv_date);
    // The header shows the month in "MMM yyyy" with the US locale, so the expected text is
    // formatted the same way.
    assertEquals(new SimpleDateFormat("MMM yyyy", Locale.US).format(lastMonth.getTime()), date.getText().toString());
    marked = marks(activity);
    assertEquals(1, marked.size());
    assertEquals(red, marked.get(key(lastMonth)).getSchemeColor());
    // Today's key is gone once the page shows last month.
    assertNull(marked.get(key(today)));

    // The right arrow comes back to this month.
    activity.findViewById(R.id.iv_right).performClick();
    drain();
    assertEquals(new SimpleDateFormat("MMM yyyy", Locale.US).format(today.getTime()), date.getText().toString());
    assertEquals(2, marks(activity).size());
  }

  /** A time in the month monthsAhead from base, on the given day at the given hour. */
  private static Calendar at(Calendar base, int monthsAhead, int day, int hour) {
    // The clone leaves base as it was; going to day 1 before the month step keeps a late day such
    // as the 31st from clamping, and the chosen day is set after.
    Calendar time = (Calendar) base.clone();
    time.set(Calendar.DAY_OF_MONTH, 1);
    time.add(Calendar.MONTH, monthsAhead);
    time.set(Calendar.DAY_OF_MONTH, day);
    time.set(Calendar.HOUR_OF_DAY, hour);
    time.set(Calendar.MINUTE, 0);
    return time;
  }

  private static DrinkWaterRecordBean record(Calendar time, int minute, int intake, int target) {
    DrinkWaterRecordBean record = new DrinkWaterRecordBean();
    // The minute offset is added in milliseconds; seconds and milliseconds stay as in the base
    // calendar.
    record.setTimestamp(time.getTimeInMillis() + minute * 60_000L);
    record.setCurrentWaterIntake(intake);
    record.setTotalWaterIntake(target);
    return record;
  }

  private static String key(Calendar day) {
    // The key is yyyyMMdd, the form the asserts look up the calendar's marks by.
    return new SimpleDateFormat("yyyyMMdd", Locale.US).format(day.getTime());
  }

  /** The days the calendar view was given to mark; the stand-in keeps them without a getter. */
  @SuppressWarnings("unchecked")
  private static Map<String, com.haibin.calendarview.Calendar> marks(DrinkWaterRecordActivity activity)
      throws Exception {
    // The private field is read by name, so renaming it in CalendarView makes getDeclaredField
    // throw NoSuchFieldException.
    Field schemes = CalendarView.class.getDeclaredField("mSchemes");
    schemes.setAccessible(true);
    return (Map<String, com.haibin.calendarview.Calendar>) schemes.get(activity.findViewById(R.id.calendar_view));
  }
}

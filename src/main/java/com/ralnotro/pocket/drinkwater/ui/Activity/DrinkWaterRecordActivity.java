/*
 * Configures the views once and then asks YearChartPresenter for today's, this week's and the
 * current month's data. Each result comes back through a DrinkWaterRecordView method that replaces
 * the chart data, the week adapter's list or the calendar's marked dates. Every later month
 * change, by swipe or by the arrow buttons, passes through a single month-change listener that
 * relabels the header and requests that month's records. monthAbbreviations is read from resources
 * before the calendar is set up, since the first label and each later one index into it.
 */
package com.ralnotro.pocket.drinkwater.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.changtai.remind.drinkwater.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.haibin.calendarview.CalendarView;
import com.ralnotro.pocket.drinkwater.adapter.WeekDrinkWaterRecordRvAdapter;
import com.ralnotro.pocket.drinkwater.base.BaseActivity;
import com.ralnotro.pocket.drinkwater.bean.WeekDrinkIntakeBean;
import com.ralnotro.pocket.drinkwater.presenter.YearChartPresenter;
import com.ralnotro.pocket.drinkwater.mvp.view.DrinkWaterRecordView;
import com.ralnotro.pocket.drinkwater.widget.HourAxisFormatter;
import com.ralnotro.pocket.drinkwater.widget.IntakeAxisFormatter;
import com.ralnotro.pocket.drinkwater.widget.MultiMonthView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * History screen with today's bar chart, a seven-column week grid, and a month calendar whose
 * header label and month records follow paging.
 */
public class DrinkWaterRecordActivity extends BaseActivity<YearChartPresenter>
        implements DrinkWaterRecordView {

    ImageView mIvLeft;
    ImageView mIvRight;
    BarChart mTodayDrinkRecord;
    RecyclerView mRvWeekDrinkRecord;
    CalendarView mCalendarView;
    TextView mTvDate;

    private String[] monthAbbreviations;
    private WeekDrinkWaterRecordRvAdapter weekRecordAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, DrinkWaterRecordActivity.class);
        context.startActivity(intent);
    }


    @Override protected int getTitleRes() {
        return R.string.drink_water_record_title;
    }


    @Override protected YearChartPresenter createPresenter() {
        return new YearChartPresenter();
    }

    @Override protected int getContentLayoutId() {
        return R.layout.activity_drink_water_record;
    }


    @Override protected void initViews(Bundle savedInstanceState) {

        initData();
    }

    private void initData() {
        monthAbbreviations = getResources().getStringArray(R.array.month_abbreviation_text_array);
        // Views are built before any request so that the adapter and the chart exist when results
        // arrive.
        initAllViews();
        loadCurrentMonth();
    }

    private void initCalendar() {
        mCalendarView.setMonthView(MultiMonthView.class);
        mCalendarView.scrollToCurrent();
        // Months here run from 1 to 12, so month 1 reads index 0 and month 12 reads index 11; the
        // array needs twelve entries.
        String monthName = monthAbbreviations[mCalendarView.getCurMonth() - 1];
        mTvDate.setText(getResources().getString(R.string.month_year, monthName,
                String.valueOf(mCalendarView.getCurYear())));
        // The arrow handlers only scroll, so the relabelling and loading for each month change
        // happen in this one place.
        mCalendarView.setOnMonthChangeListener((year, month) -> {
            mTvDate.setText(getResources()
                    .getString(R.string.month_year, monthAbbreviations[month - 1],
                            String.valueOf(year)));
            // Loads the shown month from a Date on its first day; the time of day comes from the clock.
            Date date = getMonthDate(year, month);
            presenter.loadMonthRecords(date);
        });


        mCalendarView.setOnCalendarInterceptListener(new RecordCalendarListener(this));
    }

    private void loadCurrentMonth() {
        presenter.loadDayData();
        presenter.loadWeekData();
        Date month = getMonthDate(mCalendarView.getCurYear(), mCalendarView.getCurMonth());
        // The current month is loaded the same way as a paged month.
        presenter.loadMonthRecords(month);
    }

    private void initAllViews() {
        initTodayChart();
        initWeekRecycler();
        initCalendar();
    }

    private void initTodayChart() {


        mTodayDrinkRecord.getDescription().setEnabled(false);

        mTodayDrinkRecord.setMaxVisibleValueCount(60);
        // With pinch and scale both off, the chart cannot be zoomed by touch.
        mTodayDrinkRecord.setPinchZoom(false);
        mTodayDrinkRecord.setScaleEnabled(false);

        mTodayDrinkRecord.setDrawBarShadow(false);
        mTodayDrinkRecord.setDrawGridBackground(false);

        XAxis xAxis = mTodayDrinkRecord.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(Color.WHITE);
        xAxis.setAxisLineWidth(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new HourAxisFormatter());
        xAxis.setTextColor(Color.WHITE);
        // setLabelCount(6, true) forces exactly six evenly spaced labels; for example, an axis
        // from 0 to 20 gets labels at 0, 4, 8, 12, 16 and 20.
        xAxis.setGranularity(4f);
        xAxis.setGranularityEnabled(true);
        xAxis.setLabelCount(6, true);

        YAxis leftAxis = mTodayDrinkRecord.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setValueFormatter(new IntakeAxisFormatter());
        leftAxis.setDrawGridLines(false);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setAxisLineWidth(1f);
        // A zero floor keeps every bar starting at the baseline even when all entries are small.
        leftAxis.setAxisMinimum(0);
        leftAxis.setAxisLineColor(Color.WHITE);
        leftAxis.setTextColor(Color.WHITE);
        YAxis rightAxis = mTodayDrinkRecord.getAxisRight();
        rightAxis.setEnabled(false);

        mTodayDrinkRecord.animateY(1500);

        mTodayDrinkRecord.getLegend().setEnabled(false);
    }

    private void initWeekRecycler() {
        // Seven columns give one row for a seven-item week; the adapter starts with no data until
        // showWeekRecords supplies it.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 7);
        weekRecordAdapter =
                new WeekDrinkWaterRecordRvAdapter(R.layout.layout_week_drink_water_rv_item, null);
        mRvWeekDrinkRecord.setLayoutManager(layoutManager);
        mRvWeekDrinkRecord.setAdapter(weekRecordAdapter);
    }

    @Override public void showWeekRecords(List<WeekDrinkIntakeBean> intakeBean) {
        // setNewData replaces the whole list, so each week load overwrites the previous one.
        weekRecordAdapter.setNewData(intakeBean);
    }

    @Override public void showSchemeDates(Map<String, com.haibin.calendarview.Calendar> calendars) {
        // The new map replaces whatever was marked before, so it has to hold every marked day for
        // the month.
        mCalendarView.setSchemeDate(calendars);
    }

    @Override public void showTodayChart(List<BarEntry> entries) {
        BarDataSet dataSet = new BarDataSet(entries, "Intake");

        // Colors cycle by entry index: entry 0 takes the first, entry 1 the second, and entry 2
        // the first again.
        dataSet.setColors(new int[] { 0x998BC9FE, 0x994BB2FD });
        dataSet.setDrawValues(false);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);

        BarData data = new BarData(dataSets);
        // A fresh BarData with a single data set replaces the previous one on every call.
        mTodayDrinkRecord.setData(data);
    }

    public void clickLeftArrow() {
        // previous month
        mCalendarView.scrollToPre();
        // Records an analytics event after the scroll is requested.
        MobclickAgent.onEvent(activity, "month_minus");
    }

    public void clickRightArrow() {
        // next month
        mCalendarView.scrollToNext();
        MobclickAgent.onEvent(activity, "month_plus");
    }



    private Date getMonthDate(int year, int month) {
        Calendar c = Calendar.getInstance();
        // The first day, which every month has, so that setting the month does not roll over.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.YEAR, year);
        // Calendar months are zero-based, so month 1 here becomes 0 and month 12 becomes 11.
        c.set(Calendar.MONTH, month - 1);
        return c.getTime();
    }
}

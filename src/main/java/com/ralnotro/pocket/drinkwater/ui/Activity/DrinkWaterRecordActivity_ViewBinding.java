/*
 * Wires DrinkWaterRecordActivity's chart, week list, calendar, date label and two arrow images to
 * their layout ids, and hooks the arrows to clickLeftArrow and clickRightArrow. The arrow views
 * are also kept in the binding's own fields, so unbind can detach their listeners after clearing
 * the activity's fields. A second unbind throws.
 */
package com.ralnotro.pocket.drinkwater.ui.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.changtai.remind.drinkwater.R;
import com.github.mikephil.charting.charts.BarChart;
import com.haibin.calendarview.CalendarView;

public class DrinkWaterRecordActivity_ViewBinding implements Unbinder {
  private DrinkWaterRecordActivity target;

  private View leftArrowView;

  private View rightArrowView;

  public DrinkWaterRecordActivity_ViewBinding(final DrinkWaterRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout without
    // these views fails when it is bound rather than later.
    target.mTodayDrinkRecord = Utils.findRequiredViewAsType(source, R.id.today_drink_record, "field 'mTodayDrinkRecord'", BarChart.class);
    target.mRvWeekDrinkRecord = Utils.findRequiredViewAsType(source, R.id.rv_week_drink_record, "field 'mRvWeekDrinkRecord'", RecyclerView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'mCalendarView'", CalendarView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    View view;
    // Splitting the lookup into findRequiredView and castView lets the same View both fill mIvLeft
    // and receive the click listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'clickLeftArrow'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    leftArrowView = view;
    // DebouncingOnClickListener drops taps that come too soon after a previous one, so rapid taps
    // don't skip several months.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLeftArrow();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'clickRightArrow'");
    target.mIvRight = Utils.castView(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    rightArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRightArrow();
      }
    });
  }

  @Override
  public void unbind() {
    DrinkWaterRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTodayDrinkRecord = null;
    target.mRvWeekDrinkRecord = null;
    target.mCalendarView = null;
    target.mTvDate = null;
    target.mIvLeft = null;
    target.mIvRight = null;

    // Removing the listeners drops the anonymous classes, which hold the activity as target.
    leftArrowView.setOnClickListener(null);
    leftArrowView = null;
    rightArrowView.setOnClickListener(null);
    rightArrowView = null;
  }
}

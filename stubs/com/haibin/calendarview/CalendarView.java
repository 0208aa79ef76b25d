package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;

/**
 * Stand-in for CalendarView: shows one month (1 to 12), today's at first, through the
 * MultiMonthView set by setMonthView; pages month by month, hands tapped days to the intercept
 * listener and keeps the marked days.
 */
public class CalendarView extends FrameLayout {

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarInterceptListener {
        /**
         * Whether the tap on this day is stopped.
         */
        boolean onCalendarIntercept(Calendar calendar);

        /**
         * Called for a stopped tap.
         */
        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    // Read by MultiMonthView.
    int mYear;
    int mMonth;
    Calendar mSelected;
    Map<String, Calendar> mSchemes;

    private MultiMonthView mMonthView;
    private OnMonthChangeListener mMonthChangeListener;
    private OnCalendarInterceptListener mInterceptListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar today = java.util.Calendar.getInstance();
        mYear = today.get(java.util.Calendar.YEAR);
        mMonth = today.get(java.util.Calendar.MONTH) + 1;
    }

    /**
     * Builds the month view through its (Context) constructor; it draws every day cell.
     */
    public void setMonthView(Class<?> cls) {
        try {
            mMonthView = (MultiMonthView) cls.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot build " + cls.getName(), e);
        }
        mMonthView.mCalendarView = this;
        removeAllViews();
        // Only one month view is shown, with no week bar and no swiping. The library pages months
        // in a view pager under a week bar.
        addView(mMonthView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The year of the month shown.
     */
    public int getCurYear() {
        return mYear;
    }

    /**
     * The month shown, 1 to 12.
     */
    public int getCurMonth() {
        return mMonth;
    }

    public void scrollToCurrent() {
        java.util.Calendar today = java.util.Calendar.getInstance();
        showMonth(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1);
    }

    public void scrollToPre() {
        showMonth(mMonth == 1 ? mYear - 1 : mYear, mMonth == 1 ? 12 : mMonth - 1);
    }

    public void scrollToNext() {
        showMonth(mMonth == 12 ? mYear + 1 : mYear, mMonth == 12 ? 1 : mMonth + 1);
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        mInterceptListener = listener;
    }

    /**
     * Keeps the marked days, keyed by each day's toString(), and redraws.
     */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes = schemes;
        redraw();
    }

    private void showMonth(int year, int month) {
        mYear = year;
        mMonth = month;
        redraw();
        if (mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(year, month);
        }
    }

    /**
     * A tapped day goes first to the intercept listener; a day it does not stop is selected.
     */
    void onDayTapped(Calendar calendar) {
        if (mInterceptListener != null && mInterceptListener.onCalendarIntercept(calendar)) {
            mInterceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        mSelected = calendar;
        redraw();
    }

    private void redraw() {
        if (mMonthView != null) {
            mMonthView.invalidate();
        }
    }
}

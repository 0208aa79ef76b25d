package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.Map;

/**
 * Stand-in for CalendarView's month view base: draws the shown month of its CalendarView as six
 * weeks of seven day cells, Sunday first, through the subclass's hooks, and hands a tapped cell
 * back to the CalendarView.
 */
public abstract class MultiMonthView extends View {

    private static final int WEEKS = 6;

    protected int mItemWidth;
    protected int mItemHeight;
    /**
     * The text baseline, measured from the top of a cell.
     */
    protected float mTextBaseLine;
    protected Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectTextPaint;
    protected Paint mCurDayTextPaint;
    protected Paint mSchemeTextPaint;
    protected Paint mCurMonthTextPaint;
    protected Paint mOtherMonthTextPaint;

    // Set by CalendarView.setMonthView.
    CalendarView mCalendarView;

    public MultiMonthView(Context context) {
        super(context);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        // All five text paints start with the same size and Paint's default colour. The library
        // takes each paint's colour from the CalendarView's attributes.
        mSelectTextPaint = textPaint(textSize);
        mCurDayTextPaint = textPaint(textSize);
        mSchemeTextPaint = textPaint(textSize);
        mCurMonthTextPaint = textPaint(textSize);
        mOtherMonthTextPaint = textPaint(textSize);
    }

    private static Paint textPaint(float textSize) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    /**
     * Called before each drawing, once the cell size is known.
     */
    protected void onPreviewHook() {
    }

    /**
     * Draws the mark of a day with a scheme; mSchemePaint holds the day's scheme colour.
     */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    /**
     * Draws the selected day. The two flags tell whether the days before and after are selected
     * too (never, with one selected day). Returning true draws the day's scheme as well.
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                       boolean isSelected);

    /**
     * The stand-in sets no date range, so every day is in range.
     */
    protected boolean isInRange(Calendar calendar) {
        // The library checks each day against the range set on its CalendarView.
        return true;
    }

    protected boolean isCalendarSelected(Calendar calendar) {
        return mCalendarView.mSelected != null && mCalendarView.mSelected.toString().equals(calendar.toString());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(rowHeight * WEEKS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        mItemHeight = getHeight() / WEEKS;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2;
        onPreviewHook();
        Map<String, Calendar> schemes = mCalendarView.mSchemes;
        for (int i = 0; i < WEEKS * 7; i++) {
            Calendar calendar = dayAt(i);
            int x = i % 7 * mItemWidth;
            int y = i / 7 * mItemHeight;
            Calendar marked = schemes == null ? null : schemes.get(calendar.toString());
            boolean hasScheme = marked != null;
            if (hasScheme) {
                calendar.setSchemeColor(marked.getSchemeColor());
                calendar.setScheme(marked.getScheme());
            }
            boolean isSelected = isCalendarSelected(calendar);
            // With a single selected day, both neighbour flags are always false here. The
            // library's multi-select month view passes whether the days beside this one are
            // selected.
            boolean drawScheme = !isSelected || onDrawSelected(canvas, calendar, x, y, hasScheme, false, false);
            if (hasScheme && drawScheme) {
                // A scheme colour of 0 is used as it is here. The library instead falls back to
                // the theme's scheme colour.
                mSchemePaint.setColor(calendar.getSchemeColor());
                onDrawScheme(canvas, calendar, x, y, isSelected);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0) {
            int column = Math.min((int) event.getX() / mItemWidth, 6);
            int row = Math.min((int) event.getY() / mItemHeight, WEEKS - 1);
            mCalendarView.onDayTapped(dayAt(row * 7 + column));
        }
        return true;
    }

    /**
     * The day of cell index (0 is the Sunday on or before the 1st of the shown month).
     */
    private Calendar dayAt(int index) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(mCalendarView.mYear, mCalendarView.mMonth - 1, 1);
        date.add(java.util.Calendar.DAY_OF_MONTH, index - (date.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        java.util.Calendar today = java.util.Calendar.getInstance();
        Calendar calendar = new Calendar();
        calendar.setYear(date.get(java.util.Calendar.YEAR));
        calendar.setMonth(date.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(date.get(java.util.Calendar.DAY_OF_MONTH));
        calendar.currentMonth = date.get(java.util.Calendar.MONTH) + 1 == mCalendarView.mMonth;
        calendar.currentDay = date.get(java.util.Calendar.YEAR) == today.get(java.util.Calendar.YEAR)
                && date.get(java.util.Calendar.DAY_OF_YEAR) == today.get(java.util.Calendar.DAY_OF_YEAR);
        return calendar;
    }
}

/*
 * Draws month cells for the calendar library's multi-month view. Each day with a scheme gets a
 * filled circle behind its number, and the selected-state hook draws nothing. onDrawText picks the
 * paint and colour from whether the day is selected, has a scheme, is today, or is in the current
 * month and in range. onPreviewHook runs before drawing and sizes the circle from the cell
 * dimensions.
 */
package com.ralnotro.pocket.drinkwater.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.changtai.remind.drinkwater.R;

public class MultiMonthView extends com.haibin.calendarview.MultiMonthView {

    /**
     * 日期圆圈的背景半径
     */
    private int circleRadius;

    public MultiMonthView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        // Integer division happens before doubling, so a 100 by 90 cell gives 90 / 5 * 2 = 36.
        circleRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        // FILL makes the scheme circle solid rather than an outline.
        mSchemePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y, boolean hasScheme) {
        // The circle is centred at half of mItemWidth and half of mItemHeight from the origin (x, y).
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, circleRadius, mSchemePaint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected, boolean ignore) {
        // Draws nothing for selected days and just returns true.
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // mTextBaseLine is added to y to get the text baseline, not the cell centre.
        float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;/*绘制开始的X坐标+每个日历项宽度一半坐标作为中心*/
        boolean isInRange = isInRange(calendar);
        isCalendarSelected(calendar);
        // Selection wins over scheme and today, so a selected day is always drawn in white with
        // the select paint.
        if (isSelected) {
            mSelectTextPaint.setColor(Color.WHITE);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            // The shared paints are recoloured on every call, so any colour set on them elsewhere
            // is overwritten here. On scheme days the text is white, except today, which is light
            // orange.
            mCurDayTextPaint.setColor(getResources().getColor(android.R.color.holo_orange_light));
            this.mSchemeTextPaint.setColor(Color.WHITE);
            mOtherMonthTextPaint.setColor(Color.WHITE);
            if (calendar.isCurrentDay()) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mCurDayTextPaint);
            } else if (calendar.isCurrentMonth() && isInRange) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, this.mSchemeTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mOtherMonthTextPaint);
            }

        } else {
            // Without a scheme, today is red, in-range current-month days use the navigation text
            // colour, and all other days use light grey.
            mCurDayTextPaint.setColor(Color.RED);
            this.mCurMonthTextPaint.setColor(getResources().getColor(R.color.main_navigation_item_text_color));
            mOtherMonthTextPaint.setColor(0xFFe1e1e1);
            if (calendar.isCurrentDay()) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mCurDayTextPaint);
            } else if (calendar.isCurrentMonth() && isInRange) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, this.mCurMonthTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mOtherMonthTextPaint);
            }
        }
    }
}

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
    protected void p() {
        // Integer division happens before the multiply. For example, a minimum of 52 gives 52/5 =
        // 10, then 10*2 = 20.
        circleRadius = Math.min(q, p_2) / 5 * 2;
        h.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void a(Canvas canvas, com.haibin.calendarview.c_2 calendar, int x, int y, boolean hasScheme) {
        // The circle is centred at half of q and half of p_2 from the origin (x, y).
        canvas.drawCircle(x + q / 2, y + p_2 / 2, circleRadius, h);
    }

    @Override
    protected boolean a(Canvas canvas, com.haibin.calendarview.c_2 calendar, int x, int y, boolean hasScheme, boolean isSelected, boolean ignore) {
        return true;
    }

    @Override
    protected void a(Canvas canvas, com.haibin.calendarview.c_2 calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // r is added to y to get the text baseline, not the cell centre.
        float baselineY = r + y;
        int cx = x + q / 2;/*绘制开始的X坐标+每个日历项宽度一半坐标作为中心*/
        boolean isInRange = a(calendar);
        b(calendar);
        // The paints are shared fields, so each branch sets the colours it draws with. Otherwise a
        // colour set for one cell would carry over to the next.
        if (isSelected) {
            k.setColor(Color.WHITE);
            canvas.drawText(String.valueOf(calendar.b()), cx, baselineY, k);
        } else if (hasScheme) {
            l.setColor(getResources().getColor(android.R.color.holo_orange_light));
            this.j.setColor(Color.WHITE);
            c.setColor(Color.WHITE);
            if (calendar.G()) {
                canvas.drawText(String.valueOf(calendar.b()), cx, baselineY, l);
            } else if (calendar.H() && isInRange) {
                canvas.drawText(String.valueOf(calendar.b()), cx, baselineY, this.j);
            } else {
                canvas.drawText(String.valueOf(calendar.b()), cx, baselineY, c);
            }

        } else {
            l.setColor(Color.RED);
            this.b.setColor(getResources().getColor(R.color.main_navigation_item_text_color));
            // An opaque light grey (alpha FF) for days that fall in neither test above.
            c.setColor(0xFFe1e1e1);
            if (calendar.G()) {
                canvas.drawText(String.valueOf(calendar.b()), cx, baselineY, l);
            } else if (calendar.H() && isInRange) {
                canvas.drawText(String.valueOf(calendar.b()), cx, baselineY, this.b);
            } else {
                canvas.drawText(String.valueOf(calendar.b()), cx, baselineY, c);
            }
        }
    }
}

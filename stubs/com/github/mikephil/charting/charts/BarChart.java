package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Stand-in for MPAndroidChart's BarChart: keeps the data and settings it is given and draws plain
 * bars, each one x unit wide less a gap, over the left axis and the x axis with the labels of their
 * value formatters. It has no zoom, legend, description or right axis drawing.
 */
public class BarChart extends View {

    /**
     * The bar width is fixed here. In MPAndroidChart it lives on BarData, where it also defaults
     * to 0.85 and setBarWidth changes it.
     */
    private static final float BAR_WIDTH = 0.85f;

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /**
     * Bar values always go through this default formatter. The library uses each data set's own
     * value formatter, which this stub's data sets do not offer.
     */
    private final ValueFormatter valueFormatter = new ValueFormatter();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private int maxVisibleValueCount = 100;
    private boolean drawBarShadow;
    private boolean drawGridBackground = true;
    private float phaseY = 1f;

    // The drawing frame and value range, set at the start of each onDraw.
    private float contentLeft;
    private float contentTop;
    private float contentRight;
    private float contentBottom;
    private float minX;
    private float maxX;
    private float minY;
    private float maxY;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /**
     * The right axis only keeps its settings and onDraw never draws it, while MPAndroidChart draws
     * a right axis unless it is disabled.
     */
    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * Bar values are drawn only while the chart holds fewer bars than count.
     */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    /**
     * The stand-in does not zoom, so there is nothing to switch.
     */
    public void setPinchZoom(boolean enabled) {
    }

    /**
     * The stand-in does not zoom, so there is nothing to switch.
     */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /**
     * Grows the bars from the base line to their height over the given time.
     */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            phaseY = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /**
     * Replaces the data and redraws.
     */
    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || !computeRange()) {
            return;
        }
        float textSize = paint.getTextSize();
        float[] yValues = axisValues(axisLeft, minY, maxY);
        float[] xValues = axisValues(xAxis, minX, maxX);
        float labelWidth = 0;
        for (float value : yValues) {
            labelWidth = Math.max(labelWidth, paint.measureText(axisLeft.getValueFormatter().getFormattedValue(value)));
        }
        contentLeft = getPaddingLeft() + (axisLeft.isEnabled() ? labelWidth + textSize / 2 : 0);
        contentTop = getPaddingTop() + textSize;
        // The last x label is centred on the right edge, so half of it must fit beside the bars.
        float lastLabelWidth = paint.measureText(xAxis.getValueFormatter().getFormattedValue(xValues[xValues.length - 1]));
        contentRight = getWidth() - getPaddingRight() - Math.max(textSize, lastLabelWidth / 2);
        contentBottom = getHeight() - getPaddingBottom() - (xAxis.isEnabled() ? textSize * 2 : 0);

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(contentLeft, contentTop, contentRight, contentBottom, paint);
        }
        drawBars(canvas);
        if (axisLeft.isEnabled()) {
            drawYAxis(canvas, yValues);
        }
        if (xAxis.isEnabled()) {
            drawXAxis(canvas, xValues);
        }
    }

    /**
     * Each bar takes one x unit centred at its x; y starts at the left axis minimum when one is set
     * and otherwise at 0 or below. Returns false when there are no bars.
     */
    private boolean computeRange() {
        minX = Float.MAX_VALUE;
        maxX = -Float.MAX_VALUE;
        // Starting both ends at 0 always keeps 0 inside the y range. The library's y axis instead
        // follows the data minimum and by default pads the range by 10% at each end.
        minY = 0f;
        maxY = 0f;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                minX = Math.min(minX, entry.getX());
                maxX = Math.max(maxX, entry.getX());
                minY = Math.min(minY, entry.getY());
                maxY = Math.max(maxY, entry.getY());
            }
        }
        if (minX > maxX) {
            return false;
        }
        minX -= 0.5f;
        maxX += 0.5f;
        if (axisLeft.isAxisMinCustom()) {
            minY = axisLeft.getAxisMinimum();
        }
        if (maxY <= minY) {
            maxY = minY + 1;
        }
        return true;
    }

    /**
     * The label values of an axis: labelCount values spread evenly from min to max, or, when the
     * labels are not forced, spaced at least the granularity apart.
     */
    private float[] axisValues(AxisBase axis, float min, float max) {
        int count = Math.max(axis.getLabelCount(), 2);
        float step = (max - min) / (count - 1);
        if (!axis.isForceLabelsEnabled() && axis.isGranularityEnabled() && step < axis.getGranularity()) {
            step = axis.getGranularity();
            count = (int) ((max - min) / step) + 1;
        }
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = min + i * step;
        }
        return values;
    }

    private void drawBars(Canvas canvas) {
        int barCount = 0;
        for (IBarDataSet set : data.getDataSets()) {
            barCount += set.getEntryCount();
        }
        float halfWidth = (contentRight - contentLeft) / (maxX - minX) * BAR_WIDTH / 2;
        float base = yToPixel(Math.max(minY, 0f));
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float x = xToPixel(entry.getX());
                float top = yToPixel(entry.getY() * phaseY);
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(x - halfWidth, contentTop, x + halfWidth, contentBottom, paint);
                }
                paint.setColor(set.getColor(i));
                canvas.drawRect(x - halfWidth, Math.min(top, base), x + halfWidth, Math.max(top, base), paint);
                if (set.isDrawValuesEnabled() && barCount < maxVisibleValueCount) {
                    paint.setColor(Color.DKGRAY);
                    canvas.drawText(valueFormatter.getFormattedValue(entry.getY()), x, top - paint.getTextSize() / 4, paint);
                }
            }
        }
    }

    private void drawYAxis(Canvas canvas, float[] values) {
        paint.setTextAlign(Paint.Align.RIGHT);
        for (float value : values) {
            float y = yToPixel(value);
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                paint.setStrokeWidth(1f);
                canvas.drawLine(contentLeft, y, contentRight, y, paint);
            }
            paint.setColor(axisLeft.getTextColor());
            canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(value),
                    contentLeft - paint.getTextSize() / 4, y + paint.getTextSize() / 3, paint);
        }
        paint.setColor(axisLeft.getAxisLineColor());
        paint.setStrokeWidth(axisLeft.getAxisLineWidth());
        canvas.drawLine(contentLeft, contentTop, contentLeft, contentBottom, paint);
    }

    private void drawXAxis(Canvas canvas, float[] values) {
        paint.setTextAlign(Paint.Align.CENTER);
        for (float value : values) {
            float x = xToPixel(value);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                paint.setStrokeWidth(1f);
                canvas.drawLine(x, contentTop, x, contentBottom, paint);
            }
            paint.setColor(xAxis.getTextColor());
            canvas.drawText(xAxis.getValueFormatter().getFormattedValue(value), x,
                    contentBottom + paint.getTextSize() * 1.5f, paint);
        }
        paint.setColor(xAxis.getAxisLineColor());
        paint.setStrokeWidth(xAxis.getAxisLineWidth());
        canvas.drawLine(contentLeft, contentBottom, contentRight, contentBottom, paint);
    }

    private float xToPixel(float x) {
        return contentLeft + (x - minX) / (maxX - minX) * (contentRight - contentLeft);
    }

    private float yToPixel(float y) {
        return contentBottom - (y - minY) / (maxY - minY) * (contentBottom - contentTop);
    }
}

/*
 * Draws a circular progress ring with a percentage label. A light grey full circle is drawn first,
 * then a coloured arc from twelve o'clock that sweeps progress times 360 degrees. Centred text
 * from main_drink_water_progress shows progress times 100, so progress is a fraction, and
 * setProgress triggers a redraw. Colours, text size and ring width come from ProgressView XML
 * attributes, read once in the constructor before the paints are built.
 */
package com.ralnotro.pocket.drinkwater.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.changtai.remind.drinkwater.R;
import com.ralnotro.pocket.drinkwater.utils.DisplayUtils;

public class ProgressView extends View {
    private Paint strokePaint;
    private Paint textPaint;
    private int progressColor;

    private float progress;
    private float textSize;
    /**
     * The constructor always replaces this initial 20 with the attribute value or its default.
     */
    private int ringWidth = 20;
    private int textColor;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ProgressView);
        progressColor = array.getColor(R.styleable.ProgressView_progressColor,
                getResources().getColor(R.color.blue_progress_bar_color));
        textColor = array.getColor(R.styleable.ProgressView_progressTextColor,
                getResources().getColor(R.color.blue_progress_bar_color));
        textSize = array.getDimension(R.styleable.ProgressView_progressTextSize,
                DisplayUtils.sp2px(getContext(), 15.0F));
        // ringWidth is read as a plain integer rather than a dimension, and its default is 8sp
        // converted to pixels.
        ringWidth = array.getInteger(R.styleable.ProgressView_ringWidth,
                DisplayUtils.sp2px(getContext(), 8.0F));
        array.recycle();

        // The paints are built after the attributes are read because textPaint takes textColor and
        // textSize.
        initPaints();
    }

    private void initPaints() {
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRing(canvas);
        drawProgressText(canvas);
    }

    private void drawRing(Canvas canvas) {
        int cx = getWidth() / 2; // 获取圆心的x坐标
        // cy is set to cx, so the ring's centre is half a width from the top, not at mid-height.
        int cy = cx;

        // Only the radius uses ringWidth, and the stroke width is derived from the radius below.
        // For example, a width of 300 and ringWidth of 24 give cx 150, radius 138, and stroke 138
        // * 8 / 50 = 22 in integer math.
        int radius = cx - ringWidth / 2; // 圆环半径

        // 实例化弧形
        RectF oval = new RectF();
        oval.left = cx - radius; // 左上角x
        oval.top = cy - radius; // 左上角y
        oval.right = cx + radius; // 右下角x
        oval.bottom = cy + radius; // 右下角y

        strokePaint.setStrokeWidth(radius * 8 / 50);
        strokePaint.setColor(0xFFEAECEE);

        canvas.drawCircle(cx, cy, radius, strokePaint);
        strokePaint.setStrokeWidth(radius * 8 / 50);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setColor(progressColor);
        // The sweep is truncated to whole degrees, so progress 0.25 draws 90 degrees clockwise.
        // Progress is not clamped, so values above 1 sweep past a full turn.
        canvas.drawArc(oval, -90, (int) (360 * progress), false, strokePaint);

    }

    private void drawProgressText(Canvas canvas) {
        // The percentage is truncated, so 0.256 shows 25.
        String text = getResources().getString(R.string.main_drink_water_progress,
                (int) (100 * progress));
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        // The text bounds centre the label horizontally, and vertically within the view's own
        // height rather than the ring's centre.
        canvas.drawText(text, getWidth() / 2 - rect.width() / 2,
                getHeight() / 2 + rect.height() / 2, textPaint);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressColor(int color) {
        // There is no invalidate here, so the new colour appears on the next redraw, for example
        // after setProgress.
        this.progressColor = color;
    }

    public void setTextColor(int color) {
        // The paint is updated at once, but the view is not redrawn until something else
        // invalidates it.
        this.textColor = color;
        textPaint.setColor(this.textColor);
    }
}

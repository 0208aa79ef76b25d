/*
 * Draws a round glass of water as a custom View. onDraw paints a translucent disc, then, for a
 * level between 0 and 1, clips to the circle and fills two sine waves offset by a quarter of a
 * wave length, and finishes with the border ring. The three ratio fields are the only state. Each
 * setter stores its value and calls invalidate so the next frame redraws, which lets an animator
 * drive the level or the shift frame by frame.
 */
package com.ralnotro.pocket.drinkwater.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Water in a round glass. waterLevelRatio is the level from 0 (empty) to 1 (full; above 1 stays
 * full), waveShiftRatio moves the wave sideways by that share of its length, and amplitudeRatio
 * sets the wave's height as a share of the glass.
 */
public class WaveView extends View {
    private static final int GLASS_COLOR = 0x33FFFFFF;
    private static final int BORDER_COLOR = 0x99FFFFFF;
    private static final int FRONT_WAVE_COLOR = 0xFF4BB2FD;
    private static final int BEHIND_WAVE_COLOR = 0x998BC9FE;

    private final Paint glassPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path glassPath = new Path();
    private final Path wavePath = new Path();

    private float waterLevelRatio;
    private float waveShiftRatio;
    private float amplitudeRatio = 0.05f;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        glassPaint.setStyle(Paint.Style.FILL);
        glassPaint.setColor(GLASS_COLOR);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(BORDER_COLOR);
        wavePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The border scales with the view: one sixtieth of the shorter side, but at least 2 px.
        // For example, a 300 px view gets a 5 px border and a 145 px radius, which keeps the
        // stroke inside the view.
        float borderWidth = Math.max(2f, Math.min(getWidth(), getHeight()) / 60f);
        float radius = Math.min(getWidth(), getHeight()) / 2f - borderWidth;
        // A view whose shorter side is 4 px or less has no room inside its border and draws
        // nothing.
        if (radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;

        canvas.drawCircle(cx, cy, radius, glassPaint);

        // A full glass is a plain filled disc with no wave; a level of 0 or below draws only the
        // empty glass and its border.
        if (waterLevelRatio >= 1f) {
            wavePaint.setColor(FRONT_WAVE_COLOR);
            canvas.drawCircle(cx, cy, radius, wavePaint);
        } else if (waterLevelRatio > 0f) {
            glassPath.reset();
            glassPath.addCircle(cx, cy, radius, Path.Direction.CW);
            canvas.save();
            // The clip keeps the wave fill, which reaches down to the bottom edge, inside the
            // circle; save and restore limit the clip to the waves so the border is drawn
            // unclipped.
            canvas.clipPath(glassPath);
            // The wave behind runs a quarter length ahead of the front one.
            drawWave(canvas, cx - radius, cy + radius, 2 * radius, waveShiftRatio + 0.25f, BEHIND_WAVE_COLOR);
            drawWave(canvas, cx - radius, cy + radius, 2 * radius, waveShiftRatio, FRONT_WAVE_COLOR);
            canvas.restore();
        }

        // The border is drawn last, over the water.
        borderPaint.setStrokeWidth(borderWidth);
        canvas.drawCircle(cx, cy, radius, borderPaint);
    }

    /**
     * One wave length spans the glass; a level of 0.5 puts the still water line at the centre.
     */
    private void drawWave(Canvas canvas, float left, float bottom, float diameter, float shift, int color) {
        // Example with a diameter of 200 and a bottom of 250: a level of 0.25 puts the still line
        // at 200, and the default amplitude ratio of 0.05 lets the wave swing 10 px either way.
        float waterLine = bottom - waterLevelRatio * diameter;
        float amplitude = amplitudeRatio * diameter;
        wavePath.reset();
        wavePath.moveTo(left, bottom);
        // Points are placed every 2 px; when the diameter is not a multiple of 2, the last point
        // falls short of the right edge and the closing lineTo fills the gap.
        for (float x = 0; x <= diameter; x += 2f) {
            // A shift of 1 is a whole wave length, so shifts of 0.25 and 1.25 draw the same wave.
            double angle = 2 * Math.PI * (x / diameter + shift);
            wavePath.lineTo(left + x, waterLine + amplitude * (float) Math.sin(angle));
        }
        wavePath.lineTo(left + diameter, bottom);
        wavePath.close();
        wavePaint.setColor(color);
        canvas.drawPath(wavePath, wavePaint);
    }

    public float getWaterLevelRatio() {
        return waterLevelRatio;
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        this.waterLevelRatio = waterLevelRatio;
        invalidate();
    }

    /**
     * The progress animated on this view is its water level.
     */
    public void setProgress(float progress) {
        setWaterLevelRatio(progress);
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        this.waveShiftRatio = waveShiftRatio;
        invalidate();
    }

    public void setAmplitudeRatio(float amplitudeRatio) {
        this.amplitudeRatio = amplitudeRatio;
        invalidate();
    }
}

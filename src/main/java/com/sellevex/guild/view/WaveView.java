/*
 * Draws two translucent white sine waves filled down to the bottom edge, resting at 80% of the
 * height with an amplitude of 6% of it, plus an optional rectangular border. setWaveShiftRatio and
 * setBorder store their value and invalidate. onDraw rebuilds the single shared Path once for each
 * wave.
 */
package com.sellevex.guild.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws two translucent white sine waves filling the lower part of the view, with an optional
 * border. WaveHelper moves them sideways through setWaveShiftRatio.
 */
public class WaveView extends View {

    private static final float WATER_LEVEL = 0.8f;
    private static final float AMPLITUDE = 0.06f;

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float waveShiftRatio;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        // Zero width means no border; onDraw skips the rectangle until setBorder sets a positive
        // width.
        borderPaint.setStrokeWidth(0);
    }

    /**
     * Shift of the waves as a fraction (0..1) of one wave length.
     */
    public void setWaveShiftRatio(float ratio) {
        waveShiftRatio = ratio;
        invalidate();
    }

    public void setBorder(int width, int color) {
        borderPaint.setStrokeWidth(width);
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // There is nothing to draw before layout, and this check also keeps drawWave from dividing
        // by a zero width.
        if (w == 0 || h == 0) {
            return;
        }
        // The back wave is drawn first and fainter, a quarter wavelength ahead, so the brighter
        // front wave lies over it.
        drawWave(canvas, w, h, waveShiftRatio + 0.25f, Color.argb(40, 255, 255, 255));
        drawWave(canvas, w, h, waveShiftRatio, Color.argb(64, 255, 255, 255));
        float b = borderPaint.getStrokeWidth();
        if (b > 0) {
            // Inset by half the stroke so the whole stroke stays inside the view: a 4 px border on
            // a 100x100 view strokes the rectangle 2..98.
            canvas.drawRect(b / 2, b / 2, w - b / 2, h - b / 2, borderPaint);
        }
    }

    private void drawWave(Canvas canvas, int w, int h, float shift, int color) {
        float level = h * WATER_LEVEL, amp = h * AMPLITUDE;
        path.reset();
        // Starting at the bottom-left corner and ending at the bottom-right makes the closed path
        // fill everything under the curve.
        path.moveTo(0, h);
        // Samples the curve every 4 px across the width.
        for (int x = 0; x <= w; x += 4) {
            // One full wave spans the width. At x = w/4 with shift 0 the angle is π/2, so the
            // point lies amp below the rest line, since screen y grows downward.
            double angle = 2 * Math.PI * ((float) x / w + shift);
            path.lineTo(x, level + amp * (float) Math.sin(angle));
        }
        path.lineTo(w, h);
        path.close();
        wavePaint.setColor(color);
        canvas.drawPath(path, wavePaint);
    }
}

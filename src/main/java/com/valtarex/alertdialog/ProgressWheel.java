/*
 * Draws a full grey rim and, once spin() has been called, a quarter-circle arc whose position
 * comes from the time elapsed since spin(). Each frame drawn while spinning schedules the next, so
 * the arc keeps turning as long as the view is drawn.
 */
package com.valtarex.alertdialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * The busy sign of the progress alert: an arc turning round a circle while spinning.
 */
public class ProgressWheel extends View {
    /**
     * 270 degrees per second means one full turn takes 4/3 of a second.
     */
    private static final float DEGREES_PER_SECOND = 270f;
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private boolean spinning;
    /**
     * Uptime in milliseconds when spin() was called; the arc's angle is measured from it.
     */
    private long startTime;

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A stroke 4 dp wide, converted to pixels, shared by the rim and the arc.
        float width = 4 * getResources().getDisplayMetrics().density;
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(width);
        rimPaint.setColor(Color.LTGRAY);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(width);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setColor(Color.rgb(0x97, 0x9b, 0xb3));
    }

    public void spin() {
        spinning = true;
        startTime = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Prefers a 60 dp square; resolveSize uses an exact parent size when given and caps at an
        // at-most limit.
        int size = (int) (60 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting the circle by the stroke width keeps the stroke from being clipped at the
        // view's edges.
        float inset = rimPaint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, 0, 360, false, rimPaint);
        if (spinning) {
            // Example: 2000 ms after spin(), the angle is 2000 × 270 / 1000 = 540, and % 360 gives
            // 180.
            float angle = (SystemClock.uptimeMillis() - startTime) * DEGREES_PER_SECOND / 1000f % 360;
            // Angle 0 points to three o'clock, so −90 starts the arc at the top; the 90 degree
            // sweep draws a quarter circle.
            canvas.drawArc(bounds, angle - 90, 90, false, barPaint);
            // Schedules another draw on the next animation frame, which keeps the arc moving.
            postInvalidateOnAnimation();
        }
    }
}

/*
 * Draws three red bars whose heights follow a sine wave driven by one repeating ValueAnimator.
 * Each update stores the phase and invalidates, and onDraw turns the phase into bar heights.
 */
package com.valtarex.helper;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Three bars that rise and fall out of step while recording runs (animateBars) and rest low when
 * it stops (stopBars).
 */
public class EqualizerView extends View {
    private static final int BARS = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float phase;

    public EqualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
    }

    public void animateBars() {
        // A second call while running keeps the existing animator instead of starting another one.
        if (animator != null && animator.isRunning()) return;
        // One full sine cycle every 900 ms, linear, so the bars move evenly.
        animator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
        animator.setDuration(900);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopBars() {
        if (animator != null) animator.cancel();
        phase = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float slot = getWidth() / (float) BARS;
        boolean running = animator != null && animator.isRunning();
        for (int i = 0; i < BARS; i++) {
            // The level is a share of the view's height from 0.2 to 1.0, with bars offset by 1.1
            // radians; at phase 0 the levels are 0.2, about 0.91 and about 0.85.
            float level = running ? 0.2f + 0.8f * (float) Math.abs(Math.sin(phase + i * 1.1)) : 0.2f;
            // Each bar leaves 15 percent of its slot clear on both sides and rises from the
            // bottom; at a height of 100 and a level of 0.2 its top is at y 80.
            canvas.drawRect(i * slot + slot * 0.15f, getHeight() * (1 - level), (i + 1) * slot - slot * 0.15f, getHeight(), paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the animator so it stops invalidating a view that has left the window.
        stopBars();
        super.onDetachedFromWindow();
    }
}

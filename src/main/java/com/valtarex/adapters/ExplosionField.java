/*
 * attach2Window adds a full-size ExplosionField as the last child of the activity's content frame,
 * so it draws over the content. explode samples the view's pixels into particles and starts a
 * one-second animator whose fraction drives onDraw, while the real view shrinks at the same time.
 */
package com.valtarex.adapters;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A see-through layer over an activity's window in which a view bursts into particles of its own
 * colours while the view itself shrinks away.
 */
public class ExplosionField extends View {
    private static final int DURATION_MS = 1000;
    private static final int GRID = 15;

    private final List<float[]> particles = new ArrayList<>(); // x, y, dx, dy, colour
    private final Paint paint = new Paint();
    /**
     * Animation progress from 0 to 1; onDraw moves, shrinks and fades every particle by it.
     */
    private float fraction;

    private ExplosionField(Context context) {
        super(context);
    }

    public static ExplosionField attach2Window(Activity activity) {
        ViewGroup root = activity.findViewById(Window.ID_ANDROID_CONTENT);
        ExplosionField field = new ExplosionField(activity);
        root.addView(field, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return field;
    }

    public void explode(final View view) {
        Rect bounds = new Rect();
        view.getGlobalVisibleRect(bounds);
        int[] offset = new int[2];
        getLocationOnScreen(offset);
        // Subtracts the field's screen position from the view's visible rectangle; particles are
        // placed from the shifted rectangle.
        bounds.offset(-offset[0], -offset[1]);
        if (bounds.width() > 0 && bounds.height() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            Random random = new Random();
            // Each particle's total travel on each axis is uniform within ± half the larger side
            // of the view.
            float spread = Math.max(bounds.width(), bounds.height());
            for (int i = 0; i < GRID; i++) {
                for (int j = 0; j < GRID; j++) {
                    // A 15 × 15 sample grid: for a 300 px wide bitmap, x takes 0, 20, … 280,
                    // giving 225 particles, each coloured by the pixel at its point.
                    int x = bitmap.getWidth() * i / GRID, y = bitmap.getHeight() * j / GRID;
                    particles.add(new float[]{bounds.left + x, bounds.top + y,
                            (random.nextFloat() - 0.5f) * spread, (random.nextFloat() - 0.5f) * spread,
                            bitmap.getPixel(x, y)});
                }
            }
        }
        // The view vanishes in 1000 / 6 = 166 ms (integer division) while the particles fly for
        // the full 1000 ms; a view with nothing visible gets no particles but still shrinks.
        view.animate().setDuration(DURATION_MS / 6).scaleX(0f).scaleY(0f).alpha(0f).start();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION_MS);
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius falls from 8 dp to 0 and the alpha from 255 to 0 as fraction goes to 1; the
        // fade alpha overrides the pixel's own.
        float size = 8 * getResources().getDisplayMetrics().density * (1 - fraction);
        for (float[] p : particles) {
            paint.setColor((int) p[4]);
            paint.setAlpha((int) (255 * (1 - fraction)));
            canvas.drawCircle(p[0] + p[2] * fraction, p[1] + p[3] * fraction, size, paint);
        }
    }
}

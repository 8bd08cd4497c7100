/*
 * Draws a two-stroke tick scaled to the view's size, with a 5 dp round-capped stroke, and prefers
 * a 60 dp square like the progress wheel.
 */
package com.valtarex.alertdialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The tick of the success sign of the alert.
 */
public class SuccessTickView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SuccessTickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0xa5, 0xdc, 0x86));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(5 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (60 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        // Points are fractions of the width and height, so the tick scales with the view. In a 100
        // × 100 view the short stroke goes from (25,55) to (42,72), and the long one continues up
        // to (78,32).
        canvas.drawLine(w * 0.25f, h * 0.55f, w * 0.42f, h * 0.72f, paint);
        canvas.drawLine(w * 0.42f, h * 0.72f, w * 0.78f, h * 0.32f, paint);
    }
}

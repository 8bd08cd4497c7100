// Stand-in for rm.com.audiowave's AudioWaveView (audiowave library, not served): a row of bars, the played part (progress in percent) coloured; a touch seeks and reports to OnProgressListener.
package rm.com.audiowave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class AudioWaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;
    private OnProgressListener listener;

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnProgressListener(OnProgressListener listener) { this.listener = listener; }

    /** Percent 0..100; may be called from any thread. */
    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        if (listener != null) listener.onProgressChanged(this.progress, false);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float unit = 6 * getResources().getDisplayMetrics().density;
        int bars = (int) (getWidth() / unit);
        float mid = getHeight() / 2f;
        for (int i = 0; i < bars; i++) {
            // a fixed pseudo-wave: heights from a sine mix, since the stand-in reads no samples
            float h = (float) (0.3 + 0.7 * Math.abs(Math.sin(i * 0.7) * Math.cos(i * 0.23))) * mid;
            paint.setColor(i * 100f / Math.max(1, bars) < progress ? Color.rgb(0x1e, 0x88, 0xe5) : Color.LTGRAY);
            canvas.drawRect(i * unit, mid - h, i * unit + unit * 2 / 3, mid + h, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float p = getWidth() == 0 ? 0 : Math.max(0, Math.min(100, event.getX() * 100 / getWidth()));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                progress = p;
                if (listener != null) listener.onStartTracking(p);
                break;
            case MotionEvent.ACTION_MOVE:
                progress = p;
                if (listener != null) listener.onProgressChanged(p, true);
                break;
            case MotionEvent.ACTION_UP:
                progress = p;
                if (listener != null) listener.onStopTracking(p);
                break;
        }
        invalidate();
        return true;
    }
}

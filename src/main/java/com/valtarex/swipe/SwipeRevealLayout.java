/*
 * onInterceptTouchEvent watches each gesture and claims it only once it turns into a clear
 * horizontal drag, so taps still reach the children. onTouchEvent then moves the main view's
 * translationX within [-revealWidth, 0] and settles it with moveTo when the finger lifts. The
 * opened flag is the single record of state: onLayout and moveTo both place the main view from it,
 * and moveTo notifies the listener only when the flag flips. Fewer than two children turns every
 * behaviour off.
 */
package com.valtarex.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A list row whose main view (the last child) slides left under the finger to reveal the actions
 * behind it (the first child, kept at the right edge). Let go past half way it stays open,
 * otherwise it closes.
 */
public class SwipeRevealLayout extends FrameLayout {
    /**
     * The duration of the settle animation, used by moveTo and so also by the settle after a drag.
     */
    private static final int ANIMATION_MS = 200;

    interface OnStateChangeListener {
        void onStateChanged(SwipeRevealLayout layout, boolean opened);
    }

    /**
     * The platform's scaled distance a finger must travel before a move counts as a drag rather
     * than a tap.
     */
    private final int touchSlop;
    /**
     * These values are recorded at ACTION_DOWN and shared by both touch methods, so the drag
     * offset is measured from the first touch point.
     */
    private float downX, downY, startTranslation;
    private boolean dragging;
    /**
     * This is kept even while the main view is missing, so the right position is applied at the
     * next layout.
     */
    private boolean opened;
    private OnStateChangeListener stateListener;

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    void setOnStateChangeListener(OnStateChangeListener listener) {
        stateListener = listener;
    }

    /**
     * The last child is drawn on top in a FrameLayout, which is why it is the view that slides.
     */
    private View mainView() {
        return getChildCount() < 2 ? null : getChildAt(getChildCount() - 1);
    }

    /**
     * This uses the laid-out width, so it is 0 before the first layout, and a drag or open before
     * then does not move the row.
     */
    private int revealWidth() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() < 2) return;
        View secondary = getChildAt(0);
        int width = secondary.getMeasuredWidth();
        // Pins the first child to the right edge inside the padding while keeping its own top and
        // bottom. For example, a row 400 wide with no right padding and a 120-wide child places it
        // from 280 to 400.
        secondary.layout(right - left - getPaddingRight() - width, secondary.getTop(), right - left - getPaddingRight(), secondary.getBottom());
        // The translation is restored from opened after each layout, so a relayout keeps the row
        // open or closed as recorded.
        mainView().setTranslationX(opened ? -width : 0);
    }

    void open(boolean animation) {
        moveTo(true, animation);
    }

    public void close(boolean animation) {
        moveTo(false, animation);
    }

    private void moveTo(boolean open, boolean animation) {
        // changed is computed before opened is overwritten; a repeated open or close still moves
        // the view but does not fire the listener.
        boolean changed = opened != open;
        opened = open;
        View main = mainView();
        if (main != null) {
            float target = open ? -revealWidth() : 0;
            if (animation) main.animate().translationX(target).setDuration(ANIMATION_MS).start();
            else main.setTranslationX(target);
        }
        if (changed && stateListener != null) stateListener.onStateChanged(this, open);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mainView() == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // The translation at touch-down is kept so that dragging an already open row
                // continues from -revealWidth instead of jumping.
                startTranslation = mainView().getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // A move takes over the gesture only when it passes the slop and is more
                // horizontal than vertical; a mostly vertical move is left to a scrolling parent.
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    // This stops a scrolling parent from taking the gesture back once the row is
                    // being dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        // DOWN always returns false here, so children can still receive taps; from the first true,
        // the rest of the gesture goes to onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View main = mainView();
        if (main == null) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startTranslation = main.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The offset is clamped between -revealWidth and 0. With a reveal width of 120 and
                // a start of 0, a move of -50 gives -50, a move of -200 gives -120, and a move of
                // +30 gives 0.
                float x = Math.max(-revealWidth(), Math.min(0, startTranslation + ev.getX() - downX));
                main.setTranslationX(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // The row opens only past strictly half way. With a width of 120, a translation of
                // -61 opens it (61 > 60), while -60 closes it.
                moveTo(-main.getTranslationX() > revealWidth() / 2f, true);
                return true;
        }
        return super.onTouchEvent(ev);
    }
}

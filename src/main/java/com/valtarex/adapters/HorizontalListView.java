/*
 * Shows an adapter's items side by side in one row that the user drags sideways. The data set
 * observer and setAdapter set dataChanged and request a layout; onLayout then rebuilds every child
 * from the adapter, measures each at full height, clamps the scroll offset and places the children
 * left to right, shifted by that offset. All touch input goes through one GestureDetector. Scrolls
 * add to scrollOffset and request a layout, and a tap is matched to the child under the finger and
 * reported through performItemClick. Views are not recycled: after a rebuild every adapter item
 * has its own child.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A list that lays its items out in one row and scrolls sideways; a tap on an item goes to the
 * item click listener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    /**
     * Pixels the row is scrolled to the left. Gestures may push it anywhere, but onLayout clamps
     * it to the range 0 to (total child width minus view width) before placing children.
     */
    private int scrollOffset;
    /**
     * True whenever the children may no longer match the adapter's data. onLayout rebuilds all
     * children only while it is set, and clears it afterwards.
     */
    private boolean dataChanged = true;
    private final GestureDetector gestures;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Invalidation is handled the same way as a change: both force a full rebuild on the
            // next layout pass.
            dataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on the down event is what lets the detector receive the rest of
                // the gesture, so the scroll and tap callbacks can fire at all.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dx is positive when the finger moves left, so the offset grows and the content
                // moves left. For example, a 30 px drag to the left lays every child out 30 px
                // further left. Clamping happens later, in onLayout.
                scrollOffset += (int) dx;
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Children are added in adapter order, so the child index is also the adapter
                // position. With children spanning 0–100 and 100–220, a tap at x=150 hits index 1.
                // getLeft and getRight already include the scroll shift, so the raw event x
                // compares directly.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregistering from the old adapter first stops its later changes from triggering
        // rebuilds here.
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        // A newly set adapter always starts scrolled to its first item.
        scrollOffset = 0;
        // Calling the observer directly marks the data as changed and requests a layout, exactly
        // as a data change from the adapter would.
        observer.onChanged();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Without an adapter nothing is built, measured or moved.
        if (adapter == null) return;
        int height = bottom - top;
        if (dataChanged) {
            // Every child is recreated, with no convert view passed to getView, so the adapter
            // builds each item view anew on every data change.
            removeAllViewsInLayout();
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = adapter.getView(i, null, this);
                LayoutParams lp = child.getLayoutParams();
                // Item views that come without layout params get wrap-content width and full
                // height.
                if (lp == null) lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                // The true flag suppresses the layout request that adding a view would otherwise
                // make, since this already runs inside a layout pass.
                addViewInLayout(child, -1, lp, true);
            }
            dataChanged = false;
        }
        int total = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An unspecified width lets each item take its natural width, while the height is
            // forced to exactly the row's height.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            total += child.getMeasuredWidth();
        }
        // Example: children totalling 900 px in a 400 px view allow offsets 0–500. If the children
        // total only 300 px, 300 − 400 is −100, and max makes the offset 0.
        scrollOffset = Math.max(0, Math.min(scrollOffset, total - (right - left)));
        int x = -scrollOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, 0, x + child.getMeasuredWidth(), height);
            x += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        gestures.onTouchEvent(ev);
        // The detector sees every event, including those a child goes on to handle, so taps and
        // the down event still reach it. Only a move event is intercepted, which takes the rest of
        // a drag away from the children.
        return ev.getAction() == MotionEvent.ACTION_MOVE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // After interception, the detector's result decides whether this view keeps receiving the
        // gesture.
        return gestures.onTouchEvent(event);
    }
}

/*
 * Caps the list's measured height at five rows by measuring the first row and multiplying; fewer
 * items give a shorter list.
 */
package com.valtarex.helper;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list that is exactly MAX_COUNT rows high, as the time wheels need: the row in the
 * middle (two below the first shown) is the selected one.
 */
public class MaxCountLayoutManager extends LinearLayoutManager {
    private static final int MAX_COUNT = 5;

    public MaxCountLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {
        // With nothing to measure, the default measuring applies.
        if (getItemCount() == 0 || state.getItemCount() == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        // Every row is taken to be as tall as row 0, which is recycled right after measuring.
        View row = recycler.getViewForPosition(0);
        measureChildWithMargins(row, 0, 0);
        int rowHeight = row.getMeasuredHeight();
        recycler.recycleView(row);
        // Example: rows of 40 px, 12 items and padding of 8 top and 8 bottom give 40 * 5 + 16 =
        // 216; with 3 items the height is 136.
        int height = rowHeight * Math.min(MAX_COUNT, getItemCount()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), height);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Turning auto-measure off makes RecyclerView use this onMeasure instead of measuring the
        // children itself.
        return false;
    }
}

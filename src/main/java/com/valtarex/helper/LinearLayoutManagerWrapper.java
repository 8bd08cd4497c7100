/*
 * A plain LinearLayoutManager apart from predictive animations.
 */
package com.valtarex.helper;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * LinearLayoutManager for lists whose data is replaced while they scroll: predictive item
 * animations are off, so a list changed between layout passes does not throw
 * "Inconsistency detected".
 */
public class LinearLayoutManagerWrapper extends LinearLayoutManager {

    public LinearLayoutManagerWrapper(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // RecyclerView then runs no pre-layout pass, so simple item animations still run but
        // appearing and disappearing items are not predicted.
        return false;
    }
}

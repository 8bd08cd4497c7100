/*
 * bind runs for each row as the list shows it. openIds is the record of which items are open, and
 * layouts maps each id to the row currently showing it. The listener installed on each row writes
 * open and close events back into openIds, and with openOnlyOne set it also closes the other open
 * rows. saveStates and restoreStates carry openIds through a Bundle across recreation.
 */
package com.valtarex.swipe;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps which swipe rows of a list are open by the id of the item they show, so a recycled row
 * gets its item's state back; with setOpenOnlyOne(true) opening a row closes the others.
 */
public class ViewBinderHelper {
    private static final String BUNDLE_KEY = "ViewBinderHelper_open_ids";

    private final Set<String> openIds = new HashSet<>();
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private boolean openOnlyOne;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    public void bind(final SwipeRevealLayout layout, Object itemId) {
        // Ids are compared as text, so an Integer 5 and a String "5" name the same item, and a
        // null id becomes "null".
        final String id = String.valueOf(itemId);
        layouts.values().remove(layout); // a recycled row shows another item now
        layouts.put(id, layout);
        // The old listener is cleared first, because the open or close below would otherwise
        // report to it and change the stored state of the item this row showed before.
        layout.setOnStateChangeListener(null);
        if (openIds.contains(id)) layout.open(false);
        else layout.close(false);
        layout.setOnStateChangeListener((l, opened) -> {
            if (!opened) {
                openIds.remove(id);
                return;
            }
            if (openOnlyOne) {
                // The loop iterates over a copy because it removes from openIds as it goes. Every
                // other id is dropped, and the row that just opened is skipped when closing.
                for (String other : new ArrayList<>(openIds)) {
                    SwipeRevealLayout otherLayout = layouts.get(other);
                    openIds.remove(other);
                    if (otherLayout != null && otherLayout != l) otherLayout.close(true);
                }
            }
            // The id is added after the loop, so it survives the clearing above.
            openIds.add(id);
        });
    }

    public void saveStates(Bundle outState) {
        // A null Bundle is ignored; the set is copied into an ArrayList because Bundle stores
        // string lists only in that type.
        if (outState != null) outState.putStringArrayList(BUNDLE_KEY, new ArrayList<>(openIds));
    }

    public void restoreStates(Bundle inState) {
        if (inState == null || !inState.containsKey(BUNDLE_KEY)) return;
        // Restoring replaces the set rather than merging with it. Rows that are already bound are
        // not moved until bind runs for them again.
        openIds.clear();
        openIds.addAll(inState.getStringArrayList(BUNDLE_KEY));
    }
}

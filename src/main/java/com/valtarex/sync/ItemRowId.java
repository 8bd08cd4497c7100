package com.valtarex.sync;

/**
 * Each of the public field name must match with the json field name without alternative annotation
 * Don't change any of the name of the public field
 */
public class ItemRowId {
    /**
     * Boxed Long, so an absent or null key leaves it null, not 0.
     */
    public Long ItemRowId;
}

/*
 * A plain holder with no accessors and no Gson annotations: callers read and write Content and
 * Order directly.
 */
package com.valtarex.sync;

/**
 * One ORDER BY level: column (Content, "SELECT" for none) and order (" ASC " or " DESC ").
 */
public class SortLevel {
    public String Content;
    public String Order;
}

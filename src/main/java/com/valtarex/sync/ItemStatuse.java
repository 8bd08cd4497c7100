/*
 * Holds a status row id and name, matched to JSON keys by field name.
 */
package com.valtarex.sync;

public class ItemStatuse {
    public Long RowId;
    public String ItemStatusName;
}

/*
 * One counter reading of an item: the value as a Float, the reading date as a String, and row ids.
 */
package com.valtarex.sync;

public class ServiceCounter {
    public Float ReadingValue;
    public Long RowId;
    public Long ItemRowId;
    public String ReadingDate;
}

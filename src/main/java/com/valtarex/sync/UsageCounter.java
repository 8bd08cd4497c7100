/*
 * Records a counter value for an item row on a date kept as a string.
 */
package com.valtarex.sync;

public class UsageCounter {
    public Long RowId;
    public Long ItemRowId;
    public Long Counter;
    public String UsingDate;
}

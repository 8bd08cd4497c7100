/*
 * Holds one warranty type as a row id and a name.
 */
package com.valtarex.sync;

public class WarrantyType {
    public Long RowId;
    public String Name;
}

/*
 * Pairs an item row id with a row id for a set-default-sensor request, built either through the
 * two-argument constructor or empty and then filled by setters.
 */
package com.valtarex.models.request;

import com.google.gson.annotations.SerializedName;

public class RequestSetDefaultSensor {

    @SerializedName("RowId")
    private int rowId;
    @SerializedName("ItemRowId")
    private int itemRowId;

    /**
     * Parameters run itemRowId then rowId, the reverse of the field order; both are int, so
     * swapped arguments compile without error.
     */
    public RequestSetDefaultSensor(int itemRowId, int rowId) {
        this.itemRowId = itemRowId;
        this.rowId = rowId;
    }

    public RequestSetDefaultSensor() {
    }

    public int getItemRowId() {
        return itemRowId;
    }

    public void setItemRowId(int itemRowId) {
        this.itemRowId = itemRowId;
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }
}

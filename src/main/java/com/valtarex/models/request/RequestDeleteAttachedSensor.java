/*
 * Carries a single row id under the JSON key RowId; the no-argument constructor leaves it at 0
 * until set.
 */
package com.valtarex.models.request;

import com.google.gson.annotations.SerializedName;

public class RequestDeleteAttachedSensor {
    @SerializedName("RowId")
    private int rowId;

    public RequestDeleteAttachedSensor(int rowId) {
        this.rowId = rowId;
    }

    public RequestDeleteAttachedSensor() {
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }
}

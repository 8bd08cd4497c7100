/*
 * Holds a check-out reason's name and two separate int identifiers, read from the keys
 * CheckOutReasonId and RowId; both read as 0 when absent.
 */
package com.valtarex.sync;

import com.google.gson.annotations.SerializedName;

public class CheckOutReason {
    @SerializedName("CheckOutReasonId")
    private int CheckOutReasonId;
    @SerializedName("CheckOutReasonName")
    private String CheckOutReasonName;
    /**
     * Distinct from CheckOutReasonId; code that looks a reason up must compare against the
     * matching one of the two.
     */
    @SerializedName("RowId")
    private int rowId;

    public int getCheckOutReasonId() {
        return CheckOutReasonId;
    }

    public void setCheckOutReasonId(int checkOutReasonId) {
        CheckOutReasonId = checkOutReasonId;
    }

    public String getCheckOutReasonName() {
        return CheckOutReasonName;
    }

    public void setCheckOutReasonName(String checkOutReasonName) {
        CheckOutReasonName = checkOutReasonName;
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }
}

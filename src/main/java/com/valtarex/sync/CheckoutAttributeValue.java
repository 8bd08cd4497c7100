/*
 * Carries one check-out attribute value for Gson under the keys rowId and value. The getters and
 * setters only read and write the two public fields.
 */
package com.valtarex.sync;

import com.google.gson.annotations.SerializedName;

/**
 * A value of a check-out attribute.
 */
public class CheckoutAttributeValue {
    @SerializedName("rowId")
    public int rowId;
    @SerializedName("value")
    public String value;

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

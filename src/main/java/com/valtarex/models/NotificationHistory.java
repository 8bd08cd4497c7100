/*
 * Gson-mapped record of one notification entry: a key name, a row id and a string value, each
 * bound to the JSON key in its annotation.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

public class NotificationHistory {

    @SerializedName("KeyName")
    private String keyName;

    /**
     * Stays 0 when the JSON omits RowId.
     */
    @SerializedName("RowId")
    private int rowId;

    @SerializedName("ValueData")
    private String valueData;

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public String getValueData() {
        return valueData;
    }

    public void setValueData(String valueData) {
        this.valueData = valueData;
    }
}

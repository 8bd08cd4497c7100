/*
 * Pairs a condition name with a boxed row id under the JSON keys ConditionName and RowId; the row
 * id may be null.
 */
package com.valtarex.sync;

import com.google.gson.annotations.SerializedName;

public class Condition {
    public Condition() {
    }

    /**
     * Fills both fields through the setters; the no-argument constructor remains for Gson.
     */
    public Condition(String conditionName, Long rowId) {
        setConditionName(conditionName);
        setRowId(rowId);
    }

    @SerializedName("ConditionName")
    private String conditionName;

    @SerializedName("RowId")
    private Long rowId;

    public String getConditionName() {
        return conditionName;
    }

    public void setConditionName(String conditionName) {
        this.conditionName = conditionName;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }
}

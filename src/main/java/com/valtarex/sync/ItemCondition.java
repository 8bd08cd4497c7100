/*
 * Pairs a condition row id with a name, mapped to the JSON keys itemConditionRowId and
 * itemConditionName.
 */
package com.valtarex.sync;

import com.google.gson.annotations.SerializedName;

public class ItemCondition {
    @SerializedName("itemConditionRowId")
    public Long itemConditionRowId;
    @SerializedName("itemConditionName")
    public String itemConditionName;

    /**
     * Fills both fields, whereas the empty constructor below leaves both null.
     */
    public ItemCondition(Long itemConditionRowId, String itemConditionName) {
        this.itemConditionRowId = itemConditionRowId;
        this.itemConditionName = itemConditionName;
    }

    /**
     * Lets Gson or other callers create an instance before setting its fields.
     */
    public ItemCondition() {
    }

    public Long getItemConditionRowId() {
        return itemConditionRowId;
    }

    public void setItemConditionRowId(Long itemConditionRowId) {
        this.itemConditionRowId = itemConditionRowId;
    }

    public String getItemConditionName() {
        return itemConditionName;
    }

    public void setItemConditionName(String itemConditionName) {
        this.itemConditionName = itemConditionName;
    }

    /**
     * Output uses the shorter labels RowId and Name, so 2 and X give {RowId=2, Name='X'}.
     */
    @Override
    public String toString() {
        return "{" +
                "RowId=" + itemConditionRowId +
                ", Name='" + itemConditionName + '\'' +
                '}';
    }
}

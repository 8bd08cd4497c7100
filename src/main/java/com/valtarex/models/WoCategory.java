/*
 * Holds one work order category as sent by the server, mapped by Gson from its JSON keys, with a
 * getter and setter for each field.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

public class WoCategory {

    /**
     * The boolean getter is isSystemSetting() and the setter is setSystemSetting(); neither
     * affects the JSON key, which the annotation fixes.
     */
    @SerializedName("IsSystemSetting")
    private boolean isSystemSetting;
    @SerializedName("ModifiedDate")
    private String modifiedDate;
    @SerializedName("RowDescription")
    private String rowDescription;
    @SerializedName("RowId")
    private int rowId;
    /**
     * Stored as received; this class does no sorting by this value.
     */
    @SerializedName("RowOrder")
    private int rowOrder;
    /**
     * Uses the same JSON key, "WorkOrderCategoryId", as Wo's workOrderCategoryId, so a work
     * order's category id can be compared with this one.
     */
    @SerializedName("WorkOrderCategoryId")
    private int woCategoryId;
    @SerializedName("WorkOrderCategoryName")
    private String woCategoryName;

    public boolean isSystemSetting() {
        return isSystemSetting;
    }

    public void setSystemSetting(boolean systemSetting) {
        isSystemSetting = systemSetting;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getRowDescription() {
        return rowDescription;
    }

    public void setRowDescription(String rowDescription) {
        this.rowDescription = rowDescription;
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public int getRowOrder() {
        return rowOrder;
    }

    public void setRowOrder(int rowOrder) {
        this.rowOrder = rowOrder;
    }

    public int getWoCategoryId() {
        return woCategoryId;
    }

    public void setWoCategoryId(int woCategoryId) {
        this.woCategoryId = woCategoryId;
    }

    public String getWoCategoryName() {
        return woCategoryName;
    }

    public void setWoCategoryName(String woCategoryName) {
        this.woCategoryName = woCategoryName;
    }
}

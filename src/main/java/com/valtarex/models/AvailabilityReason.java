/*
 * Represents one availability reason entry read through Gson, with an id, a display name, a
 * system-setting flag, a row id and a row order.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

public class AvailabilityReason {

    @SerializedName("AvailabilityReasonId")
    private int availabilityReasonId;
    @SerializedName("AvailabilityReasonName")
    private String availabilityReasonName;
    /**
     * Only the annotation binds this field to IsSystemSetting; its accessors are isSystemSetting
     * and setSystemSetting, so a rename must keep the annotation value unchanged.
     */
    @SerializedName("IsSystemSetting")
    private boolean isSystemSetting;
    @SerializedName("RowId")
    private int rowId;
    @SerializedName("RowOrder")
    private int rowOrder;

    public AvailabilityReason() {
    }

    /**
     * Sets the id, name and row id only; isSystemSetting stays false and rowOrder stays 0 for
     * objects built this way.
     */
    public AvailabilityReason(int availabilityReasonId, String availabilityReasonName, int rowId) {
        this.availabilityReasonId = availabilityReasonId;
        this.availabilityReasonName = availabilityReasonName;
        this.rowId = rowId;
    }

    public int getAvailabilityReasonId() {
        return availabilityReasonId;
    }

    public void setAvailabilityReasonId(int availabilityReasonId) {
        this.availabilityReasonId = availabilityReasonId;
    }

    public String getAvailabilityReasonName() {
        return availabilityReasonName;
    }

    public void setAvailabilityReasonName(String availabilityReasonName) {
        this.availabilityReasonName = availabilityReasonName;
    }

    public boolean isSystemSetting() {
        return isSystemSetting;
    }

    public void setSystemSetting(boolean systemSetting) {
        isSystemSetting = systemSetting;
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

    /**
     * Lists all five fields, including the flag and order that the three-argument constructor
     * leaves at their defaults, which helps when checking what Gson actually parsed.
     */
    @Override
    public String toString() {
        return "AvailabilityReason{" +
                "availabilityReasonId=" + availabilityReasonId +
                ", availabilityReasonName='" + availabilityReasonName + '\'' +
                ", isSystemSetting=" + isSystemSetting +
                ", rowId=" + rowId +
                ", rowOrder=" + rowOrder +
                '}';
    }
}

/*
 * Maps one work order status entry from JSON and exposes each field through a plain getter and
 * setter. Gson's SerializedName binds each capitalised JSON key to a private field. Keys absent
 * from the JSON leave int fields at 0, booleans at false and strings at null.
 */
package com.valtarex.sync;

import com.google.gson.annotations.SerializedName;

public class WorkOrderStatus {

    @SerializedName(value = "RowId")
    private int rowId;

    @SerializedName(value = "WorkOrderStatusId")
    private int workOrderStatusId;

    @SerializedName(value = "WorkOrderStatusName")
    private String WorkOrderStatusName;

    @SerializedName(value = "RowDescription")
    private String rowDescription;

    @SerializedName(value = "RowOrder")
    private int rowOrder;

    @SerializedName(value = "IsSystemSetting")
    private boolean isSystemSetting;

    @SerializedName(value = "IsValid")
    private boolean isValid;

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public int getWorkOrderStatusId() {
        return workOrderStatusId;
    }

    public void setWorkOrderStatusId(int workOrderStatusId) {
        this.workOrderStatusId = workOrderStatusId;
    }

    public String getWorkOrderStatusName() {
        return WorkOrderStatusName;
    }

    public void setWorkOrderStatusName(String workOrderStatusName) {
        WorkOrderStatusName = workOrderStatusName;
    }

    public String getRowDescription() {
        return rowDescription;
    }

    public void setRowDescription(String rowDescription) {
        this.rowDescription = rowDescription;
    }

    public int getRowOrder() {
        return rowOrder;
    }

    public void setRowOrder(int rowOrder) {
        this.rowOrder = rowOrder;
    }

    /**
     * Bean-style tools see this pair as a property named systemSetting; Gson ignores the accessors
     * and reads the field directly.
     */
    public boolean isSystemSetting() {
        return isSystemSetting;
    }

    public void setSystemSetting(boolean systemSetting) {
        isSystemSetting = systemSetting;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }
}

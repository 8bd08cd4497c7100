/*
 * Maps one JSON task object through Gson to its row id, its name and its checklist entries. Plain
 * accessors read and write each field.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkOrderTask {
    @SerializedName("RowId")
    private int rowId;
    /**
     * The key ServiceTaskCheckList fills checkLists; it stays null when absent, and the getter
     * returns the stored list itself.
     */
    @SerializedName("ServiceTaskCheckList")
    private List<ServiceTaskCheckList> checkLists;
    @SerializedName("ServiceTaskName")
    private String serviceTaskName;

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public List<ServiceTaskCheckList> getCheckLists() {
        return checkLists;
    }

    public void setCheckLists(List<ServiceTaskCheckList> checkLists) {
        this.checkLists = checkLists;
    }

    public String getServiceTaskName() {
        return serviceTaskName;
    }

    public void setServiceTaskName(String serviceTaskName) {
        this.serviceTaskName = serviceTaskName;
    }
}

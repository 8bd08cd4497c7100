/*
 * Models one service task as Gson reads it: row ids that link it to an asset service, a work order
 * and a task, estimated costs and hours, a failure code, a name and a list of checklist entries.
 * It implements Cloneable and exposes clone, whose copy shares the checklist list with the
 * original. toString prints only rowId, taskRowId and the name, so log lines stay short even when
 * the checklist is long.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This class is used to added details of Service Task
 */

public class ServiceTask implements Cloneable {

    /**
     * AssetServiceRowId, RowId, WorkOrderRowId and TaskRowId are four separate int ids; a missing
     * key leaves each at 0.
     */
    @SerializedName("AssetServiceRowId")
    private int assetServiceRowId;
    @SerializedName("EstimatedCosts")
    private double estimatedCosts;
    @SerializedName("EstimatedHrs")
    private double estimatedHours;
    /**
     * An int code, so a missing key reads as 0.
     */
    @SerializedName("FailureCode")
    private int failureCode;
    @SerializedName("RowId")
    private int rowId;
    /**
     * Gson fills this with ServiceTaskCheckList objects built from the JSON array; it stays null
     * when the key is absent, so callers that iterate it must check for null.
     */
    @SerializedName("ServiceTaskCheckList")
    private List<ServiceTaskCheckList> serviceTaskCheckLists;
    @SerializedName("ServiceTaskName")
    private String serviceTaskName;
    @SerializedName("WorkOrderRowId")
    private int workOrderRowId;
    @SerializedName("TaskRowId")
    private int taskRowId;

    public int getAssetServiceRowId() {
        return assetServiceRowId;
    }

    public void setAssetServiceRowId(int assetServiceRowId) {
        this.assetServiceRowId = assetServiceRowId;
    }

    public double getEstimatedCosts() {
        return estimatedCosts;
    }

    public void setEstimatedCosts(double estimatedCosts) {
        this.estimatedCosts = estimatedCosts;
    }

    public double getEstimatedHours() {
        return estimatedHours;
    }

    public void setEstimatedHours(double estimatedHours) {
        this.estimatedHours = estimatedHours;
    }

    public int getFailureCode() {
        return failureCode;
    }

    public void setFailureCode(int failureCode) {
        this.failureCode = failureCode;
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public List<ServiceTaskCheckList> getServiceTaskCheckLists() {
        return serviceTaskCheckLists;
    }

    public void setServiceTaskCheckLists(List<ServiceTaskCheckList> serviceTaskCheckLists) {
        this.serviceTaskCheckLists = serviceTaskCheckLists;
    }

    public String getServiceTaskName() {
        return serviceTaskName;
    }

    public void setServiceTaskName(String serviceTaskName) {
        this.serviceTaskName = serviceTaskName;
    }

    public int getWorkOrderRowId() {
        return workOrderRowId;
    }

    public void setWorkOrderRowId(int workOrderRowId) {
        this.workOrderRowId = workOrderRowId;
    }

    public int getTaskRowId() {
        return taskRowId;
    }

    public void setTaskRowId(int taskRowId) {
        this.taskRowId = taskRowId;
    }

    @Override
    public String toString() {
        return "{" +
                "rowId=" + rowId +
                ", taskRowId=" + taskRowId +
                ", serviceTaskName='" + serviceTaskName + '\'' +
                '}';
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields one by one, so the returned task points at the same checklist
        // list. To change checklists independently, clone each ServiceTaskCheckList and build a
        // new list. The return type is Object, so callers cast to ServiceTask.
        return super.clone();
    }
}

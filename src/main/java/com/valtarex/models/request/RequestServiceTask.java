/*
 * Describes one service task attached to a work order and is sent with Gson, as an element of
 * RequestSaveWorkOrder's ServiceElementTaskHistories lists. Besides its ids it carries estimates
 * and its own list of ServiceTaskCheckList entries, all plain fields with direct getters and
 * setters.
 */
package com.valtarex.models.request;

import com.valtarex.models.ServiceTaskCheckList;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestServiceTask {

    /**
     * TaskRowId, AssetServiceRowId, WorkOrderRowId and RowId are four separate ints. Each stays 0
     * unless set, and nothing links WorkOrderRowId to the enclosing work order's RowId.
     */
    @SerializedName("TaskRowId")
    private int taskRowId;
    @SerializedName("AssetServiceRowId")
    private int assetServiceRowId;
    @SerializedName("WorkOrderRowId")
    private int workOrderRowId;
    @SerializedName("RowId")
    private int rowId;
    @SerializedName("ServiceTaskName")
    private String serviceTaskName;
    /**
     * The field is estimatedHours but the key is "EstimatedHrs". Both estimates are unchecked
     * doubles, so negative or fractional values pass through.
     */
    @SerializedName("EstimatedHrs")
    private double estimatedHours;
    @SerializedName("EstimatedCosts")
    private double estimatedCosts;
    /**
     * Stored and returned by reference; adding to the list from getServiceTaskCheckLists changes
     * what is serialized.
     */
    @SerializedName("ServiceTaskCheckList")
    private List<ServiceTaskCheckList> serviceTaskCheckLists;

    public int getAssetServiceRowId() {
        return assetServiceRowId;
    }

    public void setAssetServiceRowId(int assetServiceRowId) {
        this.assetServiceRowId = assetServiceRowId;
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public String getServiceTaskName() {
        return serviceTaskName;
    }

    public void setServiceTaskName(String serviceTaskName) {
        this.serviceTaskName = serviceTaskName;
    }

    public int getTaskRowId() {
        return taskRowId;
    }

    public void setTaskRowId(int taskRowId) {
        this.taskRowId = taskRowId;
    }

    public int getWorkOrderRowId() {
        return workOrderRowId;
    }

    public void setWorkOrderRowId(int workOrderRowId) {
        this.workOrderRowId = workOrderRowId;
    }

    public List<ServiceTaskCheckList> getServiceTaskCheckLists() {
        return serviceTaskCheckLists;
    }

    public void setServiceTaskCheckLists(List<ServiceTaskCheckList> serviceTaskCheckLists) {
        this.serviceTaskCheckLists = serviceTaskCheckLists;
    }

    public double getEstimatedHours() {
        return estimatedHours;
    }

    public void setEstimatedHours(double estimatedHours) {
        this.estimatedHours = estimatedHours;
    }

    public double getEstimatedCosts() {
        return estimatedCosts;
    }

    public void setEstimatedCosts(double estimatedCosts) {
        this.estimatedCosts = estimatedCosts;
    }
}

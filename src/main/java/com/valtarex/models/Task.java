/*
 * Holds one service task as Gson reads it from JSON: its row id, name, estimated cost and hours,
 * and a nested list of checklist records built from the ServiceTaskCheckList array.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Task {
    @SerializedName("RowId")
    private int rowId;

    @SerializedName("ServiceTaskName")
    private String serviceTaskName;

    @SerializedName("EstimatedCosts")
    private double estimatedCosts;

    /**
     * The JSON key is EstimatedHrs, while the field and its accessors spell out Hours.
     */
    @SerializedName("EstimatedHrs")
    private double estimatedHours;

    /**
     * The list stays null when the key is absent, and the setter stores the caller's list
     * reference as given.
     */
    @SerializedName("ServiceTaskCheckList")
    private List<ServiceTaskCheckList> serviceTaskCheckLists;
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
}

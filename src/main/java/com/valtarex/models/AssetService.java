/*
 * Holds one service schedule entry for an item as Gson maps it from JSON. An entry has its
 * interval, estimated cost and hours, last and next service, and the tasks, task history and work
 * orders attached to it. Fields are bound to JSON keys by @SerializedName and exposed through
 * plain getters and setters that store and return references as given. toString() prints only the
 * two row ids.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * There is no explicit constructor, so lists start null and numbers start at 0 until a setter or
 * Gson assigns them.
 */
public class AssetService {

    @SerializedName("CreatedAt")
    private String createdAt;

    @SerializedName("EstimatedCost")
    private double estimatedCost;

    /**
     * The key EstimatedHrs is read into estimatedHours, and the key must stay exactly as written
     * for the value to arrive.
     */
    @SerializedName("EstimatedHrs")
    private double estimatedHours;

    @SerializedName("ItemRowId")
    private int itemRowId;

    @SerializedName("LastService")
    private String lastService;

    /**
     * The key LastServicedDate maps to lastServiceDate. Every date-like value in this class,
     * including CreatedAt and UpdatedAt, stays a string with no parsing.
     */
    @SerializedName("LastServicedDate")
    private String lastServiceDate;

    @SerializedName("NextService")
    private String nextService;

    @SerializedName("NextServiceDueDate")
    private String nextServiceDueDate;

    /**
     * A primitive int, so a missing Priority key reads as 0, just as a real priority of 0 would.
     */
    @SerializedName("Priority")
    private int priority;

    @SerializedName("RowId")
    private int rowId;

    @SerializedName("ServiceElementId")
    private int serviceElementId;

    @SerializedName("ServiceElementName")
    private String serviceElementName;

    @SerializedName("ServiceEventByName")
    private String serviceEventByName;

    @SerializedName("ServiceEventByRowId")
    private int serviceEventByRowId;

    @SerializedName("ServiceEventByUomName")
    private String serviceEventByUomName;

    /**
     * A double, so a fractional value such as 1.5 survives parsing; an absent key gives 0.0.
     */
    @SerializedName("ServiceEvery")
    private double serviceEvery;

    /**
     * serviceTasks and serviceTasksHistory share the ServiceTask type but are filled from separate
     * keys into separate lists; each is null when its key is absent.
     */
    @SerializedName("ServiceTasks")
    private List<ServiceTask> serviceTasks;

    @SerializedName("ServiceTasksHistory")
    private List<ServiceTask> serviceTasksHistory;

    @SerializedName("UpdatedAt")
    private String updatedAt;

    @SerializedName("WorkOrderCategoryId")
    private int workOrderCategoryId;

    @SerializedName("WorkOrderCategoryName")
    private String workOrderCategoryName;

    /**
     * Null when WorkOrders is absent, and the getter hands back this same list instance, so edits
     * to it show up in this object.
     */
    @SerializedName("WorkOrders")
    private List<WorkOrder> workOrders;


    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public double getEstimatedCost() {
        return estimatedCost;
    }

    public void setEstimatedCost(double estimatedCost) {
        this.estimatedCost = estimatedCost;
    }

    public double getEstimatedHours() {
        return estimatedHours;
    }

    public void setEstimatedHours(double estimatedHours) {
        this.estimatedHours = estimatedHours;
    }

    public int getItemRowId() {
        return itemRowId;
    }

    public void setItemRowId(int itemRowId) {
        this.itemRowId = itemRowId;
    }

    public String getLastService() {
        return lastService;
    }

    public void setLastService(String lastService) {
        this.lastService = lastService;
    }

    public String getLastServiceDate() {
        return lastServiceDate;
    }

    public void setLastServiceDate(String lastServiceDate) {
        this.lastServiceDate = lastServiceDate;
    }

    public String getNextService() {
        return nextService;
    }

    public void setNextService(String nextService) {
        this.nextService = nextService;
    }

    public String getNextServiceDueDate() {
        return nextServiceDueDate;
    }

    public void setNextServiceDueDate(String nextServiceDueDate) {
        this.nextServiceDueDate = nextServiceDueDate;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public int getServiceElementId() {
        return serviceElementId;
    }

    public void setServiceElementId(int serviceElementId) {
        this.serviceElementId = serviceElementId;
    }

    public String getServiceElementName() {
        return serviceElementName;
    }

    public void setServiceElementName(String serviceElementName) {
        this.serviceElementName = serviceElementName;
    }

    public String getServiceEventByName() {
        return serviceEventByName;
    }

    public void setServiceEventByName(String serviceEventByName) {
        this.serviceEventByName = serviceEventByName;
    }

    public int getServiceEventByRowId() {
        return serviceEventByRowId;
    }

    public void setServiceEventByRowId(int serviceEventByRowId) {
        this.serviceEventByRowId = serviceEventByRowId;
    }

    public String getServiceEventByUomName() {
        return serviceEventByUomName;
    }

    public void setServiceEventByUomName(String serviceEventByUomName) {
        this.serviceEventByUomName = serviceEventByUomName;
    }

    public double getServiceEvery() {
        return serviceEvery;
    }

    public void setServiceEvery(double serviceEvery) {
        this.serviceEvery = serviceEvery;
    }

    public List<ServiceTask> getServiceTasks() {
        return serviceTasks;
    }

    public void setServiceTasks(List<ServiceTask> serviceTasks) {
        this.serviceTasks = serviceTasks;
    }

    public List<ServiceTask> getServiceTasksHistory() {
        return serviceTasksHistory;
    }

    public void setServiceTasksHistory(List<ServiceTask> serviceTasksHistory) {
        this.serviceTasksHistory = serviceTasksHistory;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public int getWorkOrderCategoryId() {
        return workOrderCategoryId;
    }

    public void setWorkOrderCategoryId(int workOrderCategoryId) {
        this.workOrderCategoryId = workOrderCategoryId;
    }

    public String getWorkOrderCategoryName() {
        return workOrderCategoryName;
    }

    public void setWorkOrderCategoryName(String workOrderCategoryName) {
        this.workOrderCategoryName = workOrderCategoryName;
    }

    public List<WorkOrder> getWorkOrders() {
        return workOrders;
    }

    public void setWorkOrders(List<WorkOrder> workOrders) {
        this.workOrders = workOrders;
    }

    @Override
    public String toString() {
        // Shows only the two ids: itemRowId 12 and rowId 3 give {itemRowId:12, rowId:3}, and an
        // unfilled object prints {itemRowId:0, rowId:0}.
        return "{" +
                "itemRowId:" + itemRowId +
                ", rowId:" + rowId +
                '}';
    }
}

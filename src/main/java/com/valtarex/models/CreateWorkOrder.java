/*
 * Gathers the fields for a work order, bound to JSON keys through Gson: contact details, asset
 * service and item row ids, estimates, assigned technician and task row ids, priority, schedule
 * dates, title, description and category. The class only stores values and checks none of them, so
 * int ids left unset carry 0, and unset lists or strings stay null.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateWorkOrder {

    @SerializedName("Address")
    private String address;
    @SerializedName("AffectedPerson")
    private String affectedPerson;
    @SerializedName("AssetServiceRowId")
    private int assetServiceRowId;
    @SerializedName("Email")
    private String email;
    @SerializedName("EstimatedCost")
    private double estimatedCost;
    /**
     * The JSON key EstimatedHrs differs from the field name; keep the annotation value if the
     * field is renamed.
     */
    @SerializedName("EstimatedHrs")
    private double estimatedHours;
    /**
     * The key TechnicianRowIDs ends in capital IDs while the field and its accessors use
     * techniciansRowIds; Gson matches the key exactly, so the annotation must keep that spelling.
     */
    @SerializedName("TechnicianRowIDs")
    private List<Integer> techniciansRowIds;
    /**
     * The accessors are isManualWorkTime and setIsManualWorkTime, unlike setNonPm for the next
     * flag; callers have to use the names as they stand.
     */
    @SerializedName("IsManualWorkTime")
    private boolean isManualWorkTime;
    @SerializedName("IsNonPM")
    private boolean isNonPm;
    @SerializedName("ItemRowId")
    private int itemRowId;
    @SerializedName("Phone")
    private String phone;
    /**
     * Priority is a bare int with no range check here.
     */
    @SerializedName("Priority")
    private int priority;
    /**
     * Left at 0 unless set; an int cannot be null, so Gson writes 0 when no row id was assigned.
     */
    @SerializedName("RowId")
    private int rowId;
    /**
     * The field scheduledDate maps to the key ScheduleDate, without the d; dates here are plain
     * strings with no format check.
     */
    @SerializedName("ScheduleDate")
    private String scheduledDate;
    @SerializedName("ScheduledFinishDate")
    private String scheduledFinishDate;
    /**
     * Stored by reference, and the getter hands back the same list, so edits by a caller change
     * this object's task ids.
     */
    @SerializedName("TaskRowIDs")
    private List<Integer> taskRowIds;
    @SerializedName("Title")
    private String title;
    @SerializedName("WorkDescription")
    private String workDescription;
    @SerializedName("WorkOrderCategoryId")
    private int workOrderCategoryId;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAffectedPerson() {
        return affectedPerson;
    }

    public void setAffectedPerson(String affectedPerson) {
        this.affectedPerson = affectedPerson;
    }

    public int getAssetServiceRowId() {
        return assetServiceRowId;
    }

    public void setAssetServiceRowId(int assetServiceRowId) {
        this.assetServiceRowId = assetServiceRowId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public boolean isManualWorkTime() {
        return isManualWorkTime;
    }

    public void setIsManualWorkTime(boolean manualWorkTime) {
        isManualWorkTime = manualWorkTime;
    }

    public boolean isNonPm() {
        return isNonPm;
    }

    public void setNonPm(boolean nonPm) {
        isNonPm = nonPm;
    }

    public int getItemRowId() {
        return itemRowId;
    }

    public void setItemRowId(int itemRowId) {
        this.itemRowId = itemRowId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getScheduledDate() {
        return scheduledDate;
    }

    public void setScheduledDate(String scheduledDate) {
        this.scheduledDate = scheduledDate;
    }

    public String getScheduledFinishDate() {
        return scheduledFinishDate;
    }

    public void setScheduledFinishDate(String scheduledFinishDate) {
        this.scheduledFinishDate = scheduledFinishDate;
    }

    public List<Integer> getTaskRowIds() {
        return taskRowIds;
    }

    public void setTaskRowIds(List<Integer> taskRowIds) {
        this.taskRowIds = taskRowIds;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWorkDescription() {
        return workDescription;
    }

    public void setWorkDescription(String workDescription) {
        this.workDescription = workDescription;
    }

    public int getWorkOrderCategoryId() {
        return workOrderCategoryId;
    }

    public void setWorkOrderCategoryId(int workOrderCategoryId) {
        this.workOrderCategoryId = workOrderCategoryId;
    }

    public List<Integer> getTechniciansRowIds() {
        return techniciansRowIds;
    }

    public void setTechniciansRowIds(List<Integer> techniciansRowIds) {
        this.techniciansRowIds = techniciansRowIds;
    }
}

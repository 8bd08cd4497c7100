/*
 * Holds one work order as exchanged with the server in JSON, read and written by Gson through the
 * @SerializedName keys rather than the Java field names. Every field is a plain value with a
 * matching getter and setter, and no method checks, converts or links fields to each other. Dates
 * are kept as the strings the server sent, and the technicians are a nested list of Technician2
 * objects.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson builds instances through the implicit no-argument constructor, so any key missing from the
 * JSON leaves its field at the Java default: 0 for int, 0.0 for double and null for String or
 * List.
 */
public class Wo {

    /**
     * The field is a double, so a fractional value such as 1.5 in the JSON reads back as 1.5.
     */
    @SerializedName("AvailabilityDownHrs")
    private double availabilityDownHours;
    /**
     * A JSON null for a primitive field such as this one leaves it at 0, so 0 can mean an absent
     * value as well as a real id.
     */
    @SerializedName("AvailabilityId")
    private int availabilityId;
    @SerializedName("Category")
    private String category;
    @SerializedName("CategoryName")
    private String categoryName;
    @SerializedName("CategoryRowId")
    private int categoryRowId;
    /**
     * Like the other date fields, this is stored as the raw server text, and this class does no
     * parsing or time zone handling.
     */
    @SerializedName("CompletedDate")
    private String completedDate;
    @SerializedName("CreatedDate")
    private String createdDate;
    @SerializedName("CurrentLocationRowId")
    private int currentLocationRowId;
    @SerializedName("Description")
    private String description;
    @SerializedName("EstimatedCost")
    private double estimatedCost;
    /**
     * Filled from a separate key than estimatedHoursString, so the two can disagree, and setting
     * one does not update the other.
     */
    @SerializedName("EstimatedHrs")
    private double estimatedHours;
    @SerializedName("Image")
    private String image;
    @SerializedName("ItemRowId")
    private int itemRowId;
    @SerializedName("NextServiceDueDate")
    private String nextServiceDueDate;
    @SerializedName("Priority")
    private String priority;
    @SerializedName("PriorityId")
    private int priorityId;
    /**
     * The JSON key "RefID" is capitalised differently from the field; the annotation, not the
     * field name, decides the key.
     */
    @SerializedName("RefID")
    private String refId;
    /**
     * The JSON key "ScheduleDate" differs from the field name scheduledDate, and only the key
     * matters to Gson.
     */
    @SerializedName("ScheduleDate")
    private String scheduledDate;
    @SerializedName("ScheduledFinishDate")
    private String scheduledFinishDate;
    @SerializedName("ServiceElementId")
    private int serviceElementId;
    @SerializedName("ServiceElementName")
    private String serviceElementName;
    @SerializedName("ServiceEventById")
    private int serviceEventById;
    @SerializedName("ServiceEventByName")
    private String serviceEventByName;
    /**
     * The status text and serviceStatusId arrive under separate keys and are not checked against
     * each other.
     */
    @SerializedName("ServiceStatus")
    private String serviceStatus;
    @SerializedName("ServiceStatusId")
    private int serviceStatusId;
    @SerializedName("TagId")
    private String tagId;
    /**
     * Each element of the JSON array becomes a Technician2; a missing key leaves the list null
     * rather than empty.
     */
    @SerializedName("Technicians")
    private List<Technician2> technicians;
    @SerializedName("Title")
    private String title;
    /**
     * Gson reads and writes this field under the key "WONo".
     */
    @SerializedName("WONo")
    private String workOrderNo;
    @SerializedName("WorkOrderRowId")
    private int workOrderRowId;
    /**
     * Separate from currentLocationRowId, and nothing here keeps the two in step.
     */
    @SerializedName("AssignedLocationRowId")
    private int assignedLocationRowId;
    /**
     * Holds the hours as text under its own key, "StringEstimatedHrs"; nothing here derives it
     * from estimatedHours.
     */
    @SerializedName("StringEstimatedHrs")
    private String estimatedHoursString;
    @SerializedName("AssetID")
    private String assetId;
    @SerializedName("WorkDescription")
    private String workDescription;
    /**
     * Uses the same JSON key, "WorkOrderCategoryId", as the id field in WoCategory.
     */
    @SerializedName("WorkOrderCategoryId")
    private int workOrderCategoryId;
    @SerializedName("WorkOrderCategoryName")
    private String workOrderCategoryName;
    @SerializedName("AvailabilityName")
    private String availabilityName;

    /**
     * Getters return the stored values as they stand and never fall back to another field when one
     * is null.
     */
    public String getAssetId() {
        return assetId;
    }

    /**
     * Setters only assign. When a default Gson writes the object, a String left null is omitted
     * from the JSON, while ints and doubles are always written, as 0 if never set.
     */
    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public int getAssignedLocationRowId() {
        return assignedLocationRowId;
    }

    public void setAssignedLocationRowId(int assignedLocationRowId) {
        this.assignedLocationRowId = assignedLocationRowId;
    }

    public double getAvailabilityDownHours() {
        return availabilityDownHours;
    }

    public void setAvailabilityDownHours(double availabilityDownHours) {
        this.availabilityDownHours = availabilityDownHours;
    }

    public int getAvailabilityId() {
        return availabilityId;
    }

    public void setAvailabilityId(int availabilityId) {
        this.availabilityId = availabilityId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getCategoryRowId() {
        return categoryRowId;
    }

    public void setCategoryRowId(int categoryRowId) {
        this.categoryRowId = categoryRowId;
    }

    public String getCompletedDate() {
        return completedDate;
    }

    public void setCompletedDate(String completedDate) {
        this.completedDate = completedDate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public int getCurrentLocationRowId() {
        return currentLocationRowId;
    }

    public void setCurrentLocationRowId(int currentLocationRowId) {
        this.currentLocationRowId = currentLocationRowId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getItemRowId() {
        return itemRowId;
    }

    public void setItemRowId(int itemRowId) {
        this.itemRowId = itemRowId;
    }

    public String getNextServiceDueDate() {
        return nextServiceDueDate;
    }

    public void setNextServiceDueDate(String nextServiceDueDate) {
        this.nextServiceDueDate = nextServiceDueDate;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public int getPriorityId() {
        return priorityId;
    }

    public void setPriorityId(int priorityId) {
        this.priorityId = priorityId;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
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

    public int getServiceEventById() {
        return serviceEventById;
    }

    public void setServiceEventById(int serviceEventById) {
        this.serviceEventById = serviceEventById;
    }

    public String getServiceEventByName() {
        return serviceEventByName;
    }

    public void setServiceEventByName(String serviceEventByName) {
        this.serviceEventByName = serviceEventByName;
    }

    public String getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(String serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public int getServiceStatusId() {
        return serviceStatusId;
    }

    public void setServiceStatusId(int serviceStatusId) {
        this.serviceStatusId = serviceStatusId;
    }

    public String getEstimatedHoursString() {
        return estimatedHoursString;
    }

    public void setEstimatedHoursString(String estimatedHoursString) {
        this.estimatedHoursString = estimatedHoursString;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes technicians changes this
     * work order.
     */
    public List<Technician2> getTechnicians() {
        return technicians;
    }

    /**
     * Keeps the given reference without copying it, so later changes to that list show through
     * this object.
     */
    public void setTechnicians(List<Technician2> technicians) {
        this.technicians = technicians;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWorkOrderNo() {
        return workOrderNo;
    }

    public void setWorkOrderNo(String workOrderNo) {
        this.workOrderNo = workOrderNo;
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

    public String getWorkOrderCategoryName() {
        return workOrderCategoryName;
    }

    public void setWorkOrderCategoryName(String workOrderCategoryName) {
        this.workOrderCategoryName = workOrderCategoryName;
    }

    public int getWorkOrderRowId() {
        return workOrderRowId;
    }

    public void setWorkOrderRowId(int workOrderRowId) {
        this.workOrderRowId = workOrderRowId;
    }

    public String getAvailabilityName() {
        return availabilityName;
    }

    /**
     * The name and availabilityId are paired only by the server; this class never looks the name
     * up from the id.
     */
    public void setAvailabilityName(String availabilityName) {
        this.availabilityName = availabilityName;
    }
}

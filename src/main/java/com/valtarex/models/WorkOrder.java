/*
 * Carries one work order as read from or written to JSON through Gson, with each @SerializedName
 * giving the JSON key for a field whose Java name often differs. Dates are kept as the raw strings
 * from the JSON, and costs and hours are kept as doubles. Related parts, SKUs, technicians,
 * failure codes, tasks and task history are held as lists of other model types. Fields missing
 * from the JSON keep Java defaults through the implicit no-argument constructor: 0 or false for
 * primitives and null for strings and lists. The two transient fields are skipped by Gson and are
 * filled only through their setters.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkOrder {
    @SerializedName("Address")
    private String address;
    @SerializedName("AffectedPerson")
    private String affectedPerson;
    /**
     * List fields such as this one stay null when their key is absent, so callers need a null
     * check before iterating.
     */
    @SerializedName("Attachments")
    private List<String> attachments;
    @SerializedName("CompletedDate")
    private String completedDate;
    @SerializedName("CompletedReading")
    private String completedReading;
    /**
     * The JSON key is CreateDate while the field and accessors use createdDate; renaming the field
     * leaves the key unchanged, but editing the annotation changes it.
     */
    @SerializedName("CreateDate")
    private String createdDate;
    @SerializedName("Email")
    private String email;
    /**
     * Costs are doubles, so sums of them can carry binary rounding; for example 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    @SerializedName("EstimatedCost")
    private double estimatedCost;
    /**
     * The key ends in Hrs, while the field and accessors use Hours.
     */
    @SerializedName("EstimatedHrs")
    private double estimatedHours;
    @SerializedName("FailureCodes")
    private List<FailureCode> failureCodes;
    @SerializedName("FreightCost")
    private double freightCost;
    /**
     * The GL account arrives as both an int row id and a name under separate keys, and this class
     * does nothing to keep the two consistent.
     */
    @SerializedName("GLAccountRowId")
    private int glAccountRowId;
    @SerializedName("GLAccountName")
    private String glAccountName;
    /**
     * Image holds one string and Images holds a list; they are separate keys and nothing here
     * links them.
     */
    @SerializedName("Image")
    private String image;
    @SerializedName("Images")
    private List<String> images;
    @SerializedName("InProcessDate")
    private String inProcessDate;
    /**
     * The JSON key differs from the field name; Gson goes by the annotation, so the accessor names
     * have no effect on the mapping.
     */
    @SerializedName("IsManualWorkTime")
    private boolean isManuelWorkTime;
    /**
     * Booleans stay false when their key is absent.
     */
    @SerializedName("IsSystemGenerated")
    private boolean isSystemGenerated;
    @SerializedName("LaborCost")
    private double laborCost;
    @SerializedName("ModifiedDate")
    private String modifiedDate;
    @SerializedName("PartsCost")
    private double partsCost;
    /**
     * PartsUsedDetail and SKUUsedDetail both hold ServicePart lists, but under separate keys and
     * fields.
     */
    @SerializedName("PartsUsedDetail")
    private List<ServicePart> partUsedDetails;
    /**
     * Int codes such as PermissionMode, Priority and WorkOrderStatus are given no meaning in this
     * class and are stored as received.
     */
    @SerializedName("PermissionMode")
    private int permissionMode;
    @SerializedName("Phone")
    private String phone;
    @SerializedName("Priority")
    private int priority;
    @SerializedName("ReportedByUserFullName")
    private String reportedByUserFullName;
    /**
     * The reporter's row id is a String, while UserRowId and VendorRowId are ints, so comparing
     * them needs a conversion.
     */
    @SerializedName("ReportedByUserRowId")
    private String reportedByUserRowId;
    @SerializedName("ReturnDueDate")
    private String returnDueDate;
    /**
     * RowId stays 0 when it is absent from the JSON.
     */
    @SerializedName("RowId")
    private int rowId;
    @SerializedName("SKUUsedDetail")
    private List<ServicePart> skuUsedDetails;
    /**
     * The key is ScheduleDate and the field is scheduledDate; it and ScheduledFinishDate are both
     * kept as unparsed strings.
     */
    @SerializedName("ScheduleDate")
    private String scheduledDate;
    @SerializedName("ScheduledFinishDate")
    private String scheduledFinishDate;
    @SerializedName("ShipDate")
    private String shipDate;
    @SerializedName("ShipVia")
    private String shipVia;
    /**
     * Tax, freight, labor and parts costs are separate doubles, and this class computes no total
     * from them.
     */
    @SerializedName("Tax")
    private double tax;
    /**
     * Holds Technician2 entries and is null when the key is absent.
     */
    @SerializedName("Technicians")
    private List<Technician2> technicians;
    @SerializedName("Title")
    private String title;
    @SerializedName("TrackingNo")
    private String trackingNo;
    @SerializedName("UserFullName")
    private String userFullName;
    @SerializedName("UserRowId")
    private int userRowId;
    /**
     * The key ends in PerHrs, while the field and accessors use PerHour.
     */
    @SerializedName("UserSalaryPerHrs")
    private double userSalaryPerHour;
    @SerializedName("VendorName")
    private String vendorName;
    /**
     * The key VendorRMANo fills the field vendorRmano.
     */
    @SerializedName("VendorRMANo")
    private String vendorRmano;
    @SerializedName("VendorRowId")
    private int vendorRowId;
    @SerializedName("WoType")
    private String woType;
    /**
     * The key WONo fills the field woNo.
     */
    @SerializedName("WONo")
    private String woNo;
    @SerializedName("WorkDescription")
    private String workDescription;
    /**
     * Kept apart from Attachments under its own key.
     */
    @SerializedName("WorkDoneAttachments")
    private List<String> workDoneAttachments;
    /**
     * The category arrives as both an id and a name under separate keys.
     */
    @SerializedName("WorkOrderCategoryId")
    private int workOrderCategoryId;
    @SerializedName("WorkOrderCategoryName")
    private String workOrderCategoryName;
    /**
     * The status arrives as both an int code and a display name under separate keys.
     */
    @SerializedName("WorkOrderStatus")
    private int workOrderStatus;
    @SerializedName("WorkOrderStatusName")
    private String workOrderStatusName;
    /**
     * The key WorkTasksHistory fills workOrderHistory; it uses ServiceTask like WorkOrderTasks, so
     * history and current tasks share one shape.
     */
    @SerializedName("WorkTasksHistory")
    private List<ServiceTask> workOrderHistory;
    @SerializedName("WorkOrderTasks")
    private List<ServiceTask> workOrderTasks;
    /**
     * The warranty end date is an unparsed string, and the warranty type arrives as an id and a
     * name.
     */
    @SerializedName("WarrantyEndDate")
    private String warrantyEndDate;
    @SerializedName("WarrantyTypeId")
    private int warrantyTypeId;
    @SerializedName("WarrantyTypeName")
    private String warrantyTypeName;
    /**
     * Stored as a double, with its due date held as a separate string.
     */
    @SerializedName("WoNextService")
    private double woNextService;
    @SerializedName("WoNextServiceDueDate")
    private String woNextServiceDueDate;

    /**
     * transient keeps these two fields out of Gson's output and input, so they stay null after
     * parsing until they are set in code.
     */
    private transient String serviceElementName;
    private transient String serviceEventByName;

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

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this work
     * order.
     */
    public List<String> getAttachments() {
        return attachments;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show up here.
     */
    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

    public String getCompletedDate() {
        return completedDate;
    }

    public void setCompletedDate(String completedDate) {
        this.completedDate = completedDate;
    }

    public String getCompletedReading() {
        return completedReading;
    }

    public void setCompletedReading(String completedReading) {
        this.completedReading = completedReading;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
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

    public List<FailureCode> getFailureCodes() {
        return failureCodes;
    }

    public void setFailureCodes(List<FailureCode> failureCodes) {
        this.failureCodes = failureCodes;
    }

    public double getFreightCost() {
        return freightCost;
    }

    public void setFreightCost(double freightCost) {
        this.freightCost = freightCost;
    }

    public String getGlAccountName() {
        return glAccountName;
    }

    public void setGlAccountName(String glAccountName) {
        this.glAccountName = glAccountName;
    }

    public int getGlAccountRowId() {
        return glAccountRowId;
    }

    public void setGlAccountRowId(int glAccountRowId) {
        this.glAccountRowId = glAccountRowId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getInProcessDate() {
        return inProcessDate;
    }

    public void setInProcessDate(String inProcessDate) {
        this.inProcessDate = inProcessDate;
    }

    /**
     * The accessor names follow the field, not the JSON key.
     */
    public boolean isManuelWorkTime() {
        return isManuelWorkTime;
    }

    public void setManuelWorkTime(boolean manuelWorkTime) {
        isManuelWorkTime = manuelWorkTime;
    }

    public boolean isSystemGenerated() {
        return isSystemGenerated;
    }

    public void setSystemGenerated(boolean systemGenerated) {
        isSystemGenerated = systemGenerated;
    }

    public double getLaborCost() {
        return laborCost;
    }

    public void setLaborCost(double laborCost) {
        this.laborCost = laborCost;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public double getPartsCost() {
        return partsCost;
    }

    public void setPartsCost(double partsCost) {
        this.partsCost = partsCost;
    }

    public List<ServicePart> getPartUsedDetails() {
        return partUsedDetails;
    }

    public void setPartUsedDetails(List<ServicePart> partUsedDetails) {
        this.partUsedDetails = partUsedDetails;
    }

    public int getPermissionMode() {
        return permissionMode;
    }

    public void setPermissionMode(int permissionMode) {
        this.permissionMode = permissionMode;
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

    public String getReportedByUserFullName() {
        return reportedByUserFullName;
    }

    public void setReportedByUserFullName(String reportedByUserFullName) {
        this.reportedByUserFullName = reportedByUserFullName;
    }

    /**
     * Returns the reporter id in the String form in which it was read.
     */
    public String getReportedByUserRowId() {
        return reportedByUserRowId;
    }

    public void setReportedByUserRowId(String reportedByUserRowId) {
        this.reportedByUserRowId = reportedByUserRowId;
    }

    public String getReturnDueDate() {
        return returnDueDate;
    }

    public void setReturnDueDate(String returnDueDate) {
        this.returnDueDate = returnDueDate;
    }

    /**
     * Returns 0 when the JSON had no RowId.
     */
    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public List<ServicePart> getSkuUsedDetails() {
        return skuUsedDetails;
    }

    public void setSkuUsedDetails(List<ServicePart> skuUsedDetails) {
        this.skuUsedDetails = skuUsedDetails;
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

    public String getShipDate() {
        return shipDate;
    }

    public void setShipDate(String shipDate) {
        this.shipDate = shipDate;
    }

    public String getShipVia() {
        return shipVia;
    }

    public void setShipVia(String shipVia) {
        this.shipVia = shipVia;
    }

    public double getTax() {
        return tax;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public List<Technician2> getTechnicians() {
        return technicians;
    }

    public void setTechnicians(List<Technician2> technicians) {
        this.technicians = technicians;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTrackingNo() {
        return trackingNo;
    }

    public void setTrackingNo(String trackingNo) {
        this.trackingNo = trackingNo;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }

    public int getUserRowId() {
        return userRowId;
    }

    public void setUserRowId(int userRowId) {
        this.userRowId = userRowId;
    }

    public double getUserSalaryPerHour() {
        return userSalaryPerHour;
    }

    public void setUserSalaryPerHour(double userSalaryPerHour) {
        this.userSalaryPerHour = userSalaryPerHour;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getVendorRmano() {
        return vendorRmano;
    }

    public void setVendorRmano(String vendorRmano) {
        this.vendorRmano = vendorRmano;
    }

    public int getVendorRowId() {
        return vendorRowId;
    }

    public void setVendorRowId(int vendorRowId) {
        this.vendorRowId = vendorRowId;
    }

    public String getWoNo() {
        return woNo;
    }

    public void setWoNo(String woNo) {
        this.woNo = woNo;
    }

    public String getWarrantyEndDate() {
        return warrantyEndDate;
    }

    public void setWarrantyEndDate(String warrantyEndDate) {
        this.warrantyEndDate = warrantyEndDate;
    }

    public int getWarrantyTypeId() {
        return warrantyTypeId;
    }

    public void setWarrantyTypeId(int warrantyTypeId) {
        this.warrantyTypeId = warrantyTypeId;
    }

    public String getWarrantyTypeName() {
        return warrantyTypeName;
    }

    public void setWarrantyTypeName(String warrantyTypeName) {
        this.warrantyTypeName = warrantyTypeName;
    }

    public double getWoNextService() {
        return woNextService;
    }

    public void setWoNextService(double woNextService) {
        this.woNextService = woNextService;
    }

    public String getWoNextServiceDueDate() {
        return woNextServiceDueDate;
    }

    public void setWoNextServiceDueDate(String woNextServiceDueDate) {
        this.woNextServiceDueDate = woNextServiceDueDate;
    }

    public String getWoType() {
        return woType;
    }

    public void setWoType(String woType) {
        this.woType = woType;
    }

    public String getWorkDescription() {
        return workDescription;
    }

    public void setWorkDescription(String workDescription) {
        this.workDescription = workDescription;
    }

    public List<String> getWorkDoneAttachments() {
        return workDoneAttachments;
    }

    public void setWorkDoneAttachments(List<String> workDoneAttachments) {
        this.workDoneAttachments = workDoneAttachments;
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

    public int getWorkOrderStatus() {
        return workOrderStatus;
    }

    public void setWorkOrderStatus(int workOrderStatus) {
        this.workOrderStatus = workOrderStatus;
    }

    public String getWorkOrderStatusName() {
        return workOrderStatusName;
    }

    public void setWorkOrderStatusName(String workOrderStatusName) {
        this.workOrderStatusName = workOrderStatusName;
    }

    public List<ServiceTask> getWorkOrderTasks() {
        return workOrderTasks;
    }

    public void setWorkOrderTasks(List<ServiceTask> workOrderTasks) {
        this.workOrderTasks = workOrderTasks;
    }

    /**
     * Returns the list filled from the WorkTasksHistory key.
     */
    public List<ServiceTask> getWorkOrderHistory() {
        return workOrderHistory;
    }

    public void setWorkOrderHistory(List<ServiceTask> workOrderHistory) {
        this.workOrderHistory = workOrderHistory;
    }

    /**
     * Not part of the JSON; returns whatever setServiceElementName last stored, or null.
     */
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
}

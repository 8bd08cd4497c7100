/*
 * Carries the values of a work-order save as a plain Gson data object, with no validation or
 * derived values: each getter returns the stored value and each setter overwrites it. Each JSON
 * key comes from the field's @SerializedName string, not the Java name, so a field can be renamed
 * without changing the JSON, but editing an annotation changes what is sent. Several collections
 * come in pairs, a list and a matching "Init" list, and the RequestSkuUsed and RequestServiceTask
 * elements inside them are serialized inline in the same body. Primitive fields start at 0, 0.0 or
 * false, so an unset id goes out as 0 rather than being left out.
 */
package com.valtarex.models.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestSaveWorkOrder {

    /**
     * Primitive int, so a request built without calling setRowId carries RowId 0; this class gives
     * 0 no special meaning.
     */
    @SerializedName("RowId")
    private int rowId;
    @SerializedName("AssetSerialNo")
    private String assetSerialNo;
    @SerializedName("WorkOrderStatusId")
    private int workOrderStatusId;
    /**
     * FailureCodeRowIds and FailureCodeRowIdsInit are independent references; nothing here copies
     * one into the other or compares them, so a caller that wants both sent must set both. The
     * same holds for the other list and Init pairs below.
     */
    @SerializedName("FailureCodeRowIds")
    private List<Integer> failureCodeRowIds;
    @SerializedName("FailureCodeRowIdsInit")
    private List<Integer> failureCodeRowIdsInit;
    /**
     * FreightCost, LaborCost and Tax are doubles with no rounding or sign check, so a value such
     * as 0.1 + 0.2 goes out as 0.30000000000000004.
     */
    @SerializedName("FreightCost")
    private double freightCost;
    @SerializedName("LaborCost")
    private double laborCost;
    @SerializedName("GLAccountRowId")
    private int glAccountRowId;
    @SerializedName("PartsUsedItemRowIDs")
    private List<Integer> partUsedItemRowIds;
    @SerializedName("PartsUsedItemRowIDsInit")
    private List<Integer> partUsedItemRowIdsInit;
    /**
     * This date, like ReturnDueDate, CompletedDate and both warranty dates, is a plain string; no
     * format is parsed or enforced, so whatever text the caller sets is sent verbatim.
     */
    @SerializedName("ShipDate")
    private String shipDate;
    @SerializedName("ShipVia")
    private String shipVia;
    @SerializedName("Tax")
    private double tax;
    @SerializedName("TrackingNo")
    private String trackingNo;
    @SerializedName("VendorRMANo")
    private String vendorRmano;
    @SerializedName("VendorRowId")
    private int vendorRowId;
    @SerializedName("AssetWarrantyEndDate")
    private String assetWarrantyEndDate;
    @SerializedName("WarrantyTypeId")
    private int warrantyTypeId;
    /**
     * Each RequestSkuUsed element holds its own WorkOrderRowId, and this class does not keep those
     * ids in step with its own RowId.
     */
    @SerializedName("SkuPartsUsed")
    private List<RequestSkuUsed> skuPartUsed;
    @SerializedName("SkuPartsUsedInit")
    private List<RequestSkuUsed> skuPartUsedInit;
    /**
     * RequestServiceTask elements nest their own ServiceTaskCheckList lists, so the whole tree is
     * serialized in one request body.
     */
    @SerializedName("ServiceElementTaskHistories")
    private List<RequestServiceTask> serviceElementTaskHistories;
    @SerializedName("ServiceElementTaskHistoriesInit")
    private List<RequestServiceTask> serviceElementTaskHistoriesInit;
    @SerializedName("ReturnDueDate")
    private String returnDueDate;
    /**
     * Free strings that no setter here adds to, so the list holds only what the caller puts in.
     */
    @SerializedName("ChangedProperties")
    private List<String> changedProperties;
    @SerializedName("TaskRowIDs")
    private List<Integer> taskRowIds;
    @SerializedName("CompletedDate")
    private String completedDate;
    /**
     * Double with no range check; if it is never set, 0.0 is sent.
     */
    @SerializedName("CurrentReading")
    private double currentReading;
    @SerializedName("ReadingSource")
    private String readingSource;
    /**
     * Gson reads the field itself, so the key stays IsManualWorkTime whatever the accessors are
     * called.
     */
    @SerializedName("IsManualWorkTime")
    private boolean isManualWorkTime;
    @SerializedName("UsefulLifeTypeId")
    private int usefulLifeTypeId;
    /**
     * UsefulLife and UsefulLifeTypeId are set separately; nothing checks that one is given
     * together with the other.
     */
    @SerializedName("UsefulLife")
    private int usefulLife;
    @SerializedName("WorkDescription")
    private String workDescription;
    /**
     * The key is spelled "WarrentyEndDate", unlike the field name; correcting the field's spelling
     * leaves the key unchanged.
     */
    @SerializedName("WarrentyEndDate")
    private String warrantyEndDate;

    public String getAssetSerialNo() {
        return assetSerialNo;
    }

    public void setAssetSerialNo(String assetSerialNo) {
        this.assetSerialNo = assetSerialNo;
    }

    /**
     * Boolean accessor pair is isManualWorkTime and setManualWorkTime, so a lookup for a get-style
     * name will not find it.
     */
    public boolean isManualWorkTime() {
        return isManualWorkTime;
    }

    public void setManualWorkTime(boolean manualWorkTime) {
        isManualWorkTime = manualWorkTime;
    }

    public String getReadingSource() {
        return readingSource;
    }

    public void setReadingSource(String readingSource) {
        this.readingSource = readingSource;
    }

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

    /**
     * Returns the stored list itself, not a copy, so adding to the result changes what this
     * request will serialize; the list getters below behave the same way.
     */
    public List<Integer> getFailureCodeRowIds() {
        return failureCodeRowIds;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list appear in
     * this request; the other list setters do the same.
     */
    public void setFailureCodeRowIds(List<Integer> failureCodeRowIds) {
        this.failureCodeRowIds = failureCodeRowIds;
    }

    public List<Integer> getFailureCodeRowIdsInit() {
        return failureCodeRowIdsInit;
    }

    public void setFailureCodeRowIdsInit(List<Integer> failureCodeRowIdsInit) {
        this.failureCodeRowIdsInit = failureCodeRowIdsInit;
    }

    public double getFreightCost() {
        return freightCost;
    }

    public void setFreightCost(double freightCost) {
        this.freightCost = freightCost;
    }

    public double getLaborCost() {
        return laborCost;
    }

    public void setLaborCost(double laborCost) {
        this.laborCost = laborCost;
    }

    public int getGlAccountRowId() {
        return glAccountRowId;
    }

    public void setGlAccountRowId(int glAccountRowId) {
        this.glAccountRowId = glAccountRowId;
    }

    public List<Integer> getPartUsedItemRowIds() {
        return partUsedItemRowIds;
    }

    public void setPartUsedItemRowIds(List<Integer> partUsedItemRowIds) {
        this.partUsedItemRowIds = partUsedItemRowIds;
    }

    public List<Integer> getPartUsedItemRowIdsInit() {
        return partUsedItemRowIdsInit;
    }

    public void setPartUsedItemRowIdsInit(List<Integer> partUsedItemRowIdsInit) {
        this.partUsedItemRowIdsInit = partUsedItemRowIdsInit;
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

    public String getTrackingNo() {
        return trackingNo;
    }

    public void setTrackingNo(String trackingNo) {
        this.trackingNo = trackingNo;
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

    public String getAssetWarrantyEndDate() {
        return assetWarrantyEndDate;
    }

    public void setAssetWarrantyEndDate(String assetWarrantyEndDate) {
        this.assetWarrantyEndDate = assetWarrantyEndDate;
    }

    public int getWarrantyTypeId() {
        return warrantyTypeId;
    }

    public void setWarrantyTypeId(int warrantyTypeId) {
        this.warrantyTypeId = warrantyTypeId;
    }

    public List<RequestSkuUsed> getSkuPartUsed() {
        return skuPartUsed;
    }

    public void setSkuPartUsed(List<RequestSkuUsed> skuPartUsed) {
        this.skuPartUsed = skuPartUsed;
    }

    public List<RequestSkuUsed> getSkuPartUsedInit() {
        return skuPartUsedInit;
    }

    public void setSkuPartUsedInit(List<RequestSkuUsed> skuPartUsedInit) {
        this.skuPartUsedInit = skuPartUsedInit;
    }

    public List<RequestServiceTask> getServiceElementTaskHistories() {
        return serviceElementTaskHistories;
    }

    public void setServiceElementTaskHistories(List<RequestServiceTask> serviceElementTaskHistories) {
        this.serviceElementTaskHistories = serviceElementTaskHistories;
    }

    public List<RequestServiceTask> getServiceElementTaskHistoriesInit() {
        return serviceElementTaskHistoriesInit;
    }

    public void setServiceElementTaskHistoriesInit(List<RequestServiceTask> serviceElementTaskHistoriesInit) {
        this.serviceElementTaskHistoriesInit = serviceElementTaskHistoriesInit;
    }

    public String getReturnDueDate() {
        return returnDueDate;
    }

    public void setReturnDueDate(String returnDueDate) {
        this.returnDueDate = returnDueDate;
    }

    public List<String> getChangedProperties() {
        return changedProperties;
    }

    public void setChangedProperties(List<String> changedProperties) {
        this.changedProperties = changedProperties;
    }

    public List<Integer> getTaskRowIds() {
        return taskRowIds;
    }

    public void setTaskRowIds(List<Integer> taskRowIds) {
        this.taskRowIds = taskRowIds;
    }

    public String getCompletedDate() {
        return completedDate;
    }

    public void setCompletedDate(String completedDate) {
        this.completedDate = completedDate;
    }

    public double getCurrentReading() {
        return currentReading;
    }

    public void setCurrentReading(double currentReading) {
        this.currentReading = currentReading;
    }

    public int getUsefulLifeTypeId() {
        return usefulLifeTypeId;
    }

    public void setUsefulLifeTypeId(int usefulLifeTypeId) {
        this.usefulLifeTypeId = usefulLifeTypeId;
    }

    public int getUsefulLife() {
        return usefulLife;
    }

    public void setUsefulLife(int usefulLife) {
        this.usefulLife = usefulLife;
    }

    public String getWorkDescription() {
        return workDescription;
    }

    public void setWorkDescription(String workDescription) {
        this.workDescription = workDescription;
    }

    public String getWarrantyEndDate() {
        return warrantyEndDate;
    }

    public void setWarrantyEndDate(String warrantyEndDate) {
        this.warrantyEndDate = warrantyEndDate;
    }
}

/*
 * One asset row within the list of ResponseGetAsset. It holds identifiers, type and location data,
 * availability, descriptive strings, images, coordinates, and nested insurance, checkout, service
 * and transfer objects. Gson fills each field from the key in its annotation, and the accessors
 * only read and write fields with no conversion. Key casing is mixed, so each annotation must
 * match the payload key exactly. Primitive fields fall back to 0, 0.0 or false when their key is
 * missing, while object and list fields stay null.
 */
package com.valtarex.models.response;

import com.valtarex.models.CheckOutDetails;
import com.valtarex.models.ServiceDetails;
import com.valtarex.models.TransferDetails;
import com.valtarex.sync.AssetInsurance;
import com.valtarex.sync.Attribute;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseGetAssetList {

    /**
     * Uses a lowercase assetId key, unlike the PascalCase keys AssetRowId and ItemRowId that carry
     * the numeric ids.
     */
    @SerializedName("assetId")
    private String assetId;
    /**
     * The key AssetInsurances is plural, but the field holds a single AssetInsurance object.
     */
    @SerializedName("AssetInsurances")
    private AssetInsurance assetInsurance;
    /**
     * Numeric row ids use long, so values beyond the int range still parse.
     */
    @SerializedName("AssetRowId")
    private long assetRowId;
    @SerializedName("AssetType")
    private String assetType;
    @SerializedName("AssetTypeId")
    private long assetTypeId;
    @SerializedName("AssignedLocation")
    private String assignedLocation;
    /**
     * The key is AssignedlocationRowId with a lowercase l, and it must be kept exactly that way to
     * bind. The value is a String, although the other row ids here are long.
     */
    @SerializedName("AssignedlocationRowId")
    private String assignedLocationRowId;
    @SerializedName("attributes")
    private List<Attribute> attributes;
    /**
     * AvailabilityId and AvailabilityName arrive under separate keys as an int and a string, and
     * nothing here keeps them consistent.
     */
    @SerializedName("AvailabilityId")
    private int availabilityId;
    @SerializedName("AvailabilityName")
    private String availabilityName;
    @SerializedName("CategoryId")
    private int categoryId;
    /**
     * The key CheckOutDetails binds to the singular field checkOutDetail, and its getter and
     * setter use the singular name too.
     */
    @SerializedName("CheckOutDetails")
    private CheckOutDetails checkOutDetail;
    /**
     * A plain String, passed through without validation.
     */
    @SerializedName("color")
    private String color;
    @SerializedName("CurrentLocationName")
    private String currentLocationName;
    /**
     * Like the assigned location id, the current location row id arrives as a String.
     */
    @SerializedName("CurrentLocationRowId")
    private String currentLocationRowId;
    @SerializedName("Description")
    private String description;
    /**
     * Three free-form strings read from ExField1 to ExField3 and passed through unchanged.
     */
    @SerializedName("ExField1")
    private String exField1;
    @SerializedName("ExField2")
    private String exField2;
    @SerializedName("ExField3")
    private String exField3;
    /**
     * Kept as the raw string from the payload; nothing here parses it.
     */
    @SerializedName("ExpirationDate")
    private String expirationDate;
    /**
     * A primitive boolean exposed through isHasSensor; a missing key reads as false.
     */
    @SerializedName("HasSensor")
    private boolean hasSensor;
    /**
     * Holds the list as received. getImagePathList returns that same list, so changes made through
     * it alter this object.
     */
    @SerializedName("ImagePathList")
    private List<String> imagePathList;
    /**
     * Uses a lowercase itemConditionId key, unlike the PascalCase keys around it.
     */
    @SerializedName("itemConditionId")
    private int itemConditionId;
    @SerializedName("ItemRowId")
    private long itemRowId;
    /**
     * Both coordinates default to 0.0 when their keys are missing, which cannot be told apart from
     * a real zero latitude or longitude.
     */
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;
    /**
     * The all-capitals MACAddress key maps to the macAddress field.
     */
    @SerializedName("MACAddress")
    private String macAddress;
    @SerializedName("Manufacturer")
    private String manufacturer;
    @SerializedName("Model")
    private String model;
    /**
     * The key is RefDedcription exactly as written in the annotation, while the field and
     * accessors use refDescription; only the annotation ties the field to the payload.
     */
    @SerializedName("RefDedcription")
    private String refDescription;
    @SerializedName("RefId")
    private long refId;
    @SerializedName("SerialNo")
    private String serialNo;
    /**
     * ServiceDetails and TransferDetails bind to nested objects, which are null when their keys
     * are absent.
     */
    @SerializedName("ServiceDetails")
    private ServiceDetails serviceDetails;
    /**
     * An int status code on the row itself, separate from the status on ResponseGetAsset.
     */
    @SerializedName("status")
    private int status;
    /**
     * TagId stays a String, and no format is checked.
     */
    @SerializedName("TagId")
    private String tagId;
    /**
     * TotalCount is a String, not a number, so any arithmetic needs parsing first.
     */
    @SerializedName("TotalCount")
    private String totalCount;
    @SerializedName("TransferDetails")
    private TransferDetails transferDetails;
    /**
     * Usedful and UsedfulTypeId are read as a double and an int under exactly those keys.
     */
    @SerializedName("Usedful")
    private double usedful;
    @SerializedName("UsedfulTypeId")
    private int usedfulTypeId;
    /**
     * The key WarrentyEndDate maps to warrantyEndDate. It is typed double here, while
     * RequestUpdateWarrantyEndDateAndSn sends the warranty end date as a String, and a missing key
     * reads as 0.0.
     */
    @SerializedName("WarrentyEndDate")
    private double warrantyEndDate;

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public AssetInsurance getAssetInsurance() {
        return assetInsurance;
    }

    public void setAssetInsurance(AssetInsurance assetInsurance) {
        this.assetInsurance = assetInsurance;
    }

    public long getAssetRowId() {
        return assetRowId;
    }

    public void setAssetRowId(long assetRowId) {
        this.assetRowId = assetRowId;
    }

    public String getAssetType() {
        return assetType;
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    public long getAssetTypeId() {
        return assetTypeId;
    }

    public void setAssetTypeId(long assetTypeId) {
        this.assetTypeId = assetTypeId;
    }

    public String getAssignedLocation() {
        return assignedLocation;
    }

    public void setAssignedLocation(String assignedLocation) {
        this.assignedLocation = assignedLocation;
    }

    public String getAssignedLocationRowId() {
        return assignedLocationRowId;
    }

    public void setAssignedLocationRowId(String assignedLocationRowId) {
        this.assignedLocationRowId = assignedLocationRowId;
    }

    public int getAvailabilityId() {
        return availabilityId;
    }

    public void setAvailabilityId(int availabilityId) {
        this.availabilityId = availabilityId;
    }

    public String getAvailabilityName() {
        return availabilityName;
    }

    public void setAvailabilityName(String availabilityName) {
        this.availabilityName = availabilityName;
    }

    public CheckOutDetails getCheckOutDetail() {
        return checkOutDetail;
    }

    public void setCheckOutDetail(CheckOutDetails checkOutDetail) {
        this.checkOutDetail = checkOutDetail;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getCurrentLocationName() {
        return currentLocationName;
    }

    public void setCurrentLocationName(String currentLocationName) {
        this.currentLocationName = currentLocationName;
    }

    public String getCurrentLocationRowId() {
        return currentLocationRowId;
    }

    public void setCurrentLocationRowId(String currentLocationRowId) {
        this.currentLocationRowId = currentLocationRowId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExField1() {
        return exField1;
    }

    public void setExField1(String exField1) {
        this.exField1 = exField1;
    }

    public String getExField2() {
        return exField2;
    }

    public void setExField2(String exField2) {
        this.exField2 = exField2;
    }

    public String getExField3() {
        return exField3;
    }

    public void setExField3(String exField3) {
        this.exField3 = exField3;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public boolean isHasSensor() {
        return hasSensor;
    }

    public void setHasSensor(boolean hasSensor) {
        this.hasSensor = hasSensor;
    }

    public List<String> getImagePathList() {
        return imagePathList;
    }

    public void setImagePathList(List<String> imagePathList) {
        this.imagePathList = imagePathList;
    }

    public long getItemRowId() {
        return itemRowId;
    }

    public void setItemRowId(long itemRowId) {
        this.itemRowId = itemRowId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getRefDescription() {
        return refDescription;
    }

    public void setRefDescription(String refDescription) {
        this.refDescription = refDescription;
    }

    public long getRefId() {
        return refId;
    }

    public void setRefId(long refId) {
        this.refId = refId;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public ServiceDetails getServiceDetails() {
        return serviceDetails;
    }

    public void setServiceDetails(ServiceDetails serviceDetails) {
        this.serviceDetails = serviceDetails;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public TransferDetails getTransferDetails() {
        return transferDetails;
    }

    public void setTransferDetails(TransferDetails transferDetails) {
        this.transferDetails = transferDetails;
    }

    public double getUsedful() {
        return usedful;
    }

    public void setUsedful(double usedful) {
        this.usedful = usedful;
    }

    public int getUsedfulTypeId() {
        return usedfulTypeId;
    }

    public void setUsedfulTypeId(int usedfulTypeId) {
        this.usedfulTypeId = usedfulTypeId;
    }

    /**
     * Returns the raw double as parsed; any conversion to a date is left to the caller.
     */
    public double getWarrantyEndDate() {
        return warrantyEndDate;
    }

    public void setWarrantyEndDate(double warrantyEndDate) {
        this.warrantyEndDate = warrantyEndDate;
    }

    /**
     * Returns the stored list reference, which is null if the attributes key was absent.
     */
    public List<Attribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<Attribute> attributes) {
        this.attributes = attributes;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getItemConditionId() {
        return itemConditionId;
    }

    public void setItemConditionId(int itemConditionId) {
        this.itemConditionId = itemConditionId;
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * The final parameter only prevents reassignment inside the setter; the value is stored as in
     * any other setter.
     */
    public void setLatitude(final double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(final double longitude) {
        this.longitude = longitude;
    }
}

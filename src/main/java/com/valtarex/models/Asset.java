/*
 * Describes an asset as Gson maps it to and from JSON. It carries nested objects for insurance,
 * check-out, service and transfer details, plus a list of attributes, all reached through plain
 * getters and setters. Each serialized field is bound to a JSON key by @SerializedName, so the
 * Java names may differ from the keys. Two transient fields, viewType and mapSelected, are skipped
 * by Gson and hold only in-memory state. Nothing here validates or copies data: setters store the
 * given references and getters return them as they are.
 */
package com.valtarex.models;

import com.valtarex.sync.Attribute;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * There is no explicit constructor, so every field starts at its default (null for objects and
 * lists, 0 or false for primitives) until a setter or Gson fills it.
 */
public class Asset {

    @SerializedName("AssetId")
    private String assetId;

    /**
     * An int here, while AffixLabelAsset stores the same AssetRowId key as a long, so copying from
     * that class into this one narrows the value.
     */
    @SerializedName("AssetRowId")
    private int assetRowId;

    @SerializedName("AssetType")
    private String assetType;

    @SerializedName("AssetTypeId")
    private int assetTypeId;

    /**
     * The current location and the assigned location are separate name and row-id pairs, each read
     * from its own keys, so updating one pair leaves the other untouched.
     */
    @SerializedName("CurrentLocationName")
    private String currentLocationName;

    @SerializedName("CurrentLocationRowId")
    private int currentLocationRowId;

    @SerializedName("AssignedLocation")
    private String assignedLocation;

    /**
     * The key AssignedlocationRowId has a lower-case l, and Gson compares keys exactly, so the
     * annotation must keep that casing.
     */
    @SerializedName("AssignedlocationRowId")
    private int assignedLocationRowId;

    @SerializedName("Description")
    private String description;

    @SerializedName("ExField1")
    private String exField1;

    @SerializedName("ExField2")
    private String exField2;

    @SerializedName("ExField3")
    private String exField3;

    /**
     * Dates like this one stay raw strings; this class does no parsing or format check on them.
     */
    @SerializedName("ExpirationDate")
    private String expirationDate;

    /**
     * Read through hasSensor() rather than a get- or is- accessor; it defaults to false when the
     * key is absent.
     */
    @SerializedName("HasSensor")
    private boolean hasSensor;

    @SerializedName("ImagePathList")
    private List<String> imagePathList;

    @SerializedName("ItemRowId")
    private int itemRowId;

    @SerializedName("MacAddress")
    private String macAddress;

    @SerializedName("Manufacturer")
    private String manufacturer;

    @SerializedName("Model")
    private String model;

    /**
     * The key RefDedcription is the same as in AffixLabelAsset. The Java field name can change
     * freely, but changing the key would lose the value.
     */
    @SerializedName("RefDedcription")
    private String refDescription;

    @SerializedName("RefId")
    private String refId;

    @SerializedName("SerialNo")
    private String serialNo;

    @SerializedName("AvailabilityId")
    private int availabilityId;

    @SerializedName("AvailabilityName")
    private String availabilityName;

    @SerializedName("AvailabilityReasonId")
    private int availabilityReasonId;

    @SerializedName("Status")
    private int status;

    /**
     * An int here but a String in AffixLabelAsset for the same TotalCount key, so values copied
     * between the two classes need converting.
     */
    @SerializedName("TotalCount")
    private int totalCount;

    /**
     * The key Usedful feeds a field named useful, and its getter and setter use the useful
     * spelling; UsedfulTypeId below follows the same pattern.
     */
    @SerializedName("Usedful")
    private double useful;

    @SerializedName("UsedfulTypeId")
    private int usefulTypeId;

    @SerializedName("attributes")
    private List<Attribute> attributes;

    /**
     * A single AssetInsurance object despite the plural key, so if the JSON holds an array under
     * AssetInsurances, Gson fails to parse it into this type.
     */
    @SerializedName("AssetInsurances")
    private AssetInsurance assetInsurances;

    @SerializedName("TagId")
    private String tagId;

    @SerializedName("itemConditionId")
    private int itemConditionId;

    @SerializedName("categoryId")
    private int categoryId;

    @SerializedName("Color")
    private String color;

    /**
     * The key WarrentyEndDate is read into warrantyEndDate; the annotation, not the field name, is
     * what must match the JSON.
     */
    @SerializedName("WarrentyEndDate")
    private String warrantyEndDate;

    /**
     * Lat and Lng are the keys here, while AffixLabelAsset uses latitude and longitude. Both
     * classes hold boxed Doubles, so an absent key stays null and must be checked before unboxing.
     */
    @SerializedName("Lat")
    private Double latitude;

    @SerializedName("Lng")
    private Double longitude;

    /**
     * This and the two nested detail objects below stay null when their key is missing, so callers
     * have to check them before reading into them.
     */
    @SerializedName("CheckOutDetails")
    private CheckOutDetails checkoutDetails;

    @SerializedName("ServiceDetails")
    private ServiceDetails serviceDetails;

    @SerializedName("TransferDetails")
    private TransferDetails transferDetails;


    /**
     * Transient, so it is left out of Gson input and output; it is 0 after parsing and has to be
     * set in memory before use.
     */
    private transient int viewType;

    /**
     * Also transient, so it is false on each parsed instance whatever was set before the asset was
     * serialized.
     */
    private transient boolean mapSelected;

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public int getAssetRowId() {
        return assetRowId;
    }

    public void setAssetRowId(int assetRowId) {
        this.assetRowId = assetRowId;
    }

    public String getAssetType() {
        return assetType;
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    public int getAssetTypeId() {
        return assetTypeId;
    }

    public void setAssetTypeId(int assetTypeId) {
        this.assetTypeId = assetTypeId;
    }

    public String getAssignedLocation() {
        return assignedLocation;
    }

    public void setAssignedLocation(String assignedLocation) {
        this.assignedLocation = assignedLocation;
    }

    public int getAssignedLocationRowId() {
        return assignedLocationRowId;
    }

    public void setAssignedLocationRowId(int assignedLocationRowId) {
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

    public int getAvailabilityReasonId() {
        return availabilityReasonId;
    }

    public void setAvailabilityReasonId(int availabilityReasonId) {
        this.availabilityReasonId = availabilityReasonId;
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

    public boolean hasSensor() {
        return hasSensor;
    }

    public void setHasSensor(boolean hasSensor) {
        this.hasSensor = hasSensor;
    }

    /**
     * Returns the live list or null; changes made through it affect this asset directly.
     */
    public List<String> getImagePathList() {
        return imagePathList;
    }

    public void setImagePathList(List<String> imagePathList) {
        this.imagePathList = imagePathList;
    }

    public int getItemRowId() {
        return itemRowId;
    }

    public void setItemRowId(int itemRowId) {
        this.itemRowId = itemRowId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getRefDescription() {
        return refDescription;
    }

    public void setRefDescription(String refDescription) {
        this.refDescription = refDescription;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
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

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public double getUseful() {
        return useful;
    }

    public void setUseful(double useful) {
        this.useful = useful;
    }

    public int getUsefulTypeId() {
        return usefulTypeId;
    }

    public void setUsefulTypeId(int usefulTypeId) {
        this.usefulTypeId = usefulTypeId;
    }

    public String getWarrantyEndDate() {
        return warrantyEndDate;
    }

    public void setWarrantyEndDate(String warrantyEndDate) {
        this.warrantyEndDate = warrantyEndDate;
    }

    /**
     * Like the image list, this returns the stored reference, so a caller that adds attributes
     * changes this asset's own list.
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

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public AssetInsurance getAssetInsurances() {
        return assetInsurances;
    }

    public void setAssetInsurances(AssetInsurance assetInsurances) {
        this.assetInsurances = assetInsurances;
    }

    public CheckOutDetails getCheckoutDetails() {
        return checkoutDetails;
    }

    public void setCheckoutDetails(CheckOutDetails checkoutDetails) {
        this.checkoutDetails = checkoutDetails;
    }

    public ServiceDetails getServiceDetails() {
        return serviceDetails;
    }

    public void setServiceDetails(ServiceDetails serviceDetails) {
        this.serviceDetails = serviceDetails;
    }

    public TransferDetails getTransferDetails() {
        return transferDetails;
    }

    public void setTransferDetails(TransferDetails transferDetails) {
        this.transferDetails = transferDetails;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public boolean isMapSelected() {
        return mapSelected;
    }

    public void setMapSelected(boolean mapSelected) {
        this.mapSelected = mapSelected;
    }
}

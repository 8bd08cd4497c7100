/*
 * Holds one asset record as Gson reads it from JSON or writes it to JSON. Each serialized field is
 * tied to an exact key by @SerializedName and exposed through a plain getter and setter. Two
 * transient fields, map selection and local images, live only in memory, because Gson skips
 * transient fields in both directions. The no-argument constructor gives each new instance an
 * empty local-image list. clone() makes a shallow copy, so the original and the copy share the
 * same lists until one of them is replaced through a setter.
 */
package com.valtarex.models;

import com.valtarex.sync.AssetImage;
import com.valtarex.sync.Attribute;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Cloneable so that Object.clone, called from clone(), copies the fields instead of
 * throwing CloneNotSupportedException.
 */
public class AffixLabelAsset implements Cloneable {

    /**
     * Gson matches keys case-sensitively, so each annotation string must equal the JSON key
     * exactly. Renaming the Java field leaves the JSON unchanged, but editing the annotation
     * changes which key is read and written.
     */
    @SerializedName("AssetId")
    private String assetId;

    /**
     * Held as a long here, while Asset stores the same AssetRowId key as an int, so moving values
     * between the two classes needs a narrowing cast.
     */
    @SerializedName("AssetRowId")
    private long assetRowId;

    @SerializedName("AssetType")
    private String assetType;

    @SerializedName("AssetTypeId")
    private long assetTypeId;

    /**
     * A primitive int like this one stays 0 when the key is absent from the JSON, so a stored 0
     * cannot be told apart from a missing value.
     */
    @SerializedName("AvailabilityId")
    private int availabilityId;

    @SerializedName("AvailabilityReasonId")
    private int availabilityReasonId;

    @SerializedName("Barcode")
    private String barcode;

    @SerializedName("Color")
    private String color;

    @SerializedName("Location")
    private String location;

    /**
     * Unlike most keys here, this one starts with a lower-case letter, and the JSON must use
     * locationId with that exact casing for the value to arrive.
     */
    @SerializedName("locationId")
    private int locationId;

    @SerializedName("AvailabilityName")
    private String availabilityName;
    @SerializedName("Description")
    private String description;

    @SerializedName("ExField1")
    private String exField1;

    @SerializedName("ExField2")
    private String exField2;

    @SerializedName("ExField3")
    private String exField3;

    @SerializedName("ImportStatus")
    private int importStatus;

    @SerializedName("ImportStatusText")
    private String importStatusText;


    /**
     * Stays null when the JSON lacks the key or the object is built by hand, because the
     * constructor initialises only localImages.
     */
    @SerializedName("ImagePathList")
    private List<String> imagePathList;

    @SerializedName("ItemRowId")
    private int itemRowId;

    @SerializedName("MacAddress")
    private String macAddress;

    @SerializedName("Model")
    private String model;

    @SerializedName("Manufacturer")
    private String manufacturer;

    @SerializedName("MyProperty")
    private int myProperty;

    /**
     * The key is RefDedcription while the field is refDescription. Only the key has to match the
     * JSON, so changing its spelling would stop the value from being read.
     */
    @SerializedName("RefDedcription")
    private String refDescription;

    @SerializedName("RefId")
    private String refId;

    @SerializedName("SerialNo")
    private String serialNo;

    @SerializedName("Status")
    private int status;

    @SerializedName("StatusList")
    private List<SaveStatus> statusList;

    @SerializedName("TagId")
    private String tagId;

    /**
     * Kept as a String, whereas Asset stores the same TotalCount key as an int, so code that
     * copies between the two classes has to convert it.
     */
    @SerializedName("TotalCount")
    private String totalCount;

    /**
     * The key Usedful maps to this double, which defaults to 0.0 when the key is absent.
     */
    @SerializedName("Usedful")
    private double usedful;

    @SerializedName("UsedfulTypeId")
    private int usedfulTypeId;

    /**
     * The only field that toString() prints.
     */
    @SerializedName("attributes")
    private List<Attribute> attributes;

    @SerializedName("categoryId")
    private int categoryId;

    @SerializedName("itemConditionId")
    private int itemConditionId;

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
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

    public int getAvailabilityId() {
        return availabilityId;
    }

    public void setAvailabilityId(int availabilityId) {
        this.availabilityId = availabilityId;
    }

    public int getAvailabilityReasonId() {
        return availabilityReasonId;
    }

    public void setAvailabilityReasonId(int availabilityReasonId) {
        this.availabilityReasonId = availabilityReasonId;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public String getAvailabilityName() {
        return availabilityName;
    }

    public void setAvailabilityName(String availabilityName) {
        this.availabilityName = availabilityName;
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

    public int getImportStatus() {
        return importStatus;
    }

    public void setImportStatus(int importStatus) {
        this.importStatus = importStatus;
    }

    public String getImportStatusText() {
        return importStatusText;
    }

    public void setImportStatusText(String importStatusText) {
        this.importStatusText = importStatusText;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this object;
     * the other list getters behave the same way.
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

    public int getMyProperty() {
        return myProperty;
    }

    public void setMyProperty(int myProperty) {
        this.myProperty = myProperty;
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

    public List<SaveStatus> getStatusList() {
        return statusList;
    }

    public void setStatusList(List<SaveStatus> statusList) {
        this.statusList = statusList;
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

    /**
     * Boxed Double, so a missing key stays null rather than 0.0, and unboxing it into a double
     * without a null check throws NullPointerException. These keys are latitude and longitude,
     * while Asset reads its coordinates from Lat and Lng.
     */
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("longitude")
    private Double longitude;
    /**
     * Transient, so Gson neither writes nor reads this flag; it is false on every freshly parsed
     * object and only holds in-memory state.
     */
    private transient boolean isMapSelected;
    /**
     * Also transient, so images held here never reach the JSON; the constructor fills it with an
     * empty list.
     */
    private transient List<AssetImage> localImages;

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

    public boolean isMapSelected() {
        return isMapSelected;
    }

    public void setMapSelected(boolean mapSelected) {
        isMapSelected = mapSelected;
    }

    public List<AssetImage> getLocalImages() {
        return localImages;
    }

    /**
     * Passing null here undoes the constructor's empty-list default, and later calls to
     * getLocalImages() would then return null.
     */
    public void setLocalImages(List<AssetImage> localImages) {
        this.localImages = localImages;
    }

    /**
     * Gson uses a no-argument constructor when a class has one, so parsed instances also start
     * with a non-null, empty localImages list.
     */
    public AffixLabelAsset() {
        this.setLocalImages(new ArrayList<>());
    }

    @Override
    public String toString() {
        // Prints only the attributes list, using each Attribute's own toString; an unset list
        // gives {attributes=null}, and all other fields are left out.
        return "{" +
                "attributes=" + attributes +
                '}';
    }
    /**
     * Shallow copy through Object.clone: numbers and String references are copied, but
     * imagePathList, statusList, attributes and localImages point at the same list objects as in
     * the original. Adding an image to the copy's localImages also adds it to the original's,
     * unless the copy is first given its own list through setLocalImages.
     */
    @Override
    public AffixLabelAsset clone() throws CloneNotSupportedException {
        // The exception is declared, but Object.clone throws it only for classes that do not
        // implement Cloneable, and this class does.
        return (AffixLabelAsset) super.clone();
    }
}

/*
 * Represents one asset that Gson exchanges as JSON, using the annotated keys. Its transient image,
 * name and map-selection fields stay local and are never serialized. The clone method builds a new
 * asset from an existing one: it clears the per-unit identifiers, resets availability and makes
 * element-by-element copies of the images, attributes and response asset. cloneWithoutChange gives
 * a plain shallow copy instead.
 */
package com.valtarex.models;

import com.valtarex.helper.DataHelper;
import com.valtarex.sync.AssetImage;
import com.valtarex.sync.Attribute;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing Cloneable lets super.clone() in both clone methods copy the fields instead of
 * throwing CloneNotSupportedException.
 */
public class HHAsset implements Cloneable {

    @SerializedName("AvailabilityId")
    private int availabilityId;
    @SerializedName("CategoryId")
    private int categoryId;
    @SerializedName("EPC")
    private String epc;
    @SerializedName("Field1")
    private String field1;
    @SerializedName("Field2")
    private String field2;
    @SerializedName("Field3")
    private String field3;
    @SerializedName("HHAssetId")
    private String hhAssetId;
    /**
     * The JSON key for this field is "AssetStatus", and getStatus and setStatus read and write it.
     */
    @SerializedName("AssetStatus")
    private int status;
    @SerializedName("ListIndex")
    private int listIndex;
    @SerializedName("LocationId")
    private String locationId;
    @SerializedName("MACAddress")
    private String macAddress;
    @SerializedName("Manufacturer")
    private String manufacturer;
    @SerializedName("Model")
    private String model;
    @SerializedName("RefId")
    private String refId;
    @SerializedName("SN")
    private String sn;
    /**
     * The annotated key spelling is what the JSON must use, so renaming the key would stop this
     * field from being read or written.
     */
    @SerializedName("Usedful")
    private int usedful;
    @SerializedName("UsedfulTypeId")
    private int usedfulTypeId;
    @SerializedName("color")
    private String color;
    @SerializedName("itemConditionId")
    private int itemConditionId;
    @SerializedName("HHAssetType")
    private String hhAssetType;
    @SerializedName("AvailabilityReasonId")
    private int availabilityReasonId;
    /**
     * Latitude and longitude are boxed Doubles, so they stay null when the JSON lacks them. A
     * caller that unboxes them to double without a null check throws NullPointerException.
     */
    @SerializedName("Latitude")
    private Double latitude;
    @SerializedName("Longitude")
    private Double longitude;
    @SerializedName("AssetDescription")
    private String description;

    /**
     * Unlike most keys here, this one starts with a lowercase letter.
     */
    @SerializedName("assetAttributes")
    private List<Attribute> attributes;

    /**
     * Transient fields are excluded by Gson, so image paths, images, names and the map flag never
     * appear in the JSON and are null or false after parsing.
     */
    private transient List<String> imagePaths;

    private transient List<AssetImage> images;

    private ResponseAsset responseAsset;

    private transient String itemTypeName;
    private transient String locationName;

    private transient boolean mapSelected;

    public int getAvailabilityId() {
        return availabilityId;
    }

    public void setAvailabilityId(int availabilityId) {
        this.availabilityId = availabilityId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getEpc() {
        return epc;
    }

    public void setEpc(String epc) {
        this.epc = epc;
    }

    public String getField1() {
        return field1;
    }

    public void setField1(String field1) {
        this.field1 = field1;
    }

    public String getField2() {
        return field2;
    }

    public void setField2(String field2) {
        this.field2 = field2;
    }

    public String getField3() {
        return field3;
    }

    public void setField3(String field3) {
        this.field3 = field3;
    }

    public String getHhAssetId() {
        return hhAssetId;
    }

    public void setHhAssetId(String hhAssetId) {
        this.hhAssetId = hhAssetId;
    }

    public int getListIndex() {
        return listIndex;
    }

    public void setListIndex(int listIndex) {
        this.listIndex = listIndex;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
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

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getUsedful() {
        return usedful;
    }

    public void setUsedful(int usedful) {
        this.usedful = usedful;
    }

    public int getUsedfulTypeId() {
        return usedfulTypeId;
    }

    public void setUsedfulTypeId(int usedfulTypeId) {
        this.usedfulTypeId = usedfulTypeId;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getItemConditionId() {
        return itemConditionId;
    }

    public void setItemConditionId(int itemConditionId) {
        this.itemConditionId = itemConditionId;
    }

    public String getHhAssetType() {
        return hhAssetType;
    }

    public void setHhAssetType(String hhAssetType) {
        this.hhAssetType = hhAssetType;
    }

    public int getAvailabilityReasonId() {
        return availabilityReasonId;
    }

    public void setAvailabilityReasonId(int availabilityReasonId) {
        this.availabilityReasonId = availabilityReasonId;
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

    public List<Attribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<Attribute> attributes) {
        this.attributes = attributes;
    }

    public List<AssetImage> getImages() {
        return images;
    }

    public void setImages(List<AssetImage> images) {
        this.images = images;
    }

    public ResponseAsset getResponseAsset() {
        return responseAsset;
    }

    public void setResponseAsset(ResponseAsset responseAsset) {
        this.responseAsset = responseAsset;
    }

    public String getItemTypeName() {
        return itemTypeName;
    }

    public void setItemTypeName(String itemTypeName) {
        this.itemTypeName = itemTypeName;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public List<String> getImagePaths() {
        return imagePaths;
    }

    public void setImagePaths(List<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isMapSelected() {
        return mapSelected;
    }

    public void setMapSelected(boolean mapSelected) {
        this.mapSelected = mapSelected;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Only the epc, hhAssetId, model, refId and sn fields are printed. An unset field prints as
     * null, for example HHAsset{epc='null', ...}.
     */
    @Override
    public String toString() {
        return "HHAsset{" +
                "epc='" + epc + '\'' +
                ", hhAssetId='" + hhAssetId + '\'' +
                ", model='" + model + '\'' +
                ", refId='" + refId + '\'' +
                ", sn='" + sn + '\'' +
                '}';
    }

    /**
     * Produces a new asset from this one: the per-unit identity is blanked, and images, attributes
     * and the response asset are copied element by element. Other fields keep the source's values,
     * and imagePaths still points to the source's list.
     */
    @Override
    public HHAsset clone() throws CloneNotSupportedException {
        // The shallow copy shares every reference with the source, so the lines below replace the
        // images, attributes and response asset on the copy.
        HHAsset assetClone = (HHAsset) super.clone();
        // The serial number, MAC address, HHAssetId and EPC become empty strings, so the copy
        // carries none of the source's identity.
        assetClone.setSn("");
        assetClone.setMacAddress("");
        // Availability becomes 1 and its reason 0, whatever values the source had.
        assetClone.setAvailabilityId(1);
        assetClone.setAvailabilityReasonId(0);
        assetClone.setHhAssetId("");
        assetClone.setEpc("");
        // The list is built even when the source has no images, so an asset with null images gives
        // an empty list to DataHelper.getImagesWithLocalPath.
        List<AssetImage> list = new ArrayList<>();
        if (getImages() != null) {
            for (int i = 0; i < getImages().size(); i++)
                list.add(getImages().get(i).clone());
        }
        // The copy's images are whatever getImagesWithLocalPath returns for the cloned list, not
        // the source's AssetImage objects.
        assetClone.setImages(DataHelper.getImagesWithLocalPath(list));
        // A source without a response asset gets a fresh ResponseAsset here instead of sharing
        // null.
        assetClone.setResponseAsset(getResponseAsset() != null ? getResponseAsset().clone() : new ResponseAsset());
        // Null source attributes give the copy an empty list. For example, a source with two
        // attributes gives a copy with two cloned attributes.
        List<Attribute> attributes = new ArrayList<>();
        if (getAttributes() != null) {
            for (int i = 0; i < getAttributes().size(); i++)
                attributes.add(getAttributes().get(i).clone());
        }
        assetClone.setAttributes(attributes);
        return assetClone;
    }

    /**
     * This is a plain shallow copy: identity fields, availability and all list and response-asset
     * references stay exactly as in this asset, so changes to a shared list show up in both.
     */
    public HHAsset cloneWithoutChange() throws CloneNotSupportedException {
        return (HHAsset) super.clone();
    }
}

/*
 * Holds one part line of a service as Gson reads it from JSON. It carries asset details (asset id
 * and type, serial number, tag, MAC address, manufacturer, model), SKU and site ids and names, and
 * stock figures such as quantity, cost each, used quantity, reserved and minimum stock. Every
 * field except viewType has a SerializedName tying it to its JSON key. viewType is transient, so
 * it lives only in memory. The class has only getters, setters and toString, so any arithmetic
 * between quantities and costs happens in callers.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

/**
 * this class is used to deal with the part details of a service
 */
public class ServicePart {

    /**
     * A free-form string id, separate from refAssetId below; nothing here links the two.
     */
    @SerializedName("AssetId")
    private String assetId;

    @SerializedName("AssetType")
    private String assetType;

    /**
     * Stored as a double exactly as read; nothing in this class relates it to costEach or qty, so
     * the three need not agree.
     */
    @SerializedName("Cost")
    private double cost;

    /**
     * The three custom fields are free text that is passed through unchanged.
     */
    @SerializedName("CustomField1")
    private String customField1;
    @SerializedName("CustomField2")
    private String customField2;

    @SerializedName("CustomField3")
    private String customField3;

    @SerializedName("Description")
    private String description;

    /**
     * ItemRowId, ItemStatusId and LocationOnHandQtyRowId are ints, so a missing key leaves 0,
     * which cannot be told apart from a real id of 0.
     */
    @SerializedName("ItemRowId")
    private int itemRowId;

    @SerializedName("ItemStatusId")
    private int itemStatusId;

    /**
     * The status name comes from JSON with the status id and is not looked up from it, so the two
     * can disagree if only one is set.
     */
    @SerializedName("ItemStatusName")
    private String itemStatusName;

    @SerializedName("LocationOnHandQtyRowId")
    private int locationOnHandQtyRowId;

    /**
     * Kept as a string with no format check.
     */
    @SerializedName("MacAddress")
    private String macAddress;

    @SerializedName("Manufacturer")
    private String manufacturer;

    @SerializedName("Model")
    private String model;

    /**
     * Net book value arrives as a string, not a number, so any arithmetic on it needs parsing by
     * the caller.
     */
    @SerializedName("NetBookValue")
    private String netBookValue;

    @SerializedName("RefAssetId")
    private String refAssetId;

    /**
     * The JSON key is the two-letter "SN"; Gson matches keys case-sensitively, so the capitals
     * matter.
     */
    @SerializedName("SN")
    private String sn;

    @SerializedName("TagID")
    private String tagId;

    /**
     * SKUSiteMappingRowId and SkuSiteRowId are capitalized differently in their JSON keys; each
     * SerializedName must match the JSON spelling exactly for Gson to fill the field.
     */
    @SerializedName("SKUSiteMappingRowId")
    private int skuSiteMappingRowId;

    @SerializedName("SkuSiteRowId")
    private int skuSiteRowId;

    /**
     * The site name and siteRowId below are separate fields; setting one does not update the
     * other.
     */
    @SerializedName("SiteName")
    private String siteName;

    @SerializedName("SKUName")
    private String skuName;

    @SerializedName("SkuTypeName")
    private String skuTypeName;

    @SerializedName("UoMName")
    private String uomName;

    /**
     * Quantities and money are doubles, so fractional amounts pass through, and comparing them for
     * exact equality is subject to floating-point rounding.
     */
    @SerializedName("Qty")
    private double qty;

    @SerializedName("CostEach")
    private double costEach;

    /**
     * usedQty, reserved and minStock are independent numbers here; no method checks used against
     * qty or reserved against qty.
     */
    @SerializedName("UsedQty")
    private double usedQty;

    /**
     * A separate id from skuSiteRowId and skuSiteMappingRowId; each is filled only from its own
     * key.
     */
    @SerializedName("SiteRowId")
    private int siteRowId;

    @SerializedName("Reserved")
    private double reserved;

    @SerializedName("MinStock")
    private double minStock;

    /**
     * Gson skips transient fields in both directions, so this is 0 after parsing until setViewType
     * is called, and any value set here is dropped when the object is turned back into JSON.
     */
    private transient int viewType;

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public String getAssetType() {
        return assetType;
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public String getCustomField1() {
        return customField1;
    }

    public void setCustomField1(String customField1) {
        this.customField1 = customField1;
    }

    public String getCustomField2() {
        return customField2;
    }

    public void setCustomField2(String customField2) {
        this.customField2 = customField2;
    }

    public String getCustomField3() {
        return customField3;
    }

    public void setCustomField3(String customField3) {
        this.customField3 = customField3;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getItemRowId() {
        return itemRowId;
    }

    public void setItemRowId(int itemRowId) {
        this.itemRowId = itemRowId;
    }

    public int getItemStatusId() {
        return itemStatusId;
    }

    public void setItemStatusId(int itemStatusId) {
        this.itemStatusId = itemStatusId;
    }

    public String getItemStatusName() {
        return itemStatusName;
    }

    public void setItemStatusName(String itemStatusName) {
        this.itemStatusName = itemStatusName;
    }

    public int getLocationOnHandQtyRowId() {
        return locationOnHandQtyRowId;
    }

    public void setLocationOnHandQtyRowId(int locationOnHandQtyRowId) {
        this.locationOnHandQtyRowId = locationOnHandQtyRowId;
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

    public String getNetBookValue() {
        return netBookValue;
    }

    public void setNetBookValue(String netBookValue) {
        this.netBookValue = netBookValue;
    }

    public String getRefAssetId() {
        return refAssetId;
    }

    public void setRefAssetId(String refAssetId) {
        this.refAssetId = refAssetId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    /**
     * The only accessor pair for a value that never comes from JSON.
     */
    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getSkuSiteMappingRowId() {
        return skuSiteMappingRowId;
    }

    public void setSkuSiteMappingRowId(int skuSiteMappingRowId) {
        this.skuSiteMappingRowId = skuSiteMappingRowId;
    }

    public int getSkuSiteRowId() {
        return skuSiteRowId;
    }

    public void setSkuSiteRowId(int skuSiteRowId) {
        this.skuSiteRowId = skuSiteRowId;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSkuTypeName() {
        return skuTypeName;
    }

    public void setSkuTypeName(String skuTypeName) {
        this.skuTypeName = skuTypeName;
    }

    public String getUomName() {
        return uomName;
    }

    public void setUomName(String uomName) {
        this.uomName = uomName;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public double getCostEach() {
        return costEach;
    }

    public void setCostEach(double costEach) {
        this.costEach = costEach;
    }


    public double getUsedQty() {
        return usedQty;
    }

    public void setUsedQty(double usedQty) {
        this.usedQty = usedQty;
    }

    public int getSiteRowId() {
        return siteRowId;
    }

    public void setSiteRowId(int siteRowId) {
        this.siteRowId = siteRowId;
    }

    public double getReserved() {
        return reserved;
    }

    public void setReserved(double reserved) {
        this.reserved = reserved;
    }

    public double getMinStock() {
        return minStock;
    }

    public void setMinStock(double minStock) {
        this.minStock = minStock;
    }

    @Override
    public String toString() {
        // Builds one line with string fields in single quotes, where a null string prints as null;
        // viewType is included even though Gson skips it.
        return "ServicePart{" +
                "assetId='" + assetId + '\'' +
                ", assetType='" + assetType + '\'' +
                ", cost=" + cost +
                ", customField1='" + customField1 + '\'' +
                ", customField2='" + customField2 + '\'' +
                ", customField3='" + customField3 + '\'' +
                ", description='" + description + '\'' +
                ", itemRowId=" + itemRowId +
                ", itemStatusId=" + itemStatusId +
                ", itemStatusName='" + itemStatusName + '\'' +
                ", locationOnHandQtyRowId=" + locationOnHandQtyRowId +
                ", macAddress='" + macAddress + '\'' +
                ", manufacturer='" + manufacturer + '\'' +
                ", model='" + model + '\'' +
                ", netBookValue='" + netBookValue + '\'' +
                ", refAssetId='" + refAssetId + '\'' +
                ", sn='" + sn + '\'' +
                ", tagId='" + tagId + '\'' +
                ", skuSiteMappingRowId=" + skuSiteMappingRowId +
                ", siteName='" + siteName + '\'' +
                ", skuName='" + skuName + '\'' +
                ", skuTypeName='" + skuTypeName + '\'' +
                ", uomName='" + uomName + '\'' +
                ", qty=" + qty +
                ", costEach=" + costEach +
                ", usedQty=" + usedQty +
                ", siteRowId=" + siteRowId +
                ", reserved=" + reserved +
                ", minStock=" + minStock +
                ", viewType=" + viewType +
                '}';
    }
}

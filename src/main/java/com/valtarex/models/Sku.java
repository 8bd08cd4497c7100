/*
 * Holds one SKU as listed at a site: its row id and code, description, type, unit of measure, cost
 * each, stock levels, vendors, bin location, manufacturer part number and a rows count, each tied
 * by Gson to a JSON key. Several Java names differ from their keys: description reads
 * SkuDescription, siteRowId and siteName read SiteLocationRowId and SiteLocationName, skuTypeName
 * reads SkyTypeName, and maunfPartNo reads ManufacturerPartNo. Renaming a Java field leaves
 * parsing unchanged, but editing a SerializedName string changes which key is read. clone returns
 * a Sku copy of every field, and since all fields are primitives or Strings, the copy can change
 * without affecting the original.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

/**
 * this class is used to deal with the sku details at a site
 */

public class Sku implements Cloneable {

    /**
     * skuRowId is the int row id and skuId the string code; they are filled from different keys
     * and never derived from each other.
     */
    @SerializedName("SkuRowId")
    private int skuRowId;

    @SerializedName("SkuId")
    private String skuId;

    @SerializedName("SkuDescription")
    private String description;

    /**
     * Read from SiteLocationRowId, the same key SiteDetail uses for its location row id.
     */
    @SerializedName("SiteLocationRowId")
    private int siteRowId;

    @SerializedName("SiteLocationName")
    private String siteName;

    /**
     * Type and unit of measure each come as an id plus names from separate keys; nothing here
     * checks that they match.
     */
    @SerializedName("SkuTypeId")
    private int skuTypeId;

    @SerializedName("SkyTypeName")
    private String skuTypeName;

    @SerializedName("UomFriendlyName")
    private String uomFriendlyName;

    @SerializedName("UomName")
    private String uomName;

    @SerializedName("UomId")
    private int uomId;

    @SerializedName("CostEach")
    private double costEach;

    @SerializedName("MinStock")
    private double minStock;

    @SerializedName("Qty")
    private double qty;

    /**
     * ShortQty is taken as sent; nothing in this class derives it from minStock and qty.
     */
    @SerializedName("ShortQty")
    private double shortQty;

    /**
     * A single String, not a list, so any splitting into separate vendors falls to callers.
     */
    @SerializedName("Vendors")
    private String vendors;

    @SerializedName("SkuSiteMappingRowId")
    private int skuSiteMappingRowId;

    @SerializedName("BinLocation")
    private String binLocation;

    @SerializedName("ManufacturerPartNo")
    private String maunfPartNo;

    /**
     * An int stored on each SKU as read from JSON, and it reads 0 when the key is missing.
     */
    @SerializedName("RowsCount")
    private int rowsCount;

    public String getBinLocation() {
        return binLocation;
    }

    public void setBinLocation(String binLocation) {
        this.binLocation = binLocation;
    }

    public String getMaunfPartNo() {
        return maunfPartNo;
    }

    public void setMaunfPartNo(String maunfPartNo) {
        this.maunfPartNo = maunfPartNo;
    }

    public int getRowsCount() {
        return rowsCount;
    }

    public void setRowsCount(int rowsCount) {
        this.rowsCount = rowsCount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public int getSkuRowId() {
        return skuRowId;
    }

    public void setSkuRowId(int skuRowId) {
        this.skuRowId = skuRowId;
    }

    public String getSkuTypeName() {
        return skuTypeName;
    }

    public void setSkuTypeName(String skuTypeName) {
        this.skuTypeName = skuTypeName;
    }

    public int getSkuTypeId() {
        return skuTypeId;
    }

    public void setSkuTypeId(int skuTypeId) {
        this.skuTypeId = skuTypeId;
    }

    public String getUomFriendlyName() {
        return uomFriendlyName;
    }

    public void setUomFriendlyName(String uomFriendlyName) {
        this.uomFriendlyName = uomFriendlyName;
    }

    public String getUomName() {
        return uomName;
    }

    public void setUomName(String uomName) {
        this.uomName = uomName;
    }

    public int getUomId() {
        return uomId;
    }

    public void setUomId(int uomId) {
        this.uomId = uomId;
    }

    public int getSiteRowId() {
        return siteRowId;
    }

    public void setSiteRowId(int siteRowId) {
        this.siteRowId = siteRowId;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public double getCostEach() {
        return costEach;
    }

    public void setCostEach(double costEach) {
        this.costEach = costEach;
    }

    public double getMinStock() {
        return minStock;
    }

    public void setMinStock(double minStock) {
        this.minStock = minStock;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public double getShortQty() {
        return shortQty;
    }

    public void setShortQty(double shortQty) {
        this.shortQty = shortQty;
    }

    public String getVendors() {
        return vendors;
    }

    public void setVendors(String vendors) {
        this.vendors = vendors;
    }

    public int getSkuSiteMappingRowId() {
        return skuSiteMappingRowId;
    }

    public void setSkuSiteMappingRowId(int skuSiteMappingRowId) {
        this.skuSiteMappingRowId = skuSiteMappingRowId;
    }

    @Override
    public Sku clone() throws CloneNotSupportedException {
        // Casting the Object.clone result lets callers get a Sku with no cast of their own; the
        // throws clause remains, so callers must still handle or declare
        // CloneNotSupportedException.
        return (Sku) super.clone();
    }
}

/*
 * Describes one spare part line as Gson reads it from JSON. It combines identifiers for the part,
 * its SKU and its site mapping with display names, stock figures, cost, a status text and an error
 * message. Several concepts arrive as both a code string and a separate name string, such as
 * SkuType and SkuTypeName, Site and SiteName, and UoM and UoMName. The class keeps each pair as
 * given without linking them. Every accessor is a plain copy, so all validation is left to
 * callers.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

public class SparePart {
    @SerializedName("RowId")
    private int rowId;

    @SerializedName("BinLocation")
    private String binLocation;

    @SerializedName("Description")
    private String description;

    @SerializedName("ManufacturerPartNo")
    private String manufacturerPartNo;

    @SerializedName("SKUName")
    private String skuName;

    @SerializedName("SkuRowId")
    private int skuRowId;

    @SerializedName("SkuSiteMapping")
    private String skuSiteMapping;

    /**
     * SkuSiteRowId and SKUSiteMappingRowId are two distinct keys with different casing. Each fills
     * its own int field, which reads as 0 when the key is absent.
     */
    @SerializedName("SkuSiteRowId")
    private int skuSiteRowId;

    @SerializedName("SKUSiteMappingRowId")
    private int skuSiteMappingRowId;

    @SerializedName("SkuType")
    private String skuType;

    @SerializedName("SkuTypeName")
    private String skuTypeName;

    @SerializedName("UoM")
    private String uom;

    @SerializedName("UoMName")
    private String uomName;

    @SerializedName("Site")
    private String site;

    @SerializedName("SiteName")
    private String siteName;

    /**
     * MinStock is held as a String while Qty and ShortQty are doubles. A caller comparing them
     * must parse minStock first and handle a null or non-numeric value.
     */
    @SerializedName("MinStock")
    private String minStock;

    /**
     * A missing Qty or ShortQty key gives 0.0, and fractional values are kept as parsed.
     */
    @SerializedName("Qty")
    private double qty;

    @SerializedName("ShortQty")
    private double shortQty;

    @SerializedName("ItemSKUType")
    private String itemSkuType;

    @SerializedName("CostEach")
    private double costEach;

    /**
     * This key is lowercase status, unlike the capitalised keys around it. Gson matches
     * case-sensitively, so a JSON key spelled Status would leave this field null.
     */
    @SerializedName("status")
    private String status;

    /**
     * AssignedBy arrives as free text and is stored unchanged.
     */
    @SerializedName("AssignedBy")
    private String assignedBy;

    /**
     * ErrorMessage is just another parsed string; nothing in this class checks it or changes other
     * fields when it is set.
     */
    @SerializedName("ErrorMessage")
    private String errorMessage;

    public String getAssignedBy() {
        return assignedBy;
    }

    public void setAssignedBy(String assignedBy) {
        this.assignedBy = assignedBy;
    }

    public String getBinLocation() {
        return binLocation;
    }

    public void setBinLocation(String binLocation) {
        this.binLocation = binLocation;
    }

    public double getCostEach() {
        return costEach;
    }

    public void setCostEach(double costEach) {
        this.costEach = costEach;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getItemSkuType() {
        return itemSkuType;
    }

    public void setItemSkuType(String itemSkuType) {
        this.itemSkuType = itemSkuType;
    }

    public String getManufacturerPartNo() {
        return manufacturerPartNo;
    }

    public void setManufacturerPartNo(String manufacturerPartNo) {
        this.manufacturerPartNo = manufacturerPartNo;
    }

    public String getMinStock() {
        return minStock;
    }

    public void setMinStock(String minStock) {
        this.minStock = minStock;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public double getShortQty() {
        return shortQty;
    }

    public void setShortQty(double shortQty) {
        this.shortQty = shortQty;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public int getSkuRowId() {
        return skuRowId;
    }

    public void setSkuRowId(int skuRowId) {
        this.skuRowId = skuRowId;
    }

    public String getSkuSiteMapping() {
        return skuSiteMapping;
    }

    public void setSkuSiteMapping(String skuSiteMapping) {
        this.skuSiteMapping = skuSiteMapping;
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

    public String getSkuType() {
        return skuType;
    }

    public void setSkuType(String skuType) {
        this.skuType = skuType;
    }

    public String getSkuTypeName() {
        return skuTypeName;
    }

    public void setSkuTypeName(String skuTypeName) {
        this.skuTypeName = skuTypeName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public String getUomName() {
        return uomName;
    }

    public void setUomName(String uomName) {
        this.uomName = uomName;
    }
}

/*
 * Holds one usage row for a SKU at a site as Gson reads it from JSON. Quantities and cost are
 * doubles, so fractional amounts survive parsing. The class only stores values, and no method
 * relates Qty, UsedQty and Reserved to each other, so any totals are worked out by callers.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

public class SkuUsed {
    @SerializedName("Description")
    private String description;

    /**
     * This key is SKUName in capitals, unlike the mixed-case keys beside it, and Gson must match
     * it exactly.
     */
    @SerializedName("SKUName")
    private String skuName;

    @SerializedName("SkuTypeName")
    private String skuTypeName;

    /**
     * The key is UoMName with a capital M, whereas the detail model reads UomName; each annotation
     * must match its own source exactly.
     */
    @SerializedName("UoMName")
    private String uomName;

    @SerializedName("CostEach")
    private double costEach;

    @SerializedName("SiteName")
    private String siteName;

    @SerializedName("Qty")
    private double qty;

    @SerializedName("UsedQty")
    private double usedQty;

    @SerializedName("Reserved")
    private double reserved;

    /**
     * The mapping row id and the site row id come from different keys and are stored separately;
     * either one left out of the JSON reads as 0.
     */
    @SerializedName("SKUSiteMappingRowId")
    private int skuSiteMappingRowId;

    @SerializedName("SiteRowId")
    private int siteRowId;

    public int getSkuSiteMappingRowId() {
        return skuSiteMappingRowId;
    }

    public void setSkuSiteMappingRowId(int skuSiteMappingRowId) {
        this.skuSiteMappingRowId = skuSiteMappingRowId;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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
}

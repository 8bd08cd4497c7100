/*
 * Carries new cost, minimum, quantity and bin values for an existing site-SKU record, named by its
 * single SiteSkuRowId, as a Gson-serialized body with getters and setters only.
 */
package com.valtarex.models.request;

import com.google.gson.annotations.SerializedName;

public class RequestAdjustQty {
    @SerializedName("SiteSkuRowId")
    private int siteSkuRowId;
    @SerializedName("CostEach")
    private double costEach;
    @SerializedName("MinToStock")
    private double minToStock;
    @SerializedName("Qty")
    private double qty;
    /**
     * The key starts lowercase here, unlike the capitalized BinLocation key in RequestAddQty. Gson
     * matches keys case-sensitively, so the two bodies do not share this key.
     */
    @SerializedName("binLocation")
    private String binLocation;

    public double getCostEach() {
        return costEach;
    }

    public void setCostEach(double costEach) {
        this.costEach = costEach;
    }

    public double getMinToStock() {
        return minToStock;
    }

    public void setMinToStock(double minToStock) {
        this.minToStock = minToStock;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public int getSiteSkuRowId() {
        return siteSkuRowId;
    }

    public void setSiteSkuRowId(int siteSkuRowId) {
        this.siteSkuRowId = siteSkuRowId;
    }

    public String getBinLocation() {
        return binLocation;
    }

    public void setBinLocation(String binLocation) {
        this.binLocation = binLocation;
    }
}

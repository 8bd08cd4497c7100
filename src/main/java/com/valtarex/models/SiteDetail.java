/*
 * Holds stock figures for one site as Gson reads them: cost each, minimum to stock and quantity,
 * plus the location name, the location row id and the mapping row id. It has only the implicit
 * no-argument constructor and plain accessors, so nothing here checks quantity against the
 * minimum; that comparison is left to callers.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

/**
 * this class is used to deal with the sites details
 */

public class SiteDetail {
    @SerializedName("CostEach")
    private double costEach;

    /**
     * MinToStock and Qty are doubles, so fractional quantities pass through unchanged.
     */
    @SerializedName("MinToStock")
    private double minToStock;

    @SerializedName("Qty")
    private double qty;

    @SerializedName("SiteLocationName")
    private String siteLocationName;

    /**
     * Two distinct ids, one for the site location and one for the mapping record; a missing key
     * leaves each at 0.
     */
    @SerializedName("SiteLocationRowId")
    private int siteLocationRowId;

    @SerializedName("SiteMappingRowId")
    private int siteMappingRowId;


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

    public String getSiteLocationName() {
        return siteLocationName;
    }

    public void setSiteLocationName(String siteLocationName) {
        this.siteLocationName = siteLocationName;
    }

    public int getSiteLocationRowId() {
        return siteLocationRowId;
    }

    public void setSiteLocationRowId(int siteLocationRowId) {
        this.siteLocationRowId = siteLocationRowId;
    }

    public int getSiteMappingRowId() {
        return siteMappingRowId;
    }

    public void setSiteMappingRowId(int siteMappingRowId) {
        this.siteMappingRowId = siteMappingRowId;
    }

}

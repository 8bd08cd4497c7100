/*
 * One part or asset used in a service. It mixes asset fields such as asset id, tag, serial number
 * and cost with SKU stock fields such as quantity, minimum stock, cost each and site.
 */
package com.valtarex.sync;

public class ServicePart {
    public Long ItemStatusId;
    public Long RowId;
    public Long ItemRowId;
    public Double UsedQty;
    public String AssetId;
    public String AssetType;
    public Long SKURowId;
    public String SKUName;
    public String Description;
    public Long Site;
    public String SiteName;
    public Long LocationOnHandQtyRowId;
    public Long SkuType;
    public String SkuTypeName;
    public Long UoM;
    public String UoMName;
    public Double Qty;
    public Double MinStock;
    public Double CostEach;
    public Long SkuSiteRowId;
    public String TagID;
    public String Currency;
    public String Cost;
    public String SN;
    public String RefAssetId;

    /**
     * Both are nullable, so they stay null when unset.
     */
    public Boolean Status;
    public String FoundQty;

    /**
     * Prints only SKURowId, under the label SkuRowId, for example {SkuRowId=12}.
     */
    @Override
    public String toString() {
        return "{" +
                "SkuRowId=" + SKURowId +
                '}';
    }
}

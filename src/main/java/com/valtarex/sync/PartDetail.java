/*
 * Flat data holder for one part line: row ids, descriptive strings, quantities, costs and two
 * flags. Boxed fields stay null when unset, while the two boolean flags default to false.
 */
package com.valtarex.sync;

public class PartDetail {
    public Long SKUSiteMappingRowId, ItemRowId, LocationOnHandQtyRowId;
    public String AssetId, Description, UoM, UoMName;
    public String SiteName, SkuTypeName, TagID, Manufacturer, Model, SN,
            RefAssetId, MacAddress, CustomField1, AssetType,NetBookValue,CustomField2,CustomField3;
    public Long Qty, UsedQty;
    public boolean isServicePart;
    public boolean isAdded;
    public Double Cost;

    public Double CostEach;


}

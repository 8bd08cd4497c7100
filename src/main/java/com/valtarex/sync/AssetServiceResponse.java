/*
 * Catch-all response holding a status, a success flag and a message, together with the service,
 * work-order, part, picture and asset payloads.
 */
package com.valtarex.sync;

import java.util.List;

public class AssetServiceResponse {
    public int status;
    public boolean success;
    public String message;
    public PartDetail result;
    public Long ServiceRowId;
    public Long rowId;
    public List<ServiceItem> services;
    public List<WOItem> data;
    public List<ServicePart> skuDetails;
    public List<AssetServiceImage> pictures;
    public ServiceItem serviceData;
    public String WONo;
    public AssetServiceLineItem assetItem;
}

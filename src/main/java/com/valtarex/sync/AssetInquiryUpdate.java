/*
 * Data holder for an asset update. It carries the editable attributes, the location row ids and
 * the usage values.
 */
package com.valtarex.sync;

import java.util.List;

public class AssetInquiryUpdate {
    public String UserRowId;
    public String TagId;
    public Long AvailabilityId;
    public Long  CategoryId;
    public String Manufacturer;
    public String Model;
    public Long  ItemConditionId;
    public String  Color;
    public String  Description;
    /**
     * Coordinates here are Double, while AssetInquiry and AffixBatchDetail keep them as String, so
     * values must be converted when copied between them.
     */
    public Double Lat;
    public Double Lng;
    public String  ExField1;
    public String  ExField2;
    public String  ExField3;
    public Long  CurrentLocationRowId;
    public Long AssignedLocationRowId;
    public String  SerialNo;
    public String  RefDedcription;
    public String  RefId;
    public Double Usedful;
    public Long  UsedfulTypeId;
    public Integer Status;
    public Long AssetTypeId;
    public Long AssetRowId;
    public String MACAddress;
    /**
     * Uses the same attribute type as AffixBatchDetail.attributes, so captured attributes can be
     * passed through as they are.
     */
    public List<Inv_ImportCapturedAssetAttributes> Attributes;
}

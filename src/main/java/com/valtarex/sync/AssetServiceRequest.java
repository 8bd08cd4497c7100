/*
 * Request body for an asset service update. Almost every value is sent as a String, even ids and
 * numbers. The exceptions are the nested ServiceItem, the Integer NewServiceStatus and the Long
 * itemRowId.
 */
package com.valtarex.sync;

public class AssetServiceRequest{
    public String AssetRowId;
    public String TagId;
    public String ERPId;
    public String Brand;
    public String Model;
    public String Description;
    public String CurrentNo;
    public String NextPM;
    public String Color;
    public String ItemConditionId;
    public String ItemStatusId;
    public String SerialNo;
    public String Barcode;
    public String NextCal;
    public String CurrentReading;
    public String PMEvery;
    public String CalEvery;
    public String NextCalDate;
    public String NextPMDate;
    public ServiceItem itemService;
    public String UserRowId;
    public Integer NewServiceStatus;
    public String ServiceEventBy;
    public String ItemCategory;
    public String ServiceRowId;
    public String ItemId;
    public Long itemRowId;
}

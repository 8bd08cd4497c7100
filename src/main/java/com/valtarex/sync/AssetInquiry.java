/*
 * Plain data holder for one asset's inquiry view. It nests insurance, transfer, check-out and
 * service detail objects and carries location ids, image paths and attribute lists.
 */
package com.valtarex.sync;

import java.util.ArrayList;
import java.util.List;

public class AssetInquiry {
    public String Color;
    public Long AvailabilityId;
    public String AvailabilityName;
    public Long AvailabilityReasonId;
    public Long ItemRowId;
    public String TagId;
    public String SerialNo;
    public String MacAddress;
    public String RefId;
    public String Description;
    public String AssetType;
    public Long AssetTypeId;
    public String Model;
    public String Manufacturer;
    public String AssetId;
    public String longitude;
    public String latitude;
    public Integer Status;
    /**
     * Defaults to false, so the value is non-null even when it is never set.
     */
    public Boolean HasSensor = false;
    public String ExpirationDate;
    public String WarrentyEndDate;
    public AssetInsurance AssetInsurances;
    public String ExField1;
    public String ExField2;
    public String ExField3;
    public String RefDedcription;
    public String CurrentLocationName;
    public Long AssignedlocationRowId;
    public Long CurrentLocationRowId;
    public Long PersonEmployeeRowId;
    public String AssignedLocation;
    public List<Attribute> attributes;
    public Long itemConditionId;
    public Long categoryId;
    public TransferDetail TransferDetails;
    public CheckOutDetail CheckOutDetails;
    public ServiceDetail ServiceDetails;
    public Long UsedfulTypeId;
    public Long AssetRowId;
    public Double Usedful;
    public String CalDueDate;

    /**
     * Only ExtraFields starts as an empty list; attributes and ImagePathList stay null until
     * assigned.
     */
    public List<ExtraField> ExtraFields = new ArrayList<>();

    public List<String> ImagePathList;
}

/*
 * Plain data holder for one asset line in service screens. It carries identity, location ids,
 * interval and next-due values, counters, coordinates and boolean flags, and has no logic.
 */
package com.valtarex.sync;

import java.util.List;

public class AssetServiceLineItem {
    public Long itemTypeRowId;
    public String barcode;
    public String tagId;
    public String itemDescription;
    public String itemCategoryName;
    public Long itemCategoryId;
    public String itemId;
    public String assignedLocation;
    public String currentLocation;
    public Long currentLocationId;
    public Long locationRowId;
    public Long vendorId;
    public Double NextPM;
    public Long NextCal;
    public String ERPAssetId;
    public Long CalEvery;
    public Long PMEvery;
    public String ERPDescription;
    public Boolean isTagConfirmed;
    public String NextCalDate;
    /**
     * The two counter lists use different element types, UsageCounter and ServiceCounter, and both
     * are null until assigned.
     */
    public List<UsageCounter> NoOfUsages;
    public List<ServiceCounter> WorkingCounter;
    public Long itemRowId;
    public Long itemStatusId;
    public Long itemConditionId;
    public Boolean isDisposed;
    public Boolean isAutoDescription;
    public String modifiedDate;
    public String NextPMDate;
    public String CurrentReading;
    public Integer ServiceEventBy;
    public Boolean isDTT;
    public Double Latitude;
    public Double Longitude;
}

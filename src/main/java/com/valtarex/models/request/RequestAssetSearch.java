/*
 * Holds asset search criteria and results in public mutable fields, with no accessors or
 * serializer annotations.
 */
package com.valtarex.models.request;

import com.valtarex.sync.AffixBatchDetail;
import com.valtarex.sync.ExtraFields;

import java.util.ArrayList;
import java.util.List;

public class RequestAssetSearch {

    public String assetId;
    public String TagId;
    public String RefId;
    public String referenceId;
    public String serialNumber;
    public String brand;
    public String model;
    public String color;
    public String message;
    public String description;
    /**
     * Boxed types such as this Boolean and the Long ids below can be null when unset, while the
     * primitive status and MobileId always hold a value, defaulting to 0.
     */
    public Boolean hasNoSensor;
    public int status;
    public long MobileId;
    public Long categoryId;
    public Long conditionId;
    public Long locationId;
    public Long itemTypeId;
    public Long AvailabilityId;
    public String UserRowId;
    public String field1Name;
    public String field2Name;
    public String field3Name;

    /**
     * Lists start empty, so callers can add entries without null checks.
     */
    public List<AffixBatchDetail> list = new ArrayList<>();
    public List<AffixBatchDetail> result = new ArrayList<>();
    public List<ExtraFields> ExtraFields = new ArrayList<>();

}

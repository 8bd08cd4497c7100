/*
 * Plain data holder mixing search inputs, such as tag, serial and reference ids, with result
 * fields: two AffixBatchDetail lists, a message, a status and the extra-field names.
 */
package com.valtarex.sync;

import java.util.ArrayList;
import java.util.List;

public class AffixLabelsSearch {

    public String TagId;
    public String UserRowId;
    public String SerialNo;
    public String RefId;
    public Long AvailabilityId;
    public long MobileId;
    /**
     * Both lists start empty rather than null when the object is created with new.
     */
    public List<AffixBatchDetail> list = new ArrayList<>();
    public List<AffixBatchDetail> result = new ArrayList<>();
    public String message;
    public String assetId;
    public String model;
    public String brand;
    public String description;
    public String color;
    public Long conditionId;
    public Long categoryId;
    public Long itemTypeId;
    public Long locationId;
    public int status;
    public Boolean hasNoSensor;

    public List<ExtraFields> ExtraFields = new ArrayList<>();
    public String field1Name;
    public String field2Name;
    public String field3Name;
    public String referenceId;

}

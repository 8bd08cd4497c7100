/*
 * Service fields to save; most are Strings, including the estimated hours and the schedule date.
 */
package com.valtarex.sync;

public class SaveItemService_ItemServiceObject {

    public String serviceTypeRowId;
    public String warrantyTypeRowId;
    public Long UserRowId;
    public String EstimatedHrs;
    public String ScheduleDate;
    public String Priority;
}

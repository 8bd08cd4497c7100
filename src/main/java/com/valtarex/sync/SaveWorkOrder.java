/*
 * Work order fields to save, including lists of technician and task row ids; SaveReq nests an
 * instance of it.
 */
package com.valtarex.sync;

import java.util.ArrayList;

public class SaveWorkOrder {
    public String AffectedPerson;
    public int Priority;
    public String Phone;
    public Long ItemRowId;
    public String Title;
    public Long RowId;
    public String ScheduleDate;
    public String ScheduledFinishDate;
    public String Address;
    public Double EstimatedCost;
    public Double EstimatedHrs;
    public String Email;
    public Boolean IsNonPM;
    public String WorkDescription;
    public ArrayList<Long> TechnicianRowIDs;
    public ArrayList<Long> TaskRowIDs;
    public Boolean IsManualWorkTime;
    /**
     * These two start at 0 rather than null, so a serialized order always carries a number for
     * them.
     */
    public Long AssetServiceRowId = 0l;
    public Long WorkOrderCategoryId = 0l;
}

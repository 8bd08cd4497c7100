/*
 * Carries a work order as a report row for display and sorting, mostly as plain fields, plus two
 * helpers. isCurrentUserWO reads the stored user id from the settings database and checks it
 * against the assigned technicians. getSortDate turns a date string into a Date cut to midnight,
 * usable as a per-day sort key.
 */
package com.valtarex.sync;

import android.content.Context;

import com.valtarex.adapters.Utils;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.models.Technician;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class WorkOrderReport implements Serializable
{
    public Long  WorkOrderRowId;
    public Long  ItemRowId;
    public String WONo;
    public String WorkDescription;
    public String Title;
    public String Category;
    public String Priority;
    public String PMDue;
    public String Image;
    public String WoType;
    public String NextServiceDueDate;
    public String CompletedDate;
    public String ServiceStatus;
    public String ServiceType;
    public String ScheduleDate;
    public String ScheduledFinishDate;
    public Double EstimatedHrs;
    public Double EstimatedCost;
    public String WorkOrderCategoryName;
    public Long WorkOrderCategoryId;
    public Boolean IsManualWorkTime;

    public ArrayList<Technician> Technicians;
    public ArrayList<ServiceTask> WorkOrderTasks;

    public String StringEstimatedHrs;

    public Long AvailabilityId;
    public String AvailabilityName;
    public Double AvailabilityDownHrs;

    public Long ServiceEventById;
    public String ServiceEventByName;

    public Long    PriorityId;
    public Long ServiceStatusId;

    public String     CreatedDate;
    public String CategoryName;
    public Long CategoryRowId;

    public String        RefID;
    public String TagId;

    public String   AssetID;
    public String   Description;

    public Long CurrentLocationRowId;
    public Double CurrentReading;

    public Long ServiceElementId;
    public String ServiceElementName;

    public Long AssetServiceRowId;
    public String AssetServiceName;

    /**
     * Same rule as in WorkOrder: false with no technicians or a non-positive stored id. A
     * non-numeric stored value makes Long.parseLong throw NumberFormatException.
     */
    public Boolean isCurrentUserWO(Context context){

        if(Technicians == null || Technicians.size() == 0) return false;

        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
        long currentUserRowId = Long.parseLong(databaseHelper.getValue(DatabaseHelper.SettingKey.UserRowId));

        if(currentUserRowId <= 0) return false;

        return Technicians.stream().anyMatch(tech -> tech.UserRowId == currentUserRowId);
    }

    /**
     * Null or unparsable input falls back to the current time, so such rows sort as today; for a
     * valid string, Utils.parseDate is called twice.
     */
    public Date getSortDate(String dateToSort){

        Calendar calendar = Calendar.getInstance();

        if(dateToSort == null || Utils.parseDate(dateToSort) == null){
            calendar.setTime(new Date());
        }else{
            calendar.setTime(Utils.parseDate(dateToSort));
        }

        // Zeroing the time fields in the default time zone makes all times on one day equal, e.g.
        // 15:42:10 becomes 00:00:00.000 of that day.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTime();
    }
}

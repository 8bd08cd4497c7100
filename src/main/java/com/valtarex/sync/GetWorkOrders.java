/*
 * Holds work-order search filters and reports whether any of them is set.
 */
package com.valtarex.sync;

import android.text.TextUtils;

import java.io.Serializable;

public class GetWorkOrders implements Serializable 
{
	public String TagId, AssetId, WorkOrderNo;
	public String ScheduleStartDate, ScheduleEndDate;
	public String SerialNumber;
	public Long WorkOrderCategoryId, Priority, ServiceElementId;
	public Boolean IsShowAll;
	
	/**
	 * Returns true only when every text filter is null or empty, every numeric filter is null or
	 * 0, and both schedule dates are null. IsShowAll is not checked, and the dates are compared to
	 * null only, so an empty ScheduleStartDate of "" makes the result false.
	 */
	public Boolean isEmpty()
	{
		return TextUtils.isEmpty(AssetId) && (TextUtils.isEmpty(TagId)) && TextUtils.isEmpty(SerialNumber) && TextUtils.isEmpty(WorkOrderNo) &&
				(Priority == null || Priority == 0) && (ServiceElementId == null || ServiceElementId == 0) && 
				(WorkOrderCategoryId == null || WorkOrderCategoryId == 0) && ScheduleStartDate == null && ScheduleEndDate == null;
	}
}

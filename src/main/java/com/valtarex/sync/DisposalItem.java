/*
 * Carries one item's disposal data (identity, cost and value figures, locations, condition, reason
 * and flags) plus a status enum whose codes travel as text.
 */
package com.valtarex.sync;

import java.util.Date;

public class DisposalItem
{
	public Long RowId;
	public String TagID;
	public String ItemId;
	public String ItemType;
	public String Description;
	public String ImageURL;
	public Float Cost;
	public Float Scrap;
	public Float DisposalValue;
	public Date AcquisitionDate;
	public Integer RemUsefulLife;
	public Float NetBookValue;
	public String DisposalType;
	public Long DisposalTypeID;
	public String AssignedLocation;
	public Long AssignedLocationID;
	public String CurrentLocation;
	public Long CurrentLocationID;
	public String CurrentStatusStr;
	public Long DisposalLocationID;
	public String DisposalLocation;
	public String CurrentStatus;
	public Long DisposalConditionID;
	public String ConditionName;
	public String DisposalReason;
	public Long DisposalReasonID;
	public String DisposalSource;
	public String ErpId;
	public Long ItemRowId;
	public Boolean IsValid;
	public Boolean HasKit;
	public Boolean IsInBranch;
	
	/**
	 * Disposal outcomes with fixed numeric codes that are not consecutive (200, 202, 203, 205), so
	 * a status is identified by its code, not its ordinal.
	 */
	public enum DisposalStatus
	{
		OK (200),
		Unknown (202),
		Duplicate (203),
		Rejected (205);
		
		private int intValue;
		
		private DisposalStatus(int value) {
			intValue = value;
		}
		
		/**
		 * Returns the numeric code rather than the constant name, so Duplicate prints as "203".
		 */
		@Override
		public String toString() {
			return String.valueOf(intValue);
		}
	};
}

/*
 * Holds a status, a message and a list of work-order task time entries, each linking a work order
 * and a task to a time-spent value and a manual flag.
 */
package com.valtarex.sync;

import java.io.Serializable;
import java.util.ArrayList;

public class GetWOTaskTimeResponse 
{
	public Long status;
	public String message;
	public ArrayList<WOTaskTime> data;
	
	public class WOTaskTime implements Serializable
	{
		public Long RowId;
		public Long WorkOrderRowId;
		public Long TaskRowId;
		public Long TimeSpendInSecond;
		public Boolean IsManual;
	}
}

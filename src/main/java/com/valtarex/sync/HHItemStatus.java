/*
 * Describes an item status by row id and name, and flags system-defined entries.
 */
package com.valtarex.sync;

public class HHItemStatus
{
	public Long statusRowId; 
	public String statusName; 
	public boolean isSystemDefined; 

}

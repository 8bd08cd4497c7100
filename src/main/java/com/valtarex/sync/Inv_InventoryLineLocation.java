/*
 * Describes one location within an inventory line: its id, barcode, EPC and status, its expected,
 * captured and missing counts, and a flag for reporting misplaced items.
 */
package com.valtarex.sync;

public class Inv_InventoryLineLocation 
{
	public long inventoryLineLocationId;
	public long inventoryLineId;
	public String locationId;
	public String locationBarCode;
	public Byte status;
	public String locationEPC;
	public long totalCount;
	public long totalExpected;
	public long totalCaptured;
	public long totalMissKnown;
	public long totalMissUnknown;
	public Boolean ReportMisplaced;
}

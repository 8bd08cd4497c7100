/*
 * Stores inv_InventoryLine records in the inv_InventoryLine table, writing almost every field as
 * text through String.valueOf and parsing it back column by column on read. The readers take
 * columns by position from 1 to 16, so the table's column order must match the order used here.
 * Any text that is empty or equals "null" is skipped and leaves the field at its default. Rows are
 * read by Type with Status 1, by RowId, or as a cursor of one Type in date order. Writes insert
 * one record or a list, update by RowId, and delete by InventoryLineId, by Type or all rows.
 */
package com.valtarex.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtarex.sync.inv_InventoryLine;

import java.util.List;

public class inv_InventoryLineRepository 
{
	DatabaseHelper dao;
	
	public inv_InventoryLineRepository(DatabaseHelper db) {
		dao= db;
	}
	
	/**
	 * Returns the open cursor rather than objects, so the caller owns it and must close it. Rows
	 * are sorted by SQLite's DATE(ScheduledDate); text DATE cannot parse gives NULL, and NULLs
	 * sort before real dates in ascending order.
	 */
	public Cursor SelectAllByType(long type1) 
	{
		String strQuery;
		strQuery="SELECT * from "+"inv_InventoryLine"+" WHERE "+"Type"+"=? ORDER BY DATE("+"ScheduledDate"+")";
		SQLiteDatabase db = dao.getReadableDatabase();
		return db.rawQuery(strQuery, new String[]{String.valueOf(type1)});
	}
	
	/**
	 * Only the first row with the given Type and a Status of 1 is read, and null is returned when
	 * there is none. If parsing throws, the trace is printed and the partly filled object is still
	 * returned, since it was created before parsing began.
	 */
	public inv_InventoryLine SelectByType(int type) 
	{
		inv_InventoryLine refdata=null;
		String strQuery="SELECT * from "+"inv_InventoryLine"+" WHERE "+"Type"+"=? AND "+"Status"+"=?";
		
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor cursor = db.rawQuery(strQuery, new String[]{String.valueOf(type),"1"});
		
		try
		{
			if (cursor.moveToFirst()) 
			{
				refdata=new inv_InventoryLine();
	        	// Positions map to fields: 1 is rowId, 2 is inventoryLineId, 3 to 5 are the three
	        	// totals, 6 is locationRangeText, 7 is status and 8 is type. 9 and 10 are the miss
	        	// counts, 11 is scanType, 12 is assignedId, 13 to 15 are the batch and handheld
	        	// texts, and 16 is scheduledDate.
	        	String rowdetvalue=cursor.getString(1);        	
	        	if(!rowdetvalue.isEmpty() && !rowdetvalue.equals("null"))
	        		refdata.rowId=Long.valueOf(rowdetvalue);
	
	        	rowdetvalue=cursor.getString(2);        	
	        	if(!rowdetvalue.isEmpty() && !rowdetvalue.equals("null"))
	        		refdata.inventoryLineId=Long.valueOf(rowdetvalue);
	
	        	rowdetvalue=cursor.getString(3);        	
	        	if(!rowdetvalue.isEmpty() && !rowdetvalue.equals("null"))
	        		refdata.totalExpected=Long.valueOf(rowdetvalue);
        	
	        	rowdetvalue=cursor.getString(4);        	
	        	if(!rowdetvalue.isEmpty() && !rowdetvalue.equals("null"))
	        		refdata.totalCaptured=Long.valueOf(rowdetvalue);
        	
	        	rowdetvalue=cursor.getString(5);        	
	        	if(!rowdetvalue.isEmpty() && !rowdetvalue.equals("null"))
	        		refdata.totalCount=Long.valueOf(rowdetvalue);
        	
	        	// This column and positions 13 to 15 are copied as read, without the empty or
	        	// "null" check, so a NULL column leaves null in the field.
	        	refdata.locationRangeText=cursor.getString(6);
        	
	        	// Status and Type are parsed with Byte.valueOf. Stored text that is not an
	        	// integer, or lies outside -128 to 127, throws NumberFormatException and ends the
	        	// parse.
	        	rowdetvalue=cursor.getString(7);
	        	if(!rowdetvalue.isEmpty() && !rowdetvalue.equals("null"))
	        		refdata.status=Byte.valueOf(rowdetvalue);
        	
	        	rowdetvalue=cursor.getString(8);
	        	if(!rowdetvalue.isEmpty() && !rowdetvalue.equals("null"))
	        		refdata.type=Byte.valueOf(rowdetvalue);
        	
	        	rowdetvalue=cursor.getString(9);
	        	if(!rowdetvalue.isEmpty() && !rowdetvalue.equals("null"))
	        		refdata.totalMissUnKnown=Long.valueOf(rowdetvalue);
        	
	        	rowdetvalue=cursor.getString(10);
	        	if(!rowdetvalue.isEmpty() && !rowdetvalue.equals("null"))
	        		refdata.totalMissKnown=Long.valueOf(rowdetvalue);
        	
	        	// Boolean.valueOf gives true only for the text "true" in any letter case. Create
	        	// stores String.valueOf(scanType), so "true" and "false" round-trip.
	        	rowdetvalue=cursor.getString(11);        	
	        	if(!rowdetvalue.isEmpty() && !rowdetvalue.equals("null"))
	        		refdata.scanType=Boolean.valueOf(rowdetvalue);
        	
	        	rowdetvalue=cursor.getString(12);
	        	if(!rowdetvalue.isEmpty() && !rowdetvalue.equals("null"))
	        		refdata.assignedId=Long.valueOf(rowdetvalue);
        	
	        	refdata.batchDescription=cursor.getString(13);
	        	refdata.handHeldSearchId=cursor.getString(14);
	        	refdata.handheldSearchDescription=cursor.getString(15);
        	
	        	rowdetvalue=cursor.getString(16);   
	        	if(!rowdetvalue.isEmpty() && !rowdetvalue.equals("null"))
	        		refdata.scheduledDate=rowdetvalue;
			}
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		finally
		{
			cursor.close();
		}
		
		return refdata;	
	}

	/**
	 * Same column mapping and error handling as SelectByType, keyed on RowId; null is returned
	 * when no row has that RowId.
	 */
	public inv_InventoryLine SelectByRowId(int Id) 
	{
		inv_InventoryLine refdata=null;
		String strQuery="SELECT * from "+"inv_InventoryLine"+" WHERE "+"RowId"+"=?";
		
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor cursor = db.rawQuery(strQuery, new String[]{String.valueOf(Id)});
		
		try
		{
			if (cursor.moveToFirst()) 
			{
				refdata=new inv_InventoryLine();
	        	String rowdetvalue=cursor.getString(1);        	
	        	if(!rowdetvalue.isEmpty() && !rowdetvalue.equals("null"))
	        		refdata.rowId=Long.valueOf(rowdetvalue);
	
	        	rowdetvalue=cursor.getString(2);        	
	        	if(!rowdetvalue.isEmpty() && !rowdetvalue.equals("null"))
	        		refdata.inventoryLineId=Long.valueOf(rowdetvalue);
	
	        	rowdetvalue=cursor.getString(3);        	
	        	if(!rowdetvalue.isEmpty() && !rowdetvalue.equals("null"))
	        		refdata.totalExpected=Long.valueOf(rowdetvalue);
        	
	        	rowdetvalue=cursor.getString(4);        	
	        	if(!rowdetvalue.isEmpty() && !rowdetvalue.equals("null"))
	        		refdata.totalCaptured=Long.valueOf(rowdetvalue);
        	
	        	rowdetvalue=cursor.getString(5);        	
	        	if(!rowdetvalue.isEmpty() && !rowdetvalue.equals("null"))
	        		refdata.totalCount=Long.valueOf(rowdetvalue);
        	
	        	refdata.locationRangeText=cursor.getString(6);
        	
	        	rowdetvalue=cursor.getString(7);
	        	if(!rowdetvalue.isEmpty() && !rowdetvalue.equals("null"))
	        		refdata.status=Byte.valueOf(rowdetvalue);
        	
	        	rowdetvalue=cursor.getString(8);
	        	if(!rowdetvalue.isEmpty() && !rowdetvalue.equals("null"))
	        		refdata.type=Byte.valueOf(rowdetvalue);
        	
	        	rowdetvalue=cursor.getString(9);
	        	if(!rowdetvalue.isEmpty() && !rowdetvalue.equals("null"))
	        		refdata.totalMissUnKnown=Long.valueOf(rowdetvalue);
        	
	        	rowdetvalue=cursor.getString(10);
	        	if(!rowdetvalue.isEmpty() && !rowdetvalue.equals("null"))
	        		refdata.totalMissKnown=Long.valueOf(rowdetvalue);
        	
	        	rowdetvalue=cursor.getString(11);        	
	        	if(!rowdetvalue.isEmpty() && !rowdetvalue.equals("null"))
	        		refdata.scanType=Boolean.valueOf(rowdetvalue);
        	
	        	rowdetvalue=cursor.getString(12);
	        	if(!rowdetvalue.isEmpty() && !rowdetvalue.equals("null"))
	        		refdata.assignedId=Long.valueOf(rowdetvalue);
        	
	        	refdata.batchDescription=cursor.getString(13);
	        	refdata.handHeldSearchId=cursor.getString(14);
	        	refdata.handheldSearchDescription=cursor.getString(15);
        	
	        	rowdetvalue=cursor.getString(16);   
	        	if(!rowdetvalue.isEmpty() && !rowdetvalue.equals("null"))
	        		refdata.scheduledDate=rowdetvalue;
			}
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		finally
		{
			cursor.close();
		}
		
		return refdata;		
	}
	
	public void Create(inv_InventoryLine data)
	{
		SQLiteDatabase db = dao.getWritableDatabase();
        
        ContentValues cv=new ContentValues();
        // Numbers are written as text, so a totalCount of 12 becomes "12" and the readers turn it
        // back into 12 with Long.valueOf. If a field holds a null reference, String.valueOf writes
        // "null", which the readers skip.
        cv.put("InventoryLineId",String.valueOf(data.inventoryLineId));
        cv.put("TotalExpected",String.valueOf(data.totalExpected));
        cv.put("TotalCaptured",String.valueOf(data.totalCaptured));
        cv.put("TotalCount",String.valueOf(data.totalCount));
        cv.put("LocationRangeText",data.locationRangeText);
        cv.put("Status",String.valueOf(data.status));
        cv.put("Type",String.valueOf(data.type));
        cv.put("TotalMissUnKnown",String.valueOf(data.totalMissUnKnown));
        cv.put("TotalMissKnown",String.valueOf(data.totalMissKnown));
        cv.put("ScanType",String.valueOf(data.scanType));
        cv.put("AssignedId",String.valueOf(data.assignedId));
        cv.put("BatchDescription",data.batchDescription);
        cv.put("HandheldSearchId",data.handHeldSearchId);
        cv.put("HandheldSearchDescription",data.handheldSearchDescription);
        cv.put("ScheduledDate",data.scheduledDate);
        
        // insert returns the new row id, or -1 when the row could not be inserted; the value is
        // only printed.
        long rowid=db.insert("inv_InventoryLine", null, cv);
        System.out.println(rowid);
	}
	
	public void Create(List<inv_InventoryLine> lstData)
	{
		SQLiteDatabase db = dao.getWritableDatabase();
		try
		{
			// The whole list goes into one transaction. An exception in the loop is printed and
			// swallowed, and setTransactionSuccessful is then skipped, so endTransaction rolls
			// back every row this call inserted. A row whose insert only returns -1 does not stop
			// the others from committing.
			db.beginTransaction();
			for (inv_InventoryLine objData : lstData)
			{
				ContentValues cv=new ContentValues();
		        cv.put("InventoryLineId",String.valueOf(objData.inventoryLineId));
		        cv.put("TotalExpected",String.valueOf(objData.totalExpected));
		        cv.put("TotalCaptured",String.valueOf(objData.totalCaptured));
		        cv.put("TotalCount",String.valueOf(objData.totalCount));
		        cv.put("LocationRangeText",objData.locationRangeText);
		        cv.put("Status",String.valueOf(objData.status));
		        cv.put("Type",String.valueOf(objData.type));
		        cv.put("TotalMissUnKnown",String.valueOf(objData.totalMissUnKnown));
		        cv.put("TotalMissKnown",String.valueOf(objData.totalMissKnown));
		        cv.put("ScanType",String.valueOf(objData.scanType));
		        cv.put("AssignedId",String.valueOf(objData.assignedId));
		        cv.put("BatchDescription",objData.batchDescription);
		        cv.put("HandheldSearchId",objData.handHeldSearchId);
		        cv.put("HandheldSearchDescription",objData.handheldSearchDescription);
		        cv.put("ScheduledDate",objData.scheduledDate);
	            db.insert("inv_InventoryLine", null, cv);
			}
			db.setTransactionSuccessful();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			db.endTransaction();
		}
	}

	/**
	 * Runs the same query as SelectByType: the argument is matched against the Type column, not
	 * InventoryLineId, together with Status 1. Returns true when at least one such row exists.
	 */
	public boolean hasActive(int InventoryLineID)
	{
		String strQuery="SELECT * from "+"inv_InventoryLine"+" WHERE "+"Type"+"=? AND "+"Status"+"=?";
		SQLiteDatabase db = dao.getReadableDatabase();

		Cursor c =db.rawQuery(strQuery, new String[]{String.valueOf(InventoryLineID),String.valueOf(1)});

		boolean exist = (c.getCount() > 0);
		c.close();
		
		return exist;
	}
	
	public int Update(inv_InventoryLine data)
	{
		int retval=0;
		SQLiteDatabase db = dao.getWritableDatabase();
	    
        ContentValues cv=new ContentValues();
        // RowId is written back with its own value so the matched row keeps its key. The method
        // returns the number of rows updated, which is 0 when no row has data.rowId.
        cv.put("RowId",String.valueOf(data.rowId));
        cv.put("InventoryLineId",String.valueOf(data.inventoryLineId));
        cv.put("TotalExpected",String.valueOf(data.totalExpected));
        cv.put("TotalCaptured",String.valueOf(data.totalCaptured));
        cv.put("TotalCount",String.valueOf(data.totalCount));
        cv.put("LocationRangeText",data.locationRangeText);
        cv.put("Status",String.valueOf(data.status));
        cv.put("Type",String.valueOf(data.type));
        cv.put("TotalMissUnKnown",String.valueOf(data.totalMissUnKnown));
        cv.put("TotalMissKnown",String.valueOf(data.totalMissKnown));
        cv.put("ScanType",String.valueOf(data.scanType));
        cv.put("AssignedId",String.valueOf(data.assignedId));
        cv.put("BatchDescription",data.batchDescription);
        cv.put("HandheldSearchId",data.handHeldSearchId);
        cv.put("HandheldSearchDescription",data.handheldSearchDescription);
        cv.put("ScheduledDate",data.scheduledDate);
        
        retval=db.update("inv_InventoryLine",cv, "RowId"+"=?", new String[]{String.valueOf(data.rowId)});
		
		return retval;
	}
	
	/**
	 * Returns how many rows were deleted; 0 means no row had that InventoryLineId.
	 */
	public int DeleteByInventoryLineId(long InventoryLineId) 
	{
		int retval=0;
		SQLiteDatabase db = dao.getWritableDatabase();
		retval=db.delete("inv_InventoryLine", "InventoryLineId"+"=?",new String[]{String.valueOf(InventoryLineId)});
		return retval;
	}
	
	/**
	 * Removes all rows of the given Type whatever their Status, and returns the count.
	 */
	public int DeleteByType(long type) 
	{
		int retval=0;
		SQLiteDatabase db = dao.getWritableDatabase();
		retval=db.delete("inv_InventoryLine", "Type"+"=?",new String[]{String.valueOf(type)});
		return retval;
	}
	
	/**
	 * A null where clause removes every row.
	 */
	public void Delete()
	{
		SQLiteDatabase db = dao.getWritableDatabase();
		db.delete("inv_InventoryLine", null, null);
	}
}

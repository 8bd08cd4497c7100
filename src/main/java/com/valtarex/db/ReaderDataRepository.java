/*
 * Stores reader records in the SQLite table Reader and reads them back as ReaderData objects, each
 * carrying a ReaderDetail with the antenna port count. Numeric fields are written as text and
 * parsed back, with the text "null" meaning no value, so the write and read sides must keep that
 * convention together. A Pending flag, stored as the text of a Boolean, is set only by Update and
 * queried by SelectPending, hasPending and getPendingCount; Create does not write it.
 */
package com.valtarex.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtarex.sync.ReaderData;
import com.valtarex.sync.ReaderDetail;

import java.util.ArrayList;
import java.util.List;

public class ReaderDataRepository {
	
	
	
	/**
	 * Source of database handles; each method asks it for a handle per call instead of keeping
	 * one.
	 */
	DatabaseHelper dao;
	
	public ReaderDataRepository(DatabaseHelper dao) {
		this.dao = dao;
	}	
	
	/**
	 * Returns every row in cursor order, or an empty list when the table is empty; column 0 is
	 * never read.
	 */
	public List<ReaderData> SelectAll() {
		List<ReaderData> list = new ArrayList<ReaderData>();
		SQLiteDatabase db = dao.getReadableDatabase();
		String query = "SELECT * from Reader";
		Cursor cursor = db.rawQuery(query, new String[] {});		
		if (cursor.moveToFirst()) {
			do {
				// Columns are read by position, starting at 1
				ReaderData obj = new ReaderData();
				String sRowId = cursor.getString(1);
				// Empty text or the literal "null" leaves RowId unset. Other text must parse as a
				// long, or Long.valueOf throws NumberFormatException out of the method. Example:
				// "42" gives 42; "null" leaves the field as ReaderData built it.
				if(!sRowId.isEmpty() && !sRowId.equals("null")) {
					obj.RowId = Long.valueOf(sRowId);
				}
				String sFixedReaderId = cursor.getString(2);
				if(!sFixedReaderId.isEmpty() && !sFixedReaderId.equals("null")) {
					obj.FixedReaderId = Long.valueOf(sFixedReaderId);
				}
				obj.FixedReaderName = cursor.getString(3);				
				obj.IP = cursor.getString(4);				
				obj.Password = cursor.getString(5);				
				obj.MacAddress = cursor.getString(6);
				obj.WiFiMacAddress = cursor.getString(7);
				String sModelRowId = cursor.getString(8);
				if(!sModelRowId.isEmpty() && !sModelRowId.equals("null")) {
					obj.ModelRowId = Long.valueOf(sModelRowId);
				}
				obj.Brand = cursor.getString(9);
				obj.SerialNo = cursor.getString(10);
				String sPort = cursor.getString(11);
				if (!sPort.isEmpty() && !sPort.equals("null")) {
					obj.Port = Integer.valueOf(sPort);
				}
				// A ReaderDetail is attached even when AntennaPorts has no value, so callers can
				// read ModelDTO without a null check.
				obj.ModelDTO = new ReaderDetail();
				String antennaPorts = cursor.getString(12);
				if (!antennaPorts.isEmpty() && !antennaPorts.equals("null")) {
					obj.ModelDTO.AntennaPorts = Integer.valueOf(antennaPorts);
				}
				list.add(obj);
			}
			while (cursor.moveToNext());
		}
		cursor.close();
		return list;
	}
	
	/**
	 * Same row mapping as SelectAll, limited to rows whose Pending text equals
	 * String.valueOf(pending). True matches "true" and false matches "false", the form Update
	 * writes. A null argument binds the text "null".
	 */
	public List<ReaderData> SelectPending(Boolean pending) {
		List<ReaderData> list = new ArrayList<ReaderData>();
		SQLiteDatabase db = dao.getReadableDatabase();
		String query = "SELECT * from Reader WHERE Pending=?";
		// The match is on text, so rows whose Pending is SQL NULL or any other text match neither
		// true nor false.
		Cursor cursor = db.rawQuery(query, new String[] {String.valueOf(pending)});		
		if (cursor.moveToFirst()) {
			do {
				ReaderData obj = new ReaderData();
				String sRowId = cursor.getString(1);
				if(!sRowId.isEmpty() && !sRowId.equals("null")) {
					obj.RowId = Long.valueOf(sRowId);
				}
				String sFixedReaderId = cursor.getString(2);
				if(!sFixedReaderId.isEmpty() && !sFixedReaderId.equals("null")) {
					obj.FixedReaderId = Long.valueOf(sFixedReaderId);
				}
				obj.FixedReaderName = cursor.getString(3);				
				obj.IP = cursor.getString(4);				
				obj.Password = cursor.getString(5);				
				obj.MacAddress = cursor.getString(6);
				obj.WiFiMacAddress = cursor.getString(7);
				String sModelRowId = cursor.getString(8);
				if(!sModelRowId.isEmpty() && !sModelRowId.equals("null")) {
					obj.ModelRowId = Long.valueOf(sModelRowId);
				}
				obj.Brand = cursor.getString(9);
				obj.SerialNo = cursor.getString(10);
				String sPort = cursor.getString(11);
				if (!sPort.isEmpty() && !sPort.equals("null")) {
					obj.Port = Integer.valueOf(sPort);
				}
				obj.ModelDTO = new ReaderDetail();
				String antennaPorts = cursor.getString(12);
				if (!antennaPorts.isEmpty() && !antennaPorts.equals("null")) {
					obj.ModelDTO.AntennaPorts = Integer.valueOf(antennaPorts);
				}
				list.add(obj);
			}
			while (cursor.moveToNext());
		}
		cursor.close();
		return list;
	}
	
	/**
	 * Returns the first row whose RowId matches, mapped as in SelectAll, or null when none
	 * matches. If several rows share the RowId, only the first one the cursor yields is returned.
	 */
	public ReaderData SelectByRowId (String rowId) {
		SQLiteDatabase db = dao.getReadableDatabase();
		String query = "SELECT * from Reader WHERE RowId=?";
		Cursor cursor = db.rawQuery(query, new String[] {rowId});
		ReaderData data = null;		
		if (cursor.moveToFirst()) {
			data = new ReaderData();
			String sRowId = cursor.getString(1);
			if(!sRowId.isEmpty() && !sRowId.equals("null")) {
				data.RowId = Long.valueOf(sRowId);
			}
			String sFixedReaderId = cursor.getString(2);
			if(!sFixedReaderId.isEmpty() && !sFixedReaderId.equals("null")) {
				data.FixedReaderId = Long.valueOf(sFixedReaderId);
			}
			data.FixedReaderName = cursor.getString(3);				
			data.IP = cursor.getString(4);				
			data.Password = cursor.getString(5);				
			data.MacAddress = cursor.getString(6);
			data.WiFiMacAddress = cursor.getString(7);
			String sModelRowId = cursor.getString(8);
			if(!sModelRowId.isEmpty() && !sModelRowId.equals("null")) {
				data.ModelRowId = Long.valueOf(sModelRowId);
			}
			data.Brand = cursor.getString(9);
			data.SerialNo = cursor.getString(10);
			String sPort = cursor.getString(11);
			if (!sPort.isEmpty() && !sPort.equals("null")) {
				data.Port = Integer.valueOf(sPort);
			}
			data.ModelDTO = new ReaderDetail();
			String antennaPorts = cursor.getString(12);
			if (!antennaPorts.isEmpty() && !antennaPorts.equals("null")) {
				data.ModelDTO.AntennaPorts = Integer.valueOf(antennaPorts);
			}
		}
		cursor.close();
		return data;
	}
	
	/**
	 * Same as SelectByRowId but keyed on FixedReaderId: null when no row matches, first row when
	 * several do.
	 */
	public ReaderData SelectByFixedReaderId (String fixedReaderId) {
		SQLiteDatabase db = dao.getReadableDatabase();
		String query = "SELECT * from Reader WHERE FixedReaderId=?";
		Cursor cursor = db.rawQuery(query, new String[] {fixedReaderId});
		ReaderData data = null;		
		if (cursor.moveToFirst()) {
			data = new ReaderData();
			String sRowId = cursor.getString(1);
			if(!sRowId.isEmpty() && !sRowId.equals("null")) {
				data.RowId = Long.valueOf(sRowId);
			}
			String sFixedReaderId = cursor.getString(2);
			if(!sFixedReaderId.isEmpty() && !sFixedReaderId.equals("null")) {
				data.FixedReaderId = Long.valueOf(sFixedReaderId);
			}
			data.FixedReaderName = cursor.getString(3);				
			data.IP = cursor.getString(4);				
			data.Password = cursor.getString(5);				
			data.MacAddress = cursor.getString(6);
			data.WiFiMacAddress = cursor.getString(7);
			String sModelRowId = cursor.getString(8);
			if(!sModelRowId.isEmpty() && !sModelRowId.equals("null")) {
				data.ModelRowId = Long.valueOf(sModelRowId);
			}
			data.Brand = cursor.getString(9);
			data.SerialNo = cursor.getString(10);
			String sPort = cursor.getString(11);
			if (!sPort.isEmpty() && !sPort.equals("null")) {
				data.Port = Integer.valueOf(sPort);
			}
			data.ModelDTO = new ReaderDetail();
			String antennaPorts = cursor.getString(12);
			if (!antennaPorts.isEmpty() && !antennaPorts.equals("null")) {
				data.ModelDTO.AntennaPorts = Integer.valueOf(antennaPorts);
			}
		}
		cursor.close();
		return data;
	}
	
	/**
	 * Returns a count rather than a boolean: 0 means the row is absent or not pending. Duplicate
	 * RowId rows would each add to the count.
	 */
	public int hasPending (String rowId) {
		SQLiteDatabase db = dao.getReadableDatabase();
		String query = "SELECT COUNT(*) from Reader WHERE RowId=? AND Pending=?";
		Cursor cursor = db.rawQuery(query, new String[] {rowId, String.valueOf(true)});
		int count = 0;
		if (cursor.moveToFirst()) {
			// COUNT(*) yields exactly one row, read here as text and parsed; the 0 default only
			// covers a cursor with no rows.
			count = Integer.valueOf(cursor.getString(0));
		}
		cursor.close();
		return count;
	}
	
	/**
	 * Counts pending rows across the whole table, matching the same "true" text that Update writes
	 * for true.
	 */
	public int getPendingCount() {
		SQLiteDatabase db = dao.getReadableDatabase();
		String query = "SELECT COUNT(*) from Reader WHERE Pending=?";
		Cursor cursor = db.rawQuery(query, new String[] {String.valueOf(true)});
		int count = 0;
		if (cursor.moveToFirst()) {
			count = Integer.valueOf(cursor.getString(0));
		}
		cursor.close();
		return count;
	}
	
	/**
	 * Inserts the list in one transaction, and an empty list commits nothing. Any exception, such
	 * as one from a null ModelDTO, is caught and printed. Because setTransactionSuccessful was
	 * then not reached, endTransaction rolls back every insert of the batch, and the caller gets
	 * no signal.
	 */
	public void Create(List<ReaderData> list) {
		SQLiteDatabase db = dao.getWritableDatabase();
		try {
			db.beginTransaction();
			for (ReaderData data : list) {				
				ContentValues cv = new ContentValues();
				// String.valueOf turns null numeric fields into the text "null", which the select
				// methods treat as no value. Text fields are put as they are, so null stays SQL NULL.
				cv.put("RowId", String.valueOf(data.RowId));
		        cv.put("FixedReaderId", String.valueOf(data.FixedReaderId));
		        cv.put("FixedReaderName", data.FixedReaderName);
		        cv.put("IP", data.IP);
		        cv.put("Password", data.Password);
		        cv.put("MacAddress", data.MacAddress);
		        cv.put("WiFiMacAddress", data.WiFiMacAddress);
		        cv.put("ModelRowId", String.valueOf(data.ModelRowId));
		        cv.put("Brand", data.Brand);
		        cv.put("SerialNo", data.SerialNo);
		        cv.put("Port", String.valueOf(data.Port));
		        cv.put("AntennaPorts", String.valueOf(data.ModelDTO.AntennaPorts));
		        
		        // insert returns -1 for a rejected row instead of throwing, so such a row is
		        // skipped without undoing the others.
		        db.insert("Reader", null, cv);
			}
			db.setTransactionSuccessful();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		finally {
			// Runs whether or not the loop finished, and commits only if setTransactionSuccessful
			// ran.
			db.endTransaction();
		}
	}
	
	/**
	 * Sets Pending for the rows with this RowId, rewriting RowId with its own value. No matching
	 * row means nothing changes and no error is raised. Exceptions are printed, and the change is
	 * rolled back.
	 */
	public void Update(long rowId, Boolean pending) {
		SQLiteDatabase db = dao.getWritableDatabase();
		try {
			db.beginTransaction();
			ContentValues cv = new ContentValues();
	        cv.put("RowId", String.valueOf(rowId));
	        // Written as "true" or "false", the text that SelectPending, hasPending and
	        // getPendingCount compare against.
	        cv.put("Pending", String.valueOf(pending));
	        String where = "RowId=?";
	        db.update("Reader", cv, where, new String[] {String.valueOf(rowId)});
			db.setTransactionSuccessful();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		finally {
			db.endTransaction();
		}
	}
	
	/**
	 * Removes every row of Reader without a transaction. Afterwards SelectAll returns an empty
	 * list and the lookups return null.
	 */
	public void Delete() {
		SQLiteDatabase db = dao.getWritableDatabase();
		db.delete("Reader", null, null);
	}
}

/*
 * Keeps item statuses in the ReceiveStatus table. Create writes ItemStatuse objects, and the
 * select methods read rows back as ReceiveStatus objects, taking the id from column 0 and the name
 * from column 1. Lookups return an unfilled object rather than null when nothing matches.
 */
package com.valtarex.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtarex.sync.ItemStatuse;
import com.valtarex.sync.ReceiveStatus;

import java.util.ArrayList;
import java.util.List;

public class ReceiveStatusRepository {
	DatabaseHelper dao;
	public ReceiveStatusRepository(DatabaseHelper dao) {
		this.dao = dao;
	}
	/**
	 * Returns every row, or an empty list. Non-numeric text in column 0 makes Long.valueOf throw.
	 */
	public List<ReceiveStatus> SelectAll() {
		List<ReceiveStatus> list = new ArrayList<ReceiveStatus>();
		SQLiteDatabase db = dao.getReadableDatabase();
		String query = "SELECT * from ReceiveStatus";
		Cursor cursor = db.rawQuery(query, new String[] {});		
		if (cursor.moveToFirst()) {
			do {
				ReceiveStatus receiveStatus = new ReceiveStatus();
				receiveStatus.receiveStatusRowId = Long.valueOf(cursor.getString(0));
				receiveStatus.receiveStatusName = cursor.getString(1);
				list.add(receiveStatus);
			}
			while (cursor.moveToNext());
		}
		cursor.close();
		return list;
	}
	
	/**
	 * Inserts the whole list in one transaction. On an exception, the finally block ends the
	 * transaction unmarked, so every insert is rolled back before the exception reaches the
	 * caller.
	 */
	public void Create(List<ItemStatuse> list) {
		SQLiteDatabase db = dao.getWritableDatabase();
		try {
			db.beginTransaction();
			for (ItemStatuse obj : list) {
				ContentValues cv = new ContentValues();
		        cv.put("ReceiveStatusRowId", String.valueOf(obj.RowId));
		        cv.put("ReceiveStatusName", obj.ItemStatusName);
		        db.insert("ReceiveStatus", null, cv);
			}
			db.setTransactionSuccessful();
		}
		catch (Exception ex) {
			throw ex;
		}
		finally {
			db.endTransaction();
		}
	}
	
	/**
	 * With no match, the empty ReceiveStatus is returned. With several matches, the last row's
	 * values overwrite the earlier ones.
	 */
	public ReceiveStatus SelectByReceiveStatusRowID(String  RowId) {
		ReceiveStatus receiveStatus = new ReceiveStatus(); 
		SQLiteDatabase db = dao.getReadableDatabase();
		String query = "SELECT * from ReceiveStatus WHERE ReceiveStatusRowId=?";
		Cursor cursor = db.rawQuery(query, new String[] {RowId});		
		if (cursor.moveToFirst()) {
			do {
				receiveStatus.receiveStatusRowId = Long.valueOf(cursor.getString(0));
				receiveStatus.receiveStatusName = cursor.getString(1);
			}
			while (cursor.moveToNext());
		}
		cursor.close();
		return receiveStatus;
	}
	
	/**
	 * Same rules as the lookup by row id, matched on the exact status name text.
	 */
	public ReceiveStatus SelectByReceiveStatusName(String  ReceiveStatusName) {
		ReceiveStatus receiveStatus = new ReceiveStatus(); 
		SQLiteDatabase db = dao.getReadableDatabase();
		String query = "SELECT * from ReceiveStatus WHERE ReceiveStatusName=?";
		Cursor cursor = db.rawQuery(query, new String[] {ReceiveStatusName});		
		if (cursor.moveToFirst()) {
			do {
				receiveStatus.receiveStatusRowId = Long.valueOf(cursor.getString(0));
				receiveStatus.receiveStatusName = cursor.getString(1);
			}
			while (cursor.moveToNext());
		}
		cursor.close();
		return receiveStatus;
	}
	
	/**
	 * Removes every row and leaves the handle open.
	 */
	public void Delete() {
		SQLiteDatabase db = dao.getWritableDatabase();
		db.delete("ReceiveStatus", null, null);
	}
}

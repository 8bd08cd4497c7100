/*
 * Stores segment id and name pairs in the Segment table as GeneralDefaultData. Create writes them
 * in one transaction, and SelectAll reads them back by position, the id from column 0 and the
 * value from column 1.
 */
package com.valtarex.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtarex.sync.GeneralDefaultData;

import java.util.ArrayList;
import java.util.List;

public class SegmentRepository {
	
	DatabaseHelper dao;
	
	public SegmentRepository(DatabaseHelper dao) {
		this.dao = dao;
	}
	
	/**
	 * Returns every row in cursor order, or an empty list when the table is empty.
	 */
	public ArrayList<GeneralDefaultData> SelectAll() {		
		ArrayList<GeneralDefaultData> list = new ArrayList<GeneralDefaultData>();		
		SQLiteDatabase db = dao.getReadableDatabase();
		String query = "SELECT * from Segment";
		Cursor cursor = db.rawQuery(query, new String[] {});		
		if (cursor.moveToFirst()) {
			do {
				GeneralDefaultData obj = new GeneralDefaultData();
				obj.setId(cursor.getString(0));
				obj.setValue(cursor.getString(1));
				list.add(obj);
			}
			while (cursor.moveToNext());
		}
		cursor.close();
		return list;
	}
	
	/**
	 * On any exception, the finally block ends the transaction without the success flag. Every
	 * insert of the batch is rolled back, and then the exception propagates.
	 */
	public void Create(List<GeneralDefaultData> list) {
		SQLiteDatabase db = dao.getWritableDatabase();
		try {
			db.beginTransaction();
			for (GeneralDefaultData obj : list) {				
				ContentValues cv = new ContentValues();
				cv.put("RowId",String.valueOf(obj.getId()));
				cv.put("SegmentName",obj.getValue());
				db.insert("Segment", null, cv);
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
	 * Removes every segment row without a transaction.
	 */
	public void Delete() {
		SQLiteDatabase db = dao.getWritableDatabase();
		db.delete("Segment", null, null);
	}
}

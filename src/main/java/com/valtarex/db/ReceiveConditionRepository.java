/*
 * Keeps receive conditions in the ReceiveCondition table. Create writes ReciveItemCondition items,
 * and the select methods read rows back as ReceiveCondition objects holding an id and a name.
 * Reads map columns by position, 0 to the id and 1 to the name. Create and Delete close the
 * database handle when they finish, while the select methods leave it open.
 */
package com.valtarex.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtarex.sync.ReceiveCondition;
import com.valtarex.sync.ReciveItemCondition;

import java.util.ArrayList;
import java.util.List;

public class ReceiveConditionRepository {
	DatabaseHelper dao;
	public ReceiveConditionRepository(DatabaseHelper dao) {
		this.dao = dao;
	}
	/**
	 * Returns every row, or an empty list. A row whose first column is not numeric text makes
	 * Long.valueOf throw.
	 */
	public List<ReceiveCondition> SelectAll() {
		List<ReceiveCondition> list = new ArrayList<ReceiveCondition>();
		SQLiteDatabase db = dao.getReadableDatabase();
		String query = "SELECT * from ReceiveCondition";
		Cursor cursor = db.rawQuery(query, new String[] {});		
		if (cursor.moveToFirst()) {
			do {
				ReceiveCondition receiveCondition = new ReceiveCondition();
				receiveCondition.receiveConditionRowId = Long.valueOf(cursor.getString(0));
				receiveCondition.receiveConditionName = cursor.getString(1);
				list.add(receiveCondition);
			}
			while (cursor.moveToNext());
		}
		cursor.close();
		return list;
	}
	
	/**
	 * Inserts the id, as text, and the name of each item in one transaction. Failures are
	 * swallowed rather than passed to the caller.
	 */
	public void Create(List<ReciveItemCondition> list) {
		SQLiteDatabase db = dao.getWritableDatabase();
		try {
			db.beginTransaction();
			for (ReciveItemCondition obj : list) {
				ContentValues cv = new ContentValues();
		        cv.put("ReceiveConditionRowId", String.valueOf(obj.RowId));
		        cv.put("ReceiveConditionName", obj.ConditionName);
		        db.insert("ReceiveCondition", null, cv);
			}
			db.setTransactionSuccessful();
		}
		catch (Exception ex) {
			// Ending the transaction here without the success flag rolls the whole batch back. The
			// finally block then checks inTransaction, so it does not end the same transaction a
			// second time.
			db.endTransaction();
		}
		finally {
			if (db.inTransaction()) {
				db.endTransaction();
			}
			// Closes the handle after either commit or rollback.
			db.close();
		}
	}
	
	/**
	 * Never returns null. With no match, the fresh ReceiveCondition comes back unfilled; with
	 * several matches, the loop leaves the last row's values in it.
	 */
	public ReceiveCondition SelectByReceiveConditionRowID(String  RowId) {
		ReceiveCondition receiveCondition = new ReceiveCondition(); 
		SQLiteDatabase db = dao.getReadableDatabase();
		String query = "SELECT * from ReceiveCondition WHERE ReceiveConditionRowId=?";
		Cursor cursor = db.rawQuery(query, new String[] {RowId});		
		if (cursor.moveToFirst()) {
			do {
				receiveCondition.receiveConditionRowId = Long.valueOf(cursor.getString(0));
				receiveCondition.receiveConditionName = cursor.getString(1);
			}
			while (cursor.moveToNext());
		}
		cursor.close();
		return receiveCondition;
	}
	
	/**
	 * Same rules as the lookup by row id, keyed on the exact name text, so a different case or
	 * extra spaces find nothing.
	 */
	public ReceiveCondition SelectByReceiveConditionName(String  ReceiveConditionName) {
		ReceiveCondition receiveCondition = new ReceiveCondition(); 
		SQLiteDatabase db = dao.getReadableDatabase();
		String query = "SELECT * from ReceiveCondition WHERE ReceiveConditionName=?";
		Cursor cursor = db.rawQuery(query, new String[] {ReceiveConditionName});		
		if (cursor.moveToFirst()) {
			do {
				receiveCondition.receiveConditionRowId = Long.valueOf(cursor.getString(0));
				receiveCondition.receiveConditionName = cursor.getString(1);
			}
			while (cursor.moveToNext());
		}
		cursor.close();
		return receiveCondition;
	}
	
	/**
	 * Removes every row, then closes the handle.
	 */
	public void Delete() {
		SQLiteDatabase db = dao.getWritableDatabase();
		db.delete("ReceiveCondition", null, null);
		db.close();
	}
}

/*
 * Stores ServiceEventBy entries in ServiceEventByTable and reads them back by column name. The
 * column UoM maps to UomName and ServiceEventByCaption maps to Caption. selectAllExceptOnce
 * filters out the entry captioned "Once" after reading. Create stores absent text as empty
 * strings, so rows written through it always have non-null text fields.
 */
package com.valtarex.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtarex.sync.ServiceEventBy;

import java.util.ArrayList;
import java.util.List;

public class ServiceEventByRepository {
	DatabaseHelper dao;
	public ServiceEventByRepository(DatabaseHelper dao) {
		this.dao = dao;
	}
	public ArrayList<ServiceEventBy> SelectAll() {
		ArrayList<ServiceEventBy> list = new ArrayList<ServiceEventBy>();
		SQLiteDatabase db = dao.getReadableDatabase();
		String query = "SELECT * from ServiceEventByTable";
		Cursor cursor = db.rawQuery(query, new String[] {});		
		if (cursor.moveToFirst()) {
			do {
				ServiceEventBy obj = new ServiceEventBy();
				// getColumnIndex returns -1 when a column name is absent, and the getter then
				// throws. Renaming a column therefore breaks both read methods.
				obj.RowId = cursor.getLong(cursor.getColumnIndex("RowId"));
				obj.ServiceEventByName = cursor.getString(cursor.getColumnIndex("ServiceEventByName"));
				obj.UomName = cursor.getString(cursor.getColumnIndex("UoM"));
				obj.Caption = cursor.getString(cursor.getColumnIndex("ServiceEventByCaption"));
				list.add(obj);
			}
			while (cursor.moveToNext());
		}
		cursor.close();
		return list;
	}

    /**
     * Same mapping as SelectAll, but drops rows whose caption is exactly "Once". The comparison is
     * case-sensitive and made in Java, not in SQL.
     */
    public ArrayList<ServiceEventBy> selectAllExceptOnce() {
        ArrayList<ServiceEventBy> list = new ArrayList<ServiceEventBy>();
        SQLiteDatabase db = dao.getReadableDatabase();
        String query = "SELECT * from ServiceEventByTable";
        Cursor cursor = db.rawQuery(query, new String[] {});
        if (cursor.moveToFirst()) {
            do {
                ServiceEventBy obj = new ServiceEventBy();
                obj.RowId = cursor.getLong(cursor.getColumnIndex("RowId"));
                obj.ServiceEventByName = cursor.getString(cursor.getColumnIndex("ServiceEventByName"));
                obj.UomName = cursor.getString(cursor.getColumnIndex("UoM"));
                obj.Caption = cursor.getString(cursor.getColumnIndex("ServiceEventByCaption"));
                if(!obj.Caption.equals("Once")) {
                    list.add(obj);
                }
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }
	public void Create(List<ServiceEventBy> list) {
		SQLiteDatabase db = dao.getWritableDatabase();
		try {
			db.beginTransaction();
			for (ServiceEventBy obj : list) {				
				ContentValues cv = new ContentValues();
				cv.put("RowId", String.valueOf(obj.RowId));
				// Null text becomes "", so the equals call in selectAllExceptOnce never meets a
				// null caption on rows written here.
				cv.put("ServiceEventByName", obj.ServiceEventByName == null ? "" : obj.ServiceEventByName);
		        cv.put("UoM", obj.UomName == null ? "" : obj.UomName);
		        cv.put("ServiceEventByCaption", obj.Caption == null ? "" : obj.Caption);
				long id = db.insert("ServiceEventByTable", null, cv);
				// Prints the new row id, or -1 when insert rejected the row without throwing.
				System.out.println(id);
			}
			db.setTransactionSuccessful();
		}
		catch (Exception ex) {
			// The exception propagates only after the finally block has rolled back every insert
			// of the batch.
			throw ex;
		}
		finally {
			db.endTransaction();
		}
	}
	
	/**
	 * Removes every row of ServiceEventByTable without a transaction.
	 */
	public void Delete() {
		SQLiteDatabase db = dao.getWritableDatabase();
		db.delete("ServiceEventByTable", null, null);
	}
}

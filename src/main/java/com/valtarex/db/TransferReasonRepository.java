/*
 * Mirrors the TransferReason table as TransferReason objects through the shared DatabaseHelper.
 * Create bulk-inserts in one transaction, Delete empties the table, and the select methods read
 * all rows or the rows matching one reason id or name. Create and Delete close the database handle
 * when they finish, while the select methods leave it open.
 */
package com.valtarex.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtarex.sync.TransferReason;

import java.util.ArrayList;
import java.util.List;

public class TransferReasonRepository {
	DatabaseHelper dao;

	public TransferReasonRepository(DatabaseHelper dao) {
		this.dao = dao;
	}


	public List<TransferReason> SelectAll() {
				List<TransferReason> listRes = new ArrayList<TransferReason>();
				SQLiteDatabase db = dao.getReadableDatabase();
				// Select All Query
				StringBuilder selectQuery = new StringBuilder();
				selectQuery.append("SELECT * from ").append("TransferReason");
				Cursor cursor = db.rawQuery(selectQuery.toString(), new String[]{});
				if (cursor.moveToFirst()) {
					do {

						TransferReason u = new TransferReason();
						// Columns are read by position: column 0 is parsed as the row id, then
						// columns 1 and 2 as ReasonId and ReasonName, so the table's column order
						// must match.
						u.rowId = Long.valueOf(cursor.getString(0));
						u.reasonId =cursor.getString(1);
						u.reasonName = cursor.getString(2);
						listRes.add(u);
					} while (cursor.moveToNext());
				}

				cursor.close();

				return listRes;
	}

	public void Create(List<TransferReason> i) {
		SQLiteDatabase db = dao.getWritableDatabase();
		try {

			db.beginTransaction();
			for (TransferReason item : i) {
				ContentValues values = new ContentValues();
				// Only ReasonId and ReasonName are written; no row id is supplied here, although
				// the select methods read one from column 0.
				values.put("ReasonId", item.reasonId);
				values.put("ReasonName", item.reasonName);
				db.insert("TransferReason", null, values);
			}
			db.setTransactionSuccessful();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			// The close comes after endTransaction, which must run first so the batch is committed
			// or rolled back on an open handle.
			db.close();
		}

	}

	public TransferReason SelectByReasonID(String reasonId) {
		TransferReason r = new TransferReason();
		SQLiteDatabase db = dao.getReadableDatabase();

		StringBuilder selectQuery = new StringBuilder();
		selectQuery.append("SELECT * from ").append("TransferReason")
				.append(" WHERE ").append("ReasonId").append("=?");
		Cursor cursor = db.rawQuery(selectQuery.toString(), new String[]{reasonId});
		// No match returns an empty TransferReason rather than null; with several matches the last
		// row read wins.
		if (cursor.moveToFirst()) {
			do {

				r.rowId =  Long.valueOf(cursor.getString(0));
				r.reasonId = cursor.getString(1);
				r.reasonName = cursor.getString(2);
			} while (cursor.moveToNext());
		}

		cursor.close();

		return r;
	}

	/**
	 * Same lookup as SelectByReasonID but on ReasonName.
	 */
	public TransferReason SelectByReasonName(String reasonName) {
		TransferReason r = new TransferReason();
		SQLiteDatabase db = dao.getReadableDatabase();

		StringBuilder selectQuery = new StringBuilder();
		selectQuery.append("SELECT * from ").append("TransferReason")
				.append(" WHERE ").append("ReasonName").append("=?");
		Cursor cursor = db.rawQuery(selectQuery.toString(), new String[]{reasonName});
		if (cursor.moveToFirst()) {
			do {

				r.rowId =  Long.valueOf(cursor.getString(0));
				r.reasonId = cursor.getString(1);
				r.reasonName = cursor.getString(2);
			} while (cursor.moveToNext());
		}

		cursor.close();

		return r;
	}

	public void Delete() {
		SQLiteDatabase db = dao.getWritableDatabase();
		db.delete("TransferReason", null, null);
		// Unlike the select methods, this closes the handle once every row is gone.
		db.close();
	}
}

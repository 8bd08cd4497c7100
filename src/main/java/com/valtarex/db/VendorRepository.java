/*
 * Keeps the HHVendor table in step with RepairVendor objects, each a RowId, VendorId and
 * VendorName. Create bulk-inserts the caller's rows with their own RowIds in one transaction,
 * Delete empties the table, and the readers look vendors up by RowId or list them all. Columns are
 * found by name, so the readers do not depend on column order.
 */
package com.valtarex.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtarex.helper.Helper;
import com.valtarex.sync.RepairVendor;

import java.util.ArrayList;
import java.util.List;

public class VendorRepository {
	DatabaseHelper dao;

	public VendorRepository(DatabaseHelper dao) {
		this.dao = dao;
	}

	public List<RepairVendor> SelectAll() {

		List<RepairVendor> listRes = new ArrayList<RepairVendor>();
		SQLiteDatabase db = dao.getReadableDatabase();
		// Select All Query
		StringBuilder selectQuery = new StringBuilder();
		selectQuery.append("SELECT * from ").append("HHVendor");
		Cursor cursor = db.rawQuery(selectQuery.toString(), new String[]{});
		if (cursor.moveToFirst()) {
			do {

				RepairVendor u = new RepairVendor();
				try {
					// A NumberFormatException while reading RowId falls back to 0 so the rest of
					// the row is still added.
					u.setRowId(cursor.getInt(cursor
							.getColumnIndex("RowId")));
				} catch (NumberFormatException ex) {
					u.setRowId(0);
				}
				u.setVendorId(cursor.getString(cursor
						.getColumnIndex("VendorId")));
				u.setVendorName(cursor.getString(cursor
						.getColumnIndex("VendorName")));
				listRes.add(u);
			} while (cursor.moveToNext());
		}

		cursor.close();

		return listRes;
	}

	public int GetRowIdByVendorRowId(Long vRowId) {
		SQLiteDatabase db = dao.getReadableDatabase();

		StringBuilder selectQuery = new StringBuilder();
		// RowId is selected before the star, so getColumnIndex finds a RowId column even though
		// the star repeats it.
		selectQuery.append("SELECT  ").append("RowId").append(", * FROM ")
				.append("HHVendor").append(" WHERE ").append("RowId").append("=?");
		Cursor cursor = db.rawQuery(selectQuery.toString(), new String[]{String.valueOf(vRowId)});
		// Stays -1 when no row matches; since the filter is RowId equal to the argument, a hit
		// returns that same id, for example 42 gives 42 when the vendor is present and -1
		// otherwise.
		int rowId = -1;
		if (cursor.moveToFirst()) {
			do {
				rowId = cursor.getInt(cursor
						.getColumnIndex("RowId"));

			} while (cursor.moveToNext());
		}
		cursor.close();

		return rowId;
	}

	public void Create(List<RepairVendor> v) {

		SQLiteDatabase db = dao.getWritableDatabase();
		try {

			db.beginTransaction();
			for (RepairVendor item : v) {

				ContentValues values = new ContentValues();

				// The caller's RowId is written as given, so the ids read back by the select
				// methods are the ones supplied here.
				values.put("RowId", item.getRowId());
				values.put("VendorId", item.getVendorId());
				values.put("VendorName", item.getVendorName());
				db.insert("HHVendor", null, values);

			}
			db.setTransactionSuccessful();

		} catch (Exception e) {
			// After the exception is rethrown, the finally block still ends the transaction, which
			// rolls back every row of this batch.
			throw e;
		} finally {
			db.endTransaction();
		}
	}

	public RepairVendor SelectByVendorRowId(int RowId) {
		RepairVendor r = new RepairVendor();
		SQLiteDatabase db = dao.getReadableDatabase();

		StringBuilder selectQuery = new StringBuilder();
		selectQuery.append("SELECT * from ").append("HHVendor")
				.append(" WHERE ").append("RowId").append("=?");

		Cursor cursor = db.rawQuery(selectQuery.toString(), new String[]{String.valueOf(RowId)});

		if (cursor.moveToFirst()) {
			do {

				int re = (cursor.getInt(cursor
						.getColumnIndex("RowId")));
				// RowId is copied only when Helper.isNullOrEmpty rejects the value; otherwise the
				// new RepairVendor keeps its default, and with no match the whole object stays
				// unfilled.
				if (!Helper.isNullOrEmpty(re)) {
					r.setRowId(re);
				}
				r.setVendorId(cursor.getString(cursor
						.getColumnIndex("VendorId")));
				r.setVendorName(cursor.getString(cursor
						.getColumnIndex("VendorName")));
			} while (cursor.moveToNext());
		}

		cursor.close();

		return r;
	}

	public void Delete() {
		SQLiteDatabase db = dao.getWritableDatabase();
		// A null where-clause deletes every vendor row; the handle is left open.
		db.delete("HHVendor", null, null);
	}
}

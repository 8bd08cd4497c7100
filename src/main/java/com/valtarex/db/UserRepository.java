/*
 * Maps the User table onto User objects, each holding a Value and a Text, through the shared
 * DatabaseHelper. Create bulk-inserts a list in one transaction and then closes the database,
 * Delete empties the table, and the select methods return all users or the user matching a RowId
 * or a Value. Every reader fills a User only from the first two columns.
 */
package com.valtarex.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtarex.sync.User;

import java.util.ArrayList;
import java.util.List;

public class UserRepository {

	DatabaseHelper dao;

	public UserRepository(DatabaseHelper dao) {
		this.dao = dao;
	}


	public List<User> SelectAll() {
				List<User> listRes = new ArrayList<User>();
				SQLiteDatabase db = dao.getReadableDatabase();
				// Select All Query
                StringBuilder selectQuery = new StringBuilder();
				selectQuery.append("SELECT * from ").append("User");
				Cursor cursor = db.rawQuery(selectQuery.toString(), new String[]{});
				if (cursor.moveToFirst()) {
					do {

						User u = new User();

						// Column 0 becomes Value and column 1 Text, read by position, so the
						// table's column order must match.
						u.setValue(cursor.getString(0));
						u.setText(cursor.getString(1));

						listRes.add(u);
					} while (cursor.moveToNext());
				}

				cursor.close();

				return listRes;
	}

	/**
	 * The ArrayList overload is picked at compile time whenever the argument's static type is
	 * ArrayList; its body is the same as the List version.
	 */
	public void Create(ArrayList<User> i) {
		SQLiteDatabase db = dao.getWritableDatabase();
		try {

			db.beginTransaction();
			for (User item : i) {

				ContentValues values = new ContentValues();
				values.put("Value", item.getValue());
				values.put("Text", item.getText());
				db.insert("User", null, values);

			}
			// Marked successful only after every insert, so an exception rolls back the batch; it
			// is then printed and not rethrown.
			db.setTransactionSuccessful();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
	}
	public void Create(List<User> i) {
		SQLiteDatabase db = dao.getWritableDatabase();
		try {

			db.beginTransaction();
			for (User item : i) {

				ContentValues values = new ContentValues();
				values.put("Value", item.getValue());
				values.put("Text", item.getText());
				db.insert("User", null, values);

			}
			db.setTransactionSuccessful();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * Filters on RowId but fills only Value and Text from columns 0 and 1, so the row id itself is
	 * not returned; no match gives an empty User and several matches leave the last.
	 */
	public User SelectByRowID(String RowID) {
		User r = new User();
		SQLiteDatabase db = dao.getReadableDatabase();

		StringBuilder selectQuery = new StringBuilder();
		selectQuery.append("SELECT * from ").append("User")
				.append(" WHERE ").append("RowId").append("=?");

		Cursor cursor = db.rawQuery(selectQuery.toString(), new String[]{RowID});
		if (cursor.moveToFirst()) {
			do {

				r.setValue(cursor.getString(0));
				r.setText(cursor.getString(1));
			} while (cursor.moveToNext());
		}

		cursor.close();

		return r;
	}

	/**
	 * Matches the argument against the Value column; SelectByUserID runs the same query and gives
	 * the same result.
	 */
	public User SelectByEmployeeID(String EmployeeId) {
		User r = new User();
		SQLiteDatabase db = dao.getReadableDatabase();

		StringBuilder selectQuery = new StringBuilder();
		selectQuery.append("SELECT * from ").append("User")
				.append(" WHERE ").append("Value").append("=?");
		Cursor cursor = db.rawQuery(selectQuery.toString(), new String[]{EmployeeId});
		if (cursor.moveToFirst()) {
			do {

				r.setValue(cursor.getString(0));
				r.setText(cursor.getString(1));
			} while (cursor.moveToNext());
		}

		cursor.close();

		return r;
	}

	public User SelectByUserID(String UserId) {
		User r = new User();
		SQLiteDatabase db = dao.getReadableDatabase();

		StringBuilder selectQuery = new StringBuilder();
		selectQuery.append("SELECT * from ").append("User")
				.append(" WHERE ").append("Value").append("=?");
		Cursor cursor = db.rawQuery(selectQuery.toString(), new String[]{UserId});
		if (cursor.moveToFirst()) {
			do {

				r.setValue(cursor.getString(0));
				r.setText(cursor.getString(1));
			} while (cursor.moveToNext());
		}

		cursor.close();

		return r;
	}



	public void Delete() {
		SQLiteDatabase db = dao.getWritableDatabase();
		// A null where-clause deletes every user, after which the handle is closed.
		db.delete("User", null, null);
		db.close();
	}
}

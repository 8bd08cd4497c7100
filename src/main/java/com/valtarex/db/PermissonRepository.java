/*
 * Keeps a list of menu names in PermissonTable, reading each name from the second column. Callers
 * can read all names, read those of one PermissonColNo, insert a batch or delete rows. Create and
 * Delete close the database after their work, so later calls get it again from DatabaseHelper.
 */
package com.valtarex.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtarex.sync.Permission;

import java.util.ArrayList;
import java.util.List;

public class PermissonRepository {
	DatabaseHelper dao = null;

	public PermissonRepository(DatabaseHelper db) {
		this.dao = db;
	}

	// SELECTING ALL MENU ITEMS IN TABLE
	public List<String> SelectAll() {

		List<String> lst = new ArrayList<String>();

		SQLiteDatabase db = dao.getReadableDatabase();

		Cursor cursor = db.rawQuery("SELECT * from PermissonTable", new String[] {});

		if (cursor.moveToFirst()) {
			do {

				// Column index 1 is taken as the menu name, so the table's column order matters;
				// empty values and the literal text "null" both become an empty string.
				String menuName = cursor.getString(1);

				if (menuName.isEmpty() || menuName.equals("null"))
					menuName = "";
				lst.add(menuName);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return lst;

	}

	// SELECTING MENU ITEMS OF A COLUMN
	public List<Permission> SelectMenu(String colNo) {

		List<Permission> lst = new ArrayList<Permission>();

		SQLiteDatabase db = dao.getReadableDatabase();

		Cursor cursor = db.rawQuery("SELECT * from PermissonTable WHERE PermissonColNo=?", new String[] { colNo });

		if (cursor.moveToFirst()) {
			do {

				Permission item = new Permission();

				String menuName = cursor.getString(1);

				// Rows with an empty or "null" name still add an item, with menuName left unset,
				// so the list keeps one entry per row.
				if (!menuName.isEmpty() && !menuName.equals("null")) {

					item.menuName = menuName;
				}

				lst.add(item);

			} while (cursor.moveToNext());
		}
		cursor.close();
		return lst;

	}

	// CREATE MENU ITEM IN TABLE
	public void Create(List<Permission> lst) {

		SQLiteDatabase db = dao.getWritableDatabase();

		try {
			db.beginTransaction();
			for (Permission _lst : lst) {

				ContentValues values = new ContentValues();
				// Only the trimmed name is stored, under the column name MenueName.
				values.put("MenueName", String.valueOf(_lst.menuName.trim()));
				db.insert("PermissonTable", null, values);
			}
			db.setTransactionSuccessful();
		} catch (Exception ex) {
			// The exception is rethrown once finally has ended the transaction, which rolls back
			// every insert because setTransactionSuccessful was not reached.
			throw ex;
		} finally {
			db.endTransaction();
			db.close();
		}

	}

	public int DeleteByCol(String PermissonColNo) {
		// Returns the number of rows removed for that column number.
		return dao.getWritableDatabase().delete("PermissonTable", "PermissonColNo=?",
				new String[] { String.valueOf(PermissonColNo) });
	}

	// DELETE PERMISSIONS FROM TABLE
	public void Delete() {
		SQLiteDatabase db = dao.getWritableDatabase();
		db.delete("PermissonTable", null, null);
		db.close();
	}

}

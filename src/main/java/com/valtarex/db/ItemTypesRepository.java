/*
 * Reads and writes a tree of item types kept in ItemTypesTable. Each row has a RowId, a parentId
 * and a name, and parentId 0 marks a root. Every read opens a readable database from the shared
 * DatabaseHelper, maps each row to a TreeItem and closes its cursor before returning. Each write
 * call runs in one transaction. selectAllChilds walks the tree with one child query per node, so
 * its cost grows with the size of the subtree.
 */
package com.valtarex.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.models.TreeItem;

import java.util.ArrayList;
import java.util.List;

public class ItemTypesRepository {

	/**
	 * Shared helper that supplies the readable and writable database for every method; the
	 * constructor must set it before any other call.
	 */
	DatabaseHelper dao = null;

	public ItemTypesRepository(DatabaseHelper db) {
		this.dao = db;
	}

	public List<TreeItem> selectAll() {
		List<TreeItem> treeItemList = new ArrayList<TreeItem>();
		SQLiteDatabase database = dao.getReadableDatabase();
		Cursor cursor = database.rawQuery("SELECT * from ItemTypesTable", new String[] {});
		if (cursor.moveToFirst()) {
			do {
				TreeItem treeItem = new TreeItem();
				treeItem.setId(cursor.getInt(cursor.getColumnIndex("RowId")));
				treeItem.setParentId(cursor.getInt(cursor
						.getColumnIndex("parentId")));
				treeItem.setName(cursor.getString(cursor.getColumnIndex("name")));
				treeItemList.add(treeItem);
			} while (cursor.moveToNext());
		}

		cursor.close();
		return treeItemList;
	}

	/**
	 * Looks up each id with its own query and keeps only the items whose name the Helper check
	 * does not report as null or empty. Kept items stay in the order of the given ids.
	 */
	public List<TreeItem> selectLimited(List<Integer> ids) {
		List<TreeItem> treeItemList = new ArrayList<TreeItem>();

		for (int j = 0; j < ids.size(); j++) {

			TreeItem treeItem = selectById(ids.get(j));
			if (!Helper.isNullOrEmpty(treeItem.getName()))
				treeItemList.add(treeItem);

		}

		return treeItemList;
	}

	public List<TreeItem> selectRoots() {
		List<TreeItem> treeItemList = new ArrayList<TreeItem>();
		SQLiteDatabase database = dao.getReadableDatabase();
		// parentId 0 is the root marker, and it is passed as a bound argument.
		Cursor cursor = database.rawQuery("SELECT * from ItemTypesTable WHERE parentId=?", new String[] { String.valueOf(0) });
		if (cursor.moveToFirst()) {
			do {
				TreeItem treeItem = new TreeItem();
				treeItem.setId(cursor.getInt(cursor.getColumnIndex("RowId")));
				treeItem.setParentId(cursor.getInt(cursor.getColumnIndex("parentId")));
				treeItem.setName(cursor.getString(cursor.getColumnIndex("name")));
				treeItemList.add(treeItem);
			} while (cursor.moveToNext());
		}

		cursor.close();
		return treeItemList;
	}

	/**
	 * Returns a fresh TreeItem in every case; when no row matches, no setter is called, so the
	 * item holds none of a row's fields.
	 */
	public TreeItem selectById(int id) {
		TreeItem treeItem = new TreeItem();
		SQLiteDatabase database = dao.getReadableDatabase();
		Cursor cursor = database.rawQuery("SELECT * from ItemTypesTable WHERE RowId='" + id + "'", new String[] {});
		if (cursor.moveToFirst()) {

			treeItem.setId(cursor.getInt(cursor.getColumnIndex("RowId")));
			treeItem.setParentId(cursor.getInt(cursor.getColumnIndex("parentId")));
			treeItem.setName(cursor.getString(cursor.getColumnIndex("name")));
		}

		cursor.close();
		return treeItem;
	}

	public void create(List<TreeItem> treeItemList) {
		SQLiteDatabase database = dao.getWritableDatabase();
		try {
			database.beginTransaction();
			for (TreeItem treeItem : treeItemList) {
				ContentValues values = new ContentValues();

				// The item's own id is stored as RowId rather than being left for the insert to
				// assign.
				values.put("RowId", String.valueOf(treeItem.getId()));
				values.put("parentId", treeItem.getParentId());
				values.put("name", (treeItem.getName()));

				// insert returns -1 for a row it cannot store instead of throwing, and that result
				// is not checked, so one rejected row does not stop the rest.
				database.insert("ItemTypesTable", null, values);
			}
			// Reached only when no exception was thrown; without it, endTransaction in finally
			// rolls back every insert of the batch.
			database.setTransactionSuccessful();

		} catch (Exception ex) {
			ex.printStackTrace();

		} finally {
			database.endTransaction();
		}
	}

	public void add(TreeItem treeItem) {
		SQLiteDatabase database = dao.getWritableDatabase();
		try {
			database.beginTransaction();

			ContentValues values = new ContentValues();

			values.put("RowId", String.valueOf(treeItem.getId()));
			values.put("parentId", treeItem.getParentId());
			values.put("name", (treeItem.getName()));

			database.insert("ItemTypesTable", null, values);

			database.setTransactionSuccessful();

		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			database.endTransaction();
		}
	}

	/**
	 * Returns tree followed by every descendant id. Example: if 1 has children 2 and 3 and 2 has
	 * child 4, the result is [1, 2, 3, 4].
	 */
	public List<Integer> selectAllChilds(int tree) {

		List<Integer> treeItemListRoot = new ArrayList<Integer>();

		treeItemListRoot.add(tree);

		return recursive(tree, treeItemListRoot);

	}

	/**
	 * Adds all direct children of treeId to the shared list before descending into each one, so
	 * siblings appear together ahead of their own children. The same list is mutated and returned.
	 */
	private List<Integer> recursive(int treeId, List<Integer> items) {

		List<TreeItem> childItems = selectChildsByParentId(treeId);
		items.addAll(DataHelper.getTreeItemIds(childItems));
		if (childItems != null && childItems.size() > 0) {
			for (int i = 0; i < childItems.size(); i++) {
				recursive(childItems.get(i).getId(), items);
			}
		}

		return items;
	}

	public List<TreeItem> selectChildsByParentId(int parentId) {
		List<TreeItem> treeItemList = new ArrayList<TreeItem>();
		SQLiteDatabase database = dao.getReadableDatabase();
		Cursor cursor = database.rawQuery("SELECT * from ItemTypesTable WHERE parentId=?", new String[] { String.valueOf(parentId) });
		if (cursor.moveToFirst()) {
			do {
				TreeItem treeItem = new TreeItem();
				treeItem.setId(cursor.getInt(cursor.getColumnIndex("RowId")));
				treeItem.setParentId(cursor.getInt(cursor.getColumnIndex("parentId")));
				treeItem.setName(cursor.getString(cursor.getColumnIndex("name")));
				treeItemList.add(treeItem);
			} while (cursor.moveToNext());
		}

		cursor.close();
		return treeItemList;
	}

	public TreeItem selectByName(String name) {
		TreeItem treeItem = new TreeItem();
		SQLiteDatabase database = dao.getReadableDatabase();
		// If several rows share the name, each pass overwrites the fields, so the returned item
		// holds the last row read; no match yields an unfilled item.
		Cursor cursor = database.rawQuery("SELECT * from ItemTypesTable WHERE name=?", new String[] { String.valueOf(name) });
		if (cursor.moveToFirst()) {
			do {
				treeItem.setId(cursor.getInt(cursor.getColumnIndex("RowId")));
				treeItem.setParentId(cursor.getInt(cursor.getColumnIndex("parentId")));
				treeItem.setName(cursor.getString(cursor.getColumnIndex("name")));
			} while (cursor.moveToNext());
		}

		cursor.close();
		return treeItem;
	}

	public void delete() {
		// A null where clause deletes every row of the table.
		dao.getWritableDatabase().delete("ItemTypesTable", null, null);
	}

}

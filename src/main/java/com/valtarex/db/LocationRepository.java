/*
 * Stores and queries a tree of locations in LocationsTable. Each row carries a RowId, a parentId,
 * a name and a SiteId, and parentId 0 marks a root. Reads open a readable database from the shared
 * DatabaseHelper, map each row into a TreeItem and close the cursor. Each write call runs in one
 * transaction and logs failures through Helper.logDebug instead of rethrowing them. selectLimited
 * combines the lookups: it resolves ids one by one, then expands each found location into its
 * whole subtree through selectAllChilds and the recursive child queries.
 */
package com.valtarex.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtarex.helper.Helper;
import com.valtarex.models.TreeItem;

import java.util.ArrayList;
import java.util.List;

public class LocationRepository {
	/**
	 * Shared helper that every method asks for its database; the constructor sets it.
	 */
	DatabaseHelper dao = null;

	public LocationRepository(DatabaseHelper db) {
		this.dao = db;
	}

	public List<TreeItem> selectAll() {
		List<TreeItem> treeItemList = new ArrayList<TreeItem>();
		SQLiteDatabase database = dao.getReadableDatabase();
		Cursor cursor = database.rawQuery("SELECT * from LocationsTable", new String[] {});
		if (cursor.moveToFirst()) {
			do {
				TreeItem treeItem = new TreeItem();
				// Goes through the local getColumnIndex, so a missing RowId column reads column 0
				// instead of passing -1 to getInt; the other columns use the cursor lookup
				// directly.
				treeItem.setId(cursor.getInt(getColumnIndex(cursor, "RowId")));
				treeItem.setParentId(cursor.getInt(cursor
						.getColumnIndex("parentId")));
				treeItem.setName(cursor.getString(cursor.getColumnIndex("name")));
				treeItem.setSiteId(cursor.getInt(cursor.getColumnIndex("SiteId")));
				treeItemList.add(treeItem);
			} while (cursor.moveToNext());
		}

		cursor.close();
		return treeItemList;
	}

	/**
	 * Returns subtrees, not only the requested items: each id that yields a named item is expanded
	 * to itself plus all its descendants. Example: ids [5], where 5 has children 6 and 7, gives
	 * [5, 6, 7]. If one requested id lies inside another's subtree, its items appear twice.
	 */
	public List<TreeItem> selectLimited(List<Integer> ids) {
		List<TreeItem> treeItemList = new ArrayList<TreeItem>();
		Helper.logDebug("LocationRepository", "ids are " + ids.toString());
		for (int j = 0; j < ids.size(); j++) {

			TreeItem treeItem = selectById(ids.get(j));
			if (!Helper.isNullOrEmpty(treeItem.getName()))
				treeItemList.add(treeItem);

		}

		List<TreeItem> treeItemChilds = new ArrayList<TreeItem>();
		for (int i = 0; i < treeItemList.size(); i++) {

			List<TreeItem> tempTree = selectAllChilds(treeItemList.get(i));

			treeItemChilds.addAll(tempTree);

		}
		// Logs only the resolved starting items, not the returned subtree list.
		Helper.logDebug("LocationRepository", "items are " + treeItemList.toString());
		return treeItemChilds;
	}

	public List<TreeItem> selectRoots() {
		List<TreeItem> treeItemList = new ArrayList<TreeItem>();
		SQLiteDatabase database = dao.getReadableDatabase();
		Cursor cursor = database.rawQuery("SELECT * from LocationsTable WHERE parentId=?",
				new String[] { String.valueOf(0) });
		if (cursor.moveToFirst()) {
			do {
				TreeItem treeItem = new TreeItem();
				treeItem.setId(cursor.getInt(cursor.getColumnIndex("RowId")));
				treeItem.setParentId(cursor.getInt(cursor.getColumnIndex("parentId")));
				treeItem.setName(cursor.getString(cursor.getColumnIndex("name")));
				treeItem.setSiteId(cursor.getInt(cursor.getColumnIndex("SiteId")));
				treeItemList.add(treeItem);
			} while (cursor.moveToNext());
		}

		cursor.close();
		return treeItemList;
	}

	/**
	 * A fresh TreeItem is returned even when no row matches, and only a match fills its fields;
	 * selectLimited applies its name check to every result.
	 */
	public TreeItem selectById(int id) {
		TreeItem treeItem = new TreeItem();
		SQLiteDatabase database = dao.getReadableDatabase();
		Cursor cursor = database.rawQuery("SELECT * from LocationsTable WHERE RowId='" + id + "'", new String[] {});
		if (cursor.moveToFirst()) {

			treeItem.setId(cursor.getInt(cursor.getColumnIndex("RowId")));
			treeItem.setParentId(cursor.getInt(cursor.getColumnIndex("parentId")));
			treeItem.setName(cursor.getString(cursor.getColumnIndex("name")));
			treeItem.setSiteId(cursor.getInt(cursor.getColumnIndex("SiteId")));
		}

		cursor.close();
		return treeItem;
	}

	/**
	 * When several locations share a SiteId, only the first matching row is read; no match yields
	 * an unfilled item.
	 */
	public TreeItem selectBySiteId(int SiteId) {
		TreeItem treeItem = new TreeItem();
		SQLiteDatabase database = dao.getReadableDatabase();
		Cursor cursor = database.rawQuery("SELECT * from LocationsTable WHERE SiteId='" + SiteId + "'", new String[] {});
		if (cursor.moveToFirst()) {

			treeItem.setId(cursor.getInt(cursor.getColumnIndex("RowId")));
			treeItem.setParentId(cursor.getInt(cursor.getColumnIndex("parentId")));
			treeItem.setName(cursor.getString(cursor.getColumnIndex("name")));
			treeItem.setSiteId(cursor.getInt(cursor.getColumnIndex("SiteId")));
		}

		cursor.close();
		return treeItem;
	}

	/**
	 * All inserts share one transaction. An exception is logged, and endTransaction then rolls
	 * back the whole batch. insert itself reports a rejected row by returning -1 without throwing,
	 * so such a row does not abort the batch.
	 */
	public void create(List<TreeItem> treeItemList) {
		SQLiteDatabase database = dao.getWritableDatabase();
		try {

			database.beginTransaction();
			for (TreeItem treeItem : treeItemList) {
				ContentValues values = new ContentValues();
				values.put("RowId", String.valueOf(treeItem.getId()));
				values.put("parentId", treeItem.getParentId());
				values.put("name", (treeItem.getName()));
				values.put("SiteId", treeItem.getSiteId());
				database.insert("LocationsTable", null, values);
			}
			database.setTransactionSuccessful();

		} catch (Exception ex) {
			Helper.logDebug("LocationRepository", "create failed: " + ex);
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
			values.put("SiteId", treeItem.getSiteId());

			database.insert("LocationsTable", null, values);

			database.setTransactionSuccessful();

		} catch (Exception ex) {
			Helper.logDebug("LocationRepository", "add failed: " + ex);
		} finally {
			database.endTransaction();
		}
	}

	/**
	 * Runs the same query and mapping as selectChildsByParentId.
	 */
	public List<TreeItem> selectByParentId(int parentId) {
		List<TreeItem> cardDetails = new ArrayList<TreeItem>();
		SQLiteDatabase database = dao.getReadableDatabase();
		Cursor c = database.rawQuery("SELECT * from LocationsTable WHERE parentId=?",
				new String[] { String.valueOf(parentId) });
		if (c.moveToFirst()) {
			do {
				TreeItem treeItem = new TreeItem();
				treeItem.setId(c.getInt(c.getColumnIndex("RowId")));
				treeItem.setParentId(c.getInt(c.getColumnIndex("parentId")));
				treeItem.setName(c.getString(c.getColumnIndex("name")));
				treeItem.setSiteId(c.getInt(c.getColumnIndex("SiteId")));
				cardDetails.add(treeItem);

			} while (c.moveToNext());
		}
		c.close();
		return cardDetails;
	}

	/**
	 * With duplicate names, each pass overwrites the fields, so the last row read wins.
	 */
	public TreeItem selectByName(String name) {
		TreeItem treeItem = new TreeItem();
		SQLiteDatabase database = dao.getReadableDatabase();
		Cursor cursor = database.rawQuery("SELECT * from LocationsTable WHERE name=?", new String[] { String.valueOf(name) });
		if (cursor.moveToFirst()) {
			do {
				treeItem.setId(cursor.getInt(cursor.getColumnIndex("RowId")));
				treeItem.setParentId(cursor.getInt(cursor.getColumnIndex("parentId")));
				treeItem.setName(cursor.getString(cursor.getColumnIndex("name")));
				treeItem.setSiteId(cursor.getInt(cursor.getColumnIndex("SiteId")));
			} while (cursor.moveToNext());

		}

		cursor.close();
		return treeItem;
	}

	/**
	 * Deletes every row, since no where clause is given.
	 */
	public void delete() {
		dao.getWritableDatabase().delete("LocationsTable", null, null);
	}

	public List<TreeItem> selectChildsByParentId(int parentId) {
		List<TreeItem> treeItemList = new ArrayList<TreeItem>();
		SQLiteDatabase database = dao.getReadableDatabase();
		Cursor cursor = database.rawQuery("SELECT * from LocationsTable WHERE parentId=?",
				new String[] { String.valueOf(parentId) });
		if (cursor.moveToFirst()) {
			do {
				TreeItem treeItem = new TreeItem();
				treeItem.setId(cursor.getInt(cursor.getColumnIndex("RowId")));
				treeItem.setParentId(cursor.getInt(cursor.getColumnIndex("parentId")));
				treeItem.setName(cursor.getString(cursor.getColumnIndex("name")));
				treeItem.setSiteId(cursor.getInt(cursor.getColumnIndex("SiteId")));
				treeItemList.add(treeItem);
			} while (cursor.moveToNext());
		}

		cursor.close();
		return treeItemList;
	}

	/**
	 * Returns tree followed by all its descendants as TreeItem objects; the first entry is the
	 * instance passed in, not one read back from the table.
	 */
	public List<TreeItem> selectAllChilds(TreeItem tree) {

		List<TreeItem> treeItemListRoot = new ArrayList<TreeItem>();

		treeItemListRoot.add(tree);

		return recursive(tree, treeItemListRoot);
	}

	/**
	 * Appends every direct child before recursing into each child in order. Example: if 1 has
	 * children 2 and 3, 2 has child 4 and 4 has child 6, the result is [1, 2, 3, 4, 6]. The shared
	 * list is both filled and returned.
	 */
	private List<TreeItem> recursive(TreeItem item, List<TreeItem> items) {

		List<TreeItem> childItems = selectChildsByParentId(item.getId());
		items.addAll(childItems);
		if (childItems != null && childItems.size() > 0) {
			for (int i = 0; i < childItems.size(); i++) {
				recursive(childItems.get(i), items);
			}
		}

		return items;
	}

	/**
	 * Maps a missing column (-1) to index 0 so that getInt always gets a valid index; a missing
	 * column therefore reads the first column.
	 */
	private int getColumnIndex(Cursor cursor, String string) {
		int colNo = cursor.getColumnIndex(string);
		if (colNo == -1)
			colNo = 0;
		return colNo;

	}
}

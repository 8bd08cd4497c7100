/*
 * Stores and reads Asset rows, each a copy of an inv_Item tagged with an integer view id.
 * CreateSearch writes a batch of items under one view id. The Select methods read them back as
 * inv_Item lists, as row id lists, or as open cursors, filtered by view id and optionally by a set
 * of item row ids. DeleteByViewId and Delete remove them. Every field is written as text through
 * String.valueOf, so a null object field is stored as the text "null", which the readers treat
 * like an empty value.
 */
package com.valtarex.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtarex.sync.inv_Item;

import java.util.ArrayList;
import java.util.List;

public class AssetRepository {
    DatabaseHelper dao;

    public AssetRepository(DatabaseHelper dao) {
        this.dao = dao;
    }

    /**
     * Reads every Asset row regardless of view id, taking columns by position, so it depends on
     * the table's column order: position 3 is parsed into id and position 10 into hasUoms. Any
     * exception ends the scan, and the items read before it are returned.
     */
    public List<inv_Item> SelectAll() {

        List<inv_Item> items = new ArrayList<inv_Item>();

        SQLiteDatabase database = this.dao.getReadableDatabase();
        Cursor cursor = database.rawQuery("SELECT * from Asset",new String[]{});
        try {
            if (cursor.moveToFirst()) {
                do {
                    inv_Item item = new inv_Item();

                    String idRowId = cursor.getString(3);
                    // A blank or "null" value leaves id unset; other text goes to Long.valueOf,
                    // which throws on non-numeric text and ends the scan through the catch below.
                    if(!idRowId.isEmpty() && !idRowId.equals("null")){
                        item.id = Long.valueOf(idRowId);
                    }
                    item.itemId = cursor.getString(4);
                    item.itemType = cursor.getString(5);
                    item.ERPId = cursor.getString(6);
                    item.description = cursor.getString(7);
                    item.tagId = cursor.getString(8);
                    item.location = cursor.getString(9);
                    String hasUomsStr = cursor.getString(10);
                    if(!hasUomsStr.isEmpty() && !hasUomsStr.equals("null")){
                        // Boolean.valueOf yields true only for "true" in any letter case, so any
                        // other stored text reads back as false.
                        item.hasUoms = Boolean.valueOf(hasUomsStr);
                    }
                    items.add(item);

                } while (cursor.moveToNext());
            }
        } catch (Exception ex){
            ex.printStackTrace();
        } finally {
            cursor.close();
        }

        cursor.close();

        return items;
    }

    /**
     * Returns the ItemRowId text (column 1 of the select) of every row for the view, in cursor
     * order, including blank or "null" values as stored.
     */
    public List<String> SelectAllRowIds(int viewId) {

        List<String> rowIds = new ArrayList<String>();

        SQLiteDatabase database = this.dao.getReadableDatabase();
        Cursor cursor = database.rawQuery("SELECT _id,ItemRowId from Asset WHERE ViewId=?",new String[]{String.valueOf(viewId)});
        try {
            if (cursor.moveToFirst()) {
                do {
                    rowIds.add(cursor.getString(1));

                } while (cursor.moveToNext());
            }
        } catch (Exception ex){
            ex.printStackTrace();
        } finally {
            cursor.close();
        }

        cursor.close();

        return rowIds;
    }

    /**
     * Returns the numeric ItemRowIds of the view's rows whose ItemRowId is among itemIds, skipping
     * blank and "null" values. For viewId 3 and itemIds ["5","9"], the loop builds "?,?," and
     * trims it to "?,?", and args becomes ["3","5","9"], matching the placeholders left to right.
     */
    public List<Long> SelectAllItemRowIds(int viewId, List<String> itemIds) {

        List<Long> itemIdsLong = new ArrayList<Long>();

        SQLiteDatabase database = this.dao.getReadableDatabase();

        // one bound placeholder per item id
        List<String> args = new ArrayList<String>();
        args.add(String.valueOf(viewId));
        String strItemIds = "";
        for(String id: itemIds) {
            strItemIds += "?,";
            args.add(String.valueOf(id));
        }

        if(strItemIds.equals(""))
        {
            // With no item ids the IN list holds this single literal instead of placeholders, so
            // the statement stays well formed and args holds only the view id.
            strItemIds = "'-1'";
        }
        else
        {
            // Drops the trailing comma left by the loop.
            strItemIds = strItemIds.substring(0, strItemIds.length()-1);
        }

        String query = "SELECT _id,ItemRowId from Asset WHERE ViewId=? AND ItemRowId IN (" + strItemIds + ")";
        Cursor cursor = database.rawQuery(query,args.toArray(new String[0]));
        try {
            if (cursor.moveToFirst()) {
                do {
                    String idRowId = cursor.getString(1);
                    if(!idRowId.isEmpty() && !idRowId.equals("null")){
                        itemIdsLong.add(Long.valueOf(idRowId));
                    }

                } while (cursor.moveToNext());
            }
        } catch (Exception ex){
            ex.printStackTrace();
        } finally {
            cursor.close();
        }

        cursor.close();

        return itemIdsLong;
    }

    /**
     * The caller owns the returned cursor and must close it; rows come in descending Location
     * order.
     */
    public Cursor SelectByViewID(int viewId) {

        SQLiteDatabase database = this.dao.getReadableDatabase();
        Cursor cursor = database.rawQuery("SELECT * from Asset WHERE ViewId=? ORDER BY Location DESC",new String[]{String.valueOf(viewId)});

        return cursor;
    }

    /**
     * Same filter and placeholder building as SelectAllItemRowIds, but returns all columns as an
     * open cursor the caller must close.
     */
    public Cursor SelectByViewID(int viewId, List<String> itemIds) {

        SQLiteDatabase database = this.dao.getReadableDatabase();

        // id IN (…), one bound placeholder per item id
        List<String> args = new ArrayList<String>();
        args.add(String.valueOf(viewId));
        String strItemIds = "";
        for(String id: itemIds) {
            strItemIds += "?,";
            args.add(String.valueOf(id));
        }

        if(strItemIds.equals(""))
        {
            strItemIds = "'-1'";
        }
        else
        {
            strItemIds = strItemIds.substring(0, strItemIds.length()-1);
        }

        String query = "SELECT * from Asset WHERE ViewId=? AND ItemRowId IN (" + strItemIds + ")";
        Cursor cursor = database.rawQuery(query,args.toArray(new String[0]));

        return cursor;
    }

    public Cursor SelectByViewID(int viewId, String locationField, String nameField) {

        SQLiteDatabase database = this.dao.getReadableDatabase();
        // Both field names go into the statement text, so they must be column names of Asset; rows
        // are sorted by them ascending and the caller closes the cursor.
        Cursor cursor = database.rawQuery("SELECT _id,ItemRowId," + locationField + "," + nameField + " from Asset WHERE ViewId=? ORDER BY " + locationField + "," + nameField
                ,new String[]{String.valueOf(viewId)});

        return cursor;
    }

    /**
     * Inserts one row per item under viewId in a single transaction. insert reports a failed row
     * by returning -1 rather than throwing, so such a row is skipped while the rest are kept. A
     * thrown exception leaves the transaction unmarked, and endTransaction rolls back the whole
     * batch. The database is closed at the end.
     */
    public void CreateSearch(List<inv_Item> items, int viewId)
    {
        SQLiteDatabase database = this.dao.getWritableDatabase();
        try {
            database.beginTransaction();

            for (inv_Item item : items) {
                ContentValues newRow = new ContentValues();
                newRow.put("ViewId",String.valueOf(viewId));
                newRow.put("ItemRowId",String.valueOf(item.id));
                newRow.put("ItemId",String.valueOf(item.itemId));
                newRow.put("ItemType",String.valueOf(item.itemType));
                newRow.put("ERPId",String.valueOf(item.ERPId));
                newRow.put("Description",String.valueOf(item.description));
                newRow.put("TagId",String.valueOf(item.tagId));
                newRow.put("Location",String.valueOf(item.location));
                newRow.put("HasUoms",String.valueOf(item.hasUoms));
                database.insert("Asset", null, newRow);
            }

            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
            database.close();
        }
    }

    public int DeleteByViewId(int viewId)
    {
        SQLiteDatabase database = this.dao.getWritableDatabase();
        // return recordsDeleted
        return database.delete("Asset", "ViewId=?", new String[]{String.valueOf(viewId)});
    }

    public void Delete() {
        SQLiteDatabase database = this.dao.getWritableDatabase();
        // A null where clause removes every row of Asset.
        database.delete("Asset",null,null);
        database.close();
    }
}

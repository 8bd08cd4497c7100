/*
 * Stores the item status lookup in StatusTable, where column 0 is the name and column 1 is the
 * numeric RowId, the reverse of the ItemCondition layout. Rows are written in one transaction and
 * read back as a full list, by id or by name.
 */
package com.valtarex.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtarex.sync.ItemStatuse;

import java.util.ArrayList;
import java.util.List;

public class ItemStatusRepository {

    DatabaseHelper dao;

    public ItemStatusRepository(DatabaseHelper dao) {
        this.dao = dao;
    }

    /**
     * Returns every status, or an empty list when the table is empty. A NULL or non-numeric RowId
     * makes Long.valueOf throw out of this method.
     */
    public List<ItemStatuse> SelectAll() {
        List<ItemStatuse> list = new ArrayList<ItemStatuse>();
        SQLiteDatabase db = dao.getReadableDatabase();
        String query = "SELECT * from StatusTable";
            Cursor cursor = db.rawQuery(query, new String[]{});

            if (cursor.moveToFirst()) {
                do {
                    ItemStatuse itemStatuse = new ItemStatuse();
                    // The name sits at index 0 and the id at index 1, so these indexes must track
                    // the table definition.
                    itemStatuse.ItemStatusName = cursor.getString(0);
                    itemStatuse.RowId = Long.valueOf(cursor.getString(1));
                    list.add(itemStatuse);
                } while (cursor.moveToNext());
            }

        cursor.close();
        return list;
    }

    /**
     * Writes all statuses in one transaction. Any exception is logged, and the whole batch is
     * rolled back because setTransactionSuccessful is never reached.
     */
    public void Create(List<ItemStatuse> list) {
        SQLiteDatabase db = dao.getWritableDatabase();

        try {
            db.beginTransaction();
            for (ItemStatuse itemStatuse : list) {
                ContentValues values = new ContentValues();
                values.put("RowId", String.valueOf(itemStatuse.RowId));
                values.put("ItemStatusName", itemStatuse.ItemStatusName);
                db.insert("StatusTable", null, values);
            }
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns an empty ItemStatuse when no row matches. If several rows share the id, the loop
     * overwrites the fields, so the last row wins.
     */
    public ItemStatuse SelectByReceiveStatusRowID(String rowID) {
        ItemStatuse itemStatuse = new ItemStatuse();
            SQLiteDatabase db = dao.getReadableDatabase();
            String query = "SELECT * from StatusTable WHERE RowId=?";
            Cursor cursor = db.rawQuery(query, new String[] { rowID });

            if (cursor.moveToFirst()) {
                do {
                    itemStatuse.ItemStatusName = cursor.getString(0);
                    itemStatuse.RowId = Long.valueOf(cursor.getString(1));

                } while (cursor.moveToNext());
            }

        cursor.close();
        return itemStatuse;
    }

    /**
     * Looks up by exact name match, with the same empty-object and last-row rules as the id
     * lookup.
     */
    public ItemStatuse SelectByReceiveStatusName(String itemStatusName) {
        ItemStatuse itemStatuse = new ItemStatuse();
            SQLiteDatabase db = dao.getReadableDatabase();
            String query = "SELECT * from StatusTable WHERE ItemStatusName=?";
            Cursor cursor = db.rawQuery(query, new String[] { itemStatusName });

            if (cursor.moveToFirst()) {
                do {
                    itemStatuse.ItemStatusName = cursor.getString(0);
                    itemStatuse.RowId = Long.valueOf(cursor.getString(1));

                } while (cursor.moveToNext());
            }

        cursor.close();
        return itemStatuse;
    }

    /**
     * A null where clause clears every status row.
     */
    public void Delete() {
        SQLiteDatabase db = dao.getWritableDatabase();

        db.delete("StatusTable",  // table name
                null,  // selections
                null);
    }
}

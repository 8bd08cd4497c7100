/*
 * Stores the item condition lookup table, where each row pairs a numeric row id (column 0) with a
 * name (column 1). Lists can be written from either ItemCondition or Condition objects, and single
 * rows can be read back by id or by name. The create, delete and list methods swallow exceptions.
 * The create and delete methods close the database when they finish.
 */
package com.valtarex.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtarex.sync.Condition;
import com.valtarex.sync.ItemCondition;

import java.util.ArrayList;
import java.util.List;

public class ItemConditionRepository {

    DatabaseHelper dao;

    public ItemConditionRepository(DatabaseHelper dao) {
        this.dao = dao;
    }

    /**
     * On any failure the partial list is dropped and an empty list is returned, so callers cannot
     * tell an error from an empty table.
     */
    public List<ItemCondition> SelectAll() {
        List<ItemCondition> list = new ArrayList<ItemCondition>();
        SQLiteDatabase db = dao.getReadableDatabase();
        try {
            String query = "SELECT * from ItemCondition";
            try (Cursor cursor = db.rawQuery(query, new String[]{})) {
                if (cursor.moveToFirst()) {
                    do {
                        ItemCondition itemCondition = new ItemCondition();
                        // Long.valueOf throws for a NULL or non-numeric id, which ends the read
                        // through the catch below.
                        itemCondition.itemConditionRowId = Long.valueOf(cursor.getString(0));
                        itemCondition.itemConditionName = cursor.getString(1);
                        list.add(itemCondition);
                    } while (cursor.moveToNext());
                }

            }
            return list;
        } catch (Exception e) {
            list = new ArrayList<ItemCondition>();
        }
        return list;
    }

    /**
     * Inserts all rows in one transaction, then closes the database. SQLiteOpenHelper reopens it
     * on the next get call.
     */
    public void Create(List<ItemCondition> list) {
        SQLiteDatabase db = dao.getWritableDatabase();

        try {
            db.beginTransaction();
            for (ItemCondition itemCondition : list) {
                ContentValues values = new ContentValues();
                values.put("ItemConditionRowId", String.valueOf(itemCondition.itemConditionRowId));
                values.put("ItemConditionName", itemCondition.itemConditionName);
                db.insert("ItemCondition", null, values);
            }
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            // Ends the transaction without marking it successful, so every insert is rolled back.
            db.endTransaction();
        } finally {
            // The check keeps endTransaction from running a second time after the catch has
            // already ended the transaction.
            if (db.inTransaction()) {
                db.endTransaction();
            }
            db.close();
        }
    }

    /**
     * Same flow as Create, with the id and name read through the Condition getters.
     */
    public void Create2(List<Condition> itemConditionList) {
        SQLiteDatabase db = dao.getWritableDatabase();

        try {
            db.beginTransaction();
            for (Condition itemCondition : itemConditionList) {
                ContentValues values = new ContentValues();
                values.put("ItemConditionRowId", String.valueOf(itemCondition.getRowId()));
                values.put("ItemConditionName", itemCondition.getConditionName());
                db.insert("ItemCondition", null, values);
            }
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            db.endTransaction();
        } finally {
            if (db.inTransaction()) {
                db.endTransaction();
            }
            db.close();
        }
    }

    /**
     * Returns an empty ItemCondition when nothing matches. If several rows share the id, the loop
     * overwrites the fields, so the last row wins.
     */
    public ItemCondition SelectByItemConditionRowID(String itemConditionRowID) {
        ItemCondition itemCondition = new ItemCondition();
        SQLiteDatabase db = dao.getReadableDatabase();
        String query = "SELECT * from ItemCondition WHERE ItemConditionRowId=?";
        Cursor cursor = db.rawQuery(query, new String[] { itemConditionRowID });

        if (cursor.moveToFirst()) {
            do {
                itemCondition.itemConditionRowId = Long.valueOf(cursor.getString(0));
                itemCondition.itemConditionName = cursor.getString(1);

            } while (cursor.moveToNext());
        }

        cursor.close();
        return itemCondition;
    }

    /**
     * Looks up by name with the same rules: an empty object on no match, and the last row wins on
     * duplicates.
     */
    public ItemCondition SelectByItemConditionName(String itemConditionName) {
        ItemCondition itemCondition = new ItemCondition();
        SQLiteDatabase db = dao.getReadableDatabase();
        String query = "SELECT * from ItemCondition WHERE ItemConditionName=?";
        Cursor cursor = db.rawQuery(query, new String[] { itemConditionName });

        if (cursor.moveToFirst()) {
            do {
                itemCondition.itemConditionRowId = Long.valueOf(cursor.getString(0));
                itemCondition.itemConditionName = cursor.getString(1);

            } while (cursor.moveToNext());
        }

        cursor.close();
        return itemCondition;
    }

    public void Delete() {

        // The try-with-resources closes the database after the delete, and any error is ignored.
        try (SQLiteDatabase db = dao.getWritableDatabase()) {
            db.delete("ItemCondition",  // table name
                    null,  // selections
                    null);
        } catch (Exception e) {
            // nothing
        }
    }
}

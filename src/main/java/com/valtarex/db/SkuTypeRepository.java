/*
 * Reads and writes the SkuType table in the local SQLite database through the shared
 * DatabaseHelper, mapping each row onto a SkuMasterDetail.SkuType that holds a RowId and a Name.
 * Create bulk-inserts a list in one transaction, Delete empties the whole table, and the select
 * methods read back all rows or the rows matching one id or one name. A full refresh is therefore
 * Delete followed by Create.
 */
package com.valtarex.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtarex.sync.SkuMasterDetail;

import java.util.ArrayList;
import java.util.List;

public class SkuTypeRepository {
    DatabaseHelper dao;

    public SkuTypeRepository(DatabaseHelper dao) {
        this.dao = dao;
    }

    public List<SkuMasterDetail.SkuType> SelectAll() {
        List<SkuMasterDetail.SkuType> listRes = new ArrayList<SkuMasterDetail.SkuType>();
        SQLiteDatabase db = dao.getReadableDatabase();

        StringBuilder selectQuery = new StringBuilder();
        selectQuery.append("SELECT * from ").append("SkuType");
        Cursor cursor = db.rawQuery(selectQuery.toString(), new String[]{});
        if (cursor.moveToFirst()) {
            do {
                // SkuType is an inner class, so each row needs a fresh SkuMasterDetail outer
                // instance before the SkuType can be built.
                SkuMasterDetail.SkuType sku = new SkuMasterDetail().new SkuType();
                String rowId = cursor.getString(cursor.getColumnIndex("RowId"));
                // Create writes RowId through String.valueOf, which turns a null reference into
                // the text "null"; that text and empty text are left unparsed, so RowId keeps its
                // default.
                if (!rowId.isEmpty() && !rowId.equals("null")) {
                    sku.RowId = Long.valueOf(rowId);

                }
                sku.Name = cursor.getString(cursor.getColumnIndex("Name"));
                listRes.add(sku);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return listRes;
    }

    public SkuMasterDetail.SkuType SelectByRowId(String rowId) {
        SkuMasterDetail.SkuType skutype = new SkuMasterDetail().new SkuType();
        SQLiteDatabase db = dao.getReadableDatabase();

        StringBuilder selectQuery = new StringBuilder();
        selectQuery.append("SELECT * from ").append("SkuType")
        .append(" WHERE ").append("RowId").append("=?");
        Cursor cursor = db.rawQuery(selectQuery.toString(), new String[]{rowId});
        // With no match the caller still gets a new, unfilled SkuType rather than null; with
        // several matches each row overwrites the fields, so the last row returned wins.
        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(cursor.getColumnIndex("RowId"));
                if (!id.isEmpty() && !id.equals("null")) {
                    skutype.RowId = Long.valueOf(id);

                }
                skutype.Name = cursor.getString(cursor.getColumnIndex("Name"));
            } while (cursor.moveToNext());
        }
        cursor.close();

        return skutype;
    }

    /**
     * Works like SelectByRowId but filters on the Name column, with the same results for no match
     * and for duplicate names.
     */
    public SkuMasterDetail.SkuType SelectByName(String name) {
        SkuMasterDetail.SkuType skutype = new SkuMasterDetail().new SkuType();
        SQLiteDatabase db = dao.getReadableDatabase();

        StringBuilder selectQuery = new StringBuilder();
        selectQuery.append("SELECT * from ").append("SkuType")
        .append(" WHERE ").append("Name").append("=?");
        Cursor cursor = db.rawQuery(selectQuery.toString(), new String[]{name});
        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(cursor.getColumnIndex("RowId"));
                if (!id.isEmpty() && !id.equals("null")) {
                    skutype.RowId = Long.valueOf(id);

                }
                skutype.Name = cursor.getString(cursor.getColumnIndex("Name"));
            } while (cursor.moveToNext());
        }
        cursor.close();

        return skutype;
    }

    public void Create(List<SkuMasterDetail.SkuType> list) {
        SQLiteDatabase db = dao.getWritableDatabase();
        try {
            // All inserts share one transaction, and setTransactionSuccessful is reached only
            // after every row went in, so a failure part way rolls back the rows this call already
            // added and the exception is passed on to the caller.
            db.beginTransaction();
            for (SkuMasterDetail.SkuType d : list) {
                ContentValues values = new ContentValues();
                // RowId is stored as text, which is why the select methods parse it back with
                // Long.valueOf.
                values.put("RowId", String.valueOf(d.RowId));
                values.put("Name", d.Name);
                db.insert("SkuType", null, values);
            }
            db.setTransactionSuccessful();

        } catch (Exception e) {

            throw e;
        } finally {
            db.endTransaction();
        }
    }

    public void Delete() {
        SQLiteDatabase db = dao.getWritableDatabase();
        // A null where-clause deletes every row in the table.
        db.delete("SkuType", null, null);
    }
}

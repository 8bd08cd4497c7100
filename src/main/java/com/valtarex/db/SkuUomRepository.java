/*
 * Keeps the SkuUom table in step with lists of SkuMasterDetail.Uom objects, each a RowId and a
 * Name, through the shared DatabaseHelper. Create bulk-inserts in one transaction and Delete wipes
 * the table, so a refresh is Delete then Create; the select methods read all rows or the rows
 * matching one id or one name. Unlike the SkuType repository, Create keeps any exception inside
 * the method.
 */
package com.valtarex.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtarex.sync.SkuMasterDetail;

import java.util.ArrayList;
import java.util.List;

public class SkuUomRepository {
    DatabaseHelper dao;

    public SkuUomRepository(DatabaseHelper dao) {
        this.dao = dao;
    }

    public List<SkuMasterDetail.Uom> SelectAll() {
        List<SkuMasterDetail.Uom> listRes = new ArrayList<SkuMasterDetail.Uom>();
        SQLiteDatabase db = dao.getReadableDatabase();
        // Select All Query
        StringBuilder selectQuery = new StringBuilder();
        selectQuery.append("SELECT * from ").append("SkuUom");
        Cursor cursor = db.rawQuery(selectQuery.toString(), new String[]{});
        if (cursor.moveToFirst()) {
            do {
                // Uom is an inner class, so every row gets its own new SkuMasterDetail outer
                // instance.
                SkuMasterDetail.Uom sku = new SkuMasterDetail().new Uom();
                String rowId = cursor.getString(cursor.getColumnIndex("RowId"));
                // Empty text and the literal "null", which String.valueOf writes for a null RowId
                // in Create, are skipped so RowId keeps its default.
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

    public SkuMasterDetail.Uom SelectByRowId(String rowId) {
        SkuMasterDetail.Uom uom = new SkuMasterDetail().new Uom();
        SQLiteDatabase db = dao.getReadableDatabase();

        StringBuilder selectQuery = new StringBuilder();
        selectQuery.append("SELECT * from ").append("SkuUom")
               .append(" WHERE ").append("RowId").append("=?");
        Cursor cursor = db.rawQuery(selectQuery.toString(), new String[]{rowId});
        // No match returns a new, empty Uom instead of null; if several rows match, each
        // overwrites the fields and the last one wins.
        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(cursor.getColumnIndex("RowId"));
                if (!id.isEmpty() && !id.equals("null")) {
                    uom.RowId = Long.valueOf(id);

                }
                uom.Name = cursor.getString(cursor.getColumnIndex("Name"));
            } while (cursor.moveToNext());
        }
        cursor.close();

        return uom;
    }

    /**
     * Same lookup as SelectByRowId but on the Name column, with the same no-match and duplicate
     * behaviour.
     */
    public SkuMasterDetail.Uom SelectByName(String Name) {
        SkuMasterDetail.Uom uom = new SkuMasterDetail().new Uom();
        SQLiteDatabase db = dao.getReadableDatabase();

        StringBuilder selectQuery = new StringBuilder();
        selectQuery.append("SELECT * from ").append("SkuUom")
                .append(" WHERE ").append("Name").append("=?");
        Cursor cursor = db.rawQuery(selectQuery.toString(), new String[]{Name});
        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(cursor.getColumnIndex("RowId"));
                if (!id.isEmpty() && !id.equals("null")) {
                    uom.RowId = Long.valueOf(id);

                }
                uom.Name = cursor.getString(cursor.getColumnIndex("Name"));
            } while (cursor.moveToNext());
        }
        cursor.close();

        return uom;
    }

    public void Create(List<SkuMasterDetail.Uom> list) {
        SQLiteDatabase db = dao.getWritableDatabase();

        try {
            // The inserts run as one transaction: only after the loop finishes is it marked
            // successful, so any exception rolls back this whole batch.
            db.beginTransaction();
            for (SkuMasterDetail.Uom u : list) {
                ContentValues values = new ContentValues();
                values.put("RowId", String.valueOf(u.RowId));
                values.put("Name", u.Name);
                db.insert("SkuUom", null, values);
            }
            db.setTransactionSuccessful();

        } catch (Exception e) {

        } finally {
            db.endTransaction();
        }
    }

    public void Delete() {
        SQLiteDatabase db = dao.getWritableDatabase();
        // Passing null as the where-clause removes every row.
        db.delete("SkuUom", null, null);
    }
}

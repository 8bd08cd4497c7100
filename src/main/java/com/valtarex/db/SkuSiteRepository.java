/*
 * Maps rows of the local Site table to SkuMasterDetail.Site objects, each holding a RowId and a
 * LocationName. Lookups read through the DatabaseHelper's readable database and close their
 * cursors. Create inserts a list in one transaction and Delete empties the table. RowId is stored
 * as text and parsed back only when it is neither empty nor "null", which is what String.valueOf
 * writes for a null id.
 */
package com.valtarex.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtarex.sync.SkuMasterDetail;

import java.util.ArrayList;
import java.util.List;

public class SkuSiteRepository {

    DatabaseHelper dao;
    /// <summary>
    /// Initialize repository
    /// </summary>
    public SkuSiteRepository(DatabaseHelper dao) {
        this.dao = dao;
    }


    /**
     * @return Get the list of available sites.
     */

    public List<SkuMasterDetail.Site> SelectAll() {
        List<SkuMasterDetail.Site> lst = new ArrayList<SkuMasterDetail.Site>();
        SQLiteDatabase db = dao.getReadableDatabase();
        Cursor mCursor = db.rawQuery("SELECT * from Site", new String[]{});
        if (mCursor.moveToFirst()) {
            do {
                // Site is an inner class, so each instance needs an enclosing SkuMasterDetail, and
                // a throwaway one is created for every row.
                SkuMasterDetail.Site site = new SkuMasterDetail().new Site();
                String rowId = mCursor.getString(mCursor.getColumnIndex("RowId"));
                if (!rowId.isEmpty() && !rowId.equals("null")) {
                    site.RowId = Long.valueOf(rowId);
                }
                site.LocationName = mCursor.getString(mCursor.getColumnIndex("LocationName"));
                lst.add(site);
            } while (mCursor.moveToNext());
        }
        mCursor.close();
        return lst;
    }

    /**
     * @return Get a Site by a specific RowId.
     */

    public SkuMasterDetail.Site SelectByRowId(String rowId) {
        // The Site is created before the query, so an unknown RowId returns a Site with no fields
        // set instead of null; with several matches, the last row wins.
        SkuMasterDetail.Site site = new SkuMasterDetail().new Site();
        SQLiteDatabase db = dao.getReadableDatabase();
        Cursor mCursor = db.rawQuery("SELECT * from " + "Site" + " WHERE " + "RowId" + "=?", new String[]{rowId});
        if (mCursor.moveToFirst()) {
            do {
                String id = mCursor.getString(mCursor.getColumnIndex("RowId"));
                if (!id.isEmpty() && !id.equals("null")) {
                    site.RowId = Long.valueOf(id);
                }
                site.LocationName = mCursor.getString(mCursor.getColumnIndex("LocationName"));
            } while (mCursor.moveToNext());
        }
        mCursor.close();
        return site;
    }

    /**
     * @return Get a Site by a specific site name.
     */

    public SkuMasterDetail.Site SelectByName(String siteName) {
        SkuMasterDetail.Site site = new SkuMasterDetail().new Site();
        SQLiteDatabase db = dao.getReadableDatabase();
        // This is an exact match on LocationName, and SQLite's default text comparison is
        // case-sensitive. A miss returns an empty Site, not null.
        Cursor mCursor = db.rawQuery("SELECT * from Site WHERE LocationName=?", new String[]{siteName});
        if (mCursor.moveToFirst()) {
            do {
                String id = mCursor.getString(mCursor.getColumnIndex("RowId"));
                if (!id.isEmpty() && !id.equals("null")) {
                    site.RowId = Long.valueOf(id);
                }
                site.LocationName = mCursor.getString(mCursor.getColumnIndex("LocationName"));
            } while (mCursor.moveToNext());
        }
        mCursor.close();
        return site;
    }

    /**
     * Insert a list of Site.
     */

    public void Create(List<SkuMasterDetail.Site> sites) {
        SQLiteDatabase db = dao.getWritableDatabase();
        try {
            db.beginTransaction();
            for (SkuMasterDetail.Site site : sites) {
                // Creating content values
                ContentValues values = new ContentValues();
                // A null RowId becomes the text "null", which the readers skip when parsing.
                values.put("RowId", String.valueOf(site.RowId));
                values.put("LocationName", site.LocationName);
                // Inserting Row
                db.insert("Site", null, values);
            }
            db.setTransactionSuccessful();
        } catch (Exception ex) {

            ex.printStackTrace();
        } finally {
            // Rolls back if an exception stopped the loop before setTransactionSuccessful was
            // reached.
            db.endTransaction();
        }

    }

    /**
     * Delete all sites.
     */

    public void Delete() {
        SQLiteDatabase db = dao.getWritableDatabase();
        // Delete All Rows
        db.delete("Site", null, null);
    }
}

/*
 * Stores and reads location rows in the local SQLite table inv_Location through the shared
 * DatabaseHelper. The insert methods write fields as text and flag the names GpsLocation,
 * InTransit and LocationDeleted as system-defined with the string "true". The list queries bind
 * the string "false", so those rows stay hidden from them. Each row-reading method maps columns by
 * position (0 row id, then id, name, parent id, EPC, barcode, type name), so the table's column
 * order must stay fixed. The lookups by id and name, and the name check, search all rows,
 * system-defined ones included.
 */
package com.valtarex.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtarex.helper.Helper;
import com.valtarex.sync.LocationInfo;
import com.valtarex.sync.inv_Location;
import com.valtarex.sync.location;

import java.util.ArrayList;
import java.util.List;

public class inv_LocationRepository {
    /**
     * Source of the readable and writable database handles used by every query here.
     */
    DatabaseHelper dao;

    public inv_LocationRepository(DatabaseHelper db) {
        this.dao = db;
    }

    /**
     * Returns every location not flagged system-defined, in the table's natural order; an empty
     * result gives an empty list, never null.
     */
    public List<inv_Location> SelectAll() {
        List<inv_Location> lst = new ArrayList<>();

        String selectQuery = "SELECT * from inv_Location WHERE IsSystemDefined=?";
        SQLiteDatabase db = this.dao.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(false) });

        if (cursor.moveToFirst()) {
            do {
                inv_Location obj = new inv_Location();
                String rowid = cursor.getString(0);
                // Only a non-empty value that is not the text "null" is parsed, so otherwise
                // locationRowId keeps its default; a non-numeric id throws NumberFormatException
                // out of the method.
                if (!rowid.isEmpty() && !rowid.equals("null")) {
                    obj.locationRowId = Long.parseLong(cursor.getString(0));
                }

                obj.locationId = cursor.getString(1);
                obj.locationName = cursor.getString(2);
                obj.locationParentId = cursor.getString(3);

                obj.locationEPC = cursor.getString(4);
                obj.locationBarcode = cursor.getString(5);
                obj.locationTypeName = cursor.getString(6);
                lst.add(obj);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return lst;
    }
    /**
     * Same mapping as SelectAll, but sorted by lower-cased name, so "alpha" comes before "Beta"
     * regardless of letter case.
     */
    public List<inv_Location> SelectAllOrderByName() {
        List<inv_Location> lst = new ArrayList<>();

        String selectQuery = "SELECT * from inv_Location WHERE IsSystemDefined=? order by lower(locationName) asc";
        SQLiteDatabase db = this.dao.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(false) });

        if (cursor.moveToFirst()) {
            do {
                inv_Location obj = new inv_Location();
                String rowid = cursor.getString(0);
                if (!rowid.isEmpty() && !rowid.equals("null")) {
                    obj.locationRowId = Long.valueOf(cursor.getString(0));
                }

                obj.locationId = cursor.getString(1);
                obj.locationName = cursor.getString(2);
                obj.locationParentId = cursor.getString(3);
                obj.locationEPC = cursor.getString(4);
                obj.locationBarcode = cursor.getString(5);
                obj.locationTypeName = cursor.getString(6);
                lst.add(obj);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return lst;
    }

    /**
     * Counts all rows, system-defined ones included, reading the count back as text and parsing
     * it; returns 0 if the query yields no row.
     */
    public int getCount() {

        String selectQuery = "SELECT COUNT(*) from inv_Location";
        SQLiteDatabase db = this.dao.getReadableDatabase();

        int count = 0;

        Cursor cursor = db.rawQuery(selectQuery, new String[] {});
        if (cursor.moveToFirst()) {
            count = Integer.valueOf(cursor.getString(0));
        }

        return count;
    }

    /**
     * Inserts the whole list in one transaction: if an exception interrupts the loop,
     * setTransactionSuccessful is never reached and no row is committed.
     */
    public void add(List<LocationInfo> Locations) {

        SQLiteDatabase db = this.dao.getWritableDatabase();

        try {
            db.beginTransaction();

            for (LocationInfo locationInfo : Locations) {
                ContentValues values = new ContentValues();
                // Values go through String.valueOf, which writes a null object as the four-letter
                // text "null" rather than SQL NULL.
                values.put("locationId", String.valueOf(locationInfo.id));
                values.put("locationName", String.valueOf(locationInfo.name));
                values.put("locationParentId", String.valueOf(locationInfo.parentid));
                // The three names are matched exactly and case-sensitively; a match stores
                // IsSystemDefined as "true", which keeps the row out of SelectAll,
                // SelectAllOrderByName and SelectByLocationParentId.
                if (locationInfo.name.equals("GpsLocation")
                        || locationInfo.name.equals("InTransit")
                        || locationInfo.name.equals("LocationDeleted")

                        )
                    values.put("IsSystemDefined", String.valueOf(true));
                else
                    values.put("IsSystemDefined", String.valueOf(false));
                // SQLiteDatabase.insert reports a failed row by returning -1 instead of throwing,
                // so one bad row does not stop the rest from committing.
                db.insert("inv_Location", null, values);

            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            db.endTransaction();
        } finally {
            try {
                db.endTransaction();
            } catch (Exception e) {
                Helper.logDebug("inv_LocationRepository", "inside second exception , " + e.getMessage());
            }
        }
    }

    /**
     * Single-row form of add; it logs the new row id, or -1 on failure, and swallows any
     * exception, in which case the transaction ends unmarked and rolls back.
     */
    public void add(LocationInfo Location) {
        SQLiteDatabase db = dao.getWritableDatabase();
        try {

            db.beginTransaction();

            ContentValues values = new ContentValues();
            values.put("locationId", String.valueOf(Location.id));
            values.put("locationName", String.valueOf(Location.name));
            values.put("locationParentId", String.valueOf(Location.parentid));
            if (Location.name.equals("GpsLocation")
                    || Location.name.equals("InTransit")
                    || Location.name.equals("LocationDeleted")

                    )
                values.put("IsSystemDefined", String.valueOf(true));
            else
                values.put("IsSystemDefined", String.valueOf(false));
            long result = db.insert("inv_Location", null, values);

            Helper.logDebug("inv_LocationRepository", "inside insert, " + result);


            db.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Same insert rules as add, but takes location records and stores id as given rather than
     * through String.valueOf; any exception is swallowed and rolls back the whole batch.
     */
    public void Create2(List<location> locations) {
        SQLiteDatabase db = dao.getWritableDatabase();
        try {

            db.beginTransaction();

            for (location location : locations) {
                ContentValues values = new ContentValues();
                values.put("locationId", location.id);
                values.put("locationName", String.valueOf(location.name));
                values.put("locationParentId", String.valueOf(location.parentid));
                if (location.name.equals("GpsLocation")
                        || location.name.equals("InTransit")
                        || location.name.equals("LocationDeleted")

                        )
                    values.put("IsSystemDefined", String.valueOf(true));
                else
                    values.put("IsSystemDefined", String.valueOf(false));
                db.insert("inv_Location", null, values);

            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Children of one parent, system-defined rows excluded; the parent id is compared as text, so
     * it must match exactly the string the insert methods stored.
     */
    public List<inv_Location> SelectByLocationParentId(String locationparentId) {
        List<inv_Location> lst = new ArrayList<>();

        SQLiteDatabase db = this.dao.getReadableDatabase();

        String selectQuery = "SELECT * from " + "inv_Location" + " WHERE " + "locationParentId" + "=? AND " + "IsSystemDefined"
                + "=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(locationparentId), String.valueOf(false) });

        if (cursor.moveToFirst()) {
            do {
                inv_Location obj = new inv_Location();
                String rowid = cursor.getString(0);
                if (!rowid.isEmpty() && !rowid.equals("null")) {
                    obj.locationRowId = Long.valueOf(cursor.getString(0));
                }

                obj.locationId = cursor.getString(1);
                obj.locationName = cursor.getString(2);
                obj.locationParentId = cursor.getString(3);
                obj.locationEPC = cursor.getString(4);
                obj.locationBarcode = cursor.getString(5);
                obj.locationTypeName = cursor.getString(6);
                lst.add(obj);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return lst;
    }

    /**
     * Always returns an object: with no match its fields keep their defaults, so locationId stays
     * null, which callers test to detect a missing row. If several rows share the id, the last one
     * read wins.
     */
    public inv_Location SelectByLocationId(String locationId) {
        SQLiteDatabase db = this.dao.getReadableDatabase();
        inv_Location obj = new inv_Location();
        String selectQuery = "SELECT * from inv_Location WHERE locationId=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[] { locationId });

        if (cursor.moveToFirst()) {
            do {

                String rowid = cursor.getString(0);
                if (!rowid.isEmpty() && !rowid.equals("null")) {
                    obj.locationRowId = Long.valueOf(cursor.getString(0));
                }

                obj.locationId = cursor.getString(1);
                obj.locationName = cursor.getString(2);
                obj.locationParentId = cursor.getString(3);
                obj.locationEPC = cursor.getString(4);
                obj.locationBarcode = cursor.getString(5);
                obj.locationTypeName = cursor.getString(6);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return obj;
    }

    /**
     * Unlike SelectByLocationId, this returns null when no row matches; when several rows share
     * the name, the last row read is returned.
     */
    public inv_Location SelectByLocationName(String locationName) {

        SQLiteDatabase db = this.dao.getReadableDatabase();
        inv_Location obj = null;
        String selectQuery = "SELECT * from inv_Location WHERE LocationName=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[] { locationName });

        if (cursor.moveToFirst()) {
            do {
                obj = new inv_Location();
                String rowid = cursor.getString(0);
                if (!rowid.isEmpty() && !rowid.equals("null")) {
                    obj.locationRowId = Long.valueOf(cursor.getString(0));
                }
                obj.locationId = cursor.getString(1);
                obj.locationName = cursor.getString(2);
                obj.locationParentId = cursor.getString(3);
                obj.locationEPC = cursor.getString(4);
                obj.locationBarcode = cursor.getString(5);
                obj.locationTypeName = cursor.getString(6);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return obj;
    }


    /**
     * Scans every row, system-defined ones included, comparing the name column while ignoring
     * case; the loop continues after a hit, and an empty table yields false.
     */
    public Boolean IsExistThisSite(String siteName){
        Boolean  result = false;
        SQLiteDatabase db = this.dao.getReadableDatabase();
        String selectQuery = "SELECT * from inv_Location";
        Cursor cursor = db.rawQuery(selectQuery, new String[] {  });
        if(cursor.moveToFirst())
        {
            do
            {
                if(cursor.getString(2).equalsIgnoreCase(siteName)){
                    result = true;
                }



            }while (cursor.moveToNext());
        }
        cursor.close();
        return result;

    }
    /**
     * The Long argument is turned into text and matched against the locationId column; the name
     * from the last matching row is returned, or an empty string when none matches.
     */
    public String GetLocationName(Long locationRowId) {
        SQLiteDatabase db = this.dao.getReadableDatabase();
        String result = "";

        String selectQuery = " SELECT " + "locationName" + " From " + "inv_Location"
                + " WHERE " + "locationId" + "=?";
        Cursor cursorResult = db.rawQuery(selectQuery, new String[] { String.valueOf(locationRowId) });

        if (cursorResult.moveToFirst()) {
            do {
                result = cursorResult.getString(0);

            } while (cursorResult.moveToNext());
        }
        cursorResult.close();

        return result;
    }

    /**
     * Clears the whole table, system-defined rows included, outside any transaction.
     */
    public void Delete() {
        SQLiteDatabase db = this.dao.getWritableDatabase();
        db.delete("inv_Location", null, null);
    }

}

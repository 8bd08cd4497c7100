/*
 * Caches asset status records in AssetStatusesTable, mapping each row by column name to an
 * AssetStatus, with the isSystemDefined flag kept as an integer through Helper's boolean
 * conversions. create fills the table in one transaction and delete empties it. The three readers
 * scan the whole table and differ only in what they keep: every status, every status except
 * CheckedOut and TransferredOut, or the one named Active.
 */
package com.valtarex.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtarex.helper.Constants;
import com.valtarex.helper.Helper;
import com.valtarex.models.AssetStatus;

import java.util.ArrayList;
import java.util.List;

public class AssetStatusRepository {

    DatabaseHelper dao;

    public AssetStatusRepository(DatabaseHelper dao) {
        this.dao=dao;
    }

    /**
     * Returns every status in table order. On any exception the rows already read are dropped and
     * an empty list is returned, while finally still closes the cursor.
     */
    public List<AssetStatus> selectAll() {
        List<AssetStatus> assetStatuses = new ArrayList<AssetStatus>();
        SQLiteDatabase db = this.dao.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * from AssetStatusesTable", new String[]{});
        try {
            if (cursor.moveToFirst()) {
                do {
                    AssetStatus status = new AssetStatus();
                    status.setSystemDefined(Helper.intToBoolean(cursor.getInt(cursor.getColumnIndex("isSystemDefined"))));
                    status.setName(cursor.getString(cursor.getColumnIndex("statusName")));
                    status.setRowId(cursor.getInt(cursor.getColumnIndex("statusRowId")));

                    assetStatuses.add(status);
                } while (cursor.moveToNext());
            }
        }
        catch (Exception ex) {
            System.out.println(ex.getLocalizedMessage());
            System.out.println(ex.getStackTrace());
            System.out.println(ex);
            return new ArrayList<>();
        }
        finally {
            cursor.close();
        }
        return assetStatuses;
    }

    /**
     * Same scan and error handling as selectAll, but leaves out the statuses named CheckedOut and
     * TransferredOut; equals is case-sensitive, so any other spelling or casing is kept.
     */
    public List<AssetStatus> selectAllÙŽAllowed() {
        List<AssetStatus> assetStatuses = new ArrayList<AssetStatus>();
        SQLiteDatabase db = this.dao.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * from AssetStatusesTable", new String[]{});
        try {
            if (cursor.moveToFirst()) {
                do {
                    AssetStatus status = new AssetStatus();
                    status.setSystemDefined(Helper.intToBoolean(cursor.getInt(cursor.getColumnIndex("isSystemDefined"))));
                    status.setName(cursor.getString(cursor.getColumnIndex("statusName")));
                    status.setRowId(cursor.getInt(cursor.getColumnIndex("statusRowId")));
                    if(!status.getName().equals("CheckedOut")&&!status.getName().equals("TransferredOut"))
                    assetStatuses.add(status);
                } while (cursor.moveToNext());
            }
        }
        catch (Exception ex) {
            System.out.println(ex.getLocalizedMessage());
            System.out.println(ex.getStackTrace());
            System.out.println(ex);
            return new ArrayList<>();
        }
        finally {
            cursor.close();
        }
        return assetStatuses;
    }

    /**
     * Looks for the status named Active, matched case-sensitively. One AssetStatus is reused and
     * overwritten for every row. The return inside the loop still runs finally, so the cursor is
     * closed on that path too.
     */
    public AssetStatus selectActive(){


        AssetStatus status = new AssetStatus();
        SQLiteDatabase db = this.dao.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * from AssetStatusesTable", new String[]{});
        try {
            if (cursor.moveToFirst()) {
                do {

                    status.setSystemDefined(Helper.intToBoolean(cursor.getInt(cursor.getColumnIndex("isSystemDefined"))));
                    status.setName(cursor.getString(cursor.getColumnIndex("statusName")));
                    status.setRowId(cursor.getInt(cursor.getColumnIndex("statusRowId")));

                    if(status.getName().equals("Active")){
                        return status;
                    }

                } while (cursor.moveToNext());
            }
        }
        catch (Exception ex) {
            System.out.println(ex.getLocalizedMessage());
            System.out.println(ex.getStackTrace());
            System.out.println(ex);

            // When reading fails, a fallback built from Constants.ASSET_STATUS_ACTIVE and the name
            // "Active" is returned, so callers receive an object even without a readable table.
            status.setRowId(Constants.ASSET_STATUS_ACTIVE);
            status.setName("Active");

            return status;
        }
        finally {
            cursor.close();
        }
        return status;
    }

    /**
     * Inserts every status in one transaction. An exception is logged, and because the transaction
     * was never marked successful, endTransaction rolls back all inserts of this call. The
     * database is left open.
     */
    public void create(List<AssetStatus> statuses) {

        SQLiteDatabase database = this.dao.getWritableDatabase();
        try {
            database.beginTransaction();

            for (AssetStatus status : statuses) {
                ContentValues newRow = new ContentValues();
                newRow.put("isSystemDefined",Helper.booleanToInt(status.isSystemDefined()));
                newRow.put("statusName",status.getName());
                newRow.put("statusRowId",status.getRowId());
                // insert
                database.insert("AssetStatusesTable", null, newRow);
            }

            database.setTransactionSuccessful();
        } catch (Exception e) {
            Helper.logError("AssetStatusRepository", "inside create exception,error message is " + e.getMessage());
        }
        finally {
            database.endTransaction();
        }
    }

    public void delete() {

        SQLiteDatabase database = this.dao.getWritableDatabase();
        // A null where clause removes every row.
        database.delete("AssetStatusesTable", null, null);
    }
}

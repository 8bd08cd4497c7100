/*
 * Maps WorkOrderStatusTable rows to WorkOrderStatus objects, finding each column by name through
 * getColumnIndex. The IsSystemSetting and IsValid integer columns are converted through Helper.
 * Three lookups return the status id for a fixed display name and fall back to a hard-coded id
 * when the name is absent. Create and Delete close the database object after writing, while the
 * readers only close their cursors.
 */
package com.valtarex.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtarex.helper.Helper;
import com.valtarex.sync.WorkOrderStatus;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderStatusRepository {
    /**
     * Source of database handles; every method asks it for a fresh handle on each call.
     */
    DatabaseHelper dao;

    public WorkOrderStatusRepository(DatabaseHelper db) {
        dao = db;
    }

    public List<WorkOrderStatus> SelectAll() {
        List<WorkOrderStatus> lstdata = new ArrayList<WorkOrderStatus>();
        WorkOrderStatus refdata;
        String strQuery = "SELECT * from " + "WorkOrderStatusTable";

        SQLiteDatabase db = dao.getReadableDatabase();
        Cursor cursor = db.rawQuery(strQuery, new String[]{});
        // moveToFirst is false on an empty table, so an empty list is returned.
        if (cursor.moveToFirst()) {
            do {
                refdata = new WorkOrderStatus();
                refdata.setRowId(cursor.getInt(cursor.getColumnIndex("RowId")));

                refdata.setRowOrder(cursor.getInt(cursor.getColumnIndex("RowOrder")));

                refdata.setWorkOrderStatusId((cursor.getInt(cursor.getColumnIndex("WorkOrderStatusId"))));

                refdata.setWorkOrderStatusName((cursor.getString(cursor.getColumnIndex("WorkOrderStatusName"))));

                refdata.setRowDescription((cursor.getString(cursor.getColumnIndex("RowDescription"))));

                refdata.setSystemSetting(Helper.intToBoolean(cursor.getInt(cursor.getColumnIndex("IsSystemSetting"))));

                refdata.setValid(Helper.intToBoolean(cursor.getInt(cursor.getColumnIndex("IsValid"))));

                lstdata.add(refdata);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        return lstdata;
    }

    public void Create(List<WorkOrderStatus> lstData) {
        SQLiteDatabase db = dao.getWritableDatabase();
        try {
            // All inserts share one transaction. db.insert reports a failed row by returning -1
            // rather than throwing, so such a row is left out while the rest still commit.
            db.beginTransaction();
            for (WorkOrderStatus objData : lstData) {
                ContentValues cv = new ContentValues();
                cv.put("RowId", objData.getRowId());
                cv.put("RowOrder", objData.getRowOrder());
                cv.put("WorkOrderStatusId", objData.getWorkOrderStatusId());
                cv.put("WorkOrderStatusName", objData.getWorkOrderStatusName());
                cv.put("RowDescription", objData.getRowDescription());
                cv.put("IsSystemSetting", Helper.booleanToInt(objData.isSystemSetting()));
                cv.put("IsValid", Helper.booleanToInt(objData.isValid()));
                db.insert("WorkOrderStatusTable", null, cv);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // The exception is passed on unchanged. Because setTransactionSuccessful was never
            // reached, the finally block's endTransaction rolls back every insert made by this
            // call.
            throw e;
        } finally {
            db.endTransaction();
            // After this close, the next getReadableDatabase or getWritableDatabase call on the
            // helper reopens the database.
            db.close();
        }
    }

    /**
     * The argument is bound against WorkOrderStatusId, not RowId. An empty WorkOrderStatus is
     * returned when nothing matches, and if several rows match, the last one's fields remain.
     */
    public WorkOrderStatus SelectByStatusRowID(String Status) {
        WorkOrderStatus refdata = new WorkOrderStatus();
        String strQuery = "SELECT * from " + "WorkOrderStatusTable" + " WHERE WorkOrderStatusId" + "=?";

        SQLiteDatabase db = dao.getReadableDatabase();
        Cursor cursor = db.rawQuery(strQuery, new String[]{Status});

        if (cursor.moveToFirst()) {
            do {
                refdata.setRowId(cursor.getInt(cursor.getColumnIndex("RowId")));

                refdata.setRowOrder(cursor.getInt(cursor.getColumnIndex("RowOrder")));

                refdata.setWorkOrderStatusId((cursor.getInt(cursor.getColumnIndex("WorkOrderStatusId"))));

                refdata.setWorkOrderStatusName((cursor.getString(cursor.getColumnIndex("WorkOrderStatusName"))));

                refdata.setRowDescription((cursor.getString(cursor.getColumnIndex("RowDescription"))));

                refdata.setSystemSetting(Helper.intToBoolean(cursor.getInt(cursor.getColumnIndex("IsSystemSetting"))));

                refdata.setValid(Helper.intToBoolean(cursor.getInt(cursor.getColumnIndex("IsValid"))));
            }
            while (cursor.moveToNext());
        }
        cursor.close();

        return refdata;
    }

    /**
     * Finds the id of the row whose WorkOrderStatusName is exactly "Completed", keeping the last
     * match. A stored id of 0 counts the same as no match, so a missing row and a row with id 0
     * both give 3.
     */
    public int getCompletedStatusRowId() {
        int WorkOrderStatusRowId = 0;
        String strQuery = "SELECT * from " + "WorkOrderStatusTable" + " WHERE WorkOrderStatusName" + "=?";

        SQLiteDatabase db = dao.getReadableDatabase();
        Cursor cursor = db.rawQuery(strQuery, new String[]{"Completed"});

        if (cursor.moveToFirst()) {
            do {
                WorkOrderStatusRowId = cursor.getInt(cursor.getColumnIndex("WorkOrderStatusId"));
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        if (WorkOrderStatusRowId != 0)
            return WorkOrderStatusRowId;

        return 3; // if no value found then by default 3 *Completed*
    }

    /**
     * Same lookup as getCompletedStatusRowId, for the name "Not Started", falling back to 1 when
     * no non-zero id is found.
     */
    public int getNotStartedStatusRowId() {
        int WorkOrderStatusRowId = 0;
        String strQuery = "SELECT * from " + "WorkOrderStatusTable" + " WHERE WorkOrderStatusName" + "=?";

        SQLiteDatabase db = dao.getReadableDatabase();
        Cursor cursor = db.rawQuery(strQuery, new String[]{"Not Started"});

        if (cursor.moveToFirst()) {
            do {
                WorkOrderStatusRowId = cursor.getInt(cursor.getColumnIndex("WorkOrderStatusId"));
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        if (WorkOrderStatusRowId != 0)
            return WorkOrderStatusRowId;

        return 1; // if no value found then by default 1 *NotStarted*
    }

    /**
     * Same lookup for "In Progress", with 2 as the fallback.
     */
    public int getInProgressStatusRowId() {
        int WorkOrderStatusRowId = 0;
        String strQuery = "SELECT * from " + "WorkOrderStatusTable" + " WHERE WorkOrderStatusName" + "=?";

        SQLiteDatabase db = dao.getReadableDatabase();
        Cursor cursor = db.rawQuery(strQuery, new String[]{"In Progress"});

        if (cursor.moveToFirst()) {
            do {
                WorkOrderStatusRowId = cursor.getInt(cursor.getColumnIndex("WorkOrderStatusId"));
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        if (WorkOrderStatusRowId != 0)
            return WorkOrderStatusRowId;

        return 2; // if no value found then by default 2 *InProgress*
    }


    /**
     * A null where clause removes every row.
     */
    public void Delete() {
        SQLiteDatabase db = dao.getWritableDatabase();
        db.delete("WorkOrderStatusTable", null, null);
        db.close();
    }
}

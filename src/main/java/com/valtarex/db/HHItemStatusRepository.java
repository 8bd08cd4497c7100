/*
 * Stores item statuses in HHItemStatus, each row holding a status row id, a name and a
 * system-defined flag. Create writes all of them as text, and the reads parse them back by column
 * position. There are two SelectByStatusRowID overloads: the String one returns a list that may be
 * empty, and the long one returns the first matching status or null. SelectAll lists every status
 * and Delete clears the table.
 */
package com.valtarex.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtarex.sync.HHItemStatus;

import java.util.ArrayList;
import java.util.List;

public class HHItemStatusRepository {
    DatabaseHelper dao = null;

    public HHItemStatusRepository(DatabaseHelper dao) {
        this.dao = dao;
    }

    public List<HHItemStatus> SelectAll() {
        List<HHItemStatus> listStatus = new ArrayList<>();
        SQLiteDatabase db = this.dao.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * from HHItemStatus", new String[]{});
        if (c.moveToFirst()) {
            do {
                HHItemStatus hhItemStatus = new HHItemStatus();
                // Index 0 is the status row id, index 1 the name and index 2 the system-defined
                // flag; empty or "null" text leaves the field at its default.
                String rowId = c.getString(0);
                if (!rowId.isEmpty() && !rowId.equals("null")) {
                    hhItemStatus.statusRowId = Long.valueOf(rowId);
                }
                hhItemStatus.statusName = c.getString(1);

                String isSystemDefine = c.getString(2);
                if (!isSystemDefine.isEmpty() && !isSystemDefine.equals("null")) {
                    // Boolean.valueOf gives true only for the text "true", ignoring case, so "1"
                    // or "yes" become false.
                    hhItemStatus.isSystemDefined = Boolean.valueOf(isSystemDefine);
                }
                listStatus.add(hhItemStatus);
            } while (c.moveToNext());
        }
        c.close();
        return listStatus;
    }

    public void Create(List<HHItemStatus> itemStatuses) {

        SQLiteDatabase db = this.dao.getWritableDatabase();

        try {
            db.beginTransaction();

            for (HHItemStatus hhItemStatus : itemStatuses) {
                ContentValues cv = new ContentValues();
                cv.put("StatusRowId", String.valueOf(hhItemStatus.statusRowId));
                cv.put("StatusName", hhItemStatus.statusName);
                // String.valueOf stores a null flag or id as "null", which is the value the reads
                // skip.
                cv.put("IsSystemDefined", String.valueOf(hhItemStatus.isSystemDefined));
                db.insert("HHItemStatus", null, cv);
            }

            db.setTransactionSuccessful();

        } catch (Exception e) {

            // The catch ends the transaction at once, which rolls back the batch; the finally
            // block then checks inTransaction so that endTransaction is not called a second time.
            db.endTransaction();
        } finally {

            // On success the transaction is still open here, so this is where it commits.
            if (db.inTransaction()) {
                db.endTransaction();
            }
        }
    }

    public List<HHItemStatus> SelectByStatusRowID(String statusRowId) {
        List<HHItemStatus> list = new ArrayList<>();
        SQLiteDatabase db = this.dao.getReadableDatabase();
        // String.valueOf leaves a String argument unchanged, except that a null argument becomes
        // the text "null".
        Cursor c = db.rawQuery("SELECT * from HHItemStatus WHERE StatusRowId=?", new String[]{String.valueOf(statusRowId)});
        if (c.moveToFirst()) {
            do {
                HHItemStatus hhItemStatus = new HHItemStatus();
                String rowId = c.getString(0);
                if (!rowId.isEmpty() && !rowId.equals("null")) {
                    hhItemStatus.statusRowId = Long.valueOf(rowId);
                }
                hhItemStatus.statusName = c.getString(1);
                String isSystemDefine = c.getString(2);
                if (!isSystemDefine.isEmpty() && !isSystemDefine.equals("null")) {
                    hhItemStatus.isSystemDefined = Boolean.valueOf(isSystemDefine);
                }
                list.add(hhItemStatus);
            } while (c.moveToNext());
        }
        c.close();
        return list;

    }

    public HHItemStatus SelectByStatusRowID(long statusRowId) {
        // Starts as null so that a missing status yields null, unlike the list overload; only the
        // first matching row is read.
        HHItemStatus status = null;
        SQLiteDatabase db = this.dao.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * from HHItemStatus WHERE StatusRowId=?", new String[]{String.valueOf(statusRowId)});
        if (c.moveToFirst()) {
            status = new HHItemStatus();
            String rowId = c.getString(0);
            if (!rowId.isEmpty() && !rowId.equals("null")) {
                status.statusRowId = Long.valueOf(rowId);
            }
            status.statusName = c.getString(1);
            String isSystemDefine = c.getString(2);
            if (!isSystemDefine.isEmpty() && !isSystemDefine.equals("null")) {
                status.isSystemDefined = Boolean.valueOf(isSystemDefine);
            }
        }
        c.close();
        return status;
    }

    public void Delete() {
        SQLiteDatabase db = this.dao.getWritableDatabase();
        db.delete("HHItemStatus", null, null);
    }


}

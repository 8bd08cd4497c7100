/*
 * Keeps the DisposalReason lookup table: Create inserts a list in one transaction, SelectAll
 * returns every row, and two lookups find one reason by its Id or by its text. Reads map columns
 * by position, with index 0 as the id and index 1 as the reason text. Delete removes all rows.
 */
package com.valtarex.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtarex.sync.DisposalReason;

import java.util.ArrayList;
import java.util.List;

public class DisposalReasonRepository {

    DatabaseHelper dao = null;

    public DisposalReasonRepository(DatabaseHelper dao) {
        this.dao = dao;
    }

    public List<DisposalReason> SelectAll() {
        List<DisposalReason> listCondition = new ArrayList<>();
        SQLiteDatabase db = this.dao.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * from DisposalReason", new String[]{});
        if (c.moveToFirst()) {
            do {
                DisposalReason disposalReasonCondition = new DisposalReason();
                // The id is read as text and parsed, so a non-numeric value in column 0 throws
                // NumberFormatException.
                disposalReasonCondition.setId(Integer.valueOf(c.getString(0)));
                disposalReasonCondition.setDisposalReason(c.getString(1));
                listCondition.add(disposalReasonCondition);
            } while (c.moveToNext());
        }
        c.close();
        return listCondition;
    }

    public void Create(List<DisposalReason> griditems) {

        SQLiteDatabase db = this.dao.getWritableDatabase();

        try {
            db.beginTransaction();

            for (DisposalReason eachDisposalReason : griditems) {
                ContentValues cv = new ContentValues();
                // The id is stored as its decimal text, e.g. id 7 is stored as "7", the same form
                // SelectByID passes as its argument.
                cv.put("Id", String.valueOf(eachDisposalReason.getId()));
                cv.put("DisposalReason", eachDisposalReason.getDisposalReason());
                db.insert("DisposalReason", null, cv);
            }
            // Success is marked only when every insert ran without throwing; otherwise
            // endTransaction rolls the batch back.
            db.setTransactionSuccessful();

        } catch (Exception e) {

        }
        finally {
            db.endTransaction();
        }
    }


    public DisposalReason SelectByID(String conditionId) {
        // With no matching row an empty DisposalReason is returned, never null; with several
        // matches the loop overwrites it, so the last row wins.
        DisposalReason disposalReasonCondition = new DisposalReason();
        SQLiteDatabase db = this.dao.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * from DisposalReason WHERE Id"
                + "=?", new String[]{conditionId});
        if (c.moveToFirst()) {
            do {
                disposalReasonCondition.setId(Integer.valueOf(c.getString(0)));
                disposalReasonCondition.setDisposalReason(c.getString(1));

            } while (c.moveToNext());
        }
        c.close();
        return disposalReasonCondition;

    }

    public DisposalReason SelectByDisposalReason(String disposalReason) {
        // Same rule as SelectByID: the reason text must match exactly, and a miss yields an empty
        // object.
        DisposalReason disposalReasonCondition = new DisposalReason();
        SQLiteDatabase db = this.dao.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * from DisposalReason WHERE DisposalReason=?", new String[]{disposalReason});
        if (c.moveToFirst()) {
            do {
                disposalReasonCondition.setId(Integer.valueOf(c.getString(0)));
                disposalReasonCondition.setDisposalReason(c.getString(1));
            } while (c.moveToNext());
        }
        c.close();
        return disposalReasonCondition;
    }

    public void Delete() {
        SQLiteDatabase db = this.dao.getWritableDatabase();
        db.delete("DisposalReason", null, null);
    }

}

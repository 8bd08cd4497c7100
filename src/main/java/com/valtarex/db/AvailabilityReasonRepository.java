/*
 * Caches availability reasons, each an id and a name, in the AvailabilityReason table. Create
 * bulk-inserts them in one transaction, SelectAll reads them back by column name into a new list,
 * and Delete empties the table.
 */
package com.valtarex.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtarex.helper.Helper;
import com.valtarex.models.AvailabilityReason;

import java.util.ArrayList;
import java.util.List;

public class AvailabilityReasonRepository {

    DatabaseHelper dao;

    public AvailabilityReasonRepository(DatabaseHelper dao) {
        this.dao = dao;
    }

    /**
     * Returns every reason in table order. On any exception the rows read so far are dropped and
     * an empty list is returned, while finally still closes the cursor.
     */
    public ArrayList<AvailabilityReason> SelectAll() {
        ArrayList<AvailabilityReason> reasons = new ArrayList<AvailabilityReason>();
        SQLiteDatabase db = this.dao.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * from AvailabilityReason", new String[]{});
        try {
            if (cursor.moveToFirst()) {
                do {
                    AvailabilityReason reason = new AvailabilityReason();
                    reason.setAvailabilityReasonId(cursor.getInt(cursor.getColumnIndex("colReasonId")));
                    reason.setAvailabilityReasonName(cursor.getString(cursor.getColumnIndex("colReasonName")));
                    reasons.add(reason);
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
        return reasons;
    }

    /**
     * Inserts all reasons in one transaction. A thrown exception is logged, and because
     * setTransactionSuccessful was not reached, endTransaction rolls back every insert of the
     * call. The database is left open.
     */
    public void Create(List<AvailabilityReason> reasons) {

        SQLiteDatabase database = this.dao.getWritableDatabase();
        try {
            database.beginTransaction();

            for (AvailabilityReason r : reasons) {
                ContentValues newRow = new ContentValues();
                newRow.put("colReasonId",r.getAvailabilityReasonId());
                newRow.put("colReasonName",r.getAvailabilityReasonName());
                // insert
                database.insert("AvailabilityReason", null, newRow);
            }

            database.setTransactionSuccessful();
        } catch (Exception e) {
            Helper.logError("AvailabilityReasonRepository", "inside create exception,error message is " + e.getMessage());
        }
        finally {
            database.endTransaction();
        }
    }

    public void Delete() {
        SQLiteDatabase db = this.dao.getWritableDatabase();
        // A null where clause removes every row.
        db.delete("AvailabilityReason",null,null);
    }
}

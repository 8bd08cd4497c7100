/*
 * Copies Availability rows between the local SQLite table and Availability objects: SelectAll
 * reads every row, Create inserts a batch in one transaction, and Delete empties the table. All
 * three open the database through the DatabaseHelper passed to the constructor.
 */
package com.valtarex.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtarex.sync.Availability;

import java.util.ArrayList;
import java.util.List;

public class AvailabilityRepository {
    DatabaseHelper dao = null;

    public AvailabilityRepository(DatabaseHelper dao) {
        this.dao=dao;
    }

    public ArrayList<Availability> SelectAll() {
        ArrayList<Availability> list=new ArrayList<>();
        SQLiteDatabase db=this.dao.getReadableDatabase();
        // SELECT * means columns are read by position below, so index 0 must be the id and index 1
        // the name in the table definition.
        Cursor c=
                db.rawQuery("SELECT * from Availability", new String[]{});
        try {
            if (c.moveToFirst()) {
                do {
                    Availability availability=new Availability();
                    availability.AvailabilityId = c.getString(0);
                    availability.AvailabilityName = c.getString(1);
                    list.add(availability);
                }
                while (c.moveToNext());
            }
        } catch (Exception ex) {
            System.out.println(ex.getLocalizedMessage());
            System.out.println(ex.getStackTrace());
            System.out.println(ex);
            // On any read error the caller gets an empty list rather than the rows read so far;
            // the finally block still closes the cursor.
            ArrayList<Availability> griditem=new ArrayList<>();
            return griditem;
        } finally {
            c.close();
        }
        return list;
    }


    public void Create(List<Availability> list) {

        SQLiteDatabase db=this.dao.getWritableDatabase();

        try{
            // The inserts run inside one transaction; if an exception escapes before
            // setTransactionSuccessful, endTransaction rolls back every row of the batch.
            db.beginTransaction();

            for (Availability availability : list) {
                ContentValues cv=new ContentValues();
                cv.put("RowId", String.valueOf(availability.AvailabilityId));
                cv.put("AvailabilityName", availability.AvailabilityName);
                db.insert("Availability", null, cv);
            }
            db.setTransactionSuccessful();

        }catch (Exception e){
            System.out.println(e);

        }finally{

            db.endTransaction();
        }
    }



    public void Delete() {
        SQLiteDatabase db = this.dao.getWritableDatabase();
        db.delete("Availability", null, null);
    }

}

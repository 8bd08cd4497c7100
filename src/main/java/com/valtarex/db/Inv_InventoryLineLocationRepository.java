/*
 * Maps rows of the inv_InventoryLineLocation table to Inv_InventoryLineLocation objects and back.
 * Readers fetch rows with raw SQL and read columns 1 to 12 as text, parsing the numeric and
 * boolean ones. Writers turn every field into text through ContentValues for insert or update.
 * Most queries and the targeted delete filter on InventoryLineId, and the two pending queries also
 * require Status 0. Every method asks the shared DatabaseHelper for a database on each call, so no
 * connection or cursor is kept between calls, except the cursor that SelectPendingLocations hands
 * back.
 */
package com.valtarex.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtarex.sync.Inv_InventoryLineLocation;

import java.util.ArrayList;
import java.util.List;

public class Inv_InventoryLineLocationRepository {

    /**
     * Supplies the database for every call. Nothing here caches the returned SQLiteDatabase.
     */
    DatabaseHelper dao;

    public Inv_InventoryLineLocationRepository(DatabaseHelper dao) {
        this.dao = dao;
    }

    /**
     * Returns every row in table order, or an empty list when the table is empty; the result is
     * never null.
     */
    public List<Inv_InventoryLineLocation> SelectAll(){
        List<Inv_InventoryLineLocation> list = new ArrayList<Inv_InventoryLineLocation>();

        SQLiteDatabase db = dao.getReadableDatabase();
        String query = "SELECT * from inv_InventoryLineLocation";
        // The empty argument array matches the query, which has no placeholders.
        Cursor cursor = db.rawQuery(query, new String[] {});

        try {
            if (cursor.moveToFirst()) {
                do {
                    Inv_InventoryLineLocation inv_InventoryLineLocation = new Inv_InventoryLineLocation();
                    // Columns are read by position, so the table's column order matters: index 0
                    // is never read, and indexes 1 to 12 must follow the order of the fields
                    // below. A SQL NULL makes getString return null, so the isEmpty call throws
                    // and the catch below ends the loop.
                    String InventoryLineLocationId = cursor.getString(1);
                    // Empty text and the literal text "null" both leave the field at its default.
                    // String.valueOf of a null reference writes exactly "null" in Create and
                    // Update, so such values survive a round trip unparsed.
                    if(!InventoryLineLocationId.isEmpty() && !InventoryLineLocationId.equals("null")){
                        inv_InventoryLineLocation.inventoryLineLocationId = Long.valueOf(InventoryLineLocationId);
                    }
                    inv_InventoryLineLocation.locationId = cursor.getString(2);

                    String status = cursor.getString(3);;
                    if(!status.isEmpty() && !status.equals("null")){
                        // Byte.valueOf accepts only -128 to 127; a stored "200" throws
                        // NumberFormatException and stops the read.
                        inv_InventoryLineLocation.status = Byte.valueOf(status);
                    }

                    String InventoryLineId = cursor.getString(4);;
                    if(!InventoryLineId.isEmpty() && !InventoryLineId.equals("null")){
                        inv_InventoryLineLocation.inventoryLineId = Long.valueOf(InventoryLineId);
                    }

                    inv_InventoryLineLocation.locationEPC = cursor.getString(5);

                    String totalExpected = cursor.getString(6);
                    if(!totalExpected.isEmpty() && !totalExpected.equals("null")){
                        inv_InventoryLineLocation.totalExpected = Long.valueOf(totalExpected);
                    }

                    String TotalCaptured = cursor.getString(7);
                    if(!TotalCaptured.isEmpty() && !TotalCaptured.equals("null")){
                        inv_InventoryLineLocation.totalCaptured = Long.valueOf(TotalCaptured);
                    }

                    String TotalCount = cursor.getString(8);
                    if(!TotalCount.isEmpty() && !TotalCount.equals("null")){
                        inv_InventoryLineLocation.totalCount = Long.valueOf(TotalCount);
                    }

                    inv_InventoryLineLocation.locationBarCode = cursor.getString(9);

                    String TotalMissKnown = cursor.getString(10);
                    if(!TotalMissKnown.isEmpty() && !TotalMissKnown.equals("null")){
                        inv_InventoryLineLocation.totalMissKnown = Long.valueOf(TotalMissKnown);
                    }

                    String TotalMissUnknown = cursor.getString(11);
                    if(!TotalMissUnknown.isEmpty() && !TotalMissUnknown.equals("null")){
                        inv_InventoryLineLocation.totalMissUnknown = Long.valueOf(TotalMissUnknown);
                    }

                    String ReportMisplaced = cursor.getString(12);
                    if(!ReportMisplaced.isEmpty() && !ReportMisplaced.equals("null")){
                        // Boolean.valueOf gives true only for "true" in any letter case, so "1" or
                        // "yes" read as false. Create stores String.valueOf of the field, which
                        // for a boolean is "true" or "false".
                        inv_InventoryLineLocation.ReportMisplaced = Boolean.valueOf(ReportMisplaced);
                    }
                    list.add(inv_InventoryLineLocation);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // A parse error or a null column is only logged, and the rows added before it are
            // still returned. For example, if the third row fails, the list holds two objects.
            e.printStackTrace();
        } finally {
            cursor.close();
        }

        cursor.close();
        return list;
    }

    /**
     * Same row mapping as SelectAll, limited to one parent line. The id is passed as a bound
     * string argument, so no quoting is needed.
     */
    public List<Inv_InventoryLineLocation> SelectByInventoryLineId(long inventoryLineId){
        List<Inv_InventoryLineLocation> list = new ArrayList<Inv_InventoryLineLocation>();

        SQLiteDatabase db = dao.getReadableDatabase();
        // Rows come back sorted by locationId under the column's own collation, so a caller can
        // rely on a stable order.
        String query = "SELECT * from inv_InventoryLineLocation WHERE InventoryLineId=? ORDER BY locationId";
        Cursor cursor = db.rawQuery(query, new String[] { String.valueOf(inventoryLineId) });

        try {
            if (cursor.moveToFirst()) {
                do {
                    Inv_InventoryLineLocation inv_InventoryLineLocation = new Inv_InventoryLineLocation();
                    String InventoryLineLocationId = cursor.getString(1);
                    if(!InventoryLineLocationId.isEmpty() && !InventoryLineLocationId.equals("null")){
                        inv_InventoryLineLocation.inventoryLineLocationId = Long.valueOf(InventoryLineLocationId);
                    }
                    inv_InventoryLineLocation.locationId = cursor.getString(2);

                    String status = cursor.getString(3);;
                    if(!status.isEmpty() && !status.equals("null")){
                        inv_InventoryLineLocation.status = Byte.valueOf(status);
                    }

                    String InventoryLineId = cursor.getString(4);;
                    if(!InventoryLineId.isEmpty() && !InventoryLineId.equals("null")){
                        inv_InventoryLineLocation.inventoryLineId = Long.valueOf(InventoryLineId);
                    }

                    inv_InventoryLineLocation.locationEPC = cursor.getString(5);

                    String totalExpected = cursor.getString(6);
                    if(!totalExpected.isEmpty() && !totalExpected.equals("null")){
                        inv_InventoryLineLocation.totalExpected = Long.valueOf(totalExpected);
                    }

                    String TotalCaptured = cursor.getString(7);
                    if(!TotalCaptured.isEmpty() && !TotalCaptured.equals("null")){
                        inv_InventoryLineLocation.totalCaptured = Long.valueOf(TotalCaptured);
                    }

                    String TotalCount = cursor.getString(8);
                    if(!TotalCount.isEmpty() && !TotalCount.equals("null")){
                        inv_InventoryLineLocation.totalCount = Long.valueOf(TotalCount);
                    }

                    inv_InventoryLineLocation.locationBarCode = cursor.getString(9);

                    String TotalMissKnown = cursor.getString(10);
                    if(!TotalMissKnown.isEmpty() && !TotalMissKnown.equals("null")){
                        inv_InventoryLineLocation.totalMissKnown = Long.valueOf(TotalMissKnown);
                    }

                    String TotalMissUnknown = cursor.getString(11);
                    if(!TotalMissUnknown.isEmpty() && !TotalMissUnknown.equals("null")){
                        inv_InventoryLineLocation.totalMissUnknown = Long.valueOf(TotalMissUnknown);
                    }

                    String ReportMisplaced = cursor.getString(12);
                    if(!ReportMisplaced.isEmpty() && !ReportMisplaced.equals("null")){
                        inv_InventoryLineLocation.ReportMisplaced = Boolean.valueOf(ReportMisplaced);
                    }
                    list.add(inv_InventoryLineLocation);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }

        cursor.close();
        return list;
    }

    /**
     * Always returns an object, never null. When no row matches, every field keeps the default of
     * a freshly constructed Inv_InventoryLineLocation, so callers must inspect a field to tell a
     * hit from a miss.
     */
    public Inv_InventoryLineLocation SelectByLocationBarCode(long inventoryLineId, String locationBarCode){
        Inv_InventoryLineLocation inv_InventoryLineLocation = new Inv_InventoryLineLocation();

        SQLiteDatabase db = dao.getReadableDatabase();
        String query = "SELECT * from inv_InventoryLineLocation WHERE InventoryLineId=? AND LocationBarCode=?";
        // String.valueOf turns a null barcode into the text "null", which then matches only a row
        // whose LocationBarCode is stored as that text.
        Cursor cursor = db.rawQuery(query, new String[] { String.valueOf(inventoryLineId) ,String.valueOf(locationBarCode) });

        try {
            // Only the first matching row is read; any further rows with the same line id and
            // barcode are ignored.
            if (cursor.moveToFirst()) {
                String InventoryLineLocationId = cursor.getString(1);
                if(!InventoryLineLocationId.isEmpty() && !InventoryLineLocationId.equals("null")){
                    inv_InventoryLineLocation.inventoryLineLocationId = Long.valueOf(InventoryLineLocationId);
                }
                inv_InventoryLineLocation.locationId = cursor.getString(2);

                String status = cursor.getString(3);;
                if(!status.isEmpty() && !status.equals("null")){
                    inv_InventoryLineLocation.status = Byte.valueOf(status);
                }

                String InventoryLineId = cursor.getString(4);;
                if(!InventoryLineId.isEmpty() && !InventoryLineId.equals("null")){
                    inv_InventoryLineLocation.inventoryLineId = Long.valueOf(InventoryLineId);
                }

                inv_InventoryLineLocation.locationEPC = cursor.getString(5);

                String totalExpected = cursor.getString(6);
                if(!totalExpected.isEmpty() && !totalExpected.equals("null")){
                    inv_InventoryLineLocation.totalExpected = Long.valueOf(totalExpected);
                }

                String TotalCaptured = cursor.getString(7);
                if(!TotalCaptured.isEmpty() && !TotalCaptured.equals("null")){
                    inv_InventoryLineLocation.totalCaptured = Long.valueOf(TotalCaptured);
                }

                String TotalCount = cursor.getString(8);
                if(!TotalCount.isEmpty() && !TotalCount.equals("null")){
                    inv_InventoryLineLocation.totalCount = Long.valueOf(TotalCount);
                }

                inv_InventoryLineLocation.locationBarCode = cursor.getString(9);

                String TotalMissKnown = cursor.getString(10);
                if(!TotalMissKnown.isEmpty() && !TotalMissKnown.equals("null")){
                    inv_InventoryLineLocation.totalMissKnown = Long.valueOf(TotalMissKnown);
                }

                String TotalMissUnknown = cursor.getString(11);
                if(!TotalMissUnknown.isEmpty() && !TotalMissUnknown.equals("null")){
                    inv_InventoryLineLocation.totalMissUnknown = Long.valueOf(TotalMissUnknown);
                }

                String ReportMisplaced = cursor.getString(12);
                if(!ReportMisplaced.isEmpty() && !ReportMisplaced.equals("null")){
                    inv_InventoryLineLocation.ReportMisplaced = Boolean.valueOf(ReportMisplaced);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }

        cursor.close();
        return inv_InventoryLineLocation;
    }

    /**
     * Returns an open cursor, so the caller owns it and must close it. Its four columns are _id,
     * InventoryLineLocationId, locationId and the remaining quantity.
     */
    public Cursor SelectPendingLocations(long inventoryLineId){
        SQLiteDatabase db = dao.getReadableDatabase();
        // The fourth column is computed per row. For example, TotalExpected 10 and TotalCount 7
        // give 3, and a count above the expected value gives a negative number.
        String query = "SELECT _id,InventoryLineLocationId,locationId, TotalExpected - TotalCount from inv_InventoryLineLocation WHERE InventoryLineId=? AND Status=?";
        // Status is bound as the text "0", the same text Create writes for a status of 0.
        return db.rawQuery(query, new String[] { String.valueOf(inventoryLineId) ,"0" });
    }

    /**
     * Uses the same filter as SelectPendingLocations, so this count equals the number of rows that
     * cursor would hold.
     */
    public int getPendingCount(long inventoryLineId) {
        SQLiteDatabase db = dao.getReadableDatabase();
        String query = "SELECT COUNT(*) from inv_InventoryLineLocation WHERE InventoryLineId=? AND Status=?";
        Cursor cursor = db.rawQuery(query, new String[] { String.valueOf(inventoryLineId) ,"0" });
        // COUNT(*) always yields exactly one row, so moveToFirst succeeds even when nothing
        // matches, and the count is then 0.
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * Inserts all items inside one transaction. Nothing is visible to readers until the loop
     * finishes, and an empty list commits without writing.
     */
    public void Create(List<Inv_InventoryLineLocation> list){
        SQLiteDatabase db = dao.getWritableDatabase();

        try{
            db.beginTransaction();
            for (Inv_InventoryLineLocation inv_InventoryLineLocation: list){
                ContentValues values = new ContentValues();
                // Every numeric field is stored as its String.valueOf text. The readers parse
                // these strings back, so the field set and order must stay in step with the read
                // methods.
                values.put("InventoryLineLocationId", String.valueOf(inv_InventoryLineLocation.inventoryLineLocationId));
                values.put("locationId", inv_InventoryLineLocation.locationId);
                values.put("Status", String.valueOf(inv_InventoryLineLocation.status));
                values.put("InventoryLineId", String.valueOf(inv_InventoryLineLocation.inventoryLineId));
                values.put("LocationEPC", inv_InventoryLineLocation.locationEPC);
                values.put("TotalExpected", String.valueOf(inv_InventoryLineLocation.totalExpected));
                values.put("TotalCaptured", String.valueOf(inv_InventoryLineLocation.totalCaptured));
                values.put("TotalCount", String.valueOf(inv_InventoryLineLocation.totalCount));
                values.put("LocationBarCode", inv_InventoryLineLocation.locationBarCode);
                values.put("TotalMissKnown", String.valueOf(inv_InventoryLineLocation.totalMissKnown));
                values.put("TotalMissUnknown", String.valueOf(inv_InventoryLineLocation.totalMissUnknown));
                values.put("ReportMisplaced", String.valueOf(inv_InventoryLineLocation.ReportMisplaced));
                // The result of insert is ignored. SQLiteDatabase.insert returns -1 on a
                // constraint failure instead of throwing, so that item is skipped while the others
                // still commit.
                db.insert("inv_InventoryLineLocation", null, values);
            }
            // Reached only if no item threw. If an exception occurs, this line is skipped, so
            // endTransaction rolls back every insert in the batch.
            db.setTransactionSuccessful();
        }catch (Exception ex) {
            ex.printStackTrace();
        }finally{
            // Must run even after an exception; otherwise the transaction stays open on this
            // database and blocks later work.
            db.endTransaction();
        }
    }

    /**
     * Rewrites every column of the row whose InventoryLineLocationId equals the object's id. There
     * is no transaction and no return value, so an id with no matching row changes nothing and
     * goes unnoticed.
     */
    public void Update(Inv_InventoryLineLocation inv_InventoryLineLocation){
        SQLiteDatabase db = dao.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("InventoryLineLocationId", String.valueOf(inv_InventoryLineLocation.inventoryLineLocationId));
        values.put("locationId", inv_InventoryLineLocation.locationId);
        values.put("Status", String.valueOf(inv_InventoryLineLocation.status));
        values.put("InventoryLineId", String.valueOf(inv_InventoryLineLocation.inventoryLineId));
        values.put("LocationEPC", inv_InventoryLineLocation.locationEPC);
        values.put("TotalExpected", String.valueOf(inv_InventoryLineLocation.totalExpected));
        values.put("TotalCaptured", String.valueOf(inv_InventoryLineLocation.totalCaptured));
        values.put("TotalCount", String.valueOf(inv_InventoryLineLocation.totalCount));
        values.put("LocationBarCode", inv_InventoryLineLocation.locationBarCode);
        values.put("TotalMissKnown", String.valueOf(inv_InventoryLineLocation.totalMissKnown));
        values.put("TotalMissUnknown", String.valueOf(inv_InventoryLineLocation.totalMissUnknown));
        values.put("ReportMisplaced", String.valueOf(inv_InventoryLineLocation.ReportMisplaced));

        // The object's own id is used as the key, so changing inventoryLineLocationId on the
        // object makes this update target a different row.
        db.update("inv_InventoryLineLocation", //table
                values, // column/value
                "InventoryLineLocationId=?", // selections
                new String[] { String.valueOf(inv_InventoryLineLocation.inventoryLineLocationId) }); //selection args
    }

    /**
     * Batch form of the single-row Update, with the same all-columns rewrite. All updates commit
     * or roll back together.
     */
    public void Update(List<Inv_InventoryLineLocation> list){
        SQLiteDatabase db = dao.getWritableDatabase();

        try{
            // Holding one transaction across the loop also keeps each update from committing on
            // its own.
            db.beginTransaction();
            for (Inv_InventoryLineLocation inv_InventoryLineLocation: list){

                ContentValues values = new ContentValues();
                values.put("InventoryLineLocationId", String.valueOf(inv_InventoryLineLocation.inventoryLineLocationId));
                values.put("locationId", inv_InventoryLineLocation.locationId);
                values.put("Status", String.valueOf(inv_InventoryLineLocation.status));
                values.put("InventoryLineId", String.valueOf(inv_InventoryLineLocation.inventoryLineId));
                values.put("LocationEPC", inv_InventoryLineLocation.locationEPC);
                values.put("TotalExpected", String.valueOf(inv_InventoryLineLocation.totalExpected));
                values.put("TotalCaptured", String.valueOf(inv_InventoryLineLocation.totalCaptured));
                values.put("TotalCount", String.valueOf(inv_InventoryLineLocation.totalCount));
                values.put("LocationBarCode", inv_InventoryLineLocation.locationBarCode);
                values.put("TotalMissKnown", String.valueOf(inv_InventoryLineLocation.totalMissKnown));
                values.put("TotalMissUnknown", String.valueOf(inv_InventoryLineLocation.totalMissUnknown));
                values.put("ReportMisplaced", String.valueOf(inv_InventoryLineLocation.ReportMisplaced));

                db.update("inv_InventoryLineLocation", //table
                        values, // column/value
                        "InventoryLineLocationId=?", // selections
                        new String[] { String.valueOf(inv_InventoryLineLocation.inventoryLineLocationId) }); //selection args

            }
            // Skipped when any update throws, so endTransaction then undoes the updates that
            // already ran.
            db.setTransactionSuccessful();
        }catch (Exception ex) {
            ex.printStackTrace();
        }finally{
            db.endTransaction();
        }
    }

    /**
     * Returns how many rows belonged to the given line; 0 means none matched.
     */
    public int DeleteByInventoryLineId(long InventoryLineId) {
        SQLiteDatabase db = dao.getWritableDatabase();
        int rowsDeleted = -1;

        // The -1 set above is always replaced, because delete returns the row count.
        rowsDeleted = db.delete("inv_InventoryLineLocation",  // table name
                "InventoryLineId=?",  // selections
                new String[] { String.valueOf(InventoryLineId)});

        return rowsDeleted;
    }

    /**
     * A null where clause removes every row in the table.
     */
    public void Delete() {
        SQLiteDatabase db = dao.getWritableDatabase();

        db.delete("inv_InventoryLineLocation",  // table name
                null,  // selections
                null);
    }
}

/*
 * Reads and writes rows of the HHTransferOut table through the shared DatabaseHelper. It converts
 * between cursor columns and either the full HHTransferOut record or the smaller TransferOutModel.
 * Every value is written as text via String.valueOf, so numbers and booleans are stored as strings
 * such as "42" or "true", and the select methods parse them back while skipping empty text and the
 * literal "null". Reads depend on SELECT * returning columns in a fixed order, because each field
 * is taken by position 0 to 20. Updates find a row by both TransferOutRowId and IsTransferOutScan,
 * while deletes go by row id alone or clear the table.
 */
package com.valtarex.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtarex.models.TransferOutModel;
import com.valtarex.sync.HHTransferOut;

public class HHTransferOutRepository {
    /**
     * A readable or writable database is fetched from this helper on every call; the repository
     * closes its cursors but leaves the database itself open for the helper to manage.
     */
    DatabaseHelper dao;

    public HHTransferOutRepository(DatabaseHelper dbHelper) {
        this.dao = dbHelper;
    }

    /**
     * Returns the first row whose TransferOutRowId matches, or null when none does. The long is
     * bound as text, so 42 is matched as "42", the same form Create writes it in. If several rows
     * share the id, the rest are ignored.
     */
    public HHTransferOut SelectByTransferOutRowId(long transferOutRowId) {
        String transferOutRowIdStr = String.valueOf(transferOutRowId);
        HHTransferOut model = null;
        SQLiteDatabase db = this.dao.getReadableDatabase();
        String query = "SELECT * from HHTransferOut WHERE TransferOutRowId=?";
        // The id goes through the ? placeholder, so the query needs no quoting of its own.
        Cursor cursor = db.rawQuery(query, new String[]{transferOutRowIdStr});
        try {
            // moveToFirst is false for an empty result, which leaves model null.
            if (cursor.moveToFirst()) {
                model = new HHTransferOut();
                model.transferOutId = cursor.getString(0);
                String value = cursor.getString(1);
                // Columns are read as strings. A SQL NULL makes getString return null, so the
                // isEmpty call throws and the catch below hands back the model filled only up to
                // this column. Empty text or "null" leaves the field untouched.
                if (!value.isEmpty() && !value.equals("null")) {
                    // Long.valueOf throws NumberFormatException on non-numeric text such as "abc",
                    // which also ends the mapping early through the catch.
                    model.transferOutRowId = Long.valueOf(value).longValue();
                }
                String value2 = cursor.getString(2);
                if (!value2.isEmpty() && !value2.equals("null")) {
                    model.handheldId = Long.valueOf(value2).longValue();
                }
                // HandheldName, the three field names and the other plain text columns are copied
                // as read, including null.
                model.HandheldName = cursor.getString(3);
                String value3 = cursor.getString(4);
                if (!value3.isEmpty() && !value3.equals("null")) {
                    model.capturedDate = value3;
                }

                String value4 = cursor.getString(5);
                if (!value4.isEmpty() && !value4.equals("null")) {
                    model.itemSelectMethod = Integer.valueOf(value4).intValue();
                }

                model.field1Name = cursor.getString(6);
                model.field2Name = cursor.getString(7);
                model.field3Name = cursor.getString(8);
                String value5 = cursor.getString(9);
                if (!value5.isEmpty() && !value5.equals("null")) {
                    model.totalExpected = Long.valueOf(value5).longValue();
                }
                String value6 = cursor.getString(10);
                if (!value6.isEmpty() && !value6.equals("null")) {
                    // Boolean.valueOf gives true only for "true" in any letter case; "false", "1"
                    // or "yes" all give false.
                    model.isTransferOutScan = Boolean.valueOf(value6).booleanValue();
                }
                String value7 = cursor.getString(11);
                // Copied without the "null" check, so a status that Create wrote from a null
                // reference comes back as the text "null".
                model.hHRequestStatus = value7;
                String value8 = cursor.getString(12);
                if (!value8.isEmpty() && !value8.equals("null")) {
                    model.transferOutRequestType = Integer.valueOf(value8).intValue();
                }

                String value9 = cursor.getString(13);
                if (!value9.isEmpty() && !value9.equals("null")) {
                    model.fromLocationId = Long.valueOf(value9).longValue();
                }
                String value10 = cursor.getString(14);
                if (!value10.isEmpty() && !value10.equals("null")) {
                    model.toLocationId = Long.valueOf(value10).longValue();
                }
                String value11 = cursor.getString(15);
                model.reasonId = value11;
                String value12 = cursor.getString(16);
                model.deliverEmployeeId = value12;
                String value13 = cursor.getString(17);
                if (!value13.isEmpty() && !value13.equals("null")) {
                    model.isInternalTransfer = Boolean.valueOf(value13).booleanValue();
                }
                // DueDate, PrinterId and TransferOutErpId sit at positions 18 to 20. Adding or
                // reordering table columns shifts every index in this method and in the two
                // methods below.
                model.dueDate = cursor.getString(18);
                model.printerId = cursor.getString(19);
                model.transferOutErpId = cursor.getString(20);
            }
            // Returning inside try still runs finally, so the cursor is closed on both the normal
            // path and the exception path.
            return model;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return model;
    }

    /**
     * Returns the first row whose IsTransferOutScan text equals String.valueOf of the argument,
     * which is "true" or "false". A null argument becomes "null" and matches only rows stored with
     * that text. The query has no ORDER BY, so it does not fix which of several matching rows
     * comes first.
     */
    public HHTransferOut SelectByIsTransferOutScan(Boolean isTransferOutScan) {
        String isTransferOutStr = String.valueOf(isTransferOutScan);
        HHTransferOut model = null;
        SQLiteDatabase db = this.dao.getReadableDatabase();
        String query = "SELECT * from HHTransferOut WHERE IsTransferOutScan=?";
        Cursor cursor = db.rawQuery(query, new String[]{isTransferOutStr});
        try {
            if (cursor.moveToFirst()) {
                model = new HHTransferOut();
                model.transferOutId = cursor.getString(0);
                String value = cursor.getString(1);
                if (!value.isEmpty() && !value.equals("null")) {
                    model.transferOutRowId = Long.valueOf(value).longValue();
                }
                String value2 = cursor.getString(2);
                if (!value2.isEmpty() && !value2.equals("null")) {
                    model.handheldId = Long.valueOf(value2).longValue();
                }
                model.HandheldName = cursor.getString(3);
                String value3 = cursor.getString(4);
                if (!value3.isEmpty() && !value3.equals("null")) {
                    model.capturedDate = value3;
                }

                String value4 = cursor.getString(5);
                if (!value4.isEmpty() && !value4.equals("null")) {
                    model.itemSelectMethod = Integer.valueOf(value4).intValue();
                }

                model.field1Name = cursor.getString(6);
                model.field2Name = cursor.getString(7);
                model.field3Name = cursor.getString(8);
                String value5 = cursor.getString(9);
                if (!value5.isEmpty() && !value5.equals("null")) {
                    model.totalExpected = Long.valueOf(value5).longValue();
                }
                String value6 = cursor.getString(10);
                if (!value6.isEmpty() && !value6.equals("null")) {
                    model.isTransferOutScan = Boolean.valueOf(value6).booleanValue();
                }
                String value7 = cursor.getString(11);
                model.hHRequestStatus = value7;
                String value8 = cursor.getString(12);
                if (!value8.isEmpty() && !value8.equals("null")) {
                    model.transferOutRequestType = Integer.valueOf(value8).intValue();
                }

                String value9 = cursor.getString(13);
                if (!value9.isEmpty() && !value9.equals("null")) {
                    model.fromLocationId = Long.valueOf(value9).longValue();
                }
                String value10 = cursor.getString(14);
                if (!value10.isEmpty() && !value10.equals("null")) {
                    model.toLocationId = Long.valueOf(value10).longValue();
                }
                String value11 = cursor.getString(15);
                model.reasonId = value11;
                String value12 = cursor.getString(16);
                model.deliverEmployeeId = value12;
                String value13 = cursor.getString(17);
                if (!value13.isEmpty() && !value13.equals("null")) {
                    model.isInternalTransfer = Boolean.valueOf(value13).booleanValue();
                }
                model.dueDate = cursor.getString(18);
                model.printerId = cursor.getString(19);
                model.transferOutErpId = cursor.getString(20);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any mapping failure the caller gets the partly filled model, or null if no row
            // was read.
            return model;
        } finally {
            cursor.close();
        }
        return model;
    }

    /**
     * Runs the same query as SelectByIsTransferOutScan but fills only the TransferOutModel subset:
     * id, row id, captured date, select method, expected total, scan flag, request type and both
     * location ids.
     */
    public TransferOutModel SelectByIsTransferOutScan2(Boolean isTransferOutScan) {
        String isTransferOutStr = String.valueOf(isTransferOutScan);
        TransferOutModel model = null;
        SQLiteDatabase db = this.dao.getReadableDatabase();
        String query = "SELECT * from HHTransferOut WHERE IsTransferOutScan=?";
        Cursor cursor = db.rawQuery(query, new String[]{isTransferOutStr});
        try {
            if (cursor.moveToFirst()) {
                model = new TransferOutModel();
                model.transferOutId = cursor.getString(0);
                String value = cursor.getString(1);
                if (!value.isEmpty() && !value.equals("null")) {
                    // Integer.parseInt accepts only the int range. A row id stored from a long
                    // above 2147483647, for example "3000000000", throws here, and the catch
                    // returns the model with only transferOutId set.
                    model.transferOutRowId = Integer.parseInt(value) ;
                }
                cursor.getString(2);
                String value3 = cursor.getString(4);
                if (!value3.isEmpty() && !value3.equals("null")) {
                    model.capturedDate = value3;
                }

                String value4 = cursor.getString(5);
                if (!value4.isEmpty() && !value4.equals("null")) {
                    model.itemSelectMethod = Integer.parseInt(value4) ;
                }

                String value5 = cursor.getString(9);
                if (!value5.isEmpty() && !value5.equals("null")) {
                    model.totalExpected = Integer.parseInt(value5) ;
                }
                String value6 = cursor.getString(10);
                if (!value6.isEmpty() && !value6.equals("null")) {
                    model.isTransferOutScan = Boolean.parseBoolean(value6);
                }
                String value8 = cursor.getString(12);
                if (!value8.isEmpty() && !value8.equals("null")) {
                    model.transferOutRequestType = Integer.parseInt(value8) ;
                }

                String value9 = cursor.getString(13);
                if (!value9.isEmpty() && !value9.equals("null")) {
                    model.fromLocationId = Integer.parseInt(value9) ;
                }
                String value10 = cursor.getString(14);
                if (!value10.isEmpty() && !value10.equals("null")) {
                    model.toLocationId = Integer.parseInt(value10) ;
                }
                cursor.getString(17);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return model;
        } finally {
            cursor.close();
        }
        return model;
    }

    /**
     * Inserts all 21 columns. Numeric and boolean fields go in as text, so totalExpected 5 becomes
     * "5" and isTransferOutScan true becomes "true". A null capturedDate is stored as empty text,
     * which the readers skip.
     */
    public void Create(HHTransferOut model) {
        SQLiteDatabase db = this.dao.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("TransferOutId",model.transferOutId);
        values.put("TransferOutRowId",String.valueOf(model.transferOutRowId));
        values.put("HandheldId",String.valueOf(model.handheldId));
        values.put("HandHeldName",model.HandheldName);
        values.put("CapturedDate", model.capturedDate == null ?"":model.capturedDate);
        values.put("ItemSelectMethod",String.valueOf(model.itemSelectMethod));
        values.put("Field1Name",model.field1Name);
        values.put("Field2Name",model.field2Name);
        values.put("Field3Name",model.field3Name);
        values.put("TotalExpected",String.valueOf(model.totalExpected));
        values.put("IsTransferOutScan",String.valueOf(model.isTransferOutScan));
        values.put("HHRequestStatus",String.valueOf(model.hHRequestStatus));
        values.put("TransferOutRequestType",String.valueOf(model.transferOutRequestType));
        values.put("FromLocationId",String.valueOf(model.fromLocationId));
        values.put("ToLocationId",String.valueOf(model.toLocationId));
        values.put("ReasonId",model.reasonId);
        values.put("DeliverEmployeeId",model.deliverEmployeeId);
        values.put("IsInternalTransfer",String.valueOf(model.isInternalTransfer));
        values.put("DueDate",model.dueDate);
        values.put("PrinterId",model.printerId);
        values.put("TransferOutErpId",model.transferOutErpId);
        // insert returns the new row id or -1, and that result is dropped here, so the caller gets
        // no signal about whether a row was added.
        db.insert("HHTransferOut", null, values);
    }

    /**
     * Writes only the nine columns that TransferOutModel carries. The other columns are absent
     * from the insert, so they take whatever value the table gives to omitted columns.
     */
    public void Create(TransferOutModel model) {
        SQLiteDatabase db = this.dao.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("TransferOutId",model.transferOutId);
        values.put("TransferOutRowId",String.valueOf(model.transferOutRowId));
        values.put("CapturedDate", model.capturedDate == null ?"":model.capturedDate);
        values.put("ItemSelectMethod",String.valueOf(model.itemSelectMethod));
        values.put("TotalExpected",String.valueOf(model.totalExpected));
        values.put("IsTransferOutScan",String.valueOf(model.isTransferOutScan));
        values.put("TransferOutRequestType",String.valueOf(model.transferOutRequestType));
        values.put("FromLocationId",String.valueOf(model.fromLocationId));
        values.put("ToLocationId",String.valueOf(model.toLocationId));
        db.insert("HHTransferOut", null, values);
    }

    /**
     * Overwrites all 21 columns of every row that matches both the model's row id and its scan
     * flag, and returns how many rows changed.
     */
    public int Update(HHTransferOut model) {
        SQLiteDatabase db = this.dao.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("TransferOutId",model.transferOutId);
        values.put("TransferOutRowId",String.valueOf(model.transferOutRowId));
        values.put("HandheldId",String.valueOf(model.handheldId));
        values.put("HandHeldName",model.HandheldName);
        values.put("CapturedDate", model.capturedDate == null ?"":model.capturedDate);
        values.put("ItemSelectMethod",String.valueOf(model.itemSelectMethod));
        values.put("Field1Name",model.field1Name);
        values.put("Field2Name",model.field2Name);
        values.put("Field3Name",model.field3Name);
        values.put("TotalExpected",String.valueOf(model.totalExpected));
        values.put("IsTransferOutScan",String.valueOf(model.isTransferOutScan));
        values.put("HHRequestStatus",String.valueOf(model.hHRequestStatus));
        values.put("TransferOutRequestType",String.valueOf(model.transferOutRequestType));
        values.put("FromLocationId",String.valueOf(model.fromLocationId));
        values.put("ToLocationId",String.valueOf(model.toLocationId));
        values.put("ReasonId",model.reasonId);
        values.put("DeliverEmployeeId",model.deliverEmployeeId);
        values.put("IsInternalTransfer",String.valueOf(model.isInternalTransfer));
        values.put("DueDate",model.dueDate);
        values.put("PrinterId",model.printerId);
        values.put("TransferOutErpId",model.transferOutErpId);
        // The flag in the WHERE clause comes from the same model as the new values. So a row
        // stored with "false" is not found when the model holds true: update matches nothing and
        // returns 0, which means this call cannot flip the flag of an existing row.
        int i = db.update("HHTransferOut", values, "TransferOutRowId=? AND IsTransferOutScan=?", new String[]{String.valueOf(model.transferOutRowId),String.valueOf(model.isTransferOutScan)});
        return i;
    }

    /**
     * Matches rows the same way as the HHTransferOut overload but rewrites only the nine
     * TransferOutModel columns; HandheldId, the field names, status and the rest keep their stored
     * values.
     */
    public int Update(TransferOutModel model) {
        SQLiteDatabase db = this.dao.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("TransferOutId",model.transferOutId);
        values.put("TransferOutRowId",String.valueOf(model.transferOutRowId));
        values.put("CapturedDate", model.capturedDate == null ?"":model.capturedDate);
        values.put("ItemSelectMethod",String.valueOf(model.itemSelectMethod));
        values.put("TotalExpected",String.valueOf(model.totalExpected));
        values.put("IsTransferOutScan",String.valueOf(model.isTransferOutScan));
        values.put("TransferOutRequestType",String.valueOf(model.transferOutRequestType));
        values.put("FromLocationId",String.valueOf(model.fromLocationId));
        values.put("ToLocationId",String.valueOf(model.toLocationId));
        int i = db.update("HHTransferOut", values, "TransferOutRowId=? AND IsTransferOutScan=?", new String[]{String.valueOf(model.transferOutRowId),String.valueOf(model.isTransferOutScan)});
        return i;
    }

    /**
     * Deletes every row with that row id, whatever its scan flag, and returns the number removed,
     * or 0 when none matched.
     */
    public int DeleteByTransferOutRowId(long transferOutRowId) {
        SQLiteDatabase db = this.dao.getWritableDatabase();
        int i = db.delete("HHTransferOut", "TransferOutRowId=?", new String[]{String.valueOf(transferOutRowId)});
        return i;
    }

    /**
     * A null where clause makes delete remove every row of HHTransferOut.
     */
    public void Delete() {
        SQLiteDatabase db = this.dao.getWritableDatabase();
        db.delete("HHTransferOut", null, null);
    }


}

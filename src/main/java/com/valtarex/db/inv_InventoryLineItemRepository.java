/*
 * Reads and writes rows of the SQLite table inv_InventoryLineItem through a shared DatabaseHelper,
 * turning them into inv_InventoryLineItem objects and back. The single-row and list lookups run
 * SELECT * and copy each column by position into a new object. The list-view and summary queries
 * return open Cursors instead, with WHERE clauses that change with the ScanStatus, an optional
 * location filter, two text filters and a list of sort levels. Statuses and booleans are stored
 * and matched as the text String.valueOf gives, so the writers and the queries must use the same
 * text form. The batch writers put all of their rows in one transaction.
 */
package com.valtarex.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtarex.sync.SortLevel;
import com.valtarex.sync.inv_InventoryLineItem;
import com.valtarex.sync.inv_InventoryLineItem.ScanStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no state besides the helper. Each method gets its own database handle, so the methods can
 * be called in any order. Methods that return a Cursor leave it open, and the caller must close
 * it.
 */
public class inv_InventoryLineItemRepository {

    /**
     * This is the helper every method asks for a readable or writable SQLiteDatabase. The
     * constructor sets it and nothing in this class replaces it.
     */
    DatabaseHelper dao;

    /**
     * Stores the helper to use. No database is opened until a method runs.
     */
    public inv_InventoryLineItemRepository(DatabaseHelper dao) {
        this.dao = dao;
    }


    /**
     * Returns every row whose InventoryLineLocationId equals the given id, each copied into a new
     * object. The list is empty when nothing matches. Columns are read by position 1 to 24 from
     * SELECT *, so the mapping depends on the table's column order, and position 0 is never read.
     * The other single-row lookups below copy columns with exactly the same steps.
     */
    public List<inv_InventoryLineItem> SelectByInventoryLineLocationId(long id_InventoryLineLocation) {
        List<inv_InventoryLineItem> arbInventoryLineItems = new ArrayList<>();
        SQLiteDatabase db = dao.getReadableDatabase();
        // The id is bound through a ? argument, so its decimal text is compared with the stored
        // InventoryLineLocationId, which Create also writes with String.valueOf.
        Cursor c = db.rawQuery("SELECT * from inv_InventoryLineItem" +
                " WHERE InventoryLineLocationId=?", new String[]{String.valueOf(id_InventoryLineLocation)});
        try {
            // moveToFirst returns false on an empty result. That skips the do-while entirely, so
            // no row is read from a cursor that has none.
            if(c.moveToFirst())
            {
                do {
                    inv_InventoryLineItem objInventoryLineItem = new inv_InventoryLineItem();

                    // Numeric and boolean columns pass a guard that skips empty text and the
                    // literal text null. The writers store that text when a field holds a null
                    // reference, because String.valueOf turns a null reference into null. A
                    // skipped column leaves the object's default value in place. For example, a
                    // CapturedLocationId stored from a null field is skipped instead of making
                    // Long.valueOf throw.
                    String strColumnValue = c.getString(1);
                    if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                        objInventoryLineItem.inventoryLineItemId = Long.valueOf(strColumnValue);

                    strColumnValue = c.getString(2);
                    if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                        objInventoryLineItem.expectedPCS = Double.valueOf(strColumnValue);

                    strColumnValue = c.getString(3);
                    if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                        objInventoryLineItem.capturedPCS  = Double.valueOf(strColumnValue);

                    // Text columns such as UOM are copied as they are read, with no guard. A
                    // single space that Create stored in place of a null UOM therefore comes back
                    // as a space.
                    objInventoryLineItem.uoM = c.getString(4);

                    strColumnValue = c.getString(5);
                    if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                        objInventoryLineItem.inventoryLineLocationId  = Long.valueOf(strColumnValue);

                    objInventoryLineItem.itemId = c.getString(6);
                    objInventoryLineItem.itemTypeName = c.getString(7);
                    objInventoryLineItem.locationId = c.getString(8);
                    objInventoryLineItem.epc = c.getString(9);

                    // InventoryLineItemStatus is parsed with Byte.valueOf, so the stored text must
                    // be a decimal number from -128 to 127. Any other value throws, and the catch
                    // below ends the mapping.
                    strColumnValue = c.getString(10);
                    if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                        objInventoryLineItem.inventoryLineItemStatus  = Byte.valueOf(strColumnValue);

                    objInventoryLineItem.locationEPC = c.getString(11);
                    objInventoryLineItem.locationBarCode = c.getString(12);

                    // Boolean.valueOf gives true only for the text true, in any letter case, which
                    // is what String.valueOf(boolean) writes in the writers. Any other non-empty
                    // text maps to false.
                    strColumnValue = c.getString(13);
                    if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                        objInventoryLineItem.capturedViaEPC  = Boolean.valueOf(strColumnValue);

                    strColumnValue = c.getString(14);
                    if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                        objInventoryLineItem.capturedViaBarCode  = Boolean.valueOf(strColumnValue);

                    objInventoryLineItem.barCode = c.getString(15);

                    strColumnValue = c.getString(16);
                    if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                        objInventoryLineItem.capturedLocationId  = Long.valueOf(strColumnValue);

                    strColumnValue = c.getString(17);
                    if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                        objInventoryLineItem.itemRegistrationId  = Long.valueOf(strColumnValue);

                    strColumnValue = c.getString(18);
                    if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                        objInventoryLineItem.movedToLocationId  = Long.valueOf(strColumnValue);

                    strColumnValue = c.getString(19);
                    if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                        objInventoryLineItem.assignedLocationId  = Long.valueOf(strColumnValue);

                    // ItemStatus is parsed as an Integer, so this field is set only when the
                    // stored text is a plain decimal number.
                    strColumnValue = c.getString(20);
                    if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                        objInventoryLineItem.itemStatus  = Integer.valueOf(strColumnValue);

                    objInventoryLineItem.itemDescription = c.getString(21);

                    strColumnValue = c.getString(22);
                    if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                        objInventoryLineItem.qty  = Integer.valueOf(strColumnValue);

                    strColumnValue = c.getString(23);
                    if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                        objInventoryLineItem.isBulk  = Boolean.valueOf(strColumnValue);

                    // ImagePath is copied without a guard. A value that Create wrote from a null
                    // imagePath therefore comes back as the four-letter text null.
                    objInventoryLineItem.imagePath = c.getString(24);


                    // Adding inv_InventoryLineItem to list
                    arbInventoryLineItems.add(objInventoryLineItem);
                } while (c.moveToNext());
            }

        } catch (Exception e) {
            // Any exception while mapping, such as a parse failure on text that is not a number,
            // is printed and ends the loop. Rows already added stay in the list, and the row that
            // failed is dropped.
            e.printStackTrace();
        }
        finally {
            // The finally block closes the cursor on both the normal path and the exception path,
            // before the list is returned.
            if(!c.isClosed())
                c.close();
        }

        if(!c.isClosed())
            c.close();

        return arbInventoryLineItems;
    }

    /**
     * Returns the distinct values of one column among the rows of the given registration, sorted
     * by that column, after a fixed leading entry. For example, stored values B, A, B give the
     * list Select, A, B. Field is joined into the SQL text because ? can only bind values, not
     * column names, so callers must pass an actual column name.
     */
    public List<String> SelectField(long ItemRegistrationId,String Field)
    {
        String selectQuery = "";
        String matchQuery = "";
        List<String> jFieldItems = new ArrayList<>();

        // The fixed entry is added before the query runs, so the list is never empty, even when
        // nothing matches or the query fails. A stored value that equals this entry's text is
        // treated as a repeat and left out.
        jFieldItems.add("Select");


        SQLiteDatabase db = dao.getReadableDatabase();
        // Sorting on the same column keeps the list in order after repeats are removed, because
        // the first time each value appears is the copy that is kept.
        selectQuery = "SELECT "+Field+" from inv_InventoryLineItem" +
                " WHERE ItemRegistrationId=?"+
                " ORDER BY "+Field;
        matchQuery = String.valueOf(ItemRegistrationId);

        Cursor c = db.rawQuery(selectQuery, new String[]{matchQuery});
        try {
            if(c.moveToFirst())
            {
                // contains checks the whole list for each row, so each value is added once. A NULL
                // column value gives a null entry, and that is also added only once.
                do {

                    //Adding column data
                    if (!jFieldItems.contains(c.getString(0)))
                        jFieldItems.add(c.getString(0));
                } while (c.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if(!c.isClosed())
                c.close();
        }

        if(!c.isClosed())
            c.close();


        return jFieldItems;
    }


    /**
     * Returns the first row that matches the location, item id, UOM, bulk flag and status, or null
     * when none matches. bulk is bound as true or false, the same text the writers store in
     * IsBulk, and status is bound as its String.valueOf text. With no ORDER BY, the query does not
     * fix which row comes first when several match. Columns are copied as in the first lookup.
     */
    public inv_InventoryLineItem SelectByItemId(long id_InventoryLineLocation, String matchQuery,String uom, boolean bulk , inv_InventoryLineItem.ScanStatus status) {
        inv_InventoryLineItem objInventoryLineItem = null;
        SQLiteDatabase db = dao.getReadableDatabase();
        String selectQuery = "SELECT * from inv_InventoryLineItem" +
                " WHERE InventoryLineLocationId=?"+
                " AND ItemId=?"+
                " AND UOM=?" +
                " AND IsBulk=?"+
                " AND ItemStatus=?";
        String id_InventoryLineLocationValue = String.valueOf(id_InventoryLineLocation);
        String bulkValue = String.valueOf(bulk);
        String strStatus = String.valueOf(status);
        Cursor c = db.rawQuery(selectQuery, new String[]{id_InventoryLineLocationValue,matchQuery,uom,bulkValue,strStatus});
        try {
            if (c.moveToFirst()) {
                // The object is created only once a row exists, so a null return means no match.
                // If a later column fails to parse, the object is still returned with the fields
                // filled so far.
                objInventoryLineItem = new inv_InventoryLineItem();

                String strColumnValue = c.getString(1);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.inventoryLineItemId = Long.valueOf(strColumnValue);

                strColumnValue = c.getString(2);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.expectedPCS = Double.valueOf(strColumnValue);

                strColumnValue = c.getString(3);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.capturedPCS  = Double.valueOf(strColumnValue);

                objInventoryLineItem.uoM = c.getString(4);

                strColumnValue = c.getString(5);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.inventoryLineLocationId  = Long.valueOf(strColumnValue);

                objInventoryLineItem.itemId = c.getString(6);
                objInventoryLineItem.itemTypeName = c.getString(7);
                objInventoryLineItem.locationId = c.getString(8);
                objInventoryLineItem.epc = c.getString(9);

                strColumnValue = c.getString(10);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.inventoryLineItemStatus  = Byte.valueOf(strColumnValue);

                objInventoryLineItem.locationEPC = c.getString(11);
                objInventoryLineItem.locationBarCode = c.getString(12);

                strColumnValue = c.getString(13);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.capturedViaEPC  = Boolean.valueOf(strColumnValue);

                strColumnValue = c.getString(14);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.capturedViaBarCode  = Boolean.valueOf(strColumnValue);

                objInventoryLineItem.barCode = c.getString(15);

                strColumnValue = c.getString(16);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.capturedLocationId  = Long.valueOf(strColumnValue);

                strColumnValue = c.getString(17);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.itemRegistrationId  = Long.valueOf(strColumnValue);

                strColumnValue = c.getString(18);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.movedToLocationId  = Long.valueOf(strColumnValue);

                strColumnValue = c.getString(19);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.assignedLocationId  = Long.valueOf(strColumnValue);

                strColumnValue = c.getString(20);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.itemStatus  = Integer.valueOf(strColumnValue);

                objInventoryLineItem.itemDescription = c.getString(21);

                strColumnValue = c.getString(22);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.qty  = Integer.valueOf(strColumnValue);

                strColumnValue = c.getString(23);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.isBulk  = Boolean.valueOf(strColumnValue);

                objInventoryLineItem.imagePath = c.getString(24);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if(!c.isClosed())
                c.close();
        }

        if(!c.isClosed())
            c.close();

        return objInventoryLineItem;
    }

    /**
     * Looks up one row by its InventoryLineItemId. The id is given as text and bound directly, so
     * it must match the stored String.valueOf form exactly. It returns the first match, or null,
     * with columns copied as in the first lookup.
     */
    public inv_InventoryLineItem SelectByInventoryLineItemId(String id_InventoryLineItem) {
        inv_InventoryLineItem objInventoryLineItem = null;
        SQLiteDatabase db = dao.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * from inv_InventoryLineItem" +
                " WHERE InventoryLineItemId=?", new String[]{id_InventoryLineItem});
        try {
            if (c.moveToFirst()) {
                objInventoryLineItem = new inv_InventoryLineItem();

                String strColumnValue = c.getString(1);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.inventoryLineItemId = Long.valueOf(strColumnValue);

                strColumnValue = c.getString(2);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.expectedPCS = Double.valueOf(strColumnValue);

                strColumnValue = c.getString(3);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.capturedPCS  = Double.valueOf(strColumnValue);

                objInventoryLineItem.uoM = c.getString(4);

                strColumnValue = c.getString(5);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.inventoryLineLocationId  = Long.valueOf(strColumnValue);

                objInventoryLineItem.itemId = c.getString(6);
                objInventoryLineItem.itemTypeName = c.getString(7);
                objInventoryLineItem.locationId = c.getString(8);
                objInventoryLineItem.epc = c.getString(9);

                strColumnValue = c.getString(10);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.inventoryLineItemStatus  = Byte.valueOf(strColumnValue);

                objInventoryLineItem.locationEPC = c.getString(11);
                objInventoryLineItem.locationBarCode = c.getString(12);

                strColumnValue = c.getString(13);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.capturedViaEPC  = Boolean.valueOf(strColumnValue);

                strColumnValue = c.getString(14);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.capturedViaBarCode  = Boolean.valueOf(strColumnValue);

                objInventoryLineItem.barCode = c.getString(15);

                strColumnValue = c.getString(16);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.capturedLocationId  = Long.valueOf(strColumnValue);

                strColumnValue = c.getString(17);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.itemRegistrationId  = Long.valueOf(strColumnValue);

                strColumnValue = c.getString(18);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.movedToLocationId  = Long.valueOf(strColumnValue);

                strColumnValue = c.getString(19);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.assignedLocationId  = Long.valueOf(strColumnValue);

                strColumnValue = c.getString(20);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.itemStatus  = Integer.valueOf(strColumnValue);

                objInventoryLineItem.itemDescription = c.getString(21);

                strColumnValue = c.getString(22);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.qty  = Integer.valueOf(strColumnValue);

                strColumnValue = c.getString(23);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.isBulk  = Boolean.valueOf(strColumnValue);

                objInventoryLineItem.imagePath = c.getString(24);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if(!c.isClosed())
                c.close();
        }

        if(!c.isClosed())
            c.close();

        return objInventoryLineItem;
    }

    /**
     * Returns the first row of a registration whose AssignedLocationId equals the given text, or
     * null. The writers store that column with String.valueOf, so a numeric id must be passed in
     * the same decimal form.
     */
    public inv_InventoryLineItem SelectByAssignedLocationId(long id_ItemRegistration, String id_AssignedLocationId) {
        inv_InventoryLineItem objInventoryLineItem = null;
        SQLiteDatabase db = dao.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * from inv_InventoryLineItem" +
                " WHERE ItemRegistrationId=?"+
                " AND AssignedLocationId=?", new String[]{String.valueOf(id_ItemRegistration),id_AssignedLocationId});
        try {
            if (c.moveToFirst()) {
                objInventoryLineItem = new inv_InventoryLineItem();

                String strColumnValue = c.getString(1);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.inventoryLineItemId = Long.valueOf(strColumnValue);

                strColumnValue = c.getString(2);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.expectedPCS = Double.valueOf(strColumnValue);

                strColumnValue = c.getString(3);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.capturedPCS  = Double.valueOf(strColumnValue);

                objInventoryLineItem.uoM = c.getString(4);

                strColumnValue = c.getString(5);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.inventoryLineLocationId  = Long.valueOf(strColumnValue);

                objInventoryLineItem.itemId = c.getString(6);
                objInventoryLineItem.itemTypeName = c.getString(7);
                objInventoryLineItem.locationId = c.getString(8);
                objInventoryLineItem.epc = c.getString(9);

                strColumnValue = c.getString(10);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.inventoryLineItemStatus  = Byte.valueOf(strColumnValue);

                objInventoryLineItem.locationEPC = c.getString(11);
                objInventoryLineItem.locationBarCode = c.getString(12);

                strColumnValue = c.getString(13);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.capturedViaEPC  = Boolean.valueOf(strColumnValue);

                strColumnValue = c.getString(14);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.capturedViaBarCode  = Boolean.valueOf(strColumnValue);

                objInventoryLineItem.barCode = c.getString(15);

                strColumnValue = c.getString(16);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.capturedLocationId  = Long.valueOf(strColumnValue);

                strColumnValue = c.getString(17);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.itemRegistrationId  = Long.valueOf(strColumnValue);

                strColumnValue = c.getString(18);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.movedToLocationId  = Long.valueOf(strColumnValue);

                strColumnValue = c.getString(19);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.assignedLocationId  = Long.valueOf(strColumnValue);

                strColumnValue = c.getString(20);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.itemStatus  = Integer.valueOf(strColumnValue);

                objInventoryLineItem.itemDescription = c.getString(21);

                strColumnValue = c.getString(22);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.qty  = Integer.valueOf(strColumnValue);

                strColumnValue = c.getString(23);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.isBulk  = Boolean.valueOf(strColumnValue);

                objInventoryLineItem.imagePath = c.getString(24);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if(!c.isClosed())
                c.close();
        }

        if(!c.isClosed())
            c.close();

        return objInventoryLineItem;
    }

    /**
     * Returns the first row at a location with the given barcode and status, or null. For Pending
     * the status must match exactly. For any other status, rows whose ItemStatus is the text of
     * ScanStatus.BulkDiscrepancy also match. For example, a Found lookup can return a
     * bulk-discrepancy row.
     */
    public inv_InventoryLineItem SelectByBarcode(long id_InventoryLineLocation, String matchQuery, inv_InventoryLineItem.ScanStatus status) {
        inv_InventoryLineItem objInventoryLineItem = null;
        SQLiteDatabase db = dao.getReadableDatabase();
        String selectQuery= "";
        String InventoryLineLocationId = String.valueOf(id_InventoryLineLocation);
        String Barcode = matchQuery;
        String strStatus = String.valueOf(status);
        Cursor c;

        // The two branches differ only in the status clause. Both bind the same three arguments,
        // in the same order.
        if(status == ScanStatus.Pending)
        {
            selectQuery = "SELECT * from inv_InventoryLineItem" +
                    " WHERE InventoryLineLocationId=?"+
                    " AND BarCode=?" +
                    " AND ItemStatus=?";
            c = db.rawQuery(selectQuery, new String[]{InventoryLineLocationId, Barcode, strStatus});
        }
        else
        {
            // BulkDiscrepancy is written into the SQL as a quoted literal next to the bound ?, so
            // the query still has three placeholders to match the three arguments.
            selectQuery = "SELECT * from inv_InventoryLineItem" +
                    " WHERE InventoryLineLocationId=?"+
                    " AND BarCode=?" +
                    " AND ItemStatus IN (?,'"+ScanStatus.BulkDiscrepancy+"')";
            c = db.rawQuery(selectQuery, new String[]{InventoryLineLocationId, Barcode, strStatus});
        }

        try {
            if (c.moveToFirst()) {
                objInventoryLineItem = new inv_InventoryLineItem();

                String strColumnValue = c.getString(1);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.inventoryLineItemId = Long.valueOf(strColumnValue);

                strColumnValue = c.getString(2);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.expectedPCS = Double.valueOf(strColumnValue);

                strColumnValue = c.getString(3);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.capturedPCS  = Double.valueOf(strColumnValue);

                objInventoryLineItem.uoM = c.getString(4);

                strColumnValue = c.getString(5);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.inventoryLineLocationId  = Long.valueOf(strColumnValue);

                objInventoryLineItem.itemId = c.getString(6);
                objInventoryLineItem.itemTypeName = c.getString(7);
                objInventoryLineItem.locationId = c.getString(8);
                objInventoryLineItem.epc = c.getString(9);

                strColumnValue = c.getString(10);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.inventoryLineItemStatus  = Byte.valueOf(strColumnValue);

                objInventoryLineItem.locationEPC = c.getString(11);
                objInventoryLineItem.locationBarCode = c.getString(12);

                strColumnValue = c.getString(13);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.capturedViaEPC  = Boolean.valueOf(strColumnValue);

                strColumnValue = c.getString(14);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.capturedViaBarCode  = Boolean.valueOf(strColumnValue);

                objInventoryLineItem.barCode = c.getString(15);

                strColumnValue = c.getString(16);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.capturedLocationId  = Long.valueOf(strColumnValue);

                strColumnValue = c.getString(17);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.itemRegistrationId  = Long.valueOf(strColumnValue);

                strColumnValue = c.getString(18);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.movedToLocationId  = Long.valueOf(strColumnValue);

                strColumnValue = c.getString(19);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.assignedLocationId  = Long.valueOf(strColumnValue);

                strColumnValue = c.getString(20);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.itemStatus  = Integer.valueOf(strColumnValue);

                objInventoryLineItem.itemDescription = c.getString(21);

                strColumnValue = c.getString(22);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.qty  = Integer.valueOf(strColumnValue);

                strColumnValue = c.getString(23);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.isBulk  = Boolean.valueOf(strColumnValue);

                objInventoryLineItem.imagePath = c.getString(24);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if(!c.isClosed())
                c.close();
        }

        if(!c.isClosed())
            c.close();

        return objInventoryLineItem;
    }

    /**
     * Searches the whole registration rather than one location, for a barcode with an exact
     * status. Unlike SelectByBarcode, it never widens the match to BulkDiscrepancy rows. Columns
     * are copied as in the first lookup.
     */
    public inv_InventoryLineItem SelectByBatchID_Barcode(long id_ItemRegistration, String matchQuery, inv_InventoryLineItem.ScanStatus status) {
        inv_InventoryLineItem objInventoryLineItem = null;
        SQLiteDatabase db = dao.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * from inv_InventoryLineItem" +
                " WHERE ItemRegistrationId=?"+
                " AND BarCode=?" +
                " AND ItemStatus=?", new String[]{String.valueOf(id_ItemRegistration),matchQuery,String.valueOf(status)});
        try {
            if (c.moveToFirst()) {
                objInventoryLineItem = new inv_InventoryLineItem();

                String strColumnValue = c.getString(1);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.inventoryLineItemId = Long.valueOf(strColumnValue);

                strColumnValue = c.getString(2);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.expectedPCS = Double.valueOf(strColumnValue);

                strColumnValue = c.getString(3);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.capturedPCS  = Double.valueOf(strColumnValue);

                objInventoryLineItem.uoM = c.getString(4);

                strColumnValue = c.getString(5);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.inventoryLineLocationId  = Long.valueOf(strColumnValue);

                objInventoryLineItem.itemId = c.getString(6);
                objInventoryLineItem.itemTypeName = c.getString(7);
                objInventoryLineItem.locationId = c.getString(8);
                objInventoryLineItem.epc = c.getString(9);

                strColumnValue = c.getString(10);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.inventoryLineItemStatus  = Byte.valueOf(strColumnValue);

                objInventoryLineItem.locationEPC = c.getString(11);
                objInventoryLineItem.locationBarCode = c.getString(12);

                strColumnValue = c.getString(13);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.capturedViaEPC  = Boolean.valueOf(strColumnValue);

                strColumnValue = c.getString(14);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.capturedViaBarCode  = Boolean.valueOf(strColumnValue);

                objInventoryLineItem.barCode = c.getString(15);

                strColumnValue = c.getString(16);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.capturedLocationId  = Long.valueOf(strColumnValue);

                strColumnValue = c.getString(17);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.itemRegistrationId  = Long.valueOf(strColumnValue);

                strColumnValue = c.getString(18);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.movedToLocationId  = Long.valueOf(strColumnValue);

                strColumnValue = c.getString(19);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.assignedLocationId  = Long.valueOf(strColumnValue);

                strColumnValue = c.getString(20);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.itemStatus  = Integer.valueOf(strColumnValue);

                objInventoryLineItem.itemDescription = c.getString(21);

                strColumnValue = c.getString(22);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.qty  = Integer.valueOf(strColumnValue);

                strColumnValue = c.getString(23);
                if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                    objInventoryLineItem.isBulk  = Boolean.valueOf(strColumnValue);

                objInventoryLineItem.imagePath = c.getString(24);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if(!c.isClosed())
                c.close();
        }

        if(!c.isClosed())
            c.close();

        return objInventoryLineItem;
    }

    /**
     * Returns true when at least one row at the location carries the barcode, whatever its status.
     * Only moveToFirst is checked, and no columns are read. An exception inside the try leaves the
     * result false.
     */
    public boolean LocationHasBarcode(long id_InventoryLineLocation, String matchQuery) {

        boolean result = false;
        SQLiteDatabase db = dao.getReadableDatabase();
        String selectQuery = "SELECT * from inv_InventoryLineItem" +
                " WHERE InventoryLineLocationId=?"+
                " AND BarCode=?";
        String id_InventoryLineLocationValue = String.valueOf(id_InventoryLineLocation);
        Cursor c = db.rawQuery(selectQuery, new String[]{id_InventoryLineLocationValue,matchQuery});
        try {

            if(c.moveToFirst())
            {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if(!c.isClosed())
                c.close();
        }

        if(!c.isClosed())
            c.close();


        return result;
    }

    /**
     * Like SelectByItemId, but with no bulk condition and returning every match. Bulk and non-bulk
     * rows with the same item, UOM and status both appear in the list. Columns are copied as in
     * the first lookup.
     */
    public List<inv_InventoryLineItem> SelectByItemIds(long id_InventoryLineLocation, String id_ItemId, String strUOM, inv_InventoryLineItem.ScanStatus status) {
        List<inv_InventoryLineItem> arbInventoryLineItem = new ArrayList<>();
        SQLiteDatabase db = dao.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * from inv_InventoryLineItem" +
                " WHERE InventoryLineLocationId=?"+
                " AND ItemId=?"+
                " AND UOM=?" +
                " AND ItemStatus=?", new String[]{String.valueOf(id_InventoryLineLocation),id_ItemId,strUOM,String.valueOf(status)});
        try {

            if(c.moveToFirst())
            {
                do {
                    inv_InventoryLineItem objInventoryLineItem = new inv_InventoryLineItem();

                    String strColumnValue = c.getString(1);
                    if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                        objInventoryLineItem.inventoryLineItemId = Long.valueOf(strColumnValue);

                    strColumnValue = c.getString(2);
                    if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                        objInventoryLineItem.expectedPCS = Double.valueOf(strColumnValue);

                    strColumnValue = c.getString(3);
                    if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                        objInventoryLineItem.capturedPCS  = Double.valueOf(strColumnValue);

                    objInventoryLineItem.uoM = c.getString(4);

                    strColumnValue = c.getString(5);
                    if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                        objInventoryLineItem.inventoryLineLocationId  = Long.valueOf(strColumnValue);

                    objInventoryLineItem.itemId = c.getString(6);
                    objInventoryLineItem.itemTypeName = c.getString(7);
                    objInventoryLineItem.locationId = c.getString(8);
                    objInventoryLineItem.epc = c.getString(9);

                    strColumnValue = c.getString(10);
                    if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                        objInventoryLineItem.inventoryLineItemStatus  = Byte.valueOf(strColumnValue);

                    objInventoryLineItem.locationEPC = c.getString(11);
                    objInventoryLineItem.locationBarCode = c.getString(12);

                    strColumnValue = c.getString(13);
                    if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                        objInventoryLineItem.capturedViaEPC  = Boolean.valueOf(strColumnValue);

                    strColumnValue = c.getString(14);
                    if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                        objInventoryLineItem.capturedViaBarCode  = Boolean.valueOf(strColumnValue);

                    objInventoryLineItem.barCode = c.getString(15);

                    strColumnValue = c.getString(16);
                    if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                        objInventoryLineItem.capturedLocationId  = Long.valueOf(strColumnValue);

                    strColumnValue = c.getString(17);
                    if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                        objInventoryLineItem.itemRegistrationId  = Long.valueOf(strColumnValue);

                    strColumnValue = c.getString(18);
                    if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                        objInventoryLineItem.movedToLocationId  = Long.valueOf(strColumnValue);

                    strColumnValue = c.getString(19);
                    if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                        objInventoryLineItem.assignedLocationId  = Long.valueOf(strColumnValue);

                    strColumnValue = c.getString(20);
                    if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                        objInventoryLineItem.itemStatus  = Integer.valueOf(strColumnValue);

                    objInventoryLineItem.itemDescription = c.getString(21);

                    strColumnValue = c.getString(22);
                    if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                        objInventoryLineItem.qty  = Integer.valueOf(strColumnValue);

                    strColumnValue = c.getString(23);
                    if (!strColumnValue.isEmpty() && !strColumnValue.equals("null"))
                        objInventoryLineItem.isBulk  = Boolean.valueOf(strColumnValue);

                    objInventoryLineItem.imagePath = c.getString(24);

                    // Adding inv_InventoryLineItem to list
                    arbInventoryLineItem.add(objInventoryLineItem);
                } while (c.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if(!c.isClosed())
                c.close();
        }

        if(!c.isClosed())
            c.close();

        return arbInventoryLineItem;
    }

    /**
     * Returns an open cursor with one row per matching item row, ordered by the given sort levels.
     * It is joined with inv_InventoryLineLocation to add that table's locationId. The inner join
     * leaves out item rows that have no matching location row. The caller must close the cursor.
     */
    public Cursor SelectByBatchID_g_ItemId(long id_ItemRegistration,Long longLocationFilter, inv_InventoryLineItem.ScanStatus status, List<SortLevel> jSortLevels) {

        String selectQuery="";
        String matchQuery="";
        SQLiteDatabase db = dao.getReadableDatabase();
        // The default arguments cover the registration and the status. They are replaced by a
        // three-value array only when a location filter adds a third ?, which keeps the arguments
        // in step with the placeholders.
        String arguments[] = {String.valueOf(id_ItemRegistration),String.valueOf(status)};
        // A temporary object is used to work out a second status value. Its itemStatus starts at
        // 0, AddStatus(MisPlaced) then updates it, and the result is written into the Pending
        // clause as a quoted literal.
        inv_InventoryLineItem objInventoryLineItem = new inv_InventoryLineItem();
        objInventoryLineItem.itemStatus = 0;
        objInventoryLineItem.AddStatus(ScanStatus.MisPlaced);
        selectQuery = "inv_InventoryLineItem.ItemRegistrationId=?";
        if (status == ScanStatus.Pending) {
            // For Pending, the clause matches the bound status text or the value worked out above.
            // Every other status matches only the bound text.
            selectQuery += " AND (inv_InventoryLineItem.ItemStatus=? OR inv_InventoryLineItem.ItemStatus='"+String.valueOf(objInventoryLineItem.itemStatus)+"')";
        }
        else
            selectQuery += " AND inv_InventoryLineItem.ItemStatus=?";


        if (longLocationFilter != null)
        {
            arguments = new String[]{String.valueOf(id_ItemRegistration), String.valueOf(status), String.valueOf(longLocationFilter)};
            // With a location filter, MisPlaced filters on CapturedLocationId, and every other
            // status filters on InventoryLineLocationId.
            if(status==ScanStatus.MisPlaced) {
                selectQuery = selectQuery + " AND inv_InventoryLineItem.CapturedLocationId=?";
            }
            else
                selectQuery = selectQuery +" AND inv_InventoryLineItem.InventoryLineLocationId=?";
        }


        // The first sort level is always used, even if its Content is SELECT. Later levels whose
        // Content is exactly SELECT are skipped. For example, levels (ItemId, ASC), (SELECT, ASC)
        // and (ItemDescription, DESC), where Order prints as shown, give ORDER BY ItemId
        // ASC,ItemDescription DESC. Content and Order are joined into the SQL text, not bound. The
        // list must hold at least one level, or the statement ends in a bare ORDER BY.
        String stroderBY = "";
        boolean booFirstLevel = true;
                matchQuery = " ORDER BY ";
        for(SortLevel level :jSortLevels) {
            if (booFirstLevel) {
                stroderBY += level.Content + " " + level.Order;
                booFirstLevel = false;
            } else {
                if(!level.Content.equals("SELECT"))
                    stroderBY += "," + level.Content + " " + level.Order;
            }
        }
        matchQuery += stroderBY;
        // Every column is qualified with its table name because InventoryLineLocationId exists in
        // both joined tables, as the ON clause shows. An unqualified name would be ambiguous.
        selectQuery = "SELECT inv_InventoryLineItem._id,inv_InventoryLineItem.ItemRegistrationId,inv_InventoryLineItem.InventoryLineItemId,inv_InventoryLineItem.ItemId,inv_InventoryLineItem.ItemTypeName,inv_InventoryLineLocation.locationId,inv_InventoryLineItem.InventoryLineLocationId,inv_InventoryLineItem.ItemDescription,inv_InventoryLineItem.BarCode,inv_InventoryLineItem.EPC,inv_InventoryLineItem.ImagePath from inv_InventoryLineItem"+
                " INNER JOIN inv_InventoryLineLocation"+
                " ON inv_InventoryLineItem.InventoryLineLocationId=inv_InventoryLineLocation.InventoryLineLocationId" +
                " WHERE "+selectQuery+ matchQuery;
        // Neither the cursor nor the database is closed here. Closing the cursor is left to the
        // caller.
        Cursor cursor = db.rawQuery(selectQuery, arguments);
        return cursor;


}


    /**
     * Same as the overload above, plus two LIKE filters from jFilters. Entry 0 is matched against
     * ItemTypeName and entry 1 against ItemDescription, and an empty string skips that filter. The
     * list must hold at least two entries. Each filter matches anywhere in the text, so bolt
     * matches Hex bolt M8. SQLite's LIKE ignores case for ASCII letters.
     */
    public Cursor SelectByBatchID_g_ItemId(long id_ItemRegistration,Long longLocationFilter, inv_InventoryLineItem.ScanStatus status, List<String> jFilters, List<SortLevel> jSortLevels) {

        String selectQuery="";
        String matchQuery="";
        SQLiteDatabase db = dao.getReadableDatabase();
        String arguments[] = {String.valueOf(id_ItemRegistration),String.valueOf(status)};
        inv_InventoryLineItem objInventoryLineItem = new inv_InventoryLineItem();
        objInventoryLineItem.itemStatus = 0;
        objInventoryLineItem.AddStatus(ScanStatus.MisPlaced);
        selectQuery = "inv_InventoryLineItem.ItemRegistrationId=?";
        if (status == ScanStatus.Pending) {
            selectQuery += " AND (inv_InventoryLineItem.ItemStatus=? OR inv_InventoryLineItem.ItemStatus='"+String.valueOf(objInventoryLineItem.itemStatus)+"')";
        }
        else
            selectQuery += " AND inv_InventoryLineItem.ItemStatus=?";


        if (longLocationFilter != null)
        {
            arguments = new String[]{String.valueOf(id_ItemRegistration), String.valueOf(status), String.valueOf(longLocationFilter)};
            if(status==ScanStatus.MisPlaced) {
                selectQuery = selectQuery + " AND inv_InventoryLineItem.CapturedLocationId=?";
            }
            else
                selectQuery = selectQuery +" AND inv_InventoryLineItem.InventoryLineLocationId=?";
        }


        // quotes in the filter text are doubled so they stay inside the SQL literal
        if(!jFilters.get(0).equals(""))
        {
            // A % or _ typed into a filter is not escaped, so it still acts as a LIKE wildcard.
            selectQuery += " AND inv_InventoryLineItem.ItemTypeName LIKE '%"+jFilters.get(0).replace("'", "''")+"%'";
        }
        if(!jFilters.get(1).equals(""))
        {
            selectQuery += " AND inv_InventoryLineItem.ItemDescription LIKE '%"+jFilters.get(1).replace("'", "''")+"%'";
        }

        String stroderBY = "";
        boolean booFirstLevel = true;
        matchQuery = " ORDER BY ";
        for(SortLevel level :jSortLevels) {
            if (booFirstLevel) {
                stroderBY += level.Content + " " + level.Order;
                booFirstLevel = false;
            } else {
                if(!level.Content.equals("SELECT"))
                    stroderBY += "," + level.Content + " " + level.Order;
            }
        }
        matchQuery += stroderBY;
        selectQuery = "SELECT inv_InventoryLineItem._id,inv_InventoryLineItem.ItemRegistrationId,inv_InventoryLineItem.InventoryLineItemId,inv_InventoryLineItem.ItemId,inv_InventoryLineItem.ItemTypeName,inv_InventoryLineLocation.locationId,inv_InventoryLineItem.InventoryLineLocationId,inv_InventoryLineItem.ItemDescription,inv_InventoryLineItem.BarCode,inv_InventoryLineItem.EPC,inv_InventoryLineItem.ImagePath from inv_InventoryLineItem"+
                " INNER JOIN inv_InventoryLineLocation"+
                " ON inv_InventoryLineItem.InventoryLineLocationId=inv_InventoryLineLocation.InventoryLineLocationId" +
                " WHERE "+selectQuery+ matchQuery;
        Cursor cursor = db.rawQuery(selectQuery, arguments);
        return cursor;


    }

    /**
     * Returns the InventoryLineItemId of every row that the filtered list view would show, using
     * the same status, location and LIKE filters. There is no ORDER BY, so the ids come back in
     * whatever order SQLite produces. The list is empty when nothing matches or the query fails.
     */
    public List<String> SelectAllInventoryLineItemIds(long id_ItemRegistration, Long longLocationFilter, inv_InventoryLineItem.ScanStatus status, List<String> jFilters) {

        List<String> arbItemsIds = new ArrayList<>();
        SQLiteDatabase db = dao.getReadableDatabase();
        String selectQuery="";
        String arguments[] = {String.valueOf(id_ItemRegistration),String.valueOf(status)};

        inv_InventoryLineItem objInventoryLineItem = new inv_InventoryLineItem();
        objInventoryLineItem.itemStatus = 0;
        objInventoryLineItem.AddStatus(ScanStatus.MisPlaced);
        selectQuery = "inv_InventoryLineItem.ItemRegistrationId=?";
        if (status == ScanStatus.Pending) {
            selectQuery += " AND (inv_InventoryLineItem.ItemStatus=? OR inv_InventoryLineItem.ItemStatus='"+String.valueOf(objInventoryLineItem.itemStatus)+"')";
        }
        else
            selectQuery += " AND inv_InventoryLineItem.ItemStatus=?";

        if (longLocationFilter != null)
        {
            arguments = new String[]{String.valueOf(id_ItemRegistration), String.valueOf(status), String.valueOf(longLocationFilter)};
            if(status==ScanStatus.MisPlaced) {
                selectQuery = selectQuery + " AND inv_InventoryLineItem.CapturedLocationId=?";
            }
            else
                selectQuery = selectQuery +" AND inv_InventoryLineItem.InventoryLineLocationId=?";
        }

        if(!jFilters.get(0).equals(""))
        {
            selectQuery += " AND inv_InventoryLineItem.ItemTypeName LIKE '%"+jFilters.get(0).replace("'", "''")+"%'";
        }

        selectQuery = "SELECT inv_InventoryLineItem._id,inv_InventoryLineItem.ItemRegistrationId,inv_InventoryLineItem.InventoryLineItemId,inv_InventoryLineItem.ItemId,inv_InventoryLineItem.ItemTypeName,inv_InventoryLineLocation.locationId,inv_InventoryLineItem.InventoryLineLocationId,inv_InventoryLineItem.ItemDescription,inv_InventoryLineItem.BarCode,inv_InventoryLineItem.EPC,inv_InventoryLineItem.ImagePath from inv_InventoryLineItem"+
                " INNER JOIN inv_InventoryLineLocation"+
                " ON inv_InventoryLineItem.InventoryLineLocationId=inv_InventoryLineLocation.InventoryLineLocationId" +
                " WHERE "+selectQuery;


        // The description filter is added after the whole SELECT has been built. This still works
        // because the WHERE clause is the last part of the statement, so the extra AND joins its
        // conditions.
        if(!jFilters.get(1).equals(""))
        {
            selectQuery += " AND inv_InventoryLineItem.ItemDescription LIKE '%"+jFilters.get(1).replace("'", "''")+"%'";
        }

        Cursor c = db.rawQuery(selectQuery, arguments);
        try {

            if(c.moveToFirst())
            {
                do {
                    // The id is found by column name rather than by position, and each value is
                    // added as text.
                    arbItemsIds.add(c.getString(c.getColumnIndex("inv_InventoryLineItem.InventoryLineItemId")));
                } while (c.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if(!c.isClosed())
                c.close();
        }
        if(!c.isClosed())
            c.close();

        return arbItemsIds;



    }

    /**
     * Returns a cursor over one registration's rows with an exact status match, sorted by ItemId.
     * There is no join, no location filter and no widening for Pending. The caller must close it.
     */
    public Cursor SelectByBatchID(long id_ItemRegistration,inv_InventoryLineItem.ScanStatus status)
    {

        SQLiteDatabase db = dao.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT _id,ItemId,ItemDescription,ItemTypeName,BarCode, EPC from inv_InventoryLineItem" +
                " WHERE ItemRegistrationId=?"+
                " AND ItemStatus=?" +
                " ORDER BY ItemId", new String[]{String.valueOf(id_ItemRegistration), String.valueOf(status)});

        return cursor;

    }

    /**
     * Returns one cursor row for each combination of ItemTypeName, location and ItemDescription,
     * with COUNT(*) as the last column giving how many item rows fall in that group. For example,
     * three Pending rows with the same type and description at one location give one row with
     * count 3. The status, location and sort rules are the same as in SelectByBatchID_g_ItemId.
     */
    public Cursor SelectByBatchID(long id_ItemRegistration,Long longLocationFilter, inv_InventoryLineItem.ScanStatus status, List<SortLevel> jSortLevels) {

        String selectQuery="";
        String arguments[] = {String.valueOf(id_ItemRegistration),String.valueOf(status)};
        String matchQuery="";
        SQLiteDatabase db = dao.getReadableDatabase();
        inv_InventoryLineItem objInventoryLineItem = new inv_InventoryLineItem();
        objInventoryLineItem.itemStatus = 0;
        objInventoryLineItem.AddStatus(ScanStatus.MisPlaced);
        selectQuery = "inv_InventoryLineItem.ItemRegistrationId=?";
            if (status == ScanStatus.Pending) {
                selectQuery += " AND (inv_InventoryLineItem.ItemStatus=? OR inv_InventoryLineItem.ItemStatus='"+String.valueOf(objInventoryLineItem.itemStatus)+"')";
            }
            else
                selectQuery += " AND inv_InventoryLineItem.ItemStatus=?";


        if (longLocationFilter != null)
        {
            arguments = new String[]{String.valueOf(id_ItemRegistration), String.valueOf(status), String.valueOf(longLocationFilter)};
            if(status==ScanStatus.MisPlaced) {
                selectQuery = selectQuery + " AND inv_InventoryLineItem.CapturedLocationId=?";
            }
            else
                selectQuery = selectQuery +" AND inv_InventoryLineItem.InventoryLineLocationId=?";
        }


        String stroderBY = "";
        boolean booFirstLevel = true;
                matchQuery = " ORDER BY ";
        for(SortLevel level :jSortLevels) {
            if (booFirstLevel) {
                stroderBY += level.Content + " " + level.Order;
                booFirstLevel = false;
            } else {
                if(!level.Content.equals("SELECT"))
                    stroderBY += "," + level.Content + " " + level.Order;
            }
        }
        matchQuery += stroderBY;
        // Columns outside the GROUP BY, such as _id, locationId and ImagePath, take their values
        // from one row of the group, picked by SQLite. The count is the eighth column, at index 7.
        selectQuery = "SELECT inv_InventoryLineItem._id,inv_InventoryLineItem.ItemRegistrationId,inv_InventoryLineItem.ItemTypeName,inv_InventoryLineLocation.locationId,inv_InventoryLineItem.InventoryLineLocationId,inv_InventoryLineItem.ItemDescription,inv_InventoryLineItem.ImagePath,COUNT(*) from inv_InventoryLineItem"+
        " INNER JOIN inv_InventoryLineLocation"+
        " ON inv_InventoryLineItem.InventoryLineLocationId=inv_InventoryLineLocation.InventoryLineLocationId" +
        " WHERE "+selectQuery+
        " GROUP BY inv_InventoryLineItem.ItemTypeName,inv_InventoryLineItem.InventoryLineLocationId,inv_InventoryLineItem.ItemDescription"+
         matchQuery;
        Cursor cursor = db.rawQuery(selectQuery, arguments);
        return cursor;


    }

    /**
     * The grouped view with the two LIKE filters added. The filters apply before grouping, so each
     * count includes only the rows that match them. jFilters must hold at least two entries, and
     * an empty entry skips that filter.
     */
    public Cursor SelectByBatchID(long id_ItemRegistration,Long longLocationFilter, inv_InventoryLineItem.ScanStatus status, List<String> jFilters, List<SortLevel> jSortLevels) {

        String selectQuery="";
        String arguments[] = {String.valueOf(id_ItemRegistration),String.valueOf(status)};
        String matchQuery="";
        SQLiteDatabase db = dao.getReadableDatabase();
        inv_InventoryLineItem objInventoryLineItem = new inv_InventoryLineItem();
        objInventoryLineItem.itemStatus = 0;
        objInventoryLineItem.AddStatus(ScanStatus.MisPlaced);
        selectQuery = "inv_InventoryLineItem.ItemRegistrationId=?";
        if (status == ScanStatus.Pending) {
            selectQuery += " AND (inv_InventoryLineItem.ItemStatus=? OR inv_InventoryLineItem.ItemStatus='"+String.valueOf(objInventoryLineItem.itemStatus)+"')";
        }
        else
            selectQuery += " AND inv_InventoryLineItem.ItemStatus=?";


        if (longLocationFilter != null)
        {
            arguments = new String[]{String.valueOf(id_ItemRegistration), String.valueOf(status), String.valueOf(longLocationFilter)};
            if(status==ScanStatus.MisPlaced) {
                selectQuery = selectQuery + " AND inv_InventoryLineItem.CapturedLocationId=?";
            }
            else
                selectQuery = selectQuery +" AND inv_InventoryLineItem.InventoryLineLocationId=?";
        }


        if(!jFilters.get(0).equals(""))
        {
            selectQuery += " AND inv_InventoryLineItem.ItemTypeName LIKE '%"+jFilters.get(0).replace("'", "''")+"%'";
        }
        if(!jFilters.get(1).equals(""))
        {
            selectQuery += " AND inv_InventoryLineItem.ItemDescription LIKE '%"+jFilters.get(1).replace("'", "''")+"%'";
        }


        String stroderBY = "";
        boolean booFirstLevel = true;
        matchQuery = " ORDER BY ";
        for(SortLevel level :jSortLevels) {
            if (booFirstLevel) {
                stroderBY += level.Content + " " + level.Order;
                booFirstLevel = false;
            } else {
                if(!level.Content.equals("SELECT"))
                    stroderBY += "," + level.Content + " " + level.Order;
            }
        }
        matchQuery += stroderBY;
        selectQuery = "SELECT inv_InventoryLineItem._id,inv_InventoryLineItem.ItemRegistrationId,inv_InventoryLineItem.ItemTypeName,inv_InventoryLineLocation.locationId,inv_InventoryLineItem.InventoryLineLocationId,inv_InventoryLineItem.ItemDescription,inv_InventoryLineItem.ImagePath,COUNT(*) from inv_InventoryLineItem"+
                " INNER JOIN inv_InventoryLineLocation"+
                " ON inv_InventoryLineItem.InventoryLineLocationId=inv_InventoryLineLocation.InventoryLineLocationId" +
                " WHERE "+selectQuery+
                " GROUP BY inv_InventoryLineItem.ItemTypeName,inv_InventoryLineItem.InventoryLineLocationId,inv_InventoryLineItem.ItemDescription"+
                matchQuery;
        Cursor cursor = db.rawQuery(selectQuery, arguments);
        return cursor;


    }

    /**
     * Counts the rows that the unfiltered list view would show, using the same join, status and
     * location rules. Rows without a matching location row are therefore not counted. COUNT(*)
     * with no GROUP BY always yields exactly one row, so this returns 0 when nothing matches.
     */
    public int getFilteredCount(long id_ItemRegistration,Long longLocationFilter, inv_InventoryLineItem.ScanStatus status) {
        String selectQuery="";
        String arguments[] = {String.valueOf(id_ItemRegistration),String.valueOf(status)};
        SQLiteDatabase db = dao.getReadableDatabase();
        inv_InventoryLineItem objInventoryLineItem = new inv_InventoryLineItem();
        objInventoryLineItem.itemStatus = 0;
        objInventoryLineItem.AddStatus(ScanStatus.MisPlaced);
        selectQuery = "inv_InventoryLineItem.ItemRegistrationId=?";
        if (status == ScanStatus.Pending) {
            selectQuery += " AND (inv_InventoryLineItem.ItemStatus=? OR inv_InventoryLineItem.ItemStatus='"+String.valueOf(objInventoryLineItem.itemStatus)+"')";
        }
        else
            selectQuery += " AND inv_InventoryLineItem.ItemStatus=?";


        if (longLocationFilter != null)
        {
            arguments = new String[]{String.valueOf(id_ItemRegistration), String.valueOf(status), String.valueOf(longLocationFilter)};
            if(status==ScanStatus.MisPlaced) {
                selectQuery = selectQuery + " AND inv_InventoryLineItem.CapturedLocationId=?";
            }
            else
                selectQuery = selectQuery +" AND inv_InventoryLineItem.InventoryLineLocationId=?";
        }


        // The join is kept even though only a count is read, so the number matches the row count
        // of SelectByBatchID_g_ItemId.
        selectQuery = "SELECT COUNT(*) from  inv_InventoryLineItem"+
                " INNER JOIN inv_InventoryLineLocation"+
                " ON inv_InventoryLineItem.InventoryLineLocationId=inv_InventoryLineLocation.InventoryLineLocationId" +
                " WHERE "+selectQuery;
        Cursor cursor = db.rawQuery(selectQuery, arguments);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;

    }

    /**
     * Counts the rows that the filtered list view would show, applying both LIKE filters the same
     * way as SelectAllInventoryLineItemIds. The description filter is added after the SELECT is
     * built, and this works for the same reason as there.
     */
    public int getFilteredCount(long id_ItemRegistration,Long longLocationFilter, inv_InventoryLineItem.ScanStatus status, List<String> jFilters) {
        String selectQuery="";
        String arguments[] = {String.valueOf(id_ItemRegistration),String.valueOf(status)};
        SQLiteDatabase db = dao.getReadableDatabase();
        inv_InventoryLineItem objInventoryLineItem = new inv_InventoryLineItem();
        objInventoryLineItem.itemStatus = 0;
        objInventoryLineItem.AddStatus(ScanStatus.MisPlaced);
        selectQuery = "inv_InventoryLineItem.ItemRegistrationId=?";
        if (status == ScanStatus.Pending) {
            selectQuery += " AND (inv_InventoryLineItem.ItemStatus=? OR inv_InventoryLineItem.ItemStatus='"+String.valueOf(objInventoryLineItem.itemStatus)+"')";
        }
        else
            selectQuery += " AND inv_InventoryLineItem.ItemStatus=?";


        if (longLocationFilter != null)
        {
            arguments = new String[]{String.valueOf(id_ItemRegistration), String.valueOf(status), String.valueOf(longLocationFilter)};
            if(status==ScanStatus.MisPlaced) {
                selectQuery = selectQuery + " AND inv_InventoryLineItem.CapturedLocationId=?";
            }
            else
                selectQuery = selectQuery +" AND inv_InventoryLineItem.InventoryLineLocationId=?";
        }


        if(!jFilters.get(0).equals(""))
        {
            selectQuery += " AND inv_InventoryLineItem.ItemTypeName LIKE '%"+jFilters.get(0).replace("'", "''")+"%'";
        }

        selectQuery = "SELECT COUNT(*) from  inv_InventoryLineItem"+
                " INNER JOIN inv_InventoryLineLocation"+
                " ON inv_InventoryLineItem.InventoryLineLocationId=inv_InventoryLineLocation.InventoryLineLocationId" +
                " WHERE "+selectQuery;

        if(!jFilters.get(1).equals(""))
        {
            selectQuery += " AND inv_InventoryLineItem.ItemDescription LIKE '%"+jFilters.get(1).replace("'", "''")+"%'";
        }
        Cursor cursor = db.rawQuery(selectQuery, arguments);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;

    }

    /**
     * Returns a per-item, per-UOM summary cursor for one registration. For Pending, each row gives
     * SUM(Qty) minus SUM(CapturedPCS) over the rows with that status. For example, two Pending
     * rows with Qty 5 and 4 and CapturedPCS 0 and 1 give 8. Any other status takes the
     * captured-versus-total branch below and does not use the status value itself.
     */
    public Cursor SelectBy_g_ItemId_UOM(long id_ItemRegistration, inv_InventoryLineItem.ScanStatus status) {

        SQLiteDatabase db = dao.getReadableDatabase();
        Cursor cursor;
        String selectQuery;
        String[] arguments;

        if(status==ScanStatus.Pending) {
            selectQuery = "SELECT _id,ItemId,ItemDescription,UOM,ItemRegistrationId, SUM(Qty) - SUM(CapturedPCS) from inv_InventoryLineItem" +
                    " WHERE ItemRegistrationId=?" +
                    " AND ItemStatus=?" +
                    " GROUP BY ItemId,UOM" +
                    " ORDER BY ItemId";
            arguments =new String[]{String.valueOf(id_ItemRegistration), String.valueOf(status)};
            cursor = db.rawQuery(selectQuery, arguments);
        }
        else {

            // This branch has no ? placeholders, so the argument array is empty. The registration
            // id is a long, so its quoted String.valueOf text is only digits and an optional minus
            // sign.
            arguments = new String[0];
            // The first half sums CapturedPCS over the Found and BulkDiscrepancy rows, calling it
            // Qty and setting TotalQty to 0.
            String selectForFound = "SELECT _id,ItemId,ItemDescription,UOM,ItemRegistrationId, SUM(CapturedPCS) AS Qty , 0 AS TotalQty from inv_InventoryLineItem" +
                    " WHERE ItemRegistrationId='"+String.valueOf(id_ItemRegistration)+"'" +
                    " AND ItemStatus IN ('"+ScanStatus.Found+"','"+ScanStatus.BulkDiscrepancy+"')" +
                    " GROUP BY ItemId,UOM";
            // The second half sums Qty over every row of the registration, whatever its status,
            // calling it TotalQty and setting Qty to 0.
            String totalSelect = "SELECT _id,ItemId,ItemDescription,UOM,ItemRegistrationId, 0 AS Qty , SUM(Qty) AS TotalQty from inv_InventoryLineItem" +
                    " WHERE ItemRegistrationId='"+String.valueOf(id_ItemRegistration)+"'" +
                    " GROUP BY ItemId,UOM";

            String mainQuery = selectForFound+ " UNION ALL " +totalSelect;
            // The outer query adds the two halves together for each ItemId and UOM, and HAVING
            // drops pairs where nothing was captured. For example, if item A in EA has one Found
            // row with Qty 3 and CapturedPCS 3, and one Pending row with Qty 5, the halves give
            // (3, 0) and (0, 8), so the result is Qty 3 and TotalQty 8. An item with only Pending
            // rows sums to 0 and is left out.
            selectQuery = "SELECT _id,ItemId,ItemDescription,UOM,ItemRegistrationId, SUM(Qty) AS Qty, SUM(TotalQty) As TotalQty from (" + mainQuery + ") Final"+
                    " GROUP BY ItemId,UOM" +
                    " HAVING SUM(Qty) <> 0"+
                    " ORDER BY ItemId";
            cursor = db.rawQuery(selectQuery, arguments);
        }
        return cursor;


    }

    /**
     * Returns the Qty, BarCode and EPC of each row for one item and UOM in a registration. The
     * registration id is given as text. Pending matches exactly, while any other status also
     * accepts BulkDiscrepancy rows through the IN list. The same four arguments fit both branches.
     */
    public Cursor SelectByItemId_UOM(String id_ItemRegistration,String itemId, String uom,inv_InventoryLineItem.ScanStatus status) {

        SQLiteDatabase db = dao.getReadableDatabase();
        String selectQuery;
        String[] arguments  = new String[]{id_ItemRegistration,itemId, uom, String.valueOf(status)};

        Cursor c ;
        if(status ==ScanStatus.Pending) {


            selectQuery = "SELECT _id,Qty,BarCode,EPC from inv_InventoryLineItem" +
                    " WHERE ItemRegistrationId=?" +
                    " AND ItemId=?" +
                    " AND UOM=?" +
                    " AND ItemStatus=?";
            c = db.rawQuery(selectQuery, arguments);
        }
        else {

            selectQuery = "SELECT _id,Qty,BarCode,EPC from inv_InventoryLineItem" +
                    " WHERE ItemRegistrationId=?" +
                    " AND ItemId=?" +
                    " AND UOM=?" +
                    " AND ItemStatus IN (?,'"+ScanStatus.BulkDiscrepancy+"')";

            c = db.rawQuery(selectQuery, arguments);

        }
        return c;

    }

    /**
     * Returns the rows at one location with an exact status match, sorted by ItemId and including
     * ImagePath. There is no widening for Pending, unlike SelectByLocation.
     */
    public Cursor SelectByLocation_g_ItemId(long id_ItemRegistration,long InventoryLineLocationId, inv_InventoryLineItem.ScanStatus status) {

        SQLiteDatabase db = dao.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT _id,ItemId,ItemDescription,ItemTypeName,BarCode, EPC, ImagePath from inv_InventoryLineItem" +
                    " WHERE ItemRegistrationId=?" +
                    " AND InventoryLineLocationId=?" +
                    " AND ItemStatus=?" +
                    " ORDER BY ItemId", new String[]{String.valueOf(id_ItemRegistration), String.valueOf(InventoryLineLocationId), String.valueOf(status)});
        return cursor;


    }

    /**
     * The location-level list without the join. For Pending, it also accepts the status value that
     * AddStatus(MisPlaced) sets on a zero start, written into the SQL as a quoted literal. Other
     * statuses match only the bound text.
     */
    public Cursor SelectByLocation(long id_ItemRegistration,long InventoryLineLocationId, inv_InventoryLineItem.ScanStatus status) {

        SQLiteDatabase db = dao.getReadableDatabase();
        String arguements[] = {String.valueOf(id_ItemRegistration),String.valueOf(InventoryLineLocationId),String.valueOf(status)};
        inv_InventoryLineItem objInventoryLineItem = new inv_InventoryLineItem();
        objInventoryLineItem.itemStatus = 0;
        objInventoryLineItem.AddStatus(ScanStatus.MisPlaced);
        Cursor cursor;
        if (status == ScanStatus.Pending) {
            arguements = new String[]{String.valueOf(id_ItemRegistration), String.valueOf(InventoryLineLocationId),String.valueOf(status)};
             cursor = db.rawQuery("SELECT _id,ItemId,ItemDescription,ItemTypeName,BarCode, EPC,ImagePath from inv_InventoryLineItem" +
                    " WHERE ItemRegistrationId=?" +
                    " AND InventoryLineLocationId=?" +
                    " AND (ItemStatus=? OR ItemStatus='"+String.valueOf(objInventoryLineItem.itemStatus)+"')" +
                    " ORDER BY ItemId", arguements);

        }
        else
        cursor = db.rawQuery("SELECT _id,ItemId,ItemDescription,ItemTypeName,BarCode, EPC,ImagePath from inv_InventoryLineItem" +
                " WHERE ItemRegistrationId=?" +
                " AND InventoryLineLocationId=?" +
                " AND ItemStatus=?" +
                " ORDER BY ItemId", arguements);

        return cursor;


    }

    /**
     * The same captured-versus-total summary as SelectBy_g_ItemId_UOM, limited to one location.
     * Both halves of the union filter on the location, so TotalQty counts only that location's
     * rows. Only the Pending branch binds arguments, and the other branch writes the two long ids
     * into the SQL as quoted literals.
     */
    public Cursor SelectByLocation_g_ItemId_UOM(long id_ItemRegistration,long InventoryLineLocationId, inv_InventoryLineItem.ScanStatus status) {

        SQLiteDatabase db = dao.getReadableDatabase();
        Cursor cursor;
        String selectQuery;
        String[] arguments;

        if(status==ScanStatus.Pending) {
            selectQuery = "SELECT _id,InventoryLineLocationId,ItemId,ItemDescription,UOM,ItemRegistrationId, SUM(Qty) - SUM(CapturedPCS) from inv_InventoryLineItem" +
                    " WHERE ItemRegistrationId=?" +
                    " AND InventoryLineLocationId=?" +
                    " AND ItemStatus=?" +
                    " GROUP BY ItemId,UOM" +
                    " ORDER BY ItemId";
            arguments =new String[]{String.valueOf(id_ItemRegistration), String.valueOf(InventoryLineLocationId),String.valueOf(status)};
            cursor = db.rawQuery(selectQuery, arguments);
        }
        else {

            arguments = new String[0];
            String selectForFound = "SELECT _id,InventoryLineLocationId,ItemId,ItemDescription,UOM,ItemRegistrationId, SUM(CapturedPCS) AS Qty , 0 AS TotalQty from inv_InventoryLineItem" +
                    " WHERE ItemRegistrationId='"+String.valueOf(id_ItemRegistration)+"'" +
                    " AND InventoryLineLocationId='"+String.valueOf(InventoryLineLocationId)+"'" +
                    " AND ItemStatus IN ('"+ScanStatus.Found+"','"+ScanStatus.BulkDiscrepancy+"')" +
                    " GROUP BY ItemId,UOM";
            String totalSelect = "SELECT _id,InventoryLineLocationId,ItemId,ItemDescription,UOM,ItemRegistrationId, 0 AS Qty , SUM(Qty) AS TotalQty from inv_InventoryLineItem" +
                    " WHERE ItemRegistrationId='"+String.valueOf(id_ItemRegistration)+"'" +
                    " AND InventoryLineLocationId='"+String.valueOf(InventoryLineLocationId)+"'" +
                    " GROUP BY ItemId,UOM";

            String mainQuery = selectForFound+ " UNION ALL " +totalSelect;
            // Grouping again by ItemId and UOM alone adds the two halves together. Every row in
            // both halves already has the same location, so InventoryLineLocationId needs no
            // grouping of its own.
            selectQuery = "SELECT _id,InventoryLineLocationId,ItemId,ItemDescription,UOM,ItemRegistrationId, SUM(Qty) AS Qty, SUM(TotalQty) As TotalQty from (" + mainQuery + ") Final"+
                    " GROUP BY ItemId,UOM" +
                    " HAVING SUM(Qty) <> 0"+
                    " ORDER BY ItemId";
            cursor = db.rawQuery(selectQuery, arguments);
        }
        return cursor;


    }

    /**
     * Returns _id, ItemId and EPC for the rows that share a type, description and location, which
     * are the same three keys the grouped SelectByBatchID groups by. For Pending it also accepts
     * the AddStatus(MisPlaced) value. Other statuses also accept BulkDiscrepancy rows. All ids are
     * passed as text.
     */
    public Cursor SelectByLocation_ItemType_Description_Status(String id_ItemRegistration,String InventoryLineLocationId, String ItemTypeName,String ItemDescription, inv_InventoryLineItem.ScanStatus status) {

        SQLiteDatabase db = dao.getReadableDatabase();
        String arguements[] = {id_ItemRegistration,InventoryLineLocationId,ItemTypeName,ItemDescription,String.valueOf(status)};
        inv_InventoryLineItem objInventoryLineItem = new inv_InventoryLineItem();
        objInventoryLineItem.itemStatus = 0;
        objInventoryLineItem.AddStatus(ScanStatus.MisPlaced);

        Cursor c ;
        if(status ==ScanStatus.Pending) {
            c = db.rawQuery("SELECT _id,ItemId,EPC from inv_InventoryLineItem" +
                    " WHERE ItemRegistrationId=?" +
                    " AND InventoryLineLocationId=?" +
                    " AND ItemTypeName=?" +
                    " AND ItemDescription=?" +
                    " AND (ItemStatus=? OR ItemStatus='"+String.valueOf(objInventoryLineItem.itemStatus)+"')", arguements);
        }
        else {
            c = db.rawQuery("SELECT _id,ItemId,EPC from inv_InventoryLineItem" +
                    " WHERE ItemRegistrationId=?" +
                    " AND InventoryLineLocationId=?" +
                    " AND ItemTypeName=?" +
                    " AND ItemDescription=?" +
                    " AND ItemStatus IN (?,'"+ScanStatus.BulkDiscrepancy+"')" , arguements);

        }
        return c;

    }

    /**
     * Returns the Qty, BarCode and EPC of each row for one item and UOM at one location. Pending
     * matches exactly, while any other status also accepts BulkDiscrepancy rows. The five
     * arguments fit both branches, which differ only in the status clause.
     */
    public Cursor SelectByLocation_ItemId_UOM_Status(String id_ItemRegistration,String InventoryLineLocationId, String ItemId, String UOM,inv_InventoryLineItem.ScanStatus status) {

        SQLiteDatabase db = dao.getReadableDatabase();
        String arguements[] = {id_ItemRegistration,InventoryLineLocationId,ItemId,UOM, String.valueOf(status)};
        Cursor c ;
        if(status ==ScanStatus.Pending) {
            c = db.rawQuery("SELECT _id,Qty,BarCode,EPC from inv_InventoryLineItem" +
                    " WHERE ItemRegistrationId=?" +
                    " AND InventoryLineLocationId=?" +
                    " AND ItemId=?" +
                    " AND UOM=?" +
                    " AND ItemStatus=?", arguements);
        }
        else {
            c = db.rawQuery("SELECT _id,Qty,BarCode,EPC from inv_InventoryLineItem" +
                    " WHERE ItemRegistrationId=?" +
                    " AND InventoryLineLocationId=?" +
                    " AND ItemId=?" +
                    " AND UOM=?" +
                    " AND ItemStatus IN (?,'"+ScanStatus.BulkDiscrepancy+"')" , arguements);

        }
        return c;

    }

    /**
     * The captured-versus-total summary limited to a single ItemId. For Pending, the item id is
     * bound as an argument. The other branch writes it into the SQL with quotes doubled, and
     * String.valueOf turns a null ItemId into the text null there.
     */
    public Cursor SelectByItemId_g_ItemId_UOM(long id_ItemRegistration,String ItemId, inv_InventoryLineItem.ScanStatus status) {

        SQLiteDatabase db = dao.getReadableDatabase();
        Cursor cursor;
        String selectQuery;
        String[] arguments;

        if(status==ScanStatus.Pending) {
            selectQuery = "SELECT _id,ItemId,ItemDescription,UOM,ItemRegistrationId, SUM(Qty) - SUM(CapturedPCS) from inv_InventoryLineItem" +
                    " WHERE ItemRegistrationId=?" +
                    " AND ItemId=?" +
                    " AND ItemStatus=?" +
                    " GROUP BY ItemId,UOM" +
                    " ORDER BY ItemId";
            arguments =new String[]{String.valueOf(id_ItemRegistration), ItemId, String.valueOf(status)};
            cursor = db.rawQuery(selectQuery, arguments);
        }
        else {

            arguments = new String[0];
            // quotes in the item id are doubled so it stays inside the SQL literal
            String escapedItemId = String.valueOf(ItemId).replace("'", "''");
            String selectForFound = "SELECT _id,ItemId,ItemDescription,UOM,ItemRegistrationId, SUM(CapturedPCS) AS Qty , 0 AS TotalQty from inv_InventoryLineItem" +
                    " WHERE ItemRegistrationId='"+String.valueOf(id_ItemRegistration)+"'" +
                    " AND ItemId='"+escapedItemId+"'" +
                    " AND ItemStatus IN ('"+ScanStatus.Found+"','"+ScanStatus.BulkDiscrepancy+"')" +
                    " GROUP BY ItemId,UOM";
            String totalSelect = "SELECT _id,ItemId,ItemDescription,UOM,ItemRegistrationId, 0 AS Qty , SUM(Qty) AS TotalQty from inv_InventoryLineItem" +
                    " WHERE ItemRegistrationId='"+String.valueOf(id_ItemRegistration)+"'" +
                    " AND ItemId='"+escapedItemId+"'" +
                    " GROUP BY ItemId,UOM";

            String mainQuery = selectForFound+ " UNION ALL " +totalSelect;
            // The subquery must have an alias to be used in FROM. The outer sums and HAVING work
            // as in SelectBy_g_ItemId_UOM, giving at most one row per UOM for this item.
            selectQuery = "SELECT _id,ItemId,ItemDescription,UOM,ItemRegistrationId, SUM(Qty) AS Qty, SUM(TotalQty) As TotalQty from (" + mainQuery + ") AS Final"+
                    " GROUP BY ItemId,UOM" +
                    " HAVING SUM(Qty) <> 0"+
                    " ORDER BY ItemId";
            cursor = db.rawQuery(selectQuery, arguments);
        }
        return cursor;


    }

    /**
     * Returns the distinct ItemId and UOM pairs at one location. Each pair comes back as an object
     * with only itemId, uoM and itemDescription set, and the description comes from one row of the
     * group. Pending matches exactly. Any other status lists the Found and BulkDiscrepancy rows,
     * whatever status was passed.
     */
    public List<inv_InventoryLineItem> SelectByItemId_UOM_Grouped(long inventoryLineLocationId, inv_InventoryLineItem.ScanStatus status)
    {
        List<inv_InventoryLineItem> arbInventoryLineItems = new ArrayList<>();
        Cursor c ;

        SQLiteDatabase db = dao.getReadableDatabase();
        String selectQuery;
        String[] arguments  = new String[]{String.valueOf(inventoryLineLocationId), String.valueOf(status)};
        if(status ==ScanStatus.Pending) {


            selectQuery = "SELECT ItemId,UOM,ItemDescription from inv_InventoryLineItem" +
                    " WHERE InventoryLineLocationId=?" +
                    " AND ItemStatus=?" +
                    " GROUP BY ItemId,UOM";
            c = db.rawQuery(selectQuery, arguments);
        }
        else {
            // The arguments are cut down to the location alone because this query has a single ?.
            // Android rejects more bind arguments than the statement has placeholders.
            arguments  = new String[]{String.valueOf(inventoryLineLocationId)};
            selectQuery = "SELECT ItemId,UOM,ItemDescription from inv_InventoryLineItem" +
                    " WHERE InventoryLineLocationId=?" +
                    " AND ItemStatus IN ('"+ScanStatus.Found+"','"+ScanStatus.BulkDiscrepancy+"')" +
                    " GROUP BY ItemId,UOM";

            c = db.rawQuery(selectQuery, arguments);

        }

        try {

            if(c.moveToFirst())
            {
                do {
                    inv_InventoryLineItem objInventoryLineItem = new inv_InventoryLineItem();

                    objInventoryLineItem.itemId = c.getString(0);
                    objInventoryLineItem.uoM = c.getString(1);
                    objInventoryLineItem.itemDescription = c.getString(2);
                    // Adding inv_InventoryLineItem to list
                    arbInventoryLineItems.add(objInventoryLineItem);
                } while (c.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if(!c.isClosed())
                c.close();
        }

        if(!c.isClosed())
            c.close();
        return arbInventoryLineItems;
    }

    /**
     * Returns barcodes for the rows in any of the locations listed in a comma-separated id string.
     * splitIdList parses the string and one ? is bound per id. For example, the text '7','9' gives
     * IN (?,?) bound to 7 and 9.
     */
    public List<String> SelectByItemId_BarCode_Grouped(String id_InventoryLineLocations)
    {
        List<String> arbInventoryLineItems = new ArrayList<>();
        SQLiteDatabase db = dao.getReadableDatabase();
        String[] arguments = splitIdList(id_InventoryLineLocations);
        StringBuilder placeholders = new StringBuilder();
        for (int i = 0; i < arguments.length; i++) {
            if (i > 0)
                placeholders.append(',');
            placeholders.append('?');
        }
        // GROUP BY gives one row per distinct ItemId and BarCode pair. A barcode shared by two
        // item ids therefore appears twice in the list.
        String selectQuery = "SELECT BarCode from inv_InventoryLineItem" +
                " WHERE InventoryLineLocationId IN ("+placeholders+")" +
                " GROUP BY ItemId,BarCode";

        Cursor c = db.rawQuery(selectQuery, arguments);
        try {

            if(c.moveToFirst())
            {
                do {
                    // Null and empty barcodes are skipped, so the list holds only usable barcode
                    // text.
                    String strBarcode = c.getString(0);
                    // Adding non-empty barcode to list
                    if(strBarcode!=null && !strBarcode.isEmpty())
                    arbInventoryLineItems.add(strBarcode);
                } while (c.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if(!c.isClosed())
                c.close();
        }

        if(!c.isClosed())
            c.close();
        return arbInventoryLineItems;
    }

    /**
     * Splits a comma-separated id list into separate values and trims each one. A value wrapped in
     * single quotes loses them, and doubled quotes inside it become single. For example, '12', 13
     * ,'O''Brien' gives 12, 13 and O'Brien. Empty values are dropped, and a null input gives an
     * empty array.
     */
    private static String[] splitIdList(String ids) {
        List<String> values = new ArrayList<>();
        if (ids != null) {
            for (String part : ids.split(",")) {
                String value = part.trim();
                // The length check keeps a lone quote from being treated as wrapped, which would
                // call substring(1, 0) and throw. A pair of quotes with nothing between them
                // becomes empty and is then dropped.
                if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'"))
                    value = value.substring(1, value.length() - 1).replace("''", "'");
                if (!value.isEmpty())
                    values.add(value);
            }
        }
        return values.toArray(new String[0]);
    }

    /**
     * Returns one cursor row per AssignedLocationId, for a registration, a location and an exact
     * status, with SUM(Qty) as the last column. ItemId, UOM, IsBulk and _id come from one row of
     * each group.
     */
    public Cursor SelectByBatchId_g_assignedId(long batchId, long inventoryLineLocationId, inv_InventoryLineItem.ScanStatus status)
    {
        SQLiteDatabase db = dao.getReadableDatabase();
        Cursor cursor;
        String selectQuery;
        String[] arguments = new String[]{String.valueOf(batchId),String.valueOf(inventoryLineLocationId),String.valueOf(status)};

                selectQuery = "SELECT _id,ItemId,ItemDescription,UOM,AssignedLocationId,IsBulk, SUM(Qty) from inv_InventoryLineItem" +
                " WHERE ItemRegistrationId=?" +
                        " AND InventoryLineLocationId=?"+
                        " AND ItemStatus=?" +
                        " GROUP BY AssignedLocationId";
                cursor = db.rawQuery(selectQuery, arguments);


        return cursor;
    }

    /**
     * Returns one row per ItemId, UOM and locationId for a registration and an exact status, with
     * SUM(Qty) last. Rows in the same group with different IsBulk values are merged, and IsBulk
     * and InventoryLineItemId come from one of those rows.
     */
    public Cursor SelectByFoundGrouped(long id_ItemRegistration, inv_InventoryLineItem.ScanStatus status) {
        SQLiteDatabase db = dao.getReadableDatabase();
        Cursor c ;
        String selectQuery;
        String[] arguments;

            arguments = new String[]{String.valueOf(id_ItemRegistration), String.valueOf(status)};

            selectQuery = "SELECT _id,ItemId,ItemDescription,UOM,locationId,IsBulk,ItemRegistrationId,InventoryLineItemId, SUM(Qty) from inv_InventoryLineItem" +
                    " WHERE ItemRegistrationId=?" +
                    " AND ItemStatus=?" +
                    " GROUP BY ItemId,UOM,locationId";

            c = db.rawQuery(selectQuery, arguments);


        return c;
    }

    /**
     * Lists the individual rows of one group from SelectByFoundGrouped, further narrowed by
     * IsBulk. isBulk must be the text true or false as stored. All values are bound as text, in
     * the order of the ? placeholders.
     */
    public Cursor SelectByFoundDetails_Grouped(String id_ItemRegistration,String itemId,String uom,String isBulk,String locationid ,inv_InventoryLineItem.ScanStatus status)
    {
        SQLiteDatabase db = dao.getReadableDatabase();
        Cursor c ;
        String selectQuery;
        String[] arguments = new String[]{id_ItemRegistration,itemId,uom,isBulk,locationid , String.valueOf(status)};

        selectQuery ="SELECT _id,InventoryLineItemId,BarCode,EPC,Qty from inv_InventoryLineItem" +
                " WHERE ItemRegistrationId=?"+
                " AND ItemId=?"+
                " AND UOM=?"+
                " AND IsBulk=?"+
                " AND locationId=?"+
                " AND ItemStatus=?";

        c = db.rawQuery(selectQuery, arguments);


        return c;
    }

    /**
     * Counts the rows that SelectByItemId would match: location, item id, UOM, bulk flag and exact
     * status. COUNT(*) always yields one row, so moveToFirst succeeds and the result is 0 when
     * nothing matches.
     */
    public int GetItemCount(long inventoryLineLocationId, String matchQuery,String uom, boolean bulk , inv_InventoryLineItem.ScanStatus status) {

        SQLiteDatabase db = dao.getReadableDatabase();
        String selectQuery = "SELECT COUNT(*) from  inv_InventoryLineItem"+
                " WHERE InventoryLineLocationId=?"+
        " AND ItemId=?"+
                " AND UOM=?" +
        " AND IsBulk=?"+
        " AND ItemStatus=?";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(inventoryLineLocationId),matchQuery,uom,String.valueOf(bulk),String.valueOf(status)});
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * Inserts one row, using the registration id passed in, inside its own transaction. The
     * database is closed afterwards. All fields are written as text through ContentValues.
     */
    public void Create(inv_InventoryLineItem inv_InventoryLineItem,long id_Registration) {

        SQLiteDatabase db = dao.getWritableDatabase();
        try {

            db.beginTransaction();

            ContentValues values = new ContentValues();
            // Number and boolean fields are stored as String.valueOf text. A null reference is
            // stored as the text null, which the readers' guards then skip.
            values.put("InventoryLineItemId", String.valueOf(inv_InventoryLineItem.inventoryLineItemId));
            values.put("ExpectedPCS", String.valueOf(inv_InventoryLineItem.expectedPCS));
            values.put("CapturedPCS", String.valueOf(inv_InventoryLineItem.capturedPCS));
            // A null UOM or ItemId is stored as a single space, so these lookup keys are never
            // NULL. A lookup must pass a space to find such rows.
            values.put("UOM", inv_InventoryLineItem.uoM == null ? " ": inv_InventoryLineItem.uoM);
            values.put("InventoryLineLocationId", String.valueOf(inv_InventoryLineItem.inventoryLineLocationId));
            values.put("ItemId",inv_InventoryLineItem.itemId!=null?inv_InventoryLineItem.itemId:" " );
            values.put("ItemTypeName", inv_InventoryLineItem.itemTypeName);
            values.put("locationId", inv_InventoryLineItem.locationId);
            values.put("EPC", inv_InventoryLineItem.epc);
            values.put("inv_InventoryLineItemStatus", String.valueOf(inv_InventoryLineItem.inventoryLineItemStatus));
            values.put("LocationEPC", inv_InventoryLineItem.locationEPC);
            values.put("LocationBarCode", inv_InventoryLineItem.locationBarCode);
            values.put("CapturedViaEPC", String.valueOf(inv_InventoryLineItem.capturedViaEPC));
            values.put("CapturedViaBarCode", String.valueOf(inv_InventoryLineItem.capturedViaBarCode));
            values.put("BarCode", inv_InventoryLineItem.barCode);
            values.put("CapturedLocationId", String.valueOf(inv_InventoryLineItem.capturedLocationId));
            // The registration comes from the parameter, not from the object's itemRegistrationId.
            // Update, by contrast, writes the object's own field.
            values.put("ItemRegistrationId", String.valueOf(id_Registration));
            values.put("MovedToLocationId", String.valueOf(inv_InventoryLineItem.movedToLocationId));
            values.put("AssignedLocationId", String.valueOf(inv_InventoryLineItem.assignedLocationId));
            values.put("ItemStatus", String.valueOf(inv_InventoryLineItem.itemStatus));
            values.put("ItemDescription", inv_InventoryLineItem.itemDescription);
            values.put("Qty", String.valueOf(inv_InventoryLineItem.qty));
            values.put("IsBulk", String.valueOf(inv_InventoryLineItem.isBulk));
            values.put("ImagePath",String.valueOf(inv_InventoryLineItem.imagePath));

            // insert returns -1 for a rejected row instead of throwing, so the commit below still
            // runs in that case.
            db.insert("inv_InventoryLineItem", null, values);
            db.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();  // rollback happens in the finally clause
        }
        finally {
            db.endTransaction();
            // The database is closed after the transaction ends, so it is not left open after each
            // insert.
            db.close();
        }

    }

    /**
     * Inserts the whole list in one transaction. If any step throws, none of the list's rows are
     * kept. For example, an exception at the fortieth of one hundred rows leaves the table as it
     * was.
     */
    public void Create(List<inv_InventoryLineItem> inv_InventoryLineItems,long id_Registration) {

        SQLiteDatabase db = dao.getWritableDatabase();
        try {

            db.beginTransaction();
            for (inv_InventoryLineItem inv_InventoryLineItem : inv_InventoryLineItems) {

                ContentValues values = new ContentValues();
                values.put("InventoryLineItemId", String.valueOf(inv_InventoryLineItem.inventoryLineItemId));
                values.put("ExpectedPCS", String.valueOf(inv_InventoryLineItem.expectedPCS));
                values.put("CapturedPCS", String.valueOf(inv_InventoryLineItem.capturedPCS));
                values.put("UOM", inv_InventoryLineItem.uoM == null ? " ": inv_InventoryLineItem.uoM);
                values.put("InventoryLineLocationId", String.valueOf(inv_InventoryLineItem.inventoryLineLocationId));
                // Every « and » character is removed from ItemId and BarCode before storing, so
                // «A-100» is stored as A-100. Lookups must pass the stripped text. A null ItemId
                // still becomes a space, and a null BarCode stays null.
                values.put("ItemId",inv_InventoryLineItem.itemId!=null? inv_InventoryLineItem.itemId.replace("«","").replace("»",""): " ");
                values.put("ItemTypeName", inv_InventoryLineItem.itemTypeName);
                values.put("locationId", inv_InventoryLineItem.locationId);
                values.put("EPC", inv_InventoryLineItem.epc);
                values.put("inv_InventoryLineItemStatus", String.valueOf(inv_InventoryLineItem.inventoryLineItemStatus));
                values.put("LocationEPC", inv_InventoryLineItem.locationEPC);
                values.put("LocationBarCode", inv_InventoryLineItem.locationBarCode);
                values.put("CapturedViaEPC", String.valueOf(inv_InventoryLineItem.capturedViaEPC));
                values.put("CapturedViaBarCode", String.valueOf(inv_InventoryLineItem.capturedViaBarCode));
                values.put("BarCode", inv_InventoryLineItem.barCode==null? inv_InventoryLineItem.barCode:inv_InventoryLineItem.barCode.replace("«","").replace("»","") );
                values.put("CapturedLocationId", String.valueOf(inv_InventoryLineItem.capturedLocationId));
                values.put("ItemRegistrationId", String.valueOf(id_Registration));
                values.put("MovedToLocationId", String.valueOf(inv_InventoryLineItem.movedToLocationId));
                values.put("AssignedLocationId", String.valueOf(inv_InventoryLineItem.assignedLocationId));
                values.put("ItemStatus", String.valueOf(inv_InventoryLineItem.itemStatus));
                // A null description is stored as empty text here, unlike the single-row Create,
                // which passes it through as it is.
                values.put("ItemDescription", inv_InventoryLineItem.itemDescription!=null?inv_InventoryLineItem.itemDescription:"");
                values.put("Qty", String.valueOf(inv_InventoryLineItem.qty));
                values.put("IsBulk", String.valueOf(inv_InventoryLineItem.isBulk));
                values.put("ImagePath",String.valueOf(inv_InventoryLineItem.imagePath));
                // Inserting Row
                db.insert("inv_InventoryLineItem", null, values);
            }
            db.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();  // rollback happens in the finally clause
        }
        finally {
            db.endTransaction();
            db.close();
        }

    }

    /**
     * Rewrites every column of the rows whose InventoryLineItemId equals the object's id,
     * including that key column. It runs without a transaction and leaves the database open. If no
     * row has that id, nothing changes, and the count that update returns is not used.
     */
    public void Update(inv_InventoryLineItem inv_InventoryLineItem) {

        SQLiteDatabase db = dao.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("InventoryLineItemId", String.valueOf(inv_InventoryLineItem.inventoryLineItemId));
        values.put("ExpectedPCS", String.valueOf(inv_InventoryLineItem.expectedPCS));
        values.put("CapturedPCS", String.valueOf(inv_InventoryLineItem.capturedPCS));
        // Unlike Create, a null UOM or ItemId is passed through here rather than replaced by a
        // space.
        values.put("UOM", inv_InventoryLineItem.uoM);
        values.put("InventoryLineLocationId", String.valueOf(inv_InventoryLineItem.inventoryLineLocationId));
        values.put("ItemId", inv_InventoryLineItem.itemId);
        values.put("ItemTypeName", inv_InventoryLineItem.itemTypeName);
        values.put("locationId", inv_InventoryLineItem.locationId);
        values.put("EPC", inv_InventoryLineItem.epc);
        values.put("inv_InventoryLineItemStatus", String.valueOf(inv_InventoryLineItem.inventoryLineItemStatus));
        values.put("LocationEPC", inv_InventoryLineItem.locationEPC);
        values.put("LocationBarCode", inv_InventoryLineItem.locationBarCode);
        values.put("CapturedViaEPC", String.valueOf(inv_InventoryLineItem.capturedViaEPC));
        values.put("CapturedViaBarCode", String.valueOf(inv_InventoryLineItem.capturedViaBarCode));
        values.put("BarCode", inv_InventoryLineItem.barCode);
        values.put("CapturedLocationId", String.valueOf(inv_InventoryLineItem.capturedLocationId));
        // The registration is taken from the object's own field, so an object read back with this
        // field unset writes its default value.
        values.put("ItemRegistrationId", String.valueOf(inv_InventoryLineItem.itemRegistrationId));
        values.put("MovedToLocationId", String.valueOf(inv_InventoryLineItem.movedToLocationId));
        values.put("AssignedLocationId", String.valueOf(inv_InventoryLineItem.assignedLocationId));
        values.put("ItemStatus", String.valueOf(inv_InventoryLineItem.itemStatus));
        values.put("ItemDescription", inv_InventoryLineItem.itemDescription);
        values.put("Qty", String.valueOf(inv_InventoryLineItem.qty));
        values.put("IsBulk", String.valueOf(inv_InventoryLineItem.isBulk));
        values.put("ImagePath",String.valueOf(inv_InventoryLineItem.imagePath));

        // updating row
        db.update("inv_InventoryLineItem", values, "InventoryLineItemId=?", new String[] { String.valueOf(inv_InventoryLineItem.inventoryLineItemId) });

    }

    /**
     * Applies the same full-row update to each object in one transaction, then closes the
     * database. If any update throws, none of the list's changes are kept.
     */
    public void Update(List<inv_InventoryLineItem> inv_InventoryLineItems) {

        SQLiteDatabase db = dao.getWritableDatabase();
        try {

            db.beginTransaction();
            for (inv_InventoryLineItem inv_InventoryLineItem : inv_InventoryLineItems) {
                ContentValues values = new ContentValues();

                values.put("InventoryLineItemId", String.valueOf(inv_InventoryLineItem.inventoryLineItemId));
                values.put("ExpectedPCS", String.valueOf(inv_InventoryLineItem.expectedPCS));
                values.put("CapturedPCS", String.valueOf(inv_InventoryLineItem.capturedPCS));
                values.put("UOM", inv_InventoryLineItem.uoM);
                values.put("InventoryLineLocationId", String.valueOf(inv_InventoryLineItem.inventoryLineLocationId));
                values.put("ItemId", inv_InventoryLineItem.itemId);
                values.put("ItemTypeName", inv_InventoryLineItem.itemTypeName);
                values.put("locationId", inv_InventoryLineItem.locationId);
                values.put("EPC", inv_InventoryLineItem.epc);
                values.put("inv_InventoryLineItemStatus", String.valueOf(inv_InventoryLineItem.inventoryLineItemStatus));
                values.put("LocationEPC", inv_InventoryLineItem.locationEPC);
                values.put("LocationBarCode", inv_InventoryLineItem.locationBarCode);
                values.put("CapturedViaEPC", String.valueOf(inv_InventoryLineItem.capturedViaEPC));
                values.put("CapturedViaBarCode", String.valueOf(inv_InventoryLineItem.capturedViaBarCode));
                values.put("BarCode", inv_InventoryLineItem.barCode);
                values.put("CapturedLocationId", String.valueOf(inv_InventoryLineItem.capturedLocationId));
                values.put("ItemRegistrationId", String.valueOf(inv_InventoryLineItem.itemRegistrationId));
                values.put("MovedToLocationId", String.valueOf(inv_InventoryLineItem.movedToLocationId));
                values.put("AssignedLocationId", String.valueOf(inv_InventoryLineItem.assignedLocationId));
                values.put("ItemStatus", String.valueOf(inv_InventoryLineItem.itemStatus));
                values.put("ItemDescription", inv_InventoryLineItem.itemDescription);
                values.put("Qty", String.valueOf(inv_InventoryLineItem.qty));
                values.put("IsBulk", String.valueOf(inv_InventoryLineItem.isBulk));
                values.put("ImagePath",String.valueOf(inv_InventoryLineItem.imagePath));

                // updating row
                db.update("inv_InventoryLineItem", values, "InventoryLineItemId=?", new String[]{String.valueOf(inv_InventoryLineItem.inventoryLineItemId)});
            }
            db.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();  // rollback happens in the finally clause
        }
        finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * Removes every row belonging to the location and returns how many were deleted, 0 when none.
     * The database is left open.
     */
    public int DeleteByInventoryLineLocationId(long inventoryLineLocationId) {

        SQLiteDatabase db = dao.getWritableDatabase();
        // delete
        int delete = db.delete("inv_InventoryLineItem", "InventoryLineLocationId=?", new String[] { String.valueOf(inventoryLineLocationId) });
        return delete;

    }
    // deletes all rows of the table
    public void Delete() {

        SQLiteDatabase db = dao.getWritableDatabase();
        db.delete("inv_InventoryLineItem",null,null);
        // The database is closed afterwards, unlike the location-level delete above.
        db.close();
    }

}

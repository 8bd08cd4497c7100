/*
 * Reads and writes the ExpressAuditItem table of a local SQLite database through the
 * DatabaseHelper passed to the constructor, turning rows into inv_InventoryLineItem objects and
 * back. The list and single-row readers map columns by position and treat id cells that are empty
 * or hold the text null as absent. The Cursor-returning methods build a WHERE clause from a status
 * and an optional location, add bound LIKE filters and an ORDER BY built from SortLevel entries,
 * then hand the open cursor to the caller. Create and Update write nullable ids through
 * String.valueOf, which is why the readers skip the text null. The count methods apply the same
 * status and location rules as the cursor queries.
 */
package com.valtarex.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtarex.sync.SortLevel;
import com.valtarex.sync.inv_InventoryLineItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExpressAuditItemRepository {
    /**
     * Source of every database handle; each method asks it for a readable or writable database on
     * each call instead of keeping one open.
     */
    DatabaseHelper dao;

    /**
     * Only stores the helper; no database is opened until a method runs.
     */
    public ExpressAuditItemRepository(DatabaseHelper dao) {
        this.dao = dao;
    }

    /**
     * Returns every row ordered by ItemId; an empty table gives an empty list, never null.
     */
    public List<inv_InventoryLineItem> SelectAll() {
        List<inv_InventoryLineItem> data = new ArrayList<>();
        // This method closes only its cursor, not the database it obtained here.
        SQLiteDatabase database = dao.getReadableDatabase();

        // SELECT * ties the positional reads below to the table's column order: index 0 is never
        // read and indexes 1 to 14 are taken in schema order, so adding or reordering table
        // columns changes what each getString returns.
        Cursor cursor = database.rawQuery("SELECT * from ExpressAuditItem " +
                "ORDER BY ItemId", new String[]{});
        try {
            // moveToFirst is false for an empty result, so the do-while body never runs and the
            // empty list is returned.
            if (cursor.moveToFirst()) {
                do {
                    inv_InventoryLineItem item = new inv_InventoryLineItem();

                    // An id written by Create from a null field comes back as the text null; that
                    // text and an empty cell both leave the field at its default instead of
                    // reaching Long.valueOf. A SQL NULL cell is different: getString returns null,
                    // isEmpty throws, and the catch below ends the loop.
                    String inventoryLineItemId = cursor.getString(1);
                    if (!inventoryLineItemId.isEmpty() && !inventoryLineItemId.equals("null")) {
                        // Text that is not a number, such as abc, makes Long.valueOf throw
                        // NumberFormatException, which also ends the loop through the same catch.
                        item.inventoryLineItemId = Long.valueOf(inventoryLineItemId);
                    }
                    String locationOnHandRowId = cursor.getString(2);
                    if (!locationOnHandRowId.isEmpty() && !locationOnHandRowId.equals("null")) {
                        item.locationOnHandRowId = Long.valueOf(locationOnHandRowId);
                    }
                    String locationonHandQtyRowId = cursor.getString(3);
                    if (!locationonHandQtyRowId.isEmpty() && !locationonHandQtyRowId.equals("null")) {
                        item.locationOnHandQtyRowId = Long.valueOf(locationonHandQtyRowId);
                    }
                    String inventoryLineLocationId = cursor.getString(4);
                    if (!inventoryLineLocationId.isEmpty() && !inventoryLineLocationId.equals("null")) {
                        item.inventoryLineLocationId = Long.valueOf(inventoryLineLocationId);
                    }
                    // These five text columns are copied as they are, with no empty or null-text
                    // check, so a SQL NULL stays null on the item.
                    item.itemId = cursor.getString(5);
                    item.itemTypeName = cursor.getString(6);
                    item.locationId = cursor.getString(7);
                    item.itemDescription = cursor.getString(8);
                    item.epc = cursor.getString(9);
                    String capturedLocationId = cursor.getString(10);
                    if (!capturedLocationId.isEmpty() && !capturedLocationId.equals("null")) {
                        item.capturedLocationId = Long.valueOf(capturedLocationId);
                    }
                    String movedToLocationId = cursor.getString(11);
                    if (!movedToLocationId.isEmpty() && !movedToLocationId.equals("null")) {
                        item.movedToLocationId = Long.valueOf(movedToLocationId);
                    }
                    String assignedLocationId = cursor.getString(12);
                    if (!assignedLocationId.isEmpty() && !assignedLocationId.equals("null")) {
                        item.assignedLocationId = Long.valueOf(assignedLocationId);
                    }
                    // ItemStatus is parsed as an integer here, while the queries that filter on
                    // status bind String.valueOf(scanStatus); those queries find a row only when
                    // its stored text equals that string.
                    String status = cursor.getString(13);
                    if (!status.isEmpty() && !status.equals("null")) {
                        item.itemStatus = Integer.valueOf(status);
                    }

                    // ImagePath gets no null-text check, so a path written as null by Create reads
                    // back as the text null.
                    item.imagePath = cursor.getString(14);

                    data.add(item);
                } while (cursor.moveToNext());
            }
        } catch (Exception exception) {
            // A failure while mapping is only printed; the rows added before the failing one are
            // still returned, so a partial list looks the same as a full one.
            exception.printStackTrace();
        } finally {
            cursor.close();
        }
        cursor.close();
        return data;
    }

    /**
     * Same mapping as SelectAll, limited to one location id; there is no ORDER BY, so rows come in
     * whatever order SQLite returns them.
     */
    public List<inv_InventoryLineItem> SelectByInventoryLineLocationId(long inventoryLineLocationId) {
        List<inv_InventoryLineItem> data = new ArrayList<>();
        SQLiteDatabase database = dao.getReadableDatabase();

        Cursor cursor = database.rawQuery("SELECT * from ExpressAuditItem " +
                        "WHERE InventoryLineLocationId" +
                        "=?",
                new String[]{String.valueOf(inventoryLineLocationId)});
        try {
            if (cursor.moveToFirst()) {
                do {
                    inv_InventoryLineItem item = new inv_InventoryLineItem();

                    String inventoryLineItemId = cursor.getString(1);
                    if (!inventoryLineItemId.isEmpty() && !inventoryLineItemId.equals("null")) {
                        item.inventoryLineItemId = Long.valueOf(inventoryLineItemId);
                    }
                    String locationOnHandRowId = cursor.getString(2);
                    if (!locationOnHandRowId.isEmpty() && !locationOnHandRowId.equals("null")) {
                        item.locationOnHandRowId = Long.valueOf(locationOnHandRowId);
                    }
                    String locationonHandQtyRowId = cursor.getString(3);
                    if (!locationonHandQtyRowId.isEmpty() && !locationonHandQtyRowId.equals("null")) {
                        item.locationOnHandQtyRowId = Long.valueOf(locationonHandQtyRowId);
                    }
                    // The leading underscore keeps the cell value apart from the method parameter
                    // with the same name.
                    String _inventoryLineLocationId = cursor.getString(4);
                    if (!_inventoryLineLocationId.isEmpty() && !_inventoryLineLocationId.equals("null")) {
                        item.inventoryLineLocationId = Long.valueOf(_inventoryLineLocationId);
                    }
                    item.itemId = cursor.getString(5);
                    item.itemTypeName = cursor.getString(6);
                    item.locationId = cursor.getString(7);
                    item.itemDescription = cursor.getString(8);
                    item.epc = cursor.getString(9);
                    String capturedLocationId = cursor.getString(10);
                    if (!capturedLocationId.isEmpty() && !capturedLocationId.equals("null")) {
                        item.capturedLocationId = Long.valueOf(capturedLocationId);
                    }
                    String movedToLocationId = cursor.getString(11);
                    if (!movedToLocationId.isEmpty() && !movedToLocationId.equals("null")) {
                        item.movedToLocationId = Long.valueOf(movedToLocationId);
                    }
                    String assignedLocationId = cursor.getString(12);
                    if (!assignedLocationId.isEmpty() && !assignedLocationId.equals("null")) {
                        item.assignedLocationId = Long.valueOf(assignedLocationId);
                    }
                    String status = cursor.getString(13);
                    if (!status.isEmpty() && !status.equals("null")) {
                        item.itemStatus = Integer.valueOf(status);
                    }

                    item.imagePath = cursor.getString(14);

                    data.add(item);
                } while (cursor.moveToNext());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            cursor.close();
        }
        cursor.close();
        return data;
    }

    /**
     * Builds the entries of a pick list: the fixed first entry Select, then the distinct values of
     * one column in ascending order. For example, column values Desk, Chair and Desk give Select,
     * Chair, Desk.
     */
    public List<String> SelectField(String field) {
        List<String> data = new ArrayList<>();
        data.add("Select");

        SQLiteDatabase database = dao.getReadableDatabase();

        // field goes into both the column list and the ORDER BY as text and cannot be bound like a
        // value, so the caller must pass a bare column name of ExpressAuditItem.
        Cursor cursor = database.rawQuery("SELECT " + field + " from ExpressAuditItem " +
                "ORDER BY " + field, new String[]{});
        try {
            if (cursor.moveToFirst()) {
                do {
                    String itemType = cursor.getString(0);
                    // Duplicates are removed by scanning the list; the ORDER BY brings equal
                    // values together. A value equal to Select is dropped as well, and a NULL cell
                    // is kept once as a null entry.
                    if (!data.contains(itemType)) {
                        data.add(itemType);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            cursor.close();
        }
        cursor.close();
        return data;
    }

    /**
     * Returns the first row that matches location, item id and status, or null when nothing
     * matches or the mapping fails. Several rows can match; SelectByItemIds returns all of them
     * with the same mapping.
     */
    public inv_InventoryLineItem SelectByItemId(long inventoryLineLocationId, String itemId, inv_InventoryLineItem.ScanStatus scanStatus) {
        SQLiteDatabase database = dao.getReadableDatabase();

        // Placeholders are filled in the order location, item id, status, and the status is bound
        // as the text String.valueOf(scanStatus) gives.
        Cursor cursor = database.rawQuery("SELECT * from ExpressAuditItem " +
                        "WHERE InventoryLineLocationId=? AND ItemId=? AND " +
                        "ItemStatus=?",
                new String[]{String.valueOf(inventoryLineLocationId), itemId, String.valueOf(scanStatus)});
        // Stays null unless a row is found, which is how callers learn there was no match.
        inv_InventoryLineItem item = null;
        try {
            // Only the first row is read; any later matches are ignored.
            if (cursor.moveToFirst()) {
                item = new inv_InventoryLineItem();

                String inventoryLineItemId = cursor.getString(1);
                if (!inventoryLineItemId.isEmpty() && !inventoryLineItemId.equals("null")) {
                    item.inventoryLineItemId = Long.valueOf(inventoryLineItemId);
                }
                String locationOnHandRowId = cursor.getString(2);
                if (!locationOnHandRowId.isEmpty() && !locationOnHandRowId.equals("null")) {
                    item.locationOnHandRowId = Long.valueOf(locationOnHandRowId);
                }
                String locationonHandQtyRowId = cursor.getString(3);
                if (!locationonHandQtyRowId.isEmpty() && !locationonHandQtyRowId.equals("null")) {
                    item.locationOnHandQtyRowId = Long.valueOf(locationonHandQtyRowId);
                }
                String _inventoryLineLocationId = cursor.getString(4);
                if (!_inventoryLineLocationId.isEmpty() && !_inventoryLineLocationId.equals("null")) {
                    item.inventoryLineLocationId = Long.valueOf(_inventoryLineLocationId);
                }
                item.itemId = cursor.getString(5);
                item.itemTypeName = cursor.getString(6);
                item.locationId = cursor.getString(7);
                item.itemDescription = cursor.getString(8);
                item.epc = cursor.getString(9);
                String capturedLocationId = cursor.getString(10);
                if (!capturedLocationId.isEmpty() && !capturedLocationId.equals("null")) {
                    item.capturedLocationId = Long.valueOf(capturedLocationId);
                }
                String movedToLocationId = cursor.getString(11);
                if (!movedToLocationId.isEmpty() && !movedToLocationId.equals("null")) {
                    item.movedToLocationId = Long.valueOf(movedToLocationId);
                }
                String assignedLocationId = cursor.getString(12);
                if (!assignedLocationId.isEmpty() && !assignedLocationId.equals("null")) {
                    item.assignedLocationId = Long.valueOf(assignedLocationId);
                }
                String status = cursor.getString(13);
                if (!status.isEmpty() && !status.equals("null")) {
                    item.itemStatus = Integer.valueOf(status);
                }

                item.imagePath = cursor.getString(14);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            cursor.close();
        }
        cursor.close();
        return item;
    }

    /**
     * Looks up one row by InventoryLineItemId, passed as text, and returns null when nothing
     * matches. Create does not put this column, so a row inserted there is found only if the
     * column got a value some other way.
     */
    public inv_InventoryLineItem SelectByInventoryLineItemId(String inventoryLineItemId) {
        SQLiteDatabase database = dao.getReadableDatabase();

        Cursor cursor = database.rawQuery("SELECT * from ExpressAuditItem " +
                        "WHERE InventoryLineItemId=?",
                new String[]{inventoryLineItemId});
        inv_InventoryLineItem item = null;
        try {
            if (cursor.moveToFirst()) {
                item = new inv_InventoryLineItem();

                // The underscore avoids hiding the parameter; every other cell is mapped exactly
                // as in SelectAll.
                String _inventoryLineItemId = cursor.getString(1);
                if (!_inventoryLineItemId.isEmpty() && !_inventoryLineItemId.equals("null")) {
                    item.inventoryLineItemId = Long.valueOf(_inventoryLineItemId);
                }
                String locationOnHandRowId = cursor.getString(2);
                if (!locationOnHandRowId.isEmpty() && !locationOnHandRowId.equals("null")) {
                    item.locationOnHandRowId = Long.valueOf(locationOnHandRowId);
                }
                String locationonHandQtyRowId = cursor.getString(3);
                if (!locationonHandQtyRowId.isEmpty() && !locationonHandQtyRowId.equals("null")) {
                    item.locationOnHandQtyRowId = Long.valueOf(locationonHandQtyRowId);
                }
                String _inventoryLineLocationId = cursor.getString(4);
                if (!_inventoryLineLocationId.isEmpty() && !_inventoryLineLocationId.equals("null")) {
                    item.inventoryLineLocationId = Long.valueOf(_inventoryLineLocationId);
                }
                item.itemId = cursor.getString(5);
                item.itemTypeName = cursor.getString(6);
                item.locationId = cursor.getString(7);
                item.itemDescription = cursor.getString(8);
                item.epc = cursor.getString(9);
                String capturedLocationId = cursor.getString(10);
                if (!capturedLocationId.isEmpty() && !capturedLocationId.equals("null")) {
                    item.capturedLocationId = Long.valueOf(capturedLocationId);
                }
                String movedToLocationId = cursor.getString(11);
                if (!movedToLocationId.isEmpty() && !movedToLocationId.equals("null")) {
                    item.movedToLocationId = Long.valueOf(movedToLocationId);
                }
                String assignedLocationId = cursor.getString(12);
                if (!assignedLocationId.isEmpty() && !assignedLocationId.equals("null")) {
                    item.assignedLocationId = Long.valueOf(assignedLocationId);
                }
                String status = cursor.getString(13);
                if (!status.isEmpty() && !status.equals("null")) {
                    item.itemStatus = Integer.valueOf(status);
                }

                item.imagePath = cursor.getString(14);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            cursor.close();
        }
        cursor.close();
        return item;
    }

    /**
     * Returns the first row with the given assigned location, or null. Create stores a null
     * assigned location as the text null, so passing the string null finds those rows.
     */
    public inv_InventoryLineItem SelectByAssignedLocationId(String assignedLocationId) {
        SQLiteDatabase database = dao.getReadableDatabase();

        Cursor cursor = database.rawQuery("SELECT * from ExpressAuditItem " +
                        "WHERE AssignedLocationId=?",
                new String[]{assignedLocationId});
        inv_InventoryLineItem item = null;
        try {
            if (cursor.moveToFirst()) {
                item = new inv_InventoryLineItem();

                String _inventoryLineItemId = cursor.getString(1);
                if (!_inventoryLineItemId.isEmpty() && !_inventoryLineItemId.equals("null")) {
                    item.inventoryLineItemId = Long.valueOf(_inventoryLineItemId);
                }
                String locationOnHandRowId = cursor.getString(2);
                if (!locationOnHandRowId.isEmpty() && !locationOnHandRowId.equals("null")) {
                    item.locationOnHandRowId = Long.valueOf(locationOnHandRowId);
                }
                String locationonHandQtyRowId = cursor.getString(3);
                if (!locationonHandQtyRowId.isEmpty() && !locationonHandQtyRowId.equals("null")) {
                    item.locationOnHandQtyRowId = Long.valueOf(locationonHandQtyRowId);
                }
                String _inventoryLineLocationId = cursor.getString(4);
                if (!_inventoryLineLocationId.isEmpty() && !_inventoryLineLocationId.equals("null")) {
                    item.inventoryLineLocationId = Long.valueOf(_inventoryLineLocationId);
                }
                item.itemId = cursor.getString(5);
                item.itemTypeName = cursor.getString(6);
                item.locationId = cursor.getString(7);
                item.itemDescription = cursor.getString(8);
                item.epc = cursor.getString(9);
                String capturedLocationId = cursor.getString(10);
                if (!capturedLocationId.isEmpty() && !capturedLocationId.equals("null")) {
                    item.capturedLocationId = Long.valueOf(capturedLocationId);
                }
                String movedToLocationId = cursor.getString(11);
                if (!movedToLocationId.isEmpty() && !movedToLocationId.equals("null")) {
                    item.movedToLocationId = Long.valueOf(movedToLocationId);
                }
                String _assignedLocationId = cursor.getString(12);
                if (!_assignedLocationId.isEmpty() && !_assignedLocationId.equals("null")) {
                    item.assignedLocationId = Long.valueOf(_assignedLocationId);
                }
                String status = cursor.getString(13);
                if (!status.isEmpty() && !status.equals("null")) {
                    item.itemStatus = Integer.valueOf(status);
                }

                item.imagePath = cursor.getString(14);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            cursor.close();
        }
        cursor.close();
        return item;
    }

    /**
     * List form of SelectByItemId, with the same filter and mapping but returning every matching
     * row in no fixed order; an empty list means either no match or a failure before the first
     * row.
     */
    public List<inv_InventoryLineItem> SelectByItemIds(long inventoryLineLocationId, String itemId, inv_InventoryLineItem.ScanStatus scanStatus) {
        List<inv_InventoryLineItem> data = new ArrayList<>();
        SQLiteDatabase database = dao.getReadableDatabase();

        Cursor cursor = database.rawQuery("SELECT * from ExpressAuditItem " +
                        "WHERE InventoryLineLocationId=? AND ItemId=? AND " +
                        "ItemStatus=?",
                new String[]{String.valueOf(inventoryLineLocationId), itemId, String.valueOf(scanStatus)});
        try {
            if (cursor.moveToFirst()) {
                do {
                    inv_InventoryLineItem item = new inv_InventoryLineItem();

                    String inventoryLineItemId = cursor.getString(1);
                    if (!inventoryLineItemId.isEmpty() && !inventoryLineItemId.equals("null")) {
                        item.inventoryLineItemId = Long.valueOf(inventoryLineItemId);
                    }
                    String locationOnHandRowId = cursor.getString(2);
                    if (!locationOnHandRowId.isEmpty() && !locationOnHandRowId.equals("null")) {
                        item.locationOnHandRowId = Long.valueOf(locationOnHandRowId);
                    }
                    String locationonHandQtyRowId = cursor.getString(3);
                    if (!locationonHandQtyRowId.isEmpty() && !locationonHandQtyRowId.equals("null")) {
                        item.locationOnHandQtyRowId = Long.valueOf(locationonHandQtyRowId);
                    }
                    String _inventoryLineLocationId = cursor.getString(4);
                    if (!_inventoryLineLocationId.isEmpty() && !_inventoryLineLocationId.equals("null")) {
                        item.inventoryLineLocationId = Long.valueOf(_inventoryLineLocationId);
                    }
                    item.itemId = cursor.getString(5);
                    item.itemTypeName = cursor.getString(6);
                    item.locationId = cursor.getString(7);
                    item.itemDescription = cursor.getString(8);
                    item.epc = cursor.getString(9);
                    String capturedLocationId = cursor.getString(10);
                    if (!capturedLocationId.isEmpty() && !capturedLocationId.equals("null")) {
                        item.capturedLocationId = Long.valueOf(capturedLocationId);
                    }
                    String movedToLocationId = cursor.getString(11);
                    if (!movedToLocationId.isEmpty() && !movedToLocationId.equals("null")) {
                        item.movedToLocationId = Long.valueOf(movedToLocationId);
                    }
                    String assignedLocationId = cursor.getString(12);
                    if (!assignedLocationId.isEmpty() && !assignedLocationId.equals("null")) {
                        item.assignedLocationId = Long.valueOf(assignedLocationId);
                    }
                    String status = cursor.getString(13);
                    if (!status.isEmpty() && !status.equals("null")) {
                        item.itemStatus = Integer.valueOf(status);
                    }

                    item.imagePath = cursor.getString(14);

                    data.add(item);
                } while (cursor.moveToNext());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            cursor.close();
        }
        cursor.close();
        return data;
    }

    /**
     * Returns an open cursor of single items with their location name, filtered by status and
     * optionally by location. The caller owns the cursor and must close it; nothing is closed here
     * because the cursor is read after return.
     */
    public Cursor SelectByBatchID_g_ItemId(Long inventoryLineLocationId, inv_InventoryLineItem.ScanStatus scanStatus, List<SortLevel> sortLevels) {
        SQLiteDatabase db = dao.getReadableDatabase();
        String query = "";
        String order = "";
        // args starts with only the status, for the case with no location; when a location is
        // given the array is replaced, with the status kept first to match the placeholder order
        // in the WHERE text.
        String[] args = {String.valueOf(scanStatus)};

        // A null location drops the location test, so every item with the status is listed.
        if (inventoryLineLocationId != null) {
            args = new String[]{String.valueOf(scanStatus), String.valueOf(inventoryLineLocationId)};
            // For MisPlaced the location is matched against CapturedLocationId, while other
            // statuses use InventoryLineLocationId. The join below still takes locationName
            // through InventoryLineLocationId in both cases.
            if (scanStatus == inv_InventoryLineItem.ScanStatus.MisPlaced) {
                query = "ExpressAuditItem.ItemStatus=? AND " +
                        "ExpressAuditItem.CapturedLocationId=?";
            } else {
                query = "ExpressAuditItem.ItemStatus=? AND " +
                        "ExpressAuditItem.InventoryLineLocationId=?";
            }
        } else
            query = "ExpressAuditItem.ItemStatus=?";
        // ORDER BY is built from sortLevels: the first level is always used, even if its Content
        // is SELECT, and later levels whose Content is SELECT are skipped. For example ItemId ASC,
        // SELECT ASC, EPC DESC gives ItemId ASC,EPC DESC. An empty list leaves order empty and the
        // statement ends in a bare ORDER BY that SQLite rejects, so at least one level is
        // required.
        boolean isFirst = true;
        for (SortLevel level :
                sortLevels) {
            if (isFirst) {
                // Content and Order go into the SQL text without binding, so they must be a column
                // expression and a direction such as ASC or DESC.
                order += level.Content + " " + level.Order;
                isFirst = false;
            } else {
                if (!level.Content.equals("SELECT"))
                    order += "," + level.Content + " " + level.Order;
            }
        }

        // The INNER JOIN leaves out any row whose InventoryLineLocationId has no inv_Location
        // entry. _id is column 0, and reordering this list shifts the index of every later column
        // in the returned cursor.
        return db.rawQuery("SELECT " +
                "ExpressAuditItem._id," +
                "ExpressAuditItem.LocationOnHandRowId," +
                "ExpressAuditItem.InventoryLineItemId," +
                "ExpressAuditItem.ItemId," +
                "ExpressAuditItem.ItemTypeName," +
                "inv_Location.locationName," +
                "ExpressAuditItem.InventoryLineLocationId," +
                "ExpressAuditItem.ItemDescription," +
                "ExpressAuditItem.EPC," +
                "ExpressAuditItem.ImagePath " +
                "from ExpressAuditItem " +
                "INNER JOIN inv_Location ON ExpressAuditItem.InventoryLineLocationId=" +
                "inv_Location.locationId " +
                "WHERE " + query + " " +
                "ORDER BY " + order, args);
    }

    /**
     * Lists items without any join: the optional location is always compared with
     * CapturedLocationId, whatever status is passed, and the cursor holds the AssignedLocationId
     * and CapturedLocationId ids instead of a location name, so no row is dropped for a missing
     * inv_Location entry.
     */
    public Cursor SelectMisplaced_g_ItemId(Long inventoryLineLocationId, inv_InventoryLineItem.ScanStatus scanStatus, List<SortLevel> sortLevels) {
        SQLiteDatabase db = dao.getReadableDatabase();
        String query = "ExpressAuditItem.ItemStatus=?";
        String order = "";
        String[] args = {String.valueOf(scanStatus)};


        if (inventoryLineLocationId != null) {
            args = new String[]{String.valueOf(scanStatus), String.valueOf(inventoryLineLocationId)};
            // Appending keeps the status placeholder first, in step with the order of args.
            query += " AND ExpressAuditItem.CapturedLocationId=?";
        }
        // Same ORDER BY rules as SelectByBatchID_g_ItemId: the first level is always used, later
        // SELECT levels are skipped, and at least one level is required.
        boolean isFirst = true;
        for (SortLevel level :
                sortLevels) {
            if (isFirst) {
                order += level.Content + " " + level.Order;
                isFirst = false;
            } else {
                if (!level.Content.equals("SELECT"))
                    order += "," + level.Content + " " + level.Order;
            }
        }

        return db.rawQuery("SELECT " +
                "ExpressAuditItem._id," +
                "ExpressAuditItem.LocationOnHandRowId," +
                "ExpressAuditItem.InventoryLineItemId," +
                "ExpressAuditItem.ItemId," +
                "ExpressAuditItem.ItemTypeName," +
                "ExpressAuditItem.AssignedLocationId," +
                "ExpressAuditItem.CapturedLocationId," +
                "ExpressAuditItem.ItemDescription," +
                "ExpressAuditItem.EPC," +
                "ExpressAuditItem.ImagePath " +
                "from ExpressAuditItem " +
                "WHERE " + query + " " +
                "ORDER BY " + order, args);
    }

    /**
     * Collects the InventoryLineItemId values of rows with the given status. There is no ORDER BY,
     * so the order of the list is not fixed; a failure is printed and the ids gathered so far are
     * returned.
     */
    public List<String> SelectAllInventoryLineItemIds(Long inventoryLineLocationId, inv_InventoryLineItem.ScanStatus scanStatus) {
        List<String> data = new ArrayList<>();
        SQLiteDatabase db = dao.getReadableDatabase();
        String query = "";
        String[] args = {String.valueOf(scanStatus)};

        // Here the location is always compared with CapturedLocationId, whatever the status.
        if (inventoryLineLocationId != null) {
            args = new String[]{String.valueOf(scanStatus), String.valueOf(inventoryLineLocationId)};
            query = "ExpressAuditItem.ItemStatus=? AND " +
                    "ExpressAuditItem.CapturedLocationId=?";
        } else
            query = "ExpressAuditItem.ItemStatus=?";

        // inv_Location is joined twice, aliased Join1 for the assigned location and Join2 for the
        // captured one. Both joins are INNER, so a row is left out when either location has no
        // inv_Location entry.
        Cursor cursor = db.rawQuery("SELECT " +
                "ExpressAuditItem._id," +
                "ExpressAuditItem.LocationOnHandRowId," +
                "ExpressAuditItem.InventoryLineItemId," +
                "ExpressAuditItem.ItemId," +
                "ExpressAuditItem.ItemTypeName," +
                "ExpressAuditItem.AssignedLocationId," +
                "Join1.locationName," +
                "ExpressAuditItem.CapturedLocationId," +
                "Join2.locationName," +
                "ExpressAuditItem.ItemDescription," +
                "ExpressAuditItem.EPC," +
                "ExpressAuditItem.ImagePath " +
                "from ExpressAuditItem " +
                "INNER JOIN inv_Location Join1 ON ExpressAuditItem." +
                "AssignedLocationId=Join1.locationId " +
                "INNER JOIN inv_Location Join2 ON ExpressAuditItem." +
                "CapturedLocationId=Join2.locationId " +
                "WHERE " + query, args);
        try {
            if (cursor.moveToFirst()) {
                do {
                    // Read by column name rather than position, so the other selected columns can
                    // be reordered without affecting this read.
                    String inventoryLineItemId = cursor.getString(cursor.getColumnIndex("ExpressAuditItem" +
                            ".InventoryLineItemId"));

                    data.add(inventoryLineItemId);

                } while (cursor.moveToNext());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            cursor.close();
        }
        cursor.close();
        return data;
    }

    /**
     * The sortLevels listing of SelectByBatchID_g_ItemId plus two optional substring filters.
     * filters needs at least two entries: index 0 filters ItemTypeName, index 1 filters
     * ItemDescription, and an empty string turns a filter off. A null entry makes the equals call
     * throw.
     */
    public Cursor SelectByBatchID_g_ItemId(Long inventoryLineLocationId, inv_InventoryLineItem.ScanStatus scanStatus, List<String> filters, List<SortLevel> sortLevels) {
        SQLiteDatabase db = dao.getReadableDatabase();
        String queryMain = "";
        String order = "";
        String[] args = {String.valueOf(scanStatus)};

        if (inventoryLineLocationId != null) {
            args = new String[]{String.valueOf(scanStatus), String.valueOf(inventoryLineLocationId)};
            if (scanStatus == inv_InventoryLineItem.ScanStatus.MisPlaced) {
                queryMain += "ExpressAuditItem.ItemStatus=? AND " +
                        "ExpressAuditItem.CapturedLocationId=?";
            } else {
                queryMain += "ExpressAuditItem.ItemStatus=? AND " +
                        "ExpressAuditItem.InventoryLineLocationId=?";
            }
        } else
            queryMain += "ExpressAuditItem.ItemStatus=?";

        // Filter values are bound as arguments
        List<String> argList = new ArrayList<>(Arrays.asList(args));
        // Each filter is wrapped in percent signs for a contains match and added after status and
        // location, in the same order as its LIKE placeholder. For example, filters chair and oak
        // give args status, location, %chair%, %oak%. SQLite's LIKE ignores ASCII case, and a
        // percent sign or underscore typed into a filter acts as a wildcard.
        if (!filters.get(0).equals("")) {
            queryMain += " AND ExpressAuditItem.ItemTypeName LIKE ?";
            argList.add("%" + filters.get(0) + "%");
        }
        if (!filters.get(1).equals("")) {
            queryMain += " AND ExpressAuditItem.ItemDescription LIKE ?";
            argList.add("%" + filters.get(1) + "%");
        }
        // Turned back into an array because rawQuery takes String[].
        args = argList.toArray(new String[0]);

        // Same ORDER BY rules as the other sorted queries.
        boolean isFirst = true;
        for (SortLevel level :
                sortLevels) {
            if (isFirst) {
                order += level.Content + " " + level.Order;
                isFirst = false;
            } else {
                if (!level.Content.equals("SELECT"))
                    order += "," + level.Content + " " + level.Order;
            }
        }

        // Same columns and join as the unfiltered overload, so cursor indexes are the same for
        // both.
        return db.rawQuery("SELECT " +
                "ExpressAuditItem._id," +
                "ExpressAuditItem.LocationOnHandRowId," +
                "ExpressAuditItem.InventoryLineItemId," +
                "ExpressAuditItem.ItemId," +
                "ExpressAuditItem.ItemTypeName," +
                "inv_Location.locationName," +
                "ExpressAuditItem.InventoryLineLocationId," +
                "ExpressAuditItem.ItemDescription," +
                "ExpressAuditItem.EPC," +
                "ExpressAuditItem.ImagePath " +
                "from ExpressAuditItem " +
                "INNER JOIN inv_Location ON ExpressAuditItem.InventoryLineLocationId=" +
                "inv_Location.locationId " +
                "WHERE " + queryMain + " " +
                "ORDER BY " + order, args);
    }

    /**
     * Lists one location's items with one status, ordered by ItemId. MisPlaced gets no special
     * case here, and a null location is bound as the text null, which matches only rows stored
     * that way.
     */
    public Cursor SelectByBatchID(Long inventoryLineLocationId, inv_InventoryLineItem.ScanStatus scanStatus) {
        SQLiteDatabase db = dao.getReadableDatabase();
        String query = "ExpressAuditItem WHERE " +
                "InventoryLineLocationId=? AND " +
                "ItemStatus=? ORDER BY " +
                "ItemId";

        // Arguments go location first, then status, following the placeholder order in query; the
        // overloads below put status first.
        return db.rawQuery("SELECT " +
                "_id," +
                "ItemId," +
                "ItemDescription," +
                "ItemTypeName," +
                "EPC" +
                " from " + query, new String[]{String.valueOf(inventoryLineLocationId), String.valueOf(scanStatus)});
    }

    /**
     * Grouped listing: rows sharing ItemTypeName, InventoryLineLocationId and ItemDescription
     * collapse into one cursor row, and its COUNT(*) column gives how many items share them. For
     * example, three rows Chair, 5, Oak and one row Desk, 5, Oak give two rows with counts 3 and
     * 1.
     */
    public Cursor SelectByBatchID(Long inventoryLineLocationId, inv_InventoryLineItem.ScanStatus scanStatus, List<SortLevel> sortLevels) {
        SQLiteDatabase db = dao.getReadableDatabase();
        String query = "";
        String order = "";
        String[] args = {String.valueOf(scanStatus)};

        // Same status and location rules as SelectByBatchID_g_ItemId, including CapturedLocationId
        // for MisPlaced.
        if (inventoryLineLocationId != null) {
            args = new String[]{String.valueOf(scanStatus), String.valueOf(inventoryLineLocationId)};
            if (scanStatus == inv_InventoryLineItem.ScanStatus.MisPlaced) {
                query = "ExpressAuditItem.ItemStatus=? AND " +
                        "ExpressAuditItem.CapturedLocationId=?";
            } else {
                query = "ExpressAuditItem.ItemStatus=? AND " +
                        "ExpressAuditItem.InventoryLineLocationId=?";
            }
        } else
            query = "ExpressAuditItem.ItemStatus=?";
        boolean isFirst = true;
        for (SortLevel level :
                sortLevels) {
            if (isFirst) {
                order += level.Content + " " + level.Order;
                isFirst = false;
            } else {
                if (!level.Content.equals("SELECT"))
                    order += "," + level.Content + " " + level.Order;
            }
        }

        // _id, LocationOnHandRowId, ImagePath and ItemId are not grouped, so SQLite takes their
        // values from one row of each group and they describe only one member. COUNT(*) is at
        // index 8 here but at index 7 in the filtered overload, which has no ItemId column.
        return db.rawQuery("SELECT " +
                "ExpressAuditItem._id," +
                "ExpressAuditItem.LocationOnHandRowId," +
                "ExpressAuditItem.ItemTypeName," +
                "inv_Location.locationName," +
                "ExpressAuditItem.InventoryLineLocationId," +
                "ExpressAuditItem.ItemDescription," +
                "ExpressAuditItem.ImagePath," +
                "ExpressAuditItem.ItemId," +
                "COUNT(*)" +
                " from ExpressAuditItem " +
                "INNER JOIN inv_Location ON ExpressAuditItem.InventoryLineLocationId=" +
                "inv_Location.locationId " +
                "WHERE " + query + " " +
                "GROUP BY ExpressAuditItem.ItemTypeName," +
                "ExpressAuditItem.InventoryLineLocationId," +
                "ExpressAuditItem.ItemDescription " +
                "ORDER BY " + order, args);
    }

    /**
     * Filtered grouped listing: the filter rules match the filtered SelectByBatchID_g_ItemId and
     * the grouping matches the sortLevels overload above.
     */
    public Cursor SelectByBatchID(Long inventoryLineLocationId, inv_InventoryLineItem.ScanStatus scanStatus, List<String> filters, List<SortLevel> sortLevels) {
        SQLiteDatabase db = dao.getReadableDatabase();
        String queryMain = "";
        String order = "";
        String[] args = {String.valueOf(scanStatus)};

        if (inventoryLineLocationId != null) {
            args = new String[]{String.valueOf(scanStatus), String.valueOf(inventoryLineLocationId)};
            if (scanStatus == inv_InventoryLineItem.ScanStatus.MisPlaced) {
                queryMain += "ExpressAuditItem.ItemStatus=? AND " +
                        "ExpressAuditItem.CapturedLocationId=?";
            } else {
                queryMain += "ExpressAuditItem.ItemStatus=? AND " +
                        "ExpressAuditItem.InventoryLineLocationId=?";
            }
        } else
            queryMain += "ExpressAuditItem.ItemStatus=?";

        // Filter values are bound as arguments
        List<String> argList = new ArrayList<>(Arrays.asList(args));
        // Filters apply before grouping, so each group's count includes only the rows that pass
        // them.
        if (!filters.get(0).equals("")) {
            queryMain += " AND ExpressAuditItem.ItemTypeName LIKE ?";
            argList.add("%" + filters.get(0) + "%");
        }
        if (!filters.get(1).equals("")) {
            queryMain += " AND ExpressAuditItem.ItemDescription LIKE ?";
            argList.add("%" + filters.get(1) + "%");
        }
        args = argList.toArray(new String[0]);

        boolean isFirst = true;
        for (SortLevel level :
                sortLevels) {
            if (isFirst) {
                order += level.Content + " " + level.Order;
                isFirst = false;
            } else {
                if (!level.Content.equals("SELECT"))
                    order += "," + level.Content + " " + level.Order;
            }
        }

        // This column list has no ItemId, so COUNT(*) is at index 7 of this cursor.
        return db.rawQuery("SELECT " +
                "ExpressAuditItem._id," +
                "ExpressAuditItem.LocationOnHandRowId," +
                "ExpressAuditItem.ItemTypeName," +
                "inv_Location.locationName," +
                "ExpressAuditItem.InventoryLineLocationId," +
                "ExpressAuditItem.ItemDescription," +
                "ExpressAuditItem.ImagePath," +
                "COUNT(*)" +
                " from ExpressAuditItem " +
                "INNER JOIN inv_Location ON ExpressAuditItem.InventoryLineLocationId=" +
                "inv_Location.locationId " +
                "WHERE " + queryMain + " " +
                "GROUP BY ExpressAuditItem.ItemTypeName," +
                "ExpressAuditItem.InventoryLineLocationId," +
                "ExpressAuditItem.ItemDescription " +
                "ORDER BY " + order, args);
    }

    /**
     * Counts the rows that meet the same status, location and filter rules as the filtered
     * listings. The joined table differs from theirs, so this total need not equal the number of
     * rows those cursors return.
     */
    public int getFilteredCount(Long inventoryLineLocationId, inv_InventoryLineItem.ScanStatus scanStatus, List<String> filters) {
        SQLiteDatabase db = dao.getReadableDatabase();
        String queryMain = "";
        String[] args = {String.valueOf(scanStatus)};

        if (inventoryLineLocationId != null) {
            args = new String[]{String.valueOf(scanStatus), String.valueOf(inventoryLineLocationId)};
            if (scanStatus == inv_InventoryLineItem.ScanStatus.MisPlaced) {
                queryMain += "ExpressAuditItem.ItemStatus=? AND " +
                        "ExpressAuditItem.CapturedLocationId=?";
            } else {
                queryMain += "ExpressAuditItem.ItemStatus=? AND " +
                        "ExpressAuditItem.InventoryLineLocationId=?";
            }
        } else
            queryMain += "ExpressAuditItem.ItemStatus=?";

        // Filter values are bound as arguments
        List<String> argList = new ArrayList<>(Arrays.asList(args));
        if (!filters.get(0).equals("")) {
            queryMain += " AND ExpressAuditItem.ItemTypeName LIKE ?";
            argList.add("%" + filters.get(0) + "%");
        }
        if (!filters.get(1).equals("")) {
            queryMain += " AND ExpressAuditItem.ItemDescription LIKE ?";
            argList.add("%" + filters.get(1) + "%");
        }
        args = argList.toArray(new String[0]);

        // Joins inv_InventoryLineLocation on InventoryLineLocationId rather than inv_Location, so
        // a row counts only when it has an inv_InventoryLineLocation entry.
        Cursor dataBase = db.rawQuery("SELECT COUNT(*) from  ExpressAuditItem " +
                "INNER JOIN inv_InventoryLineLocation ON " +
                "ExpressAuditItem.InventoryLineLocationId=" +
                "inv_InventoryLineLocation.InventoryLineLocationId " +
                "WHERE " + queryMain, args);
        // COUNT(*) with no GROUP BY always gives exactly one row, so moveToFirst succeeds and
        // getInt(0) reads the total, which is 0 when nothing matches.
        dataBase.moveToFirst();
        int count = dataBase.getInt(0);
        // Closed here because only the number leaves the method.
        dataBase.close();
        return count;
    }

    /**
     * Unfiltered count with no join, so every row meeting the status and location rules counts;
     * with empty filters it can be higher than getFilteredCount.
     */
    public int getCount(Long inventoryLineLocationId, inv_InventoryLineItem.ScanStatus scanStatus) {
        SQLiteDatabase db = dao.getReadableDatabase();
        String queryMain = "";
        String[] args = {String.valueOf(scanStatus)};

        if (inventoryLineLocationId != null) {
            args = new String[]{String.valueOf(scanStatus), String.valueOf(inventoryLineLocationId)};
            if (scanStatus == inv_InventoryLineItem.ScanStatus.MisPlaced) {
                queryMain += "ExpressAuditItem.ItemStatus=? AND " +
                        "ExpressAuditItem.CapturedLocationId=?";
            } else {
                queryMain += "ExpressAuditItem.ItemStatus=? AND " +
                        "ExpressAuditItem.InventoryLineLocationId=?";
            }
        } else
            queryMain += "ExpressAuditItem.ItemStatus=?";

        // Same one-row COUNT(*) read as in getFilteredCount.
        Cursor dataBase = db.rawQuery("SELECT COUNT(*) from  ExpressAuditItem " +
                "WHERE " + queryMain, args);
        dataBase.moveToFirst();
        int count = dataBase.getInt(0);
        dataBase.close();
        return count;
    }

    /**
     * Returns a cursor of _id, ItemId and EPC for rows whose location, type, description and
     * status match exactly; the caller must close it. locationId is already text and is bound as
     * given.
     */
    public Cursor SelectByLocation_ItemType_Description_Status(String locationId, String itemType,
                                                               String _itemId,
                                                               String itemDescription,
                                                               inv_InventoryLineItem.ScanStatus scanStatus) {
        SQLiteDatabase database = dao.getReadableDatabase();
        String query = "SELECT " +
                "_id," +
                "ItemId," +
                "EPC" +
                " from ExpressAuditItem" +
                " WHERE InventoryLineLocationId=? " +
                "AND ItemTypeName=? " +
                "AND ItemId=? " +
                "AND ItemDescription=? " +
                "AND ItemStatus=?";
        // A null _itemId drops the ItemId condition instead of matching NULL, so every item id in
        // that group is returned. Create stores a null itemId as a single space, which only an
        // _itemId of one space matches.
        if (_itemId != null) {
            return database.rawQuery(query, new String[]{locationId, itemType, _itemId, itemDescription,
                    String.valueOf(scanStatus)});
        } else {
            query = "SELECT " +
                    "_id," +
                    "ItemId," +
                    "EPC" +
                    " from ExpressAuditItem" +
                    " WHERE InventoryLineLocationId=? " +
                    "AND ItemTypeName=? " +
                    "AND ItemDescription=? " +
                    "AND ItemStatus=?";
            // Same arguments as above without the item id, in the order of the remaining
            // placeholders.
            return database.rawQuery(query, new String[]{locationId, itemType, itemDescription,
                    String.valueOf(scanStatus)});
        }
    }

    /**
     * Inserts one item in its own transaction, then closes the database; the helper opens it again
     * on the next getReadableDatabase or getWritableDatabase call. InventoryLineItemId is not put,
     * so the new row gets whatever the table gives that column.
     */
    public void Create(inv_InventoryLineItem item) {
        SQLiteDatabase db = dao.getWritableDatabase();
        try {
            db.beginTransaction();
            ContentValues values = new ContentValues();
            // Ids go through String.valueOf, so a null field is stored as the text null; the
            // readers skip that text and leave the field unset.
            values.put("LocationOnHandRowId", String.valueOf(item.locationOnHandRowId));
            values.put("LocationOnHandQtyRowId", String.valueOf(item.locationOnHandQtyRowId));
            values.put("InventoryLineLocationId", String.valueOf(item.inventoryLineLocationId));
            // A null itemId is stored as one space, so ItemId is never NULL, and such a row reads
            // back with a space rather than null.
            values.put("ItemId", item.itemId == null ? " " : item.itemId);
            // These text fields are put as they are, so a null stays SQL NULL; the readers copy
            // these columns without the isEmpty check.
            values.put("ItemTypeName", item.itemTypeName);
            values.put("locationId", item.locationId);
            values.put("ItemDescription", item.itemDescription);
            values.put("EPC", item.epc);
            values.put("CapturedLocationId", String.valueOf(item.capturedLocationId));
            values.put("MovedToLocationId", String.valueOf(item.movedToLocationId));
            values.put("AssignedLocationId", String.valueOf(item.assignedLocationId));
            values.put("ItemStatus", String.valueOf(item.itemStatus));
            // ImagePath also goes through String.valueOf, so a null path is stored, and read back,
            // as the text null.
            values.put("ImagePath", String.valueOf(item.imagePath));

            // SQLiteDatabase.insert returns -1 for a row it cannot insert instead of throwing, so
            // the transaction below still commits.
            db.insert("ExpressAuditItem", null, values);

            db.setTransactionSuccessful();
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran; an exception before
            // that point rolls the insert back.
            db.endTransaction();
            db.close();
        }
    }

    /**
     * Inserts all items in one transaction: the inserts are committed together, or all are rolled
     * back if an exception is thrown. An empty list commits an empty transaction. Columns and null
     * handling are the same as in the single-item Create, and the database is closed afterwards.
     */
    public void Create(List<inv_InventoryLineItem> items) {
        SQLiteDatabase db = dao.getWritableDatabase();
        try {
            db.beginTransaction();
            for (inv_InventoryLineItem item :
                    items) {
                ContentValues values = new ContentValues();
                values.put("LocationOnHandRowId", String.valueOf(item.locationOnHandRowId));
                values.put("LocationOnHandQtyRowId", String.valueOf(item.locationOnHandQtyRowId));
                values.put("InventoryLineLocationId", String.valueOf(item.inventoryLineLocationId));
                values.put("ItemId", item.itemId == null ? " " : item.itemId);
                values.put("ItemTypeName", item.itemTypeName);
                values.put("locationId", item.locationId);
                values.put("ItemDescription", item.itemDescription);
                values.put("EPC", item.epc);
                values.put("CapturedLocationId", String.valueOf(item.capturedLocationId));
                values.put("MovedToLocationId", String.valueOf(item.movedToLocationId));
                values.put("AssignedLocationId", String.valueOf(item.assignedLocationId));
                values.put("ItemStatus", String.valueOf(item.itemStatus));
                values.put("ImagePath", String.valueOf(item.imagePath));

                db.insert("ExpressAuditItem", null, values);
            }
            db.setTransactionSuccessful();
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * Overwrites every column of the rows whose InventoryLineItemId equals the item's, with the
     * same conversions as Create. Unlike the list form it uses no transaction and leaves the
     * database open; the number of updated rows is not returned, and an id that matches nothing
     * changes nothing.
     */
    public void Update(inv_InventoryLineItem item) {
        SQLiteDatabase db = dao.getWritableDatabase();
        ContentValues values = new ContentValues();
        // InventoryLineItemId is rewritten with the same value it is matched on, so it never
        // changes; a null id is both written and matched as the text null.
        values.put("InventoryLineItemId", String.valueOf(item.inventoryLineItemId));
        values.put("LocationOnHandRowId", String.valueOf(item.locationOnHandRowId));
        values.put("LocationOnHandQtyRowId", String.valueOf(item.locationOnHandQtyRowId));
        values.put("InventoryLineLocationId", String.valueOf(item.inventoryLineLocationId));
        values.put("ItemId", item.itemId == null ? " " : item.itemId);
        values.put("ItemTypeName", item.itemTypeName);
        values.put("locationId", item.locationId);
        values.put("ItemDescription", item.itemDescription);
        values.put("EPC", item.epc);
        values.put("CapturedLocationId", String.valueOf(item.capturedLocationId));
        values.put("MovedToLocationId", String.valueOf(item.movedToLocationId));
        values.put("AssignedLocationId", String.valueOf(item.assignedLocationId));
        values.put("ItemStatus", String.valueOf(item.itemStatus));
        values.put("ImagePath", String.valueOf(item.imagePath));

        db.update("ExpressAuditItem", values,
                "InventoryLineItemId=?",
                new String[]{String.valueOf(item.inventoryLineItemId)});
    }

    /**
     * Batch form: all updates commit together, or none do if an exception is thrown, and the
     * database is then closed as in Create.
     */
    public void Update(List<inv_InventoryLineItem> items) {
        SQLiteDatabase db = dao.getWritableDatabase();
        try {
            db.beginTransaction();
            for (inv_InventoryLineItem item :
                    items) {
                ContentValues values = new ContentValues();
                values.put("InventoryLineItemId", String.valueOf(item.inventoryLineItemId));
                values.put("LocationOnHandRowId", String.valueOf(item.locationOnHandRowId));
                values.put("LocationOnHandQtyRowId", String.valueOf(item.locationOnHandQtyRowId));
                values.put("InventoryLineLocationId", String.valueOf(item.inventoryLineLocationId));
                values.put("ItemId", item.itemId == null ? " " : item.itemId);
                values.put("ItemTypeName", item.itemTypeName);
                values.put("locationId", item.locationId);
                values.put("ItemDescription", item.itemDescription);
                values.put("EPC", item.epc);
                values.put("CapturedLocationId", String.valueOf(item.capturedLocationId));
                values.put("MovedToLocationId", String.valueOf(item.movedToLocationId));
                values.put("AssignedLocationId", String.valueOf(item.assignedLocationId));
                values.put("ItemStatus", String.valueOf(item.itemStatus));
                values.put("ImagePath", String.valueOf(item.imagePath));

                db.update("ExpressAuditItem", values,
                        "InventoryLineItemId=?",
                        new String[]{String.valueOf(item.inventoryLineItemId)});
            }
            db.setTransactionSuccessful();
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * Deletes every row of one location and returns how many were removed, 0 when none matched.
     */
    public int DeleteByInventoryLineLocationId(long inventoryLineLocationId) {
        SQLiteDatabase db = dao.getWritableDatabase();
        return db.delete("ExpressAuditItem",
                "InventoryLineLocationId=?", new String[]{String.valueOf(inventoryLineLocationId)});
    }

    /**
     * Deletes by EPC and returns the number of rows removed; every row with that EPC goes, not
     * just the first.
     */
    public int DeleteByTagId(String tagId) {
        SQLiteDatabase db = dao.getWritableDatabase();
        return db.delete("ExpressAuditItem",
                "EPC=?", new String[]{tagId});
    }

    /**
     * A null where clause removes every row of ExpressAuditItem; the row count is discarded and
     * the database is then closed.
     */
    public void Delete() {
        SQLiteDatabase db = dao.getWritableDatabase();
        db.delete("ExpressAuditItem", null, null);
        db.close();
    }

}

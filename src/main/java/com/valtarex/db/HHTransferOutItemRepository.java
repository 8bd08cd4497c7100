/*
 * Reads and writes rows of the HHTransferOutItem SQLite table through the DatabaseHelper given to
 * the constructor, and most calls are scoped by a TransferOutRowId. Some read methods map each
 * cursor row into HHTransferOutItem or TransferOutItemModel objects and close the cursor
 * themselves. Others return the open Cursor, which the caller then owns and must close. Several
 * readers treat Pending, or any status other than Ok, as a filter for every row whose Status is
 * not Ok, and some append an ORDER BY built from SortLevel entries. Writers store numbers and
 * booleans as their String.valueOf text, which the readers parse back; updates and deletes return
 * the number of affected rows.
 */
package com.valtarex.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtarex.models.TransferOutItemModel;
import com.valtarex.sync.HHTransferOutItem;
import com.valtarex.sync.SortLevel;

import java.util.ArrayList;
import java.util.List;

public class HHTransferOutItemRepository {

    /**
     * Source of every readable and writable database handle. The repository keeps no other state,
     * so each method asks this helper for a handle afresh.
     */
    DatabaseHelper dao;

    public HHTransferOutItemRepository(DatabaseHelper dao) {
        this.dao = dao;
    }

    /**
     * Maps every row of the table to an HHTransferOutItem by column position, so it depends on the
     * table's column order. Index 0 is never read, and indexes 1 to 21 fill the fields in the
     * order shown. Numeric and boolean columns are parsed from their stored text.
     */
    public List<HHTransferOutItem> SelectAll() {
        List<HHTransferOutItem> items = new ArrayList<HHTransferOutItem>();
        SQLiteDatabase db = dao.getReadableDatabase();

        Cursor cur = db.rawQuery("SELECT * from HHTransferOutItem", new String[]{});
        if (cur.moveToFirst()) {
            do {
                HHTransferOutItem item = new HHTransferOutItem();
                String tmp = cur.getString(1);

                // Create stores boxed values with String.valueOf, which turns a null reference
                // into the text "null". That text and an empty column both leave the field at its
                // default, instead of reaching Long.valueOf, which throws NumberFormatException on
                // either.
                if (!tmp.isEmpty() && !tmp.equals("null"))
                    item.transferOutItemRowId = Long.valueOf(tmp);

                tmp = cur.getString(2);
                if (!tmp.isEmpty() && !tmp.equals("null"))
                    item.transferOutRowId = Long.valueOf(tmp);

                item.description = cur.getString(3);

                tmp = cur.getString(4);
                if (!tmp.isEmpty() && !tmp.equals("null"))
                    item.itemRowId = Long.valueOf(tmp);

                item.barcode = cur.getString(5);
                item.tagId = cur.getString(6);
                item.field1 = cur.getString(7);
                item.field2 = cur.getString(8);
                item.field3 = cur.getString(9);
                item.manufacturer = cur.getString(10);
                item.uoM = cur.getString(11);
                item.sN = cur.getString(12);
                item.mACAddress = cur.getString(13);
                tmp = cur.getString(14);
                // Status is stored as String.valueOf of the item's status, so a value such as "3"
                // parses back to the same Integer.
                if (!tmp.isEmpty() && !tmp.equals("null"))
                    item.status = Integer.valueOf(tmp);

                item.locationName = cur.getString(15);
                item.itemTypeName = cur.getString(16);
                item.itemId = cur.getString(17);

                tmp = cur.getString(18);
                if (!tmp.isEmpty() && !tmp.equals("null"))
                    item.qty = Double.valueOf(tmp);

                tmp = cur.getString(19);
                // Boolean.valueOf yields true only for the text "true" in any letter case; "false"
                // or any other text gives false.
                if (!tmp.isEmpty() && !tmp.equals("null"))
                    item.isOut = Boolean.valueOf(tmp);

                item.model = cur.getString(20);
                item.imagePath = cur.getString(21);
                items.add(item);
            } while (cur.moveToNext());
        }

        // The cursor is closed before returning, so only the detached list leaves the method.
        cur.close();
        return items;
    }

    /**
     * Uses the same positional mapping as SelectAll but keeps only one transfer's rows. The item
     * row id is read by name from LocationOnHandQtyRowId, the column that Create fills from
     * itemRowId.
     */
    public List<HHTransferOutItem> SelectByTransferOutRowId(long transferOutRowId) {
        List<HHTransferOutItem> items = new ArrayList<HHTransferOutItem>();
        SQLiteDatabase db = dao.getReadableDatabase();

        Cursor cur = db.rawQuery("SELECT * from HHTransferOutItem WHERE TransferOutRowId=?", new String[]{String.valueOf(transferOutRowId)});
        if (cur.moveToFirst()) {
            do {
                HHTransferOutItem item = new HHTransferOutItem();
                String tmp = cur.getString(1);
                if (!tmp.isEmpty() && !tmp.equals("null"))
                    item.transferOutItemRowId = Long.valueOf(tmp);

                tmp = cur.getString(2);
                if (!tmp.isEmpty() && !tmp.equals("null"))
                    item.transferOutRowId = Long.valueOf(tmp);

                item.description = cur.getString(3);

                // getColumnIndex maps a missing column to index 0, so this read never receives -1.
                tmp = cur.getString(getColumnIndex(cur, "LocationOnHandQtyRowId"));
                if (!tmp.isEmpty() && !tmp.equals("null"))
                    item.itemRowId = Long.valueOf(tmp);

                item.barcode = cur.getString(5);
                item.tagId = cur.getString(6);
                item.field1 = cur.getString(7);
                item.field2 = cur.getString(8);
                item.field3 = cur.getString(9);
                item.manufacturer = cur.getString(10);
                item.uoM = cur.getString(11);
                item.sN = cur.getString(12);
                item.mACAddress = cur.getString(13);
                tmp = cur.getString(14);
                if (!tmp.isEmpty() && !tmp.equals("null"))
                    item.status = Integer.valueOf(tmp);

                item.locationName = cur.getString(15);
                item.itemTypeName = cur.getString(16);
                item.itemId = cur.getString(17);

                tmp = cur.getString(18);
                if (!tmp.isEmpty() && !tmp.equals("null"))
                    item.qty = Double.valueOf(tmp);

                tmp = cur.getString(19);
                if (!tmp.isEmpty() && !tmp.equals("null"))
                    item.isOut = Boolean.valueOf(tmp);

                item.model = cur.getString(20);
                item.imagePath = cur.getString(21);
                items.add(item);
            } while (cur.moveToNext());
        }

        cur.close();
        return items;
    }

    /**
     * Maps the same rows into the lighter TransferOutItemModel, reading only ids, description,
     * tag, manufacturer, status, location, type, item id and quantity. The ids go through
     * Integer.parseInt, so a stored id outside the int range throws NumberFormatException.
     */
    public List<TransferOutItemModel> SelectByTransferOutRowId2(long transferOutRowId) {
        List<TransferOutItemModel> items = new ArrayList<>();
        SQLiteDatabase db = dao.getReadableDatabase();

        Cursor cur = db.rawQuery("SELECT * from HHTransferOutItem WHERE TransferOutRowId=?", new String[]{String.valueOf(transferOutRowId)});
        if (cur.moveToFirst()) {
            do {
                TransferOutItemModel item = new TransferOutItemModel();
                String tmp = cur.getString(1);
                if (!tmp.isEmpty() && !tmp.equals("null"))
                    item.transferOutItemRowId = Integer.parseInt(tmp);

                tmp = cur.getString(2);
                if (!tmp.isEmpty() && !tmp.equals("null"))
                    item.transferOutRowId = Integer.parseInt(tmp);

                item.description = cur.getString(3);
                // The item row id is looked up by name, as in SelectByTransferOutRowId, while the
                // other columns are still read by position.
                tmp = cur.getString(getColumnIndex(cur, "LocationOnHandQtyRowId"));
                if (!tmp.isEmpty() && !tmp.equals("null"))
                    item.itemRowId = Integer.parseInt(tmp);

                item.tagId = cur.getString(6);
                item.manufacturer = cur.getString(10);
                tmp = cur.getString(14);
                if (!tmp.isEmpty() && !tmp.equals("null"))
                    item.status = Integer.valueOf(tmp);

                item.locationName = cur.getString(15);
                item.itemTypeName = cur.getString(16);
                item.itemId = cur.getString(17);

                tmp = cur.getString(18);
                if (!tmp.isEmpty() && !tmp.equals("null"))
                    item.qty = Double.valueOf(tmp);

                items.add(item);
            } while (cur.moveToNext());
        }

        cur.close();
        return items;
    }

    /**
     * Returns the rows of one transfer whose IsValid column holds the text "true", which is what
     * Create writes for a true isValid. Each row is mapped by position as in SelectAll.
     */
    public List<HHTransferOutItem> SelectByTransferOutRowId(long transferOutRowId, HHTransferOutItem.TRFOutStatus status) {
        List<HHTransferOutItem> items = new ArrayList<HHTransferOutItem>();
        SQLiteDatabase db = dao.getReadableDatabase();

        Cursor cur = db.rawQuery("SELECT * from HHTransferOutItem WHERE TransferOutRowId=? AND IsValid=?", new String[]{String.valueOf(transferOutRowId), String.valueOf(true)});
        if (cur.moveToFirst()) {
            do {
                HHTransferOutItem item = new HHTransferOutItem();
                String tmp = cur.getString(1);
                if (!tmp.isEmpty() && !tmp.equals("null"))
                    item.transferOutItemRowId = Long.valueOf(tmp);

                tmp = cur.getString(2);
                if (!tmp.isEmpty() && !tmp.equals("null"))
                    item.transferOutRowId = Long.valueOf(tmp);

                item.description = cur.getString(3);

                tmp = cur.getString(4);
                if (!tmp.isEmpty() && !tmp.equals("null"))
                    item.itemRowId = Long.valueOf(tmp);

                item.barcode = cur.getString(5);
                item.tagId = cur.getString(6);
                item.field1 = cur.getString(7);
                item.field2 = cur.getString(8);
                item.field3 = cur.getString(9);
                item.manufacturer = cur.getString(10);
                item.uoM = cur.getString(11);
                item.sN = cur.getString(12);
                item.mACAddress = cur.getString(13);
                tmp = cur.getString(14);
                if (!tmp.isEmpty() && !tmp.equals("null"))
                    item.status = Integer.valueOf(tmp);

                item.locationName = cur.getString(15);
                item.itemTypeName = cur.getString(16);
                item.itemId = cur.getString(17);

                tmp = cur.getString(18);
                if (!tmp.isEmpty() && !tmp.equals("null"))
                    item.qty = Double.valueOf(tmp);

                tmp = cur.getString(19);
                if (!tmp.isEmpty() && !tmp.equals("null"))
                    item.isOut = Boolean.valueOf(tmp);

                item.model = cur.getString(20);
                item.imagePath = cur.getString(21);
                items.add(item);
            } while (cur.moveToNext());
        }

        cur.close();
        return items;
    }

    /**
     * Returns an open cursor over one transfer's rows with id, barcode, tag and image columns,
     * sorted by ItemId; the caller must close it.
     */
    public Cursor SelectBy_(Long transferOutRowId) {
        String query = "SELECT _id,TransferOutRowId,TransferOutItemRowId,ItemId,Barcode,TagId,ImagePath from HHTransferOutItem WHERE TransferOutRowId=? ORDER BY ItemId";
        Cursor c = dao.getReadableDatabase().rawQuery(query, new String[]{String.valueOf(transferOutRowId)});
        return c;
    }

    /**
     * Returns an open cursor over one transfer's rows, sorted by a computed StatusText rank
     * instead of by the raw status; the caller closes it.
     */
    public Cursor SelectByStatus_g_ItemId_Status_Description(Long transferOutRowId, HHTransferOutItem.TRFOutStatus status) {
        // The CASE ranks Status 3 first, then 10, 14 and 2. Any other Status yields a NULL
        // StatusText, and SQLite places NULLs ahead of every ranked row in this ascending order.
        String query = "SELECT _id,TransferOutRowId,TransferOutItemRowId,ItemId,Status,Description,Barcode,TagId," +
                " CASE WHEN Status = 3 THEN 1 WHEN Status = 10 THEN 2 WHEN Status = 14 THEN 3 WHEN Status = 2 THEN 4 END AS StatusText " +
                ",ImagePath from" +
                " HHTransferOutItem WHERE TransferOutRowId=? ORDER BY StatusText";
        Cursor c = dao.getReadableDatabase()
                .rawQuery(query, new String[]{String.valueOf(transferOutRowId)});

        return c;
    }

    /**
     * Selects the items of a transfer out grouped by item id. Any status other than Ok
     * selects all items whose status is not Ok.
     */
    public Cursor SelectByBatchID_g_ItemId(long transferOutRowId, HHTransferOutItem.TRFOutStatus status, List<SortLevel> orderRequests) {
        SQLiteDatabase db = dao.getReadableDatabase();

        // Both branches below overwrite condition and params, so these starting values never reach
        // the query.
        String condition = "";
        String[] params = {String.valueOf(transferOutRowId), String.valueOf(status)};
        // For Ok the row must match Ok's String.valueOf text exactly. For any other status the
        // bound value is still Ok's text, but it is compared with <>.
        if (status != HHTransferOutItem.TRFOutStatus.Ok) {
            condition = "HHTransferOutItem.TransferOutRowId=? AND HHTransferOutItem.Status<>?";
            params = new String[]{String.valueOf(transferOutRowId), String.valueOf(HHTransferOutItem.TRFOutStatus.Ok)};
        } else {
            condition = "HHTransferOutItem.TransferOutRowId=? AND HHTransferOutItem.Status=?";
            params = new String[]{String.valueOf(transferOutRowId), String.valueOf(status)};
        }

        // Joins the sort levels into the ORDER BY text. The first level is always used, and later
        // levels are dropped when their Content is "SELECT". For example, levels printing as
        // ItemId ASC, SELECT ASC and Description DESC give "ItemId ASC,Description DESC". Content
        // and Order are concatenated into the SQL rather than bound, and the list needs at least
        // one level, because an empty strSort leaves ORDER BY with no term.
        boolean isFirst = true;
        String strSort = "";
        for (SortLevel item : orderRequests) {
            if (isFirst) {
                strSort += item.Content + " " + item.Order;
                isFirst = false;
            } else {
                if (!item.Content.equals("SELECT")) {
                    strSort += "," + item.Content + " " + item.Order;
                }
            }
        }

        // Produces one cursor row per ItemId, with COUNT(*) as the number of rows sharing that
        // ItemId. Columns outside GROUP BY take their values from one row of the group, chosen by
        // SQLite.
        String query = "SELECT HHTransferOutItem._id,HHTransferOutItem.TransferOutRowId,HHTransferOutItem.TransferOutItemRowId," +
                "HHTransferOutItem.ItemId,HHTransferOutItem.ItemTypeName,HHTransferOutItem.LocationName,HHTransferOutItem.Description," +
                "HHTransferOutItem.TagId,HHTransferOutItem.ImagePath,HHTransferOutItem.Status," +
                "COUNT(*) from" +
                " HHTransferOutItem WHERE " + condition + " GROUP BY HHTransferOutItem.ItemId " +
                " ORDER BY " + strSort;
        Cursor c = db.rawQuery(query, params);
        return c;
    }

    /**
     * Matches rows whose IsValid text equals String.valueOf(isValid), that is "true" or "false",
     * and groups them by ItemId. InvalidMessage is also returned, taken from one row of each
     * group.
     */
    public Cursor SelectByBatchID_g_ItemId(long transferOutRowId, boolean isValid, List<SortLevel> orderRequests) {
        SQLiteDatabase db = dao.getReadableDatabase();

        String[] params = {String.valueOf(transferOutRowId), String.valueOf(isValid)};

        // Builds the ORDER BY text by the same first-level and "SELECT" rules as the status
        // overload.
        boolean isFirst = true;
        String strSort = "";
        for (SortLevel item : orderRequests) {
            if (isFirst) {
                strSort += item.Content + " " + item.Order;
                isFirst = false;
            } else {
                if (!item.Content.equals("SELECT")) {
                    strSort += "," + item.Content + " " + item.Order;
                }
            }
        }

        // InvalidMessage sits just before COUNT(*), so the count is the last column of each cursor
        // row.
        String query = "SELECT HHTransferOutItem._id,HHTransferOutItem.TransferOutRowId,HHTransferOutItem.TransferOutItemRowId," +
                "HHTransferOutItem.ItemId,HHTransferOutItem.ItemTypeName,HHTransferOutItem.LocationName,HHTransferOutItem.Description," +
                "HHTransferOutItem.TagId,HHTransferOutItem.ImagePath,HHTransferOutItem.Status,HHTransferOutItem.InvalidMessage," +
                "COUNT(*) from" +
                " HHTransferOutItem WHERE HHTransferOutItem.TransferOutRowId=? AND HHTransferOutItem.IsValid=? GROUP BY HHTransferOutItem.ItemId " +
                " ORDER BY " + strSort;
        Cursor c = db.rawQuery(query, params);
        return c;
    }

    /**
     * Groups the matching rows by type, location, description and status, so each cursor row is
     * one distinct combination and COUNT(*) gives how many items share it. The caller closes the
     * returned cursor.
     */
    public Cursor SelectByBatchID(long transferOutRowId, HHTransferOutItem.TRFOutStatus status, List<SortLevel> orderRequests) {
        SQLiteDatabase db = dao.getReadableDatabase();

        // Ok and the other statuses split into = and <> conditions exactly as in
        // SelectByBatchID_g_ItemId.
        String condition = "";
        String[] params = {String.valueOf(transferOutRowId), String.valueOf(status)};
        if (status != HHTransferOutItem.TRFOutStatus.Ok) {
            condition = "HHTransferOutItem.TransferOutRowId=? AND HHTransferOutItem.Status<>?";
            params = new String[]{String.valueOf(transferOutRowId), String.valueOf(HHTransferOutItem.TRFOutStatus.Ok)};
        } else {
            condition = "HHTransferOutItem.TransferOutRowId=? AND HHTransferOutItem.Status=?";
            params = new String[]{String.valueOf(transferOutRowId), String.valueOf(status)};
        }

        // Builds the sort text by the same rules as the other batch readers.
        boolean isFirst = true;
        String strSort = "";
        for (SortLevel item : orderRequests) {
            if (isFirst) {
                strSort += item.Content + " " + item.Order;
                isFirst = false;
            } else {
                if (!item.Content.equals("SELECT")) {
                    strSort += "," + item.Content + " " + item.Order;
                }
            }
        }

        String query = "SELECT HHTransferOutItem._id,HHTransferOutItem.TransferOutRowId," +
                "HHTransferOutItem.ItemTypeName,HHTransferOutItem.LocationName,HHTransferOutItem.Description," +
                "HHTransferOutItem.ImagePath,HHTransferOutItem.Status," +
                "COUNT(*)," +
                "HHTransferOutItem.InvalidMessage" +
                " from HHTransferOutItem WHERE " + condition +
                " GROUP BY HHTransferOutItem.ItemTypeName,HHTransferOutItem.LocationName,HHTransferOutItem.Description,HHTransferOutItem.Status " +
                " ORDER BY " + strSort;
        Cursor c = db.rawQuery(query, params);
        return c;
    }

    /**
     * Runs the grouped query of SelectByBatchID with TagId and ItemId added, copies each group
     * into a TransferOutItemModel and closes the cursor before returning.
     */
    public List<TransferOutItemModel> selectByBatchId(long transferOutRowId, HHTransferOutItem.TRFOutStatus status, List<SortLevel> orderRequests) {
        SQLiteDatabase db = dao.getReadableDatabase();

        String condition = "";
        String[] params = {String.valueOf(transferOutRowId), String.valueOf(status)};
        if (status != HHTransferOutItem.TRFOutStatus.Ok) {
            condition = "HHTransferOutItem.TransferOutRowId=? AND HHTransferOutItem.Status<>?";
            params = new String[]{String.valueOf(transferOutRowId), String.valueOf(HHTransferOutItem.TRFOutStatus.Ok)};
        } else {
            condition = "HHTransferOutItem.TransferOutRowId=? AND HHTransferOutItem.Status=?";
            params = new String[]{String.valueOf(transferOutRowId), String.valueOf(status)};
        }

        // Builds the sort text by the same rules as the other batch readers.
        boolean isFirst = true;
        String strSort = "";
        for (SortLevel item : orderRequests) {
            if (isFirst) {
                strSort += item.Content + " " + item.Order;
                isFirst = false;
            } else {
                if (!item.Content.equals("SELECT")) {
                    strSort += "," + item.Content + " " + item.Order;
                }
            }
        }

        // Column positions are _id 0, TransferOutRowId 1, ItemTypeName 2, LocationName 3,
        // Description 4, ImagePath 5, Status 6, TagId 7, ItemId 8 and COUNT(*) 9.
        String query = "SELECT HHTransferOutItem._id,HHTransferOutItem.TransferOutRowId," +
                "HHTransferOutItem.ItemTypeName,HHTransferOutItem.LocationName,HHTransferOutItem.Description," +
                "HHTransferOutItem.ImagePath,HHTransferOutItem.Status,HHTransferOutItem.TagId,HHTransferOutItem.ItemId," +
                "COUNT(*)," +
                "HHTransferOutItem.InvalidMessage" +
                " from HHTransferOutItem WHERE " + condition +
                " GROUP BY HHTransferOutItem.ItemTypeName,HHTransferOutItem.LocationName,HHTransferOutItem.Description,HHTransferOutItem.Status " +
                " ORDER BY " + strSort;
        Cursor c = db.rawQuery(query, params);
        List<TransferOutItemModel> list = new ArrayList<>();
        if (c.moveToFirst()) {
            do {
                TransferOutItemModel item = new TransferOutItemModel();

                // Get values from cursor
                item.setTransferOutRowId(c.getInt(getColumnIndex(c, "TransferOutRowId")));
                // Named lookups go through getColumnIndex, so a name absent from the result reads
                // column 0, which here is _id.
                item.setItemTypeName(c.getString(getColumnIndex(c, "ItemTypeName")));
                item.setLocationName(c.getString(getColumnIndex(c, "LocationName")));
                item.setDescription(c.getString(getColumnIndex(c, "Description")));
                item.setImagePath(c.getString(getColumnIndex(c, "ImagePath")));
                item.setStatus(c.getInt(getColumnIndex(c, "Status")));
                // Index 9 is COUNT(*), so qty receives the group's row count rather than a sum of
                // Qty; four matching rows give 4.0.
                item.setQty(c.getDouble(9));
                // TagId and ItemId are not in GROUP BY, so each comes from one row of the group,
                // chosen by SQLite.
                item.setTagId(c.getString(getColumnIndex(c, "TagId")));
                item.setItemId(c.getString(getColumnIndex(c, "ItemId")));
                list.add(item);
            } while (c.moveToNext());
        }

        c.close();

        return list;
    }

    /**
     * IsValid variant of SelectByBatchID that also groups by InvalidMessage. Rows with the same
     * type, location, description and status but different messages therefore form separate
     * groups, and COUNT(*) is the last column.
     */
    public Cursor SelectByBatchID(long transferOutRowId, boolean isValid, List<SortLevel> orderRequests) {
        SQLiteDatabase db = dao.getReadableDatabase();

        String[] params = {String.valueOf(transferOutRowId), String.valueOf(isValid)};

        // Builds the sort text by the same rules as the other batch readers.
        boolean isFirst = true;
        String strSort = "";
        for (SortLevel item : orderRequests) {
            if (isFirst) {
                strSort += item.Content + " " + item.Order;
                isFirst = false;
            } else {
                if (!item.Content.equals("SELECT")) {
                    strSort += "," + item.Content + " " + item.Order;
                }
            }
        }

        String query = "SELECT HHTransferOutItem._id,HHTransferOutItem.TransferOutRowId," +
                "HHTransferOutItem.ItemTypeName,HHTransferOutItem.LocationName,HHTransferOutItem.Description," +
                "HHTransferOutItem.ImagePath,HHTransferOutItem.Status," +
                "HHTransferOutItem.IsValid,HHTransferOutItem.InvalidMessage," +
                "COUNT(*) from" +
                " HHTransferOutItem WHERE HHTransferOutItem.TransferOutRowId=? AND HHTransferOutItem.IsValid=? GROUP BY HHTransferOutItem.ItemTypeName," +
                "HHTransferOutItem.LocationName,HHTransferOutItem.Description,HHTransferOutItem.Status,HHTransferOutItem.InvalidMessage" +
                " ORDER BY " + strSort;
        Cursor c = db.rawQuery(query, params);
        return c;
    }

    /**
     * Returns the individual rows behind one group produced by the grouped readers, sorted by
     * ItemId and TagId. String.valueOf turns a null argument into the text "null", which matches
     * only rows storing that text, not SQL NULL.
     */
    public Cursor SelectItemType_Location_Description(String transferOutRowId,
                                                      String itemTypeName, String locationName, String description, Boolean isValid) {
        String query = "SELECT _id,TransferOutRowId,TransferOutItemRowId,ItemTypeName,LocationName,Description,Status," +
                "ItemId,TagId" +
                " from HHTransferOutItem WHERE TransferOutRowId=? AND ItemTypeName=? AND LocationName=? AND Description=? AND IsValid=? ORDER BY ItemId,TagId";

        Cursor c = dao.getReadableDatabase()
                .rawQuery(query, new String[]{String.valueOf(transferOutRowId),
                        String.valueOf(itemTypeName), String.valueOf(locationName), String.valueOf(description)
                        , String.valueOf(isValid)});

        return c;
    }

    /**
     * Narrows the same lookup by InvalidMessage. That argument is bound as given, and Android
     * rejects a null bind argument with IllegalArgumentException, so it must be non-null.
     */
    public Cursor SelectItemType_Location_Description_InvaidMessage(String transferOutRowId,
                                                                    String itemTypeName, String locationName, String description, String invalidMessage, Boolean isValid) {
        String query = "SELECT _id,TransferOutRowId,TransferOutItemRowId,ItemTypeName,LocationName,Description,Status," +
                "ItemId,TagId" +
                " from HHTransferOutItem WHERE TransferOutRowId=? AND ItemTypeName=? AND LocationName=? AND Description=? AND InvalidMessage=? AND IsValid=? ORDER BY ItemId,TagId";

        Cursor c = dao.getReadableDatabase()
                .rawQuery(query, new String[]{String.valueOf(transferOutRowId),
                        String.valueOf(itemTypeName), String.valueOf(locationName), String.valueOf(description),
                        invalidMessage, String.valueOf(isValid)});

        return c;
    }

    /**
     * Status is bound as the caller's text and must match the stored Status text exactly, for
     * example "3".
     */
    public Cursor SelectItemType_Location_Description_By_Status(String transferOutRowId,
                                                                String itemTypeName, String locationName, String description, String status) {
        String query = "SELECT _id,TransferOutRowId,TransferOutItemRowId,ItemTypeName,LocationName,Description,Status," +
                "ItemId,TagId" +
                " from HHTransferOutItem WHERE TransferOutRowId=? AND ItemTypeName=? AND LocationName=? AND Description=? AND Status=? ORDER BY ItemId,TagId";

        Cursor c = dao.getReadableDatabase()
                .rawQuery(query, new String[]{String.valueOf(transferOutRowId),
                        String.valueOf(itemTypeName), String.valueOf(locationName), String.valueOf(description)
                        , status});

        return c;
    }

    /**
     * Returns one row per ItemId and Description pair with the summed Qty; rows with Qty 1.0, 2.0
     * and 0.5 give 3.5. The id is bound directly, so it must be non-null.
     */
    public Cursor SelectBy_g_ItemId_Description(String transferOutRowId) {
        String query = "SELECT _id,TransferOutRowId,ItemId,Description, SUM(Qty) " +
                " from HHTransferOutItem WHERE TransferOutRowId=? GROUP BY ItemId,Description ORDER BY ItemId";

        Cursor c = dao.getReadableDatabase()
                .rawQuery(query, new String[]{transferOutRowId});

        return c;
    }

    /**
     * Returns the individual rows of one item id within a transfer, in no set order.
     */
    public Cursor SelectByItemId(String transferOutRowId, String itemId) {
        String query = "SELECT _id,TransferOutRowId,TransferOutItemRowId,Barcode,TagId,Qty," +
                "ItemId from HHTransferOutItem WHERE TransferOutRowId=? AND ItemId=?";

        Cursor c = dao.getReadableDatabase()
                .rawQuery(query, new String[]{transferOutRowId, itemId});

        return c;
    }

    /**
     * Groups by ItemId, Model and Status with a summed Qty, and orders the groups by the same
     * StatusText rank as SelectByStatus_g_ItemId_Status_Description.
     */
    public Cursor SelectBy_g_ItemId_Model_Status(String transferOutRowId) {
        String query = "SELECT _id,TransferOutRowId,ItemId,Model,Status,Description, SUM(Qty) , " +
                " CASE WHEN Status = 3 THEN 1 WHEN Status = 10 THEN 2 WHEN Status = 14 THEN 3 WHEN Status = 2 THEN 4 END AS StatusText" +
                " from HHTransferOutItem WHERE TransferOutRowId=? GROUP BY ItemId,Model,Status ORDER BY StatusText";

        Cursor c = dao.getReadableDatabase()
                .rawQuery(query, new String[]{transferOutRowId});

        return c;
    }

    /**
     * Returns the individual rows behind one group of SelectBy_g_ItemId_Model_Status. Every value
     * is bound as given text.
     */
    public Cursor SelectByItemId_Model_Status(String transferOutRowId, String itemId, String model, String status) {
        String query = "SELECT _id,TransferOutRowId,TransferOutItemRowId,Barcode,TagId,Qty," +
                "ItemId from HHTransferOutItem WHERE TransferOutRowId=? AND ItemId=? AND Model=? AND Status=?";

        Cursor c = dao.getReadableDatabase()
                .rawQuery(query, new String[]{transferOutRowId, itemId, model, status});

        return c;
    }

    public Cursor SelectByStatus_(String transferOutRowId, HHTransferOutItem.TRFOutStatus status) {
        String query;
        SQLiteDatabase db = dao.getReadableDatabase();
        Cursor c = null;
        // Pending selects every row whose Status is not Ok's text. Any other status, Ok included,
        // takes the exact-match branch.
        if (status == HHTransferOutItem.TRFOutStatus.Pending) {
            // Grouping by ItemId and Description yields one representative row per pair, so the
            // barcode, tag and image columns come from one row of each group.
            query = "SELECT _id,TransferOutRowId,ItemId,Description,ItemTypeName,Barcode,TagId,ImagePath from HHTransferOutItem WHERE TransferOutRowId=? AND Status<> ? GROUP BY ItemId,Description ORDER BY ItemId";
            c = db.rawQuery(query, new String[]{transferOutRowId, String.valueOf(HHTransferOutItem.TRFOutStatus.Ok)});
        } else {
            query = "SELECT _id,TransferOutRowId,ItemId,Description,ItemTypeName,Barcode,TagId,ImagePath from HHTransferOutItem WHERE TransferOutRowId=? AND Status= ? GROUP BY ItemId,Description ORDER BY ItemId";
            c = db.rawQuery(query, new String[]{transferOutRowId, String.valueOf(status)});
        }

        return c;
    }

    /**
     * Applies the same Pending and exact-match split as SelectByStatus_, but returns the summed
     * Qty per ItemId and Description.
     */
    public Cursor SelectByStatus_g_ItemId_Description(String transferOutRowId, HHTransferOutItem.TRFOutStatus status) {
        String query;
        SQLiteDatabase db = dao.getReadableDatabase();
        Cursor c = null;
        if (status == HHTransferOutItem.TRFOutStatus.Pending) {
            query = "SELECT _id,TransferOutRowId,ItemId,Description, SUM(Qty) " +
                    " from HHTransferOutItem WHERE TransferOutRowId=? AND Status<> ? GROUP BY ItemId,Description ORDER BY ItemId";
            c = db.rawQuery(query, new String[]{transferOutRowId, String.valueOf(HHTransferOutItem.TRFOutStatus.Ok)});
        } else {
            query = "SELECT _id,TransferOutRowId,ItemId,Description, SUM(Qty) " +
                    " from HHTransferOutItem WHERE TransferOutRowId=? AND Status= ? GROUP BY ItemId,Description ORDER BY ItemId";
            c = db.rawQuery(query, new String[]{transferOutRowId, String.valueOf(status)});
        }

        return c;
    }

    public Cursor SelectByItemId_Status(String transferOutRowId, String itemId, HHTransferOutItem.TRFOutStatus status) {
        String query = "";
        SQLiteDatabase db = dao.getReadableDatabase();
        Cursor c = null;
        // Applies the Pending versus exact-match split to the individual rows of one item id.
        if (status == HHTransferOutItem.TRFOutStatus.Pending) {
            query = "SELECT _id,TransferOutRowId,TransferOutItemRowId,Barcode,TagId,Qty " +
                    "from HHTransferOutItem WHERE TransferOutRowId=? AND ItemId=? AND Status<> ?";
            c = db.rawQuery(query, new String[]{transferOutRowId, itemId, String.valueOf(HHTransferOutItem.TRFOutStatus.Ok)});
        } else {
            query = "SELECT _id,TransferOutRowId,TransferOutItemRowId,Barcode,TagId,Qty " +
                    "from HHTransferOutItem WHERE TransferOutRowId=? AND ItemId=? AND Status=?";
            c = db.rawQuery(query, new String[]{transferOutRowId, itemId, String.valueOf(status)});
        }

        return c;
    }

    /**
     * COUNT(*) always yields exactly one row, so moveToFirst succeeds and the result is 0 when no
     * row is valid.
     */
    public int countValidAssets(Long transferOutRowId) {
        SQLiteDatabase db = dao.getReadableDatabase();
        String query = "SELECT COUNT(*) from HHTransferOutItem WHERE TransferOutRowId=? AND IsValid=?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(transferOutRowId), String.valueOf(true)});
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * Inserts every item in one transaction under the given transferOutRowId, ignoring the item's
     * own transferOutRowId. Null text fields become "", except ImagePath and InvalidMessage, which
     * may be stored as NULL. TransferOutItemRowId is not written.
     */
    public void Create(List<HHTransferOutItem> transferOutItems, String transferOutRowId) {
        SQLiteDatabase db = dao.getWritableDatabase();
        try {
            db.beginTransaction();
            for (HHTransferOutItem item : transferOutItems) {
                ContentValues values = new ContentValues();
                values.put("TransferOutRowId", transferOutRowId);
                values.put("Description", item.description == null ? "" : item.description);
                values.put("LocationOnHandQtyRowId", String.valueOf(item.itemRowId));
                values.put("Barcode", item.barcode == null ? "" : item.barcode);
                values.put("TagId", item.tagId == null ? "" : item.tagId);
                values.put("Field1", item.field1 == null ? "" : item.field1);
                values.put("Field2", item.field2 == null ? "" : item.field2);
                values.put("Field3", item.field3 == null ? "" : item.field3);
                values.put("Manufacturer", item.manufacturer == null ? "" : item.manufacturer);
                values.put("UoM", item.uoM == null ? "" : item.uoM);
                values.put("SN", item.sN == null ? "" : item.sN);
                values.put("MACAddress", item.mACAddress == null ? "" : item.mACAddress);
                values.put("Status", String.valueOf(item.status));
                values.put("LocationName", item.locationName == null ? "" : item.locationName);
                values.put("ItemTypeName", item.itemTypeName == null ? "" : item.itemTypeName);
                values.put("ItemId", item.itemId == null ? "" : item.itemId);
                values.put("Qty", String.valueOf(item.qty));
                values.put("IsOut", String.valueOf(item.isOut));
                values.put("Model", item.model == null ? "" : item.model);
                values.put("ImagePath", item.imagePath);
                values.put("IsValid", String.valueOf(item.isValid));
                values.put("InvalidMessage", item.invalidMessage);
                // insert reports a failed row by returning -1 rather than throwing, so that row is
                // skipped while the others still commit.
                db.insert("HHTransferOutItem", null, values);
            }
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Batch insert of TransferOutItemModel rows in one transaction. ItemTypeName and LocationName
     * are stored as given, so a null becomes NULL rather than the "" that Create substitutes.
     */
    public void CreateByTransferOutItem(List<TransferOutItemModel> transferOutItems, String transferOutRowId) {
        SQLiteDatabase db = dao.getWritableDatabase();
        try {
            db.beginTransaction();
            for (TransferOutItemModel item : transferOutItems) {
                ContentValues values = new ContentValues();
                values.put("TransferOutRowId", transferOutRowId);
                values.put("Description", item.description == null ? "" : item.description);
                values.put("LocationOnHandQtyRowId", String.valueOf(item.itemRowId));
                values.put("TagId", item.tagId == null ? "" : item.tagId);
                values.put("Status", String.valueOf(item.status));
                values.put("ItemId", item.itemId == null ? "" : item.itemId);
                values.put("Qty", String.valueOf(item.qty));
                values.put("ImagePath", item.imagePath);
                values.put("ItemTypeName", item.itemTypeName);
                values.put("LocationName", item.locationName);
                db.insert("HHTransferOutItem", null, values);
            }
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Single insert without a transaction that writes only ids, description, tag, status, item id
     * and quantity. The row id returned by insert is discarded.
     */
    public void Create(TransferOutItemModel item, String transferOutRowId) {
        SQLiteDatabase db = dao.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("TransferOutRowId", transferOutRowId);
        values.put("Description", item.description == null ? "" : item.description);
        values.put("LocationOnHandQtyRowId", String.valueOf(item.itemRowId));
        values.put("TagId", item.tagId == null ? "" : item.tagId);
        values.put("Status", String.valueOf(item.status));
        values.put("ItemId", item.itemId == null ? "" : item.itemId);
        values.put("Qty", String.valueOf(item.qty));
        db.insert("HHTransferOutItem", null, values);
    }

    /**
     * Single-row form of Create with the same column mapping and null handling.
     */
    public void Create(HHTransferOutItem item, String transferOutRowId) {
        SQLiteDatabase db = dao.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("TransferOutRowId", transferOutRowId);
        values.put("Description", item.description == null ? "" : item.description);
        values.put("LocationOnHandQtyRowId", String.valueOf(item.itemRowId));
        values.put("Barcode", item.barcode == null ? "" : item.barcode);
        values.put("TagId", item.tagId == null ? "" : item.tagId);
        values.put("Field1", item.field1 == null ? "" : item.field1);
        values.put("Field2", item.field2 == null ? "" : item.field2);
        values.put("Field3", item.field3 == null ? "" : item.field3);
        values.put("Manufacturer", item.manufacturer == null ? "" : item.manufacturer);
        values.put("UoM", item.uoM == null ? "" : item.uoM);
        values.put("SN", item.sN == null ? "" : item.sN);
        values.put("MACAddress", item.mACAddress == null ? "" : item.mACAddress);
        values.put("Status", String.valueOf(item.status));
        values.put("LocationName", item.locationName == null ? "" : item.locationName);
        values.put("ItemTypeName", item.itemTypeName == null ? "" : item.itemTypeName);
        values.put("ItemId", item.itemId == null ? "" : item.itemId);
        values.put("Qty", String.valueOf(item.qty));
        values.put("IsOut", String.valueOf(item.isOut));
        values.put("Model", item.model == null ? "" : item.model);
        values.put("ImagePath", item.imagePath);
        values.put("IsValid", String.valueOf(item.isValid));
        values.put("InvalidMessage", item.invalidMessage);

        db.insert("HHTransferOutItem", null, values);
    }

    /**
     * Rewrites the row whose TransferOutItemRowId matches the item and returns the count, which is
     * 0 when no row matches. Unlike Create, null text fields are written as NULL, and IsValid and
     * InvalidMessage keep their stored values.
     */
    public int Update(HHTransferOutItem item) {
        SQLiteDatabase db = dao.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("TransferOutItemRowId", String.valueOf(item.transferOutItemRowId));
        values.put("TransferOutRowId", String.valueOf(item.transferOutRowId));
        values.put("Description", item.description);
        values.put("LocationOnHandQtyRowId", String.valueOf(item.itemRowId));
        values.put("Barcode", item.barcode);
        values.put("TagId", item.tagId);
        values.put("Field1", item.field1);
        values.put("Field2", item.field2);
        values.put("Field3", item.field3);
        values.put("Manufacturer", item.manufacturer);
        values.put("UoM", item.uoM);
        values.put("SN", item.sN);
        values.put("MACAddress", item.mACAddress);
        values.put("Status", String.valueOf(item.status));
        values.put("LocationName", item.locationName);
        values.put("ItemTypeName", item.itemTypeName);
        values.put("ItemId", item.itemId);
        values.put("Qty", String.valueOf(item.qty));
        values.put("IsOut", String.valueOf(item.isOut));
        values.put("Model", item.model);
        values.put("ImagePath", item.imagePath);

        int result = db.update("HHTransferOutItem", values, "TransferOutItemRowId=?", new String[]{String.valueOf(item.transferOutItemRowId)});
        return result;
    }

    /**
     * Updates only ids, description, item row id, tag, status, item id and quantity; the other
     * columns keep their stored values.
     */
    public int Update(TransferOutItemModel item) {
        SQLiteDatabase db = dao.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("TransferOutItemRowId", String.valueOf(item.transferOutItemRowId));
        values.put("TransferOutRowId", String.valueOf(item.transferOutRowId));
        values.put("Description", item.description);
        values.put("LocationOnHandQtyRowId", String.valueOf(item.itemRowId));
        values.put("TagId", item.tagId);
        values.put("Status", String.valueOf(item.status));
        values.put("ItemId", item.itemId);
        values.put("Qty", String.valueOf(item.qty));

        int result = db.update("HHTransferOutItem", values, "TransferOutItemRowId=?", new String[]{String.valueOf(item.transferOutItemRowId)});
        return result;
    }

    /**
     * Sets Status on every row whose IsOut text matches, across all transfers. For example, isOut
     * true matches rows storing "true".
     */
    public int Update(Boolean isOut, HHTransferOutItem.TRFOutStatus status) {
        SQLiteDatabase db = dao.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("Status", String.valueOf(status));
        int result = db.update("HHTransferOutItem", values, "IsOut=?", new String[]{String.valueOf(isOut)});
        return result;
    }

    /**
     * Writes the same status to each listed item inside one transaction.
     */
    public void updateStatus(List<TransferOutItemModel> transferOutItems, HHTransferOutItem.TRFOutStatus status) {
        SQLiteDatabase mycon= dao.getWritableDatabase();
        if(mycon != null)
        {
            mycon.beginTransaction();
            try {
                for (TransferOutItemModel item : transferOutItems) {
                    ContentValues values = new ContentValues();
                    values.put("Status", String.valueOf(status));
                    // The row id is concatenated into the WHERE text instead of being bound; an id
                    // of 42 gives TransferOutItemRowId=42.
                    mycon.update("HHTransferOutItem", values, "TransferOutItemRowId" + "=" + item.transferOutItemRowId, null);
                }

                mycon.setTransactionSuccessful();
            } finally {
                // endTransaction commits only if setTransactionSuccessful ran. An exception from
                // any update rolls back every status change and propagates to the caller.
                mycon.endTransaction();
            }

            // Closes the handle taken from the helper; the helper's next getWritableDatabase call
            // opens a new one.
            mycon.close();
        }
    }

    /**
     * Removes all item rows of one transfer and returns how many were removed.
     */
    public int DeleteByTransferOutRowId(long transferOutRowId) {
        SQLiteDatabase db = dao.getWritableDatabase();
        int result = db.delete("HHTransferOutItem", "TransferOutRowId=?", new String[]{String.valueOf(transferOutRowId)});
        return result;
    }

    /**
     * Both ids are bound as text, so the row must match the transfer and the item row id.
     */
    public int DeleteByTransferOutItemRowId(String transferOutRowId, String transferOutItemRowId) {
        SQLiteDatabase db = dao.getWritableDatabase();
        int result = db.delete("HHTransferOutItem", "TransferOutRowId=? AND TransferOutItemRowId=?", new String[]{transferOutRowId, transferOutItemRowId});
        return result;
    }

    /**
     * Removes every row of one item id within a transfer, whatever its tag or status.
     */
    public int DeleteByItemId(String transferOutRowId, String itemId) {
        SQLiteDatabase db = dao.getWritableDatabase();
        int result = db.delete("HHTransferOutItem", "TransferOutRowId=? AND ItemId=?", new String[]{transferOutRowId, itemId});
        return result;
    }

    /**
     * Same delete as the String overload, with the transfer id converted through String.valueOf.
     */
    public int DeleteByItemId(long transferOutRowId, String itemId) {
        SQLiteDatabase db = dao.getWritableDatabase();
        int result = db.delete("HHTransferOutItem", "TransferOutRowId=? AND ItemId=?", new String[]{String.valueOf(transferOutRowId), itemId});
        return result;
    }

    /**
     * Removes the rows of one type, location and description group, matching the keys that
     * SelectByBatchID groups on apart from status.
     */
    public int DeleteByCategory_Location_Desc(String transferOutRowId, String itemTypeName, String locationName, String desc) {
        SQLiteDatabase db = dao.getWritableDatabase();
        int result = db.delete("HHTransferOutItem", "TransferOutRowId=? AND ItemTypeName=? AND LocationName=? AND Description=?",
                new String[]{transferOutRowId, itemTypeName, locationName, desc});
        return result;
    }

    /**
     * Matches on the TagId column using the assetId argument.
     */
    public int DeleteByTagId(long transferOutRowId, String assetId) {
        SQLiteDatabase db = dao.getWritableDatabase();
        int result = db.delete("HHTransferOutItem", "TransferOutRowId=? AND TagId=?", new String[]{String.valueOf(transferOutRowId), assetId});
        return result;
    }

    public void Delete() {
        // Removes every row of the table
        SQLiteDatabase db = dao.getWritableDatabase();
        // A null whereClause makes delete remove every row, and the returned count is discarded.
        db.delete("HHTransferOutItem", null, null);
    }

    /**
     * Cursor.getColumnIndex returns -1 for a missing column, and Math.max turns that into 0, so
     * callers read the first result column instead of passing -1.
     */
    private int getColumnIndex(Cursor cursor, String columnName) {
        return Math.max(cursor.getColumnIndex(columnName), 0);
    }
}

/*
 * Stores and reads DisposalItem records in a local SQLite table named DisposalItem, getting a
 * readable or writable database from a DatabaseHelper on each call. Writes turn almost every field
 * into text with String.valueOf, so a null field is stored as the string "null" and booleans as
 * "true" or "false". The list-returning Select methods undo this by skipping empty or "null" text
 * and parsing the rest by column position. Dates are written and parsed with one shared formatter
 * built from sharedRespository.dateTimeFormat. Cursor-returning queries hand the open cursor to
 * the caller, and SelectByStatus groups on the same five columns that
 * SelectItemType_Location_Description filters on.
 */
package com.valtarex.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.valtarex.sync.DisposalItem;
import com.valtarex.sync.SortLevel;
import com.valtarex.sync.sharedRespository;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no open database of its own; each method asks the helper for one when it runs, so no open
 * or close call is needed around its use.
 */
public class DisposalItemRepository
{
    /**
     * Source of the SQLiteDatabase for every method; set once by the constructor.
     */
    DatabaseHelper dao;
    /**
     * Shared by Create, Update and the list Select methods, so a date formatted on write parses
     * back with the same pattern on read.
     */
    SimpleDateFormat sdf = new SimpleDateFormat(sharedRespository.dateTimeFormat);

    /**
     * The helper must not be null, because every method calls it first.
     */
    public DisposalItemRepository(DatabaseHelper dao)
    {
        this.dao = dao;
    }

    /**
     * Loads every row into a new DisposalItem, reading columns 1 to 30 by position and IsValid and
     * HasKit by name. Any exception while reading, such as a date that fails to parse or a SQL
     * NULL whose getString result is then used, is printed and ends the loop. The list then holds
     * only the rows read before it; an empty table gives an empty list.
     */
    public List<DisposalItem> SelectAll()
    {
        List<DisposalItem> lst = new ArrayList<DisposalItem>();
        SQLiteDatabase db = dao.getReadableDatabase();
        String sql = "SELECT * from DisposalItem";
        String[] arr = new String[0];
        Cursor c = db.rawQuery(sql, arr);

        try
        {
            // moveToFirst returns false when there are no rows, which skips the do-while; without
            // this check the body would read from a cursor with no current row.
            if (c.moveToFirst())
            {
                do
                {
                    DisposalItem model = new DisposalItem();

                    // Positions are fixed: column 0 is not read, and columns 1 to 30 must stay in
                    // this order in the table or fields receive the wrong values.
                    String RowId = c.getString(1);
                    // Create and Update write a null Long as the text "null" via String.valueOf,
                    // so that text is mapped back to a null field here; for example, a null
                    // ItemRowId is stored as "null" and read back as null.
                    if (!RowId.isEmpty() && !RowId.equals("null"))
                        model.RowId = Long.valueOf(RowId);

                    String ItemRowId = c.getString(2);
                    if (!ItemRowId.isEmpty() && !ItemRowId.equals("null"))
                        model.ItemRowId = Long.valueOf(ItemRowId);

                    model.TagID = c.getString(3);
                    model.ItemId = c.getString(4);
                    model.ErpId = c.getString(5);
                    model.ItemType = c.getString(6);
                    model.Description = c.getString(7);

                    // Parsed with sdf, the same pattern Create uses to format it; text that does
                    // not match throws ParseException, which the catch below handles by ending the
                    // read.
                    String sAcquisitionDate = c.getString(8);
                    if (!sAcquisitionDate.isEmpty() && !sAcquisitionDate.equals("null"))
                        model.AcquisitionDate = sdf.parse(sAcquisitionDate);

                    // Text "12" becomes 12; a non-numeric value throws NumberFormatException and
                    // stops the loop like any other exception.
                    String sRemUsefulLife = c.getString(9);
                    if (!sRemUsefulLife.isEmpty() && !sRemUsefulLife.equals("null"))
                        model.RemUsefulLife = Integer.valueOf(sRemUsefulLife);

                    String sCost = c.getString(10);
                    if (!sCost.isEmpty() && !sCost.equals("null"))
                        model.Cost = Float.valueOf(sCost);

                    String sScrap = c.getString(11);
                    if (!sScrap.isEmpty() && !sScrap.equals("null"))
                        model.Scrap = Float.valueOf(sScrap);

                    String sNetBookValue = c.getString(12);
                    if (!sNetBookValue.isEmpty() && !sNetBookValue.equals("null"))
                        model.NetBookValue = Float.valueOf(sNetBookValue);

                    String sDisposalValue = c.getString(13);
                    if (!sDisposalValue.isEmpty() && !sDisposalValue.equals("null"))
                        model.DisposalValue = Float.valueOf(sDisposalValue);

                    String sDisposalReasonID = c.getString(14);
                    if (!sDisposalReasonID.isEmpty() && !sDisposalReasonID.equals("null"))
                        model.DisposalReasonID = Long.valueOf(sDisposalReasonID);

                    model.DisposalType = c.getString(15);

                    String sDisposalTypeID = c.getString(16);
                    if (!sDisposalTypeID.isEmpty() && !sDisposalTypeID.equals("null"))
                        model.DisposalTypeID = Long.valueOf(sDisposalTypeID);

                    model.DisposalSource = c.getString(17);
                    model.DisposalReason = c.getString(18);

                    String sDisposalLocationID = c.getString(19);
                    if (!sDisposalLocationID.isEmpty() && !sDisposalLocationID.equals("null"))
                        model.DisposalLocationID = Long.valueOf(sDisposalLocationID);

                    model.DisposalLocation = c.getString(20);

                    String sCurrentLocationID = c.getString(21);
                    if (!sCurrentLocationID.isEmpty() && !sCurrentLocationID.equals("null"))
                        model.CurrentLocationID = Long.valueOf(sCurrentLocationID);

                    model.CurrentLocation = c.getString(22);

                    String sAssignedLocationID = c.getString(23);
                    if (!sAssignedLocationID.isEmpty() && !sAssignedLocationID.equals("null"))
                        model.AssignedLocationID = Long.valueOf(sAssignedLocationID);

                    model.AssignedLocation = c.getString(24);
                    model.CurrentStatus = c.getString(25);
                    model.CurrentStatusStr = c.getString(26);

                    String sDisposalConditionID = c.getString(27);
                    if (!sDisposalConditionID.isEmpty() && !sDisposalConditionID.equals("null"))
                        model.DisposalConditionID = Long.valueOf(sDisposalConditionID);

                    model.ConditionName = c.getString(28);

                    // Boolean.valueOf gives true only for "true", ignoring case; any other text,
                    // including "1", gives false.
                    String sIsInBranch = c.getString(29);
                    if (!sIsInBranch.isEmpty() && !sIsInBranch.equals("null"))
                        model.IsInBranch = Boolean.valueOf(sIsInBranch);

                    model.ImageURL = c.getString(30);

                    // Looked up by name rather than position, so these two columns may sit
                    // anywhere in the table. A SQL NULL here yields false, because
                    // Boolean.valueOf(null) is false.
                    model.IsValid = Boolean.valueOf(c.getString(c.getColumnIndex("IsValid")));
                    model.HasKit = Boolean.valueOf(c.getString(c.getColumnIndex("HasKit")));

                    if (model.IsValid == null) model.IsValid = false;
                    if (model.HasKit == null) model.HasKit = false;

                    lst.add(model);

                } while (c.moveToNext());
            }
        }
        catch (Exception ex)
        {
            // The exception is not rethrown, so callers receive the partial list with no sign that
            // reading stopped early.
            ex.printStackTrace();
        }
        finally
        {
            // Closed on every path, including after an exception.
            c.close();
        }
        return lst;
    }

    /**
     * Same row mapping as SelectAll, limited to rows whose CurrentStatus text equals the argument.
     * IsValid and HasKit are not read, so those fields are left as the DisposalItem constructor
     * set them.
     */
    public List<DisposalItem> SelectByCurrentStatus(String strCurrentStatus)
    {
        List<DisposalItem> lst = new ArrayList<DisposalItem>();
        SQLiteDatabase db = dao.getReadableDatabase();
        String sql = "SELECT * from DisposalItem WHERE CurrentStatus=?";
        // String.valueOf turns a null argument into "null", which matches rows where Create stored
        // a null CurrentStatus.
        String[] arr = new String[]{String.valueOf(strCurrentStatus)};
        Cursor c = db.rawQuery(sql, arr);

        try
        {
            if (c.moveToFirst())
            {
                do
                {
                    DisposalItem model = new DisposalItem();

                    String RowId = c.getString(1);
                    if (!RowId.isEmpty() && !RowId.equals("null"))
                        model.RowId = Long.valueOf(RowId);

                    String ItemRowId = c.getString(2);
                    if (!ItemRowId.isEmpty() && !ItemRowId.equals("null"))
                        model.ItemRowId = Long.valueOf(ItemRowId);

                    model.TagID = c.getString(3);
                    model.ItemId = c.getString(4);
                    model.ErpId = c.getString(5);
                    model.ItemType = c.getString(6);
                    model.Description = c.getString(7);

                    String sAcquisitionDate = c.getString(8);
                    if (!sAcquisitionDate.isEmpty() && !sAcquisitionDate.equals("null"))
                        model.AcquisitionDate = sdf.parse(sAcquisitionDate);

                    String sRemUsefulLife = c.getString(9);
                    if (!sRemUsefulLife.isEmpty() && !sRemUsefulLife.equals("null"))
                        model.RemUsefulLife = Integer.valueOf(sRemUsefulLife);

                    String sCost = c.getString(10);
                    if (!sCost.isEmpty() && !sCost.equals("null"))
                        model.Cost = Float.valueOf(sCost);

                    String sScrap = c.getString(11);
                    if (!sScrap.isEmpty() && !sScrap.equals("null"))
                        model.Scrap = Float.valueOf(sScrap);

                    String sNetBookValue = c.getString(12);
                    if (!sNetBookValue.isEmpty() && !sNetBookValue.equals("null"))
                        model.NetBookValue = Float.valueOf(sNetBookValue);

                    String sDisposalValue = c.getString(13);
                    if (!sDisposalValue.isEmpty() && !sDisposalValue.equals("null"))
                        model.DisposalValue = Float.valueOf(sDisposalValue);

                    String sDisposalReasonID = c.getString(14);
                    if (!sDisposalReasonID.isEmpty() && !sDisposalReasonID.equals("null"))
                        model.DisposalReasonID = Long.valueOf(sDisposalReasonID);

                    model.DisposalType = c.getString(15);

                    String sDisposalTypeID = c.getString(16);
                    if (!sDisposalTypeID.isEmpty() && !sDisposalTypeID.equals("null"))
                        model.DisposalTypeID = Long.valueOf(sDisposalTypeID);

                    model.DisposalSource = c.getString(17);
                    model.DisposalReason = c.getString(18);

                    String sDisposalLocationID = c.getString(19);
                    if (!sDisposalLocationID.isEmpty() && !sDisposalLocationID.equals("null"))
                        model.DisposalLocationID = Long.valueOf(sDisposalLocationID);

                    model.DisposalLocation = c.getString(20);

                    String sCurrentLocationID = c.getString(21);
                    if (!sCurrentLocationID.isEmpty() && !sCurrentLocationID.equals("null"))
                        model.CurrentLocationID = Long.valueOf(sCurrentLocationID);

                    model.CurrentLocation = c.getString(22);

                    String sAssignedLocationID = c.getString(23);
                    if (!sAssignedLocationID.isEmpty() && !sAssignedLocationID.equals("null"))
                        model.AssignedLocationID = Long.valueOf(sAssignedLocationID);

                    model.AssignedLocation = c.getString(24);
                    model.CurrentStatus = c.getString(25);
                    model.CurrentStatusStr = c.getString(26);

                    String sDisposalConditionID = c.getString(27);
                    if (!sDisposalConditionID.isEmpty() && !sDisposalConditionID.equals("null"))
                        model.DisposalConditionID = Long.valueOf(sDisposalConditionID);

                    model.ConditionName = c.getString(28);

                    String sIsInBranch = c.getString(29);
                    if (!sIsInBranch.isEmpty() && !sIsInBranch.equals("null"))
                        model.IsInBranch = Boolean.valueOf(sIsInBranch);

                    // This method stops after ImageURL; unlike SelectAll and SelectValid, it does
                    // not set IsValid or HasKit.
                    model.ImageURL = c.getString(30);

                    lst.add(model);

                } while (c.moveToNext());
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            c.close();
        }
        return lst;
    }

    /**
     * Same row mapping as SelectAll, limited to rows whose IsValid text is "true".
     */
    public List<DisposalItem> SelectValid()
    {
        List<DisposalItem> lst = new ArrayList<DisposalItem>();
        SQLiteDatabase db = dao.getReadableDatabase();
        String sql = "SELECT * from DisposalItem WHERE IsValid=?";
        // String.valueOf(true) is "true", the text Create writes for a true IsValid, so only those
        // rows match.
        String[] arr = new String[]{String.valueOf(true)};
        Cursor c = db.rawQuery(sql, arr);

        try
        {
            if (c.moveToFirst())
            {
                do
                {
                    DisposalItem model = new DisposalItem();

                    String RowId = c.getString(1);
                    if (!RowId.isEmpty() && !RowId.equals("null"))
                        model.RowId = Long.valueOf(RowId);

                    String ItemRowId = c.getString(2);
                    if (!ItemRowId.isEmpty() && !ItemRowId.equals("null"))
                        model.ItemRowId = Long.valueOf(ItemRowId);

                    model.TagID = c.getString(3);
                    model.ItemId = c.getString(4);
                    model.ErpId = c.getString(5);
                    model.ItemType = c.getString(6);
                    model.Description = c.getString(7);

                    String sAcquisitionDate = c.getString(8);
                    if (!sAcquisitionDate.isEmpty() && !sAcquisitionDate.equals("null"))
                        model.AcquisitionDate = sdf.parse(sAcquisitionDate);

                    String sRemUsefulLife = c.getString(9);
                    if (!sRemUsefulLife.isEmpty() && !sRemUsefulLife.equals("null"))
                        model.RemUsefulLife = Integer.valueOf(sRemUsefulLife);

                    String sCost = c.getString(10);
                    if (!sCost.isEmpty() && !sCost.equals("null"))
                        model.Cost = Float.valueOf(sCost);

                    String sScrap = c.getString(11);
                    if (!sScrap.isEmpty() && !sScrap.equals("null"))
                        model.Scrap = Float.valueOf(sScrap);

                    String sNetBookValue = c.getString(12);
                    if (!sNetBookValue.isEmpty() && !sNetBookValue.equals("null"))
                        model.NetBookValue = Float.valueOf(sNetBookValue);

                    String sDisposalValue = c.getString(13);
                    if (!sDisposalValue.isEmpty() && !sDisposalValue.equals("null"))
                        model.DisposalValue = Float.valueOf(sDisposalValue);

                    String sDisposalReasonID = c.getString(14);
                    if (!sDisposalReasonID.isEmpty() && !sDisposalReasonID.equals("null"))
                        model.DisposalReasonID = Long.valueOf(sDisposalReasonID);

                    model.DisposalType = c.getString(15);

                    String sDisposalTypeID = c.getString(16);
                    if (!sDisposalTypeID.isEmpty() && !sDisposalTypeID.equals("null"))
                        model.DisposalTypeID = Long.valueOf(sDisposalTypeID);

                    model.DisposalSource = c.getString(17);
                    model.DisposalReason = c.getString(18);

                    String sDisposalLocationID = c.getString(19);
                    if (!sDisposalLocationID.isEmpty() && !sDisposalLocationID.equals("null"))
                        model.DisposalLocationID = Long.valueOf(sDisposalLocationID);

                    model.DisposalLocation = c.getString(20);

                    String sCurrentLocationID = c.getString(21);
                    if (!sCurrentLocationID.isEmpty() && !sCurrentLocationID.equals("null"))
                        model.CurrentLocationID = Long.valueOf(sCurrentLocationID);

                    model.CurrentLocation = c.getString(22);

                    String sAssignedLocationID = c.getString(23);
                    if (!sAssignedLocationID.isEmpty() && !sAssignedLocationID.equals("null"))
                        model.AssignedLocationID = Long.valueOf(sAssignedLocationID);

                    model.AssignedLocation = c.getString(24);
                    model.CurrentStatus = c.getString(25);
                    model.CurrentStatusStr = c.getString(26);

                    String sDisposalConditionID = c.getString(27);
                    if (!sDisposalConditionID.isEmpty() && !sDisposalConditionID.equals("null"))
                        model.DisposalConditionID = Long.valueOf(sDisposalConditionID);

                    model.ConditionName = c.getString(28);

                    String sIsInBranch = c.getString(29);
                    if (!sIsInBranch.isEmpty() && !sIsInBranch.equals("null"))
                        model.IsInBranch = Boolean.valueOf(sIsInBranch);

                    model.ImageURL = c.getString(30);

                    model.IsValid = Boolean.valueOf(c.getString(c.getColumnIndex("IsValid")));
                    model.HasKit = Boolean.valueOf(c.getString(c.getColumnIndex("HasKit")));

                    if (model.IsValid == null) model.IsValid = false;
                    if (model.HasKit == null) model.HasKit = false;

                    lst.add(model);

                } while (c.moveToNext());
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            c.close();
        }
        return lst;
    }

    /**
     * Returns an open cursor over all rows with _ID, RowId, ItemRowId, ItemId, TagId and ImagePath
     * at positions 0 to 5, ordered by ItemId. The caller must close it.
     */
    public Cursor SelectBy_()
    {
        SQLiteDatabase db = dao.getReadableDatabase();
        String sql = "SELECT "
                + BaseColumns._ID + "," + "RowId" + "," + "ItemRowId" + "," + "ItemId" + "," + "TagId" + "," + "ImagePath"
                + " from " + "DisposalItem"
                + " ORDER BY " + "ItemId";
        String[] arr = new String[0];
        return db.rawQuery(sql, arr);
    }

    /**
     * Returns an open cursor of rows whose CurrentStatus equals strStatus, with _ID, RowId,
     * ItemRowId, ItemId, CurrentStatus, Description, TagId and ImagePath at positions 0 to 7. The
     * caller must close it.
     */
    public Cursor SelectByStatus_g_ItemId_Status_Description(String strStatus)
    {
        SQLiteDatabase db = dao.getReadableDatabase();
        String sql = "SELECT " + BaseColumns._ID + "," + "RowId" + "," + "ItemRowId" + "," + "ItemId" + "," + "CurrentStatus" + "," + "Description" + "," + "TagId" + "," + "ImagePath"
                + " from DisposalItem"
                + " WHERE CurrentStatus=?";

        // Unlike SelectByCurrentStatus, the argument is not passed through String.valueOf, so it
        // must not be null when it is bound.
        String[] arr = new String[]{strStatus};
        Cursor c = db.rawQuery(sql, arr);
        return c;
    }

    /**
     * Returns an open cursor with one row per ItemId among rows whose IsValid text matches
     * isValid, plus COUNT(*) for the number of rows sharing that ItemId. Columns outside GROUP BY
     * take their values from whichever row of the group SQLite picks. The filter is on IsValid;
     * CurrentStatus is only returned.
     */
    public Cursor SelectByCurrentStatus_g_ItemId(boolean isValid, List<SortLevel> sortlst)
    {
        SQLiteDatabase db = dao.getReadableDatabase();

        // flag marks the first SortLevel, which is always added even if its Content is "SELECT".
        // Later entries with Content "SELECT" are skipped. For example, ItemId ASC, SELECT ASC,
        // Description DESC gives "ItemId ASC,Description DESC".
        boolean flag = true;
        String sort = "";
        // sortlst needs at least one entry; with none, sort stays empty and nothing follows ORDER
        // BY.
        for (SortLevel e : sortlst)
        {
            if (flag)
            {
                // Content and Order go into the SQL text unchanged, so each must be a column
                // usable in ORDER BY and a valid sort direction.
                sort = sort + e.Content + " " + e.Order;
                flag = false;
            }
            else
            {
                if (!e.Content.equals("SELECT"))
                {
                    sort = sort + "," + e.Content + " " + e.Order;
                }
            }
        }

        // Column positions are _ID 0, ItemRowId 1, ItemId 2, ItemType 3, CurrentLocation 4,
        // Description 5, TagId 6, ImagePath 7, CurrentStatus 8, CurrentStatusStr 9, HasKit 10 and
        // COUNT(*) 11. Code reading this cursor depends on that order.
        String sql = "SELECT " + "DisposalItem" + "." + BaseColumns._ID
                + "," + "DisposalItem" + "." + "ItemRowId" + "," + "DisposalItem" + "." + "ItemId"
                + "," + "DisposalItem" + "." + "ItemType" + "," + "DisposalItem" + "." + "CurrentLocation" +
                "," + "DisposalItem" + "." + "Description" + "," + "DisposalItem" + "." + "TagId" + "," + "DisposalItem" + "." + "ImagePath"
                + "," + "DisposalItem" + "." + "CurrentStatus" + "," + "DisposalItem" + "." + "CurrentStatusStr" + "," + "DisposalItem" + "." + "HasKit" + ",COUNT(*)"

                + " from " + "DisposalItem"
                + " WHERE " + "DisposalItem" + "." + "IsValid" + "=? GROUP BY " + "DisposalItem" + "." + "ItemId"
                + " ORDER BY " + sort;

        // Bound as "true" or "false", the text Create stores in IsValid.
        String[] arr = new String[]{String.valueOf(isValid)};
        Cursor c = db.rawQuery(sql, arr);
        return c;
    }

    /**
     * Returns an open cursor with one row per distinct ItemType, CurrentLocation, Description,
     * CurrentStatusStr and HasKit among rows with the given IsValid, with COUNT(*) giving each
     * group's size. These five grouping values are the five filters of
     * SelectItemType_Location_Description, so one group row can be expanded into its member rows.
     */
    public Cursor SelectByStatus(boolean isValid, List<SortLevel> sortlst)
    {
        SQLiteDatabase db = dao.getReadableDatabase();

        // Built the same way as in SelectByCurrentStatus_g_ItemId: the first entry is always kept,
        // and later "SELECT" entries are dropped.
        boolean flag = true;
        String sort = "";
        for (SortLevel e : sortlst)
        {
            if (flag)
            {
                sort = sort + e.Content + " " + e.Order;
                flag = false;
            }
            else
            {
                if (!e.Content.equals("SELECT"))
                {
                    sort = sort + "," + e.Content + " " + e.Order;
                }
            }
        }

        // Column positions are _ID 0, ItemRowId 1, ItemId 2, ItemType 3, AssignedLocation 4,
        // CurrentLocation 5, Description 6, ImagePath 7, CurrentStatus 8, CurrentStatusStr 9,
        // HasKit 10 and COUNT(*) 11. ItemId and AssignedLocation come from one row of each group.
        String sql = "SELECT " + "DisposalItem" + "." + BaseColumns._ID
                + "," + "DisposalItem" + "." + "ItemRowId" + "," + "DisposalItem" + "." + "ItemId"
                + "," + "DisposalItem" + "." + "ItemType" + "," + "DisposalItem" + "." + "AssignedLocation"
                + "," + "DisposalItem" + "." + "CurrentLocation" + "," + "DisposalItem" + "." + "Description" + "," + "DisposalItem" + "." + "ImagePath"
                + "," + "DisposalItem" + "." + "CurrentStatus" + "," + "DisposalItem" + "." + "CurrentStatusStr" + "," + "DisposalItem" + "." + "HasKit"
                + ", COUNT(*) "
                + " from " + "DisposalItem"
                + " WHERE " + "DisposalItem" + "." + "IsValid" + "=? GROUP BY "
                + "DisposalItem" + "." + "ItemType" + ","
                + "DisposalItem" + "." + "CurrentLocation" + ","
                + "DisposalItem" + "." + "Description" + ","
                + "DisposalItem" + "." + "CurrentStatusStr" + ","
                + "DisposalItem" + "." + "HasKit"
                + " ORDER BY " + sort;
        String[] arr = new String[]{String.valueOf(isValid)};
        Cursor c = db.rawQuery(sql, arr);
        return c;
    }

    /**
     * Returns an open cursor of the rows matching all five values exactly, ordered by ItemId and
     * then TagId, with _ID first and HasKit last among eleven columns. The caller must close it.
     */
    public Cursor SelectItemType_Location_Description(String strItemType, String strLocation, String strDescription, String strCurrentStatusStr, String strHasKit)
    {
        SQLiteDatabase db = dao.getReadableDatabase();
        String sql = "SELECT " + BaseColumns._ID + "," + "RowId" + "," + "ItemRowId" + "," + "ItemType" + "," + "CurrentLocation" + "," + "Description" + "," + "CurrentStatus" + "," + "CurrentStatusStr" + "," + "ItemId" + "," + "TagId" + "," + "HasKit"
                + " from DisposalItem"
                + " WHERE ItemType=? AND CurrentLocation=? AND Description=? AND CurrentStatusStr=? AND HasKit=? ORDER BY ItemId,TagId";

        // strHasKit is bound as given and must be "true" or "false" to match what Create stores.
        // The other four go through String.valueOf, so a null becomes "null", which does not match
        // the empty text Create writes for null ItemType, CurrentLocation or Description.
        String[] arr = new String[]{String.valueOf(strItemType), String.valueOf(strLocation), String.valueOf(strDescription), String.valueOf(strCurrentStatusStr), strHasKit};
        Cursor c = db.rawQuery(sql, arr);
        return c;
    }

    /**
     * Counts rows whose IsValid text is "true" or "false", according to the argument.
     */
    public int getCount(boolean isValid)
    {
        SQLiteDatabase db = dao.getReadableDatabase();
        String sql = "SELECT COUNT(*) from DisposalItem WHERE IsValid=?";
        String[] arr = new String[]{String.valueOf(isValid)};
        Cursor c = db.rawQuery(sql, arr);
        // COUNT(*) always yields exactly one row, so moveToFirst succeeds and getInt(0) needs no
        // further check; an empty table gives 0.
        c.moveToFirst();
        int count = c.getInt(0);
        c.close();
        return count;
    }

    /**
     * Inserts every item in one transaction. If any step throws, the exception is printed,
     * setTransactionSuccessful is skipped and endTransaction rolls back every insert of this call.
     * An insert that SQLite rejects without throwing returns -1 and does not stop the batch. RowId
     * is not written.
     */
    public void Create(List<DisposalItem> lst)
    {
        SQLiteDatabase db = dao.getWritableDatabase();

        try
        {
            db.beginTransaction();
            for (DisposalItem model : lst)
            {
                ContentValues cv = new ContentValues();
                // String.valueOf writes a null Long as the text "null", which the Select methods
                // map back to null.
                cv.put("ItemRowId", String.valueOf(model.ItemRowId));
                cv.put("TagId", String.valueOf(model.TagID));
                // A null ItemId becomes empty text; otherwise every occurrence of the literal
                // character sequence is removed before the value is stored.
                cv.put("ItemId", model.ItemId == null ? "" : model.ItemId.replace("\u00ef\u00bf\u00bd", "").replace("\u00ef\u00bf\u00bd", ""));
                cv.put("ErpId", String.valueOf(model.ErpId));
                // These text fields store null as empty text rather than "null", so exact-match
                // filters on them must pass "" to find such rows.
                cv.put("ItemType", model.ItemType == null ? "" : model.ItemType);
                cv.put("Description", model.Description == null ? "" : model.Description);
                // Formatted with the shared sdf; a null date stores empty text, which the Select
                // methods skip.
                cv.put("AcquisitionDate", model.AcquisitionDate == null ? "" : sdf.format(model.AcquisitionDate));
                cv.put("RemUsefulLife", String.valueOf(model.RemUsefulLife));
                cv.put("Cost", String.valueOf(model.Cost));
                cv.put("Scrap", String.valueOf(model.Scrap));
                cv.put("NetBookValue", String.valueOf(model.NetBookValue));
                cv.put("DisposalValue", String.valueOf(model.DisposalValue));
                cv.put("DisposalReasonID", String.valueOf(model.DisposalReasonID));
                cv.put("DisposalType", String.valueOf(model.DisposalType));
                cv.put("DisposalTypeID", String.valueOf(model.DisposalTypeID));
                cv.put("DisposalSource", String.valueOf(model.DisposalSource));
                cv.put("DisposalReason", String.valueOf(model.DisposalReason));
                cv.put("DisposalLocationID", String.valueOf(model.DisposalLocationID));
                cv.put("DisposalLocation", String.valueOf(model.DisposalLocation));
                cv.put("CurrentLocationID", String.valueOf(model.CurrentLocationID));
                cv.put("CurrentLocation", model.CurrentLocation == null ? "" : model.CurrentLocation);
                cv.put("AssignedLocationID", String.valueOf(model.AssignedLocationID));
                cv.put("AssignedLocation", model.AssignedLocation == null ? "" : model.AssignedLocation);
                cv.put("CurrentStatus", String.valueOf(model.CurrentStatus));
                cv.put("CurrentStatusStr", String.valueOf(model.CurrentStatusStr));
                cv.put("DisposalConditionID", String.valueOf(model.DisposalConditionID));
                cv.put("ConditionName", String.valueOf(model.ConditionName));
                cv.put("IsInBranch", String.valueOf(model.IsInBranch));
                // ImageURL goes into the ImagePath column without conversion, so a null stays a
                // SQL NULL rather than the text "null".
                cv.put("ImagePath", model.ImageURL);
                // Stored as "true", "false" or "null"; the IsValid filters bind only "true" or
                // "false", so rows stored as "null" are never selected or counted by them.
                cv.put("IsValid", String.valueOf(model.IsValid));
                // A null HasKit is stored as "false", so every inserted row matches one of the two
                // HasKit filter values.
                cv.put("HasKit", String.valueOf(model.HasKit == null ? false : model.HasKit));
                db.insert("DisposalItem", null, cv);
            }
            // Reached only when every iteration finished without throwing, so only then do the
            // inserts commit.
            db.setTransactionSuccessful();

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            // Commits if the transaction was marked successful, otherwise rolls back.
            db.endTransaction();
        }
    }

    /**
     * Inserts one item outside any transaction, with the same conversions as the list version
     * except for AssignedLocation. The insert's result is discarded.
     */
    public void Create(DisposalItem model)
    {
        SQLiteDatabase db = dao.getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put("ItemRowId", String.valueOf(model.ItemRowId));
        cv.put("TagId", String.valueOf(model.TagID));
        cv.put("ItemId", model.ItemId == null ? "" : model.ItemId.replace("\u00ef\u00bf\u00bd", "").replace("\u00ef\u00bf\u00bd", ""));
        cv.put("ErpId", String.valueOf(model.ErpId));
        cv.put("ItemType", model.ItemType == null ? "" : model.ItemType);
        cv.put("Description", model.Description == null ? "" : model.Description);
        cv.put("AcquisitionDate", model.AcquisitionDate == null ? "" : sdf.format(model.AcquisitionDate));
        cv.put("RemUsefulLife", String.valueOf(model.RemUsefulLife));
        cv.put("Cost", String.valueOf(model.Cost));
        cv.put("Scrap", String.valueOf(model.Scrap));
        cv.put("NetBookValue", String.valueOf(model.NetBookValue));
        cv.put("DisposalValue", String.valueOf(model.DisposalValue));
        cv.put("DisposalReasonID", String.valueOf(model.DisposalReasonID));
        cv.put("DisposalType", String.valueOf(model.DisposalType));
        cv.put("DisposalTypeID", String.valueOf(model.DisposalTypeID));
        cv.put("DisposalSource", String.valueOf(model.DisposalSource));
        cv.put("DisposalReason", String.valueOf(model.DisposalReason));
        cv.put("DisposalLocationID", String.valueOf(model.DisposalLocationID));
        cv.put("DisposalLocation", String.valueOf(model.DisposalLocation));
        cv.put("CurrentLocationID", String.valueOf(model.CurrentLocationID));
        cv.put("CurrentLocation", model.CurrentLocation == null ? "" : model.CurrentLocation);
        cv.put("AssignedLocationID", String.valueOf(model.AssignedLocationID));
        // Unlike the list version, a null AssignedLocation is stored here as "null", not as empty
        // text.
        cv.put("AssignedLocation", String.valueOf(model.AssignedLocation));
        cv.put("CurrentStatus", String.valueOf(model.CurrentStatus));
        cv.put("CurrentStatusStr", String.valueOf(model.CurrentStatusStr));
        cv.put("DisposalConditionID", String.valueOf(model.DisposalConditionID));
        cv.put("ConditionName", String.valueOf(model.ConditionName));
        cv.put("IsInBranch", String.valueOf(model.IsInBranch));
        cv.put("ImagePath", model.ImageURL);
        cv.put("IsValid", String.valueOf(model.IsValid));
        cv.put("HasKit", String.valueOf(model.HasKit == null ? false : model.HasKit));
        db.insert("DisposalItem", null, cv);
    }

    /**
     * Overwrites every written column except HasKit on rows whose RowId text equals model.RowId,
     * and returns the number of rows changed, 0 if none match. Unlike Create, ItemId, ItemType,
     * Description and CurrentLocation go through String.valueOf, so a null stores "null" rather
     * than empty text, and ItemId is not stripped.
     */
    public int Update(DisposalItem model)
    {
        SQLiteDatabase db = dao.getWritableDatabase();
        ContentValues cv = new ContentValues();

        cv.put("ItemRowId", String.valueOf(model.ItemRowId));
        cv.put("TagId", String.valueOf(model.TagID));
        cv.put("ItemId", String.valueOf(model.ItemId));
        cv.put("ErpId", String.valueOf(model.ErpId));
        cv.put("ItemType", String.valueOf(model.ItemType));
        cv.put("Description", String.valueOf(model.Description));
        cv.put("AcquisitionDate", model.AcquisitionDate == null ? "" : sdf.format(model.AcquisitionDate));
        cv.put("RemUsefulLife", String.valueOf(model.RemUsefulLife));
        cv.put("Cost", String.valueOf(model.Cost));
        cv.put("Scrap", String.valueOf(model.Scrap));
        cv.put("NetBookValue", String.valueOf(model.NetBookValue));
        cv.put("DisposalValue", String.valueOf(model.DisposalValue));
        cv.put("DisposalReasonID", String.valueOf(model.DisposalReasonID));
        cv.put("DisposalType", String.valueOf(model.DisposalType));
        cv.put("DisposalTypeID", String.valueOf(model.DisposalTypeID));
        cv.put("DisposalSource", String.valueOf(model.DisposalSource));
        cv.put("DisposalReason", String.valueOf(model.DisposalReason));
        cv.put("DisposalLocationID", String.valueOf(model.DisposalLocationID));
        cv.put("DisposalLocation", String.valueOf(model.DisposalLocation));
        cv.put("CurrentLocationID", String.valueOf(model.CurrentLocationID));
        cv.put("CurrentLocation", String.valueOf(model.CurrentLocation));
        cv.put("AssignedLocationID", String.valueOf(model.AssignedLocationID));
        cv.put("AssignedLocation", String.valueOf(model.AssignedLocation));
        cv.put("CurrentStatus", String.valueOf(model.CurrentStatus));
        cv.put("CurrentStatusStr", String.valueOf(model.CurrentStatusStr));
        cv.put("DisposalConditionID", String.valueOf(model.DisposalConditionID));
        cv.put("ConditionName", String.valueOf(model.ConditionName));
        cv.put("IsInBranch", String.valueOf(model.IsInBranch));
        cv.put("ImagePath", model.ImageURL);
        cv.put("IsValid", String.valueOf(model.IsValid));
        // Neither Create method writes RowId, so the match relies on a RowId value set elsewhere;
        // a null model.RowId binds the text "null".
        return db.update("DisposalItem", cv, "RowId=?", new String[]{String.valueOf(model.RowId)});
    }

    /**
     * Deletes every row with this ItemRowId text and returns the count. The value is bound as
     * given, so it must be the text form Create wrote, for example "42" for ItemRowId 42.
     */
    public int DeleteByItemRowId(String strItemRowId)
    {
        SQLiteDatabase db = dao.getWritableDatabase();
        int res = db.delete("DisposalItem", "ItemRowId=?", new String[]{strItemRowId});
        return res;
    }

    /**
     * Removes all rows with this ItemId, the same key SelectByCurrentStatus_g_ItemId groups on,
     * and returns how many were removed.
     */
    public int DeleteByItemId(String strItemId)
    {
        SQLiteDatabase db = dao.getWritableDatabase();
        int res = db.delete("DisposalItem", "ItemId=?", new String[]{strItemId});
        return res;
    }

    /**
     * Deletes one group of rows by exact match on five columns and returns the count. The fourth
     * argument is compared with the CurrentStatus column, and hasKit must be "true" or "false" to
     * match stored rows.
     */
    public int DeleteByItemType_Description_CurrentLocation_CurrentStatus(String itemType, String currentLocation, String description, String currentStatusStr, String hasKit)
    {
        SQLiteDatabase db = dao.getWritableDatabase();
        int res = db.delete(
                "DisposalItem",
                "ItemType=? AND CurrentLocation=? AND Description=? AND CurrentStatus=? AND HasKit=? ",
                new String[]{itemType, currentLocation, description, currentStatusStr, hasKit});
        return res;
    }

    /**
     * Removes every row whose TagId text matches; Create stores TagID through String.valueOf, so a
     * null tag is stored as "null".
     */
    public int DeleteByTagId(String strTagId)
    {
        SQLiteDatabase db = dao.getWritableDatabase();
        int res = db.delete("DisposalItem", "TagId=?", new String[]{strTagId});
        return res;
    }

    /**
     * Empties the table, because a null where clause makes delete remove all rows; the count is
     * not returned.
     */
    public void Delete()
    {
        SQLiteDatabase db = dao.getWritableDatabase();
        db.delete("DisposalItem", null, null);
    }
}

/*
 * Reads and writes rows of the local Sku table through the DatabaseHelper's SQLite connection,
 * mapping each row to a ServicePart. Numeric columns are written as text with String.valueOf, so a
 * null Long is stored as the string "null". The readers therefore parse RowId, SkuType and UoM
 * only when the text is neither empty nor "null". Some queries return mapped objects and close
 * their cursor, while SelectAll2 and Select(String) return an open cursor that the caller owns and
 * must close.
 */
package com.valtarex.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtarex.sync.ServicePart;

import java.util.ArrayList;
import java.util.List;

public class SkuRepository {

    /**
     * Supplies the readable and writable SQLiteDatabase for every query here.
     */
    DatabaseHelper dao;

    /**
     * Initialize repository
     */
    public SkuRepository(DatabaseHelper dao) {
        this.dao = dao;
    }

    /**
     * @return Get the list of all SKUs.
     */

    public List<ServicePart> SelectAll() {
        List<ServicePart> lst = new ArrayList<ServicePart>();
        SQLiteDatabase db = dao.getReadableDatabase();
        Cursor mCursor = db.rawQuery("SELECT * from Sku", new String[]{});
        if (mCursor.moveToFirst()) {
            do {
                ServicePart sku = new ServicePart();
                String rowId = mCursor.getString(mCursor.getColumnIndex("RowId"));
                // RowId is stored as text, so "42" parses to 42L, while an empty or "null" value
                // leaves RowId at its default.
                if (!rowId.isEmpty() && !rowId.equals("null")) {
                    sku.RowId = Long.valueOf(rowId);
                }
                sku.SKUName = mCursor.getString(mCursor.getColumnIndex("SKUName"));
                String skuType = mCursor.getString(mCursor.getColumnIndex("SkuType"));
                // A null SkuType written by Create comes back as the text "null", so this guard
                // leaves sku.SkuType unset instead of letting Long.valueOf throw
                // NumberFormatException.
                if (!skuType.isEmpty() && !skuType.equals("null")) {
                    sku.SkuType = Long.valueOf(skuType);
                }
                sku.SkuTypeName = mCursor.getString(mCursor.getColumnIndex("SkuTypeName"));
                String uom = mCursor.getString(mCursor.getColumnIndex("UoM"));
                if (!uom.isEmpty() && !uom.equals("null")) {
                    sku.UoM = Long.valueOf(uom);
                }
                sku.UoMName = mCursor.getString(mCursor.getColumnIndex("UoMName"));
                sku.Description = mCursor.getString(mCursor.getColumnIndex("Description"));
                lst.add(sku);
            } while (mCursor.moveToNext());
        }
        // The cursor is closed here because only the copied list leaves the method.
        mCursor.close();
        return lst;
    }

    public Cursor SelectAll2() {
        SQLiteDatabase db = dao.getReadableDatabase();
        // RowId is also exposed as _id because Android's CursorAdapter requires a column with that
        // name; the returned cursor stays open and the caller must close it.
        Cursor mCursor = db.rawQuery("SELECT " + "Sku.RowId AS _id" + "," +
                "Sku.RowId" + "," +
                "Sku.SKUName" + "," +
                "Sku.SkuType" + "," +
                "Sku.SkuTypeName" + "," +
                "Sku.UoM" + "," +
                "Sku.UoMName" + "," +
                "Sku.Description" +
                " from " + "Sku", new String[]{});
        return mCursor;
    }

    /**
     * @return Get List of SKUName
     */

    public List<String> SelectSKUs() {
        // Names come back in the order the query returns them, and a name is repeated if several
        // rows share it.
        List<String> lstSKUNames = new ArrayList<String>();
        SQLiteDatabase db = dao.getReadableDatabase();
        Cursor mCursor = db.rawQuery("SELECT SKUName" +
                " from Sku", new String[]{});
        if (mCursor.moveToFirst()) {
            do {
                lstSKUNames.add(mCursor.getString(mCursor.getColumnIndex("SKUName")));
            } while (mCursor.moveToNext());
        }
        mCursor.close();
        return lstSKUNames;
    }


    /**
     * @return Get the SKU at the cursor's current row, or null if the cursor is null.
     */

    public ServicePart Select(Cursor mCursor) {
        // Reads only the cursor's current row and does not move the cursor, so the caller must
        // position it first.
        ServicePart sku = null;
        try {
            if (mCursor != null) {
                sku = new ServicePart();
                String rowId = mCursor.getString(mCursor.getColumnIndex("RowId"));
                if (!rowId.isEmpty() && !rowId.equals("null")) {
                    sku.RowId = Long.valueOf(rowId);
                }
                sku.SKUName = mCursor.getString(mCursor.getColumnIndex("SKUName"));
                String skuType = mCursor.getString(mCursor.getColumnIndex("SkuType"));
                if (!skuType.isEmpty() && !skuType.equals("null")) {
                    sku.SkuType = Long.valueOf(skuType);
                }
                sku.SkuTypeName = mCursor.getString(mCursor.getColumnIndex("SkuTypeName"));
                String uom = mCursor.getString(mCursor.getColumnIndex("UoM"));
                if (!uom.isEmpty() && !uom.equals("null")) {
                    sku.UoM = Long.valueOf(uom);
                }
                sku.UoMName = mCursor.getString(mCursor.getColumnIndex("UoMName"));
                sku.Description = mCursor.getString(mCursor.getColumnIndex("Description"));
            }
        } catch (Exception ex) {
            // Any exception while reading is printed and swallowed. The method then returns
            // whatever fields were set before the failure, or null if the cursor was null.
            ex.printStackTrace();
        }

        return sku;
    }

    /**
     * @return Get a SKU by a specific RowId.
     */

    public ServicePart SelectByRowId(String rowId) {
        // The object is created before the query, so a RowId with no match returns an empty
        // ServicePart rather than null.
        ServicePart sku = new ServicePart();
        SQLiteDatabase db = dao.getReadableDatabase();
        Cursor mCursor = db.rawQuery("SELECT * from Sku WHERE RowId=?", new String[]{rowId});
        if (mCursor.moveToFirst()) {
            // If several rows share the RowId, each pass overwrites the same object and the last
            // row's values are returned.
            do {
                String id = mCursor.getString(mCursor.getColumnIndex("RowId"));
                if (!id.isEmpty() && !id.equals("null")) {
                    sku.RowId = Long.valueOf(id);
                }
                sku.SKUName = mCursor.getString(mCursor.getColumnIndex("SKUName"));
                String skuType = mCursor.getString(mCursor.getColumnIndex("SkuType"));
                if (!skuType.isEmpty() && !skuType.equals("null")) {
                    sku.SkuType = Long.valueOf(skuType);
                }
                sku.SkuTypeName = mCursor.getString(mCursor.getColumnIndex("SkuTypeName"));
                String uom = mCursor.getString(mCursor.getColumnIndex("UoM"));
                if (!uom.isEmpty() && !uom.equals("null")) {
                    sku.UoM = Long.valueOf(uom);
                }
                sku.UoMName = mCursor.getString(mCursor.getColumnIndex("UoMName"));
                sku.Description = mCursor.getString(mCursor.getColumnIndex("Description"));
            } while (mCursor.moveToNext());
        }
        mCursor.close();
        return sku;
    }

    /// <summary>
    /// To be used to search sku by sku name case insensitive
    /// </summary>
    public ServicePart SelectBySKUName(String skuName) {
        // Starts as null, so unlike SelectByRowId this method returns null when no name matches.
        ServicePart sku = null;
        SQLiteDatabase db = dao.getReadableDatabase();
        // Both sides are upper-cased, which makes the match case-insensitive: "hex bolt" matches a
        // stored "Hex Bolt". With several matches, the last row read wins.
        Cursor mCursor = db.rawQuery("SELECT * from Sku WHERE UPPER(SKUName)=?", new String[]{skuName.toUpperCase()});
        if (mCursor.moveToFirst()) {
            do {
                sku = new ServicePart();
                String rowId = mCursor.getString(mCursor.getColumnIndex("RowId"));
                if (!rowId.isEmpty() && !rowId.equals("null")) {
                    sku.RowId = Long.valueOf(rowId);
                }
                sku.SKUName = mCursor.getString(mCursor.getColumnIndex("SKUName"));
                String skuType = mCursor.getString(mCursor.getColumnIndex("SkuType"));
                if (!skuType.isEmpty() && !skuType.equals("null")) {
                    sku.SkuType = Long.valueOf(skuType);
                }
                sku.SkuTypeName = mCursor.getString(mCursor.getColumnIndex("SkuTypeName"));
                String uom = mCursor.getString(mCursor.getColumnIndex("UoM"));
                if (!uom.isEmpty() && !uom.equals("null")) {
                    sku.UoM = Long.valueOf(uom);
                }
                sku.UoMName = mCursor.getString(mCursor.getColumnIndex("UoMName"));
                sku.Description = mCursor.getString(mCursor.getColumnIndex("Description"));
            } while (mCursor.moveToNext());
        }
        mCursor.close();
        return sku;
    }


    public Cursor Select(String skuName) {
        SQLiteDatabase db = dao.getReadableDatabase();
        // Wraps the upper-cased input in % wildcards for a case-insensitive substring match; for
        // example, "bol" becomes "%BOL%" and finds "Hex Bolt". The _id alias serves CursorAdapter,
        // and the caller must close the cursor.
        Cursor mCursor = db.rawQuery("SELECT " +
                "RowId AS _id, SKUName" +
                " from Sku WHERE UPPER(SKUName) LIKE ?", new String[]{"%" + skuName.toUpperCase() + "%"});
        return mCursor;
    }

    /**
     * @param skus insert a collection of SKU
     */
    public void Create(List<ServicePart> skus) {
        SQLiteDatabase db = dao.getWritableDatabase();
        try {
            // All inserts share one transaction, which commits only if the loop finishes without
            // an exception. SQLiteDatabase.insert returns -1 for a failed row instead of throwing,
            // so such a row is skipped while the rest still commit.
            db.beginTransaction();
            for (ServicePart sku : skus) {
                ContentValues values = new ContentValues();
                // use RowId when present, otherwise SKURowId
                values.put("RowId", String.valueOf(sku.RowId != null ?  sku.RowId :  sku.SKURowId));
                values.put("SKUName", sku.SKUName);
                // String.valueOf turns a null SkuType or UoM into the text "null", which the
                // readers above treat as unset.
                values.put("SkuType", String.valueOf(sku.SkuType));
                values.put("SkuTypeName", sku.SkuTypeName);
                values.put("UoM", String.valueOf(sku.UoM));
                values.put("UoMName", sku.UoMName);
                values.put("Description", sku.Description);
                db.insert("Sku", null, values);
            }
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // endTransaction commits when setTransactionSuccessful was reached and rolls back
            // otherwise, including after a caught exception.
            db.endTransaction();
        }
    }

    /**
     * Finds rows by exact SKUName and leaves the name itself unchanged; returns the number of rows
     * updated, which is 0 when none match.
     */
    public int Update(ServicePart sku) {
        SQLiteDatabase db = dao.getWritableDatabase();
        ContentValues data = new ContentValues();
        data.put("SkuType", String.valueOf(sku.SkuType));
        // Unlike Create, the text columns also go through String.valueOf here, so a null name or
        // description is written as the text "null".
        data.put("SkuTypeName", String.valueOf(sku.SkuTypeName));
        data.put("UoM", String.valueOf(sku.UoM));
        data.put("UoMName", String.valueOf(sku.UoMName));
        data.put("Description", String.valueOf(sku.Description));
        return db.update("Sku", data, "SKUName=?", new String[]{String.valueOf(sku.SKUName)});
    }

    public void Add(ServicePart sku) {
        SQLiteDatabase db = dao.getWritableDatabase();
        try {
            // A single-row transaction that uses the same RowId fallback and "null" text encoding
            // as Create.
            db.beginTransaction();
            // Creating content values
            ContentValues values = new ContentValues();
            // use RowId when present, otherwise SKURowId
            values.put("RowId", String.valueOf(sku.RowId != null ?  sku.RowId :  sku.SKURowId));
            values.put("SKUName", sku.SKUName);
            values.put("SkuType", String.valueOf(sku.SkuType));
            values.put("SkuTypeName", sku.SkuTypeName);
            values.put("UoM", String.valueOf(sku.UoM));
            values.put("UoMName", sku.UoMName);
            values.put("Description", sku.Description);

            // Inserting Row
            db.insert("Sku", null, values);
            db.setTransactionSuccessful();
        } catch (Exception ex) {

            ex.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * @param rowId delete a SKU by a specific RowId.
     */

    public int DeleteByRowId(String rowId) {
        SQLiteDatabase db = dao.getWritableDatabase();
        // Returns the number of rows removed, which is 0 when no row has that RowId.
        return db.delete("Sku", "RowId=?", new String[]{rowId});
    }

    /**
     * Delete all skus.
     */

    public void Delete() {
        // Passing a null where-clause deletes every row, while the table itself remains.
        SQLiteDatabase db = dao.getWritableDatabase();
        // Delete All Rows
        db.delete("Sku", null, null);
    }
}

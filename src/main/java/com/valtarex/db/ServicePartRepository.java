/*
 * Reads and writes SkuDetails rows in a local SQLite database through the DatabaseHelper given to
 * the constructor, converting each row to and from a ServicePart. The Create methods store
 * nullable ids and the status as text via String.valueOf, so a missing value lands as the string
 * "null"; every row mapper skips both empty and "null" text before parsing, leaving those
 * ServicePart fields unset. List readers open and close their own cursor, while SelectAll2 hands
 * back an open cursor and Select maps one row of a cursor the caller has already positioned.
 */
package com.valtarex.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtarex.sync.ServicePart;

import java.util.ArrayList;
import java.util.List;

public class ServicePartRepository {

    public static final String AND_M_MIN_STOCK = " AND mMinStock >= '";
    /**
     * Source of every readable and writable database handle used below; each method asks it for a
     * handle on each call rather than keeping one.
     */
    DatabaseHelper dao;

    public ServicePartRepository(DatabaseHelper dao) {
        this.dao = dao;
    }

    /**
     * Loads every SkuDetails row into a new list, in whatever order SQLite returns them; an empty
     * table gives an empty list, never null.
     */
    public List<ServicePart> SelectAll() {
        List<ServicePart> data = new ArrayList<>();
        SQLiteDatabase db = this.dao.getReadableDatabase();
        String selectQuery = "SELECT * from SkuDetails";

        // The empty argument array matches the query having no placeholders.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{});

        // moveToFirst is false on an empty result, so the do-while body runs only when there is at
        // least one row.
        if (cursor.moveToFirst()) {
            do {
                ServicePart item = new ServicePart();
                // Ids are kept as text, so the value is parsed here; for example "42" becomes 42L,
                // while "" or the literal "null" leaves RowId at its default.
                String RowId = cursor.getString(cursor.getColumnIndex("RowId"));

                if(!RowId.isEmpty() && !RowId.equals("null"))
                    item.RowId = Long.valueOf(RowId);

                String SKURowId = cursor.getString(cursor.getColumnIndex("SKURowId"));
                if(!SKURowId.isEmpty() && !SKURowId.equals("null"))
                    item.SKURowId = Long.valueOf(SKURowId);

                item.SKUName = cursor.getString(cursor.getColumnIndex("SKUName"));

                String SkuType = cursor.getString(cursor.getColumnIndex("SkuType"));
                if(!SkuType.isEmpty() && !SkuType.equals("null"))
                    item.SkuType = Long.valueOf(SkuType);

                item.SkuTypeName = cursor.getString(cursor.getColumnIndex("SkuTypeName"));

                String UoM = cursor.getString(cursor.getColumnIndex("UoM"));
                if(!UoM.isEmpty() && !UoM.equals("null"))
                    item.UoM = Long.valueOf(UoM);

                item.UoMName = cursor.getString(cursor.getColumnIndex("UoMName"));

                item.Description = cursor.getString(cursor.getColumnIndex("Description"));

                // The numeric columns are read with getDouble, so SQLite converts stored text such
                // as "2.5" to 2.5.
                item.MinStock = cursor.getDouble(cursor.getColumnIndex("MinStock"));

                item.Qty = cursor.getDouble(cursor.getColumnIndex("Qty"));

                item.CostEach = cursor.getDouble(cursor.getColumnIndex("CostEach"));

                String Site = cursor.getString(cursor.getColumnIndex("Site"));

                if(!Site.isEmpty() && !Site.equals("null"))
                    item.Site = Long.valueOf(Site);

                item.SiteName = cursor.getString(cursor.getColumnIndex("SiteName"));

                // Boolean.valueOf is true only for "true" in any letter case; any other non-empty
                // text, such as "1", gives false.
                String Status = cursor.getString(cursor.getColumnIndex("Status"));
                if(!Status.isEmpty() && !Status.equals("null"))
                    item.Status = Boolean.valueOf(Status);

                item.Currency = cursor.getString(cursor.getColumnIndex("Currency"));

                item.FoundQty = cursor.getString(cursor.getColumnIndex("FoundQty"));

                data.add(item);

            } while (cursor.moveToNext());
        }

        // The cursor is closed before returning because only the mapped objects leave this method.
        cursor.close();
        return data;
    }

    /**
     * Returns an open cursor over every row for list binding; the caller owns it and must close
     * it.
     */
    public Cursor SelectAll2() {
        SQLiteDatabase db = this.dao.getReadableDatabase();
        // RowId is also exposed under the alias _id because Android's CursorAdapter requires a
        // column with that name.
        String selectQuery = "SELECT "
                + "SkuDetails.RowId AS _id,"
                + "SkuDetails.RowId,"
                + "SkuDetails.SKURowId,"
                + "SkuDetails.SKUName,"
                + "SkuDetails.SkuType,"
                + "SkuDetails.SkuTypeName,"
                + "SkuDetails.UoM,"
                + "SkuDetails.UoMName,"
                + "SkuDetails.Description,"
                + "SkuDetails.MinStock,"
                + "SkuDetails.Qty,"
                + "SkuDetails.CostEach,"
                + "SkuDetails.Site,"
                + "SkuDetails.SiteName,"
                + "SkuDetails.Status,"
                + "SkuDetails.Currency,"
                + "SkuDetails.FoundQty"
                + " from SkuDetails";
        return(db.rawQuery(selectQuery,new String[]{}));
    }

    /**
     * Builds a filtered, optionally sorted cursor from a positional list that must hold at least
     * twelve entries, since index 11 is always read. Indexes 0, 1, 2, 3, 5, 6, 8, 9 and 11 are
     * filter values, with "" meaning no filter. Indexes 4, 7 and 10 choose "ASC", "DESC" or no
     * sort for cost, quantity and minimum stock.
     */
    public Cursor SelectAll2(List<String> filters) {
        SQLiteDatabase db = this.dao.getReadableDatabase();
        String selectQuery = "SELECT "
                + "SkuDetails.RowId AS _id,"
                + "SkuDetails.RowId,"
                + "SkuDetails.SKURowId,"
                + "SkuDetails.SKUName,"
                + "SkuDetails.SkuType,"
                + "SkuDetails.SkuTypeName,"
                + "SkuDetails.UoM,"
                + "SkuDetails.UoMName,"
                + "SkuDetails.Description,"
                + "SkuDetails.MinStock,"
                + "SkuDetails.Qty,"
                + "SkuDetails.CostEach,"
                + "SkuDetails.Site,"
                + "SkuDetails.SiteName,"
                + "SkuDetails.Status,"
                + "SkuDetails.Currency,"
                + "SkuDetails.FoundQty";

        // LIKE '%%' matches any non-null RowId, so it works as an always-true base that each
        // filter below can extend with " AND ...".
        String condition = "SkuDetails.RowId LIKE '%%'";
        String sort = " ORDER BY ";
        // filter values are bound as query arguments
        List<String> args = new ArrayList<>();

        if (!filters.get(0).equals("")) {
            condition += " AND UPPER(SkuDetails.SkuType) = ?";
            args.add(filters.get(0));
        }

        if (!filters.get(1).equals("")) {
            // The search text is upper-cased and wrapped in wildcards to match the
            // UPPER(Description) side; for example "bolt" becomes "%BOLT%" and matches "Hex Bolt
            // M8".
            condition += " AND UPPER(SkuDetails.Description) LIKE ?";
            args.add("%" + filters.get(1).toUpperCase() + "%");
        }

        if (!filters.get(2).equals("")) {
            // mCostEach, mQty and mMinStock are the float-cast aliases added to the SELECT list
            // further down; SQLite accepts result aliases in WHERE and ORDER BY.
            condition += " AND mCostEach >= ?";
            args.add(filters.get(2));
        }

        if (!filters.get(3).equals("")) {
            condition += " AND mCostEach <= ?";
            args.add(filters.get(3));
        }

        if (!filters.get(5).equals("")) {
            condition += " AND mQty >= ?";
            args.add(filters.get(5));
        }

        if (!filters.get(6).equals("")) {
            condition += " AND mQty <= ?";
            args.add(filters.get(6));
        }

        if (!filters.get(8).equals("")) {
            condition += " AND mMinStock >= ?";
            args.add(filters.get(8));
        }

        if (!filters.get(9).equals("")) {
            condition += " AND mMinStock <= ?";
            args.add(filters.get(9));
        }

        if (!filters.get(11).equals("")) {
            // Both sides are lower-cased, so the name match ignores letter case but must still
            // match the whole value.
            condition += " AND LOWER(SKUName) = ?";
            args.add(filters.get(11).toLowerCase());
        }

        // Sort keys are appended in a fixed order of cost, then quantity, then minimum stock,
        // whatever order the caller's choices were made in.
        if (filters.get(4).equals("ASC")) {
            sort += " mCostEach ";
        } else if (filters.get(4).equals("DESC")) {
            sort += " mCostEach DESC ";
        }

        if (filters.get(7).equals("ASC")) {
            // A comma is added only when an earlier key is already present; for example cost
            // "DESC" plus minimum stock "ASC" gives " ORDER BY  mCostEach DESC , mMinStock ".
            sort += (sort.equals(" ORDER BY ") ? "" : ",") + " mQty ";
        } else if (filters.get(7).equals("DESC")) {
            sort += (sort.equals(" ORDER BY ") ? "" : ",") + " mQty DESC ";
        }

        if (filters.get(10).equals("ASC")) {
            sort += (sort.equals(" ORDER BY ") ? "" : ",") + " mMinStock ";
        } else if (filters.get(10).equals("DESC")) {
            sort += (sort.equals(" ORDER BY ") ? "" : ",") + " mMinStock DESC ";
        }

        // The casts make filtering and sorting numeric, so a quantity of "10" sorts after "9"
        // instead of before it as text would.
        selectQuery += ",CAST(SkuDetails.CostEach AS float) AS mCostEach," +
                "CAST(SkuDetails.Qty AS float) AS mQty," +
                "CAST(SkuDetails.MinStock AS float) AS mMinStock" +
                " from SkuDetails WHERE " + condition;
        // When no sort key was chosen, sort still refers to the original literal, so this identity
        // check leaves the ORDER BY clause out.
        if(sort != " ORDER BY ") {
            selectQuery += sort;
        }
        return(db.rawQuery(selectQuery,args.toArray(new String[0])));
    }

    /**
     * Same row mapping as SelectAll, limited to rows whose Site text equals the given value
     * exactly.
     */
    public List<ServicePart> SelectBySite(String Site) {
        List<ServicePart> data = new ArrayList<>();
        SQLiteDatabase db = this.dao.getReadableDatabase();
        String selectQuery = "SELECT * from SkuDetails WHERE Site=?";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{Site});

        if (cursor.moveToFirst()) {
            do {
                ServicePart item = new ServicePart();
                String RowId = cursor.getString(cursor.getColumnIndex("RowId"));

                if(!RowId.isEmpty() && !RowId.equals("null"))
                    item.RowId = Long.valueOf(RowId);

                String SKURowId = cursor.getString(cursor.getColumnIndex("SKURowId"));
                if(!SKURowId.isEmpty() && !SKURowId.equals("null"))
                    item.SKURowId = Long.valueOf(SKURowId);

                item.SKUName = cursor.getString(cursor.getColumnIndex("SKUName"));

                String SkuType = cursor.getString(cursor.getColumnIndex("SkuType"));
                if(!SkuType.isEmpty() && !SkuType.equals("null"))
                    item.SkuType = Long.valueOf(SkuType);

                item.SkuTypeName = cursor.getString(cursor.getColumnIndex("SkuTypeName"));

                String UoM = cursor.getString(cursor.getColumnIndex("UoM"));
                if(!UoM.isEmpty() && !UoM.equals("null"))
                    item.UoM = Long.valueOf(UoM);

                item.UoMName = cursor.getString(cursor.getColumnIndex("UoMName"));

                item.Description = cursor.getString(cursor.getColumnIndex("Description"));

                item.MinStock = cursor.getDouble(cursor.getColumnIndex("MinStock"));

                item.Qty = cursor.getDouble(cursor.getColumnIndex("Qty"));

                item.CostEach = cursor.getDouble(cursor.getColumnIndex("CostEach"));

                // The local name Site2 keeps the column value apart from the Site parameter used
                // in the query.
                String Site2 = cursor.getString(cursor.getColumnIndex("Site"));

                if(!Site2.isEmpty() && !Site2.equals("null"))
                    item.Site = Long.valueOf(Site2);

                item.SiteName = cursor.getString(cursor.getColumnIndex("SiteName"));

                String Status = cursor.getString(cursor.getColumnIndex("Status"));
                if(!Status.isEmpty() && !Status.equals("null"))
                    item.Status = Boolean.valueOf(Status);

                item.Currency = cursor.getString(cursor.getColumnIndex("Currency"));

                item.FoundQty = cursor.getString(cursor.getColumnIndex("FoundQty"));

                data.add(item);

            } while (cursor.moveToNext());
        }

        cursor.close();
        return data;
    }

    /**
     * Lists rows whose FoundQty, cast to an integer, is above zero; for example "3" is included,
     * while "0" or "" (which casts to 0) is not, and "2.7" casts to 2.
     */
    public List<ServicePart> SelectFound() {
        List<ServicePart> data = new ArrayList<>();
        SQLiteDatabase db = this.dao.getReadableDatabase();
        // SELECT * keeps every column for the mapper below; the extra mFoundQty column exists only
        // for the WHERE test.
        String selectQuery = "SELECT *," + "CAST(SkuDetails.FoundQty AS integer) AS mFoundQty " + " from SkuDetails WHERE mFoundQty > 0";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{});

        if (cursor.moveToFirst()) {
            do {
                ServicePart item = new ServicePart();
                String RowId = cursor.getString(cursor.getColumnIndex("RowId"));

                if(!RowId.isEmpty() && !RowId.equals("null"))
                    item.RowId = Long.valueOf(RowId);

                String SKURowId = cursor.getString(cursor.getColumnIndex("SKURowId"));
                if(!SKURowId.isEmpty() && !SKURowId.equals("null"))
                    item.SKURowId = Long.valueOf(SKURowId);

                item.SKUName = cursor.getString(cursor.getColumnIndex("SKUName"));

                String SkuType = cursor.getString(cursor.getColumnIndex("SkuType"));
                if(!SkuType.isEmpty() && !SkuType.equals("null"))
                    item.SkuType = Long.valueOf(SkuType);

                item.SkuTypeName = cursor.getString(cursor.getColumnIndex("SkuTypeName"));

                String UoM = cursor.getString(cursor.getColumnIndex("UoM"));
                if(!UoM.isEmpty() && !UoM.equals("null"))
                    item.UoM = Long.valueOf(UoM);

                item.UoMName = cursor.getString(cursor.getColumnIndex("UoMName"));

                item.Description = cursor.getString(cursor.getColumnIndex("Description"));

                item.MinStock = cursor.getDouble(cursor.getColumnIndex("MinStock"));

                item.Qty = cursor.getDouble(cursor.getColumnIndex("Qty"));

                item.CostEach = cursor.getDouble(cursor.getColumnIndex("CostEach"));

                String Site = cursor.getString(cursor.getColumnIndex("Site"));

                if(!Site.isEmpty() && !Site.equals("null"))
                    item.Site = Long.valueOf(Site);

                item.SiteName = cursor.getString(cursor.getColumnIndex("SiteName"));

                String Status = cursor.getString(cursor.getColumnIndex("Status"));
                if(!Status.isEmpty() && !Status.equals("null"))
                    item.Status = Boolean.valueOf(Status);

                item.Currency = cursor.getString(cursor.getColumnIndex("Currency"));

                item.FoundQty = cursor.getString(cursor.getColumnIndex("FoundQty"));

                data.add(item);

            } while (cursor.moveToNext());
        }

        cursor.close();
        return data;
    }

    /**
     * Combines the Site match of SelectBySite with the positive FoundQty test of SelectFound.
     */
    public List<ServicePart> SelectFoundBySite(String Site) {
        List<ServicePart> data = new ArrayList<>();
        SQLiteDatabase db = this.dao.getReadableDatabase();
        String selectQuery = "SELECT *," + "CAST(SkuDetails.FoundQty AS integer) AS mFoundQty " + " from SkuDetails WHERE Site=? AND mFoundQty > 0";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{Site});

        if (cursor.moveToFirst()) {
            do {
                ServicePart item = new ServicePart();
                String RowId = cursor.getString(cursor.getColumnIndex("RowId"));

                if(!RowId.isEmpty() && !RowId.equals("null"))
                    item.RowId = Long.valueOf(RowId);

                String SKURowId = cursor.getString(cursor.getColumnIndex("SKURowId"));
                if(!SKURowId.isEmpty() && !SKURowId.equals("null"))
                    item.SKURowId = Long.valueOf(SKURowId);

                item.SKUName = cursor.getString(cursor.getColumnIndex("SKUName"));

                String SkuType = cursor.getString(cursor.getColumnIndex("SkuType"));
                if(!SkuType.isEmpty() && !SkuType.equals("null"))
                    item.SkuType = Long.valueOf(SkuType);

                item.SkuTypeName = cursor.getString(cursor.getColumnIndex("SkuTypeName"));

                String UoM = cursor.getString(cursor.getColumnIndex("UoM"));
                if(!UoM.isEmpty() && !UoM.equals("null"))
                    item.UoM = Long.valueOf(UoM);

                item.UoMName = cursor.getString(cursor.getColumnIndex("UoMName"));

                item.Description = cursor.getString(cursor.getColumnIndex("Description"));

                item.MinStock = cursor.getDouble(cursor.getColumnIndex("MinStock"));

                item.Qty = cursor.getDouble(cursor.getColumnIndex("Qty"));

                item.CostEach = cursor.getDouble(cursor.getColumnIndex("CostEach"));

                String Site2 = cursor.getString(cursor.getColumnIndex("Site"));

                if(!Site2.isEmpty() && !Site2.equals("null"))
                    item.Site = Long.valueOf(Site2);

                item.SiteName = cursor.getString(cursor.getColumnIndex("SiteName"));

                String Status = cursor.getString(cursor.getColumnIndex("Status"));
                if(!Status.isEmpty() && !Status.equals("null"))
                    item.Status = Boolean.valueOf(Status);

                item.Currency = cursor.getString(cursor.getColumnIndex("Currency"));

                item.FoundQty = cursor.getString(cursor.getColumnIndex("FoundQty"));

                data.add(item);

            } while (cursor.moveToNext());
        }

        cursor.close();
        return data;
    }

    /**
     * Maps the row the cursor currently points at, without moving it, so the caller must position
     * it first (for example inside an adapter's bindView).
     */
    public ServicePart Select(Cursor cursor) {
        ServicePart item = null;
        try {
            // A null cursor yields null; otherwise a ServicePart is always returned, even if
            // reading fails part-way.
            if (cursor != null) {

                item = new ServicePart();

                // A missing column or a null cell makes these lines throw; the catch below logs it
                // and returns the object with only the fields set before the failure.
                String RowId = cursor.getString(cursor.getColumnIndex("RowId"));

                if (!RowId.isEmpty() && !RowId.equals("null"))
                    item.RowId = Long.valueOf(RowId);

                String SKURowId = cursor.getString(cursor.getColumnIndex("SKURowId"));
                if (!SKURowId.isEmpty() && !SKURowId.equals("null"))
                    item.SKURowId = Long.valueOf(SKURowId);

                item.SKUName = cursor.getString(cursor.getColumnIndex("SKUName"));

                String SkuType = cursor.getString(cursor.getColumnIndex("SkuType"));
                if (!SkuType.isEmpty() && !SkuType.equals("null"))
                    item.SkuType = Long.valueOf(SkuType);

                item.SkuTypeName = cursor.getString(cursor.getColumnIndex("SkuTypeName"));

                String UoM = cursor.getString(cursor.getColumnIndex("UoM"));
                if (!UoM.isEmpty() && !UoM.equals("null"))
                    item.UoM = Long.valueOf(UoM);

                item.UoMName = cursor.getString(cursor.getColumnIndex("UoMName"));

                item.Description = cursor.getString(cursor.getColumnIndex("Description"));

                item.MinStock = cursor.getDouble(cursor.getColumnIndex("MinStock"));

                item.Qty = cursor.getDouble(cursor.getColumnIndex("Qty"));

                item.CostEach = cursor.getDouble(cursor.getColumnIndex("CostEach"));

                String Site = cursor.getString(cursor.getColumnIndex("Site"));

                if (!Site.isEmpty() && !Site.equals("null"))
                    item.Site = Long.valueOf(Site);

                item.SiteName = cursor.getString(cursor.getColumnIndex("SiteName"));

                String Status = cursor.getString(cursor.getColumnIndex("Status"));
                if (!Status.isEmpty() && !Status.equals("null"))
                    item.Status = Boolean.valueOf(Status);

                item.Currency = cursor.getString(cursor.getColumnIndex("Currency"));

                item.FoundQty = cursor.getString(cursor.getColumnIndex("FoundQty"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * Looks up a row by RowId text. With no match it returns a fresh, empty ServicePart rather
     * than null, so callers cannot tell "not found" from the result alone.
     */
    public ServicePart SelectByRowId(String RowId) {
        ServicePart item = new ServicePart();
        SQLiteDatabase db = this.dao.getReadableDatabase();
        String selectQuery = "SELECT * from SkuDetails WHERE RowId=?";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{RowId});

        // If several rows share the RowId, each pass overwrites the same object, so the last row
        // read wins.
        if (cursor.moveToFirst()) {
            do {
                String ServiceRowId = cursor.getString(cursor.getColumnIndex("RowId"));

                if(!ServiceRowId.isEmpty() && !ServiceRowId.equals("null"))
                    item.RowId = Long.valueOf(ServiceRowId);

                String SKURowId = cursor.getString(cursor.getColumnIndex("SKURowId"));
                if(!SKURowId.isEmpty() && !SKURowId.equals("null"))
                    item.SKURowId = Long.valueOf(SKURowId);

                item.SKUName = cursor.getString(cursor.getColumnIndex("SKUName"));

                String SkuType = cursor.getString(cursor.getColumnIndex("SkuType"));
                if(!SkuType.isEmpty() && !SkuType.equals("null"))
                    item.SkuType = Long.valueOf(SkuType);

                item.SkuTypeName = cursor.getString(cursor.getColumnIndex("SkuTypeName"));

                String UoM = cursor.getString(cursor.getColumnIndex("UoM"));
                if(!UoM.isEmpty() && !UoM.equals("null"))
                    item.UoM = Long.valueOf(UoM);

                item.UoMName = cursor.getString(cursor.getColumnIndex("UoMName"));

                item.Description = cursor.getString(cursor.getColumnIndex("Description"));

                item.MinStock = cursor.getDouble(cursor.getColumnIndex("MinStock"));

                item.Qty = cursor.getDouble(cursor.getColumnIndex("Qty"));

                item.CostEach = cursor.getDouble(cursor.getColumnIndex("CostEach"));

                String Site = cursor.getString(cursor.getColumnIndex("Site"));

                if(!Site.isEmpty() && !Site.equals("null"))
                    item.Site = Long.valueOf(Site);

                item.SiteName = cursor.getString(cursor.getColumnIndex("SiteName"));

                String Status = cursor.getString(cursor.getColumnIndex("Status"));
                if(!Status.isEmpty() && !Status.equals("null"))
                    item.Status = Boolean.valueOf(Status);

                item.Currency = cursor.getString(cursor.getColumnIndex("Currency"));

                item.FoundQty = cursor.getString(cursor.getColumnIndex("FoundQty"));

            } while (cursor.moveToNext());
        }

        cursor.close();
        return item;
    }

    /**
     * Same lookup pattern as SelectByRowId, keyed on the exact SKUName; again an empty object
     * comes back when nothing matches and the last match wins when there are several.
     */
    public ServicePart SelectBySKUName(String SKUName) {
        ServicePart item = new ServicePart();
        SQLiteDatabase db = this.dao.getReadableDatabase();
        String selectQuery = "SELECT * from SkuDetails WHERE SKUName=?";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{SKUName});

        if (cursor.moveToFirst()) {
            do {
                String RowId = cursor.getString(cursor.getColumnIndex("RowId"));

                if(!RowId.isEmpty() && !RowId.equals("null"))
                    item.RowId = Long.valueOf(RowId);

                String SKURowId = cursor.getString(cursor.getColumnIndex("SKURowId"));
                if(!SKURowId.isEmpty() && !SKURowId.equals("null"))
                    item.SKURowId = Long.valueOf(SKURowId);

                item.SKUName = cursor.getString(cursor.getColumnIndex("SKUName"));

                String SkuType = cursor.getString(cursor.getColumnIndex("SkuType"));
                if(!SkuType.isEmpty() && !SkuType.equals("null"))
                    item.SkuType = Long.valueOf(SkuType);

                item.SkuTypeName = cursor.getString(cursor.getColumnIndex("SkuTypeName"));

                String UoM = cursor.getString(cursor.getColumnIndex("UoM"));
                if(!UoM.isEmpty() && !UoM.equals("null"))
                    item.UoM = Long.valueOf(UoM);

                item.UoMName = cursor.getString(cursor.getColumnIndex("UoMName"));

                item.Description = cursor.getString(cursor.getColumnIndex("Description"));

                item.MinStock = cursor.getDouble(cursor.getColumnIndex("MinStock"));

                item.Qty = cursor.getDouble(cursor.getColumnIndex("Qty"));

                item.CostEach = cursor.getDouble(cursor.getColumnIndex("CostEach"));

                String Site = cursor.getString(cursor.getColumnIndex("Site"));

                if(!Site.isEmpty() && !Site.equals("null"))
                    item.Site = Long.valueOf(Site);

                item.SiteName = cursor.getString(cursor.getColumnIndex("SiteName"));

                String Status = cursor.getString(cursor.getColumnIndex("Status"));
                if(!Status.isEmpty() && !Status.equals("null"))
                    item.Status = Boolean.valueOf(Status);

                item.Currency = cursor.getString(cursor.getColumnIndex("Currency"));

                item.FoundQty = cursor.getString(cursor.getColumnIndex("FoundQty"));

            } while (cursor.moveToNext());
        }

        cursor.close();
        return item;
    }

    /**
     * Counts the rows stored under a site in either of two forms: the plain id or the id with a
     * leading minus, so "12" matches Site "12" and "-12".
     */
    public int siteCount(String site) {
        SQLiteDatabase db = this.dao.getReadableDatabase();
        String countQuery = "SELECT COUNT(*) from SkuDetails WHERE Site=? OR Site=?";

        Cursor cursor = db.rawQuery(countQuery, new String[]{site, "-" + site});
        // COUNT(*) always yields exactly one row, so moving to the first row without checking is
        // sufficient here.
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();

        return count;
    }

    /**
     * Counts the same rows that SelectFound returns, using the same integer cast and
     * greater-than-zero test.
     */
    public int auditCount() {
        SQLiteDatabase db = this.dao.getReadableDatabase();
        String countQuery = "SELECT COUNT(*)," + "CAST(SkuDetails.FoundQty AS integer) AS mFoundQty " + " from SkuDetails WHERE mFoundQty > 0";

        Cursor cursor = db.rawQuery(countQuery, new String[]{});
        cursor.moveToFirst();
        // Column 0 is COUNT(*); the mFoundQty alias after it is there only so the WHERE clause can
        // refer to it.
        int count = cursor.getInt(0);
        cursor.close();

        return count;
    }

    /**
     * Finds the largest RowId by scanning every row and parsing it in Java; an empty table gives
     * 0.
     */
    public long GetMaxID() {
        SQLiteDatabase db = this.dao.getReadableDatabase();
        String query = "SELECT RowId from SkuDetails";
        long max = 0;
        Cursor cursor = db.rawQuery(query, new String[]{});
        if (cursor.moveToFirst()) {
            do {
                // RowId is text, so comparing parsed longs is what makes "12" beat "5" (as text
                // "5" would be larger); for example RowIds "5", "12" and "3" give 12.
                String maxFromDb = cursor.getString(0);
                if (Long.valueOf(maxFromDb) > max) max = Long.valueOf(maxFromDb);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return max;
    }

    /**
     * Inserts one row from the item and keeps no handle or id from the insert.
     */
    public void Create(ServicePart item) {
        SQLiteDatabase db = this.dao.getWritableDatabase();

        ContentValues values = new ContentValues();

        // When the item has no RowId, SkuSiteRowId is used as the stored key; if both are null the
        // stored text is "null".
        Long ServiceId = item.RowId != null ? item.RowId : item.SkuSiteRowId;
        // String.valueOf turns a null Long or Boolean into the text "null", which is the form the
        // row mappers above check for and skip.
        values.put("RowId", String.valueOf(ServiceId));
        values.put("SKURowId", String.valueOf(item.SKURowId));
        values.put("SKUName", item.SKUName);
        values.put("SkuType", String.valueOf(item.SkuType));
        values.put("SkuTypeName", item.SkuTypeName);
        values.put("UoM", String.valueOf(item.UoM));
        values.put("UoMName", item.UoMName);
        values.put("Description", item.Description);
        values.put("MinStock", item.MinStock);
        values.put("Qty", item.Qty);
        values.put("CostEach", item.CostEach);
        values.put("Site", String.valueOf(item.Site));
        values.put("SiteName", item.SiteName);
        values.put("Status", String.valueOf(item.Status));
        values.put("Currency", item.Currency);
        values.put("FoundQty", item.FoundQty);

        db.insert("SkuDetails", null, values);
    }

    /**
     * Inserts every item inside one transaction, so the whole batch is committed together or not
     * at all; an empty list commits nothing.
     */
    public void Create(List<ServicePart> data) {
        SQLiteDatabase db = this.dao.getWritableDatabase();
        try {
            db.beginTransaction();
            for (ServicePart item : data) {
                ContentValues values = new ContentValues();
                Long ServiceId = item.RowId != null ? item.RowId : item.SkuSiteRowId;
                values.put("RowId", String.valueOf(ServiceId));
                values.put("SKURowId", String.valueOf(item.SKURowId));
                values.put("SKUName", item.SKUName);
                values.put("SkuType", String.valueOf(item.SkuType));
                values.put("SkuTypeName", item.SkuTypeName);
                values.put("UoM", String.valueOf(item.UoM));
                values.put("UoMName", item.UoMName);
                values.put("Description", item.Description);
                values.put("MinStock", item.MinStock);
                values.put("Qty", item.Qty);
                values.put("CostEach", item.CostEach);
                values.put("Site", String.valueOf(item.Site));
                values.put("SiteName", item.SiteName);
                values.put("Status", String.valueOf(item.Status));
                values.put("Currency", item.Currency);
                values.put("FoundQty", item.FoundQty);

                db.insert("SkuDetails", null, values);
            }
            // Only reached after every insert has run; without it endTransaction would roll the
            // batch back.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // the transaction is ended (and rolled back) in finally
            throw e;
        } finally {
            // The transaction is ended before the database is closed, and both run whether the
            // loop finished or threw.
            db.endTransaction();
            db.close();
        }
    }

    /**
     * Updates only the type, unit and description columns of every row whose SKUName equals the
     * item's, and returns how many rows changed.
     */
    public int Update(ServicePart item) {
        SQLiteDatabase db = this.dao.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("SkuType", String.valueOf(item.SkuType));
        // For String fields, String.valueOf stores the text "null" rather than an SQL NULL when
        // the field is null.
        values.put("SkuTypeName", String.valueOf(item.SkuTypeName));
        values.put("UoM", String.valueOf(item.UoM));
        values.put("UoMName", String.valueOf(item.UoMName));
        values.put("Description", String.valueOf(item.Description));

        //Updating row
        return db.update("SkuDetails", values, "SKUName=?", new String[]{String.valueOf(item.SKUName)});
    }

    /**
     * Sets FoundQty on the rows matching the given RowId and returns the number of rows changed;
     * RowId is written back with the same value it is matched on.
     */
    public int Update(Long RowId, String FoundQty) {
        SQLiteDatabase db = this.dao.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("RowId", String.valueOf(RowId));
        // A null FoundQty is stored as the text "null", which casts to 0 and so drops the row from
        // the found-quantity queries.
        values.put("FoundQty", String.valueOf(FoundQty));

        //Updating row
        return db.update("SkuDetails", values, "RowId=?", new String[]{String.valueOf(RowId)});
    }

    /**
     * Sets the same FoundQty on every row stored under the given site, and returns how many rows
     * changed.
     */
    public int Update(String Site, String FoundQty) {
        SQLiteDatabase db = this.dao.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("Site", String.valueOf(Site));
        values.put("FoundQty", String.valueOf(FoundQty));

        //Updating row
        return db.update("SkuDetails", values, "Site=?", new String[]{String.valueOf(Site)});
    }

    /**
     * Removes the rows with this RowId text and returns how many were deleted, 0 when none match.
     */
    public int DeleteByRowId(String RowId) {
        SQLiteDatabase db = this.dao.getWritableDatabase();
        return db.delete("SkuDetails", "RowId=?", new String[]{RowId});
    }

    /**
     * Removes every row whose SKUName equals the given text exactly; the return value is the
     * number removed.
     */
    public int DeleteBySKUName(String SKUName) {
        SQLiteDatabase db = this.dao.getWritableDatabase();
        return db.delete("SkuDetails", "SKUName=?", new String[]{SKUName});
    }

    /**
     * Removes only rows whose Site equals the text exactly, so rows stored under the
     * minus-prefixed form that siteCount includes are kept.
     */
    public int DeleteBySite(String Site) {
        SQLiteDatabase db = this.dao.getWritableDatabase();
        return db.delete("SkuDetails", "Site=?", new String[]{Site});
    }

    /**
     * Clears the whole table, since a null where clause matches every row, then closes the
     * database handle.
     */
    public void Delete() {
        SQLiteDatabase db = this.dao.getWritableDatabase();
        db.delete("SkuDetails", null, null);
        db.close();
    }
}

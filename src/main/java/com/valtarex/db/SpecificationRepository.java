/*
 * Stores and reads specification rows in the inv_Specification table as
 * Inv_ImportCapturedAssetAttributes objects. Rows are written in bulk under a caller-chosen
 * SpecificationTypeId, optionally tagged with an AssetRowId, and read back either by
 * SpecificationId plus type or by AssetRowId. The delete methods work on the same keys, and
 * clearAllSpecifications removes every row of one type. The read and delete methods catch every
 * exception, so an error reaches the caller as an empty list or a count of 0.
 */
package com.valtarex.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtarex.sync.Inv_ImportCapturedAssetAttributes;

import java.util.ArrayList;
import java.util.List;

public class SpecificationRepository {
    DatabaseHelper dao;

    public SpecificationRepository(DatabaseHelper dao) {
        this.dao = dao;
    }

    /**
     * Every item is stored under the one specificationTypeId argument rather than the item's own
     * SpecificationTypeId; AssetRowId is left unset, so these rows are found by
     * GetSpecificationBySpecId and not by GetSpecificationByRowId, whose equality test never
     * matches a missing value.
     */
    public void InsertSpecifications(List<Inv_ImportCapturedAssetAttributes> list, int specificationTypeId) {
        SQLiteDatabase db = dao.getWritableDatabase();
        try {
            db.beginTransaction();
            for (Inv_ImportCapturedAssetAttributes item : list) {
                ContentValues values = new ContentValues();
                values.put("SpecificationId", String.valueOf(item.SpecificationId));
                values.put("SpecificationTypeId", String.valueOf(specificationTypeId));
                values.put("SpecificationRowId", String.valueOf(item.SpecificationRowId));
                // String.valueOf stores a null label or value as the text "null"; the numeric
                // columns are screened for that text on read, but label and value are handed back
                // exactly as stored.
                values.put("SpecificationLabel", String.valueOf(item.SpecificationLabel));
                values.put("SpecificationValueRowId", String.valueOf(item.SpecificationValueRowId));
                values.put("SpecificationValue", String.valueOf(item.SpecificationValue));
                db.insert("inv_Specification", null, values);
            }
            // Reached only after all inserts, so an exception rolls back this whole batch; the
            // empty catch then lets the method return normally.
            db.setTransactionSuccessful();

        } catch (Exception e) {
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Same as the two-argument version but also stamps each row with the given AssetRowId, which
     * is the key GetSpecificationByRowId and DeleteSpecificationsbyRowId use.
     */
    public void InsertSpecifications(List<Inv_ImportCapturedAssetAttributes> list, int specificationTypeId, String RowID) {
        SQLiteDatabase db = dao.getWritableDatabase();
        try {
            db.beginTransaction();
            for (Inv_ImportCapturedAssetAttributes item : list) {
                ContentValues values = new ContentValues();
                values.put("AssetRowId", RowID);
                values.put("SpecificationId", String.valueOf(item.SpecificationId));
                values.put("SpecificationTypeId", String.valueOf(specificationTypeId));
                values.put("SpecificationRowId", String.valueOf(item.SpecificationRowId));
                values.put("SpecificationLabel", String.valueOf(item.SpecificationLabel));
                values.put("SpecificationValueRowId", String.valueOf(item.SpecificationValueRowId));
                values.put("SpecificationValue", String.valueOf(item.SpecificationValue));
                db.insert("inv_Specification", null, values);
            }
            db.setTransactionSuccessful();

        } catch (Exception e) {
        } finally {
            db.endTransaction();
        }
    }

    public List<Inv_ImportCapturedAssetAttributes> GetSpecificationBySpecId(String specificationId, int specificationTypeId) {
        try {
            List<Inv_ImportCapturedAssetAttributes> list = new ArrayList<Inv_ImportCapturedAssetAttributes>();
            SQLiteDatabase db = dao.getReadableDatabase();

            StringBuilder query = new StringBuilder();
            query.append("SELECT * from ").append("inv_Specification")
                    .append(" WHERE ").append("SpecificationId").append("=?")
                    .append(" AND ").append("SpecificationTypeId").append("=?")
                    .append(" ORDER BY ").append("SpecificationLabel");
            // Both values are bound as parameters, the type id converted to text so it matches the
            // way InsertSpecifications stored it.
            Cursor cursor = db.rawQuery(query.toString(), new String[]{specificationId, String.valueOf(specificationTypeId)});
            if (cursor.moveToFirst()) {
                do {
                    Inv_ImportCapturedAssetAttributes item = new Inv_ImportCapturedAssetAttributes();
                    // Columns are read by position, so the table's column order must stay in step:
                    // column 0 fills RowId, columns 2 to 7 the specification fields, and column 1
                    // is not read.
                    String rowId = cursor.getString(0);
                    // Empty text and the literal "null" written by InsertSpecifications are
                    // skipped, leaving the field at its default.
                    if (!rowId.isEmpty() && !rowId.equals("null")) {
                        item.RowId = Long.valueOf(rowId);

                    }
                    String Id = cursor.getString(2);
                    if (!Id.isEmpty() && !Id.equals("null")) {
                        item.SpecificationId = Id;

                    }
                    String typeId = cursor.getString(3);
                    if (!typeId.isEmpty() && !typeId.equals("null")) {
                        item.SpecificationTypeId = Long.valueOf(typeId);

                    }
                    String specificationRowId = cursor.getString(4);
                    if (!specificationRowId.isEmpty() && !specificationRowId.equals("null")) {
                        item.SpecificationRowId = Long.valueOf(specificationRowId);

                    }
                    item.SpecificationLabel = cursor.getString(5);
                    String specificationValueRowId = cursor.getString(6);
                    if (!specificationValueRowId.isEmpty() && !specificationValueRowId.equals("null")) {
                        item.SpecificationValueRowId = Long.valueOf(specificationValueRowId);

                    }
                    item.SpecificationValue = cursor.getString(7);
                    list.add(item);
                } while (cursor.moveToNext());
            }
            cursor.close();

            return list;
        } catch (Exception ex) {
            return new ArrayList<Inv_ImportCapturedAssetAttributes>();
        }
    }

    /**
     * The argument is matched against AssetRowId, the value the three-argument
     * InsertSpecifications stores; with no ORDER BY the rows come back in no set order.
     */
    public List<Inv_ImportCapturedAssetAttributes> GetSpecificationByRowId(String specificationId) {
        try {
            List<Inv_ImportCapturedAssetAttributes> list = new ArrayList<Inv_ImportCapturedAssetAttributes>();
            SQLiteDatabase db = dao.getReadableDatabase();

            StringBuilder query = new StringBuilder();
            query.append("SELECT * from ").append("inv_Specification")
                    .append(" WHERE ").append("AssetRowId").append("=?");
            Cursor cursor = db.rawQuery(query.toString(), new String[]{specificationId});
            if (cursor.moveToFirst()) {
                do {
                    Inv_ImportCapturedAssetAttributes item = new Inv_ImportCapturedAssetAttributes();
                    // Same positional mapping as GetSpecificationBySpecId, with column 1 again not
                    // read.
                    String rowId = cursor.getString(0);
                    if (!rowId.isEmpty() && !rowId.equals("null")) {
                        item.RowId = Long.valueOf(rowId);

                    }
                    String Id = cursor.getString(2);
                    if (!Id.isEmpty() && !Id.equals("null")) {
                        item.SpecificationId = Id;

                    }
                    String typeId = cursor.getString(3);
                    if (!typeId.isEmpty() && !typeId.equals("null")) {
                        item.SpecificationTypeId = Long.valueOf(typeId);

                    }
                    String specificationRowId = cursor.getString(4);
                    if (!specificationRowId.isEmpty() && !specificationRowId.equals("null")) {
                        item.SpecificationRowId = Long.valueOf(specificationRowId);

                    }
                    item.SpecificationLabel = cursor.getString(5);
                    String specificationValueRowId = cursor.getString(6);
                    if (!specificationValueRowId.isEmpty() && !specificationValueRowId.equals("null")) {
                        item.SpecificationValueRowId = Long.valueOf(specificationValueRowId);

                    }
                    item.SpecificationValue = cursor.getString(7);
                    list.add(item);
                } while (cursor.moveToNext());
            }
            cursor.close();

            return list;
        } catch (Exception ex) {
            return new ArrayList<Inv_ImportCapturedAssetAttributes>();
        }
    }

    /**
     * Returns the number of rows deleted for this SpecificationId and type, or 0 on any error.
     */
    public int DeleteSpecifications(String specificationId, int specificationTypeId) {
        try {
            // the database is closed once the delete has run
            try (SQLiteDatabase db = dao.getWritableDatabase()) {
                return db.delete("inv_Specification", "SpecificationId" + "=?" + " AND " + "SpecificationTypeId" + "=?", new String[]{specificationId, String.valueOf(specificationTypeId)});
            }
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * Removes every row tagged with the given AssetRowId and returns how many were deleted, or 0
     * on error; unlike DeleteSpecifications it leaves the database handle open.
     */
    public int DeleteSpecificationsbyRowId(String ID) {
        try {
            SQLiteDatabase db = dao.getWritableDatabase();
            return db.delete("inv_Specification", "AssetRowId" + "=?", new String[]{ID});
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * Removes all rows of one specification type, whatever their SpecificationId or AssetRowId;
     * errors are ignored and no count is returned.
     */
    public void clearAllSpecifications(int specificationTypeId) {
        try {
            SQLiteDatabase db = dao.getWritableDatabase();
            db.delete("inv_Specification", "SpecificationTypeId" + "=?", new String[]{String.valueOf(specificationTypeId)});
        } catch (Exception ex) {
        }
    }

}

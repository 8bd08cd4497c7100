/*
 * Mirrors a company structure in the HHCompanyStructure table, where each row holds its own row
 * id, a name, its parent's row id and a role flag. Create stores every field as text in one
 * transaction. The read methods parse that text back by column position and skip "null" or empty
 * values, so those fields keep their defaults. A caller can fetch one node by its row id with
 * SelectByCompanyStructureRowID, and can list the nodes whose parent is that id with
 * SelectByCompanyStructureParentRowID.
 */
package com.valtarex.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtarex.sync.HHCompanyStructure;

import java.util.ArrayList;
import java.util.List;

public class HHCompanyStructureRepository {
    DatabaseHelper dao = null;

    public HHCompanyStructureRepository(DatabaseHelper dao) {
        this.dao = dao;
    }


    public List<HHCompanyStructure> SelectAll() {
        List<HHCompanyStructure> list = new ArrayList<>();
        SQLiteDatabase db = this.dao.getReadableDatabase();

        String selectQuery = "SELECT * from " + "HHCompanyStructure";
        // Index 0 fills the row id, index 1 the name, index 2 the parent id and index 3 the role
        // flag, so the table's column order must match.
        Cursor c = db.rawQuery(selectQuery, new String[]{});
        if (c.moveToFirst()) {
            do {
                HHCompanyStructure HHStructure = new HHCompanyStructure();
                String rowId = c.getString(0);
                if (!rowId.isEmpty() && !rowId.equals("null")) {
                    HHStructure.companyStructureRowId = Long.valueOf(rowId);
                }
                HHStructure.name = c.getString(1);

                String rowId1 = c.getString(2);
                // A parent id stored as the text "null" is skipped here, which leaves the field
                // unset instead of making Long.valueOf throw.
                if (!rowId1.isEmpty() && !rowId1.equals("null")) {
                    HHStructure.companyStructureParentRowId = Long.valueOf(rowId1);
                }
                String isRole = c.getString(3);
                if (!isRole.isEmpty() && !isRole.equals("null")) {
                    // Boolean.valueOf yields true only for "true" in any letter case, so any other
                    // text becomes false.
                    HHStructure.isRole = Boolean.valueOf(isRole);
                }

                list.add(HHStructure);
            } while (c.moveToNext());
        }
        c.close();
        return list;
    }

    public void Create(List<HHCompanyStructure> hhStructures) {
        SQLiteDatabase db = this.dao.getWritableDatabase();
        try {
            db.beginTransaction();

            for (HHCompanyStructure hhStructure : hhStructures) {
                ContentValues cv = new ContentValues();
                // String.valueOf writes a null field as the text "null", which is why every read
                // checks for that string.
                cv.put("CompanyStructureRowId", String.valueOf(hhStructure.companyStructureRowId));
                cv.put("Name", hhStructure.name);
                cv.put("CompanyStructureParentRowId", String.valueOf(hhStructure.companyStructureParentRowId));
                cv.put("IsRole", String.valueOf(hhStructure.isRole));
                db.insert("HHCompanyStructure", null, cv);
            }

            // The commit happens only if all inserts ran without an exception; otherwise the batch
            // rolls back before the handle is closed.
            db.setTransactionSuccessful();

        } catch (Exception e) {

        } finally {
            db.endTransaction();
            db.close();
        }
    }

    public List<HHCompanyStructure> SelectByCompanyStructureParentRowID(String companyStructureRowId) {
        List<HHCompanyStructure> list = new ArrayList<>();
        SQLiteDatabase db = this.dao.getReadableDatabase();
        // Returns every node whose parent id equals the argument, e.g. passing "3" lists all rows
        // stored with CompanyStructureParentRowId "3"; an empty list means none.
        Cursor c = db.rawQuery("SELECT * from HHCompanyStructure WHERE CompanyStructureParentRowId=?", new String[]{String.valueOf(companyStructureRowId)});
        if (c.moveToFirst()) {
            do {

                HHCompanyStructure HHStructure = new HHCompanyStructure();
                String rowId = c.getString(0);
                if (!rowId.isEmpty() && !rowId.equals("null")) {
                    HHStructure.companyStructureRowId = Long.valueOf(rowId);
                }
                HHStructure.name = c.getString(1);

                String rowId1 = c.getString(2);
                if (!rowId1.isEmpty() && !rowId1.equals("null")) {
                    HHStructure.companyStructureParentRowId = Long.valueOf(rowId1);
                }
                String isRole = c.getString(3);
                if (!isRole.isEmpty() && !isRole.equals("null")) {
                    HHStructure.isRole = Boolean.valueOf(isRole);
                }
                
                list.add(HHStructure);
            } while (c.moveToNext());
        }
        c.close();
        return list;

    }

    public HHCompanyStructure SelectByCompanyStructureRowID(String companyStructureRowId) {
        // A miss returns this empty object rather than null; if several rows share the id, the
        // last one read is kept.
        HHCompanyStructure HHStructure = new HHCompanyStructure();
        SQLiteDatabase db = this.dao.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * from HHCompanyStructure WHERE CompanyStructureRowId=?", new String[]{String.valueOf(companyStructureRowId)});
        if (c.moveToFirst()) {
            do {
                String rowId = c.getString(0);
                if (!rowId.isEmpty() && !rowId.equals("null")) {
                    HHStructure.companyStructureRowId = Long.valueOf(rowId);
                }
                HHStructure.name = c.getString(1);

                String rowId1 = c.getString(2);
                if (!rowId1.isEmpty() && !rowId1.equals("null")) {
                    HHStructure.companyStructureParentRowId = Long.valueOf(rowId1);
                }
                String isRole = c.getString(3);
                if (!isRole.isEmpty() && !isRole.equals("null")) {
                    HHStructure.isRole = Boolean.valueOf(isRole);
                }

            } while (c.moveToNext());
        }
        c.close();
        return HHStructure;
    }

    public void Delete() {
        SQLiteDatabase db = this.dao.getWritableDatabase();
        // The null where clause deletes every node.
        db.delete("HHCompanyStructure", null, null);
        db.close();
    }

}

/*
 * Caches general-ledger accounts in GlAccountsTable, with each row holding ItemRowId, accountCode
 * and accountName columns that are read by name. Create writes a list in one transaction, and
 * SelectAll returns every row. Three lookups return a single account by ItemRowId or by code, and
 * GetRowIdByGlRowId returns just the id. The three lookups return an empty GLAccount rather than
 * null when nothing matches, and when several rows match, the last one read wins.
 */
package com.valtarex.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtarex.sync.GLAccount;

import java.util.ArrayList;
import java.util.List;

public class GLAccountRepository {
    DatabaseHelper dao = null;

    public GLAccountRepository(DatabaseHelper dao) {
        this.dao = dao;
    }

    public List<GLAccount> SelectAll() {
        List<GLAccount> listGLAccount = new ArrayList<>();
        SQLiteDatabase db = this.dao.getReadableDatabase();

        String selectQuery = "SELECT * from " + "GlAccountsTable";
        Cursor c = db.rawQuery(selectQuery, new String[]{});
        if (c.moveToFirst()) {
            do {
                GLAccount glAccount = new GLAccount();
                // Create stores ItemRowId as text, so it is parsed back to an int here.
                glAccount.setRowId(Integer.parseInt(c.getString(c.getColumnIndex("ItemRowId"))));
                glAccount.setAccountCode(c.getString(c.getColumnIndex("accountCode")));
                glAccount.setAccountName(c.getString(c.getColumnIndex("accountName")));
                listGLAccount.add(glAccount);
            }
            while (c.moveToNext());
        }
        c.close();
        return listGLAccount;
    }

    public void Create(List<GLAccount> glAccounts) {

        SQLiteDatabase db = this.dao.getWritableDatabase();

        try {
            db.beginTransaction();

            for (GLAccount glAccount : glAccounts) {
                ContentValues cv = new ContentValues();
                // String.valueOf turns the id into text, e.g. 42 becomes "42"; an id that is a
                // null object becomes the text "null", which SelectById filters out.
                cv.put("ItemRowId", String.valueOf(glAccount.getRowId()));
                cv.put("accountCode", glAccount.getAccountCode());
                cv.put("accountName", glAccount.getAccountName());
                db.insert("GlAccountsTable", null, cv);
            }
            // This line is reached only when every insert completed without an exception, so
            // endTransaction commits; otherwise the whole batch is rolled back.
            db.setTransactionSuccessful();

        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    public GLAccount SelectByItemConditionRowID(String itemRowId) {
        GLAccount glAccount = new GLAccount();
        SQLiteDatabase db = this.dao.getReadableDatabase();
        String selectQuery = "SELECT * from " + "GlAccountsTable" + " WHERE " + "ItemRowId" + "=?";
        Cursor c = db.rawQuery(selectQuery, new String[]{itemRowId});
        if (c.moveToFirst()) {
            do {
                glAccount.setRowId(Integer.parseInt(c.getString(c.getColumnIndex("ItemRowId"))));
                glAccount.setAccountCode(c.getString(c.getColumnIndex("accountCode")));
                glAccount.setAccountName(c.getString(c.getColumnIndex("accountName")));
            } while (c.moveToNext());
        }
        c.close();
        return glAccount;

    }

    public GLAccount SelectByAccountCode(String accountCode) {
        GLAccount glAccount = new GLAccount();
        SQLiteDatabase db = this.dao.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * from GlAccountsTable WHERE accountCode=?", new String[]{accountCode});
        if (c.moveToFirst()) {
            do {
                glAccount.setRowId(Integer.parseInt(c.getString(c.getColumnIndex("ItemRowId"))));
                glAccount.setAccountCode(c.getString(c.getColumnIndex("accountCode")));
                glAccount.setAccountName(c.getString(c.getColumnIndex("accountName")));
            } while (c.moveToNext());
        }
        c.close();
        return glAccount;
    }

    public GLAccount SelectById(long glRowId) {
        GLAccount glAccount = new GLAccount();
        SQLiteDatabase db = this.dao.getReadableDatabase();
        // The long id is bound as its decimal text, e.g. 15 becomes "15", to match the text stored
        // by Create.
        Cursor c = db.rawQuery("SELECT * from GlAccountsTable WHERE ItemRowId=?", new String[]{String.valueOf(glRowId)});
        if (c.moveToFirst()) {
            do {
                // Values stored via String.valueOf may hold the text "null"
                String glRow = c.getString(c.getColumnIndex("ItemRowId"));
                if (!glRow.isEmpty() && !glRow.equals("null")) {
                    glAccount.setRowId(Integer.parseInt(glRow));
                }
                String glCode = c.getString(c.getColumnIndex("accountCode"));
                // Each field is set only when the column holds real text, so a stored "null" or
                // empty string leaves that field at its default.
                if (glCode != null && !glCode.isEmpty() && !glCode.equals("null")) {
                    glAccount.setAccountCode(glCode);
                }
                String glName = c.getString(c.getColumnIndex("accountName"));
                if (glName != null && !glName.isEmpty() && !glName.equals("null")) {
                    glAccount.setAccountName(glName);
                }
            } while (c.moveToNext());
        }
        c.close();
        return glAccount;
    }

    public Long GetRowIdByGlRowId(Long glRowId) {
        GLAccount glAccount = new GLAccount();
        SQLiteDatabase db = this.dao.getReadableDatabase();
        // The result is -1 when no row matches; otherwise it becomes the ItemRowId of the last
        // matching row, e.g. a match on 15 returns 15. The SQLite rowid selected by the query is
        // not the value returned, because the value comes from the ItemRowId column.
        Long rowId = -1L;
        String selectQuery = "SELECT  rowid, * FROM " + "GlAccountsTable" + " WHERE "
                + "ItemRowId" + "=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(glRowId)});
        if (cursor.moveToFirst()) {
            do {
                rowId = Long.valueOf(cursor.getString(cursor.getColumnIndex("ItemRowId")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return rowId;
    }

    public void Delete() {
        SQLiteDatabase db = this.dao.getWritableDatabase();
        // Deleting with no where clause clears every account before the handle is closed.
        db.delete("GlAccountsTable", null, null);
        db.close();
    }

}

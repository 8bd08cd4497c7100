/*
 * Keeps printer setup entries in HHPrinterSetup, each being a printer id and a name stored as
 * given. Create inserts a list in one transaction, SelectAll lists all entries, and two lookups
 * return one entry by id or by name. Lookups that miss return an empty HHPrinterSetup rather than
 * null, and when several rows match, the last one read wins.
 */
package com.valtarex.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtarex.sync.HHPrinterSetup;

import java.util.ArrayList;
import java.util.List;

public class HHPrinterSetupRepository {

    DatabaseHelper dao = null;

    public HHPrinterSetupRepository(DatabaseHelper dao) {
        this.dao = dao;
    }

    public List<HHPrinterSetup> SelectAll() {
        List<HHPrinterSetup> listHHSetup = new ArrayList<>();
        SQLiteDatabase db = this.dao.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * from HHPrinterSetup", new String[]{});
        if (c.moveToFirst()) {
            do {
                HHPrinterSetup hhPrinterSetup = new HHPrinterSetup();
                // Position 0 is the printer id and position 1 the name, which is the column order
                // the lookups also rely on.
                hhPrinterSetup.printerId = c.getString(0);
                hhPrinterSetup.printerName = c.getString(1);
                listHHSetup.add(hhPrinterSetup);
            } while (c.moveToNext());
        }
        c.close();
        return listHHSetup;
    }

    public void Create(List<HHPrinterSetup> hhPrinterSetups) {

        SQLiteDatabase db = this.dao.getWritableDatabase();

        try {
            db.beginTransaction();

            for (HHPrinterSetup hhPrinterSetup : hhPrinterSetups) {
                ContentValues cv = new ContentValues();
                cv.put("PrinterId", hhPrinterSetup.printerId);
                cv.put("PrinterName", hhPrinterSetup.printerName);
                db.insert("HHPrinterSetup", null, cv);
            }

            // Success is marked only when no insert threw, so the finally block's endTransaction
            // commits the batch.
            db.setTransactionSuccessful();

        } catch (Exception e) {

            // The catch ends the transaction, rolling the batch back; the finally block's
            // inTransaction check keeps endTransaction from running twice before the handle is
            // closed.
            db.endTransaction();
        } finally {
            if (db.inTransaction()) db.endTransaction();
            db.close();
        }

    }

    public HHPrinterSetup SelectByPrinterID(String printerId) {
        HHPrinterSetup HHSetup = new HHPrinterSetup();
        SQLiteDatabase db = this.dao.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * from HHPrinterSetup WHERE PrinterId=?", new String[]{printerId});
        if (c.moveToFirst()) {
            do {
                HHSetup.printerId = c.getString(0);
                HHSetup.printerName = c.getString(1);

            } while (c.moveToNext());
        }
        c.close();
        return HHSetup;

    }

    public HHPrinterSetup SelectByPrinterName(String printerName) {
        HHPrinterSetup HHSetup = new HHPrinterSetup();
        SQLiteDatabase db = this.dao.getReadableDatabase();
        // The name must match exactly as stored; it is bound as a parameter rather than built into
        // the SQL.
        Cursor c = db.rawQuery("SELECT * from HHPrinterSetup WHERE PrinterName=?", new String[]{printerName});
        if (c.moveToFirst()) {
            do {
                HHSetup.printerId = c.getString(0);
                HHSetup.printerName = c.getString(1);

            } while (c.moveToNext());
        }
        c.close();
        return HHSetup;
    }

    public void Delete() {
        SQLiteDatabase db = this.dao.getWritableDatabase();
        db.delete("HHPrinterSetup", null, null);
        db.close();
    }

}

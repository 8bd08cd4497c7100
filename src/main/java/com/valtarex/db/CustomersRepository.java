/*
 * Stores Customer records in CustomerTable and reads them back: SelectAll maps each row by column
 * name, Create writes a list in one transaction, and Delete clears the table. Create and Delete
 * close the database handle after their work.
 */
package com.valtarex.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtarex.models.Customer;

import java.util.ArrayList;
import java.util.List;

public class CustomersRepository {
    DatabaseHelper dao = null;

    public CustomersRepository(DatabaseHelper dao) {
        this.dao = dao;
    }

    public List<Customer> SelectAll() {
        List<Customer> listCustomer = new ArrayList<>();
        SQLiteDatabase db = this.dao.getReadableDatabase();

        String selectQuery = "SELECT * from " + "CustomerTable";
        Cursor c = db.rawQuery(selectQuery, new String[]{});
        if (c.moveToFirst()) {
            do {
                Customer customer = new Customer();
                // Columns are looked up by name here, so the column order in the table does not
                // matter.
                customer.setRowId(c.getInt(c.getColumnIndex("RowId")));
                customer.setCustomerName(c.getString(c.getColumnIndex("CustomerName")));
                listCustomer.add(customer);
            } while (c.moveToNext());
        }
        c.close();
        return listCustomer;
    }

    public void Create(List<Customer> customers) {

        SQLiteDatabase db = this.dao.getWritableDatabase();

        try {
            db.beginTransaction();

            for (Customer customer : customers) {
                ContentValues cv = new ContentValues();
                cv.put("RowId", customer.getRowId());
                cv.put("CustomerName", customer.getCustomerName());
                db.insert("CustomerTable", null, cv);
            }

            // Marking success lets endTransaction commit; an exception in the loop skips this
            // line, so the finally block rolls back all inserted customers.
            db.setTransactionSuccessful();

        } catch (Exception e) {

        } finally {
            db.endTransaction();
            db.close();
        }
    }

    public void Delete() {
        SQLiteDatabase db = this.dao.getWritableDatabase();
        // Passing null as the where clause removes every row.
        db.delete("CustomerTable", null, null);
        db.close();
    }

}

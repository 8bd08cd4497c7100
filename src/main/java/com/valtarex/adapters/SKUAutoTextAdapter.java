/*
 * Drives an AutoCompleteTextView with SKU names read from the local database through
 * SkuRepository. As the user types, the framework calls runQueryOnBackgroundThread. The resulting
 * cursor rows are drawn with the spinner row layout and show only the SKUName column.
 * convertToString and onItemClick both put that same column into the text field. The adapter
 * starts with no cursor, so nothing is listed until the first query runs.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.valtarex.assettracking.R;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.SkuRepository;

public class SKUAutoTextAdapter extends CursorAdapter implements AdapterView.OnItemClickListener {
    DatabaseHelper dbHelper;
    SkuRepository skuRepo;
    LayoutInflater inflater;

    AutoCompleteTextView anchorView;

    public SKUAutoTextAdapter(Context context, AutoCompleteTextView view) {
        // A null cursor and flags 0 mean no data at first and no automatic requery or content
        // observer.
        super(context, null, 0);

        // save view
        anchorView = view;

        // init database
        dbHelper = DatabaseHelper.getInstance(context);
        skuRepo = new SkuRepository(dbHelper);

        inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
        // A filter query provider set by a caller takes precedence over the repository query.
        if (getFilterQueryProvider() != null) {
            return getFilterQueryProvider().runQuery(constraint);
        }

        // A null constraint is replaced by the fixed string "@@@@" before it reaches the
        // repository.
        Cursor cursor = skuRepo.Select(constraint != null ? constraint.toString() : "@@@@");

        return cursor;
    }

    @Override
    public String convertToString(Cursor cursor) {
        final int columnIndex = cursor.getColumnIndex("SKUName");
        final String SKU = cursor.getString(columnIndex);

        return SKU;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        final int columnIndex = cursor.getColumnIndex("SKUName");
        final String SKU = cursor.getString(columnIndex);

        TextView lblColumn1 = view.findViewById(R.id.lblColumn1);
        lblColumn1.setText(SKU);

        Button btnCheck = view.findViewById(R.id.btnCheck);
        // The shared row layout's check button is kept hidden for every suggestion.
        btnCheck.setVisibility(View.INVISIBLE);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        final View view = inflater.inflate(R.layout.datarow_spinner, parent, false);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Cursor cursor = (Cursor) adapterView.getItemAtPosition(position);
        final String SKU = cursor.getString(cursor.getColumnIndex("SKUName"));

        // Writes the chosen row's SKUName into the anchored text field; this runs only if the
        // adapter is registered as the view's item click listener.
        anchorView.setText(SKU);
    }
}

/*
 * Shows a cursor of unidentified tags as rows of one text column, each with an optional search
 * button. getView inflates and fills every row itself, reading the tag value from the column named
 * at construction, so the newView and bindView overrides are not reached through it. Pressing a
 * row's button hands a fixed five-entry list holding that value to the click listener under code
 * 1.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.valtarex.assettracking.R;

import java.util.ArrayList;
import java.util.List;

public class ExpressUnknownAdapter extends CursorAdapter {

    LayoutInflater inflater;
    OnHandleClickListener mClickListener;
    Context context;
    Typeface font;
    String columnName;
    Boolean showSearchButton = true;

    public ExpressUnknownAdapter(Context context, Cursor c, int flags, String columnName, Boolean showSearchButton, OnHandleClickListener mClickListener) {
        super(context, c, flags);
        this.context = context;
        this.columnName = columnName;
        this.mClickListener = mClickListener;
        this.showSearchButton = showSearchButton;
        // The icon font is loaded once per adapter and set on each row's button.
        font = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return null;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored, so no recycled row
        // carries an old listener or value.
        View view = inflater.inflate(R.layout.datarow_express_audit_unknown, parent, false);
        TextView lblColumn1 = view.findViewById(R.id.lblColumn1);
        final Button btnFindTag = view.findViewById(R.id.btnFindTag);
        btnFindTag.setVisibility(showSearchButton==true?View.VISIBLE:View.GONE);
        btnFindTag.setTypeface(font);

        // CursorAdapter's getItem moves the shared cursor to this position before returning it, so
        // the read below sees this row's data.
        Cursor cursor = (Cursor) getItem(position);
        // Kept final so the click listener holds this row's value even after the cursor moves on
        // to other rows.
        final String EPC = cursor.getString(cursor.getColumnIndex(columnName));

        lblColumn1.setText(EPC);

        btnFindTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entries are passed by position only, so their order must stay: an empty first
                // entry, the tag value at index 3, and UNKNOWN in the other three places.
                List<String> data = new ArrayList<>();
                data.add("");
                data.add("UNKNOWN");
                data.add("UNKNOWN");
                data.add(EPC);
                data.add("UNKNOWN");
                mClickListener.handleItem(1, data);

            }
        });


        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {

    }
}

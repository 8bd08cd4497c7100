/*
 * Shows service counter readings, one row per reading. Each row has a date label in the icon font,
 * the reading date formatted by Utils.parseDate, and the reading value as text. Each getView
 * inflates a new datarow_counter row and fills it straight from the list by position.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valtarex.assettracking.R;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.sync.ServiceCounter;

import java.util.List;

public class ServiceCounterAdapter extends ArrayAdapter<ServiceCounter> {

    private final Context context;
    private List<ServiceCounter> Items;
    Typeface font;
    OnHandleClickListener mItemClickListener;
    DatabaseHelper dbHelper;

    public ServiceCounterAdapter(Context context, List<ServiceCounter> counters, OnHandleClickListener listener) {
        // datarow_counter is both the superclass resource id and the row layout inflated in
        // getView.
        super(context, R.layout.datarow_counter, counters);
        this.context = context;
        this.Items = counters;
        this.mItemClickListener = listener;

        dbHelper = DatabaseHelper.getInstance(context);
        font = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View newView;
        // 1. Create inflater
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // 2. Get rowView from inflater
        newView = inflater.inflate(R.layout.datarow_counter, parent, false);
        TextView lblDate = newView.findViewById(R.id.lblDate);
        TextView lblColumn1 = newView.findViewById(R.id.lblColumn1);
        TextView lblColumn2 = newView.findViewById(R.id.lblColumn2);

        lblDate.setTypeface(font);
        Utils.SpanTextView(lblDate);
        // The date string goes through Utils.parseDate with the shared database helper, which is
        // why the constructor fetches DatabaseHelper.
        lblColumn1.setText(Utils.parseDate(dbHelper, Items.get(position).ReadingDate));
        // String.valueOf turns the reading value into text; passing a number straight to setText
        // would be taken as a resource id.
        lblColumn2.setText(String.valueOf(Items.get(position).ReadingValue));
        return newView;
    }

    @Override
    public int getCount() {
        return Items.size();
    }

    public void removeItem(String data) {
        Items.remove(data);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}

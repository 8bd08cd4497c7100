/*
 * Binds a list of id/value pairs to a spinner, with a closed view of plain black text and
 * drop-down rows that mark one entry. The public selected index, set by the caller, decides which
 * drop-down row gets the accent colour and a visible check button; the adapter never reads the
 * spinner's own selection. getItemPosition maps an id back to a list index so a caller can
 * preselect an entry, and getReceiveConditionRowId gives the id at a position as text.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.valtarex.assettracking.R;
import com.valtarex.sync.GeneralDefaultData;

import java.util.Iterator;
import java.util.List;

public class GeneralDefaultAdapter extends ArrayAdapter<GeneralDefaultData> {
    /**
     * Starts at 0, so the first entry is drawn as chosen until a caller assigns another index.
     */
    public int selected = 0; // index tracking selected
    private List<GeneralDefaultData> data; // your data list
    private Context context; // context
    public boolean init = true;
    Typeface font;

    public GeneralDefaultAdapter(Context context, int resource, List<GeneralDefaultData> data) {
        super(context, resource, data);

        this.context = context;
        this.data = data;
        font = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public GeneralDefaultData getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /* Return each current position rowId! */
    public String getReceiveConditionRowId(int position) {
        return String.valueOf(data.get(position).getId());
    }

    // this is your spinner view
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new TextView is built on each call instead of reusing convertView; this is what the
        // closed spinner shows.
        TextView company = new TextView(context);
        company.setTextColor(Color.BLACK);
        company.setText(data.get(position).getValue());
        company.setTextSize(15);
        return company;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.datarow_spinner, parent, false);

        TextView lblColumn1 = view.findViewById(R.id.lblColumn1);
        Button checkButton = view.findViewById(R.id.btnCheck);
        lblColumn1.setText(data.get(position).getValue());
        checkButton.setTypeface(font);
        // view the defaults
        if (position == selected) {
            lblColumn1.setTextColor(context.getResources().getColor(R.color.greenyellow));
            checkButton.setVisibility(View.VISIBLE);
        } else {
            lblColumn1.setTextColor(context.getResources().getColor(com.salario.drawview.R.color.white));
            checkButton.setVisibility(View.INVISIBLE);
        }

        return view;
    }


    /**
     * Counting starts at -1 so the first element gets index 0. An id with no match returns 0, the
     * first entry, not -1: with ids a, b, c, "c" gives 2 and "z" gives 0.
     */
    public int getItemPosition(String id) {
        int index = -1;
        Iterator<GeneralDefaultData> it = data.iterator();
        while (it.hasNext()) {
            GeneralDefaultData defaultdata = it.next();
            index++;
            if (defaultdata.getId().equals(id)) {
                return index;
            }

        }
        return 0;
    }
}

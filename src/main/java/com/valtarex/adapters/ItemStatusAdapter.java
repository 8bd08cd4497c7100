/*
 * Feeds item statuses to a spinner: the closed view shows the status name in black, and each
 * drop-down row shows the name with a check button set in the icon font. The public selected
 * index, assigned by the caller, decides which drop-down row is highlighted and checked.
 * getItemPosition turns a numeric status row id into a list index for preselecting a status.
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
import com.valtarex.sync.HHItemStatus;

import java.util.Iterator;
import java.util.List;

public class ItemStatusAdapter extends ArrayAdapter<HHItemStatus> {
    /**
     * Starts at 0, so the first status is marked until the caller assigns another index.
     */
    public int selected = 0; // index tracking selected
    private List<HHItemStatus> statuses; // your data list
    private Context context; // context
    public boolean init = true;
    Typeface font;

    public ItemStatusAdapter(Context context, int resource, List<HHItemStatus> statuses) {
        super(context, resource, statuses);

        this.context = context;
        this.statuses = statuses;
        font = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");

    }

    @Override
    public int getCount() {
        return statuses.size();
    }

    @Override
    public HHItemStatus getItem(int position) {
        return statuses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // this is your spinner view
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Built fresh on each call without convertView; this plain black text is what the closed
        // spinner shows.
        TextView company = new TextView(context);
        company.setTextColor(Color.BLACK);
        company.setText(statuses.get(position).statusName);
        company.setTextSize(15);
        return company;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.datarow_spinner, parent, false);

        TextView lblColumn1 = view.findViewById(R.id.lblColumn1);
        Button checkButton = view.findViewById(R.id.btnCheck);
        lblColumn1.setText(statuses.get(position).statusName);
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
     * Counting starts at -1 so the first element gets index 0, and row ids are compared
     * numerically. With ids 3, 8 and 12, 12 gives 2 and 99 gives 0, so a missing id selects the
     * first status instead of signalling a miss.
     */
    public int getItemPosition(long rowId) {
        int index = -1;
        Iterator<HHItemStatus> it = statuses.iterator();
        while (it.hasNext()) {
            HHItemStatus status = it.next();
            index++;
            if (status.statusRowId==rowId) {

                return index;
            }

        }
        return 0;
    }
}

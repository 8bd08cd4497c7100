/*
 * Spinner adapter over a list of ItemStatuse records that shows each status name and maps between
 * list positions and record RowIds. The closed spinner draws a plain black TextView on each call,
 * while the drop-down builds a row from a layout and marks the entry at the selected index with a
 * green-yellow label and a visible check button. selected is a public field this class never
 * changes, so whoever owns the spinner must set it for the highlight to follow the choice.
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
import com.valtarex.sync.ItemStatuse;

import java.util.List;

public class NewItemStatusAdapter extends ArrayAdapter<ItemStatuse> {

    private List<ItemStatuse> statuses;
    private Context context;
    public int selected = 0;
    public boolean init = true;
    Typeface font;

    public NewItemStatusAdapter(Context context, int resource, List<ItemStatuse> objects) {
        super(context, resource, objects);
        this.context = context;
        statuses = objects;
        font = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
    }

    @Override
    public int getCount() {
        return statuses.size();
    }

    @Override
    public ItemStatuse getItem(int position) {
        return statuses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Gives the RowId as a string, the same form getItemPosition compares against.
     */
    public String getReceiveStatusRowId(int position) { return String.valueOf(statuses.get(position).RowId);}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.BLACK);
        textView.setText(statuses.get(position).ItemStatusName);
        textView.setTextSize(15);
        return textView;
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.datarow_spinner, parent, false);
        TextView label = row.findViewById(R.id.lblColumn1);
        Button btnCheck = row.findViewById(R.id.btnCheck);
        label.setText(statuses.get(position).ItemStatusName);
        btnCheck.setTypeface(font);
        if (position == selected) {
            label.setTextColor(context.getResources().getColor(R.color.greenyellow));
            btnCheck.setVisibility(View.VISIBLE);
        } else {
            label.setTextColor(context.getResources().getColor(com.salario.drawview.R.color.white));
            btnCheck.setVisibility(View.INVISIBLE);
        }
        return row;
    }

    /**
     * Linear search comparing RowIds as strings; an unknown id returns 0, the first entry, e.g.
     * with RowIds 5 and 7, "7" gives 1 and "9" gives 0.
     */
    public int getItemPosition(String RowId) {
        int i = -1;
        for (ItemStatuse status: statuses) {
            i++;
            if (String.valueOf(status.RowId).equals(RowId)) return i;
        }
        return 0;
    }
}

/*
 * Spinner adapter for attribute values: the closed spinner shows the chosen item's text in a plain
 * black TextView, and the open list marks one row with a highlight colour and a check button drawn
 * in an icon font. The marked row comes from the public selected field, and the init flag lets a
 * caller skip the spinner's first selection callback; both are driven from outside, as
 * AttributeList does. getItemPosition maps a stored value text back to a list index.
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
import com.valtarex.sync.AttributeValue;

import java.util.List;

public class AttributeValueAdapter extends ArrayAdapter<AttributeValue> {

    private Context context;
    private List<AttributeValue> values;

    Typeface font;

    /**
     * Index of the dropdown row to mark; 0 by default, which is the placeholder when one is listed
     * first.
     */
    public int selected = 0;

    /**
     * Starts true; a caller clears it to ignore the first onItemSelected call.
     */
    public boolean init = true;
    public AttributeValueAdapter(Context context, int layoutResId, List<AttributeValue> items) {
        super(context, layoutResId, items);
        this.context = context;

        this.values = items;

        // The icon font is loaded from assets once per adapter and reused for each dropdown row's
        // check button.
        font = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new TextView with fixed colour and size is built on every call instead of inflating a
        // layout.
        TextView tv = new TextView(this.context);
        tv.setTextColor(Color.BLACK);
        tv.setText(values.get(position).Value);
        tv.setTextSize(15);
        return tv;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.datarow_spinner, parent, false);

        TextView lblColumn1 = rowView.findViewById(R.id.lblColumn1);

        Button btnCheck = rowView.findViewById(R.id.btnCheck);

        lblColumn1.setText(values.get(position).Value);

        btnCheck.setTypeface(font);

        if (position == selected) {
            lblColumn1.setTextColor(context.getResources().getColor(R.color.greenyellow));
            btnCheck.setVisibility(View.VISIBLE);
        } else {
            lblColumn1.setTextColor(context.getResources().getColor(com.salario.drawview.R.color.white));
            btnCheck.setVisibility(View.INVISIBLE);
        }

        return rowView;
    }

    @Override
    public int getCount() {
        return values.size();
    }

    @Override
    public AttributeValue getItem(int position) {
        return values.get(position);
    }

    /**
     * Scans in list order and returns the first index whose Value equals val, skipping null values
     * while still counting them; e.g. for Select, Red, Blue, val Blue gives 2, while an unknown or
     * null val gives 0.
     */
    public int getItemPosition(String val) {
        int index = -1;
        for (AttributeValue att : values) {
            index++;
            if(att.Value==null)
                continue;
            if (att.Value.equals(val))
                return index;
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}

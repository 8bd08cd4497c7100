/*
 * Feeds item conditions to a spinner, with a "Select" placeholder put at the top of the list the
 * caller passes in. The closed view shows the condition name in black, and drop-down rows mark the
 * entry at the public selected index with an accent colour and a check button. getItemPosition
 * maps a row id given as text back to a list index, and getReceiveConditionRowId does the reverse,
 * so callers can store a choice as a string and restore it.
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
import com.valtarex.helper.Helper;
import com.valtarex.sync.ItemCondition;

import java.util.Iterator;
import java.util.List;

public class ItemConditionAdapter extends ArrayAdapter<ItemCondition> {
    public int selected = 0; // index tracking selected
    private List<ItemCondition> conditions; // your data list
    private Context context; // context
    public boolean init = true;

    Typeface font;

    public ItemConditionAdapter(Context context, int resource, List<ItemCondition> conditions) {
        super(context, resource, conditions);

        this.context = context;
        this.conditions = conditions;


        // The placeholder is inserted into the caller's own list, moving every real condition down
        // by one; building a second adapter on the same list adds a second placeholder.
        ItemCondition firstItem = new ItemCondition();
        firstItem.itemConditionName = "Select";
        // Row id 0 marks the placeholder, so a stored "0" maps back to position 0, the same as no
        // choice.
        firstItem.itemConditionRowId = 0L;
        conditions.add(0, firstItem);
        font = Helper.getTypeface(context);
    }

    @Override
    public int getCount() {
        return conditions.size();
    }

    @Override
    public ItemCondition getItem(int position) {
        return conditions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /* Return each current position rowId! */
    public String getReceiveConditionRowId(int position) {
        // Gives the row id as text, "0" for the placeholder.
        return String.valueOf(conditions.get(position).itemConditionRowId);
    }

    // this is your spinner view
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView company = new TextView(context);
        company.setTextColor(Color.BLACK);
        company.setText(conditions.get(position).itemConditionName);
        company.setTextSize(15);
        return company;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.datarow_spinner, parent, false);

        TextView lblColumn1 = view.findViewById(R.id.lblColumn1);
        Button checkButton = view.findViewById(R.id.btnCheck);
        lblColumn1.setText(conditions.get(position).itemConditionName);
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

    public int getItemPosition(String rowId) {
        int index = -1;
        Iterator<ItemCondition> it = conditions.iterator();
        while (it.hasNext()) {
            ItemCondition condition = it.next();
            index++;
            // Row ids are compared as text, so "7" matches row id 7 but "07" or " 7" do not.
            if (String.valueOf(condition.itemConditionRowId).equals(rowId)) {

                return index;
            }

        }
        // No match falls back to 0, the "Select" placeholder, so an unknown id shows as no choice.
        return 0;
    }
}

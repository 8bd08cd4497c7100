/*
 * Feeds receive conditions to a spinner, showing each condition's name as a size-20 black label in
 * both the closed view and the drop-down. The drop-down label also gets vertical padding. The two
 * lookup methods map between positions and receiveConditionRowId values, compared as strings. A
 * stored id can therefore select the matching entry, and a chosen position can be turned back into
 * an id.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valtarex.sync.ReceiveCondition;

import java.util.List;

public class ReceiveConditionAdapter extends ArrayAdapter<ReceiveCondition> {
    private Context context;
    private List<ReceiveCondition> conditions;

    public ReceiveConditionAdapter(Context context, int textViewResourceId, List<ReceiveCondition> conditions) {
        super(context, textViewResourceId, conditions);
        this.context = context;
        this.conditions = conditions;
    }

    @Override
    public int getCount() {
        return conditions.size();
    }

    @Override
    public ReceiveCondition getItem(int position) {
        return conditions.get(position);
    }

    public String getReceiveConditionRowId(int position) {
        return String.valueOf(conditions.get(position).receiveConditionRowId);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TextView label = new TextView(this.context);
        label.setTextColor(Color.BLACK);
        label.setText(this.conditions.get(i).receiveConditionName);
        label.setTextSize(20);

        return label;
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        TextView label = new TextView(this.context);
        label.setTextColor(Color.BLACK);
        label.setText(this.conditions.get(i).receiveConditionName);
        label.setTextSize(20);
        label.setPadding(2, 8, 0, 8);

        return label;
    }

    /**
     * Returns the index of the first condition whose row id, as a string, equals the argument, or
     * 0 if none does, so an unknown id selects the first entry. With row ids 5, 7 and 9, "7" gives
     * 1 and "8" gives 0.
     */
    public int getItemPosition(String receiveconditionrowid) {
        int i = 0;
        for (ReceiveCondition condition : conditions) {
            if (String.valueOf(condition.receiveConditionRowId).equals(receiveconditionrowid))
                return i;
            i++;
        }

        return 0;
    }


}

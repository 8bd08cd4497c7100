/*
 * Feeds receive statuses to a spinner, with each status name as a size-20 black label that is
 * padded vertically in the drop-down. getReceiveConditionRowId returns the receiveStatusRowId at a
 * position as a string. getItemPosition does the reverse lookup, so a saved status id and a
 * spinner position can be converted both ways.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valtarex.sync.ReceiveStatus;

import java.util.List;

public class ReceiveStatusAdapter extends ArrayAdapter<ReceiveStatus> {
    private Context context;
    private List<ReceiveStatus> statuses;

    public ReceiveStatusAdapter(Context context, int textViewResourceId, List<ReceiveStatus> statuses) {
        super(context, textViewResourceId, statuses);
        this.context = context;
        this.statuses = statuses;
    }

    @Override
    public int getCount() {
        return statuses.size();
    }

    @Override
    public ReceiveStatus getItem(int position) {
        return statuses.get(position);
    }

    public String getReceiveConditionRowId(int position) {
        return String.valueOf(statuses.get(position).receiveStatusRowId);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TextView label = new TextView(this.context);
        label.setTextColor(Color.BLACK);
        label.setText(this.statuses.get(i).receiveStatusName);
        label.setTextSize(20);

        return label;
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        TextView label = new TextView(this.context);
        label.setTextColor(Color.BLACK);
        label.setText(this.statuses.get(i).receiveStatusName);
        label.setTextSize(20);
        label.setPadding(2, 8, 0, 8);

        return label;
    }

    /**
     * Scans statuses in order and returns the first index whose row id string matches; with no
     * match, including a null argument, it returns 0 and the first status is chosen. For ids 1, 2
     * and 3 with argument "3", the result is 2.
     */
    public int getItemPosition(String receivestatusrowid) {
        int i = 0;
        for (ReceiveStatus status : statuses) {
            if (String.valueOf(status.receiveStatusRowId).equals(receivestatusrowid))
                return i;
            i++;
        }

        return 0;
    }
}

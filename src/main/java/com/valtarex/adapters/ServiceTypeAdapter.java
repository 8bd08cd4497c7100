/*
 * Spinner adapter over service types. The closed spinner shows the type's name as plain black
 * text, and the drop-down list marks the item at index selected with a highlight colour and a
 * visible check button. getItemPosition maps a type's rowId back to its list index so callers can
 * preselect a type.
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
import com.valtarex.sync.ServiceType;

import java.util.List;

public class ServiceTypeAdapter extends ArrayAdapter<ServiceType> {
    /**
     * Set by the caller; the adapter only reads it in getDropDownView.
     */
    public int selected = 0;
    public boolean init = true;
    private Context context;
    private List<ServiceType> Items;
    Typeface font;

    public ServiceTypeAdapter(Context context, int viewResourceId, List<ServiceType> items) {
        super(context, viewResourceId, items);
        this.context = context;
        this.Items = items;
        font = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
    }

    @Override
    public int getCount() {
        return Items.size();
    }
    @Override
    public ServiceType getItem(int i) {
        return Items.get(i);
    }
    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new TextView is built on every call and convertView is ignored.
        TextView view = new TextView(context);
        view.setTextColor(Color.BLACK);
        view.setText(Items.get(position).typeName);
        view.setTextSize(15);
        return view;
    }
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.datarow_spinner, parent, false);

        TextView lblColumn1 = view.findViewById(R.id.lblColumn1);
        Button btnCheck = view.findViewById(R.id.btnCheck);
        lblColumn1.setText(Items.get(position).typeName);
        btnCheck.setTypeface(font);
        if(position == selected) {
            lblColumn1.setTextColor(context.getResources().getColor(R.color.greenyellow));
            btnCheck.setVisibility(View.VISIBLE);
        }else{
            lblColumn1.setTextColor(context.getResources().getColor(com.salario.drawview.R.color.white));
            btnCheck.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    /**
     * Linear scan for the first type whose rowId equals the given id; with rowIds 5, 9, 12, id 9
     * gives 1, and an unknown id such as 7 gives 0, the same as the first item.
     */
    public int getItemPosition(long description) {
        int pos = -1;
        for (ServiceType s : Items){
            pos++;
            if (s.rowId.longValue() == description){
                return pos;
            }
        }
        return 0;
    }
}

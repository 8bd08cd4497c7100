/*
 * Spinner adapter over parts, listing each part's SKUName. The closed spinner uses plain black
 * text, and the drop-down gives the item at index selected a highlight colour and a visible check
 * button, with other items white and their check hidden. getItemPosition turns a part's RowId into
 * its list index for preselection.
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
import com.valtarex.sync.ServicePart;

import java.util.List;

public class SkuNamesAdapter extends ArrayAdapter<ServicePart> {
    /**
     * Set by the caller to mark the chosen item; getDropDownView compares each position with it.
     */
    public int selected = 0;
    public boolean init = true;
    private Context context;
    private List<ServicePart> Items;
    Typeface font;

    public SkuNamesAdapter(Context context, int viewResourceId, List<ServicePart> items) {
        super(context, viewResourceId, items);
        this.context = context;
        this.Items = items;
        // The icon font is loaded once here and reused for each drop-down check button.
        font = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
    }

    @Override
    public int getCount() {
        return Items.size();
    }
    @Override
    public ServicePart getItem(int i) {
        return Items.get(i);
    }
    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = new TextView(context);
        view.setTextColor(Color.BLACK);
        view.setText(Items.get(position).SKUName);
        view.setTextSize(15);
        return view;
    }
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.datarow_spinner, parent, false);

        TextView lblColumn1 = view.findViewById(R.id.lblColumn1);
        Button btnCheck = view.findViewById(R.id.btnCheck);
        lblColumn1.setText(Items.get(position).SKUName);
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
     * Compares RowId as a long, so each part needs a non-null RowId; for RowIds 3, 8, id 8 gives 1
     * and a missing id gives 0, the same as the first part.
     */
    public int getItemPosition(long description) {
        int pos = -1;
        for (ServicePart s : Items){
            pos++;
            if (s.RowId.longValue() == description){
                return pos;
            }
        }
        return 0;
    }
}

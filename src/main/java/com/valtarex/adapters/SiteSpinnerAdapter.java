/*
 * Spinner adapter over sites, showing each site's LocationName. The closed spinner uses plain
 * black text, and the drop-down gives the item at index selected a highlight colour plus a visible
 * check button. Lookups go both ways between list index and RowId: getReceiveConditionRowId gives
 * the RowId string at an index, and getItemPosition gives the index for a RowId string.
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
import com.valtarex.sync.SkuMasterDetail;

import java.util.List;

public class SiteSpinnerAdapter extends ArrayAdapter<SkuMasterDetail.Site> {
    /**
     * Set by the caller; only getDropDownView reads it, to pick the highlighted row.
     */
    public int selected = 0;
    public boolean init = true;
    private Context context;
    private List<SkuMasterDetail.Site> items;
    Typeface font;

    public SiteSpinnerAdapter(Context context, int viewResourceId, List<SkuMasterDetail.Site> items) {
        super(context, viewResourceId, items);
        this.context = context;
        this.items = items;
        font = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
    }

    @Override
    public int getCount() {
        return items.size();
    }
    @Override
    public SkuMasterDetail.Site getItem(int i) {
        return items.get(i);
    }

    public String getReceiveConditionRowId(int i) {
        // Returns the RowId as text, so RowId 12 gives "12", the same form getItemPosition
        // expects.
        return String.valueOf(items.get(i).RowId);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = new TextView(context);
        view.setTextColor(Color.BLACK);
        view.setText(items.get(position).LocationName);
        view.setTextSize(15);
        return view;
    }
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Each drop-down row is inflated fresh from datarow_spinner, ignoring convertView.
        LayoutInflater inflater = (LayoutInflater) context .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.datarow_spinner, parent, false);

        TextView lblColumn1 = view.findViewById(R.id.lblColumn1);
        Button btnCheck = view.findViewById(R.id.btnCheck);
        lblColumn1.setText(items.get(position).LocationName);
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
     * Matches by string, so "12" finds the site with RowId 12 while "012" finds nothing; a miss
     * returns 0, the first site's index.
     */
    public int getItemPosition(String description) {
        int pos = -1;
        for (SkuMasterDetail.Site s : items){
            pos++;
            if (String.valueOf(s.RowId).equals(description)){
                return pos;
            }
        }
        return 0;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
}

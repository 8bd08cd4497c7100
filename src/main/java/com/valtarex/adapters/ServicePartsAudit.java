/*
 * Shows an in-memory list of parts, one swipeable row per part with name, description, type, cost
 * with currency, expected quantity, found quantity and the shortfall between them. getView builds
 * each row from the list position. It wires an add-quantity action that reports the part's SKU
 * name to mClickListener, and a delete action that removes the part from the list and redraws.
 * parts is the same list object handed to the ArrayAdapter superclass.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtarex.assettracking.R;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.helper.Helper;
import com.valtarex.swipe.SwipeRevealLayout;
import com.valtarex.swipe.ViewBinderHelper;
import com.valtarex.sync.ServicePart;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ServicePartsAudit extends ArrayAdapter<ServicePart> {
    List<ServicePart> parts;
    Context context;
    private final LayoutInflater mInflater;
    private final ViewBinderHelper binderHelper;
    DatabaseHelper dbHelper;
    OnHandleClickListener mClickListener;

    public ServicePartsAudit(Context context, List<ServicePart> items, OnHandleClickListener mClickListener) {
        super(context, R.layout.datarow_list_audit, items);
        this.context = context;
        this.parts = items;
        this.mClickListener = mClickListener;

        binderHelper = new ViewBinderHelper();
        mInflater = LayoutInflater.from(context);
        dbHelper = DatabaseHelper.getInstance(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // a fresh row is inflated every time
        convertView = mInflater.inflate(R.layout.datarow_list_audit, parent, false);
        View layoutView = convertView.findViewById(R.id.layoutView);
        final TextView lblColumn1 = convertView.findViewById(R.id.lblColumn1);
        final TextView lblColumn2 = convertView.findViewById(R.id.lblColumn2);
        final TextView lblColumn3 = convertView.findViewById(R.id.lblColumn3);
        final TextView lblColumn4 = convertView.findViewById(R.id.lblColumn4);
        final TextView lblColumn4Uom = convertView.findViewById(R.id.lblColumn4Uom);
        final TextView lblColumn5 = convertView.findViewById(R.id.lblColumn5);
        final TextView lblColumn6 = convertView.findViewById(R.id.lblColumn6);
        final TextView lblColumn7 = convertView.findViewById(R.id.lblColumn7);
        final SwipeRevealLayout swipeLayout = convertView.findViewById(R.id.swipe_layout);

        final TextView lblAddQty = convertView.findViewById(R.id.lblAddQty);
        final LinearLayout layoutDelete = convertView.findViewById(R.id.layoutDelete);

        // Swipe state is keyed by the row position string, then every row starts closed without
        // animation.
        String pos = String.valueOf(position);
        if (pos != null)
            binderHelper.bind(swipeLayout, pos);

        swipeLayout.close(false);

        // "#.##" keeps at most two decimals and drops trailing zeros, e.g. 2.5 shows "2.5" and 3.0
        // shows "3".
        DecimalFormat df = new DecimalFormat("#.##");
        lblColumn1.setText(parts.get(position).SKUName);
        lblColumn2.setText(parts.get(position).Description);
        lblColumn3.setText(parts.get(position).SkuTypeName);
        // CostEach is unboxed with doubleValue, so every part shown here needs a non-null cost.
        lblColumn4.setText(Helper.removeExtraDecimalAddComma(parts.get(position).CostEach.doubleValue()));

        // The currency comes from the "UserDefaults" preferences under key "currencyType", with
        // "AED" when none is stored; it is the same for every row.
        String currency = context.getSharedPreferences("UserDefaults", Context.MODE_PRIVATE).getString("currencyType", "AED");
        lblColumn4Uom.setText(currency);

        if (parts.get(position).Qty != null) {
            lblColumn5.setText(df.format(parts.get(position).Qty));
        } else {
            lblColumn5.setText("");
        }

        // FoundQty is a string and is shown as stored, while the shortfall below parses it.
        lblColumn6.setText(parts.get(position).FoundQty);
        // Shortfall is Qty minus FoundQty, with null on either side counted as 0, and never below
        // 0. For example, Qty 10 with FoundQty "7.5" gives 2.5, and FoundQty "12" gives 0. A
        // non-numeric FoundQty also counts as 0.
        double foundQty = 0;
        try {
            foundQty = Double.parseDouble(parts.get(position).FoundQty == null ? "0" : parts.get(position).FoundQty);
        } catch (NumberFormatException e) {
            foundQty = 0;
        }
        // Qty goes through its string form before parsing, so a value of 10.0 becomes "10.0" and
        // parses back to 10.0.
        double diff = Double.parseDouble(parts.get(position).Qty == null ? "0" : String.valueOf(parts.get(position).Qty)) - foundQty;
        if (diff < 0){
            diff = 0.0;
        }

        lblColumn7.setText(df.format(diff));

        // Sends code 1 with the part's SKU name rather than its RowId.
        lblAddQty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> ids = new ArrayList<>();
                ids.add(parts.get(position).SKUName);
                mClickListener.handleItem(1, ids);
            }
        });

        // position is the index this row had when built; after removal, notifyDataSetChanged
        // rebuilds every row, so later parts shift down one index and get fresh listeners.
        layoutDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                parts.remove(position);
                notifyDataSetChanged();
            }
        });

        layoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        return convertView;
    }

    public void saveStates(Bundle outState) {
        binderHelper.saveStates(outState);
    }

    public void restoreStates(Bundle inState) {
        binderHelper.restoreStates(inState);
    }
}

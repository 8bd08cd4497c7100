/*
 * Feeds key/value pairs to a spinner, showing the value text both in the closed view and in
 * drop-down rows, where the entry at the public selected index is highlighted and checked. The two
 * constructors accept a List or an ArrayList and set the adapter up the same way. The two
 * getItemPosition overloads both find the index of a key but differ on a miss: the primitive-long
 * one returns 0, the boxed-Long one returns -1.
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
import com.valtarex.models.KeyValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class KeyValueAdaptor extends ArrayAdapter<KeyValue> {
    public int selected = 0; // index tracking selected
    private List<KeyValue> Items; // your data list
    private Context context; // context
    public boolean init = true;

    Typeface font;

    public KeyValueAdaptor(Context context, int resource, List<KeyValue> Items) {
        super(context, resource, Items);
        this.context = context;
        this.Items = Items;
        font = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
    }
    /**
     * Overload resolution picks this one for an ArrayList argument; its body matches the List
     * constructor.
     */
    public KeyValueAdaptor(Context context, int resource, ArrayList<KeyValue> Items) {
        super(context, resource, Items);
        this.context = context;
        this.Items = Items;
        font = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
    }

    @Override
    public int getCount() {
        return Items.size();
    }

    @Override
    public KeyValue getItem(int position) {
        return Items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // this is your spinner view
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView company = new TextView(context);
        company.setTextColor(Color.BLACK);
        company.setText(Items.get(position).val);
        company.setTextSize(15);
        return company;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.datarow_spinner, parent, false);

        TextView lblColumn1 = view.findViewById(R.id.lblColumn1);
        Button checkButton = view.findViewById(R.id.btnCheck);
        lblColumn1.setText(Items.get(position).val);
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
     * A primitive argument such as getItemPosition(5L) binds here; the key is boxed for equals,
     * and a miss returns 0, the first entry.
     */
    public int getItemPosition(long key) {
        int index = -1;
        Iterator<KeyValue> it = Items.iterator();
        while (it.hasNext()) {
            KeyValue value = it.next();
            index++;
            if (value.key.equals(key)) {

                return index;
            }

        }
        return 0;
    }

    /**
     * A Long argument binds here instead; the stream stops at the first key match, maps that
     * element back through indexOf, and yields -1 when nothing matches, so callers have to check
     * before using the index.
     */
    public int getItemPosition(Long key) {

        return Items.stream().filter(value ->  value.key.equals(key)).findFirst().map(value -> Items.indexOf(value)).orElse(-1);

    }




}

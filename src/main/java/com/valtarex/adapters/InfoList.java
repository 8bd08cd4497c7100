/*
 * Lists info entries from a list of ItemObject, each row showing an icon, a name and a
 * description. Each getView inflates a new row from the list held by reference and reads the
 * description as HTML, so simple markup in it is rendered as styling rather than shown as text.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtarex.assettracking.NEWUI.ItemObject;
import com.valtarex.assettracking.R;

import java.util.List;

public class InfoList extends ArrayAdapter<ItemObject> {
    Context context;

    private List<ItemObject> Items; // your data list
    public InfoList(Context context, int resource,List<ItemObject> Items ) {
        super(context, resource, Items);
        this.context = context;
        this.Items = Items;
    }

    @Override
    public int getCount() {
        return Items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.datarow_info, parent, false);
        final ImageView icon = view.findViewById(R.id.audit_icon);
        TextView name = view.findViewById(R.id.asset_count_tv);
        TextView desc = view.findViewById(R.id.asset_count_desc);
        // getPhoto supplies a drawable resource id, not a bitmap, so it has to name a resource
        // packaged with the app.
        icon.setImageResource(Items.get(position).getPhoto());
        name.setText(Items.get(position).getName());
        // Html.fromHtml turns tags such as b or br into styled spans and breaks; plain text shows
        // as is, except that newlines and repeated spaces collapse as in HTML.
        desc.setText(Html.fromHtml(Items.get(position).getDesc()));
        return view;
    }



}

/*
 * Keeps its own reference to the list it hands to ArrayAdapter, so getView and removeItem work on
 * the same list the base class counts. getView shows the tag id for tag items and the asset id for
 * the rest, and binds a fresh delete listener on every call, so a recycled row reports its current
 * item and position. removeItem only changes the list; the list view redraws after
 * notifyDataSetChanged.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valtarex.assettracking.R;

import java.util.List;

/**
 * Rows of the "view scanned" popup: each scanned tag id or asset id with a delete button, which hands the id,
 * whether it is a tag id and the row's position to onDeleteButtonClickEvent.
 */
public class ViewScannedTagListAdapter extends ArrayAdapter<ScannedDataInformation> {

    public interface OnDeleteButtonClickEvent {
        void onDelete(String id, boolean isTagId, int index);
    }

    /**
     * Public and set by the host. While it is null, delete taps do nothing.
     */
    public OnDeleteButtonClickEvent onDeleteButtonClickEvent;
    private final List<ScannedDataInformation> items;

    public ViewScannedTagListAdapter(Context context, int resource, List<ScannedDataInformation> items) {
        super(context, resource, items);
        this.items = items;
    }

    public void removeItem(int index) {
        items.remove(index);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.datarow_scanned_tag_list, parent, false);
        ScannedDataInformation item = items.get(position);
        String id = item.isTag() ? item.TagId : item.AssetId;
        ((TextView) row.findViewById(R.id.lblScannedId)).setText(id);
        row.findViewById(R.id.btnDeleteScanned).setOnClickListener(v -> {
            // id and position are captured when the row is bound, so the callback reports the item
            // shown at that time.
            if (onDeleteButtonClickEvent != null) onDeleteButtonClickEvent.onDelete(id, item.isTag(), position);
        });
        return row;
    }
}

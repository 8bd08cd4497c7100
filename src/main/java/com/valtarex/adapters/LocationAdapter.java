/*
 * Reuses ArrayAdapter's own row views for both the spinner's closed view and its drop-down rows,
 * then replaces the text ArrayAdapter put there with the item's locationId. Drop-down rows use the
 * platform spinner drop-down layout set in the constructor.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valtarex.sync.Inv_InventoryLineLocation;

import java.util.List;

/**
 * Spinner adapter over a batch's locations, showing each location's name (locationId).
 */
public class LocationAdapter extends ArrayAdapter<Inv_InventoryLineLocation> {

    public LocationAdapter(Context context, int resource, List<Inv_InventoryLineLocation> locations) {
        super(context, resource, locations);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return setName(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return setName(super.getDropDownView(position, convertView, parent), position);
    }

    /**
     * Requires the row's root view to be a TextView itself. This holds for the platform drop-down
     * layout; a row resource with any other root would fail the cast.
     */
    private View setName(View view, int position) {
        ((TextView) view).setText(getItem(position).locationId);
        return view;
    }
}

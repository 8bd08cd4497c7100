/*
 * Shows one platform simple_list_item_1 row per entry of a string array resource; the row count is
 * the array length.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.assettracking.R;

/**
 * Sample rows (the names in R.array.ui_desserts) for the mass-update pages, which have no data of
 * their own yet.
 */
public class DessertAdapter extends RecyclerView.Adapter<DessertAdapter.ViewHolder> {
    private final String[] desserts;

    public DessertAdapter(Context context) {
        // Read once and kept, so the rows and their count stay fixed for as long as this adapter
        // lives.
        desserts = context.getResources().getStringArray(R.array.ui_desserts);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(desserts[position]);
    }

    @Override
    public int getItemCount() {
        return desserts.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            // text1 is the single TextView in simple_list_item_1, so each holder finds it once
            // instead of on every bind.
            name = itemView.findViewById(android.R.id.text1);
        }
    }
}

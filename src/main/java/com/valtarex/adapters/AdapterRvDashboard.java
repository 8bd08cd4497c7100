/*
 * Lists dashboard tiles, each with a title and icon, and opens DashboardActivity for the tapped
 * tile. The list reference is stored as given and read by position on every bind, so the adapter
 * shows whatever the caller's list holds at that moment.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.assettracking.DashboardActivity;
import com.valtarex.assettracking.databinding.ItemDashboardBinding;
import com.valtarex.models.Dashboard;

import java.util.List;

public class AdapterRvDashboard extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Dashboard> list;
    private Context context;

    public AdapterRvDashboard(List<Dashboard> list, Context context){
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDashboardBinding binding = ItemDashboardBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder)holder;
        // Each bind sets a new click listener that captures this tile, so a recycled holder opens
        // the tile it now shows rather than an earlier one.
        final Dashboard dashboard = list.get(position);
        viewHolder.binding.tvTitle.setText(dashboard.getTitle());
        viewHolder.binding.ivIcon.setImageResource(dashboard.getIcon());

        viewHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity gets the tile's address, inner title and wiki address under these
                // three extra keys; the receiving side must read the same key strings.
                Intent intent = new Intent(context, DashboardActivity.class);
                intent.putExtra("dashboard-url", dashboard.getUrl());
                intent.putExtra("dashboard-title", dashboard.getInnerTitle());
                intent.putExtra("dashboard-wiki-url", dashboard.getWikiUrl());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ItemDashboardBinding binding;


        public ViewHolder(ItemDashboardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * Feeds a RecyclerView one row per Technician2 in the given list, inflating ItemTechnicianBinding
 * for each holder and writing the technician's full name into its tvName on bind.
 */
package com.valtarex.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.assettracking.databinding.ItemTechnicianBinding;
import com.valtarex.models.Technician2;

import java.util.List;

/**
 * Lists the technicians of a work order by full name (BtmDlgTechnicians).
 */
public class AdapterRvTechnicians extends RecyclerView.Adapter<AdapterRvTechnicians.ViewHolder> {

    /**
     * Held by reference, not copied; after the owner changes it, a notify call is needed for the
     * rows to follow.
     */
    private final List<Technician2> list;

    public AdapterRvTechnicians(List<Technician2> list) {
        this.list = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemTechnicianBinding binding;

        public ViewHolder(ItemTechnicianBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemTechnicianBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvName.setText(list.get(position).getUserFullName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound and onBindViewHolder never indexes
        // into it.
        return list == null ? 0 : list.size();
    }
}

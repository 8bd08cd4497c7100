/*
 * Lists selectable items as checkbox rows with a case-insensitive name search. list holds every
 * item and filteredList holds the rows on screen; the filter swaps filteredList and rebinds
 * everything. A checkbox change writes the new state to the filtered item and to the item in list
 * with the same id, found through DataHelper, so getData returns the full list with selections
 * kept across searches.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.assettracking.R;
import com.valtarex.helper.DataHelper;
import com.valtarex.models.SelectableItem;

import java.util.ArrayList;
import java.util.List;

public class AdapterRvMultiItem extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Both start as the same list object; filteredList is the one swapped by the filter and it
     * drives getItemCount and binding.
     */
    private List<SelectableItem> list, filteredList;
    private Context context;
    private boolean editDisabled = false;

    public AdapterRvMultiItem(List<SelectableItem> list) {
        this.list = list;
        filteredList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.item_selectable, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder0, int position) {
        ViewHolder holder = (ViewHolder) holder0;
        SelectableItem item = filteredList.get(position);
        holder.tvTitle.setText(item.getName());
        // The checked state is set before the new listener is attached, and onViewRecycled removes
        // the old one, so restoring state on a reused row does not write to the item it showed
        // before.
        if (item.isSelected())
            holder.checkBox.setChecked(true);
        else
            holder.checkBox.setChecked(false);

        // A tap anywhere on the row flips the checkbox, which then runs the checked listener
        // below, so both paths update the selection the same way.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
            }
        });

        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // getAdapterPosition is read when the change happens, so the item matches the
                // row's current place in filteredList rather than the position it was bound at.
                filteredList.get(holder.getAdapterPosition()).setSelected(isChecked);
                list.get(DataHelper.findFilteredListItemInTotalList(list, filteredList.
                        get(holder.getAdapterPosition()).getId())).setSelected(isChecked);
            }
        });
        // Read only at bind time, so a change made through setEditDisabled reaches visible rows
        // only after they are rebound, for example by notifyDataSetChanged.
        holder.checkBox.setEnabled(!editDisabled);
        holder.layout.setEnabled(!editDisabled);
        holder.tvTitle.setEnabled(!editDisabled);

    }

    public List<SelectableItem> getData() {
        return list;
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder0) {
        ViewHolder holder = (ViewHolder) holder0;
        if (holder.checkBox != null) {
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.layout.setOnClickListener(null);
        }
        super.onViewRecycled(holder);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<SelectableItem> filteredResults = getFilteredResults(constraint);
                FilterResults results = new FilterResults();
                results.values = filteredResults;
                results.count = filteredResults.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread with the list built in performFiltering; a full data-set
                // change is signalled because rows may be added or dropped anywhere.
                filteredList = (List<SelectableItem>) results.values;
                notifyDataSetChanged();
            }

            private List<SelectableItem> getFilteredResults(CharSequence constraint) {
                // An empty query returns list itself, so filteredList becomes the same object as
                // list again.
                if (constraint.toString().isEmpty())
                    return list;
                else {
                    List<SelectableItem> resultList = new ArrayList<>();
                    for (SelectableItem item : list) {
                        // Substring match with both sides lower-cased: the query "chair" matches
                        // an item named "Office Chair".
                        if (item.getName().toLowerCase().contains(constraint.toString().toLowerCase()))
                            resultList.add(item);
                    }
                    return resultList;
                }
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private CheckBox checkBox;
        private RelativeLayout layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvItem);
            checkBox = itemView.findViewById(R.id.checkBox);
            layout = itemView.findViewById(com.salario.drawview.R.id.layout);
        }
    }

    public void setEditDisabled(boolean editDisabled) {
        this.editDisabled = editDisabled;
    }

}

/*
 * Lists SimpleItem names in a selectable list, can tick a previously chosen row, and narrows the
 * rows by typed text. Two lists are kept: list is the full source, and filteredList is what is
 * counted and bound; both start as the same object. The Filter from getFilter builds its result
 * from list, and publishResults swaps it into filteredList and redraws. A row tap reports the
 * SimpleItem bound to that row through ItemSelectedListener.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.assettracking.R;
import com.valtarex.models.SimpleItem;

import java.util.ArrayList;
import java.util.List;

public class AdapterRvItem extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private List<SimpleItem> list;
    private List<SimpleItem> filteredList;
    private Context context;
    /**
     * Compared against SimpleItem ids only when usePreviousSelectedRowId is true, which only the
     * first constructor sets.
     */
    private int previousSelectedRowId;
    private boolean usePreviousSelectedRowId = false;
    private ItemSelectedListener listener;

    public AdapterRvItem(List<SimpleItem> list, int previousSelectedRowId, ItemSelectedListener listener) {
        this.list = list;
        this.previousSelectedRowId = previousSelectedRowId;
        // Both fields start as the same list object, so the empty-query filter result puts the
        // full list back as what is shown.
        this.filteredList = list;
        this.listener = listener;
        this.usePreviousSelectedRowId = true;
    }

    /**
     * With this constructor no row ever shows the check mark, because usePreviousSelectedRowId
     * stays false.
     */
    public AdapterRvItem(List<SimpleItem> list, ItemSelectedListener listener) {
        this.list = list;
        this.filteredList = list;
        this.listener = listener;
        this.usePreviousSelectedRowId = false;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is taken from the parent when a holder is created; this class does not read
        // it elsewhere.
        context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.item_simple, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final SimpleItem item = filteredList.get(position);

        viewHolder.tvTitle.setText(item.getName());
        // The listener holds the item from filteredList at bind time, so a tap reports whatever
        // the row showed, even while filtered.
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemSelect(item);
            }
        });

        // If previousSelectedRowId is 7, only the row whose item id is 7 shows the check; the else
        // branch hides it again on recycled rows.
        if (usePreviousSelectedRowId && previousSelectedRowId == item.getId()) {
            viewHolder.ivCheck.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivCheck.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call; it keeps no state of its own between calls.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                List<SimpleItem> filteredResults = getFilteredResults(charSequence);
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredResults;
                filterResults.count = filteredResults.size();
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Following android.widget.Filter, performFiltering runs on a worker thread and
                // this method on the UI thread, so the shown list is replaced only here.
                filteredList = (List<SimpleItem>) filterResults.values;
                notifyDataSetChanged();
            }

            // Matching is a case-insensitive substring test on the name, using the default-locale
            // toLowerCase. This method only builds the result; publishResults assigns the
            // adapter's filteredList and notifies.
            private List<SimpleItem> getFilteredResults(CharSequence query) {
                // An empty query returns the source list itself, not a copy.
                if (query.toString().isEmpty()) {
                    return list;
                } else {
                    // This local list shadows the field.
                    List<SimpleItem> filteredList = new ArrayList<>();
                    for (SimpleItem item : list) {
                        // The query is lowercased for each item and then matched anywhere in the
                        // name; for example "AB" matches "Cable" because "cable" contains "ab".
                        if (item.getName().toLowerCase().contains(query.toString().toLowerCase())) {
                            filteredList.add(item);
                        }
                    }
                    return filteredList;
                }
            }
        };
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private RelativeLayout layout;
        private ImageView ivCheck;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tvItem);
            layout = itemView.findViewById(com.salario.drawview.R.id.layout);
            ivCheck = itemView.findViewById(R.id.ivCheck);
        }
    }

    public interface ItemSelectedListener {
        void onItemSelect(SimpleItem item);
    }
}

/*
 * Keeps the trees as roots plus a flat displayNodes list that is their pre-order walk, entering
 * only expanded nodes; every row position indexes that list. Each node's content layout id doubles
 * as the view type, so onCreateViewHolder inflates it directly and picks the binder with the same
 * id. Clicks rewrite displayNodes in place through expand and collapse and report the exact
 * inserted or removed range, while filtering swaps in a whole new list and refreshes everything.
 */
package com.valtarex.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.models.Dir;
import com.valtarex.models.File;

import java.util.ArrayList;
import java.util.List;

import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewBinder;

/**
 * Tree list of the location and category pickers: the roots and the children of expanded nodes,
 * indented by depth. A tap on a node with children expands or collapses it (unless the listener's
 * onClick returns true); the filter shows the nodes whose name contains the text, with their
 * ancestors opened. Modelled on AdapterRvTree.
 */
public class CustomTreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private static final int PADDING_DP = 16;

    private final List<TreeNode> roots = new ArrayList<>();
    private final List<TreeNode> displayNodes = new ArrayList<>();
    private final List<? extends TreeViewBinder> viewBinders;
    private OnTreeNodeListener onTreeNodeListener;

    public interface OnTreeNodeListener {
        boolean onClick(TreeNode node, RecyclerView.ViewHolder holder);

        void onToggle(boolean isExpand, RecyclerView.ViewHolder holder);
    }

    public CustomTreeAdapter(List<? extends TreeNode> nodes, List<? extends TreeViewBinder> viewBinders) {
        if (nodes != null) roots.addAll(nodes);
        this.viewBinders = viewBinders;
        showExpanded(roots);
    }

    public void setOnTreeNodeListener(OnTreeNodeListener onTreeNodeListener) {
        this.onTreeNodeListener = onTreeNodeListener;
    }

    private void showExpanded(List<TreeNode> nodes) {
        for (TreeNode node : nodes) {
            displayNodes.add(node);
            if (node.isExpand()) showExpanded(node.getChildList());
        }
    }

    @Override
    public int getItemViewType(int position) {
        return displayNodes.get(position).getContent().getLayoutId();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        for (TreeViewBinder viewBinder : viewBinders) {
            if (viewBinder.getLayoutId() == viewType) return viewBinder.provideViewHolder(v);
        }
        // Falls back to the first binder when none has this layout id, so the binder list must not
        // be empty.
        return viewBinders.get(0).provideViewHolder(v);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        TreeNode node = displayNodes.get(position);
        // Indent grows with depth: at density 2, a node of height 3 gets (int) (16 × 2) × 3 = 96
        // px of left padding.
        int padding = (int) (PADDING_DP * holder.itemView.getResources().getDisplayMetrics().density);
        holder.itemView.setPadding(padding * node.getHeight(), 0, 0, 0);
        holder.itemView.setOnClickListener(v -> {
            // Read at click time, because expanding or collapsing other rows shifts this holder
            // after it was bound.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            TreeNode selected = displayNodes.get(pos);
            if (onTreeNodeListener != null && onTreeNodeListener.onClick(selected, holder)) return;
            if (selected.isLeaf()) return;
            if (selected.isExpand()) {
                notifyItemRangeRemoved(pos + 1, collapse(selected));
            } else {
                // E.g. rows [A, B, C] with B closed and holding b1 and b2: tapping B at 1 inserts
                // at 2 and reports 2 rows, giving [A, B, b1, b2, C].
                notifyItemRangeInserted(pos + 1, expand(selected, pos + 1));
            }
            // Called after the change, so isExpand already gives the new state.
            if (onTreeNodeListener != null) onTreeNodeListener.onToggle(selected.isExpand(), holder);
        });
        for (TreeViewBinder viewBinder : viewBinders) {
            if (viewBinder.getLayoutId() == node.getContent().getLayoutId()) {
                viewBinder.bindView(holder, position, node);
            }
        }
    }

    /** Shows the node's children (and their open descendants) from start; returns how many rows came. */
    private int expand(TreeNode node, int start) {
        // Each child goes in at start + added, the next free slot, followed at once by its own
        // open descendants; the node is marked open only after its rows are in place.
        int added = 0;
        for (Object o : node.getChildList()) {
            TreeNode child = (TreeNode) o;
            displayNodes.add(start + added++, child);
            if (child.isExpand()) added += expand(child, start + added);
        }
        if (!node.isExpand()) node.toggle();
        return added;
    }

    /** Hides the node's descendants; returns how many rows went. */
    private int collapse(TreeNode node) {
        int removed = 0;
        for (Object o : node.getChildList()) {
            TreeNode child = (TreeNode) o;
            if (displayNodes.remove(child)) removed++;
            if (child.isExpand()) {
                removed += collapse(child);
                // collapse(child) ends by closing the child and this toggle opens it again, so a
                // child that was open stays marked open and its rows come back on the parent's
                // next expand.
                child.toggle();
            }
        }
        if (node.isExpand()) node.toggle();
        return removed;
    }

    @Override
    public int getItemCount() {
        return displayNodes.size();
    }

    private static String nameOf(TreeNode node) {
        Object content = node.getContent();
        if (content instanceof Dir) return ((Dir) content).getDirName();
        if (content instanceof File) return ((File) content).fileName;
        // Names come from Dir and from the model's own File type; any other content is matched on
        // its string form, "null" when the content is null.
        return String.valueOf(content);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Runs on the filter's worker thread and only builds a new list; displayNodes
                // itself is replaced in publishResults on the UI thread.
                List<TreeNode> shown = new ArrayList<>();
                // Blank or whitespace-only text restores the plain expanded view; otherwise
                // matching ignores case.
                String word = constraint == null ? "" : constraint.toString().trim().toLowerCase();
                if (word.isEmpty()) {
                    collectExpanded(roots, shown);
                } else {
                    collectMatches(roots, word, shown);
                }
                FilterResults results = new FilterResults();
                results.values = shown;
                results.count = shown.size();
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                displayNodes.clear();
                displayNodes.addAll((List<TreeNode>) results.values);
                notifyDataSetChanged();
            }
        };
    }

    private static void collectExpanded(List<TreeNode> nodes, List<TreeNode> out) {
        for (TreeNode node : nodes) {
            out.add(node);
            if (node.isExpand()) collectExpanded(node.getChildList(), out);
        }
    }

    /** Adds the nodes that match or have a matching descendant, in tree order; opens the ones on the way. */
    private static boolean collectMatches(List<TreeNode> nodes, String word, List<TreeNode> out) {
        boolean any = false;
        for (TreeNode node : nodes) {
            int at = out.size();
            // Descendants are collected first and the node is inserted before them at the saved
            // index, keeping tree order. E.g. R > Floor 1 > Room 12 with "room": Room 12 is added,
            // then Floor 1 and R are inserted ahead of it and opened, giving [R, Floor 1, Room
            // 12].
            boolean below = collectMatches(node.getChildList(), word, out);
            String name = nameOf(node);
            if (below || (name != null && name.toLowerCase().contains(word))) {
                out.add(at, node);
                // Nodes opened here stay open after the filter is cleared, so collectExpanded then
                // shows them expanded.
                if (below && !node.isExpand()) node.toggle();
                any = true;
            }
        }
        return any;
    }
}

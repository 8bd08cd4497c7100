/*
 * Shows a tree of TreeDir nodes as a flat, indented list of checkbox rows that can be expanded,
 * collapsed and searched. The constructor flattens the whole tree into allNodes and builds
 * displayNodes, the visible rows in order, by adding each leaf with its non-root ancestors, all
 * marked expanded. Expanding inserts a node's children right after it and collapsing removes its
 * shown descendants, each followed by a range or DiffUtil notification that has to match the
 * change made to displayNodes. Checkbox changes go out by content id to an OnTreeNodeListener,
 * which can also take over tree-icon clicks and is told of toggles.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.models.TreeDir;
import com.valtarex.models.TreeDirectoryNodeBinder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewBinder;

public class AdapterRvMultiSelectTree extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private static final String KEY_IS_EXPAND = "IS_EXPAND";
    /**
     * The rows currently shown, in screen order; every position RecyclerView passes in indexes
     * this list.
     */
    private List<TreeNode<TreeDir>> displayNodes = new ArrayList<>();
    /**
     * Holds the list given to the constructor, so an empty search can rebuild the rows from the
     * full tree.
     */
    private List<TreeNode<TreeDir>> displayNodesTemp = new ArrayList<>();  // For Search Backup

    /**
     * Every node of the tree in depth-first order, each parent before its children; the search
     * scans it and collapseAll2 walks it.
     */
    private List<TreeNode<TreeDir>> allNodes = new ArrayList<>();
    private List<TreeNode<TreeDir>> filteredList = new ArrayList<>();  // For Filtering

    private List<? extends TreeViewBinder> viewBinders;
    /**
     * When true, collapsing a parent also clears the expanded flag of its expanded children, so
     * they reopen collapsed; otherwise they keep the flag and come back expanded along with their
     * own children.
     */
    private boolean toCollapseChild;
    private OnTreeNodeListener onTreeNodeListener;
    private int padding;
    private boolean isInSearchMode = false;
    /**
     * Time in milliseconds of the last accepted tree-icon click, used to drop repeated clicks.
     */
    private long lastClickTime;

    public AdapterRvMultiSelectTree(List<TreeNode<TreeDir>> displayNodes, List<? extends TreeViewBinder> viewBinders, Context context) {
        this.displayNodesTemp = displayNodes;
        if (displayNodes != null) {
            getAllNodes(displayNodes);
            this.displayNodes.clear();
            findDisplayNodes(displayNodes);
        }
        this.viewBinders = viewBinders;
        // Indent per tree level in pixels, 16 dp converted for the given context; setPadding can
        // replace it.
        padding = (int) Helper.convertDpToPixel(16, context);
    }


    private void getAllNodes(List<TreeNode<TreeDir>> treeList) {
        for (TreeNode<TreeDir> i : treeList) {
            allNodes.add(i);
            // The raw cast is needed because getChildList hands back untyped TreeNode elements.
            if (!i.isLeaf()) getAllNodes((List<TreeNode<TreeDir>>) (List) i.getChildList());
        }
    }

    private void findDisplayNodes(List<TreeNode<TreeDir>> nodes) {
        for (TreeNode<TreeDir> i : nodes) {
            // Only leaves start a visit; a folder appears only through addNodeUpperTree, as the
            // ancestor of a leaf below it.
            if (i.isLeaf()) addNodeUpperTree(i);
            else findDisplayNodes((List<TreeNode<TreeDir>>) (List) i.getChildList());
        }
    }

    private void addNodeUpperTree(TreeNode<TreeDir> node) {
        TreeNode<TreeDir> parent = node.getParent();
        // ancestors are added first so they appear above the node
        if (parent != null && !parent.isRoot()) addNodeUpperTree(parent);
        // Nodes are deduplicated by content id, so a folder shared by several leaves is added
        // once, where its first leaf puts it: leaves A1 and A2 under folder A give A, A1, A2.
        if (displayNodes.stream().filter(n -> n.getContent().getId() == node.getContent().getId()).count() == 0) {
            // Added nodes are marked expanded so that a later tap on the icon collapses them
            // rather than inserting their children a second time.
            if (!node.isExpand()) node.toggle();
            displayNodes.add(node);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The row's layout resource id doubles as the view type, so onCreateViewHolder can inflate
        // it directly.
        return displayNodes.get(position).getContent().getLayoutId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        // With a single binder every row uses it; otherwise the binder whose layout id equals the
        // type is used, falling back to the first.
        if (viewBinders.size() == 1)
            return viewBinders.get(0).provideViewHolder(itemView);
        for (TreeViewBinder viewBinder : viewBinders)
            if (viewBinder.getLayoutId() == viewType)
                return viewBinder.provideViewHolder(itemView);
        return viewBinders.get(0).provideViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (payloads != null && !payloads.isEmpty()) {
            // Payloads come from getChangePayload through notifyDiff, so the first one is a Bundle
            // whose IS_EXPAND entry gives the listener the node's new expanded state.
            Bundle bundle = (Bundle) payloads.get(0);
            for (String key : bundle.keySet()) {
                switch (key) {
                    case "IS_EXPAND":
                        if (null != onTreeNodeListener) {
                            onTreeNodeListener.onToggle(bundle.getBoolean(key), holder);
                        }
                    default:
                        break;
                }
            }
        }
        // The base call forwards to the two-argument onBindViewHolder, so the row is still fully
        // rebound after the toggle callback.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TreeDirectoryNodeBinder.MultiTreeViewHolder viewHolder = (TreeDirectoryNodeBinder.MultiTreeViewHolder) holder;
        // The indent grows with node depth: height 2 with a padding of 40 px gives an 80 px left
        // inset.
        viewHolder.itemView.setPadding(
                displayNodes.get(position).getHeight() * padding,
                0, 0, 0);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row flips the checkbox, which reports through the checked listener
                // below; expanding happens only from the tree icon.
                viewHolder.checkBox.setChecked(!viewHolder.checkBox.isChecked());
            }
        });

        viewHolder.ivTree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleItem(viewHolder);
            }
        });

        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the content id and new state leave the adapter, so keeping the selection is
                // up to the listener. getAdapterPosition is read at change time so it matches
                // displayNodes after rows were inserted or removed.
                if (onTreeNodeListener != null)
                    onTreeNodeListener.onCheckedChanged(displayNodes.get(viewHolder.getAdapterPosition()).
                            getContent().getId(), isChecked);
            }
        });


        // Every binder whose layout id matches the node's layout id is asked to fill the row.
        for (TreeViewBinder viewBinder : viewBinders)
            if (viewBinder.getLayoutId() == displayNodes.get(position).getContent().getLayoutId())
                viewBinder.bindView(viewHolder, position, displayNodes.get(position));
    }

    /**
     * Expand or collapse tree nodes
     */
    private void toggleItem(TreeDirectoryNodeBinder.MultiTreeViewHolder viewHolder) {
        Helper.logDebug("AdapterRvMultiSelectTree", "inside adapter rv tree, on toggle item");
        // getLayoutPosition ties the click to the row as it is currently laid out.
        TreeNode<TreeDir> selectedNode = displayNodes.get(viewHolder.getLayoutPosition());

        // Clicks within 500 ms of the last accepted one are ignored and leave lastClickTime
        // unchanged: after a click accepted at 1000, one at 1300 is dropped and one at 1600 is
        // taken.
        if (System.currentTimeMillis() - lastClickTime < 500) {
            return;
        } else
            lastClickTime = System.currentTimeMillis();

        if (null != onTreeNodeListener) {  // if consume the onClick Event
            // A listener returning true consumes the click and the tree stays as it is.
            if (onTreeNodeListener.onClick(selectedNode, viewHolder)) {
                return;
            }
        }

        if (selectedNode.isLeaf()) return;
        boolean isExpand = selectedNode.isExpand();
        // Children go directly below the node, so their first index is one past the node's own.
        int positionStart = displayNodes.indexOf(selectedNode) + 1;
        // Root-flagged nodes are not toggled here; a collapsed node gets its children inserted, an
        // expanded one loses all its shown descendants, and the range notification uses the count
        // actually inserted or removed.
        if (!isExpand && !selectedNode.isRoot()) {
            notifyItemRangeInserted(positionStart, addChildNodes(selectedNode, positionStart));
            if (null != onTreeNodeListener) {
                onTreeNodeListener.onToggle(true, viewHolder);
            }
        } else {
            if (!selectedNode.isRoot()) {
                notifyItemRangeRemoved(positionStart, removeChildNodes(selectedNode));
                if (null != onTreeNodeListener) {
                    onTreeNodeListener.onToggle(false, viewHolder);
                }
            }
        }
    }


    private int addChildNodes(TreeNode<TreeDir> treeNode, int startPosition) {
        int addCount = 0;
        // Example: a node at index 2 with child A, collapsed, and child B, expanded with two
        // children, inserts A at 3, B at 4 and B's children at 5 and 6, and returns 4.
        List<TreeNode> childList = treeNode.getChildList();
        if (childList != null) {
            for (TreeNode child : childList) {
                displayNodes.add(addCount + startPosition, child);
                // An expanded child brings its own children back at once, right after itself, and
                // they are included in the count.
                if (child.isExpand()) addCount += addChildNodes(child, startPosition + addCount + 1);
                addCount++;
            }
        }
        // The node is marked expanded afterwards; if it already was, the flag stays set.
        if (!treeNode.isExpand()) treeNode.toggle();
        return addCount;
    }

    /**
     * @param treeNode node need to be collapsed
     * @return the count of item being removed.
     */
    private int removeChildNodes(TreeNode treeNode) {
        return removeChildNodes(treeNode, true);
    }

    private int removeChildNodes(TreeNode treeNode, boolean changeStatus) {
        // A leaf has nothing to remove. Direct children are removed by identity, then each
        // expanded child removes its own shown descendants.
        if (treeNode.isLeaf()) return 0;
        List<TreeNode> childList = treeNode.getChildList();
        int sizeBefore = displayNodes.size();
        displayNodes.removeAll(childList);
        // Counting by the change in size leaves out children that were not on screen.
        int removeCount = sizeBefore - displayNodes.size();
        for (TreeNode child : childList) {
            if (child.isExpand()) {
                if (toCollapseChild) child.toggle();
                // changeStatus is false for descendants, so their expanded flag survives unless
                // toCollapseChild cleared it just above.
                removeCount += removeChildNodes(child, false);
            }
        }
        // The named node's flag is flipped rather than set, so it ends collapsed only when it was
        // expanded before the call.
        if (changeStatus) treeNode.toggle();
        return removeCount;
    }


    @Override
    public int getItemCount() {
        return displayNodes == null ? 0 : displayNodes.size();
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void ifCollapseChildWhileCollapseParent(boolean toCollapse) {
        this.toCollapseChild = toCollapse;
    }

    public void setOnTreeNodeListener(OnTreeNodeListener onTreeNodeListener) {
        this.onTreeNodeListener = onTreeNodeListener;
    }

    /**
     * Rebuilds the visible rows from the given nodes; allNodes and the backup used by an empty
     * search still refer to the constructor's tree.
     */
    public void refresh(List<TreeNode<TreeDir>> displayNodes) {
        this.displayNodes.clear();
        findDisplayNodes(displayNodes);
        notifyDataSetChanged();
    }


    /**
     * A live iterator over the visible rows; changing the rows while iterating makes the ArrayList
     * iterator throw ConcurrentModificationException.
     */
    public Iterator<TreeNode<TreeDir>> getDisplayNodesIterator() {
        return displayNodes.iterator();
    }

    public void collapseAll2() {
        // allNodes is parent-first, so ancestors are collapsed before their descendants; a
        // descendant whose rows are already gone only has its flag flipped. Nodes for which
        // DataHelper.isAnyChildSelected reports a selected child stay open.
        for (int i = 0; i < allNodes.size(); i++) {
            if (allNodes.get(i).isExpand() && !DataHelper.isAnyChildSelected(allNodes, allNodes.get(i).getContent().getId()))
                removeChildNodes(allNodes.get(i));
        }
        List<TreeNode> oldNodes = new ArrayList<>();
        oldNodes.addAll(allNodes);
        // The removals above are not tracked as ranges, so the whole list is rebound.
        notifyDataSetChanged();
    }

    private void notifyDiff(List<TreeNode> temp) {
        // The old list is the snapshot taken before the change and the new list is the live
        // displayNodes, so callers take the snapshot before changing the rows.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return temp.size();
            }

            @Override
            public int getNewListSize() {
                return displayNodes.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return AdapterRvMultiSelectTree.this.areItemsTheSame(temp.get(oldItemPosition), displayNodes.get(newItemPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return AdapterRvMultiSelectTree.this.areContentsTheSame(temp.get(oldItemPosition), displayNodes.get(newItemPosition));
            }

            @Nullable
            @Override
            public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                return AdapterRvMultiSelectTree.this.getChangePayload(temp.get(oldItemPosition), displayNodes.get(newItemPosition));
            }
        });
        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * Returns a Bundle only when the expanded flag differs; otherwise null, and the row is rebound
     * without a payload.
     */
    private Object getChangePayload(TreeNode oldItem, TreeNode newItem) {
        Bundle diff = new Bundle();
        if (!Objects.equals(newItem.isExpand(), oldItem.isExpand())) {
            diff.putBoolean(KEY_IS_EXPAND, newItem.isExpand());
        }
        if (diff.size() == 0) {
            return null;
        }
        return diff;
    }

    private boolean areContentsTheSame(TreeNode oldItem, TreeNode newItem) {
        return oldItem.getContent() != null && oldItem.getContent().equals(newItem.getContent()) && oldItem.isExpand() == newItem.isExpand();
    }


    /**
     * Rows count as the same item when their TreeDir contents are equal; areContentsTheSame also
     * requires an equal expanded flag.
     */
    private boolean areItemsTheSame(TreeNode oldItem, TreeNode newItem) {
        return oldItem.getContent() != null && oldItem.getContent().equals(newItem.getContent());
    }

    public void collapseAll() {
        List<TreeNode> oldNodes = backupDisplayNodes();
        List<TreeNode> roots = new ArrayList<>();
        // Displayed root-flagged nodes are gathered into a separate list first, so displayNodes is
        // not changed while it is being iterated.
        for (TreeNode<TreeDir> i : displayNodes) if (i.isRoot()) roots.add(i);
        for (TreeNode i : roots) if (i.isExpand()) removeChildNodes(i);
        notifyDiff(oldNodes);
    }

    private List<TreeNode> backupDisplayNodes() {
        List<TreeNode> backup = new ArrayList<>();
        for (TreeNode<TreeDir> i : displayNodes) {
            backup.add(i);
        }
        return backup;
    }

    public void collapseNode(TreeNode treeNode) {
        List<TreeNode> oldNodes = backupDisplayNodes();
        removeChildNodes(treeNode);
        notifyDiff(oldNodes);
    }


    public void collapseBrotherNode(TreeNode treeNode) {
        List<TreeNode> oldNodes = backupDisplayNodes();
        // For a root the siblings are the other displayed roots, otherwise the parent's other
        // children; expanded siblings are collapsed and the node itself is left as it is.
        if (treeNode.isRoot()) {
            List<TreeNode> rootList = new ArrayList<>();
            for (TreeNode<TreeDir> i : displayNodes) if (i.isRoot()) rootList.add(i);
            for (TreeNode i : rootList)
                if (i.isExpand() && !i.equals(treeNode)) removeChildNodes(i);
        } else {
            TreeNode parent = treeNode.getParent();
            if (parent == null) return;
            List<TreeNode> childList = parent.getChildList();
            for (TreeNode i : childList) if (!i.equals(treeNode) && i.isExpand()) removeChildNodes(i);
        }
        notifyDiff(oldNodes);
    }

    /**
     * An empty query rebuilds from the backup tree. Otherwise nodes are matched by name, ignoring
     * case. A matching folder brings in all leaves below it plus its ancestors. The matching runs
     * in publishResults, on the UI thread that reads displayNodes.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                // Only the query text is passed on; the matching is done in publishResults.
                filterResults.values = charSequence.toString();
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                filteredList.clear();
                String query = charSequence.toString();
                displayNodes.clear();
                if (query.isEmpty()) {
                    isInSearchMode = false;
                    // Rebuilding from the backup tree brings back every leaf with its ancestors,
                    // all expanded.
                    findDisplayNodes(displayNodesTemp);
                } else {
                    for (TreeNode<TreeDir> i : allNodes) {
                        // The lower-case comparison makes the search case-insensitive: "store"
                        // matches a node named "Main Store".
                        if (i.getContent().getName().contains(query) ||
                                i.getContent().getName().toLowerCase().contains(query.toLowerCase()))
                            filteredList.add(i);
                    }
                    isInSearchMode = true;
                    findDisplayNodes(filteredList);
                }

                notifyDataSetChanged();
            }
        };
    }

    public interface OnTreeNodeListener {
        /**
         * Perform the customization action
         *
         * @return True if the event be consumed.
         */
        boolean onClick(TreeNode node, RecyclerView.ViewHolder holder);

        /**
         * On the node be expanded or collapsed
         *
         * @param isExpand expanded or not
         */
        void onToggle(boolean isExpand, RecyclerView.ViewHolder holder);

        /**
         * Receives the content id of the row whose checkbox changed, whether the box itself or the
         * row was tapped.
         */
        void onCheckedChanged(int id, boolean isChecked);

    }

}

/*
 * Adapts a tree of TreeDir nodes to a RecyclerView by keeping a flat list of the visible rows and
 * indenting each row by its depth. The constructor flattens every node into allNodes and builds
 * the visible rows from each leaf's ancestor chain. Tapping a row's tree icon expands or collapses
 * that node by splicing its descendants in or out of displayNodes, with matching range
 * notifications. The collapse helpers snapshot the rows first and let DiffUtil send granular
 * updates, passing expand-state changes as Bundle payloads. The name filter rebuilds the visible
 * rows from matching nodes, and clearing the search restores them from the list given to the
 * constructor.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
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

import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewBinder;

public class AdapterRvTree extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
	
	/**
	 * Bundle key that getChangePayload sets when a row's expand state differs; the payload bind
	 * reads it to call onToggle.
	 */
	private static final String KEY_IS_EXPAND = "IS_EXPAND";
	/**
	 * Rows currently shown, in adapter position order; every position-based method indexes into
	 * this list.
	 */
	private List<TreeNode<TreeDir>> displayNodes = new ArrayList<>();
	/**
	 * The list passed to the constructor, kept so publishResults can rebuild the unfiltered rows
	 * when the search text is cleared.
	 */
	private List<TreeNode<TreeDir>> displayNodesTemp = new ArrayList<>();
	/**
	 * Every node of the tree in depth-first order, whether visible or not; the filter and
	 * collapseAll2 scan it.
	 */
	private List<TreeNode<TreeDir>> allNodes = new ArrayList<>();
	private List<TreeNode<TreeDir>> filteredList= new ArrayList<>();
	private List<? extends TreeViewBinder> viewBinders;
	/**
	 * Indent in pixels per tree level; the constructor sets it from 16dp.
	 */
	private int padding;
	/**
	 * When true, collapsing a node also marks its expanded descendants as collapsed, so
	 * re-expanding it shows only its direct children.
	 */
	private boolean toCollapseChild;
	private OnTreeNodeListener onTreeNodeListener;
	private boolean isInSearchMode = false;
	/**
	 * Time of the last accepted tree-icon tap, used to drop taps that come within 500 ms.
	 */
	private long lastClickTime;
	
	private Context context;
	
	/**
	 * A null node list leaves every row list empty, so the adapter reports zero items.
	 */
	public AdapterRvTree(List<TreeNode<TreeDir>> displayNodes, List<? extends TreeViewBinder> viewBinders, Context context) {
		this.context = context;
		this.displayNodesTemp = displayNodes;
		if (displayNodes != null) {
			getAllNodes(displayNodes);
			this.displayNodes.clear();
			findDisplayNodes(displayNodes);
		}
		this.viewBinders = viewBinders;
		this.padding = ((int) Helper.convertDpToPixel(16f, context));
	}
	
	/**
	 * Appends each node and then, recursively, its children, so a parent always comes before its
	 * descendants.
	 */
	@SuppressWarnings("unchecked")
	private void getAllNodes(List<TreeNode<TreeDir>> displayNodes) {
		for (TreeNode<TreeDir> displayNode : displayNodes) {
			allNodes.add(displayNode);
			if (!displayNode.isLeaf())
				getAllNodes((List<TreeNode<TreeDir>>) (List) displayNode.getChildList());
		}
	}
	
	/**
	 * Walks down to every leaf and lets addNodeUpperTree add that leaf together with its ancestor
	 * chain; an inner node is never added directly.
	 */
	@SuppressWarnings("unchecked")
	private void findDisplayNodes(List<TreeNode<TreeDir>> displayNodes) {
		for (TreeNode<TreeDir> node : displayNodes) {
			if (node.isLeaf())
				addNodeUpperTree(node);
			else
				findDisplayNodes((List<TreeNode<TreeDir>>) (List) node.getChildList());
		}
	}
	
	/**
	 * Adds ancestors first, recursing up until a parent is null or isRoot, so each parent row
	 * lands above its child rows.
	 */
	@SuppressWarnings("unchecked")
	private void addNodeUpperTree(TreeNode<TreeDir> node) {
		TreeNode<TreeDir> parent = node.getParent();
		if (parent != null && !parent.isRoot()) {
			addNodeUpperTree(parent);
		}
		// Skips a node whose content id is already shown, since sibling leaves reach the same
		// ancestors; each added node is also set to expanded so its shown children match its
		// state.
		if (displayNodes.stream().filter(t -> t.getContent().getId() == node.getContent().getId()).count() == 0) {
			if (!node.isExpand())
				node.toggle();
			displayNodes.add(node);
		}
	}
	
	/**
	 * The content's layout id serves as the view type, and onCreateViewHolder inflates it as a
	 * layout resource.
	 */
	@Override
	public int getItemViewType(int position) {
		return displayNodes.get(position).getContent().getLayoutId();
	}
	
	/**
	 * Picks the binder whose layout id matches the view type; with a single binder, or when none
	 * matches, the first binder is used.
	 */
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
		if (viewBinders.size() == 1)
			return viewBinders.get(0).provideViewHolder(v);
		for (TreeViewBinder viewBinder : viewBinders) {
			if (viewBinder.getLayoutId() == viewType)
				return viewBinder.provideViewHolder(v);
		}
		return viewBinders.get(0).provideViewHolder(v);
	}
	
	/**
	 * Only the first payload is read, as a Bundle from getChangePayload; the super call still
	 * performs a full bind after onToggle runs.
	 */
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable List<Object> payloads) {
		if (payloads != null && !payloads.isEmpty()) {
			Bundle bundle = (Bundle) payloads.get(0);
			for (String key : bundle.keySet()) {
				switch (key) {
					case KEY_IS_EXPAND:
						if (onTreeNodeListener != null) {
							onTreeNodeListener.onToggle(bundle.getBoolean(key), holder);
						}
						break;
					default:
						break;
				}
			}
		}
		super.onBindViewHolder(holder, position, payloads);
	}
	
	/**
	 * Wires the row's listeners and binds it with every binder whose layout id matches the node's
	 * layout.
	 */
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		TreeDirectoryNodeBinder.MultiTreeViewHolder holder1 = (TreeDirectoryNodeBinder.MultiTreeViewHolder)holder;
		// Indent grows with depth, e.g. height 2 with the 16dp default gives a left padding of
		// 32dp.
		holder1.itemView.setPadding(padding * displayNodes.get(position).getHeight(), 0, 0, 0);
		// The position is read again when the click happens, because rows shift after inserts or
		// removals made after this bind.
		holder1.itemView.setOnClickListener(view -> onTreeNodeListener.onClick(displayNodes.get(holder1.getAdapterPosition()), holder1));
		holder1.ivTree.setOnClickListener(view -> toggleItem(holder1));
		for (TreeViewBinder viewBinder : viewBinders) {
			if (viewBinder.getLayoutId() == displayNodes.get(position).getContent().getLayoutId()) {
				viewBinder.bindView(holder1, position, displayNodes.get(position));
			}
		}
		holder1.checkBox.setVisibility(View.GONE);
	}
	
	/**
	 * Expands a collapsed node or collapses an expanded one, except for root nodes, which this
	 * never changes.
	 */
	private void toggleItem(TreeDirectoryNodeBinder.MultiTreeViewHolder viewHolder) {
		TreeNode<TreeDir> treeNode = displayNodes.get(viewHolder.getLayoutPosition());
		// The row is looked up before this check, but a tap within 500 ms of the last accepted one
		// is ignored.
		if (System.currentTimeMillis() - lastClickTime < 500) {
			return;
		}
		lastClickTime = System.currentTimeMillis();
		if (treeNode.isLeaf())
			return;
		boolean isExpand = treeNode.isExpand();
		// Child rows start right below the tapped node, e.g. a node at index 3 inserts or removes
		// from index 4.
		int positionStart = displayNodes.indexOf(treeNode) + 1;
		if (!isExpand && !treeNode.isRoot()) {
			notifyItemRangeInserted(positionStart, addChildNodes(treeNode, positionStart));
			if (onTreeNodeListener != null)
				onTreeNodeListener.onToggle(true, viewHolder);
		} else {
			if (!treeNode.isRoot()) {
				notifyItemRangeRemoved(positionStart, removeChildNodes(treeNode));
				if (onTreeNodeListener != null)
					onTreeNodeListener.onToggle(false, viewHolder);
			}
		}
	}
	
	/**
	 * Inserts the children of the given treeNode into the displayed nodes, recursing into
	 * expanded children, and marks the treeNode as expanded.
	 *
	 * @param treeNode which is about to be expanded.
	 * @return the number of inserted nodes.
	 */
	@SuppressWarnings("unchecked")
	private int addChildNodes(TreeNode<TreeDir> treeNode, int startPosition) {
		List<TreeNode> children = treeNode.getChildList();
		int total = 0;
		if (children != null) {
			for (TreeNode node : children) {
				// Each inserted expanded child is followed by its own visible descendants, e.g.
				// children A (expanded, two children) and B go to start, start+1, start+2 and
				// start+3, returning 4.
				displayNodes.add(startPosition + total++, node);
				if (node.isExpand())
					total += addChildNodes(node, startPosition + total);
			}
		}
		if (!treeNode.isExpand())
			treeNode.toggle();
		return total;
	}
	
	private int removeChildNodes(TreeNode node) {
		return removeChildNodes(node, true);
	}
	
	/**
	 * Returns how many rows follow the node, counting direct children plus descendants of expanded
	 * children, which is the range that toggleItem reports as removed.
	 */
	private int removeChildNodes(TreeNode node, boolean changeNodeState) {
		if (node.isLeaf()) return 0;
		List<TreeNode<TreeDir>> children = node.getChildList();
		int total = children.size();
		// Removes by equality, so a child that is not on screen is skipped without error but is
		// still counted in the total.
		displayNodes.removeAll(children);
		for (TreeNode<TreeDir> child : children) {
			if (child.isExpand()) {
				if (toCollapseChild)
					child.toggle();
				// Nested calls pass false, so a child keeps its own state unless toCollapseChild
				// already flipped it.
				total += removeChildNodes(child, false);
			}
		}
		// Toggle flips the state, so callers pass a node that is currently expanded.
		if (changeNodeState)
			node.toggle();
		return total;
	}
	
	@Override
	public int getItemCount() {
		return displayNodes == null ? 0 : displayNodes.size();
	}
	
	public void setPadding(int padding) {
		this.padding = padding;
	}
	
	/**
	 * Sets toCollapseChild, which only affects later collapses.
	 */
	public void ifCollapseChildWhileCollapseParent(boolean toCollapse) {
		this.toCollapseChild = toCollapse;
	}
	
	
	public void setOnTreeNodeListener(OnTreeNodeListener onTreeNodeListener) {
		this.onTreeNodeListener = onTreeNodeListener;
	}
	
	/**
	 * Rebuilds the rows the way the constructor does, which also sets every shown inner node to
	 * expanded.
	 */
	public void refresh(List<TreeNode<TreeDir>> allNodes) {
		displayNodes.clear();
		findDisplayNodes(allNodes);
		notifyDataSetChanged();
	}
	
	/**
	 * The iterator reads the live row list, so changing the rows while iterating makes ArrayList
	 * throw ConcurrentModificationException.
	 */
	public Iterator<TreeNode<TreeDir>> getDisplayNodesIterator() {
		return displayNodes.iterator();
	}
	
	public interface OnTreeNodeListener {
		boolean onClick(TreeNode node, RecyclerView.ViewHolder holder);
		
		void onToggle(boolean isExpand, RecyclerView.ViewHolder holder);
	}
	
	/**
	 * Collapses each expanded node in allNodes for which DataHelper.isAnyChildSelected reports
	 * false for its id, so branches that contain a selection stay open.
	 */
	public void collapseAll2(){
		for (int i = 0; i < allNodes.size(); i++) {
			if (allNodes.get(i).isExpand()){
				if (!DataHelper.isAnyChildSelected(allNodes,allNodes.get(i).getContent().getId())){
					removeChildNodes(allNodes.get(i));
				}
			}
		}
		
		List<TreeNode<TreeDir>> displayNodes2 = new ArrayList<>();
		displayNodes2.addAll(allNodes);
		
		
		// Collapses here can remove many separate ranges, so the whole list is redrawn instead of
		// being diffed.
		notifyDataSetChanged();
	}
	
	
	/**
	 * The snapshot is taken before the change and displayNodes afterwards; DiffUtil turns the
	 * difference into insert, remove and change calls on this adapter.
	 */
	private void notifyDiff(final List<TreeNode> temp) {
		DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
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
				return AdapterRvTree.this.areItemsTheSame(temp.get(oldItemPosition), displayNodes.get(newItemPosition));
			}
			
			@Override
			public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
				return AdapterRvTree.this.areContentsTheSame(temp.get(oldItemPosition), displayNodes.get(newItemPosition));
			}
			
			@Nullable
			@Override
			public Object getChangePayload(int oldItemPosition, int newItemPosition) {
				return AdapterRvTree.this.getChangePayload(temp.get(oldItemPosition), displayNodes.get(newItemPosition));
			}
		});
		result.dispatchUpdatesTo(this);
	}
	
	/**
	 * Returns null when the expand state is unchanged, so DiffUtil sends no payload for that
	 * change.
	 */
	private Object getChangePayload(@NonNull TreeNode oldItem, @NonNull TreeNode newItem) {
		Bundle diffBundle = new Bundle();
		if (newItem.isExpand() != oldItem.isExpand()) {
			diffBundle.putBoolean(KEY_IS_EXPAND, newItem.isExpand());
		}
		if (diffBundle.size() == 0)
			return null;
		else
			return diffBundle;
	}
	
	/**
	 * Both checks return false when the old content is null, so such rows are always treated as
	 * replaced.
	 */
	private boolean areContentsTheSame(@NonNull TreeNode oldNode, @NonNull TreeNode newNode) {
		return oldNode.getContent() != null && oldNode.getContent().equals(newNode.getContent())
				&& oldNode.isExpand() == newNode.isExpand();
	}
	
	private boolean areItemsTheSame(@NonNull TreeNode oldNode, @NonNull TreeNode newNode) {
		return oldNode.getContent() != null && oldNode.getContent().equals(newNode.getContent());
	}
	
	public void collapseAll() {
		List<TreeNode> temp = backupDisplayNodes();
		// Roots are copied into a separate list first, because removeChildNodes changes
		// displayNodes and would break an iterator over it.
		List<TreeNode<TreeDir>> roots = new ArrayList<>();
		for (TreeNode<TreeDir> node : displayNodes) {
			if (node.isRoot()) {
				roots.add(node);
			}
		}
		for (TreeNode root : roots) {
			if (root.isExpand())
				removeChildNodes(root);
		}
		notifyDiff(temp);
	}
	
	@SuppressWarnings("unchecked")
	private List<TreeNode> backupDisplayNodes() {
		List<TreeNode> temp = new ArrayList<>();
		for (TreeNode<TreeDir> displayNode : displayNodes) {
			temp.add(displayNode);
		}
		return temp;
	}
	
	/**
	 * Expects an expanded node, because removeChildNodes toggles its state.
	 */
	public void collapseNode(TreeNode node) {
		List<TreeNode> temp = backupDisplayNodes();
		removeChildNodes(node);
		notifyDiff(temp);
	}
	
	
	/**
	 * Collapses every expanded sibling of the node, or every other expanded displayed root when
	 * the node is a root, leaving the node itself as it is.
	 */
	public void collapseBrotherNode(TreeNode node) {
		List<TreeNode> temp = backupDisplayNodes();
		if (node.isRoot()) {
			List<TreeNode<TreeDir>> roots = new ArrayList<>();
			for (TreeNode<TreeDir> treeNode : displayNodes) {
				if (treeNode.isRoot())
					roots.add(treeNode);
			}
			for (TreeNode root : roots) {
				if (root.isExpand() && !root.equals(node)) {
					removeChildNodes(root);
				}
			}
		} else {
			TreeNode parent = node.getParent();
			// With no parent nothing has changed yet, so returning without a diff is enough.
			if (parent == null)
				return;
			List<TreeNode<TreeDir>> children = parent.getChildList();
			for (TreeNode child : children) {
				if (!child.equals(node) && child.isExpand()) {
					removeChildNodes(child);
				}
			}
		}
		notifyDiff(temp);
	}
	
	@Override
	public Filter getFilter() {
		// performFiltering runs on a worker thread and only reads allNodes, while publishResults
		// changes displayNodes and runs on the UI thread.
		return new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				final List<TreeNode<TreeDir>> matches = new ArrayList<>();
				final String searchWord = constraint.toString();
				
				if (!searchWord.isEmpty()) {
					for (TreeNode<TreeDir> node : allNodes) {
						// The lowercase test catches every case-sensitive match too, e.g. "doc"
						// matches "Docs"; an empty search yields no matches.
						if (node.getContent().getName().contains(searchWord) ||
								node.getContent().getName().toLowerCase().contains(searchWord.toLowerCase())) {
							matches.add(node);
						}
					}
				}
				FilterResults filterResults = new FilterResults();
				filterResults.values = matches;
				return filterResults;
			}
			
			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				filteredList = (List<TreeNode<TreeDir>>) results.values;
				displayNodes.clear();
				// Matching inner nodes are expanded through findDisplayNodes, so a matching folder
				// shows all its leaves and each matching leaf shows its ancestor path.
				if (constraint.toString().isEmpty()) {
					isInSearchMode = false;
					findDisplayNodes(displayNodesTemp);
				} else {
					isInSearchMode = true;
					findDisplayNodes(filteredList);
				}
				notifyDataSetChanged();
			}
		};
	}
}

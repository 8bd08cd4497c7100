/*
 * Binds tree nodes whose content is a TreeDir to rows of the item_multi_tree layout for the
 * recycler tree view library. A constructor picks which of two bottom-sheet dialog types owns the
 * binder, and useFragment1 records that choice. bindView fills in the name, shows or hides the
 * expander and picks its plus or minus icon, sets the check box from the multi-select dialog's
 * selection, and then calls the optional bindViewCompleteEvent.
 */
package com.valtarex.models;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.assettracking.R;
import com.valtarex.assettracking.fragments.BtmDlgMultiSelectTree;
import com.valtarex.assettracking.fragments.BtmDlgTree;
import com.valtarex.helper.DataHelper;

import java.util.ArrayList;
import java.util.List;

import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewBinder;

public class TreeDirectoryNodeBinder extends TreeViewBinder<TreeDirectoryNodeBinder.MultiTreeViewHolder> {

    private BtmDlgMultiSelectTree fragment;
    private BtmDlgTree fragment2;
    private boolean useFragment1;

    /**
     * Optional hook set by the owner; when it is null, bindView skips it.
     */
    public OnBindViewCompletedEvent bindViewCompleteEvent;

    public TreeDirectoryNodeBinder(BtmDlgMultiSelectTree fg) {
        fragment = fg;
        useFragment1 = true;
    }

    public TreeDirectoryNodeBinder(BtmDlgTree fg) {
        fragment2 = fg;
        useFragment1 = false;
    }


    @Override
    public MultiTreeViewHolder provideViewHolder(View itemView) {
        return new MultiTreeViewHolder(itemView);
    }

    @Override
    public void bindView(MultiTreeViewHolder holder, int position, TreeNode node) {
        // Assumes every node holds a TreeDir; any other content type throws ClassCastException
        // here.
        final TreeDir name = (TreeDir) node.getContent();

        holder.tvName.setText(name.getName());
        if (node.isLeaf()) {
            // INVISIBLE rather than GONE keeps the icon's space in the row.
            holder.ivTree.setVisibility(View.INVISIBLE);
        } else {
            holder.ivTree.setVisibility(View.VISIBLE);
        }
        // The icon is set even for leaves, where it stays hidden.
        if (node.isExpand()) {
            holder.ivTree.setImageResource(R.drawable.ic_tree_minus);
        } else {
            holder.ivTree.setImageResource(R.drawable.ic_tree_plus);
        }

        List<TreeItem> list = new ArrayList<>();

        // Only the multi-select dialog keeps a selection to reflect in the check boxes
        if(useFragment1)
            list = fragment.getSelectedItems();

        // Set on every bind because RecyclerView reuses holders. Skipping it would leave a reused
        // row showing the previous node's check state.
        holder.checkBox.setChecked(DataHelper.isTreeAlreadySelected(list, name.getId()));

        // Runs last so the listener sees a fully bound holder and can override any view state set
        // above.
        if(this.bindViewCompleteEvent != null)
            this.bindViewCompleteEvent.OnBindViewCompleted(node,holder);

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_multi_tree;
    }

    public class MultiTreeViewHolder extends RecyclerView.ViewHolder {

        public ImageView getIvTree() {
            return ivTree;
        }

        public TextView getTvName() {
            return tvName;
        }

        public CheckBox getCheckBox() {
            return checkBox;
        }

        public RelativeLayout getLayout() {
            return layout;
        }

        public ImageView ivTree;
        public TextView tvName;
        public CheckBox checkBox;
        public RelativeLayout layout;

        public MultiTreeViewHolder(View rootView) {
            super(rootView);
            this.ivTree = rootView.findViewById(R.id.ivTree);
            this.tvName = rootView.findViewById(R.id.tvName);
            this.checkBox = rootView.findViewById(R.id.checkBox);
            this.layout = rootView.findViewById(com.salario.drawview.R.id.layout);
        }
    }

    public interface OnBindViewCompletedEvent{
        void OnBindViewCompleted(TreeNode node, MultiTreeViewHolder holder);
    }

}

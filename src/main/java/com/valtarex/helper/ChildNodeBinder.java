/*
 * Supplies rows for a tree view in a RecyclerView, built on the tree-view library's binder
 * contract. The library gets the layout resource from getLayoutId, hands each row view to
 * provideViewHolder, and calls bindView for each node. Binding reads the node's content as a
 * TreeItem and writes only its name into the row.
 */
package com.valtarex.helper;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.assettracking.R;
import com.valtarex.models.TreeItem;

import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewBinder;

public class ChildNodeBinder extends TreeViewBinder<RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder provideViewHolder(View itemView) {
        // The holder resolves its child views once here, so bindView never has to look them up
        // again.
        return new MultiChildViewHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, TreeNode node) {
        // The cast throws ClassCastException if a node's content is anything other than a
        // TreeItem, so every node sent to this binder must carry one.
        TreeItem item = (TreeItem) node.getContent();
        // Only the name is set; the check box and layout fields stay as the layout left them.
        if (holder instanceof MultiChildViewHolder) {
            ((MultiChildViewHolder) holder).getTvName().setText(item.getName());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_child_multi_tree;
    }


    /**
     * Non-static inner class, so each holder keeps a reference to the binder that created it.
     */
    public class MultiChildViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public CheckBox checkBox;
        public RelativeLayout layout;


        public MultiChildViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            checkBox = itemView.findViewById(R.id.checkBox);
            // The layout id comes from a different library's R class than the other two views.
            layout = itemView.findViewById(com.salario.drawview.R.id.layout);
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
    }
}

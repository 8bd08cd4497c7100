/*
 * Binds tree nodes from the RecyclerTreeView library to rows inflated from R.layout.list_item.
 * provideViewHolder wraps each inflated row in a holder that looks up its text view once. bindView
 * then writes the fileName of the node's File content into that view.
 */
package com.valtarex.models;

import android.view.View;
import android.widget.TextView;

import com.valtarex.assettracking.R;

import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewBinder;

public class FileNodeBinder extends TreeViewBinder<FileNodeBinder.ViewHolder> {

    @Override
    public FileNodeBinder.ViewHolder provideViewHolder(View itemView) {
        FileNodeBinder.ViewHolder holder = new FileNodeBinder.ViewHolder(itemView);
        return holder;
    }

    @Override
    public void bindView(FileNodeBinder.ViewHolder holder, int position, TreeNode node) {
        // The cast requires every node bound here to carry a File. A node with any other content
        // makes the cast throw ClassCastException.
        File dirent = (File) node.getContent();
        holder.expandedListItem.setText(dirent.fileName);

    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item;
    }

    public class ViewHolder extends TreeViewBinder.ViewHolder {
        public TextView expandedListItem;

        public ViewHolder(View rootView) {
            super(rootView);
            // Looking up the view once per holder avoids calling findViewById again on every bind.
            this.expandedListItem = rootView.findViewById(R.id.leaf);
        }
    }
}

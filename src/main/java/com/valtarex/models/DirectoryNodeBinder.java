/*
 * Binds tree nodes whose content is a Dir to rows of the list_group layout. It resets the arrow
 * and check-box images, rotates the arrow by expansion state, shows the directory name and hides
 * the arrow on leaves. It then hands the node and holder to an optional listener.
 */
package com.valtarex.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtarex.assettracking.R;

import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewBinder;

public class DirectoryNodeBinder extends TreeViewBinder<DirectoryNodeBinder.ViewHolder> {

    /**
     * Public and optional; when set, it is called at the end of every bindView.
     */
    public OnBindViewCompletedEvent bindViewCompleteEvent;

    @Override
    public ViewHolder provideViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(ViewHolder holder, int position, TreeNode node) {
        final ImageView ivArrow = holder.getIvArrow();
        final ImageView checkBox = holder.getCheckBox();
        // Puts the arrow and check box back to their default look first, since a recycled holder
        // may still show the state of the node it displayed before.
        ivArrow.setRotation(0);
        ivArrow.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
        checkBox.setImageResource(R.drawable.ic_check_box_white_24dp);

        int rotateDegree = node.isExpand() ? 90 : 0;
        ivArrow.setRotation(rotateDegree);
        // Casts the node content to Dir; a node holding any other type throws ClassCastException
        // here.
        Dir dir = ((Dir) node.getContent());
        holder.getTvName().setText(dir.getDirName());
        if (node.isLeaf()) {
            // INVISIBLE hides the arrow but keeps its space in the layout, unlike GONE.
            ivArrow.setVisibility(View.INVISIBLE);
        } else {
            ivArrow.setVisibility(View.VISIBLE);
        }

        if (bindViewCompleteEvent != null) //listener may not be set
            bindViewCompleteEvent.OnBindViewCompleted(node, holder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_group;
    }

    public static class ViewHolder extends TreeViewBinder.ViewHolder {
        private ImageView ivArrow;
        private TextView tvName;
        private ImageView checkBox;

        public ViewHolder(View rootView) {
            super(rootView);
            // Each holder looks up its views once, by the ids iv_arrow, listTitle and check_box,
            // and keeps them for every later bind.
            this.ivArrow = rootView.findViewById(R.id.iv_arrow);
            this.tvName = rootView.findViewById(R.id.listTitle);
            checkBox = rootView.findViewById(R.id.check_box);
        }

        public ImageView getIvArrow() {
            return ivArrow;
        }

        public TextView getTvName() {
            return tvName;
        }

        public ImageView getCheckBox() {
            return checkBox;
        }

        public void setCheckBox(ImageView checkBox) {
            this.checkBox = checkBox;
        }
    }

    /**
     * Called after bindView has set its defaults, so an implementation can change the check box or
     * other views for that node without this binder overwriting them.
     */
    public interface OnBindViewCompletedEvent{
        void OnBindViewCompleted(TreeNode treeNode, DirectoryNodeBinder.ViewHolder holder);
    }
}

// Stand-in for pl.polidea.treeview.TreeViewList (tree-view-list library, not served): a ListView that hands row clicks to its tree adapter.
package pl.polidea.treeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

public class TreeViewList extends ListView {
    private boolean collapsible = true;

    public TreeViewList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        final AbstractTreeViewAdapter<?> tree = (AbstractTreeViewAdapter<?>) adapter;
        setOnItemClickListener((parent, view, position, id) -> {
            // without collapsing, an open parent stays open
            if (collapsible || !tree.isExpandedAt(position)) tree.handleItemClick(view, tree.getTreeId(position));
        });
    }

    public void setCollapsible(boolean collapsible) { this.collapsible = collapsible; }
}

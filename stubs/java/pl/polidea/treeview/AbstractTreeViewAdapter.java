// Stand-in for pl.polidea.treeview.AbstractTreeViewAdapter (tree-view-list library, not served): lists the visible nodes of a TreeStateManager, indented by level; a click on a parent expands or collapses it.
package pl.polidea.treeview;

import android.app.Activity;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class AbstractTreeViewAdapter<T> extends BaseAdapter {
    private final Activity activity;
    private final TreeStateManager<T> manager;

    /**
     * numberOfLevels is ignored in this stub, unlike the library's adapter, which uses it.
     */
    public AbstractTreeViewAdapter(Activity activity, TreeStateManager<T> manager, int numberOfLevels) {
        this.activity = activity;
        this.manager = manager;
        manager.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() { notifyDataSetChanged(); }
        });
    }

    public abstract View getNewChildView(TreeNodeInfo<T> treeNodeInfo);

    public abstract View updateView(View view, TreeNodeInfo<T> treeNodeInfo);

    protected TreeStateManager<T> getManager() { return manager; }

    protected Activity getActivity() { return activity; }

    public T getTreeId(int position) { return manager.getVisibleList().get(position); }

    boolean isExpandedAt(int position) { return manager.getNodeInfo(getTreeId(position)).isExpanded(); }

    @Override
    public int getCount() { return manager.getVisibleList().size(); }

    @Override
    public Object getItem(int position) { return getTreeId(position); }

    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TreeNodeInfo<T> info = manager.getNodeInfo(getTreeId(position));
        View view = convertView == null ? getNewChildView(info) : updateView(convertView, info);
        int indent = (int) (24 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(indent * info.getLevel(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        return view;
    }

    /** A parent row opens or closes its children. */
    public void handleItemClick(View view, Object id) {
        @SuppressWarnings("unchecked") T treeId = (T) id;
        TreeNodeInfo<T> info = manager.getNodeInfo(treeId);
        if (!info.isWithChildren()) return;
        if (info.isExpanded()) manager.collapseChildren(treeId);
        else manager.expandDirectChildren(treeId);
    }
}

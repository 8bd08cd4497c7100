// Stand-in for pl.polidea.treeview.TreeNodeInfo (tree-view-list library, not served): what the adapter shows of one node.
package pl.polidea.treeview;

public class TreeNodeInfo<T> {
    private final T id;
    private final int level;
    private final boolean withChildren, expanded;

    TreeNodeInfo(T id, int level, boolean withChildren, boolean expanded) {
        this.id = id;
        this.level = level;
        this.withChildren = withChildren;
        this.expanded = expanded;
    }

    public T getId() { return id; }

    public int getLevel() { return level; }

    public boolean isWithChildren() { return withChildren; }

    public boolean isExpanded() { return expanded; }
}

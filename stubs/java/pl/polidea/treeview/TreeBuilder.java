// Stand-in for pl.polidea.treeview.TreeBuilder (tree-view-list library, not served): builds a tree from nodes given in depth-first order with their levels.
package pl.polidea.treeview;

public class TreeBuilder<T> {
    private final TreeStateManager<T> manager;
    private T lastAdded, lastRoot;
    private int lastLevel = -1;

    public TreeBuilder(TreeStateManager<T> manager) { this.manager = manager; }

    public void sequentiallyAddNextNode(T id, int level) {
        if (lastAdded == null || level == 0) {
            manager.addAfterChild(null, id, lastRoot);
            lastRoot = id;
        } else if (level > lastLevel) {
            manager.addAfterChild(lastAdded, id, null); // first child of the node before
        } else {
            // sibling of the node before's ancestor at this level, placed after it
            T sibling = lastAdded;
            for (int l = lastLevel; l > level; l--) sibling = manager.getParent(sibling);
            manager.addAfterChild(manager.getParent(sibling), id, sibling);
        }
        lastAdded = id;
        lastLevel = level;
    }
}

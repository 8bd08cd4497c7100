// Stand-in for pl.polidea.treeview.TreeStateManager (tree-view-list library, not served): the tree's nodes and which are expanded.
package pl.polidea.treeview;

import android.database.DataSetObserver;

import java.util.List;

public interface TreeStateManager<T> {
    /** Adds newChild under parent (null = root), after afterChild (null = first). */
    void addAfterChild(T parent, T newChild, T afterChild);

    T getParent(T id);

    TreeNodeInfo<T> getNodeInfo(T id);

    /** For each level from the top down, the node's position among its siblings (from 1). */
    Integer[] getHierarchyDescription(T id);

    /** The nodes a list shows now: roots, and children of expanded nodes, in tree order. */
    List<T> getVisibleList();

    void expandDirectChildren(T id);

    /** Collapses the node and everything below it; null collapses the whole tree. */
    void collapseChildren(T id);

    void registerDataSetObserver(DataSetObserver observer);
}

// Stand-in for pl.polidea.treeview.InMemoryTreeStateManager (tree-view-list library, not served): the tree kept in maps in memory.
package pl.polidea.treeview;

import android.database.DataSetObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class InMemoryTreeStateManager<T> implements TreeStateManager<T> {
    private final Map<T, List<T>> children = new HashMap<>();
    private final Map<T, T> parents = new HashMap<>();
    private final Set<T> expanded = new HashSet<>();

    {
        expanded.add(null); // the roots always show
    }
    private final List<DataSetObserver> observers = new ArrayList<>();

    private List<T> childrenOf(T id) {
        List<T> list = children.get(id);
        if (list == null) {
            list = new ArrayList<>();
            children.put(id, list);
        }
        return list;
    }

    /**
     * This stub has no duplicate check: adding an id already in the tree inserts it a second time,
     * where the library throws NodeAlreadyInTreeException. Ids that are not in the tree give null
     * or empty results rather than NodeNotInTreeException.
     */
    @Override
    public void addAfterChild(T parent, T newChild, T afterChild) {
        List<T> list = childrenOf(parent);
        list.add(afterChild == null ? 0 : list.indexOf(afterChild) + 1, newChild);
        parents.put(newChild, parent);
        expanded.add(newChild); // nodes start open; callers collapse the tree once it is built
        changed();
    }

    @Override
    public T getParent(T id) { return parents.get(id); }

    private int level(T id) {
        int level = 0;
        for (T p = parents.get(id); p != null; p = parents.get(p)) level++;
        return level;
    }

    @Override
    public TreeNodeInfo<T> getNodeInfo(T id) {
        return new TreeNodeInfo<>(id, level(id), !childrenOf(id).isEmpty(), expanded.contains(id));
    }

    @Override
    public Integer[] getHierarchyDescription(T id) {
        Integer[] out = new Integer[level(id) + 1];
        for (int i = out.length - 1; i >= 0; i--) {
            T p = parents.get(id);
            out[i] = childrenOf(p).indexOf(id) + 1;
            id = p;
        }
        return out;
    }

    @Override
    public List<T> getVisibleList() {
        List<T> out = new ArrayList<>();
        addVisible(null, out);
        return out;
    }

    private void addVisible(T parent, List<T> out) {
        for (T c : childrenOf(parent)) {
            out.add(c);
            if (expanded.contains(c)) addVisible(c, out);
        }
    }

    @Override
    public void expandDirectChildren(T id) {
        expanded.add(id);
        changed();
    }

    @Override
    public void collapseChildren(T id) {
        if (id == null) {
            expanded.clear();
            expanded.add(null);
        } else {
            collapse(id);
        }
        changed();
    }

    private void collapse(T id) {
        expanded.remove(id);
        for (T c : childrenOf(id)) collapse(c);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) { observers.add(observer); }

    private void changed() {
        for (DataSetObserver o : observers) o.onChanged();
    }
}

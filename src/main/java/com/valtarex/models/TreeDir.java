/*
 * Content of one row for the tree view library: getLayoutId picks the item_multi_tree layout, and
 * selected is the mutable pick state, false until setSelected.
 */
package com.valtarex.models;

import com.valtarex.assettracking.R;
import tellh.com.recyclertreeview_lib.LayoutItemType;

/**
 * Content of a node of the multi-select tree: name, id, parent id and whether it is picked.
 */
public class TreeDir implements LayoutItemType {
    public String name;
    public int id;
    /**
     * A child links to its parent through a parentId equal to the parent's id; nothing here checks
     * that such a parent exists.
     */
    public int parentId;
    public boolean selected;

    public TreeDir() {
    }

    public TreeDir(String name, int id, int parentId) {
        this.name = name;
        this.id = id;
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public int getParentId() {
        return parentId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_multi_tree;
    }

}

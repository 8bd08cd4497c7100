/*
 * Carries a file name as a tree leaf; getLayoutId tells the tree view library which row layout,
 * list_item, renders it.
 */
package com.valtarex.models;

import com.valtarex.assettracking.R;
import tellh.com.recyclertreeview_lib.LayoutItemType;

/**
 * Leaf content of a tree: a file name.
 */
public class File implements LayoutItemType {
    public String fileName;

    public File() {
    }

    public File(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item;
    }

}

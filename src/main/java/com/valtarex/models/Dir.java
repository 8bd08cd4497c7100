/*
 * Models one directory node for the recycler tree view library, holding a name, its own code and
 * the code of its parent.
 */
package com.valtarex.models;

import com.valtarex.assettracking.R;

import tellh.com.recyclertreeview_lib.LayoutItemType;

public class Dir implements LayoutItemType {

    private String dirName;
    private int dirCode;
    private Integer parentDirCode;//Nullable

    public Dir(String dirName, int dirCode, Integer parentDirCode) {
        this.dirName = dirName;
        this.dirCode = dirCode;
        this.parentDirCode = parentDirCode;
    }

    public int getDirCode() {
        return dirCode;
    }

    public void setDirCode(int dirCode) {
        this.dirCode = dirCode;
    }

    public String getDirName() {
        return dirName;
    }

    public void setDirName(String dirName) {
        this.dirName = dirName;
    }

    public void setParentDirCode(Integer parentDirCode) {
        this.parentDirCode = parentDirCode;
    }

    public Integer getParentDirCode() {
        return parentDirCode;
    }

    /**
     * Returns R.layout.list_group, the same layout id that DirectoryNodeBinder.getLayoutId returns
     * for the rows it binds.
     */
    @Override
    public int getLayoutId() {
        return R.layout.list_group;
    }
}

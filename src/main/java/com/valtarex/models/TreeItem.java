/*
 * One tree node that Gson maps from id, parentId, name, siteId and selected. siteId is a boxed
 * Integer and stays null when absent, while the int ids read 0.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

/**
 * A node of the location or category tree: row id, parent id and name, with the site of a location and the selection of a multi-select tree.
 */
public class TreeItem implements Cloneable {
    @SerializedName("id")
    public int id;
    /**
     * A missing key reads as 0, so 0 can mean a node without a parent as well as a real parent id
     * of 0.
     */
    @SerializedName("parentId")
    public int parentId;
    @SerializedName("name")
    public String name;
    @SerializedName("siteId")
    public Integer siteId;
    @SerializedName("selected")
    public boolean selected;

    public TreeItem() {
    }

    public TreeItem(int id, int parentId, String name) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSiteId() {
        return siteId;
    }

    public void setSiteId(Integer siteId) {
        this.siteId = siteId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Shallow copy; the fields are primitives, String or Integer, none of which change in place,
     * so editing the copy through its setters leaves the original as it was.
     */
    @Override
    public TreeItem clone() throws CloneNotSupportedException {
        return (TreeItem) super.clone();
    }
}

/*
 * An item of a multi-select list that Gson maps from id, name and selected; the two-argument
 * constructor leaves selected false.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

/**
 * An id and a name with a selected flag, for multi-select lists.
 */
public class SelectableItem implements Cloneable {
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("selected")
    public boolean selected;

    public SelectableItem() {
    }

    public SelectableItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public SelectableItem(int id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Shallow copy through Object.clone; all fields are primitives or String, so calling
     * setSelected on the copy does not touch the original.
     */
    @Override
    public SelectableItem clone() throws CloneNotSupportedException {
        return (SelectableItem) super.clone();
    }
}

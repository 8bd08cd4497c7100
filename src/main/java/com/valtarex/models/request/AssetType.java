/*
 * Gson maps the capitalised keys Name and ParentId onto these fields in both directions; parentId
 * has no getter, so it is only ever set and written out.
 */
package com.valtarex.models.request;

import com.google.gson.annotations.SerializedName;

/**
 * A new asset type (category): its name and the row id of the parent it goes under.
 */
public class AssetType {
    @SerializedName("Name")
    private String name;
    @SerializedName("ParentId")
    private int parentId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}

/*
 * Holds one category entry that Gson fills from the CategoryRowId, CategoryName and Count JSON
 * keys. Absent numeric keys leave 0, an absent name leaves null, and the accessors add no checks.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

public class SkuCategory {
    @SerializedName("CategoryRowId")
    private int categoryRowId;

    @SerializedName("CategoryName")
    private String categoryName;

    @SerializedName("Count")
    private int count;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getCategoryRowId() {
        return categoryRowId;
    }

    public void setCategoryRowId(int categoryRowId) {
        this.categoryRowId = categoryRowId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}

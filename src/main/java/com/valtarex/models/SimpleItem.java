/*
 * Gson maps id and name from the JSON keys of the same names; the empty constructor is for Gson,
 * and the other builds entries in code.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

/**
 * An id and a name, as a pick list shows them.
 */
public class SimpleItem {
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;

    public SimpleItem() {
    }

    public SimpleItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}

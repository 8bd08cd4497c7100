/*
 * One node of a tree that Gson fills from JSON; nodes link through a parentRowId equal to another
 * node's rowId. hasChild is taken as received and is not worked out from other nodes here.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

/**
 * A node of the project tree (Company, Project, Production or Task).
 */
public class Project {
    @SerializedName("rowId")
    public int rowId;
    @SerializedName("parentRowId")
    public int parentRowId;
    /**
     * Three string ids sit side by side, id, cleanId and refId, and nothing here derives one from
     * another.
     */
    @SerializedName("id")
    public String id;
    @SerializedName("cleanId")
    public String cleanId;
    @SerializedName("refId")
    public String refId;
    @SerializedName("name")
    public String name;
    @SerializedName("type")
    public String type;
    @SerializedName("hasChild")
    public boolean hasChild;

    public int getRowId() {
        return rowId;
    }

    public int getParentRowId() {
        return parentRowId;
    }

    public String getId() {
        return id;
    }

    public String getCleanId() {
        return cleanId;
    }

    public String getRefId() {
        return refId;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean hasChild() {
        return hasChild;
    }

}

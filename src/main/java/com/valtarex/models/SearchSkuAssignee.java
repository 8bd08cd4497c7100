/*
 * Gson fills id, text and the nested SkuAssignee under extraData; a result without extraData makes
 * getExtraData return null.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

/**
 * One result of the SKU assignee search: id, text and the assignee it stands for.
 */
public class SearchSkuAssignee {
    /**
     * The id is kept as text, not a number.
     */
    @SerializedName("id")
    public String id;
    @SerializedName("text")
    public String text;
    @SerializedName("extraData")
    public SkuAssignee extraData;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public SkuAssignee getExtraData() {
        return extraData;
    }

}

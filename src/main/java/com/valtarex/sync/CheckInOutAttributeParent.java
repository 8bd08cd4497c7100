/*
 * Groups the attributes of one item, keyed by its row id; each element of a
 * CheckInOutAttributesResponse data list is one of these.
 */
package com.valtarex.sync;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckInOutAttributeParent {

    /**
     * An int, so an ItemRowId missing from the JSON reads as 0.
     */
    @SerializedName("ItemRowId")
    private int itemRowId;

    @SerializedName("ItemAttributes")
    private List<CheckInOutAttribute> itemAttributes;

    public List<CheckInOutAttribute> getItemAttributes() {
        return itemAttributes;
    }

    public void setItemAttributes(List<CheckInOutAttribute> itemAttributes) {
        this.itemAttributes = itemAttributes;
    }

    public int getItemRowId() {
        return itemRowId;
    }

    public void setItemRowId(int itemRowId) {
        this.itemRowId = itemRowId;
    }
}

/*
 * Reads the capitalised keys Items and TotalCount rather than data, and has no status. TotalCount
 * covers every match while Items holds one page, so the count can exceed the list size.
 */
package com.valtarex.models.response;

import com.valtarex.models.SearchSkuAssignee;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of suggestions (suppliers, assets, group ids, categories) and their total count.
 */
public class ResponseSearchSkuAssignee {
    @SerializedName("Items")
    private List<SearchSkuAssignee> items;

    @SerializedName("TotalCount")
    private int totalCount;

    public List<SearchSkuAssignee> getItems() {
        return items;
    }

    public int getTotalCount() {
        return totalCount;
    }
}

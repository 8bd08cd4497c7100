/*
 * A standalone page reply with no status or message. recordsTotal counts every record found, so it
 * can be larger than the size of data, which holds only the current page.
 */
package com.valtarex.models.response;

import com.valtarex.models.Sku;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of SKUs and the total number of records found.
 */
public class ResponseSearchSku {
    @SerializedName("data")
    private List<Sku> data;

    @SerializedName("recordsTotal")
    private int recordsTotal;

    public List<Sku> getData() {
        return data;
    }

    public int getRecordsTotal() {
        return recordsTotal;
    }
}

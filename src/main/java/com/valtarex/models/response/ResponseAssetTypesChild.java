/*
 * Nested payload of AssetTypesResponse: a company string under Company and a list of TreeItem
 * entries under ItemTypes.
 */
package com.valtarex.models.response;

import com.valtarex.models.TreeItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseAssetTypesChild {

    @SerializedName("Company")
    private String company;
    /**
     * The capitalised key ItemTypes differs from the lowercase itemTypes key in
     * AssetTypesResponse, and Gson matches keys case-sensitively.
     */
    @SerializedName("ItemTypes")
    private List<TreeItem> itemTypes;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public List<TreeItem> getItemTypes() {
        return itemTypes;
    }

    public void setItemTypes(List<TreeItem> itemTypes) {
        this.itemTypes = itemTypes;
    }
}

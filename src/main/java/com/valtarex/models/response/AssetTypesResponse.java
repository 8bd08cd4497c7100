/*
 * Response wrapping one ResponseAssetTypesChild under itemTypes; that object holds the company
 * string and the TreeItem list.
 */
package com.valtarex.models.response;

import com.google.gson.annotations.SerializedName;

public class AssetTypesResponse extends DefaultResponse {

    @SerializedName("itemTypes")
    private ResponseAssetTypesChild itemTypes;

    public ResponseAssetTypesChild getItemTypes() {
        return itemTypes;
    }

    public void setItemTypes(ResponseAssetTypesChild itemTypes) {
        this.itemTypes = itemTypes;
    }
}

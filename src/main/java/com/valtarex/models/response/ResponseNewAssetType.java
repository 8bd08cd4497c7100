/*
 * Describes an asset type with a new flag, its row id and parent row id, and an AssetTypes object
 * under itemTypes. It carries its own status and message because it does not extend
 * DefaultResponse.
 */
package com.valtarex.models.response;

import com.valtarex.models.request.AssetTypes;
import com.google.gson.annotations.SerializedName;

public class ResponseNewAssetType {

    /**
     * Gson binds the key isNew to this field, while the accessors are isNew and setNew; a missing
     * key reads as false.
     */
    @SerializedName("isNew")
    private boolean isNew;
    @SerializedName("itemTypeParentId")
    private long itemTypeParentId;
    @SerializedName("itemTypeRowId")
    private long itemTypeRowId;
    /**
     * The key itemTypes holds a single AssetTypes object from the request package, not a list as
     * in ResponseAssetTypesChild.
     */
    @SerializedName("itemTypes")
    private AssetTypes assetTypes;
    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public long getItemTypeParentId() {
        return itemTypeParentId;
    }

    public void setItemTypeParentId(long itemTypeParentId) {
        this.itemTypeParentId = itemTypeParentId;
    }

    public long getItemTypeRowId() {
        return itemTypeRowId;
    }

    public void setItemTypeRowId(long itemTypeRowId) {
        this.itemTypeRowId = itemTypeRowId;
    }

    public AssetTypes getAssetTypes() {
        return assetTypes;
    }

    public void setAssetTypes(AssetTypes assetTypes) {
        this.assetTypes = assetTypes;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

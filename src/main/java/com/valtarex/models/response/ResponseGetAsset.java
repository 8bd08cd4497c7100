/*
 * Asset query result that does not extend DefaultResponse and carries its own message and status.
 * It also holds the matching asset rows under list and ResponseExtraFields entries under
 * ExtraFields.
 */
package com.valtarex.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseGetAsset {

    @SerializedName("ExtraFields")
    private List<ResponseExtraFields> extraFields;
    @SerializedName("list")
    private List<ResponseGetAssetList> list;
    @SerializedName("message")
    private String message;
    /**
     * A primitive int, so an absent status key reads as 0.
     */
    @SerializedName("status")
    private int status;

    public ResponseGetAsset() {
    }

    /**
     * Stores both list references as passed, without copying. The argument order is extraFields,
     * list, message, status.
     */
    public ResponseGetAsset(List<ResponseExtraFields> extraFields, List<ResponseGetAssetList> list,
            String message, int status) {
        this.extraFields = extraFields;
        this.list = list;
        this.message = message;
        this.status = status;
    }

    public List<ResponseExtraFields> getExtraFields() {
        return extraFields;
    }

    public void setExtraFields(List<ResponseExtraFields> extraFields) {
        this.extraFields = extraFields;
    }

    public List<ResponseGetAssetList> getList() {
        return list;
    }

    public void setList(List<ResponseGetAssetList> list) {
        this.list = list;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

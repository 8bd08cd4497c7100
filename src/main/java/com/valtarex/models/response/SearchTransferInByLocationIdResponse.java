/*
 * Extends DefaultResponse with public fields that Gson fills and callers read directly, since
 * there are no accessors: several integer and boolean values plus a TransferOutModel list.
 */
package com.valtarex.models.response;

import com.valtarex.models.TransferOutModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchTransferInByLocationIdResponse extends DefaultResponse {
    @SerializedName("searchLocationRowId")
    public int searchLocationRowId;

    @SerializedName("validationResult")
    public int validationResult;

    @SerializedName("pageSize")
    public int pageSize;

    @SerializedName("startIndex")
    public int startIndex;

    /**
     * If these keys are absent, the flags stay false and the integers stay 0.
     */
    @SerializedName("isFirstPart")
    public boolean isFirstPart;

    @SerializedName("isLastPart")
    public boolean isLastPart;

    @SerializedName("transferOutResult")
    public List<TransferOutModel> transferOutResult;
}

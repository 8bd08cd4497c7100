/*
 * Immutable paging request keyed by a transfer-out id string: the constructor sets each final
 * field once, and Gson reads them directly. A null transferOutId is stored as given.
 */
package com.valtarex.models.request;

import com.google.gson.annotations.SerializedName;

public class RequestSearchTransferInByTransferOutId {
    @SerializedName("PageSize")
    final int pageSize;
    @SerializedName("StartIndex")
    final int startIndex;
    @SerializedName("transferOutId")
    final String transferOutId;

    public RequestSearchTransferInByTransferOutId(int pageSize, int startIndex, String transferOutId) {
        this.pageSize = pageSize;
        this.startIndex = startIndex;
        this.transferOutId = transferOutId;
    }
}

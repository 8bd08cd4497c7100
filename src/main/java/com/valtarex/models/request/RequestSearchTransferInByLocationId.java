/*
 * Immutable paging request for one location's transfer-ins: the constructor sets all three final
 * fields once. With no getters, Gson reads the package-private fields directly.
 */
package com.valtarex.models.request;

import com.google.gson.annotations.SerializedName;

public class RequestSearchTransferInByLocationId {
    @SerializedName("PageSize")
    final int pageSize;
    @SerializedName("StartIndex")
    final int startIndex;
    @SerializedName("searchLocationRowId")
    final int searchLocationRowId;

    public RequestSearchTransferInByLocationId(int pageSize, int startIndex, int searchLocationRowId) {
        this.pageSize = pageSize;
        this.startIndex = startIndex;
        this.searchLocationRowId = searchLocationRowId;
    }
}

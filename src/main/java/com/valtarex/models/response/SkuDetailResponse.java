/*
 * Extends DefaultResponse with one SkuDetail, which Gson reads from the "data" key by field name.
 */
package com.valtarex.models.response;

import com.valtarex.models.SkuDetail;

public class SkuDetailResponse extends DefaultResponse {
    private SkuDetail data;

    public SkuDetail getData() {
        return data;
    }

    public void setData(SkuDetail data) {
        this.data = data;
    }
}

/*
 * Extends DefaultResponse with the ResponseImage list found under the "urls" key, exposed through
 * a getter and setter.
 */
package com.valtarex.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadSkuImageResponse extends DefaultResponse{

    @SerializedName("urls")
    private List<ResponseImage> urls;

    public List<ResponseImage> getUrls() {
        return urls;
    }

    public void setUrls(List<ResponseImage> urls) {
        this.urls = urls;
    }
}

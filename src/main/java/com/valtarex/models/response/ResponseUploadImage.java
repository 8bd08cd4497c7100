/*
 * Reads the images key, not data, into a list of ResponseImage entries alongside the inherited
 * status and message.
 */
package com.valtarex.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to an uploaded image: where the server keeps it.
 */
public class ResponseUploadImage extends DefaultResponse {
    @SerializedName("images")
    private List<ResponseImage> images;

    public List<ResponseImage> getImages() {
        return images;
    }
}

/*
 * Holds an auto flag and a status code without extending DefaultResponse; toString prints both
 * values.
 */
package com.valtarex.models.response;

import com.google.gson.annotations.SerializedName;

public class ResponseAssetAuto {

    /**
     * The JSON key is isAuto while the accessors are isAuto and setAuto. Gson binds by field, so
     * the accessor names have no effect on the JSON.
     */
    @SerializedName("isAuto")
    private boolean isAuto;
    @SerializedName("status")
    private int status;

    public ResponseAssetAuto() {
    }

    public ResponseAssetAuto(boolean isAuto, int status) {
        this.isAuto = isAuto;
        this.status = status;
    }

    public boolean isAuto() {
        return isAuto;
    }

    public void setAuto(boolean auto) {
        isAuto = auto;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "ResponseAssetAuto{" + "isAuto=" + isAuto + ", status=" + status + '}';
    }
}

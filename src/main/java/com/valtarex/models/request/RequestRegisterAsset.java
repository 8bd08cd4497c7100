/*
 * Carries a batch of assets to register, together with the capture time, user row id, batch id and
 * register type, serialized by Gson under the annotated keys. It has no constructor, so the list
 * and date are null and the ints 0 until set.
 */
package com.valtarex.models.request;

import com.valtarex.models.HHAsset;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestRegisterAsset {
    @SerializedName("CapturedDate")
    private String capturedDate;
    @SerializedName("UserRowId")
    private int userRowId;
    @SerializedName("HHAssets")
    private List<HHAsset> hhAssets;
    @SerializedName("batchId")
    private int batchId;
    @SerializedName("registerType")
    private int registerType;

    public String getCapturedDate() {
        return capturedDate;
    }

    public void setCapturedDate(String capturedDate) {
        this.capturedDate = capturedDate;
    }

    public List<HHAsset> getHhAssets() {
        return hhAssets;
    }

    public void setHhAssets(List<HHAsset> hhAssets) {
        this.hhAssets = hhAssets;
    }

    public int getUserRowId() {
        return userRowId;
    }

    public void setUserRowId(int userRowId) {
        this.userRowId = userRowId;
    }

    public int getBatchId() {
        return batchId;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public int getRegisterType() {
        return registerType;
    }

    public void setRegisterType(int registerType) {
        this.registerType = registerType;
    }

    /**
     * Builds a readable dump of every field. The list prints through its own toString and each
     * element's, and a null date prints as capturedDate='null'.
     */
    @Override
    public String toString() {
        return "RequestRegisterAsset{" +
                "capturedDate='" + capturedDate + '\'' +
                ", hhAssets=" + hhAssets +
                ", userRowId=" + userRowId +
                ", batchId=" + batchId +
                ", registerType=" + registerType +
                '}';
    }
}

/*
 * Response to an asset register request, read with Gson. The accessor methods give null-tolerant
 * views: the first registered asset id from printResponse, and the boolean flags inside Config,
 * each falling back to a default when a nested object or value is missing.
 */
package com.valtarex.sync;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * AssetRegisterResponse - DTO for the response of an asset register request
 */
public class AssetRegisterResponse {
    @SerializedName("status")
    public Integer status;

    @SerializedName("message")
    public String message;

    @SerializedName("invalidAssets")
    public List<RegisterError> invalidAssets;

    @SerializedName("validAssets")
    public List<ValidAsset> validAssets;

    @SerializedName("printResponse")
    public PrintResponse printResponse;

    /**
     * With no SerializedName, Gson matches Config and inventoryLine by their exact field names.
     */
    public Configuration Config;
    public inv_InventoryLine inventoryLine;

    /**
     * Returns the first registered id, or "" when printResponse, its id list or the list contents
     * are missing. With ids ["A1","A2"] the result is "A1".
     */
    public String GetAssetID() {
        if (this.printResponse == null || this.printResponse.RegisteredAssetIds == null || this.printResponse.RegisteredAssetIds.size() <= 0)
            return "";

        return this.printResponse.RegisteredAssetIds.get(0);
    }

    /**
     * This and the next three flag getters treat a null Config or a null flag as false, so callers
     * get a plain boolean.
     */
    public boolean BarcodeOnly() {
        if (this.Config == null || this.Config.BarcodeOnly == null)
            return false;
        return this.Config.BarcodeOnly;
    }

    public boolean UsePreEncodedTag() {
        if (this.Config == null || this.Config.UsePreEncodedTag == null)
            return false;
        return this.Config.UsePreEncodedTag;
    }

    public boolean CapturedAssetShouldVerify() {
        if (this.Config == null || this.Config.CapturedAssetShouldVerify == null)
            return false;
        return this.Config.CapturedAssetShouldVerify;
    }

    public boolean AutoAssetId() {
		if (this.Config == null || this.Config.AutoAssetId == null)
			return false;
		return this.Config.AutoAssetId;
	}

    /**
     * Config and inventoryLine are left out of this text.
     */
    @Override
    public String toString() {
        return "AssetRegisterResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", invalidAssets=" + invalidAssets +
                ", validAssets=" + validAssets +
                ", printResponse=" + printResponse +
                '}';
    }
}

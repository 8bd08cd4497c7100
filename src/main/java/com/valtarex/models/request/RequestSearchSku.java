/*
 * Holds the paging window and filters of a SKU search, serialized by Gson under camel-case keys.
 * reset() restores the default window from Constants and clears every filter. isValidToRepo()
 * reports whether at least one filter is set, so a caller resets before starting a fresh search
 * and consults it before sending.
 */
package com.valtarex.models.request;

import com.valtarex.helper.Constants;
import com.valtarex.helper.Helper;
import com.valtarex.models.TreeItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RequestSearchSku {

    @SerializedName("draw")
    private int draw;
    @SerializedName("skip")
    private int skip;
    @SerializedName("take")
    private int take;
    @SerializedName("assetId")
    private String assetId;
    @SerializedName("refId")
    private String refId;
    @SerializedName("skuId")
    private String skuId;
    @SerializedName("skuTypeId")
    private int skuTypeId;
    @SerializedName("categoryIdList")
    private List<Integer> categoryIds;
    /**
     * transient, so Gson leaves it out of the JSON; it lives only in memory beside categoryIds,
     * and nothing in this class derives one from the other.
     */
    private transient List<TreeItem> selectedItemTypes;

    public int getDraw() {
        return draw;
    }

    public void setDraw(int draw) {
        this.draw = draw;
    }

    public int getSkip() {
        return skip;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public int getTake() {
        return take;
    }

    public void setTake(int take) {
        this.take = take;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public int getSkuTypeId() {
        return skuTypeId;
    }

    public void setSkuTypeId(int skuTypeId) {
        this.skuTypeId = skuTypeId;
    }

    public List<Integer> getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(List<Integer> categoryIds) {
        this.categoryIds = categoryIds;
    }

    public List<TreeItem> getSelectedItemTypes() {
        return selectedItemTypes;
    }

    public void setSelectedItemTypes(List<TreeItem> selectedItemTypes) {
        this.selectedItemTypes = selectedItemTypes;
    }

    /**
     * categoryIds gets a new empty list, so a list handed out earlier by getCategoryIds keeps its
     * contents. selectedItemTypes is instead cleared in place, so any other holder of that same
     * list sees it empty too. A null selectedItemTypes stays null.
     */
    public void reset() {
        setDraw(Constants.DEFAULT_DRAW);
        setSkip(Constants.DEFAULT_SKIP);
        setTake(Constants.DEFAULT_TAKE);
        setCategoryIds(new ArrayList<Integer>());
        setSkuTypeId(0);
        setRefId("");
        setAssetId("");
        setSkuId("");
        if (getSelectedItemTypes() != null) {
            getSelectedItemTypes().clear();
        }
    }

    /**
     * Short-circuit OR in the order shown: the first Helper check that reports a non-empty value
     * ends evaluation with true. The result is false only when all five checks report empty. draw,
     * skip and take play no part.
     */
    public boolean isValidToRepo() {
        return !Helper.isNullOrEmpty(getSkuId()) ||
                !Helper.isNullOrEmpty(getSkuTypeId()) ||
                !Helper.isNullOrEmpty(getAssetId()) ||
                !Helper.isNullOrEmpty(getRefId()) ||
                !Helper.isNullOrEmptyIntegerList(getCategoryIds());
    }
}

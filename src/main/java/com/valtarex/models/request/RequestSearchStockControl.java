/*
 * Holds the paging window and filters of a stock-control search, serialized by Gson. It has the
 * same shape as the SKU search plus a manufacturer part number and a site id. reset() restores
 * default paging and clears every filter, and isValidToRepo() reports whether any filter is set.
 */
package com.valtarex.models.request;

import com.valtarex.helper.Constants;
import com.valtarex.helper.Helper;
import com.valtarex.models.TreeItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RequestSearchStockControl {

    @SerializedName("draw")
    private int draw;
    @SerializedName("skip")
    private int skip;
    @SerializedName("take")
    private int take;
    /**
     * Keys here differ in case from RequestSearchSku ("AssetId" and "CategoryIdList" against
     * "assetId" and "categoryIdList"). Gson keys are case-sensitive, so the two classes produce
     * different JSON for the same values.
     */
    @SerializedName("AssetId")
    private String assetId;
    @SerializedName("refId")
    private String refId;
    @SerializedName("skuId")
    private String skuId;
    @SerializedName("skuTypeId")
    private int skuTypeId;
    @SerializedName("CategoryIdList")
    private List<Integer> categoryIds;
    /**
     * transient, so it is never serialized; it sits between annotated fields but does not take
     * part in the JSON.
     */
    private transient List<TreeItem> selectedItemTypes;
    @SerializedName("ManufPartNo")
    private String manufPartNo;
    @SerializedName("SiteId")
    private int siteId;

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

    public String getManufPartNo() {
        return manufPartNo;
    }

    public void setManufPartNo(String manufPartNo) {
        this.manufPartNo = manufPartNo;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }


    /**
     * Same steps as the SKU search reset, plus ManufPartNo set to "" and SiteId set to 0.
     * selectedItemTypes is cleared in place, so other holders of that list see it empty, and a
     * null one stays null.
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
        setManufPartNo("");
        setSiteId(0);
        if (getSelectedItemTypes() != null) {
            getSelectedItemTypes().clear();
        }
    }

    /**
     * Seven Helper checks joined by short-circuit OR. The first one that reports a value ends
     * evaluation with true. ManufPartNo and SiteId are checked right after skuId, ahead of the
     * checks this class shares with the SKU search.
     */
    public boolean isValidToRepo() {
        return !Helper.isNullOrEmpty(getSkuId()) ||
                !Helper.isNullOrEmpty(getManufPartNo()) ||
                !Helper.isNullOrEmpty(getSiteId()) ||
                !Helper.isNullOrEmpty(getSkuTypeId()) ||
                !Helper.isNullOrEmpty(getAssetId()) ||
                !Helper.isNullOrEmpty(getRefId()) ||
                !Helper.isNullOrEmptyIntegerList(getCategoryIds());
    }
}

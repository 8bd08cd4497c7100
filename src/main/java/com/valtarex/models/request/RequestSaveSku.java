/*
 * Holds the full description of one SKU for a save request, serialized by Gson under the annotated
 * keys. It covers the row id and code, the type and unit of measure, and lists of assets,
 * categories, reference ids, site details, suppliers and images. Only accessors exist, and no
 * constructor or reset sets defaults. Every list and string starts null and every int 0 until the
 * caller fills it.
 */
package com.valtarex.models.request;

import com.valtarex.models.RefId;
import com.valtarex.models.SiteDetail;
import com.valtarex.models.SkuAsset;
import com.valtarex.models.SkuCategory;
import com.valtarex.models.SkuImage;
import com.valtarex.models.Supplier;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestSaveSku {
    /**
     * Written under SkuDetailsRowId, the same key RequestDeleteSku sends.
     */
    @SerializedName("SkuDetailsRowId")
    private int skuDetailsRowId;
    /**
     * The JSON key is SkuDetilsId, taken from the annotation; renaming the field or its accessors
     * leaves it unchanged.
     */
    @SerializedName("SkuDetilsId")
    private String skuDetailsId;
    /**
     * The type and the unit of measure each travel as both an id and a name. Nothing here keeps a
     * pair consistent, so setting one does not update the other.
     */
    @SerializedName("SkuTypeId")
    private int skuTypeId;
    @SerializedName("SkuTypeName")
    private String skuTypeName;
    @SerializedName("Description")
    private String description;
    /**
     * The field is manufPartNo, but the JSON key is ManufacturerPartNo.
     */
    @SerializedName("ManufacturerPartNo")
    private String manufPartNo;
    @SerializedName("UomId")
    private int uomId;
    @SerializedName("UomName")
    private String uomName;
    /**
     * The setters store the caller's list reference, so later changes to that list show up when
     * the request is serialized.
     */
    @SerializedName("Assets")
    private List<SkuAsset> assets;
    @SerializedName("Categories")
    private List<SkuCategory> categories;
    @SerializedName("RefIds")
    private List<RefId> refIds;
    @SerializedName("Sites")
    private List<SiteDetail> sites;
    @SerializedName("Suppliers")
    private List<Supplier> suppliers;
    @SerializedName("Images")
    private List<SkuImage> images;

    public int getSkuDetailsRowId() {
        return skuDetailsRowId;
    }

    public void setSkuDetailsRowId(int skuDetailsRowId) {
        this.skuDetailsRowId = skuDetailsRowId;
    }

    public String getSkuDetailsId() {
        return skuDetailsId;
    }

    public void setSkuDetailsId(String skuDetailsId) {
        this.skuDetailsId = skuDetailsId;
    }

    public int getSkuTypeId() {
        return skuTypeId;
    }

    public void setSkuTypeId(int skuTypeId) {
        this.skuTypeId = skuTypeId;
    }

    public String getSkuTypeName() {
        return skuTypeName;
    }

    public void setSkuTypeName(String skuTypeName) {
        this.skuTypeName = skuTypeName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getManufPartNo() {
        return manufPartNo;
    }

    public void setManufPartNo(String manufPartNo) {
        this.manufPartNo = manufPartNo;
    }

    public int getUomId() {
        return uomId;
    }

    public void setUomId(int uomId) {
        this.uomId = uomId;
    }

    public String getUomName() {
        return uomName;
    }

    public void setUomName(String uomName) {
        this.uomName = uomName;
    }

    public List<SkuAsset> getAssets() {
        return assets;
    }

    public void setAssets(List<SkuAsset> assets) {
        this.assets = assets;
    }

    public List<SkuCategory> getCategories() {
        return categories;
    }

    public void setCategories(List<SkuCategory> categories) {
        this.categories = categories;
    }

    public List<RefId> getRefIds() {
        return refIds;
    }

    public void setRefIds(List<RefId> refIds) {
        this.refIds = refIds;
    }

    public List<SiteDetail> getSites() {
        return sites;
    }

    public void setSites(List<SiteDetail> sites) {
        this.sites = sites;
    }

    public List<Supplier> getSuppliers() {
        return suppliers;
    }

    public void setSuppliers(List<Supplier> suppliers) {
        this.suppliers = suppliers;
    }

    public List<SkuImage> getImages() {
        return images;
    }

    public void setImages(List<SkuImage> images) {
        this.images = images;
    }
}

/*
 * Groups the full detail for one SKU as Gson reads it from a single JSON object. Scalar fields
 * cover identity, bin location, part number, type and unit of measure, and six lists hold nested
 * records that Gson builds from JSON arrays using each field's declared element type. The class
 * does no work of its own: callers read the lists through getters and replace them whole through
 * setters, which store the given reference.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SkuDetail {
    @SerializedName("SkuDetailsRowId")
    private int skuDetailsRowId;

    @SerializedName("Description")
    private String description;

    /**
     * The JSON key read here is exactly SkuDetilsId, and Gson matches keys character for
     * character, so the annotation must keep that spelling for this field to be filled.
     */
    @SerializedName("SkuDetilsId")
    private String skuDetailsId;

    @SerializedName("BinLocation")
    private String binLocation;

    @SerializedName("ManufacturerPartNo")
    private String manufPartNo;

    /**
     * The type and the unit of measure each arrive as an id plus a separate name, set
     * independently; nothing here keeps the two members of a pair consistent.
     */
    @SerializedName("SkuTypeId")
    private int skuTypeId;

    @SerializedName("SkuTypeName")
    private String skuTypeName;

    @SerializedName("UomId")
    private int uomId;

    @SerializedName("UomName")
    private String uomName;

    /**
     * Any list whose key is absent from the JSON stays null rather than empty, so callers need a
     * null check before iterating.
     */
    @SerializedName("Suppliers")
    private List<Supplier> suppliers;

    @SerializedName("Sites")
    private List<SiteDetail> sites;

    @SerializedName("Categories")
    private List<SkuCategory> categories;

    @SerializedName("Assets")
    private List<SkuAsset> assets;

    @SerializedName("RefIds")
    private List<RefId> refIds;

    @SerializedName("Images")
    private List<SkuImage> images;

    public String getBinLocation() {
        return binLocation;
    }

    public void setBinLocation(String binLocation) {
        this.binLocation = binLocation;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<SkuImage> getImages() {
        return images;
    }

    public void setImages(List<SkuImage> images) {
        this.images = images;
    }

    public String getManufPartNo() {
        return manufPartNo;
    }

    public void setManufPartNo(String manufPartNo) {
        this.manufPartNo = manufPartNo;
    }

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

    public List<Supplier> getSuppliers() {
        return suppliers;
    }

    public void setSuppliers(List<Supplier> suppliers) {
        this.suppliers = suppliers;
    }

    public List<SiteDetail> getSites() {
        return sites;
    }

    public void setSites(List<SiteDetail> sites) {
        this.sites = sites;
    }

    public List<RefId> getRefIds() {
        return refIds;
    }

    public void setRefIds(List<RefId> refIds) {
        this.refIds = refIds;
    }

    public List<SkuCategory> getCategories() {
        return categories;
    }

    public void setCategories(List<SkuCategory> categories) {
        this.categories = categories;
    }

    public List<SkuAsset> getAssets() {
        return assets;
    }

    public void setAssets(List<SkuAsset> assets) {
        this.assets = assets;
    }
}

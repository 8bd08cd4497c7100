/*
 * Carries one assignment row that Gson reads from JSON, plus client-only values that are never
 * read from or written to JSON. Gson skips transient fields by default, so cost, minimum stock,
 * quantity and view type must be set through their setters after parsing. viewType is meant to
 * hold one of the four VIEW_TYPE constants. toString prints every field for logging, and clone
 * makes a field-by-field copy.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

public class SkuAssignee implements Cloneable {
    /**
     * The four codes run from 1 to 4, so the viewType of 0 left after deserialization matches none
     * of them until setViewType is called.
     */
    public static final int VIEW_TYPE_SUPPLIER = 1;
    public static final int VIEW_TYPE_ASSET = 2;
    public static final int VIEW_TYPE_GROUP_ID = 3;
    public static final int VIEW_TYPE_CATEGORY = 4;

    @SerializedName("CategoryRowId")
    private int categoryRowId;

    @SerializedName("ItemRowId")
    private int itemRowId;

    @SerializedName("Count")
    private int count;

    /**
     * SiteLocationRowId and SiteMappingRowId are separate keys, and each reads as 0 when absent.
     */
    @SerializedName("SiteLocationRowId")
    private int siteLocationRowId;

    @SerializedName("SiteMappingRowId")
    private int siteMappingRowId;

    @SerializedName("SupplierRowId")
    private int supplierRowId;

    @SerializedName("AssetId")
    private String assetId;

    @SerializedName("CategoryName")
    private String categoryName;

    /**
     * The field is spelled with a capital D, so the setter can assign it without this. because the
     * parameter name differs only in case.
     */
    @SerializedName("Description")
    private String Description;

    @SerializedName("RefId")
    private String refId;

    @SerializedName("SiteLocationName")
    private String siteLocationName;

    @SerializedName("SupplierName")
    private String supplierName;

    @SerializedName("SupplierId")
    private String supplierId;

    /**
     * Because these four fields are transient, Gson drops them when it serializes an instance, and
     * a freshly parsed instance has all of them at 0.
     */
    private transient double costEach;

    private transient double minToStock;

    private transient double qty;

    private transient int viewType;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getCategoryRowId() {
        return categoryRowId;
    }

    public void setCategoryRowId(int categoryRowId) {
        this.categoryRowId = categoryRowId;
    }

    public int getItemRowId() {
        return itemRowId;
    }

    public void setItemRowId(int itemRowId) {
        this.itemRowId = itemRowId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSiteLocationRowId() {
        return siteLocationRowId;
    }

    public void setSiteLocationRowId(int siteLocationRowId) {
        this.siteLocationRowId = siteLocationRowId;
    }

    public int getSiteMappingRowId() {
        return siteMappingRowId;
    }

    public void setSiteMappingRowId(int siteMappingRowId) {
        this.siteMappingRowId = siteMappingRowId;
    }

    public int getSupplierRowId() {
        return supplierRowId;
    }

    public void setSupplierRowId(int supplierRowId) {
        this.supplierRowId = supplierRowId;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getSiteLocationName() {
        return siteLocationName;
    }

    public void setSiteLocationName(String siteLocationName) {
        this.siteLocationName = siteLocationName;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public double getCostEach() {
        return costEach;
    }

    public void setCostEach(double costEach) {
        this.costEach = costEach;
    }

    public double getMinToStock() {
        return minToStock;
    }

    public void setMinToStock(double minToStock) {
        this.minToStock = minToStock;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    @Override
    public String toString() {
        // String values are wrapped in single quotes, and a null shows as the word null inside
        // them, for example assetId:'null'. The transient fields are printed here too, even though
        // Gson omits them.
        return '{' +
                "categoryRowId:" + categoryRowId +
                ", itemRowId:" + itemRowId +
                ", count:" + count +
                ", siteLocationRowId:" + siteLocationRowId +
                ", siteMappingRowId:" + siteMappingRowId +
                ", supplierRowId:" + supplierRowId +
                ", assetId:'" + assetId + '\'' +
                ", categoryName:'" + categoryName + '\'' +
                ", Description:'" + Description + '\'' +
                ", refId:'" + refId + '\'' +
                ", siteLocationName:'" + siteLocationName + '\'' +
                ", supplierName:'" + supplierName + '\'' +
                ", supplierId:'" + supplierId + '\'' +
                ", costEach:" + costEach +
                ", minToStock:" + minToStock +
                ", qty:" + qty +
                ", viewType:" + viewType +
                '}';
    }

    /**
     * Object.clone copies each field value, so the primitives become independent while String
     * fields share the same immutable instances. The class implements Cloneable, so super.clone
     * does not raise CloneNotSupportedException, but callers still have to catch or declare the
     * checked exception.
     */
    @Override
    public SkuAssignee clone() throws CloneNotSupportedException {
        return (SkuAssignee) super.clone();
    }
}

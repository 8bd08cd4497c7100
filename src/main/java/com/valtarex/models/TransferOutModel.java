/*
 * Describes one transfer-out exchange that Gson reads and writes under camelCase keys. It holds
 * source and target location ids, flags for first and last part and for scan and permanent modes,
 * paging values, an expected total, and the list of TransferOutItemModel entries. Every field is
 * public and also has a getter and setter, so callers may use either, and both touch the same
 * storage. An instance is built either empty through the no-arg constructor, which Gson can use,
 * or with all nineteen values at once.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransferOutModel {
    /**
     * Kept as a raw String; nothing here parses or checks the date format.
     */
    @SerializedName("capturedDate")
    public String capturedDate;
    @SerializedName("fromLocationId")
    public int fromLocationId;
    @SerializedName("isFirstPart")
    public boolean isFirstPart;
    @SerializedName("isHHTransferOutEnabled")
    public boolean isHHTransferOutEnabled;
    @SerializedName("isLastPart")
    public boolean isLastPart;
    /**
     * The JSON key differs from the field name. Gson reads and writes only the annotated key, so
     * keep that string as is when renaming the field.
     */
    @SerializedName("isPermenantTransfer")
    public boolean isPermanentTransfer;
    @SerializedName("isTransferOutScan")
    public boolean isTransferOutScan;
    /**
     * Integer code whose meaning is set outside this class; no range is checked.
     */
    @SerializedName("itemSelectMethod")
    public int itemSelectMethod;
    /**
     * pageSize and startIndex are stored as given; nothing here keeps them non-negative or
     * consistent with totalExpected.
     */
    @SerializedName("pageSize")
    public int pageSize;
    @SerializedName("startIndex")
    public int startIndex;
    @SerializedName("toLocationId")
    public int toLocationId;
    @SerializedName("totalExpected")
    public int totalExpected;
    @SerializedName("transferOutId")
    public String transferOutId;
    /**
     * Null when the key is absent or the no-arg constructor is used, so callers must check before
     * iterating.
     */
    @SerializedName("transferOutItems")
    public List<TransferOutItemModel> transferOutItems;
    @SerializedName("transferOutRequestType")
    public int transferOutRequestType;
    @SerializedName("transferOutRowId")
    public int transferOutRowId;
    @SerializedName("transferToId")
    public int transferToId;
    /**
     * Stored as a plain int code; this class attaches no meaning to its values.
     */
    @SerializedName("validationResult")
    public int validationResult;
    @SerializedName("vendorRowId")
    public int vendorRowId;

    /**
     * Leaves numbers at 0, flags false and references null until they are set.
     */
    public TransferOutModel() {
    }

    /**
     * Assigns each parameter to the field of the same name, in declaration order. Five ints run in
     * a row from itemSelectMethod to totalExpected, so swapping two of them still compiles and
     * silently misplaces the values.
     */
    public TransferOutModel(String capturedDate, int fromLocationId, boolean isFirstPart,
                            boolean isHHTransferOutEnabled, boolean isLastPart,
                            boolean isPermanentTransfer, boolean isTransferOutScan,
                            int itemSelectMethod, int pageSize, int startIndex, int toLocationId,
                            int totalExpected, String transferOutId,
                            List<TransferOutItemModel> transferOutItems, int transferOutRequestType,
                            int transferOutRowId, int transferToId, int validationResult, int vendorRowId) {
        this.capturedDate = capturedDate;
        this.fromLocationId = fromLocationId;
        this.isFirstPart = isFirstPart;
        this.isHHTransferOutEnabled = isHHTransferOutEnabled;
        this.isLastPart = isLastPart;
        this.isPermanentTransfer = isPermanentTransfer;
        this.isTransferOutScan = isTransferOutScan;
        this.itemSelectMethod = itemSelectMethod;
        this.pageSize = pageSize;
        this.startIndex = startIndex;
        this.toLocationId = toLocationId;
        this.totalExpected = totalExpected;
        this.transferOutId = transferOutId;
        // Stores the caller's list reference itself, so later changes to that list show up in this
        // model.
        this.transferOutItems = transferOutItems;
        this.transferOutRequestType = transferOutRequestType;
        this.transferOutRowId = transferOutRowId;
        this.transferToId = transferToId;
        this.validationResult = validationResult;
        this.vendorRowId = vendorRowId;
    }

    public String getCapturedDate() {
        return capturedDate;
    }

    public void setCapturedDate(String capturedDate) {
        this.capturedDate = capturedDate;
    }

    public int getFromLocationId() {
        return fromLocationId;
    }

    public void setFromLocationId(int fromLocationId) {
        this.fromLocationId = fromLocationId;
    }

    public boolean isFirstPart() {
        return isFirstPart;
    }

    /**
     * The setter and getter drop the is prefix from the field name, and the public field also
     * stays directly writable.
     */
    public void setFirstPart(boolean firstPart) {
        isFirstPart = firstPart;
    }

    public boolean isHHTransferOutEnabled() {
        return isHHTransferOutEnabled;
    }

    public void setHHTransferOutEnabled(boolean HHTransferOutEnabled) {
        isHHTransferOutEnabled = HHTransferOutEnabled;
    }

    public boolean isLastPart() {
        return isLastPart;
    }

    public void setLastPart(boolean lastPart) {
        isLastPart = lastPart;
    }

    public boolean isPermanentTransfer() {
        return isPermanentTransfer;
    }

    public void setPermanentTransfer(boolean permanentTransfer) {
        isPermanentTransfer = permanentTransfer;
    }

    public boolean isTransferOutScan() {
        return isTransferOutScan;
    }

    public void setTransferOutScan(boolean transferOutScan) {
        isTransferOutScan = transferOutScan;
    }

    public int getItemSelectMethod() {
        return itemSelectMethod;
    }

    public void setItemSelectMethod(int itemSelectMethod) {
        this.itemSelectMethod = itemSelectMethod;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getToLocationId() {
        return toLocationId;
    }

    public void setToLocationId(int toLocationId) {
        this.toLocationId = toLocationId;
    }

    public int getTotalExpected() {
        return totalExpected;
    }

    public void setTotalExpected(int totalExpected) {
        this.totalExpected = totalExpected;
    }

    public String getTransferOutId() {
        return transferOutId;
    }

    public void setTransferOutId(String transferOutId) {
        this.transferOutId = transferOutId;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this model.
     */
    public List<TransferOutItemModel> getTransferOutItems() {
        return transferOutItems;
    }

    public void setTransferOutItems(List<TransferOutItemModel> transferOutItems) {
        this.transferOutItems = transferOutItems;
    }

    public int getTransferOutRequestType() {
        return transferOutRequestType;
    }

    public void setTransferOutRequestType(int transferOutRequestType) {
        this.transferOutRequestType = transferOutRequestType;
    }

    public int getTransferOutRowId() {
        return transferOutRowId;
    }

    public void setTransferOutRowId(int transferOutRowId) {
        this.transferOutRowId = transferOutRowId;
    }

    public int getTransferToId() {
        return transferToId;
    }

    public void setTransferToId(int transferToId) {
        this.transferToId = transferToId;
    }

    public int getValidationResult() {
        return validationResult;
    }

    public void setValidationResult(int validationResult) {
        this.validationResult = validationResult;
    }

    public int getVendorRowId() {
        return vendorRowId;
    }

    public void setVendorRowId(int vendorRowId) {
        this.vendorRowId = vendorRowId;
    }
}

/*
 * Gathers the item row ids, reason, description, kit flag, receipt flag and scanned contents for a
 * disposal, for Gson serialization. It has no constructor, so a fresh instance has null lists and
 * a null description until reset or the setters run.
 */
package com.valtarex.models.request;

import com.valtarex.models.ScanContent;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RequestDispose {
    @SerializedName("ItemRowIDs")
    private List<Integer> itemRowIds;
    /**
     * Gson writes this under the key IsDisposKit, while the accessors are isDisposeKit and
     * setDisposeKit, so searching for the key will not find them.
     */
    @SerializedName("IsDisposKit")
    private boolean isDisposeKit;
    @SerializedName("PrintReceipt")
    private boolean printReceipt;
    @SerializedName("DisposalReasonRowId")
    private int disposalReasonRowId;
    @SerializedName("Description")
    private String description;
    @SerializedName("scanContents")
    private List<ScanContent> scanContents;

    public List<ScanContent> getScanContents() {
        return scanContents;
    }

    public void setScanContents(List<ScanContent> scanContents) {
        this.scanContents = scanContents;
    }

    public boolean isPrintReceipt() {
        return printReceipt;
    }

    public void setPrintReceipt(boolean printReceipt) {
        this.printReceipt = printReceipt;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDisposalReasonRowId() {
        return disposalReasonRowId;
    }

    public void setDisposalReasonRowId(int disposalReasonRowId) {
        this.disposalReasonRowId = disposalReasonRowId;
    }

    public boolean isDisposeKit() {
        return isDisposeKit;
    }

    public void setDisposeKit(boolean disposeKit) {
        isDisposeKit = disposeKit;
    }

    public List<Integer> getItemRowIds() {
        return itemRowIds;
    }

    public void setItemRowIds(List<Integer> itemRowIds) {
        this.itemRowIds = itemRowIds;
    }

    /**
     * Clears the instance for reuse. New empty lists replace any held by callers, the description
     * becomes "", and the reason row id becomes 0, matching a primitive's default.
     */
    public void reset() {
        setItemRowIds(new ArrayList<>());
        setDescription("");
        setDisposalReasonRowId(0);
        setDisposeKit(false);
        setPrintReceipt(false);
        setScanContents(new ArrayList<>());
    }
}

/*
 * Collects a check-in request for Gson serialization under the annotated keys: the target
 * location, the scanned contents, the items being checked in, a comment and a receipt flag. The
 * constructor and reset give different starting states, and an instance can be reused by calling
 * reset, which restores the defaults and replaces every list.
 */
package com.valtarex.models.request;

import com.valtarex.models.ScanContent;
import com.valtarex.sync.ItemCheckInOut;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RequestCheckIn {
    @SerializedName("LocationRowId")
    private int locationRowId;
    @SerializedName("LocationName")
    private String locationName;
    @SerializedName("PrintReceipt")
    private boolean printReceipt;
    @SerializedName("scanContents")
    private List<ScanContent> scanContents;
    @SerializedName("Comment")
    private String comment;
    @SerializedName("CheckInItems")
    private List<ItemCheckInOut> checkInItems;
    @SerializedName("ReadingSource")
    private String readingSource;

    /**
     * A new instance has an empty check-in item list, reading source "Mobile App" and location row
     * id -1, but scanContents, locationName and comment stay null here.
     */
    public RequestCheckIn() {
        setCheckInItems(new ArrayList<>());
        setReadingSource("Mobile App");
        setLocationRowId(-1);
    }

    public int getLocationRowId() {
        return locationRowId;
    }

    public void setLocationRowId(int locationRowId) {
        this.locationRowId = locationRowId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public boolean isPrintReceipt() {
        return printReceipt;
    }

    public void setPrintReceipt(boolean printReceipt) {
        this.printReceipt = printReceipt;
    }

    public List<ScanContent> getScanContents() {
        return scanContents;
    }

    public void setScanContents(List<ScanContent> scanContents) {
        this.scanContents = scanContents;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public List<ItemCheckInOut> getCheckInItems() {
        return checkInItems;
    }

    public void setCheckInItems(List<ItemCheckInOut> checkInItems) {
        this.checkInItems = checkInItems;
    }

    public String getReadingSource() {
        return readingSource;
    }

    public void setReadingSource(String readingSource) {
        this.readingSource = readingSource;
    }

    /**
     * Puts every field back to a known state with fresh lists, so lists handed out earlier by the
     * getters are detached. Unlike the constructor, it sets scanContents to an empty list and
     * locationName and comment to "". After reset, getScanContents().add(x) works, while on a new
     * instance it throws NullPointerException.
     */
    public void reset() {
        setPrintReceipt(false);
        setScanContents(new ArrayList<>());
        setLocationRowId(-1);
        setLocationName("");
        setComment("");
        setCheckInItems(new ArrayList<>());
        setReadingSource("Mobile App");
    }
}

/*
 * Holds one disposal item record that Gson maps to and from JSON, with each field's JSON key given
 * by its @SerializedName annotation. The record carries the item's ids and tag, its category, its
 * assigned and current locations, its status, a validity flag with a message, an image string and
 * a kit flag. It has only plain getters and setters and no logic or checks of its own.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

public class DisposalItem {

    /**
     * Location names come with numeric row ids; an int field whose key is missing from the JSON
     * keeps its Java default of 0.
     */
    @SerializedName("AssignedLocationName")
    private String assignedLocationName;
    @SerializedName("AssignedLocationRowId")
    private int assignedLocationRowId;
    /**
     * The field is named with a capital letter, unlike its siblings. Its JSON key still comes from
     * the annotation, so the field name does not affect serialization.
     */
    @SerializedName("Category")
    private String Category;
    @SerializedName("CategoryRowId")
    private int categoryRowId;
    @SerializedName("CurrentLocationName")
    private String currentLocationName;
    @SerializedName("CurrentLocationRowId")
    private int currentLocationRowId;
    @SerializedName("Description")
    private String description;
    /**
     * The accessor for this flag is hasKit() rather than a get-style name. Gson reads and writes
     * the field directly, so accessor names never change the JSON.
     */
    @SerializedName("HasKit")
    private boolean hasKit;
    @SerializedName("Image")
    private String image;
    /**
     * This is null when the key is absent, as for every String field here.
     */
    @SerializedName("InvalidMessage")
    private String invalidMessage;
    /**
     * The JSON key is "IsValid". The Java accessors for it are isValid() and setValid().
     */
    @SerializedName("IsValid")
    private boolean isValid;
    @SerializedName("ItemId")
    private String itemId;
    @SerializedName("ItemRowId")
    private int itemRowId;
    @SerializedName("RefId")
    private String refId;
    @SerializedName("SearchedBy")
    private String searchedBy;
    @SerializedName("StatusId")
    private int statusId;
    @SerializedName("StatusName")
    private String statusName;
    @SerializedName("TagId")
    private String tagId;

    public String getAssignedLocationName() {
        return assignedLocationName;
    }

    public void setAssignedLocationName(String assignedLocationName) {
        this.assignedLocationName = assignedLocationName;
    }

    public int getAssignedLocationRowId() {
        return assignedLocationRowId;
    }

    public void setAssignedLocationRowId(int assignedLocationRowId) {
        this.assignedLocationRowId = assignedLocationRowId;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        // The parameter is lowercase and the field is capitalized, so the assignment needs no this
        // prefix.
        Category = category;
    }

    public int getCategoryRowId() {
        return categoryRowId;
    }

    public void setCategoryRowId(int categoryRowId) {
        this.categoryRowId = categoryRowId;
    }

    public String getCurrentLocationName() {
        return currentLocationName;
    }

    public void setCurrentLocationName(String currentLocationName) {
        this.currentLocationName = currentLocationName;
    }

    public int getCurrentLocationRowId() {
        return currentLocationRowId;
    }

    public void setCurrentLocationRowId(int currentLocationRowId) {
        this.currentLocationRowId = currentLocationRowId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean hasKit() {
        return hasKit;
    }

    public void setHasKit(boolean hasKit) {
        this.hasKit = hasKit;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getInvalidMessage() {
        return invalidMessage;
    }

    public void setInvalidMessage(String invalidMessage) {
        this.invalidMessage = invalidMessage;
    }

    /**
     * This returns the stored flag unchanged, and it is false if the JSON never set it.
     */
    public boolean isValid() {
        return isValid;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getItemRowId() {
        return itemRowId;
    }

    public void setItemRowId(int itemRowId) {
        this.itemRowId = itemRowId;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getSearchedBy() {
        return searchedBy;
    }

    public void setSearchedBy(String searchedBy) {
        this.searchedBy = searchedBy;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }
}

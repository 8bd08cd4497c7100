/*
 * Groups disposal items that share one location, category and description, with one error text for
 * the whole group. Ids and names sit side by side and nothing ties an id to its name, so setting
 * one leaves the other as it was. Every field is public and also has a getter and setter, so
 * either path changes the same state.
 */
package com.valtarex.models;

import java.util.List;

/**
 * Invalid disposal items grouped by location, category and description, with the error.
 */
public class DisposalItemInvalidCategory {
    public String description;
    public int categoryId;
    public String categoryName;
    public int locationId;
    public String locationName;
    public String error;
    /**
     * Stored by reference; setItems does not copy the list.
     */
    public List<DisposalItem> items;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public List<DisposalItem> getItems() {
        return items;
    }

    public void setItems(List<DisposalItem> items) {
        this.items = items;
    }

}

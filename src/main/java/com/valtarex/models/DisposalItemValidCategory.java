/*
 * Groups disposal items that share one location, category and description, with an image and a kit
 * flag. hasKit is never worked out from items here: it is false unless setHasKit or a direct field
 * write sets it, and ids and names are separate fields with nothing keeping them matching.
 */
package com.valtarex.models;

import java.util.List;

/**
 * Valid disposal items grouped by location, category and description; hasKit when any item is a kit.
 */
public class DisposalItemValidCategory {
    public String description;
    public int categoryId;
    public String categoryName;
    public int locationId;
    public String locationName;
    public String image;
    public boolean hasKit;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setHasKit(boolean hasKit) {
        this.hasKit = hasKit;
    }

    public List<DisposalItem> getItems() {
        return items;
    }

    public void setItems(List<DisposalItem> items) {
        this.items = items;
    }

    /**
     * Reads the stored flag only; it does not scan items, so it can disagree with the list if
     * items changes after the flag is set.
     */
    public boolean hasKit() {
        return hasKit;
    }

}

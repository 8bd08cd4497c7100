/*
 * Groups check-in/out assets that share one location, category and description, with one error
 * text and one image for the group. Ids and names of category and location are separate fields
 * with nothing tying them, so setting one leaves the other unchanged. Fields are public and also
 * reachable through getter and setter pairs.
 */
package com.valtarex.models;

import com.valtarex.sync.ItemCheckInOut;
import java.util.List;

/**
 * Invalid check-in/out items grouped by location, category and description, with the error.
 */
public class ItemCheckInOutCategory {
    public String description;
    public int categoryId;
    public String categoryName;
    public int locationId;
    public String locationName;
    /**
     * One error for the whole group, not one per asset.
     */
    public String error;
    public String image;
    /**
     * Kept by reference; setAssets stores the caller's list, so changes to it show through
     * getAssets.
     */
    public List<ItemCheckInOut> assets;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<ItemCheckInOut> getAssets() {
        return assets;
    }

    public void setAssets(List<ItemCheckInOut> assets) {
        this.assets = assets;
    }

}

/*
 * Response holding a list of TreeItem entries as its locations.
 */
package com.valtarex.models.response;

import com.valtarex.models.TreeItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAllLocationsResponse extends DefaultResponse {

    /**
     * Gson reads the list from either Location or locations and writes it back under Location.
     */
    @SerializedName(value = "Location", alternate = "locations")
    private List<TreeItem> locations;

    public List<TreeItem> getLocations() {
        return locations;
    }

    public void setLocations(List<TreeItem> locations) {
        this.locations = locations;
    }
}

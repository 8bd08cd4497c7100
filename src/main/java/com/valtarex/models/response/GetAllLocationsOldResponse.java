/*
 * Gson reads the list from the Location key or, failing that, from locations. If both keys appear
 * in a body, the one read last wins, and if neither appears the getter returns null.
 */
package com.valtarex.models.response;

import com.google.gson.annotations.SerializedName;
import com.valtarex.sync.LocationInfo;

import java.util.List;

/**
 * The location list of GET /api/Location/GetChildrenList read into the old location model (LocationInfo),
 * from the same body that GetAllLocationsResponse reads as tree items.
 */
public class GetAllLocationsOldResponse extends DefaultResponse {

    @SerializedName(value = "Location", alternate = "locations")
    private List<LocationInfo> locations;

    public List<LocationInfo> getLocations() {
        return locations;
    }
}

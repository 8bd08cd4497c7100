/*
 * Wraps the list of AvailabilityReason objects found under the JSON key data.
 */
package com.valtarex.sync;

import com.valtarex.models.AvailabilityReason;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AvailabilityReasonResponse {
    @SerializedName("data")
    public ArrayList<AvailabilityReason> data;
}

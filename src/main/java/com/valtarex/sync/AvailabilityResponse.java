/*
 * Wraps the data list of Availability entries in a response.
 */
package com.valtarex.sync;

import java.util.ArrayList;

public class AvailabilityResponse {
    public ArrayList<Availability> data;
}

package com.valtarex.sync;

import java.util.List;

/**
 * Each of the public field name must match with the json field name without alternative annotation
 * Don't change any of the name of the public field
 */
public class Locations {
    public String CompanyName;
    /**
     * This is null, not an empty list, when the "Locations" key is absent.
     */
    public List<location> Locations;
}

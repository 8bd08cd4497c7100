package com.valtarex.sync;

import com.google.gson.annotations.SerializedName;

/**
 * Each of the public field name must match with the json field name without alternative annotation
 * Don't change any of the name of the public field
 */
public class LocationInfo {

    /**
     * The lower-case key is written on output; the capitalised alternate is accepted only when
     * reading.
     */
    @SerializedName(value = "id", alternate = {"Id"})
    public long id;

    @SerializedName(value = "name", alternate = {"Name"})
    public String name;

    @SerializedName(value = "parentid", alternate = {"Parentid"})
    public long parentid;

    public Boolean assignedToMap;
    public Boolean isBranch;

}

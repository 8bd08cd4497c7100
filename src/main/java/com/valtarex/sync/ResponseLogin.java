/*
 * Login response with the user's identity, permissions, API data and site ids. mUserFullName joins
 * the first and last name with one space, so "A" and "B" give "A B". It returns "" if either name
 * is null or empty.
 */
package com.valtarex.sync;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseLogin {
    public String FeatureList;
    public String message;
    public String status;
    public Long UserRowId;
    public String UserName;
    public String UserFirstName;
    public String UserLastName;
    public String UserFullName;
    public Boolean isAdmin;
    public String apiKey;

    public List<String> apiList;

    @SerializedName("IsRestricted")
    public boolean isRestricted;

    @SerializedName("Sites")
    public List<Integer> sites;


    /**
     * At this point both name fields are still null, so UserFullName starts as "". A later call to
     * mUserFullName is needed to get the joined name.
     */
    public ResponseLogin() {
        this.UserFullName = mUserFullName();
    }

    public String mUserFullName() {
        if (this.UserFirstName == null || this.UserFirstName.isEmpty() || this.UserLastName == null || this.UserLastName.isEmpty()) {
            return "";
        }
        return this.UserFirstName + " " + this.UserLastName;
    }
}

/*
 * Extends DefaultResponse with the lookup data returned in one response: users, repair vendors,
 * check-out reasons, locations, GL accounts, conditions and a flag for check-out to a project.
 * Each part sits under its own JSON key and stays null if that key is absent.
 */
package com.valtarex.sync;

import com.valtarex.models.response.DefaultResponse;
import com.valtarex.models.response.GetAllLocationsResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckOutLoadDataResponse extends DefaultResponse {
    /**
     * Names com.valtarex.models.User in full, so this field takes that type even if another User
     * class is visible here.
     */
    @SerializedName("users")
    private List<com.valtarex.models.User> users;

    @SerializedName("vendors")
    private List<RepairVendor> vendors;

    @SerializedName("checkOutReasons")
    private List<CheckOutReason> checkOutReasons;

    /**
     * Unlike the other parts this is a single GetAllLocationsResponse object, so the JSON value
     * under locations must be an object, not an array.
     */
    @SerializedName("locations")
    private GetAllLocationsResponse locations;

    @SerializedName("glAccounts")
    private List<GLAccount> glAccounts;

    @SerializedName("conditionList")
    private List<Condition> conditionList;

    @SerializedName("canCheckOutToProject")
    private boolean canCheckOutToProject;

    public List<com.valtarex.models.User> getUsers() {
        return users;
    }

    public void setUsers(List<com.valtarex.models.User> users) {
        this.users = users;
    }

    public List<RepairVendor> getVendors() {
        return vendors;
    }

    public void setVendors(List<RepairVendor> vendors) {
        this.vendors = vendors;
    }

    public List<CheckOutReason> getCheckOutReasons() {
        return checkOutReasons;
    }

    public void setCheckOutReasons(List<CheckOutReason> checkOutReasons) {
        this.checkOutReasons = checkOutReasons;
    }

    public GetAllLocationsResponse getLocations() {
        return locations;
    }

    public void setLocations(GetAllLocationsResponse locations) {
        this.locations = locations;
    }

    public List<GLAccount> getGlAccounts() {
        return glAccounts;
    }

    public void setGlAccounts(List<GLAccount> glAccounts) {
        this.glAccounts = glAccounts;
    }

    public List<Condition> getConditionList() {
        return conditionList;
    }

    public void setConditionList(List<Condition> conditionList) {
        this.conditionList = conditionList;
    }

    /**
     * The getter has no is or get prefix; Gson is unaffected because it binds fields, and a
     * missing key leaves the flag false.
     */
    public boolean canCheckOutToProject() {
        return canCheckOutToProject;
    }

    public void setCanCheckOutToProject(boolean canCheckOutToProject) {
        this.canCheckOutToProject = canCheckOutToProject;
    }
}

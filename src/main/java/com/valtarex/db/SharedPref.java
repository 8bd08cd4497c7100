/*
 * Keeps app-wide settings and in-progress form state in Android SharedPreferences. Each setting
 * gets its own private preferences file, and the file's name is the same as the key stored inside
 * it. Simple values are stored directly: the FCM token, the admin and global flags, and the site
 * list. Search and request criteria objects are turned into JSON with Gson and read back into new
 * instances. Criteria getters fall back to the JSON of a newly built object, so criteria that were
 * never saved read as a default instance rather than null. The update methods merge the caller's
 * non-empty fields into the stored object and write it back.
 */
package com.valtarex.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.valtarex.helper.Helper;
import com.valtarex.models.request.RequestCheckIn;
import com.valtarex.models.request.RequestDispose;
import com.valtarex.models.request.RequestSearchAffixLabel;
import com.valtarex.models.request.RequestSearchAsset;
import com.valtarex.sync.RequestCheckOut;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class SharedPref {
    /**
     * The same string names both the preferences file and the key inside it, and every key
     * constant below follows that pairing.
     */
    public static final String SHARED_KEY_FCM_TOKEN = "fcm_token_shared_key";
    public static final String SHARED_KEY_IS_GLOBAL = "is_user_global_shared_key";

    /**
     * Each criteria key holds one JSON string that Gson produced from the matching request class.
     */
    public final static String SHARED_KEY_ASSET_SEARCH_CRITERIA = "asset_search_criteria_shared_key";
    public final static String SHARED_KEY_AFFIX_SEARCH_CRITERIA = "affix_search_criteria_shared_key";

    public final static String SHARED_KEY_REQUEST_CHECK_OUT_CRITERIA = "request_check_out_criteria_shared_key";
    public final static String SHARED_KEY_REQUEST_CHECK_IN_CRITERIA = "request_check_in_criteria_shared_key";
    public final static String SHARED_KEY_REQUEST_DISPOSAL_CRITERIA = "request_disposal_criteria_shared_key";


    //fcm token
    public static void setFcmToken(String fcmToken, Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(SHARED_KEY_FCM_TOKEN, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPref.edit();
        edit.putString(SHARED_KEY_FCM_TOKEN, fcmToken);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getFcmToken call right afterwards already sees the new token.
        edit.apply();
    }

    public static String getFcmToken(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(SHARED_KEY_FCM_TOKEN, Context.MODE_PRIVATE);
        // Returns an empty string when no token has been saved yet.
        return sharedPref.getString(SHARED_KEY_FCM_TOKEN, "");
    }

    //affix label search criteria
    public static void setAffixSearchCriteria(RequestSearchAffixLabel requestSearchAffixLabel, Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(SHARED_KEY_AFFIX_SEARCH_CRITERIA, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPref.edit();
        Gson gson = new Gson();
        // The whole object is stored as one JSON string, so calling this replaces any earlier
        // criteria entirely instead of merging with them.
        String searchCriteria = gson.toJson(requestSearchAffixLabel);
        edit.putString(SHARED_KEY_AFFIX_SEARCH_CRITERIA, searchCriteria);
        edit.apply();
    }

    public static RequestSearchAffixLabel getAffixSearchCriteria(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(SHARED_KEY_AFFIX_SEARCH_CRITERIA, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // The default value is the JSON of a new instance, so when nothing is stored Gson rebuilds
        // a default-constructed object instead of the getter returning null.
        String json = gson.toJson(new RequestSearchAffixLabel());
        String searchCriteria = sharedPref.getString(SHARED_KEY_AFFIX_SEARCH_CRITERIA, json);

        // The TypeToken supplies the target Type for Gson; for this non-generic class it matches
        // the plain class type.
        Type responseType = new TypeToken<RequestSearchAffixLabel>() {
        }.getType();
        return gson.fromJson(searchCriteria, responseType);
    }


    //asset search criteria
    public static void setAssetSearchCriteria(RequestSearchAsset requestSearchAsset, Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(SHARED_KEY_ASSET_SEARCH_CRITERIA, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPref.edit();
        Gson gson = new Gson();
        String searchCriteria = gson.toJson(requestSearchAsset);
        edit.putString(SHARED_KEY_ASSET_SEARCH_CRITERIA, searchCriteria);
        edit.apply();
    }

    public static RequestSearchAsset getAssetSearchCriteria(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(SHARED_KEY_ASSET_SEARCH_CRITERIA, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // Uses the same fallback as the affix getter, so a missing entry deserializes to a new
        // RequestSearchAsset.
        String json = gson.toJson(new RequestSearchAsset());
        String searchCriteria = sharedPref.getString(SHARED_KEY_ASSET_SEARCH_CRITERIA, json);

        Type responseType = new TypeToken<RequestSearchAsset>() {
        }.getType();
        return gson.fromJson(searchCriteria, responseType);
    }


    //Is Admin
    public static void setIsAdmin(boolean requestSearchAsset, Context context) {
        // Stored in its own file named "ISAdmin" under the same key; isAdmin reads that pair and
        // returns false when it is unset.
        SharedPreferences sharedPref = context.getSharedPreferences("ISAdmin", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPref.edit();
        edit.putBoolean("ISAdmin", requestSearchAsset);
        edit.apply();
    }

    public static boolean isAdmin(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("ISAdmin", Context.MODE_PRIVATE);
        return sharedPref.getBoolean("ISAdmin", false);
    }

    //is global
    public static void setGlobal(boolean requestSearchAsset, Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(SHARED_KEY_IS_GLOBAL, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPref.edit();
        edit.putBoolean(SHARED_KEY_IS_GLOBAL, requestSearchAsset);
        edit.apply();
    }

    public static boolean isGlobal(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(SHARED_KEY_IS_GLOBAL, Context.MODE_PRIVATE);
        // Defaults to false, so a user counts as non-global until setGlobal(true) has been called.
        return sharedPref.getBoolean(SHARED_KEY_IS_GLOBAL, false);
    }


    //user sites
    public static void setSites(List<Integer> sites, Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("SiteId", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPref.edit();
        // The list is flattened into one string by Helper.intListToString, and getSites must read
        // it back with the matching Helper.stringToIntList.
        edit.putString("SiteId", Helper.intListToString(sites));
        edit.apply();
    }

    public static List<Integer> getSites(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("SiteId", Context.MODE_PRIVATE);
        // When no sites were saved, the empty-string default goes to Helper.stringToIntList, so
        // what an unset value returns depends on that helper.
        return Helper.stringToIntList(sharedPref.getString("SiteId", ""));
    }


    //request check out criteria
    public static void setRequestCheckOutCriteria(RequestCheckOut requestSearchAsset, Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(SHARED_KEY_REQUEST_CHECK_OUT_CRITERIA, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPref.edit();
        Gson gson = new Gson();
        String searchCriteria = gson.toJson(requestSearchAsset);
        edit.putString(SHARED_KEY_REQUEST_CHECK_OUT_CRITERIA, searchCriteria);
        edit.apply();
    }

    public static RequestCheckOut getRequestCheckOutCriteria(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(SHARED_KEY_REQUEST_CHECK_OUT_CRITERIA, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // A missing entry falls back to a default RequestCheckOut in the same way as the search
        // criteria getters.
        String json = gson.toJson(new RequestCheckOut());
        String searchCriteria = sharedPref.getString(SHARED_KEY_REQUEST_CHECK_OUT_CRITERIA, json);

        Type responseType = new TypeToken<RequestCheckOut>() {
        }.getType();
        return gson.fromJson(searchCriteria, responseType);
    }

    public static void updateRequestCheckoutCriteria(RequestCheckOut requestSearchAsset, Context context) {
        // Starts from the stored criteria, or a default instance if none were saved, so fields the
        // caller leaves empty keep their saved values.
        RequestCheckOut requestCheckOut = getRequestCheckOutCriteria(context);
        Helper.logDebug("SharedPref","inside update request, due date is " + requestSearchAsset.getDueDate());
        // Each guarded field is copied only when the incoming value passes Helper.isNullOrEmpty as
        // non-empty. For example, a caller that passes only a new due date leaves the stored
        // comment, items and vendor as they were.
        if (!Helper.isNullOrEmpty(requestSearchAsset.getComment())) {
            requestCheckOut.setComment(requestSearchAsset.getComment());
        }

        if (!Helper.isNullOrEmpty(requestSearchAsset.getCheckOutItems())) {
            requestCheckOut.setCheckOutItems(requestSearchAsset.getCheckOutItems());
        }

        if (!Helper.isNullOrEmpty(requestSearchAsset.getDueDate())) {
            requestCheckOut.setDueDate(requestSearchAsset.getDueDate());
        }

        if (!Helper.isNullOrEmpty(requestSearchAsset.getVendorRowId())) {
            requestCheckOut.setVendorRowId(requestSearchAsset.getVendorRowId());
        }

        if (!Helper.isNullOrEmpty(requestSearchAsset.getReasonRowId())) {
            requestCheckOut.setReasonRowId(requestSearchAsset.getReasonRowId());
        }

        if (!Helper.isNullOrEmpty(requestSearchAsset.getReadingSource())) {
            requestCheckOut.setReadingSource(requestSearchAsset.getReadingSource());
        }

        if (!Helper.isNullOrEmpty(requestSearchAsset.getLocationRowId())) {
            requestCheckOut.setLocationRowId(requestSearchAsset.getLocationRowId());
        }

        if (!Helper.isNullOrEmpty(requestSearchAsset.getCheckInPerson())) {
            requestCheckOut.setCheckInPerson(requestSearchAsset.getCheckInPerson());
        }

        if (!Helper.isNullOrEmpty(requestSearchAsset.getGLAccountRowId())) {
            requestCheckOut.setGLAccountRowId(requestSearchAsset.getGLAccountRowId());
        }

        // Project details are checked only for null, so an empty project details object still
        // replaces the stored one.
        if (!(requestSearchAsset.getCheckOutToProjectDetails() == null)) {
            requestCheckOut.setCheckOutToProjectDetails(requestSearchAsset.getCheckOutToProjectDetails());
        }

        if (!Helper.isNullOrEmpty(requestSearchAsset.getUserRfid())) {
            requestCheckOut.setUserRfid(requestSearchAsset.getUserRfid());
        }

        // These four fields are copied with no check, so the caller has to supply them every time;
        // a default or null value here overwrites what was stored.
        requestCheckOut.setPrintReceipt(requestSearchAsset.isPrintReceipt());
        requestCheckOut.setScanContents(requestSearchAsset.getScanContents());
        requestCheckOut.setCheckOutBy(requestSearchAsset.getCheckOutBy());
        requestCheckOut.setCustodianType(requestSearchAsset.getCustodianType());
        // Writing back through setRequestCheckOutCriteria replaces the stored JSON with the merged
        // object.
        setRequestCheckOutCriteria(requestCheckOut, context);
    }

    public static void resetRequestCheckOutCriteria(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(SHARED_KEY_REQUEST_CHECK_OUT_CRITERIA, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPref.edit();
        Gson gson = new Gson();
        // Loads the stored object and lets RequestCheckOut.reset() decide which fields to clear,
        // so the result depends on that method rather than being a plain default instance.
        RequestCheckOut requestCheckOut = getRequestCheckOutCriteria(context);
        requestCheckOut.reset();
        String searchCriteria = gson.toJson(requestCheckOut);
        edit.putString(SHARED_KEY_REQUEST_CHECK_OUT_CRITERIA, searchCriteria);
        edit.apply();
    }


    //request check in criteria
    public static void setRequestCheckInCriteria(RequestCheckIn requestCheckIn, Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(SHARED_KEY_REQUEST_CHECK_IN_CRITERIA, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPref.edit();
        Gson gson = new Gson();
        String searchCriteria = gson.toJson(requestCheckIn);
        edit.putString(SHARED_KEY_REQUEST_CHECK_IN_CRITERIA, searchCriteria);
        edit.apply();
    }

    public static RequestCheckIn getRequestCheckInCriteria(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(SHARED_KEY_REQUEST_CHECK_IN_CRITERIA, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = gson.toJson(new RequestCheckIn());
        String searchCriteria = sharedPref.getString(SHARED_KEY_REQUEST_CHECK_IN_CRITERIA, json);

        Type responseType = new TypeToken<RequestCheckIn>() {
        }.getType();
        return gson.fromJson(searchCriteria, responseType);
    }

    public static void updateRequestCheckInCriteria(RequestCheckIn requestSearchAsset, Context context) {
        // Starts from the stored check-in criteria so that empty incoming fields keep their saved
        // values.
        RequestCheckIn requestCheckOut = getRequestCheckInCriteria(context);
        if (!Helper.isNullOrEmpty(requestSearchAsset.getLocationName())) {
            // Location name and row id are copied together, gated only on the name being
            // non-empty, so a row id is never taken without its name.
            requestCheckOut.setLocationName(requestSearchAsset.getLocationName());
            requestCheckOut.setLocationRowId(requestSearchAsset.getLocationRowId());
        }

        if (!Helper.isNullOrEmpty(requestSearchAsset.getComment())) {
            requestCheckOut.setComment(requestSearchAsset.getComment());
        }

        if (!Helper.isNullOrEmpty(requestSearchAsset.getCheckInItems())) {
            requestCheckOut.setCheckInItems(requestSearchAsset.getCheckInItems());
        }

        // Print receipt and scan contents are always overwritten with the caller's values.
        requestCheckOut.setPrintReceipt(requestSearchAsset.isPrintReceipt());
        requestCheckOut.setScanContents(requestSearchAsset.getScanContents());
        setRequestCheckInCriteria(requestCheckOut, context);
    }

    public static void resetRequestCheckInCriteria(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(SHARED_KEY_REQUEST_CHECK_IN_CRITERIA, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPref.edit();
        Gson gson = new Gson();
        // Like the check-out reset, this reloads the stored object and relies on
        // RequestCheckIn.reset() to clear it before writing it back.
        RequestCheckIn requestCheckIn = getRequestCheckInCriteria(context);
        requestCheckIn.reset();
        String searchCriteria = gson.toJson(requestCheckIn);
        edit.putString(SHARED_KEY_REQUEST_CHECK_IN_CRITERIA, searchCriteria);
        edit.apply();
    }


    //Request Disposal Criteria
    public static void setRequestDisposalCriteria(RequestDispose requestDispose, Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(SHARED_KEY_REQUEST_DISPOSAL_CRITERIA, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPref.edit();
        Gson gson = new Gson();
        String searchCriteria = gson.toJson(requestDispose);
        edit.putString(SHARED_KEY_REQUEST_DISPOSAL_CRITERIA, searchCriteria);
        edit.apply();
    }

    public static RequestDispose getRequestDisposalCriteria(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(SHARED_KEY_REQUEST_DISPOSAL_CRITERIA, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = gson.toJson(new RequestDispose());
        String searchCriteria = sharedPref.getString(SHARED_KEY_REQUEST_DISPOSAL_CRITERIA, json);

        Type responseType = new TypeToken<RequestDispose>() {
        }.getType();
        return gson.fromJson(searchCriteria, responseType);
    }

    public static void clearCriteriaSharedPref(Context context) {
        // Asset, affix and disposal criteria are replaced with new default instances. Check-in and
        // check-out instead go through their reset methods, which reload the stored object and
        // call reset() on it.
        setAssetSearchCriteria(new RequestSearchAsset(), context);
        setAffixSearchCriteria(new RequestSearchAffixLabel(), context);
        resetRequestCheckInCriteria(context);
        resetRequestCheckOutCriteria(context);
        setRequestDisposalCriteria(new RequestDispose(), context);
    }
}

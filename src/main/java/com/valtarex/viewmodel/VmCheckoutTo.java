/*
 * Connects the UI to RepoCheckoutTo. repoLoadCheckOutData, repoGetSites and repoLocations start
 * requests, and onLoadData, onGetSites and onGetAllLocations post the answers into the matching
 * LiveData. Each holder is created on first access by its getter.
 */
package com.valtarex.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valtarex.models.ApiResponse;
import com.valtarex.models.TreeItem;
import com.valtarex.repository.RepoCheckoutTo;
import com.valtarex.sync.RequestCheckOut;

import java.util.List;

public class VmCheckoutTo extends ViewModel implements RepoCheckoutTo.RepoListener {

    /**
     * Obtained through the static getInstance factory with this ViewModel as listener. It is set
     * once on the first request and reused for later ones.
     */
    private RepoCheckoutTo repository;

    /**
     * Nothing in this class posts to it. Callers read and set it through getRequest, so it keeps a
     * RequestCheckOut for as long as the ViewModel lives.
     */
    private MutableLiveData<RequestCheckOut> request;
    private MutableLiveData<ApiResponse> responseGetAllSites;
    private MutableLiveData<ApiResponse> responseLoadCheckOutData;
    private MutableLiveData<List<TreeItem>> queryLocations;

    public VmCheckoutTo() {
    }

    public MutableLiveData<ApiResponse> getResponseLoadCheckOutData() {
        if (responseLoadCheckOutData == null) {
            responseLoadCheckOutData = new MutableLiveData<>();
        }
        return responseLoadCheckOutData;
    }

    public MutableLiveData<ApiResponse> getResponseGetAllSites() {
        if (responseGetAllSites == null) {
            responseGetAllSites = new MutableLiveData<>();
        }
        return responseGetAllSites;
    }

    public MutableLiveData<RequestCheckOut> getRequest() {
        if (request == null) {
            request = new MutableLiveData<>();
        }
        return request;
    }

    public MutableLiveData<List<TreeItem>> getQueryLocations() {
        if (queryLocations == null) {
            queryLocations = new MutableLiveData<>();
        }
        return queryLocations;
    }

    public void repoLoadCheckOutData(Context context) {
        if (repository == null) {
            repository = RepoCheckoutTo.getInstance(this);
        }

        repository.repoLoadData(context);
    }

    public void repoGetSites(final Context context) {
        if (repository == null) {
            repository = RepoCheckoutTo.getInstance(this);
        }
        repository.repoGetSites(context);
    }

    public void repoLocations(final Context context) {
        if (repository == null) {
            repository = RepoCheckoutTo.getInstance(this);
        }
        repository.repoLocations(context);
    }

    @Override
    public void onLoadData(ApiResponse response) {
        getResponseLoadCheckOutData().postValue(response);
    }

    @Override
    public void onGetSites(ApiResponse response) {
        getResponseGetAllSites().postValue(response);
    }

    /**
     * Locations arrive as a typed List<TreeItem> rather than an ApiResponse, so observers of
     * getQueryLocations get the items directly.
     */
    @Override
    public void onGetAllLocations(List<TreeItem> data) {
        getQueryLocations().postValue(data);
    }

}

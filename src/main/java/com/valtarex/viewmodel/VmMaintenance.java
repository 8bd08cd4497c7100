/*
 * Loads maintenance data through RepoMaintenance. Three repo* methods request a work-order lite
 * count, work-order categories and service elements, and the matching on* callbacks post each
 * ApiResponse into its own LiveData. The repository is obtained through getInstance(this) on the
 * first of these calls and kept for the rest.
 */
package com.valtarex.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestWorkOrderLiteCount;
import com.valtarex.repository.RepoMaintenance;

public class VmMaintenance extends ViewModel implements RepoMaintenance.RepoListener {

    private RepoMaintenance repository;

    /**
     * Fed by onGetLiteCount. The count is requested with repoGetWoLiteCount but read from
     * getResponseGetWoCount.
     */
    private MutableLiveData<ApiResponse> responseGetWoCount;
    private MutableLiveData<ApiResponse> responseGetWoCategories;
    private MutableLiveData<ApiResponse> responseServiceElements;

    public VmMaintenance() {
    }

    public MutableLiveData<ApiResponse> getResponseGetWoCount() {
        if (responseGetWoCount == null) {
            responseGetWoCount = new MutableLiveData<>();
        }
        return responseGetWoCount;
    }

    public MutableLiveData<ApiResponse> getResponseGetWoCategories() {
        if (responseGetWoCategories == null) {
            responseGetWoCategories = new MutableLiveData<>();
        }
        return responseGetWoCategories;
    }

    public MutableLiveData<ApiResponse> getResponseServiceElements() {
        if (responseServiceElements == null) {
            responseServiceElements = new MutableLiveData<>();
        }
        return responseServiceElements;
    }

    /**
     * The only request here with parameters. The RequestWorkOrderLiteCount is forwarded as-is to
     * repoGetLiteCount.
     */
    public void repoGetWoLiteCount(RequestWorkOrderLiteCount params, Context context) {
        if (repository == null) {
            repository = RepoMaintenance.getInstance(this);
        }
        repository.repoGetLiteCount(params, context);
    }

    public void repoGetWoCategories(Context context) {
        if (repository == null) {
            repository = RepoMaintenance.getInstance(this);
        }
        repository.repoGetWorkOrderCategories(context);
    }

    public void repoServiceElements(Context context) {
        if (repository == null) {
            repository = RepoMaintenance.getInstance(this);
        }
        repository.repoGetServiceElements(context);
    }

    /**
     * The three results have separate holders, so responses arriving in any order never overwrite
     * each other.
     */
    @Override
    public void onGetLiteCount(ApiResponse response) {
        getResponseGetWoCount().postValue(response);
    }

    @Override
    public void onGetWorkOrderCategories(ApiResponse response) {
        getResponseGetWoCategories().postValue(response);
    }

    @Override
    public void onGetServiceElements(ApiResponse response) {
        getResponseServiceElements().postValue(response);
    }

}

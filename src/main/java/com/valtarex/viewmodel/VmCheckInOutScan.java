/*
 * Sends a RequestProcessAssetsCheckInOut to RepoCheckInOutScan and exposes the reply as LiveData.
 * repoProcessItems gets the repository on first use with this ViewModel as listener.
 * onProcessItems posts the ApiResponse to responseProcessItems, created on first access, so an
 * observer attached later still sees the latest reply.
 */
package com.valtarex.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valtarex.models.ApiResponse;
import com.valtarex.repository.RepoCheckInOutScan;
import com.valtarex.sync.RequestProcessAssetsCheckInOut;

public class VmCheckInOutScan extends ViewModel implements RepoCheckInOutScan.RepoListener {
    private MutableLiveData<ApiResponse> responseProcessItems;
    private RepoCheckInOutScan repository;

    public MutableLiveData<ApiResponse> getResponseProcessItems() {
        if (responseProcessItems == null)
            responseProcessItems = new MutableLiveData<>();
        return responseProcessItems;
    }

    public void repoProcessItems(RequestProcessAssetsCheckInOut data, Context context) {
        if (repository == null)
            repository = RepoCheckInOutScan.getInstance(this);
        repository.repoProcessItems(data, context);
    }

    @Override
    public void onProcessItems(ApiResponse response) {
        getResponseProcessItems().postValue(response);
    }
}

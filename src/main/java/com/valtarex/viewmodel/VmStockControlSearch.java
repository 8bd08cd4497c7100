/*
 * Runs an inventory search through RepoStockControlSearch and republishes the reply in one
 * LiveData. Unlike VmStockControl.repoInventory, this repoInventory takes no page number. The
 * repository is fetched on the first call, with this object as listener, and onGetInventory posts
 * the result, creating the LiveData if needed.
 */
package com.valtarex.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestSearchStockControl;
import com.valtarex.repository.RepoStockControlSearch;

public class VmStockControlSearch extends ViewModel implements RepoStockControlSearch.RepoListener {

    private MutableLiveData<ApiResponse> responseGetInventory;
    private RepoStockControlSearch repository;

    public MutableLiveData<ApiResponse> getResponseGetInventory() {
        if (responseGetInventory == null) {
            responseGetInventory = new MutableLiveData<>();
        }

        return responseGetInventory;
    }

    public void repoInventory(RequestSearchStockControl requestGetInventory, Context context) {
        if (repository == null) repository = RepoStockControlSearch.getInstance(this);
        repository.repoInventory(requestGetInventory,context);
    }

    @Override
    public void onGetInventory(ApiResponse apiResponse) {
        getResponseGetInventory().postValue(apiResponse);
    }
}

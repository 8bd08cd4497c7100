/*
 * Sends an asset search to RepoAssetSearchResult and exposes the answer as LiveData. The
 * repository is fetched on the first repoSearch with this ViewModel as listener. onSearch posts
 * the ApiResponse to responseSearch, which either the getter or the callback creates on first
 * access.
 */
package com.valtarex.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestSearchAsset;
import com.valtarex.repository.RepoAssetSearchResult;

public class VmAssetSearchResult extends ViewModel implements RepoAssetSearchResult.RepoListener {
    private MutableLiveData<ApiResponse> responseSearch;
    private RepoAssetSearchResult repository;

    public MutableLiveData<ApiResponse> getResponseSearch() {
        if (responseSearch == null)
            responseSearch = new MutableLiveData<>();
        return responseSearch;
    }

    public void repoSearch(RequestSearchAsset data, Context context) {
        if (repository == null)
            repository = RepoAssetSearchResult.getInstance(this);
        repository.repoSearch(data, context);
    }

    @Override
    public void onSearch(ApiResponse response) {
        getResponseSearch().postValue(response);
    }
}

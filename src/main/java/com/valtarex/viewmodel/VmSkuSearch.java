/*
 * Runs a SKU search through RepoSkuSearch and publishes each ApiResponse in one LiveData.
 * repoSearch gets the repository on first use, with this object as listener. onSearchSku posts
 * each result, so a new search replaces the previous value and observers see only the latest.
 */
package com.valtarex.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestSearchSku;
import com.valtarex.repository.RepoSkuSearch;

public class VmSkuSearch extends ViewModel implements RepoSkuSearch.RepoListener {
    private MutableLiveData<ApiResponse> responseSkuSearch;
    private RepoSkuSearch repository;

    public MutableLiveData<ApiResponse> getResponseSkuSearch() {
        if (responseSkuSearch == null) {
            responseSkuSearch = new MutableLiveData<>();
        }

        return responseSkuSearch;
    }

    public void repoSearch(RequestSearchSku searchSku,Context context) {
        if (repository == null) repository = RepoSkuSearch.getInstance(this);
        repository.repoSearchSku(searchSku,context);
    }

    @Override
    public void onSearchSku(ApiResponse apiResponse) {
        getResponseSkuSearch().postValue(apiResponse);
    }

}

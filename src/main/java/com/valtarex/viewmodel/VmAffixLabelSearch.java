/*
 * Passes an affix-label search from the UI to RepoAffixLabelSearch and returns the result through
 * LiveData. repoSearch gets the repository on first use with this ViewModel as listener. onSearch
 * posts the ApiResponse to responseSearch, which is created on first access and read through
 * getResponseSearch.
 */
package com.valtarex.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestSearchAffixLabel;
import com.valtarex.repository.RepoAffixLabelSearch;

public class VmAffixLabelSearch extends ViewModel implements RepoAffixLabelSearch.RepoListener {
    private MutableLiveData<ApiResponse> responseSearch;
    private RepoAffixLabelSearch repository;

    public MutableLiveData<ApiResponse> getResponseSearch() {
        if (responseSearch == null)
            responseSearch = new MutableLiveData<>();
        return responseSearch;
    }

    public void repoSearch(RequestSearchAffixLabel data, Context context) {
        if (repository == null)
            repository = RepoAffixLabelSearch.getInstance(this);
        repository.repoSearch(data, context);
    }

    @Override
    public void onSearch(ApiResponse response) {
        getResponseSearch().postValue(response);
    }
}

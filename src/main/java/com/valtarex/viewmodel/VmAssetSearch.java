/*
 * Serves asset search with two requests to RepoAssetSearch: the list of availabilities and the
 * search itself. Both repo methods obtain the repository on first use, passing this ViewModel as
 * listener. The callbacks post results to LiveData that is created lazily, one per request.
 */
package com.valtarex.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestSearchAsset;
import com.valtarex.repository.RepoAssetSearch;
import com.valtarex.sync.Availability;

import java.util.List;

public class VmAssetSearch extends ViewModel implements RepoAssetSearch.RepoListener {
    private MutableLiveData<List<Availability>> queryAvailabilities;
    private MutableLiveData<ApiResponse> responseSearch;
    private RepoAssetSearch repository;

    /**
     * Holds a plain Availability list rather than an ApiResponse; onGetAllAvailabilities posts the
     * list it receives as it is, including null or empty.
     */
    public MutableLiveData<List<Availability>> getQueryAvailabilities() {
        if (queryAvailabilities == null)
            queryAvailabilities = new MutableLiveData<>();
        return queryAvailabilities;
    }

    public MutableLiveData<ApiResponse> getResponseSearch() {
        if (responseSearch == null)
            responseSearch = new MutableLiveData<>();
        return responseSearch;
    }

    public void repoGetAllAvailabilities(Context context) {
        if (repository == null)
            repository = RepoAssetSearch.getInstance(this);
        repository.repoAvailabilities(context);
    }

    public void repoSearch(RequestSearchAsset data, Context context) {
        if (repository == null)
            repository = RepoAssetSearch.getInstance(this);
        repository.repoSearch(data, context);
    }

    @Override
    public void onGetAllAvailabilities(List<Availability> list) {
        getQueryAvailabilities().postValue(list);
    }

    @Override
    public void onSearch(ApiResponse response) {
        getResponseSearch().postValue(response);
    }
}

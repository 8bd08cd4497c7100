/*
 * Bridges RepoAffixLabel to the UI for three requests: description builder, conditions and search.
 * Each repo method lazily fetches the repository with this ViewModel as its listener and starts a
 * request. The repository answers through the matching callback, which posts the ApiResponse to
 * that request's own LiveData. Getters create their LiveData on first use, so observers and
 * callbacks share one instance, whichever comes first.
 */
package com.valtarex.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestSearchAffixLabel;
import com.valtarex.repository.RepoAffixLabel;

public class VmAffixLabel extends ViewModel implements RepoAffixLabel.RepoListener {
    private MutableLiveData<ApiResponse> responseDescriptionBuilder;
    private MutableLiveData<ApiResponse> responseConditions;
    private MutableLiveData<ApiResponse> responseSearch;
    /**
     * Fetched on the first request rather than in a constructor, then kept for the life of this
     * ViewModel.
     */
    private RepoAffixLabel repository;

    public MutableLiveData<ApiResponse> getResponseDescriptionBuilder() {
        if (responseDescriptionBuilder == null)
            responseDescriptionBuilder = new MutableLiveData<>();
        return responseDescriptionBuilder;
    }

    public MutableLiveData<ApiResponse> getResponseConditions() {
        if (responseConditions == null)
            responseConditions = new MutableLiveData<>();
        return responseConditions;
    }

    public MutableLiveData<ApiResponse> getResponseSearch() {
        if (responseSearch == null)
            responseSearch = new MutableLiveData<>();
        return responseSearch;
    }

    public void repoDescriptionBuilder(Context context) {
        if (repository == null)
            repository = RepoAffixLabel.getInstance(this);
        repository.repoDescriptionBuilder(context);
    }

    public void repoGetConditions(Context context) {
        if (repository == null)
            repository = RepoAffixLabel.getInstance(this);
        repository.repoConditions(context);
    }

    public void repoSearch(RequestSearchAffixLabel data, Context context) {
        if (repository == null)
            repository = RepoAffixLabel.getInstance(this);
        repository.repoSearch(data, context);
    }

    @Override
    public void onDescriptionBuilder(ApiResponse response) {
        // postValue may be called from a background thread and delivers on the main thread; if
        // several posts arrive before then, observers see only the last. Since LiveData keeps its
        // latest value, an observer attached later still receives it.
        getResponseDescriptionBuilder().postValue(response);
    }

    @Override
    public void onGetConditions(ApiResponse response) {
        getResponseConditions().postValue(response);
    }

    @Override
    public void onSearch(ApiResponse response) {
        getResponseSearch().postValue(response);
    }
}

/*
 * Feeds three independent RepoNewWo queries to the UI. repoSearchService, repoGetActiveUsers and
 * repoGetTasks start requests, and onSearchService, onGetActiveUsers and onGetTasks post the
 * repository's ApiResponse into the matching LiveData. The repository is obtained via
 * getInstance(this) on the first request and reused. The holders are created lazily by their
 * getters.
 */
package com.valtarex.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestSearchService;
import com.valtarex.repository.RepoNewWo;

public class VmNewWo extends ViewModel implements RepoNewWo.RepoListener {

    /**
     * Only repoSearchService takes a request object. The other two requests need just the Context.
     */
    private RepoNewWo repository;
    private MutableLiveData<ApiResponse> responseSearchService;
    private MutableLiveData<ApiResponse> responseGetActiveUsers;
    private MutableLiveData<ApiResponse> responseGetTasks;

    public VmNewWo() {
    }

    public MutableLiveData<ApiResponse> getResponseSearchService() {
        if (responseSearchService == null) {
            responseSearchService = new MutableLiveData<>();
        }
        return responseSearchService;
    }

    public MutableLiveData<ApiResponse> getResponseGetActiveUsers() {
        if (responseGetActiveUsers == null) {
            responseGetActiveUsers = new MutableLiveData<>();
        }
        return responseGetActiveUsers;
    }

    public MutableLiveData<ApiResponse> getResponseGetTasks() {
        if (responseGetTasks == null) {
            responseGetTasks = new MutableLiveData<>();
        }
        return responseGetTasks;
    }

    public void repoSearchService(RequestSearchService request, Context context) {
        if (repository == null) {
            repository = RepoNewWo.getInstance(this);
        }
        repository.repoSearchService(request, context);
    }

    public void repoGetActiveUsers(Context context) {
        if (repository == null) {
            repository = RepoNewWo.getInstance(this);
        }
        repository.repoGetActiveUsers(context);
    }

    public void repoGetTasks(Context context) {
        if (repository == null) {
            repository = RepoNewWo.getInstance(this);
        }
        repository.repoGetTasks(context);
    }

    /**
     * Each search replaces the previous result. If a second search completes before the first is
     * dispatched, postValue delivers only the second.
     */
    @Override
    public void onSearchService(ApiResponse response) {
        getResponseSearchService().postValue(response);
    }

    @Override
    public void onGetActiveUsers(ApiResponse response) {
        getResponseGetActiveUsers().postValue(response);
    }

    @Override
    public void onGetTasks(ApiResponse response) {
        getResponseGetTasks().postValue(response);
    }

}

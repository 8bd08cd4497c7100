/*
 * Requests a page of projects with a sort column and a direction from the project repository, and
 * posts the reply from onGetProject into one LiveData.
 */
package com.valtarex.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valtarex.models.ApiResponse;
import com.valtarex.repository.RepoProject;

public class VmProject extends ViewModel implements RepoProject.RepoListener {

    private RepoProject repository;
    private MutableLiveData<ApiResponse> responseGetProjects;

    public MutableLiveData<ApiResponse> getResponseGetProjects() {
        if (responseGetProjects == null) responseGetProjects = new MutableLiveData<>();
        return responseGetProjects;
    }

    /**
     * isAscending is a boxed Integer and is forwarded as given, including null; this class gives
     * its values no meaning.
     */
    public void repoProjects(int page, String orderBy, Integer isAscending, Context context) {
        if (repository == null) repository = RepoProject.getInstance(this);
        repository.repoProjects(page, orderBy, isAscending, context);
    }

    @Override
    public void onGetProject(ApiResponse apiResponse) {
        getResponseGetProjects().postValue(apiResponse);
    }



}

/*
 * Requests a task's instructions through RepoShowWoTask and republishes the reply as LiveData. The
 * first call to repoGetInstructions gets the repository, with this object as listener.
 * onGetInstructions posts whatever ApiResponse comes back, creating the LiveData if the UI has not
 * yet asked for it.
 */
package com.valtarex.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestGetInstructions;
import com.valtarex.repository.RepoShowWoTask;

public class VmShowWoTask extends ViewModel implements RepoShowWoTask.RepoListener {
    private MutableLiveData<ApiResponse> responseGetInstructions;
    private RepoShowWoTask repository;

    public MutableLiveData<ApiResponse> getResponseGetInstructions() {
        if (responseGetInstructions == null) {
            responseGetInstructions = new MutableLiveData<>();
        }

        return responseGetInstructions;
    }

    public void repoGetInstructions(RequestGetInstructions requestGetInstructions,Context context) {
        if (repository == null) repository = RepoShowWoTask.getInstance(this);
        repository.repoGetInstructions(requestGetInstructions,context);
    }

    @Override
    public void onGetInstructions(ApiResponse apiResponse) {
        getResponseGetInstructions().postValue(apiResponse);
    }
}

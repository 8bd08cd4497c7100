/*
 * Sends a disposal process request. repoProcess hands the RequestDisposalProcess to
 * RepoDisposalScan, obtained through getInstance(this) on the first call, and onProcess posts the
 * repository's ApiResponse into the LiveData from getResponseProcess.
 */
package com.valtarex.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestDisposalProcess;
import com.valtarex.repository.RepoDisposalScan;

public class VmDisposalScan extends ViewModel implements RepoDisposalScan.RepoListener {

    private RepoDisposalScan repository;
    private MutableLiveData<ApiResponse> responseProcess;

    public VmDisposalScan() {
    }

    public MutableLiveData<ApiResponse> getResponseProcess() {
        if (responseProcess == null) {
            responseProcess = new MutableLiveData<>();
        }
        return responseProcess;
    }

    public void repoProcess(RequestDisposalProcess request, Context context) {
        if (repository == null) {
            repository = RepoDisposalScan.getInstance(this);
        }
        repository.repoProcess(request, context);
    }

    /**
     * Each response replaces the previous one, and an observer that attaches later still sees the
     * latest.
     */
    @Override
    public void onProcess(ApiResponse response) {
        getResponseProcess().postValue(response);
    }

}

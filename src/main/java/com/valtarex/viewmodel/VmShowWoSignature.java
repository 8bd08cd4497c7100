/*
 * Sends a signature upload through RepoShowWoSignature and republishes the repository's answer in
 * one LiveData. repoUploadSignature gets the repository on first use, with this object as
 * listener. onUploadSignature posts the result to the LiveData that getResponseUploadSignature
 * returns.
 */
package com.valtarex.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valtarex.models.ApiResponse;
import com.valtarex.repository.RepoShowWoSignature;

public class VmShowWoSignature extends ViewModel implements RepoShowWoSignature.RepoListener {

    private MutableLiveData<ApiResponse> responseUploadSignature;
    private RepoShowWoSignature repository;

    public VmShowWoSignature() {
    }

    public MutableLiveData<ApiResponse> getResponseUploadSignature() {
        if (responseUploadSignature == null) {
            responseUploadSignature = new MutableLiveData<>();
        }

        return responseUploadSignature;
    }



    /**
     * Takes the same arguments as repoUploadAttachment: file path, document type and two ids, all
     * forwarded unchanged.
     */
    public void repoUploadSignature(String realPath,String docType,int applicationFormId,int categoryId,Context context) {
        if (repository == null) repository = RepoShowWoSignature.getInstance(this);
        repository.repoUploadSignature(realPath,docType,applicationFormId,categoryId,context);
    }

    @Override
    public void onUploadSignature(ApiResponse apiResponse) {
        getResponseUploadSignature().postValue(apiResponse);
    }
}

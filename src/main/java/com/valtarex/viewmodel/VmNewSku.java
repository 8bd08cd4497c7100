/*
 * Saves or deletes a SKU and adds or removes its images via RepoNewSku. repoSaveSku,
 * repoDeleteSku, repoDeleteImage and repoUploadImage forward to the repository. onSaveSku,
 * onDeleteSku, onRemoveImage and onUploadImage post each ApiResponse into its own LiveData. The
 * repository is fetched through getInstance(this) on the first of these calls and reused
 * afterward.
 */
package com.valtarex.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestDeleteSku;
import com.valtarex.models.request.RequestSaveSku;
import com.valtarex.repository.RepoNewSku;

public class VmNewSku extends ViewModel implements RepoNewSku.RepoListener {

    private RepoNewSku repository;
    private MutableLiveData<ApiResponse> responseSaveSku;
    private MutableLiveData<ApiResponse> responseDeleteSku;
    /**
     * Filled by onRemoveImage. A deletion started with repoDeleteImage, which calls
     * repoRemoveImage, reports here.
     */
    private MutableLiveData<ApiResponse> responseDeleteImage;
    private MutableLiveData<ApiResponse> responseUploadImage;

    public VmNewSku() {
    }

    public MutableLiveData<ApiResponse> getResponseSaveSku() {
        if (responseSaveSku == null) {
            responseSaveSku = new MutableLiveData<>();
        }
        return responseSaveSku;
    }

    public MutableLiveData<ApiResponse> getResponseDeleteSku() {
        if (responseDeleteSku == null) {
            responseDeleteSku = new MutableLiveData<>();
        }
        return responseDeleteSku;
    }

    public MutableLiveData<ApiResponse> getResponseDeleteImage() {
        if (responseDeleteImage == null) {
            responseDeleteImage = new MutableLiveData<>();
        }
        return responseDeleteImage;
    }

    public MutableLiveData<ApiResponse> getResponseUploadImage() {
        if (responseUploadImage == null) {
            responseUploadImage = new MutableLiveData<>();
        }
        return responseUploadImage;
    }

    public void repoSaveSku(RequestSaveSku request, Context context) {
        if (repository == null) {
            repository = RepoNewSku.getInstance(this);
        }
        repository.repoSaveSku(request, context);
    }

    public void repoDeleteSku(RequestDeleteSku request, Context context) {
        if (repository == null) {
            repository = RepoNewSku.getInstance(this);
        }
        repository.repoDeleteSku(request, context);
    }

    /**
     * The image is identified by its integer id alone.
     */
    public void repoDeleteImage(int imageId, Context context) {
        if (repository == null) {
            repository = RepoNewSku.getInstance(this);
        }
        repository.repoRemoveImage(imageId, context);
    }

    /**
     * The path and index are forwarded unchanged. Every upload reports into the one
     * getResponseUploadImage holder, so a result alone does not say which call produced it unless
     * the ApiResponse does.
     */
    public void repoUploadImage(String imagePath, int index, Context context) {
        if (repository == null) {
            repository = RepoNewSku.getInstance(this);
        }
        repository.repoUploadImage(imagePath, index, context);
    }

    /**
     * Save and delete have separate holders, so a delete result never replaces a pending save
     * result.
     */
    @Override
    public void onSaveSku(ApiResponse response) {
        getResponseSaveSku().postValue(response);
    }

    @Override
    public void onDeleteSku(ApiResponse response) {
        getResponseDeleteSku().postValue(response);
    }

    @Override
    public void onRemoveImage(ApiResponse response) {
        getResponseDeleteImage().postValue(response);
    }

    @Override
    public void onUploadImage(ApiResponse response) {
        getResponseUploadImage().postValue(response);
    }

}

/*
 * Backs a screen that saves a SKU, looks up suppliers, assets, group IDs and categories, and
 * uploads an image, all through RepoAssignSku. Each repo method obtains the repository on first
 * use with this ViewModel as listener and starts one request. The repository answers through the
 * matching callback, which posts the ApiResponse to that request's own LiveData. With six separate
 * LiveData, a supplier result never overwrites a category result.
 */
package com.valtarex.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestSaveSku;
import com.valtarex.repository.RepoAssignSku;

public class VmAssignSku extends ViewModel implements RepoAssignSku.RepoListener {
    private MutableLiveData<ApiResponse> responseSaveSku;
    private MutableLiveData<ApiResponse> responseSearchSupplier;
    private MutableLiveData<ApiResponse> responseSearchAsset;
    private MutableLiveData<ApiResponse> responseSearchGroupId;
    private MutableLiveData<ApiResponse> responseSearchCategory;
    private MutableLiveData<ApiResponse> responseUploadImage;
    /**
     * Stays null until the first repo call, then all six request methods reuse it.
     */
    private RepoAssignSku repository;

    public MutableLiveData<ApiResponse> getResponseSaveSku() {
        if (responseSaveSku == null)
            responseSaveSku = new MutableLiveData<>();
        return responseSaveSku;
    }

    public MutableLiveData<ApiResponse> getResponseSearchSupplier() {
        if (responseSearchSupplier == null)
            responseSearchSupplier = new MutableLiveData<>();
        return responseSearchSupplier;
    }

    public MutableLiveData<ApiResponse> getResponseSearchAsset() {
        if (responseSearchAsset == null)
            responseSearchAsset = new MutableLiveData<>();
        return responseSearchAsset;
    }

    public MutableLiveData<ApiResponse> getResponseSearchGroupId() {
        if (responseSearchGroupId == null)
            responseSearchGroupId = new MutableLiveData<>();
        return responseSearchGroupId;
    }

    public MutableLiveData<ApiResponse> getResponseSearchCategory() {
        if (responseSearchCategory == null)
            responseSearchCategory = new MutableLiveData<>();
        return responseSearchCategory;
    }

    public MutableLiveData<ApiResponse> getResponseUploadImage() {
        if (responseUploadImage == null)
            responseUploadImage = new MutableLiveData<>();
        return responseUploadImage;
    }

    public void repoSaveSku(RequestSaveSku data, Context context) {
        if (repository == null)
            repository = RepoAssignSku.getInstance(this);
        repository.repoSaveSku(data, context);
    }

    public void repoSearchSupplier(String supplier, Context context) {
        if (repository == null)
            repository = RepoAssignSku.getInstance(this);
        repository.repoSearchSupplier(supplier, context);
    }

    /**
     * The string is forwarded as given to repoSearchAsset, and its answer arrives in
     * onSearchAsset, not in onSearchSupplier.
     */
    public void repoSearchAsset(String supplier, Context context) {
        if (repository == null)
            repository = RepoAssignSku.getInstance(this);
        repository.repoSearchAsset(supplier, context);
    }

    public void repoSearchGroupId(String groupId, Context context) {
        if (repository == null)
            repository = RepoAssignSku.getInstance(this);
        repository.repoSearchGroupId(groupId, context);
    }

    /**
     * Takes the group ID as an int, unlike repoSearchGroupId, which takes a String; the answer
     * arrives in onSearchCategory.
     */
    public void repoSearchCategory(int groupId, Context context) {
        if (repository == null)
            repository = RepoAssignSku.getInstance(this);
        repository.repoSearchCategory(groupId, context);
    }

    /**
     * The image path and sku_id are passed unchanged, and the result is posted to
     * responseUploadImage.
     */
    public void repoUploadImage(String imagePath, int sku_id, Context context) {
        if (repository == null)
            repository = RepoAssignSku.getInstance(this);
        repository.repoUploadImage(imagePath, sku_id, context);
    }

    @Override
    public void onSaveSku(ApiResponse response) {
        // postValue can be called from a background thread and delivers on the main thread;
        // several posts before delivery leave observers only the last.
        getResponseSaveSku().postValue(response);
    }

    @Override
    public void onSearchSupplier(ApiResponse response) {
        getResponseSearchSupplier().postValue(response);
    }

    @Override
    public void onSearchAsset(ApiResponse response) {
        getResponseSearchAsset().postValue(response);
    }

    @Override
    public void onSearchGroupId(ApiResponse response) {
        getResponseSearchGroupId().postValue(response);
    }

    @Override
    public void onSearchCategory(ApiResponse response) {
        getResponseSearchCategory().postValue(response);
    }

    @Override
    public void onUploadImage(ApiResponse response) {
        getResponseUploadImage().postValue(response);
    }
}

/*
 * Supports viewing and editing an asset. It loads description-builder data, conditions and
 * attributes, sends an updated Asset, and uploads an image, all through one repository that calls
 * back on this object. Each operation has its own LiveData holder, created on first access, and
 * the matching callback posts the reply there. The repository is obtained once, on the first
 * request of any kind, so calls may come in any order.
 */
package com.valtarex.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valtarex.models.ApiResponse;
import com.valtarex.models.Asset;
import com.valtarex.models.request.RequestAttributes;
import com.valtarex.repository.RepoShowAssetEnquiry;

public class VmShowAssetEnquiry extends ViewModel implements RepoShowAssetEnquiry.RepoListener{

    private RepoShowAssetEnquiry repository;
    private MutableLiveData<ApiResponse> responseDescriptionBuilder;
    private MutableLiveData<ApiResponse> responseConditions;
    private MutableLiveData<ApiResponse> responseAttributes;
    private MutableLiveData<ApiResponse> responseUpdateAsset;
    /**
     * Kept apart from the update holder, so a finished image upload does not replace an
     * asset-update result that the screen may still be waiting for.
     */
    private MutableLiveData<ApiResponse> responseUploadImage;

    public MutableLiveData<ApiResponse> getResponseDescriptionBuilder() {
        if (responseDescriptionBuilder == null) responseDescriptionBuilder = new MutableLiveData<>();
        return responseDescriptionBuilder;
    }

    public MutableLiveData<ApiResponse> getResponseConditions() {
        if (responseConditions == null) responseConditions = new MutableLiveData<>();
        return responseConditions;
    }

    public MutableLiveData<ApiResponse> getResponseAttributes() {
        if (responseAttributes == null) responseAttributes = new MutableLiveData<>();
        return responseAttributes;
    }

    public MutableLiveData<ApiResponse> getResponseUpdateAsset() {
        if (responseUpdateAsset == null) responseUpdateAsset = new MutableLiveData<>();
        return responseUpdateAsset;
    }

    public MutableLiveData<ApiResponse> getResponseUploadImage() {
        if (responseUploadImage == null) responseUploadImage = new MutableLiveData<>();
        return responseUploadImage;
    }

    public void repoDescriptionBuilder(Context context) {
        if (repository == null) repository = RepoShowAssetEnquiry.getInstance(this);
        repository.repoDescriptionBuilder(context);
    }

    public void repoConditions(Context context) {
        if (repository == null) repository = RepoShowAssetEnquiry.getInstance(this);
        repository.repoConditions(context);
    }

    /**
     * serverId travels as its own argument beside the request rather than inside it, and this
     * class adds nothing to either.
     */
    public void repoAttributes(RequestAttributes request, int serverId, Context context) {
        if (repository == null) repository = RepoShowAssetEnquiry.getInstance(this);
        repository.repoAttributes(request, serverId, context);
    }

    /**
     * The Asset itself serves as the request, and the same reference is passed to the repository
     * without a copy.
     */
    public void repoUpdateAsset(Asset request, Context context) {
        if (repository == null) repository = RepoShowAssetEnquiry.getInstance(this);
        repository.repoUpdateAsset(request, context);
    }

    public void repoUploadImage(String imagePath, int assetId, Context context) {
        if (repository == null) repository = RepoShowAssetEnquiry.getInstance(this);
        repository.repoUploadImage(imagePath, assetId, context);
    }

    @Override
    public void onUpdateAsset(ApiResponse apiResponse) {
        // Posted rather than set, so the repository may call this from a background thread.
        getResponseUpdateAsset().postValue(apiResponse);
    }

    @Override
    public void onDescriptionBuilder(ApiResponse apiResponse) {
        getResponseDescriptionBuilder().postValue(apiResponse);
    }

    @Override
    public void onGetConditions(ApiResponse apiResponse) {
        getResponseConditions().postValue(apiResponse);
    }

    @Override
    public void onGetAttributes(ApiResponse apiResponse) {
        getResponseAttributes().postValue(apiResponse);
    }

    @Override
    public void onUploadImage(ApiResponse apiResponse) {
        getResponseUploadImage().postValue(apiResponse);
    }
}

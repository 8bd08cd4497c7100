/*
 * Drives RepoNewAsset through nine request kinds: save, IsAssetAuto, description builder,
 * conditions, attributes, add location, add asset type, image upload and tag retirement. Each
 * repo* method forwards its arguments to the repository. The matching on* callback posts the
 * ApiResponse into one of nine LiveData holders that the UI observes. All of these methods except
 * repoRetireTag pass an int version through untouched. The repository comes from getInstance(this)
 * on the first request, and each holder is created on first access by its getter or callback.
 */
package com.valtarex.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestAddAssetType;
import com.valtarex.models.request.RequestAttributes;
import com.valtarex.models.request.RequestParentAddLocation;
import com.valtarex.models.request.RequestRegisterAsset;
import com.valtarex.models.request.RequestRetireTag;
import com.valtarex.repository.RepoNewAsset;

public class VmNewAsset extends ViewModel implements RepoNewAsset.RepoListener {

    /**
     * Null until a repo* method runs. Every such method repeats the null check, so any of them may
     * be the first call.
     */
    private RepoNewAsset repository;

    /**
     * These holders are fed one-to-one, in declaration order, by onIsAssetAuto,
     * onDescriptionBuilder, onGetConditions, onGetAttributes, onSave, onAddLocation,
     * onAddAssetType, onUploadImage and onRetireTag.
     */
    private MutableLiveData<ApiResponse> responseIsAssetAuto;
    private MutableLiveData<ApiResponse> responseDescriptionBuilder;
    private MutableLiveData<ApiResponse> responseConditions;
    private MutableLiveData<ApiResponse> responseAttributes;
    private MutableLiveData<ApiResponse> responseSave;
    private MutableLiveData<ApiResponse> responseAddLocation;
    private MutableLiveData<ApiResponse> responseAddAssetType;
    private MutableLiveData<ApiResponse> responseUploadImage;
    private MutableLiveData<ApiResponse> responseRetireTag;

    public VmNewAsset() {
    }

    public MutableLiveData<ApiResponse> getResponseSave() {
        if (responseSave == null) {
            responseSave = new MutableLiveData<>();
        }
        return responseSave;
    }

    public MutableLiveData<ApiResponse> getResponseIsAssetAuto() {
        if (responseIsAssetAuto == null) {
            responseIsAssetAuto = new MutableLiveData<>();
        }
        return responseIsAssetAuto;
    }

    public MutableLiveData<ApiResponse> getResponseDescriptionBuilder() {
        if (responseDescriptionBuilder == null) {
            responseDescriptionBuilder = new MutableLiveData<>();
        }
        return responseDescriptionBuilder;
    }

    public MutableLiveData<ApiResponse> getResponseConditions() {
        if (responseConditions == null) {
            responseConditions = new MutableLiveData<>();
        }
        return responseConditions;
    }

    public MutableLiveData<ApiResponse> getResponseAttributes() {
        if (responseAttributes == null) {
            responseAttributes = new MutableLiveData<>();
        }
        return responseAttributes;
    }

    public MutableLiveData<ApiResponse> getResponseAddLocation() {
        if (responseAddLocation == null) {
            responseAddLocation = new MutableLiveData<>();
        }
        return responseAddLocation;
    }

    public MutableLiveData<ApiResponse> getResponseAddAssetType() {
        if (responseAddAssetType == null) {
            responseAddAssetType = new MutableLiveData<>();
        }
        return responseAddAssetType;
    }

    public MutableLiveData<ApiResponse> getResponseUploadImage() {
        if (responseUploadImage == null) {
            responseUploadImage = new MutableLiveData<>();
        }
        return responseUploadImage;
    }

    public MutableLiveData<ApiResponse> getResponseRetireTag() {
        if (responseRetireTag == null) {
            responseRetireTag = new MutableLiveData<>();
        }
        return responseRetireTag;
    }

    /**
     * version is not read here. It goes to repository.repoSave with the request, and the other
     * versioned methods pass it through the same way.
     */
    public void repoSave(RequestRegisterAsset request, Context context, int version) {
        if (repository == null) {
            repository = RepoNewAsset.getInstance(this);
        }

        repository.repoSave(request, context, version);
    }

    public void repoIsAssetAuto(Context context, int version) {
        if (repository == null) {
            repository = RepoNewAsset.getInstance(this);
        }
        repository.repoIsAssetAuto(context, version);
    }

    public void repoDescriptionBuilder(Context context, int version) {
        if (repository == null) {
            repository = RepoNewAsset.getInstance(this);
        }
        repository.repoDescriptionBuilder(context, version);
    }

    /**
     * Calls repository.repoConditions, and the answer returns on onGetConditions into
     * getResponseConditions. Conditions arrive as a raw ApiResponse, not a typed list.
     */
    public void repoGetConditions(Context context, int version) {
        if (repository == null) {
            repository = RepoNewAsset.getInstance(this);
        }

        repository.repoConditions(context, version);
    }

    public void repoGetAttributes(RequestAttributes request, Context context, int version) {
        if (repository == null) {
            repository = RepoNewAsset.getInstance(this);
        }

        repository.repoAttributes(request, context, version);
    }

    public void repoAddLocation(RequestParentAddLocation request, Context context, int version) {
        if (repository == null) {
            repository = RepoNewAsset.getInstance(this);
        }

        repository.repoAddLocation(request, context, version);
    }

    public void repoAddAssetType(RequestAddAssetType request, Context context, int version) {
        if (repository == null) {
            repository = RepoNewAsset.getInstance(this);
        }

        repository.repoAddAssetType(request, context, version);
    }

    /**
     * The image location as a String and the asset id as an int go to repoUploadImage unchanged.
     * The outcome arrives in getResponseUploadImage.
     */
    public void repoUploadAssetImage(String uri, int assetId, Context context, int version) {
        if (repository == null) {
            repository = RepoNewAsset.getInstance(this);
        }
        repository.repoUploadImage(uri, assetId, context, version);
    }

    /**
     * The only request in this class without a version argument.
     */
    public void repoRetireTag(RequestRetireTag request, Context context) {
        if (repository == null) {
            repository = RepoNewAsset.getInstance(this);
        }
        repository.repoRetireTag(request, context);
    }

    @Override
    public void onSave(ApiResponse response) {
        getResponseSave().postValue(response);
    }

    @Override
    public void onIsAssetAuto(ApiResponse response) {
        getResponseIsAssetAuto().postValue(response);
    }

    @Override
    public void onDescriptionBuilder(ApiResponse response) {
        getResponseDescriptionBuilder().postValue(response);
    }

    @Override
    public void onGetConditions(ApiResponse response) {
        getResponseConditions().postValue(response);
    }

    @Override
    public void onGetAttributes(ApiResponse response) {
        getResponseAttributes().postValue(response);
    }

    @Override
    public void onAddLocation(ApiResponse response) {
        getResponseAddLocation().postValue(response);
    }

    @Override
    public void onAddAssetType(ApiResponse response) {
        getResponseAddAssetType().postValue(response);
    }

    /**
     * Uploads that finish before the main thread runs may collapse into one delivered response,
     * because postValue keeps only the latest pending value.
     */
    @Override
    public void onUploadImage(ApiResponse response) {
        getResponseUploadImage().postValue(response);
    }

    @Override
    public void onRetireTag(ApiResponse response) {
        getResponseRetireTag().postValue(response);
    }

}

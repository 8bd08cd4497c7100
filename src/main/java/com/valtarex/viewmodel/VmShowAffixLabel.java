/*
 * Backs a label-affixing screen with three operations on one repository: loading attributes,
 * saving a batch of affix labels and uploading an asset image. Each call returns immediately. The
 * repository answers through onGetAttributes, onSave or onUploadImage, and each answer is posted
 * to its own LiveData, typed with the payload the screen expects.
 */
package com.valtarex.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestAttributes;
import com.valtarex.models.request.RequestSaveAffixLabel;
import com.valtarex.models.response.ResponseUploadImage;
import com.valtarex.models.response.SaveAffixLabelResponse;
import com.valtarex.repository.RepoShowAffixLabel;
import com.valtarex.sync.ResponseAttribute;

import java.util.List;

public class VmShowAffixLabel extends ViewModel implements RepoShowAffixLabel.RepoListener{

    private RepoShowAffixLabel repository;
    private MutableLiveData<ApiResponse<ResponseAttribute>> responseGetAttributes;
    private MutableLiveData<ApiResponse<SaveAffixLabelResponse>> responseSave;
    /**
     * The holders are typed by payload, but the callbacks receive a raw ApiResponse, so the type
     * argument is not checked when a value is posted; observers depend on the repository supplying
     * the matching payload.
     */
    private MutableLiveData<ApiResponse<ResponseUploadImage>> responseUploadImage;

    public MutableLiveData<ApiResponse<ResponseAttribute>> getResponseGetAttributes() {
    if (responseGetAttributes == null) responseGetAttributes = new MutableLiveData<>();
        return responseGetAttributes;
    }

    public MutableLiveData<ApiResponse<SaveAffixLabelResponse>> getResponseSave() {
        if (responseSave == null) responseSave = new MutableLiveData<>();
        return responseSave;
    }

    public MutableLiveData<ApiResponse<ResponseUploadImage>> getResponseUploadImage() {
        if (responseUploadImage == null) responseUploadImage = new MutableLiveData<>();
        return responseUploadImage;
    }

    public void repoGetAttributes(RequestAttributes request, Context context) {
        if (repository == null) repository = RepoShowAffixLabel.getInstance(this);
        repository.repoAttributes(request, context);
    }

    /**
     * The list is forwarded whole: this class neither checks it for emptiness nor splits it, and
     * the outcome arrives through onSave into responseSave.
     */
    public void repoSave(List<RequestSaveAffixLabel> request, Context context) {
        if (repository == null) repository = RepoShowAffixLabel.getInstance(this);
        repository.repoSave(request, context);
    }

    /**
     * Uses the same repository as the other two calls; whichever method runs first creates it
     * through getInstance(this).
     */
    public void repoUploadImage(String imagePath, int assetId, Context context) {
        if (repository == null) repository = RepoShowAffixLabel.getInstance(this);
        repository.repoUploadImage(imagePath, assetId, context);
    }



    @Override
    public void onGetAttributes(ApiResponse apiResponse) {
        getResponseGetAttributes().postValue(apiResponse);
    }

    @Override
    public void onSave(ApiResponse apiResponse) {
        getResponseSave().postValue(apiResponse);
    }

    @Override
    public void onUploadImage(ApiResponse apiResponse) {
        getResponseUploadImage().postValue(apiResponse);
    }
}

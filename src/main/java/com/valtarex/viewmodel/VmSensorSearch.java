/*
 * Loads the sensors attached to an asset. repoAssetSensors forwards the asset id, the search
 * option index and a Context to the sensor repository, and onGetAttachedSensors posts the reply
 * into one lazily created LiveData.
 */
package com.valtarex.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valtarex.models.ApiResponse;
import com.valtarex.repository.RepoSensorSearch;

public class VmSensorSearch extends ViewModel implements RepoSensorSearch.RepoListener {

    private RepoSensorSearch repository;
    private MutableLiveData<ApiResponse> responseGetAttachedSensors;

    public MutableLiveData<ApiResponse> getResponseGetAttachedSensors() {
        if (responseGetAttachedSensors == null){
            responseGetAttachedSensors = new MutableLiveData<>();
        }
        return responseGetAttachedSensors;
    }

    /**
     * The option index goes to the repository untouched; this class does not check its range.
     */
    public void repoAssetSensors(int assetId, int advanceSearchOptionIndex, Context context) {
        if (repository == null) repository = RepoSensorSearch.getInstance(this);
        repository.repoGetAttachedSensors(assetId, advanceSearchOptionIndex, context);
    }

    @Override
    public void onGetAttachedSensors(ApiResponse apiResponse) {
        getResponseGetAttachedSensors().postValue(apiResponse);
    }
}

/*
 * Drives three sensor operations for an asset through RepoAssetSensors: listing attached sensors,
 * setting a default sensor and deleting one. Every repo method obtains the repository lazily with
 * this ViewModel as listener, so whichever call comes first creates it. Each operation has its own
 * LiveData, filled by the matching callback, so results of different operations never overwrite
 * each other.
 */
package com.valtarex.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestDeleteAttachedSensor;
import com.valtarex.models.request.RequestSetDefaultSensor;
import com.valtarex.repository.RepoAssetSensors;

public class VmAssetSensors extends ViewModel implements RepoAssetSensors.RepoListener {
    /**
     * Each LiveData is created on first access from either its getter or its callback, so a result
     * posted before any observer attaches is kept as the latest value.
     */
    private MutableLiveData<ApiResponse> responseGetAttachedSensors;
    private MutableLiveData<ApiResponse> responseSetDefaultSensor;
    private MutableLiveData<ApiResponse> responseDeleteSensor;
    private RepoAssetSensors repository;

    public MutableLiveData<ApiResponse> getResponseGetAttachedSensors() {
        if (responseGetAttachedSensors == null)
            responseGetAttachedSensors = new MutableLiveData<>();
        return responseGetAttachedSensors;
    }

    public MutableLiveData<ApiResponse> getResponseSetDefaultSensor() {
        if (responseSetDefaultSensor == null)
            responseSetDefaultSensor = new MutableLiveData<>();
        return responseSetDefaultSensor;
    }

    public MutableLiveData<ApiResponse> getResponseDeleteSensor() {
        if (responseDeleteSensor == null)
            responseDeleteSensor = new MutableLiveData<>();
        return responseDeleteSensor;
    }

    /**
     * resourceId and resourceTypeId are passed through unchanged, and the answer arrives later in
     * onGetAttachedSensors.
     */
    public void repoAssetSensors(int resourceId, int resourceTypeId, Context context) {
        if (repository == null)
            repository = RepoAssetSensors.getInstance(this);
        repository.repoGetAttachedSensors(resourceId, resourceTypeId, context);
    }

    public void repoSetDefaultSensor(RequestSetDefaultSensor data, Context context) {
        if (repository == null)
            repository = RepoAssetSensors.getInstance(this);
        repository.repoSetDefaultSensor(data, context);
    }

    public void repoDeleteSensor(RequestDeleteAttachedSensor data, Context context) {
        if (repository == null)
            repository = RepoAssetSensors.getInstance(this);
        repository.repoDeleteSensor(data, context);
    }

    @Override
    public void onGetAttachedSensors(ApiResponse response) {
        // postValue hands the value to the main thread, and of several quick posts observers
        // receive only the last.
        getResponseGetAttachedSensors().postValue(response);
    }

    @Override
    public void onSetDefaultSensor(ApiResponse response) {
        getResponseSetDefaultSensor().postValue(response);
    }

    @Override
    public void onDeleteAttachedSensor(ApiResponse response) {
        getResponseDeleteSensor().postValue(response);
    }
}

/*
 * Connects the attach-sensor screen to RepoAttachSensor for fetching sensor types, attaching a
 * sensor and updating an attached one. The repository is fetched on the first repo call with this
 * ViewModel as listener. Each callback posts its ApiResponse to a separate LiveData created on
 * first use.
 */
package com.valtarex.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valtarex.models.ApiResponse;
import com.valtarex.repository.RepoAttachSensor;
import com.valtarex.sync.RequestAttachSensor;

public class VmAttachSensor extends ViewModel implements RepoAttachSensor.RepoListener {
    private MutableLiveData<ApiResponse> responseSensorTypes;
    private MutableLiveData<ApiResponse> responseAttachSensor;
    private MutableLiveData<ApiResponse> responseUpdateAttachedSensor;
    private RepoAttachSensor repository;

    public MutableLiveData<ApiResponse> getResponseSensorTypes() {
        if (responseSensorTypes == null)
            responseSensorTypes = new MutableLiveData<>();
        return responseSensorTypes;
    }

    public MutableLiveData<ApiResponse> getResponseAttachSensor() {
        if (responseAttachSensor == null)
            responseAttachSensor = new MutableLiveData<>();
        return responseAttachSensor;
    }

    public MutableLiveData<ApiResponse> getResponseUpdateAttachedSensor() {
        if (responseUpdateAttachedSensor == null)
            responseUpdateAttachedSensor = new MutableLiveData<>();
        return responseUpdateAttachedSensor;
    }

    public void repoSensorTypes(Context context) {
        if (repository == null)
            repository = RepoAttachSensor.getInstance(this);
        repository.repoSensorTypes(context);
    }

    /**
     * Attach and update take the same RequestAttachSensor type but report to different LiveData,
     * so an observer can tell an attach result from an update result.
     */
    public void repoAttachSensor(RequestAttachSensor data, Context context) {
        if (repository == null)
            repository = RepoAttachSensor.getInstance(this);
        repository.repoAttachSensor(data, context);
    }

    public void repoUpdateAttachedSensor(RequestAttachSensor data, Context context) {
        if (repository == null)
            repository = RepoAttachSensor.getInstance(this);
        repository.repoUpdateAttachedSensor(data, context);
    }

    @Override
    public void onSensorTypes(ApiResponse response) {
        // postValue may run off the main thread; observers receive the value on the main thread,
        // and only the latest of several quick posts.
        getResponseSensorTypes().postValue(response);
    }

    @Override
    public void onAttachSensor(ApiResponse response) {
        getResponseAttachSensor().postValue(response);
    }

    @Override
    public void onUpdateAttachedSensor(ApiResponse response) {
        getResponseUpdateAttachedSensor().postValue(response);
    }
}

/*
 * Fetches the sensor-type list, attaches a sensor to an asset and updates an attached sensor. Each
 * of these makes one Retrofit call whose outcome goes to the matching RepoListener method. On
 * success the listener gets the HTTP code and body; on failure it gets Constants.RESPONSE_NOT_OK
 * with a null body. The ApiInterface is built on first use and kept. The shared instance from
 * getInstance holds only the latest listener, which the callbacks read when they fire.
 */
package com.valtarex.repository;

import android.content.Context;

import com.valtarex.helper.Constants;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.response.DefaultResponse;
import com.valtarex.networking.ApiClient;
import com.valtarex.networking.ApiInterface;
import com.valtarex.networking.BaseCallback;
import com.valtarex.sync.RequestAttachSensor;
import com.valtarex.sync.SensorTypeResponse;

import retrofit2.Call;
import retrofit2.Response;

public class RepoAttachSensor {

    private ApiInterface apiInterface;
    private RepoListener repoListener;
    private static RepoAttachSensor instance;

    public interface RepoListener {
        void onSensorTypes(ApiResponse response);
        void onAttachSensor(ApiResponse response);
        void onUpdateAttachedSensor(ApiResponse response);
    }

    public  RepoAttachSensor(RepoListener listener) {
        this.repoListener = listener;
    }

    private void setListener(RepoListener listener) {
        this.repoListener = listener;
    }

    /**
     * Reuses the cached instance and replaces its listener. A screen must call this again after
     * another screen has registered, or replies go to the other screen.
     */
    public static RepoAttachSensor getInstance(RepoListener listener) {
        if(instance == null) instance = new RepoAttachSensor(listener);
        else instance.setListener(listener);
        return instance;
    }

    /**
     * Takes no input beyond the Context; only onSensorTypes hears the result.
     */
    public void repoSensorTypes(Context context) {
        if(apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        apiInterface.getSensorType().enqueue(new BaseCallback<SensorTypeResponse>(context) {
            @Override
            public void onSuccess(Response<SensorTypeResponse> response) {
                ApiResponse apiResponse = new ApiResponse(response.code(), response.body());
                repoListener.onSensorTypes(apiResponse);
            }

            @Override
            public void onCallFailure(Call<SensorTypeResponse> call, Throwable t) {
                ApiResponse response = new ApiResponse(Constants.RESPONSE_NOT_OK, null);
                repoListener.onSensorTypes(response);
            }
        });
    }

    /**
     * Attach and update send the same RequestAttachSensor type and both return DefaultResponse.
     * Only the endpoint and the listener method tell them apart.
     */
    public void repoAttachSensor(RequestAttachSensor sensor, Context context) {
        if(apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        apiInterface.attachSensorToAsset(sensor).enqueue(new BaseCallback<DefaultResponse>(context) {
            @Override
            public void onSuccess(Response<DefaultResponse> response) {
                ApiResponse apiResponse = new ApiResponse(response.code(), response.body());
                repoListener.onAttachSensor(apiResponse);
            }

            @Override
            public void onCallFailure(Call<DefaultResponse> call, Throwable t) {
                ApiResponse response = new ApiResponse(Constants.RESPONSE_NOT_OK, null);
                repoListener.onAttachSensor(response);
            }
        });
    }

    /**
     * Mirrors repoAttachSensor on the update endpoint; its result goes only to
     * onUpdateAttachedSensor.
     */
    public void repoUpdateAttachedSensor(RequestAttachSensor sensor, Context context) {
        if(apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        apiInterface.updateAttachedSensor(sensor).enqueue(new BaseCallback<DefaultResponse>(context) {
            @Override
            public void onSuccess(Response<DefaultResponse> response) {
                ApiResponse apiResponse = new ApiResponse(response.code(), response.body());
                repoListener.onUpdateAttachedSensor(apiResponse);
            }

            @Override
            public void onCallFailure(Call<DefaultResponse> call, Throwable t) {
                ApiResponse response = new ApiResponse(Constants.RESPONSE_NOT_OK, null);
                repoListener.onUpdateAttachedSensor(response);
            }
        });
    }

}

package com.valtarex.repository;

import android.content.Context;

import com.valtarex.helper.Constants;
import com.valtarex.helper.Helper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.response.AssetSensorsResponse;
import com.valtarex.networking.ApiClient;
import com.valtarex.networking.ApiInterface;
import com.valtarex.networking.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

//Basically every method inside this class will be responsible for calling API methods and getting back the response
public class RepoSensorSearch {

    // static reference to the single repository instance
    private static RepoSensorSearch instance;

    /**
     * Built on the first request from that call's context, then reused for every later request
     * whatever context is passed.
     */
    private ApiInterface apiInterface;
    /**
     * Shared by all pending calls: a reply goes to whichever listener is set when it arrives, not
     * the one set when the call was made.
     */
    private RepoListener repoListener;

    public RepoSensorSearch(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    //replacing the current listener
    private void setListener(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    //when you call this method then two things can happen
    //case 1: this is first time this is being called, instance is null, create instance
    //case 2: next time when it is being called, instance already created, so just update the listener
    public static RepoSensorSearch getInstance(RepoListener listener) {
        // The first call creates the instance; later calls only swap the listener, so one listener
        // receives all results at a time.
        if (RepoSensorSearch.instance == null) {
            RepoSensorSearch.instance = new RepoSensorSearch(listener);
        } else RepoSensorSearch.instance.setListener(listener);

        return RepoSensorSearch.instance;
    }

    /**
     * apiType is passed back unchanged inside the ApiResponse, so one listener can tell which
     * request a reply answers.
     */
    public void repoGetAttachedSensors(int assetRowId, final int apiType, Context context) {
        if (apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        Call<AssetSensorsResponse> call = apiInterface.getAssetSensors(assetRowId);
        call.enqueue(new BaseCallback<AssetSensorsResponse>(context) {
            @Override
            public void onSuccess(Response<AssetSensorsResponse> response) {
                repoListener.onGetAttachedSensors(new ApiResponse(response.code(), response.body(), apiType));

            }

            @Override
            public void onCallFailure(Call<AssetSensorsResponse> call, Throwable t) {
                // A transport failure is reported as code 500 with a null body, the same shape a
                // server 500 would give.
                repoListener.onGetAttachedSensors(new ApiResponse(Constants.RESPONSE_NOT_OK, null, apiType));
                Helper.logDebug("RepoAssetSearch", "t is " + t.getMessage());
            }
        });
    }

    public interface RepoListener {
        //Here we are defining what can happen
        //whenever our GET API methods will be called two things can happen either call will be success or failure
        void onGetAttachedSensors(ApiResponse apiResponse);
    }
}

/*
 * Sends a RequestProcessAssetsCheckInOut to the check-in/out processing endpoint and reports
 * through the single onProcessItems callback. On success that callback gets the HTTP code and
 * body; on failure it gets Constants.RESPONSE_NOT_OK and a null body. The shared instance from
 * getInstance keeps only the latest listener.
 */
package com.valtarex.repository;

import android.content.Context;

import com.valtarex.helper.Constants;
import com.valtarex.helper.Helper;
import com.valtarex.models.ApiResponse;
import com.valtarex.networking.ApiClient;
import com.valtarex.networking.ApiInterface;
import com.valtarex.networking.BaseCallback;
import com.valtarex.sync.CheckInOutItemResponse;
import com.valtarex.sync.RequestProcessAssetsCheckInOut;

import retrofit2.Call;
import retrofit2.Response;

public class RepoCheckInOutScan {

    private ApiInterface apiInterface;
    private RepoListener repoListener;
    private static RepoCheckInOutScan instance;

    public interface RepoListener {
        void onProcessItems(ApiResponse response);
    }

    public  RepoCheckInOutScan(RepoListener listener) {
        this.repoListener = listener;
    }

    private void setListener(RepoListener listener) {
        this.repoListener = listener;
    }

    /**
     * Creates the instance once; later calls only swap the listener, which in-flight requests will
     * then report to.
     */
    public static RepoCheckInOutScan getInstance(RepoListener listener) {
        if(instance == null) instance = new RepoCheckInOutScan(listener);
        else instance.setListener(listener);
        return instance;
    }

    /**
     * The ApiInterface is built from the first Context this instance sees and kept for later
     * calls.
     */
    public void repoProcessItems(RequestProcessAssetsCheckInOut requestProcessAssetsCheckInOut, Context context) {
        if(apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);

        apiInterface.processCheckInOutItem(requestProcessAssetsCheckInOut).enqueue(new BaseCallback<CheckInOutItemResponse>(context) {
            @Override
            public void onSuccess(Response<CheckInOutItemResponse> response) {
                ApiResponse apiResponse = new ApiResponse(response.code(), response.body());
                repoListener.onProcessItems(apiResponse);
            }

            @Override
            public void onCallFailure(Call<CheckInOutItemResponse> call, Throwable t) {
                ApiResponse response = new ApiResponse(Constants.RESPONSE_NOT_OK, null);
                repoListener.onProcessItems(response);
                // The throwable is logged only after the listener returns. An exception thrown by
                // the listener therefore skips this log line.
                Helper.logDebug("RepoCheckInOutScan", "t is " + t.toString());
            }
        });
    }

}

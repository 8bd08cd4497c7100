/*
 * Fetches the sensors attached to an asset, sets a default sensor and deletes an attached sensor
 * through BaseCallback, and reports each outcome to one shared RepoListener. getInstance keeps one
 * instance and overwrites its listener on later calls, so all three kinds of reply reach the
 * listener registered last. Network failures are reported as RESPONSE_NOT_OK with a null body;
 * other replies carry the HTTP code and the body.
 */
package com.valtarex.repository;

import android.content.Context;

import com.valtarex.helper.Constants;
import com.valtarex.helper.Helper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestDeleteAttachedSensor;
import com.valtarex.models.request.RequestSetDefaultSensor;
import com.valtarex.models.response.AssetSensorsResponse;
import com.valtarex.models.response.DefaultResponse;
import com.valtarex.networking.ApiClient;
import com.valtarex.networking.ApiInterface;
import com.valtarex.networking.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class RepoAssetSensors {
    private static RepoAssetSensors instance;
    private ApiInterface apiInterface;
    private RepoListener repoListener;


    public RepoAssetSensors(RepoListener repoListener) {

        this.repoListener = repoListener;
    }

    private void setListener(RepoListener deployStatusListener) {
        this.repoListener = deployStatusListener;
    }

    /**
     * Later calls reuse the first instance and replace its listener.
     */
    public static RepoAssetSensors getInstance(RepoListener repoListener) {

        if (instance == null) {

            instance = new RepoAssetSensors(repoListener);
        } else {

            instance.setListener(repoListener);
        }
        return instance;
    }


    public interface RepoListener {


        void onGetAttachedSensors(ApiResponse apiResponse);

        void onSetDefaultSensor(ApiResponse apiResponse);

        void onDeleteAttachedSensor(ApiResponse apiResponse);
    }


    /**
     * apiType is not sent to the server. It is copied into the ApiResponse on both success and
     * failure, so the listener gets back the value it passed in.
     */
    public void repoGetAttachedSensors(int assetRowId, int apiType, Context context) {

        // The ApiInterface is built from the first context given to any request method here and
        // shared by all three.
        if (apiInterface == null) {

            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        }

        // Only assetRowId goes into the request.
        Call<AssetSensorsResponse> assetSensorsResponseCall = apiInterface.getAssetSensors(assetRowId);

        assetSensorsResponseCall.enqueue(new BaseCallback<AssetSensorsResponse>(context) {
            @Override
            public void onSuccess(Response<AssetSensorsResponse> response) {

                // Non-unauthorized error codes also arrive here, carrying a null body and the
                // caller's apiType.
                repoListener.onGetAttachedSensors(new ApiResponse(response.code(), response.body(),apiType));
            }

            @Override
            public void onCallFailure(Call<AssetSensorsResponse> call, Throwable t) {

                repoListener.onGetAttachedSensors(new ApiResponse(Constants.RESPONSE_NOT_OK,null,apiType));
                Helper.logDebug("RepoAssetSearch", "t is " + t.getMessage());
            }
        });
    }


    /**
     * Unlike the attached-sensor lookup, the resulting ApiResponse carries no apiType.
     */
    public void repoSetDefaultSensor(RequestSetDefaultSensor requestSetDefaultSensor, Context context) {

        if (apiInterface == null) {

            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        }

        Call<DefaultResponse> defaultResponseCall = apiInterface.setDefaultSensor(requestSetDefaultSensor);

        defaultResponseCall.enqueue(new BaseCallback<DefaultResponse>(context) {
            @Override
            public void onSuccess(Response<DefaultResponse> response) {

                repoListener.onSetDefaultSensor(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<DefaultResponse> call, Throwable t) {

                // A transport failure is reported without a body and without logging.
                repoListener.onSetDefaultSensor(new ApiResponse(Constants.RESPONSE_NOT_OK, null));

            }
        });

    }

    /**
     * The request object is passed to the API unchanged.
     */
    public void repoDeleteSensor(RequestDeleteAttachedSensor requestDeleteAttachedSensor, Context context) {

        if (apiInterface == null) {

            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        }

        Call<DefaultResponse> defaultResponseCall = apiInterface.deleteAttachedSensor(requestDeleteAttachedSensor);

        defaultResponseCall.enqueue(new BaseCallback<DefaultResponse>(context) {
            @Override
            public void onSuccess(Response<DefaultResponse> response) {

                repoListener.onDeleteAttachedSensor(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<DefaultResponse> call, Throwable t) {

                // A failure is reported as RESPONSE_NOT_OK with no body.
                repoListener.onDeleteAttachedSensor(new ApiResponse(Constants.RESPONSE_NOT_OK,null));
            }
        });
    }


}

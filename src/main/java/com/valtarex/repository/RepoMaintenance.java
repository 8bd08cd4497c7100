/*
 * Fetches data for maintenance screens from the server: a work-order lite count for a given
 * request, the work-order categories and the service elements. Each of the three methods builds
 * the shared Retrofit proxy on first use, enqueues its call and reports through its own listener
 * method. On success that method gets the HTTP code and body; on failure it gets
 * Constants.RESPONSE_NOT_OK and a null body. getInstance returns one shared repository and swaps
 * in the listener of each later caller, so results go to whoever registered last. The three
 * requests do not depend on each other, and each reports only to its own callback.
 */
package com.valtarex.repository;

import android.content.Context;

import com.valtarex.helper.Constants;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestWorkOrderLiteCount;
import com.valtarex.models.response.ResponseServiceElements;
import com.valtarex.models.response.ResponseWoCategories;
import com.valtarex.models.response.ResponseWoLiteCount;
import com.valtarex.networking.ApiClient;
import com.valtarex.networking.ApiInterface;
import com.valtarex.networking.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class RepoMaintenance {

    /**
     * Holds the single shared repository created by getInstance.
     */
    private static RepoMaintenance instance;
    /**
     * Created on the first request from that request's context, then reused by all three methods.
     */
    private ApiInterface apiInterface;
    private RepoListener repoListener;

    public interface RepoListener {
        void onGetLiteCount(ApiResponse apiResponse);

        void onGetWorkOrderCategories(ApiResponse apiResponse);

        void onGetServiceElements(ApiResponse apiResponse);
    }

    public RepoMaintenance(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    private void setListener(RepoListener listener) {
        this.repoListener = listener;
    }

    /**
     * After the first call the existing object is kept and only its listener is replaced.
     */
    public static RepoMaintenance getInstance(RepoListener listener) {
        if (RepoMaintenance.instance == null)
            RepoMaintenance.instance = new RepoMaintenance(listener);
        else
            RepoMaintenance.instance.setListener(listener);

        return RepoMaintenance.instance;
    }

    public void repoGetLiteCount(RequestWorkOrderLiteCount dto, Context context) {
        if (apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);

        // The DTO is sent as given; this method does not inspect it.
        Call<ResponseWoLiteCount> call = apiInterface.getWorkOrderLiteCount(dto);
        call.enqueue(new BaseCallback<ResponseWoLiteCount>(context) {
            @Override
            public void onSuccess(Response<ResponseWoLiteCount> response) {
                // Code and body are forwarded unchanged, so the listener decides what counts as
                // success.
                ApiResponse apiResponse = new ApiResponse(response.code(), response.body());
                repoListener.onGetLiteCount(apiResponse);
            }

            @Override
            public void onCallFailure(Call<ResponseWoLiteCount> call, Throwable t) {
                ApiResponse apiResponse = new ApiResponse(Constants.RESPONSE_NOT_OK, null);
                repoListener.onGetLiteCount(apiResponse);
            }
        });

    }

    public void repoGetWorkOrderCategories(Context context) {
        if (apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);

        // Unlike the lite count, this request takes no DTO.
        Call<ResponseWoCategories> call = apiInterface.getWorkOrderCategories();
        call.enqueue(new BaseCallback<ResponseWoCategories>(context) {
            @Override
            public void onSuccess(Response<ResponseWoCategories> response) {
                ApiResponse apiResponse = new ApiResponse(response.code(), response.body());
                repoListener.onGetWorkOrderCategories(apiResponse);
            }

            @Override
            public void onCallFailure(Call<ResponseWoCategories> call, Throwable t) {
                ApiResponse apiResponse = new ApiResponse(Constants.RESPONSE_NOT_OK, null);
                repoListener.onGetWorkOrderCategories(apiResponse);
            }
        });
    }

    public void repoGetServiceElements(Context context) {
        if (apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);

        // Also takes no DTO, and shares the proxy created by whichever method ran first.
        Call<ResponseServiceElements> call = apiInterface.getServiceElements();
        call.enqueue(new BaseCallback<ResponseServiceElements>(context) {
            @Override
            public void onSuccess(Response<ResponseServiceElements> response) {
                ApiResponse apiResponse = new ApiResponse(response.code(), response.body());
                repoListener.onGetServiceElements(apiResponse);
            }

            @Override
            public void onCallFailure(Call<ResponseServiceElements> call, Throwable t) {
                // Same failure shape as the other two calls, so listeners can treat all three
                // alike.
                ApiResponse apiResponse = new ApiResponse(Constants.RESPONSE_NOT_OK, null);
                repoListener.onGetServiceElements(apiResponse);
            }
        });

    }


}

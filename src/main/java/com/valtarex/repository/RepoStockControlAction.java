/*
 * Sends stock-changing requests to the server (adding quantity, adjusting quantity and
 * transferring a site SKU), each as one enqueued Retrofit call answered by a DefaultResponse.
 * Results reach the current RepoListener as an ApiResponse with the HTTP code and body, or
 * RESPONSE_NOT_OK and a null body when the call fails. getInstance supplies one shared object and
 * makes the given listener current; the API proxy is built from the first request's Context and
 * kept.
 */
package com.valtarex.repository;

import android.content.Context;

import com.valtarex.helper.Constants;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestAddQty;
import com.valtarex.models.request.RequestAdjustQty;
import com.valtarex.models.request.RequestTransferSiteSku;
import com.valtarex.models.response.DefaultResponse;
import com.valtarex.networking.ApiClient;
import com.valtarex.networking.ApiInterface;
import com.valtarex.networking.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class RepoStockControlAction {

    /**
     * Callbacks read this when they fire, so swapping it through getInstance reroutes replies that
     * are still pending.
     */
    private RepoListener repoListener;

    private static RepoStockControlAction instance;
    /**
     * Created on the first request and kept for the life of this object.
     */
    private ApiInterface apiInterface;


    public RepoStockControlAction(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    private void setListener(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    /**
     * After the first call the listener is replaced, but the object and its API proxy are reused.
     */
    public static RepoStockControlAction getInstance(RepoListener repoListener) {
        if (instance == null) instance = new RepoStockControlAction(repoListener);
        else instance.setListener(repoListener);
        return instance;
    }


    public void repoAddQty(RequestAddQty addQty, Context context) {
        if (apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);

        // The request is sent as given; the server's reply alone decides the outcome reported to
        // the listener.
        Call<DefaultResponse> call = apiInterface.addQty(addQty);
        call.enqueue(new BaseCallback<DefaultResponse>(context) {
            @Override
            public void onSuccess(Response<DefaultResponse> response) {
                repoListener.onAddQty(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<DefaultResponse> call, Throwable t) {
                // The throwable is dropped; the listener only sees RESPONSE_NOT_OK and no body,
                // the same for every kind of failure.
                repoListener.onAddQty(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });
    }


    public void repoAdjustQty(RequestAdjustQty adjustQty, Context context) {
        if (apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);

        Call<DefaultResponse> call = apiInterface.adjustQty(adjustQty);
        call.enqueue(new BaseCallback<DefaultResponse>(context) {
            @Override
            public void onSuccess(Response<DefaultResponse> response) {
                repoListener.onAdjustQty(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<DefaultResponse> call, Throwable t) {
                repoListener.onAdjustQty(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });
    }


    /**
     * Reported through its own listener method, separate from add and adjust, so the listener
     * knows which change the reply answers.
     */
    public void repoTransferSiteSku(RequestTransferSiteSku requestTransferSiteSku,
                                    Context context) {
        if (apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);

        Call<DefaultResponse> call = apiInterface.transferSiteSku(requestTransferSiteSku);
        call.enqueue(new BaseCallback<DefaultResponse>(context) {
            @Override
            public void onSuccess(Response<DefaultResponse> response) {
                repoListener.onTransferSiteSku(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<DefaultResponse> call, Throwable t) {
                repoListener.onTransferSiteSku(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });
    }


    /**
     * One method per request; each gets the result of its own call on both the success and the
     * failure path.
     */
    public interface RepoListener {
        void onAddQty(ApiResponse apiResponse);

        void onAdjustQty(ApiResponse apiResponse);

        void onTransferSiteSku(ApiResponse apiResponse);
    }
}

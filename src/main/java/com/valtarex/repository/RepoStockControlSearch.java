/*
 * Runs one inventory search on the server and hands the result to the current RepoListener as an
 * ApiResponse, or RESPONSE_NOT_OK with a null body if the call fails. getInstance supplies one
 * shared object and swaps in the caller's listener; the API proxy is built from the first
 * request's Context and reused.
 */
package com.valtarex.repository;

import android.content.Context;

import com.valtarex.helper.Constants;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestSearchStockControl;
import com.valtarex.models.response.ResponseSearchSku;
import com.valtarex.networking.ApiClient;
import com.valtarex.networking.ApiInterface;
import com.valtarex.networking.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class RepoStockControlSearch {

    private RepoListener repoListener;

    private static RepoStockControlSearch instance;
    private ApiInterface apiInterface;


    public RepoStockControlSearch(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    private void setListener(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    /**
     * Later calls reuse the object and only replace the listener, which also changes where replies
     * still in flight go.
     */
    public static RepoStockControlSearch getInstance(RepoListener repoListener) {
        if (instance == null) instance = new RepoStockControlSearch(repoListener);
        else instance.setListener(repoListener);
        return instance;
    }


    /**
     * No apiType is attached, so the listener gets only the code and body and cannot tell one
     * search from another.
     */
    public void repoInventory(RequestSearchStockControl requestSearchStockControl,
                              Context context) {
        if (apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);

        Call<ResponseSearchSku> call = apiInterface.getInventory(requestSearchStockControl);
        call.enqueue(new BaseCallback<ResponseSearchSku>(context) {
            @Override
            public void onSuccess(Response<ResponseSearchSku> response) {
                repoListener.onGetInventory(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<ResponseSearchSku> call, Throwable t) {
                // Failure is reported through the same listener method as a reply, so
                // onGetInventory must handle a null body.
                repoListener.onGetInventory(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });
    }


    public interface RepoListener {
        void onGetInventory(ApiResponse apiResponse);
    }
}

/*
 * Searches transfer-in records either by location or by transfer-out id, reporting each kind to
 * its own listener method through a shared instance. Both searches share one lazily built API
 * proxy and use Retrofit's plain Callback. Each forwards the HTTP code and body, or
 * Constants.RESPONSE_NOT_OK with a null body on failure.
 */
package com.valtarex.repository;

import android.content.Context;

import com.valtarex.helper.Constants;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.TransferOutModel;
import com.valtarex.models.request.RequestSearchTransferInByLocationId;
import com.valtarex.models.request.RequestSearchTransferInByTransferOutId;
import com.valtarex.models.response.SearchTransferInByLocationIdResponse;
import com.valtarex.networking.ApiClient;
import com.valtarex.networking.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepoSearchTransferIn {
    private static RepoSearchTransferIn instance;
    private ApiInterface apiInterface;
    private RepoListener repoListener;

    public RepoSearchTransferIn(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    private void setListener(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    /**
     * Only the first call constructs the instance; later calls swap the listener, so in-flight
     * searches report to the latest one.
     */
    public static RepoSearchTransferIn getInstance(RepoListener repoListener) {
        if (instance == null) {
            instance = new RepoSearchTransferIn(repoListener);
        } else {
            instance.setListener(repoListener);
        }
        return instance;
    }

    public void repoSearchByLocationId(RequestSearchTransferInByLocationId requestSearchTransferInByLocationId, Context context) {
        if (apiInterface == null) apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        // onResponse runs for any HTTP reply, including error codes, where Retrofit leaves the
        // body null.
        apiInterface.searchTransferInByLocationId(requestSearchTransferInByLocationId).enqueue(new Callback<SearchTransferInByLocationIdResponse>() {
            @Override
            public void onResponse(Call<SearchTransferInByLocationIdResponse> call, Response<SearchTransferInByLocationIdResponse> response) {
                // Code and body are forwarded unchanged for the listener to check.
                repoListener.onSearchByLocation(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onFailure(Call<SearchTransferInByLocationIdResponse> call, Throwable t) {
                // Raised when no HTTP response arrives or the reply can't be processed.
                repoListener.onSearchByLocation(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });
    }

    public void repoSearchByTransferOutId(RequestSearchTransferInByTransferOutId requestSearchTransferInByTransferOutId, Context context) {
        if (apiInterface == null) apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        // The reply is a single TransferOutModel, not a list.
        apiInterface.searchTransferInByTransferOutId(requestSearchTransferInByTransferOutId).enqueue(new Callback<TransferOutModel>() {
            @Override
            public void onResponse(Call<TransferOutModel> call, Response<TransferOutModel> response) {
                repoListener.onSearchByTransferOutId(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onFailure(Call<TransferOutModel> call, Throwable t) {
                repoListener.onSearchByTransferOutId(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });
    }

    /**
     * Both searches run through the same listener, so the two separate callbacks are what keep
     * location results and transfer-out results apart.
     */
    public interface RepoListener {
        void onSearchByLocation(ApiResponse res);

        void onSearchByTransferOutId(ApiResponse res);
    }
}

/*
 * Fetches lookup data through one shared instance and reports each result to a listener: a service
 * search, the active user list and service tasks. Each method lazily creates the API proxy and
 * enqueues an asynchronous call. It then hands its listener method the HTTP code and body, or
 * Constants.RESPONSE_NOT_OK with a null body when the call fails.
 */
package com.valtarex.repository;

import android.content.Context;

import com.valtarex.helper.Constants;
import com.valtarex.helper.Helper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestSearchService;
import com.valtarex.models.response.NewAssetServiceResponse;
import com.valtarex.models.response.ResponseActiveUsers;
import com.valtarex.models.response.ResponseTask;
import com.valtarex.networking.ApiClient;
import com.valtarex.networking.ApiInterface;
import com.valtarex.networking.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class RepoNewWo {
    private static RepoNewWo instance;
    private ApiInterface apiInterface;
    private RepoListener repoListener;

    public RepoNewWo(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    private void setListener(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    /**
     * Returns the single shared instance and replaces its listener on each call after the first,
     * so responses still in flight go to the most recently registered listener.
     */
    public static RepoNewWo getInstance(RepoListener repoListener) {
        if (instance == null) {
            instance = new RepoNewWo(repoListener);
        } else {
            instance.setListener(repoListener);
        }
        return instance;
    }

    public void repoSearchService(RequestSearchService requestSearchService, Context context) {
        // The proxy is made once from the first context seen and reused by every later call.
        if (apiInterface == null) apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        apiInterface.searchService(requestSearchService).enqueue(new BaseCallback<NewAssetServiceResponse>(context) {
            @Override
            public void onSuccess(Response<NewAssetServiceResponse> response) {
                // The body is passed unchecked and may be null; the listener inspects the code.
                repoListener.onSearchService(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<NewAssetServiceResponse> call, Throwable t) {
                Helper.logDebug("RepoShowWo", "t is " + t.getMessage());
                // The failure message is logged, then the listener gets the failure code with no
                // body.
                repoListener.onSearchService(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });
    }

    public void repoGetActiveUsers(Context context) {
        if (apiInterface == null) apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        // Takes no request arguments; the context is needed only to build the client.
        apiInterface.getActiveUsers().enqueue(new BaseCallback<ResponseActiveUsers>(context) {
            @Override
            public void onSuccess(Response<ResponseActiveUsers> response) {
                repoListener.onGetActiveUsers(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<ResponseActiveUsers> call, Throwable t) {
                Helper.logDebug("RepoShowWo", "t is " + t.getMessage());
                repoListener.onGetActiveUsers(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });
    }

    public void repoGetTasks(Context context) {
        if (apiInterface == null) apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        apiInterface.getServiceTasks().enqueue(new BaseCallback<ResponseTask>(context) {
            @Override
            public void onSuccess(Response<ResponseTask> response) {
                repoListener.onGetTasks(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<ResponseTask> call, Throwable t) {
                repoListener.onGetTasks(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });
    }

    /**
     * One callback per request type; all three receive the same ApiResponse shape.
     */
    public interface RepoListener {
        void onSearchService(ApiResponse res);

        void onGetActiveUsers(ApiResponse res);

        void onGetTasks(ApiResponse res);
    }
}

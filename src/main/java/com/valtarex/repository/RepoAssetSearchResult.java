/*
 * Sends the remote asset search through BaseCallback and reports the outcome to one shared
 * RepoListener as an ApiResponse. getInstance creates the instance once and then only replaces its
 * listener, so a reply goes to the listener set most recently. A transport failure is reported as
 * RESPONSE_NOT_OK with a null body.
 */
package com.valtarex.repository;

import android.content.Context;

import com.valtarex.helper.Constants;
import com.valtarex.helper.Helper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestSearchAsset;
import com.valtarex.models.response.SearchAssetResponse;
import com.valtarex.networking.ApiClient;
import com.valtarex.networking.ApiInterface;
import com.valtarex.networking.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class RepoAssetSearchResult {
    private static RepoAssetSearchResult instance;
    private ApiInterface apiInterface;
    private RepoListener repoListener;


    public RepoAssetSearchResult(RepoListener repoListener) {

        this.repoListener = repoListener;
    }

    private void setListener(RepoListener deployStatusListener) {
        this.repoListener = deployStatusListener;
    }

    public static RepoAssetSearchResult getInstance(RepoListener repoListener) {

        if (instance == null) {

            instance = new RepoAssetSearchResult(repoListener);
        } else {

            instance.setListener(repoListener);
        }
        return instance;
    }


    public interface RepoListener {


        void onSearch(ApiResponse apiResponse);
    }


    public void repoSearch(RequestSearchAsset assetSearchRequest, Context context) {

        // The ApiInterface is built on the first search and reused afterwards, whatever context
        // later calls pass.
        if (apiInterface == null) {

            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        }

        Call<SearchAssetResponse> searchAssetResponseCall = apiInterface.searchAsset(assetSearchRequest);

        searchAssetResponseCall.enqueue(new BaseCallback<SearchAssetResponse>(context) {
            @Override
            public void onSuccess(Response<SearchAssetResponse> response) {

                // Error codes other than unauthorized also land here, with a null body from
                // Retrofit.
                repoListener.onSearch(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<SearchAssetResponse> call, Throwable t) {

                // The listener is notified first, then the failure message is logged.
                repoListener.onSearch(new ApiResponse(Constants.RESPONSE_NOT_OK,null));
                Helper.logDebug("RepoAssetSearch", "t is " + t.getMessage());
            }
        });
    }


}

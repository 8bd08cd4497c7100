/*
 * Searches SKUs on the server: repoSearchSku enqueues one Retrofit call and reports the HTTP code
 * and body, or RESPONSE_NOT_OK with a null body on failure, through onSearchSku of the current
 * listener.
 */
package com.valtarex.repository;

import android.content.Context;

import com.valtarex.helper.Constants;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestSearchSku;
import com.valtarex.models.response.ResponseSearchSku;
import com.valtarex.networking.ApiClient;
import com.valtarex.networking.ApiInterface;
import com.valtarex.networking.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class RepoSkuSearch {

    private RepoListener repoListener;

    /**
     * Created from the Context of the first search and reused after that.
     */
    private ApiInterface apiInterface;

    private static RepoSkuSearch instance;

    public RepoSkuSearch(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    public interface RepoListener {
        void onSearchSku(ApiResponse response);
    }

    private void setListener(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    /**
     * Keeps one shared instance; each call after the first swaps in the given listener.
     */
    public static RepoSkuSearch getInstance(RepoListener repoListener) {
        if (instance == null) {
            instance = new RepoSkuSearch(repoListener);
        } else {
            instance.setListener(repoListener);
        }
        return instance;
    }

    /**
     * Each call starts its own request and nothing here cancels an earlier search, so every
     * search's result reaches the listener.
     */
    public void repoSearchSku(RequestSearchSku requestSearchSku, Context context) {

        if (apiInterface == null) {
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        }

        Call<ResponseSearchSku> call = apiInterface.searchSku(requestSearchSku);
        call.enqueue(new BaseCallback<ResponseSearchSku>(context) {
            @Override
            public void onSuccess(Response<ResponseSearchSku> response) {
                repoListener.onSearchSku(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<ResponseSearchSku> call, Throwable t) {
                repoListener.onSearchSku(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });
    }


}

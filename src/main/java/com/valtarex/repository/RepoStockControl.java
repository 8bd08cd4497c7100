/*
 * Fetches SKU types, sites and inventory from the server and deletes a site SKU, each as an
 * enqueued Retrofit call whose result is passed to RepoListener as an ApiResponse. getInstance
 * returns one shared object and installs the caller's listener; the ApiInterface proxy is made
 * from the first request's Context and reused. Failures produce RESPONSE_NOT_OK with a null body
 * on the same listener method as successes. The callbacks read the listener field when they fire,
 * so a listener swapped in meanwhile receives the reply.
 */
package com.valtarex.repository;

import android.content.Context;

import com.valtarex.helper.Constants;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestDeleteSiteSku;
import com.valtarex.models.request.RequestGetSites;
import com.valtarex.models.request.RequestSearchStockControl;
import com.valtarex.models.response.CommonResponse;
import com.valtarex.models.response.DefaultResponse;
import com.valtarex.models.response.ResponseSearchSku;
import com.valtarex.models.response.SitesResponse;
import com.valtarex.networking.ApiClient;
import com.valtarex.networking.ApiInterface;
import com.valtarex.networking.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class RepoStockControl {

    /**
     * Read by each callback when it runs, not captured when the call is made.
     */
    private RepoListener repoListener;

    private static RepoStockControl instance;
    /**
     * Null until the first repo method runs, because building it needs a Context that only those
     * methods receive.
     */
    private ApiInterface apiInterface;


    public RepoStockControl(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    private void setListener(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    /**
     * Returns the one shared object and replaces its listener on every call after the first; a
     * caller that wants replies again must call this again once another caller has taken over.
     */
    public static RepoStockControl getInstance(RepoListener repoListener) {
        if (instance == null) instance = new RepoStockControl(repoListener);
        else instance.setListener(repoListener);
        return instance;
    }


    /**
     * Same endpoint as in the SKU setup repository, but the reply goes to this class's listener.
     */
    public void repoGetSkuTypes(Context context) {
        if (apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);

        Call<CommonResponse> call = apiInterface.getSkuTypes();
        call.enqueue(new BaseCallback<CommonResponse>(context) {
            @Override
            public void onSuccess(Response<CommonResponse> response) {
                repoListener.onGetSkuType(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<CommonResponse> call, Throwable t) {
                repoListener.onGetSkuType(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });
    }


    public void repoGetSites(Context context) {
        if (apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);

        // The request is always built with true here; callers cannot pass another value through
        // this method.
        Call<SitesResponse> call = apiInterface.getSites(new RequestGetSites(true));
        call.enqueue(new BaseCallback<SitesResponse>(context) {
            @Override
            public void onSuccess(Response<SitesResponse> response) {
                repoListener.onGetSite(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<SitesResponse> call, Throwable t) {
                repoListener.onGetSite(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });
    }


    /**
     * apiType travels only inside the ApiResponse, letting one listener method serve several kinds
     * of inventory request.
     */
    public void repoGetInventory(RequestSearchStockControl requestSearchStockControl,
                                 final int apiType, Context context) {
        if (apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);

        Call<ResponseSearchSku> call = apiInterface.getInventory(requestSearchStockControl);
        call.enqueue(new BaseCallback<ResponseSearchSku>(context) {
            @Override
            public void onSuccess(Response<ResponseSearchSku> response) {
                repoListener.onGetInventory(new ApiResponse
                        (response.code(), response.body(), apiType));
            }

            @Override
            public void onCallFailure(Call<ResponseSearchSku> call, Throwable t) {
                // On failure apiType is still attached, so the listener knows which request kind
                // got no data.
                repoListener.onGetInventory(new ApiResponse(Constants.RESPONSE_NOT_OK, null, apiType));
            }
        });

    }


    public void repoDeleteSiteSku(RequestDeleteSiteSku deleteSiteSku, Context context) {
        if (apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);

        Call<DefaultResponse> call = apiInterface.deleteSiteSku(deleteSiteSku);
        call.enqueue(new BaseCallback<DefaultResponse>(context) {
            @Override
            public void onSuccess(Response<DefaultResponse> response) {
                repoListener.onDeleteSiteSku(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<DefaultResponse> call, Throwable t) {
                repoListener.onDeleteSiteSku(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });
    }

    /**
     * Each method is the only destination for its request, on success and failure alike.
     */
    public interface RepoListener {
        void onGetSkuType(ApiResponse apiResponse);

        void onGetSite(ApiResponse apiResponse);

        void onGetInventory(ApiResponse apiResponse);

        void onDeleteSiteSku(ApiResponse apiResponse);
    }

}

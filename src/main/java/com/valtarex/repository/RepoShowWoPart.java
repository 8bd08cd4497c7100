/*
 * Runs three asynchronous server calls: a detail lookup by site and SKU name, processing of an
 * asset service item, and a spare-part list. Each enqueues one Retrofit call through a lazily
 * created ApiInterface and hands the result to the RepoListener as an ApiResponse, with
 * Constants.RESPONSE_NOT_OK and a null body on failure. getInstance keeps one static instance and
 * replaces its listener on every call, so requests still in flight report to the most recently
 * registered listener.
 */
package com.valtarex.repository;

import android.content.Context;

import com.valtarex.helper.Constants;
import com.valtarex.helper.Helper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestAssetServices;
import com.valtarex.models.request.RequestProcessAssetService;
import com.valtarex.models.response.ResponseDetailBySkuNameAndSite;
import com.valtarex.models.response.ResponseProcessAssetServiceItem;
import com.valtarex.models.response.ResponseSparePart;
import com.valtarex.networking.ApiClient;
import com.valtarex.networking.ApiInterface;
import com.valtarex.networking.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class RepoShowWoPart {

    /**
     * One callback per repo method below; each gets the HTTP code and body, or RESPONSE_NOT_OK
     * with null.
     */
    public interface RepoListener {
        void onGetDetailBySkuNameAndSite(ApiResponse response);

        void onProcessAssetService(ApiResponse response);

        void onGetSpareParts(ApiResponse response);
    }

    /**
     * Built from the Context of the first repo call and reused afterwards.
     */
    private ApiInterface apiInterface;

    private RepoListener repoListener;

    private static RepoShowWoPart instance;

    public RepoShowWoPart(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    private void setListener(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    /**
     * The first call creates the instance with the listener; later calls keep the instance and its
     * client and only replace the listener.
     */
    public static RepoShowWoPart getInstance(RepoListener repoListener) {
        if (instance == null) {
            instance = new RepoShowWoPart(repoListener);
        } else {
            instance.setListener(repoListener);
        }
        return instance;
    }


    /**
     * siteId and skuName go straight into the ApiInterface call; results arrive in
     * onGetDetailBySkuNameAndSite.
     */
    public void repoDetailBySkuNameAndSite(int siteId, String skuName, Context context) {
        if (apiInterface == null) {
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        }

        Call<ResponseDetailBySkuNameAndSite> call = apiInterface.getDetailsBySkuAndSite(siteId, skuName);
        call.enqueue(new BaseCallback<ResponseDetailBySkuNameAndSite>(context) {
            @Override
            public void onSuccess(Response<ResponseDetailBySkuNameAndSite> response) {
                repoListener.onGetDetailBySkuNameAndSite(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<ResponseDetailBySkuNameAndSite> call, Throwable t) {
                // Logged under the RepoShowWo tag, so these failures appear among that class's log
                // lines.
                Helper.logDebug("RepoShowWo",  t.getMessage());
                repoListener.onGetDetailBySkuNameAndSite(new ApiResponse(Constants.RESPONSE_NOT_OK, null));

            }
        });

    }

    /**
     * Sends requestProcessAssetService and reports the processed item through
     * onProcessAssetService.
     */
    public void repoProcessAssetServiceItem(RequestProcessAssetService requestProcessAssetService,
                                            Context context) {
        if (apiInterface == null) {
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        }

        Call<ResponseProcessAssetServiceItem> call = apiInterface.processAssetServiceItem(requestProcessAssetService);
        call.enqueue(new BaseCallback<ResponseProcessAssetServiceItem>(context) {
            @Override
            public void onSuccess(Response<ResponseProcessAssetServiceItem> response) {
                repoListener.onProcessAssetService(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<ResponseProcessAssetServiceItem> call, Throwable t) {
                repoListener.onProcessAssetService(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });
    }

    /**
     * Takes the same RequestAssetServices type as RepoShowWo's asset service detail request, here
     * to fetch spare parts.
     */
    public void repoGetSpareParts(RequestAssetServices requestAssetServices, Context context) {

        if (apiInterface == null) {
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        }

        Call<ResponseSparePart> call = apiInterface.getSpareParts(requestAssetServices);
        call.enqueue(new BaseCallback<ResponseSparePart>(context) {
            @Override
            public void onSuccess(Response<ResponseSparePart> response) {
                repoListener.onGetSpareParts(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<ResponseSparePart> call, Throwable t) {
                // The listener is told first and the message is logged after.
                repoListener.onGetSpareParts(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
                Helper.logDebug("RepoShowWo",  t.getMessage());
            }
        });


    }
}

/*
 * Wraps the SKU setup server calls (SKU types, units of measure, SKU search, delete and detail) as
 * asynchronous Retrofit requests and reports every outcome through one RepoListener. Callers get
 * the shared object from getInstance, which also makes the passed listener current, then call a
 * repo method with a Context. Each method builds the API proxy on first use, enqueues its call,
 * and turns the result into an ApiResponse holding the status code and body, or RESPONSE_NOT_OK
 * with a null body when the call fails. The callbacks read the listener field when they fire, so
 * replies go to whichever listener is current at that moment.
 */
package com.valtarex.repository;

import android.content.Context;

import com.valtarex.helper.Constants;
import com.valtarex.helper.Helper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestDeleteSku;
import com.valtarex.models.request.RequestSearchSku;
import com.valtarex.models.response.CommonResponse;
import com.valtarex.models.response.DefaultResponse;
import com.valtarex.models.response.ResponseSearchSku;
import com.valtarex.models.response.SkuDetailResponse;
import com.valtarex.networking.ApiClient;
import com.valtarex.networking.ApiInterface;
import com.valtarex.networking.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class RepoSkuSetup {


    /**
     * Shared by all pending callbacks; replacing it through getInstance redirects the replies of
     * calls already in flight.
     */
    private RepoListener repoListener;

    /**
     * Process-wide object handed out by getInstance; objects made with the public constructor do
     * not share it.
     */
    private static RepoSkuSetup instance;
    /**
     * Built from the Context of the first request and then reused for every later request on this
     * object.
     */
    private ApiInterface apiInterface;


    public RepoSkuSetup(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    private void setListener(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    /**
     * The first call creates the object with this listener; later calls keep the same object and
     * its API proxy and only swap in the new listener. Example: screen A calls getInstance(a),
     * then screen B calls getInstance(b); any reply arriving after that goes to b, even for a call
     * A started.
     */
    public static RepoSkuSetup getInstance(RepoListener repoListener) {
        if (instance == null) instance = new RepoSkuSetup(repoListener);
        else instance.setListener(repoListener);
        return instance;
    }

    public void repoGetSkuTypes(Context context) {
        if (apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);

        Call<CommonResponse> call = apiInterface.getSkuTypes();
        call.enqueue(new BaseCallback<CommonResponse>(context) {
            @Override
            public void onSuccess(Response<CommonResponse> response) {
                // Whatever BaseCallback routes here is passed on with its own code and body
                // unchanged, so the listener must check the code before using the body.
                repoListener.onGetSkuType(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<CommonResponse> call, Throwable t) {
                // A failed call goes to the same listener method as a reply, with RESPONSE_NOT_OK
                // in place of an HTTP code and no body, so the listener handles both outcomes in
                // one place.
                repoListener.onGetSkuType(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });
    }


    public void repoGetUoms(Context context) {
        if (apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);

        Call<CommonResponse> call = apiInterface.getUoms();
        call.enqueue(new BaseCallback<CommonResponse>(context) {
            @Override
            public void onSuccess(Response<CommonResponse> response) {
                repoListener.onGetUom(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<CommonResponse> call, Throwable t) {
                repoListener.onGetUom(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });
    }


    /**
     * apiType is not sent to the server; it is only copied into the ApiResponse so the listener
     * can tell which kind of search a reply belongs to.
     */
    public void repoSearchSku(RequestSearchSku requestSearchSku, final int apiType, Context context) {
        if (apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);

        Call<ResponseSearchSku> call = apiInterface.searchSku(requestSearchSku);
        call.enqueue(new BaseCallback<ResponseSearchSku>(context) {
            @Override
            public void onSuccess(Response<ResponseSearchSku> response) {
                repoListener.onSearchSku(new ApiResponse(response.code(), response.body(),apiType));
            }

            @Override
            public void onCallFailure(Call<ResponseSearchSku> call, Throwable t) {
                // apiType is kept on failure too, so the listener can still tell which search got
                // no data.
                repoListener.onSearchSku(new ApiResponse(Constants.RESPONSE_NOT_OK, null,apiType));
            }
        });
    }


    public void repoDeleteSku(RequestDeleteSku requestDeleteSku, Context context) {
        if (apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);

        Call<DefaultResponse> call = apiInterface.deleteSku(requestDeleteSku);
        call.enqueue(new BaseCallback<DefaultResponse>(context) {
            @Override
            public void onSuccess(Response<DefaultResponse> response) {
                repoListener.onDeleteSku(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<DefaultResponse> call, Throwable t) {
                repoListener.onDeleteSku(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });
    }


    /**
     * Uses the same request type as deletion as the body when asking for one SKU's details.
     */
    public void repoSkuDetail(RequestDeleteSku requestBody, Context context) {
        if (apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        
        Call<SkuDetailResponse> call = apiInterface.getSkuDetail(requestBody);
        call.enqueue(new BaseCallback<SkuDetailResponse>(context) {
            @Override public void onSuccess(Response<SkuDetailResponse> response) {
                repoListener.onSkuDetail(new ApiResponse(response.code(),response.body()));
            }

            @Override 
            public void onCallFailure(Call<SkuDetailResponse> call, Throwable t) {
                repoListener.onSkuDetail(new ApiResponse(Constants.RESPONSE_NOT_OK,null));
                // Unlike the other failure paths in this class, this one also logs the throwable,
                // after the listener has been told.
                Helper.logDebug("RepoSkuSetup", "t is " + t.toString());
            }
        });
    }

    /**
     * Each repo method reports only to its matching method here, on both the success and the
     * failure path.
     */
    public interface RepoListener {
        void onGetSkuType(ApiResponse apiResponse);

        void onGetUom(ApiResponse apiResponse);

        void onSearchSku(ApiResponse apiResponse);

        void onDeleteSku(ApiResponse apiResponse);

        void onSkuDetail(ApiResponse apiResponse);
    }

}

/*
 * Fetches the lite work-order list through Retrofit and passes the outcome, as an ApiResponse, to
 * the listener most recently given to getInstance. The ApiInterface is created on first use from
 * that call's Context and then reused.
 */
package com.valtarex.repository;

import android.content.Context;

import com.valtarex.helper.Constants;
import com.valtarex.helper.Helper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestWorkOrderLite;
import com.valtarex.models.response.ResponseWoLite;
import com.valtarex.networking.ApiClient;
import com.valtarex.networking.ApiInterface;
import com.valtarex.networking.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class RepoWos {
    private RepoListener repoListener;
    private ApiInterface apiInterface;

    private static RepoWos instance;
    public RepoWos(RepoListener repoListener) {

        this.repoListener = repoListener;
    }

    private void setListener(RepoListener repoListener) {
        this.repoListener = repoListener;
    }
    /**
     * Keeps one object for the process. Each call replaces its listener, so only the newest caller
     * hears the result of a pending request.
     */
    public static RepoWos getInstance(RepoListener repoListener) {
        if (instance == null) {
            instance = new RepoWos(repoListener);
        } else {
            instance.setListener(repoListener);
        }
        return instance;
    }

    /**
     * Logs the HTTP code or the failure details. The listener receives the code and ResponseWoLite
     * body, or RESPONSE_NOT_OK and null when the call fails.
     */
    public void repoGetWorkOrdersLite(RequestWorkOrderLite requestWorkOrderLite, Context context)
    {
        if (apiInterface == null) {
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        }
        Call<ResponseWoLite> responseWoLiteCall = apiInterface.getWorkOrdersLite(requestWorkOrderLite);

        responseWoLiteCall.enqueue(new BaseCallback<ResponseWoLite>(context) {
            @Override
            public void onSuccess(Response<ResponseWoLite> response) {

                Helper.logDebug("RepoShowWo", "inside onSuccess,code is " + response.code());

                repoListener.onGetWorkOrdersLite(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<ResponseWoLite> call, Throwable t) {

                Helper.logDebug("RepoShowWo", "inside onCallFailure, t is " + t.getMessage());
                Helper.logDebug("RepoShowWo", "inside onCallFailure, t is " + t.getCause());

                repoListener.onGetWorkOrdersLite(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });
    }

    public interface RepoListener {
        void onGetWorkOrdersLite(ApiResponse apiResponse);
    }
}

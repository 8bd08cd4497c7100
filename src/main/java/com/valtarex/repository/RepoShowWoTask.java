/*
 * Fetches the instructions for a service task. repoGetInstructions lazily builds the ApiInterface
 * and enqueues one Retrofit call. It then passes the HTTP code and body, or RESPONSE_NOT_OK and
 * null on failure, to the listener that getInstance last set on the shared instance.
 */
package com.valtarex.repository;

import android.content.Context;

import com.valtarex.helper.Constants;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestGetInstructions;
import com.valtarex.models.response.ResponseTaskAttachment;
import com.valtarex.networking.ApiClient;
import com.valtarex.networking.ApiInterface;
import com.valtarex.networking.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class RepoShowWoTask {

    public interface RepoListener {
        void onGetInstructions(ApiResponse response);
    }

    private RepoListener repoListener;

    private ApiInterface apiInterface;

    private static RepoShowWoTask instance;


    public RepoShowWoTask(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    private void setListener(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    /**
     * Creates the instance on the first call; afterwards only the listener is replaced, so an
     * earlier caller stops receiving results.
     */
    public static RepoShowWoTask getInstance(RepoListener repoListener) {
        if (instance == null) {
            instance = new RepoShowWoTask(repoListener);
        } else {
            instance.setListener(repoListener);
        }

        return instance;
    }


    /**
     * The listener is read when the response arrives, not when the request is sent.
     */
    public void repoGetInstructions(RequestGetInstructions requestGetInstructions, Context context) {
        if (apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);

        Call<ResponseTaskAttachment> call = apiInterface.getInstructions(requestGetInstructions);
        call.enqueue(new BaseCallback<ResponseTaskAttachment>(context) {
            @Override
            public void onSuccess(Response<ResponseTaskAttachment> response) {
                repoListener.onGetInstructions(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<ResponseTaskAttachment> call, Throwable t) {
                repoListener.onGetInstructions(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });


    }

}

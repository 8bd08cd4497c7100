/*
 * Sends one disposal-process request to the server and hands the result to a single registered
 * listener. getInstance keeps one shared repository and swaps in the listener of each later
 * caller, so the caller that registered last receives results. repoProcess builds the Retrofit
 * proxy on first use, then enqueues the call. Its success and failure hooks both wrap the outcome
 * in an ApiResponse and pass it to onProcess.
 */
package com.valtarex.repository;

import android.content.Context;

import com.valtarex.helper.Constants;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestDisposalProcess;
import com.valtarex.models.response.DisposalProcessResponse;
import com.valtarex.networking.ApiClient;
import com.valtarex.networking.ApiInterface;
import com.valtarex.networking.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class RepoDisposalScan {

    private static RepoDisposalScan instance;
    private ApiInterface apiInterface;
    private RepoListener repoListener;

    public interface RepoListener {
        void onProcess(ApiResponse apiResponse);
    }

    public RepoDisposalScan(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    private void setListener(RepoListener listener) {
        this.repoListener = listener;
    }

    /**
     * Repeated calls return the same object and only replace its listener. A request that is still
     * pending reports to the new listener, because the callback reads the field when it completes.
     */
    public static RepoDisposalScan getInstance(RepoListener listener) {
        if (RepoDisposalScan.instance == null)
            RepoDisposalScan.instance = new RepoDisposalScan(listener);
        else
            RepoDisposalScan.instance.setListener(listener);

        return RepoDisposalScan.instance;
    }

    public void repoProcess(RequestDisposalProcess dto, Context context) {
        // Built once from the first caller's context and reused by later requests.
        if (apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);

        Call<DisposalProcessResponse> call = apiInterface.processDisposal(dto);
        call.enqueue(new BaseCallback<DisposalProcessResponse>(context) {
            @Override
            public void onSuccess(Response<DisposalProcessResponse> response) {
                // The HTTP code and body are forwarded unchanged, so the listener decides what
                // counts as success.
                ApiResponse apiResponse = new ApiResponse(response.code(), response.body());
                repoListener.onProcess(apiResponse);
            }

            @Override
            public void onCallFailure(Call<DisposalProcessResponse> call, Throwable t) {
                // A call failure still reaches onProcess, as Constants.RESPONSE_NOT_OK with a null
                // body.
                ApiResponse apiResponse = new ApiResponse(Constants.RESPONSE_NOT_OK, null);
                repoListener.onProcess(apiResponse);
            }
        });
    }

}

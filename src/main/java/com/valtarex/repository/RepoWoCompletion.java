/*
 * Sends the work-order completion requests through Retrofit: fetching attachments, saving a work
 * order and setting its work time. Each outcome goes to the current RepoListener as an
 * ApiResponse. Like the other repositories, there is one shared instance whose listener is
 * replaced on every getInstance call, and an ApiInterface that is built lazily from the first
 * caller's Context and then reused.
 */
package com.valtarex.repository;

import android.content.Context;

import com.valtarex.helper.Constants;
import com.valtarex.helper.Helper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestGetAttachments;
import com.valtarex.models.request.RequestSaveWorkOrder;
import com.valtarex.models.request.RequestSetWorkOrderWorkTime;
import com.valtarex.models.response.DefaultResponse;
import com.valtarex.models.response.ResponseGetAttachments;
import com.valtarex.models.response.ResponseSaveWorkOrder;
import com.valtarex.networking.ApiClient;
import com.valtarex.networking.ApiInterface;
import com.valtarex.networking.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class RepoWoCompletion {
    private RepoWoCompletion.RepoListener repoListener;
    private ApiInterface apiInterface;

    /**
     * Lives for the whole process once created. Only the listener changes after that, so pending
     * callbacks go to whichever listener was set last.
     */
    private static RepoWoCompletion instance;
    public RepoWoCompletion(RepoWoCompletion.RepoListener repoListener) {

        this.repoListener = repoListener;
    }

    private void setListener(RepoWoCompletion.RepoListener repoListener) {
        this.repoListener = repoListener;
    }
    /**
     * The first call creates the instance. Each later call swaps in the given listener and returns
     * the same object.
     */
    public static RepoWoCompletion getInstance(RepoWoCompletion.RepoListener repoListener) {
        if (instance == null) {
            instance = new RepoWoCompletion(repoListener);
        } else {
            instance.setListener(repoListener);
        }
        return instance;
    }

    public void repoGetAttachments(RequestGetAttachments requestGetAttachments, Context context) {
        if (apiInterface == null) {
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        }
        Call<ResponseGetAttachments> responseGetAttachmentsCall = apiInterface.getAttachments(requestGetAttachments);

        responseGetAttachmentsCall.enqueue(new BaseCallback<ResponseGetAttachments>(context) {
            @Override
            public void onSuccess(Response<ResponseGetAttachments> response) {
                repoListener.onGetAttachments(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<ResponseGetAttachments> call, Throwable t) {
                repoListener.onGetAttachments(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });
    }

    /**
     * The listener gets the server's code and ResponseSaveWorkOrder body, or RESPONSE_NOT_OK and
     * null if the call could not complete.
     */
    public void repoSaveWorkOrder(RequestSaveWorkOrder requestSaveWorkOrder, Context context) {
        if (apiInterface == null) {
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        }

        Call<ResponseSaveWorkOrder> responseSaveWorkOrderCall = apiInterface.saveWorkOrder(requestSaveWorkOrder);

        responseSaveWorkOrderCall.enqueue(new BaseCallback<ResponseSaveWorkOrder>(context) {
            @Override
            public void onSuccess(Response<ResponseSaveWorkOrder> response) {
                repoListener.onSaveWorkOrder(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<ResponseSaveWorkOrder> call, Throwable t) {
                // The cause is checked for null before its message is read. A failure without a
                // wrapped cause still logs its own messages.
                if (t.getCause() != null) {
                    Helper.logDebug("RepoShowWo", t.getCause().getMessage());
                }
                Helper.logDebug("RepoShowWo", t.getLocalizedMessage());
                Helper.logDebug("RepoShowWo", t.getMessage());

                repoListener.onSaveWorkOrder(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });
    }

    /**
     * The work time is sent asynchronously. Its result reaches onSetWorkOrderTime with either the
     * DefaultResponse body or RESPONSE_NOT_OK.
     */
    public void repoSetWorkOrderTime(RequestSetWorkOrderWorkTime requestSetWorkOrderWorkTime, Context context) {
        if (apiInterface == null) {
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        }

        Call<DefaultResponse> callSetWorkOrderTime = apiInterface.setWorkOrderTime(requestSetWorkOrderWorkTime);

        callSetWorkOrderTime.enqueue(new BaseCallback<DefaultResponse>(context) {
            @Override
            public void onSuccess(Response<DefaultResponse> response) {
                repoListener.onSetWorkOrderTime(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<DefaultResponse> call, Throwable t) {
                Helper.logDebug("RepoShowWo", t.getMessage());
                repoListener.onSetWorkOrderTime(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });

        // This runs right after the call is enqueued, so it is logged before any response arrives.
        Helper.logDebug("RepoShowWo", "inside repoSetWorkOrderTime");
    }

    /**
     * One callback per public request method. Each receives the ApiResponse built in that method's
     * callback.
     */
    public interface RepoListener {
        void onGetAttachments(ApiResponse apiResponse);

        void onSaveWorkOrder(ApiResponse apiResponse);

        void onSetWorkOrderTime(ApiResponse apiResponse);
    }
}

/*
 * Loads the notification list through a shared instance and reports it to one listener. Each
 * result is tagged with the apiType the caller supplied.
 */
package com.valtarex.repository;

import android.content.Context;

import com.valtarex.helper.Constants;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.Notification;
import com.valtarex.networking.ApiClient;
import com.valtarex.networking.ApiInterface;
import com.valtarex.networking.BaseCallback;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class RepoNotifications {
    private static RepoNotifications instance;
    private ApiInterface apiInterface;
    private RepoListener repoListener;

    public RepoNotifications(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    private void setListener(RepoListener listener) {
        repoListener = listener;
    }

    /**
     * Creates the instance once; later calls only swap the listener, so earlier pending results
     * reach the newest one.
     */
    public static RepoNotifications getInstance(RepoListener listener) {
        if (instance == null) {
            instance = new RepoNotifications(listener);
        } else {
            instance.setListener(listener);
        }
        return instance;
    }

    /**
     * apiType is not sent to the server; it is only echoed back in the ApiResponse so the listener
     * can tell which request a result belongs to.
     */
    public void repoGetNotifications(Context context, int apiType) {
        if (apiInterface == null) apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        apiInterface.getNotifications().enqueue(new BaseCallback<List<Notification>>(context) {
            @Override
            public void onSuccess(Response<List<Notification>> response) {
                // Carries the code, the notification list body and apiType.
                repoListener.onGetNotifications(new ApiResponse(response.code(), response.body(), apiType));
            }

            @Override
            public void onCallFailure(Call<List<Notification>> call, Throwable t) {
                // The failure result keeps apiType, so the listener can still match it to its
                // request.
                repoListener.onGetNotifications(new ApiResponse(Constants.RESPONSE_NOT_OK, null, apiType));
            }
        });
    }

    public interface RepoListener {
        void onGetNotifications(ApiResponse res);
    }
}

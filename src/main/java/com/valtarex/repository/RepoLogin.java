/*
 * Authenticates a user against the server and delivers the outcome to one listener held by a
 * shared singleton. Unlike the other repositories, login rebuilds its Retrofit proxy on every
 * call, right after ApiClient.killRetrofit, and stores it in apiInterface. Both Retrofit callbacks
 * turn the outcome into an ApiResponse for onLogin. A failure also logs the throwable.
 */
package com.valtarex.repository;

import android.content.Context;

import com.valtarex.helper.Constants;
import com.valtarex.helper.Helper;
import com.valtarex.models.ApiResponse;
import com.valtarex.networking.ApiClient;
import com.valtarex.networking.ApiInterface;
import com.valtarex.sync.RequestLogin;
import com.valtarex.sync.ResponseLogin;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepoLogin {

    private static RepoLogin instance;
    private ApiInterface apiInterface;
    private RepoListener repoListener;

    public interface RepoListener {
        void onLogin(ApiResponse apiResponse);
    }

    public RepoLogin(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    private void setListener(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    /**
     * Later calls keep the existing instance and only replace its listener, so the last caller
     * receives onLogin.
     */
    public static RepoLogin getInstance(RepoListener repoListener) {
        if (RepoLogin.instance == null)
            RepoLogin.instance = new RepoLogin(repoListener);
        else
            RepoLogin.instance.setListener(repoListener);

        return RepoLogin.instance;
    }

    public void login(RequestLogin loginDto, Context context) {
        // Called before getRetrofitClient, so the proxy for each login is obtained after it
        // instead of being reused from an earlier request.
        ApiClient.killRetrofit();
        this.apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        Call<ResponseLogin> loginCall = apiInterface.login(loginDto);
        loginCall.enqueue(new Callback<ResponseLogin>() {
            @Override
            public void onResponse(Call<ResponseLogin> call, Response<ResponseLogin> response) {
                // onResponse runs for any HTTP reply, including error codes, where Retrofit leaves
                // body() null.
                ApiResponse loginApiResponse = new ApiResponse(response.code(), response.body());
                repoListener.onLogin(loginApiResponse);
            }

            @Override
            public void onFailure(Call<ResponseLogin> call, Throwable t) {
                ApiResponse loginApiResponse = new ApiResponse(Constants.RESPONSE_NOT_OK, null);
                repoListener.onLogin(loginApiResponse);
                // Logged after the listener has already been notified.
                Helper.logDebug("RepoLogin", "inside on failure, t is " + t.toString());
            }
        });

    }

}

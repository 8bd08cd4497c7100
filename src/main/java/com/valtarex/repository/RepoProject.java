/*
 * Fetches a project list filtered by view type, search phrase and an optional dropdown value. The
 * result goes to one listener through a shared instance.
 */
package com.valtarex.repository;

import android.content.Context;

import com.valtarex.helper.Constants;
import com.valtarex.helper.Helper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.Project;
import com.valtarex.networking.ApiClient;
import com.valtarex.networking.ApiInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepoProject {
    private static RepoProject instance;
    private ApiInterface apiInterface;
    private RepoListener repoListener;

    public RepoProject(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    private void setListener(RepoListener listener) {
        this.repoListener = listener;
    }

    /**
     * Returns the shared instance, replacing its listener on every call after the first.
     */
    public static RepoProject getInstance(RepoListener listener) {
        if (instance == null) {
            instance = new RepoProject(listener);
        } else {
            instance.setListener(listener);
        }
        return instance;
    }

    public void repoProjects(int viewType, String searchPhrase, Integer dropDownSelectedViewValueId, Context context) {
        if (apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        // Uses Retrofit's plain Callback, so onResponse fires for every HTTP response, error codes
        // included. The second argument is always 3.
        apiInterface.getProject(viewType, 3, searchPhrase, dropDownSelectedViewValueId).enqueue(new Callback<List<Project>>() {
            @Override
            public void onResponse(Call<List<Project>> call, Response<List<Project>> response) {
                // For a non-2xx reply Retrofit gives a null body, so the listener must check the
                // code.
                repoListener.onGetProject(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onFailure(Call<List<Project>> call, Throwable t) {
                // Network or conversion failures give the failure code and a null body; the
                // throwable is logged.
                repoListener.onGetProject(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
                Helper.logDebug("RepoProject", "inside onFailure, t is " + t.toString());
            }
        });
    }

    public interface RepoListener {
        void onGetProject(ApiResponse res);
    }
}

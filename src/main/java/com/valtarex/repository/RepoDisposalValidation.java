/*
 * Reads disposal reasons from the local database and submits a dispose request to the server,
 * reporting both through one listener. getInstance keeps a single shared repository whose listener
 * is replaced by each later caller. repoQueryReasons runs an AsyncReasons task, which reads every
 * reason off the main thread and delivers the list to onQueryReasons. repoSave builds the Retrofit
 * proxy on first use and enqueues the dispose call. It passes the HTTP code and body to onSave, or
 * a not-OK result with a null body when the call fails.
 */
package com.valtarex.repository;

import android.content.Context;
import android.os.AsyncTask;

import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.DisposalReasonRepository;
import com.valtarex.helper.Constants;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestDispose;
import com.valtarex.models.response.DisposeResponse;
import com.valtarex.networking.ApiClient;
import com.valtarex.networking.ApiInterface;
import com.valtarex.sync.DisposalReason;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepoDisposalValidation {

    private static RepoDisposalValidation instance;
    private ApiInterface apiInterface;
    private RepoListener repoListener;

    public interface RepoListener {
        void onQueryReasons(List<DisposalReason> listAllReasons);

        void onSave(ApiResponse apiResponse);
    }

    public RepoDisposalValidation(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    private void setListener(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    /**
     * Only the most recently passed listener receives results, including results of requests
     * started before the swap.
     */
    public static RepoDisposalValidation getInstance(RepoListener repoListener) {
        if (RepoDisposalValidation.instance == null)
            RepoDisposalValidation.instance = new RepoDisposalValidation(repoListener);
        else
            RepoDisposalValidation.instance.setListener(repoListener);

        return RepoDisposalValidation.instance;
    }


    public void repoQueryReasons(Context context) {
        new AsyncReasons(context).execute();
    }

    public void repoSave(RequestDispose dto, Context context) {
        if (apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);

        Call<DisposeResponse> call = apiInterface.dispose(dto);

        // This is a plain Retrofit Callback, so onResponse also runs for non-2xx replies. In that
        // case body() is null and the listener has to check the code.
        call.enqueue(new Callback<DisposeResponse>() {
            @Override
            public void onResponse(Call<DisposeResponse> call, Response<DisposeResponse> response) {
                ApiResponse apiResponse = new ApiResponse(response.code(), response.body());
                repoListener.onSave(apiResponse);
            }

            @Override
            public void onFailure(Call<DisposeResponse> call, Throwable t) {
                // The failure path gives the same response shape as the other repositories use,
                // with a null body.
                ApiResponse apiResponse = new ApiResponse(Constants.RESPONSE_NOT_OK, null);
                repoListener.onSave(apiResponse);
            }
        });
    }


    /**
     * As an inner class it reads the outer repoListener only when the task finishes.
     */
    public class AsyncReasons extends AsyncTask<Void, Void, List<DisposalReason>> {
        private DisposalReasonRepository repository;

        public AsyncReasons(Context context) {
            repository = new DisposalReasonRepository(DatabaseHelper.getInstance(context));

        }

        @Override
        protected List<DisposalReason> doInBackground(Void... voids) {
            // Runs on a background thread; AsyncTask then passes the returned list to
            // onPostExecute on the main thread.
            return repository.SelectAll();
        }

        @Override
        protected void onPostExecute(List<DisposalReason> reasonList) {
            super.onPostExecute(reasonList);
            // Called on the main thread with whatever SelectAll returned.
            repoListener.onQueryReasons(reasonList);
        }
    }

}

/*
 * Serves one shared RepoListener from two sources: locally stored availabilities, read through
 * AvailabilityRepository on a background thread, and the remote asset search sent through
 * BaseCallback. getInstance keeps one instance and replaces its listener on each later call, so
 * results from either path go to the listener registered last. Search failures are reported as
 * RESPONSE_NOT_OK with a null body.
 */
package com.valtarex.repository;

import android.content.Context;
import android.os.AsyncTask;

import com.valtarex.db.AvailabilityRepository;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.helper.Constants;
import com.valtarex.helper.Helper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestSearchAsset;
import com.valtarex.models.response.SearchAssetResponse;
import com.valtarex.networking.ApiClient;
import com.valtarex.networking.ApiInterface;
import com.valtarex.networking.BaseCallback;
import com.valtarex.sync.Availability;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class RepoAssetSearch {
    private static RepoAssetSearch instance;
    private ApiInterface apiInterface;
    private RepoListener repoListener;


    public RepoAssetSearch(RepoListener repoListener) {

        this.repoListener = repoListener;
    }

    private void setListener(RepoListener deployStatusListener) {
        this.repoListener = deployStatusListener;
    }

    public static RepoAssetSearch getInstance(RepoListener repoListener) {

        if (instance == null) {

            instance = new RepoAssetSearch(repoListener);
        } else {

            instance.setListener(repoListener);
        }
        return instance;
    }

    public interface RepoListener {

        void onGetAllAvailabilities(List<Availability> list);

        void onSearch(ApiResponse apiResponse);
    }


    /**
     * Returns at once; the list arrives later through onGetAllAvailabilities.
     */
    public void repoAvailabilities(Context context) {

        new GetAvailabilities(context).execute();
    }

    /**
     * As an inner, non-static class, it reads the outer repoListener when the result is delivered,
     * not when the task is created.
     */
    public class GetAvailabilities extends AsyncTask<Void, Void, List<Availability>> {

        private AvailabilityRepository availabilityRepo;

        /**
         * The repository is built on the calling thread; only the SelectAll query runs in the
         * background.
         */
        public GetAvailabilities(Context context) {

            DatabaseHelper db = DatabaseHelper.getInstance(context);
            availabilityRepo = new AvailabilityRepository(db);
        }

        @Override
        protected List<Availability> doInBackground(Void... voids) {

            return availabilityRepo.SelectAll();
        }

        @Override
        protected void onPostExecute(List<Availability> list) {
            super.onPostExecute(list);

            // onPostExecute runs on the main thread, so the listener is called there.
            repoListener.onGetAllAvailabilities(list);

        }
    }

    public void repoSearch(RequestSearchAsset assetSearchRequest, Context context) {

        // The ApiInterface is created from the first context passed in and kept for later
        // searches.
        if (apiInterface == null) {

            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        }

        Call<SearchAssetResponse> searchAssetResponseCall = apiInterface.searchAsset(assetSearchRequest);

        searchAssetResponseCall.enqueue(new BaseCallback<SearchAssetResponse>(context) {
            @Override
            public void onSuccess(Response<SearchAssetResponse> response) {

                // Any non-unauthorized code is passed through, so error replies reach onSearch
                // with a null body.
                repoListener.onSearch(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<SearchAssetResponse> call, Throwable t) {

                // The listener is told before the failure is logged.
                repoListener.onSearch(new ApiResponse(Constants.RESPONSE_NOT_OK,null));
                Helper.logDebug("RepoAssetSearch", "t is " + t.getMessage());
            }
        });
    }


}

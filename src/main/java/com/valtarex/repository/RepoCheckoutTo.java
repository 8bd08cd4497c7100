/*
 * Supplies the check-out destination choices. The checkout load data and the site list come from
 * the server, and the full location list comes from the local database through an AsyncTask.
 * Server replies arrive as an ApiResponse: the code and body, or Constants.RESPONSE_NOT_OK and
 * null on failure. The locations arrive as a List<TreeItem>. The single shared instance keeps only
 * the latest listener, which is read when each result arrives.
 */
package com.valtarex.repository;

import android.content.Context;
import android.os.AsyncTask;

import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.LocationRepository;
import com.valtarex.helper.Constants;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.TreeItem;
import com.valtarex.models.response.SitesResponse;
import com.valtarex.networking.ApiClient;
import com.valtarex.networking.ApiInterface;
import com.valtarex.networking.BaseCallback;
import com.valtarex.sync.CheckOutLoadDataResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class RepoCheckoutTo {

    private ApiInterface apiInterface;
    private RepoListener repoListener;
    private static RepoCheckoutTo instance;

    public interface RepoListener {
        void onLoadData(ApiResponse response);
        void onGetSites(ApiResponse response);
        void onGetAllLocations(List<TreeItem> list);
    }

    public  RepoCheckoutTo(RepoListener listener) {
        this.repoListener = listener;
    }

    private void setListener(RepoListener listener) {
        this.repoListener = listener;
    }

    /**
     * Creates the instance on first use; later calls only replace the listener that pending
     * results will reach.
     */
    public static RepoCheckoutTo getInstance(RepoListener listener) {
        if(instance == null) instance = new RepoCheckoutTo(listener);
        else instance.setListener(listener);
        return instance;
    }

    /**
     * Sends no request body. The ApiInterface is built from the first Context any method here
     * receives.
     */
    public void repoLoadData(Context context) {
        if(apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);

        apiInterface.loadCheckoutData().enqueue(new BaseCallback<CheckOutLoadDataResponse>(context) {
            @Override
            public void onSuccess(Response<CheckOutLoadDataResponse> response) {
                ApiResponse apiResponse = new ApiResponse(response.code(), response.body());
                repoListener.onLoadData(apiResponse);
            }

            @Override
            public void onCallFailure(Call<CheckOutLoadDataResponse> call, Throwable t) {
                ApiResponse response = new ApiResponse(Constants.RESPONSE_NOT_OK, null);
                repoListener.onLoadData(response);
            }
        });
    }

    /**
     * Fetches all sites in one call; the result goes only to onGetSites.
     */
    public void repoGetSites(Context context) {
        if(apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);

        apiInterface.getAllSites().enqueue(new BaseCallback<SitesResponse>(context) {
            @Override
            public void onSuccess(Response<SitesResponse> response) {
                ApiResponse apiResponse = new ApiResponse(response.code(), response.body());
                repoListener.onGetSites(apiResponse);
            }

            @Override
            public void onCallFailure(Call<SitesResponse> call, Throwable t) {
                ApiResponse response = new ApiResponse(Constants.RESPONSE_NOT_OK, null);
                repoListener.onGetSites(response);
            }
        });
    }

    /**
     * Each call starts a new AsyncAllLocations, so overlapping calls each deliver their own list
     * to onGetAllLocations.
     */
    public void repoLocations(Context context) {
        new AsyncAllLocations(context).execute();
    }

    /**
     * An inner class, so it reports through the outer instance's current repoListener.
     */
    public class AsyncAllLocations extends AsyncTask<Void, Void, List<TreeItem>> {

        private DatabaseHelper dbHelper;
        private LocationRepository locationRepo;

        public AsyncAllLocations(Context context) {
            dbHelper = DatabaseHelper.getInstance(context);
            locationRepo = new LocationRepository(dbHelper);
        }

        @Override
        protected List<TreeItem> doInBackground(Void... voids) {
            // Runs on a background thread and returns every location LocationRepository.selectAll
            // yields.
            return locationRepo.selectAll();
        }

        @Override
        protected void onPostExecute(List<TreeItem> list) {
            super.onPostExecute(list);
            // Here the listener runs after super.onPostExecute, the reverse of the other tasks.
            // The base method does nothing, so the order has no effect.
            repoListener.onGetAllLocations(list);
        }
    }
}

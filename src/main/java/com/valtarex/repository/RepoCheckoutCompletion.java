/*
 * Serves the check-out completion step with three Retrofit calls (check-in/out attributes, check
 * out, check in) and two local database reads (item conditions and asset statuses) that run on
 * AsyncTasks. Network results reach the listener as ApiResponse objects, and the database results
 * as plain lists, each through its own RepoListener method. getInstance keeps one shared instance
 * with only the latest listener. Both the Retrofit callbacks and the inner AsyncTasks read that
 * field when they finish, so results go to whoever registered last.
 */
package com.valtarex.repository;

import android.content.Context;
import android.os.AsyncTask;

import com.valtarex.db.AssetStatusRepository;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.ItemConditionRepository;
import com.valtarex.helper.Constants;
import com.valtarex.helper.Helper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.AssetStatus;
import com.valtarex.models.request.RequestCheckIn;
import com.valtarex.networking.ApiClient;
import com.valtarex.networking.ApiInterface;
import com.valtarex.networking.BaseCallback;
import com.valtarex.sync.CheckInOutAttributesResponse;
import com.valtarex.sync.CheckInOutResponse;
import com.valtarex.sync.ItemCondition;
import com.valtarex.sync.RequestCheckInOutAttributes;
import com.valtarex.sync.RequestCheckOut;

import java.util.List;

import org.apache.commons.lang3.exception.ExceptionUtils;

import retrofit2.Call;
import retrofit2.Response;

public class RepoCheckoutCompletion {

    private ApiInterface apiInterface;
    private RepoListener repoListener;
    private static RepoCheckoutCompletion instance;

    public interface RepoListener {
        void onGetAttributes(ApiResponse response);
        void onCheckOut(ApiResponse response);
        void onCheckIn(ApiResponse response);
        void onQueryConditions(List<ItemCondition> list);
        void onQueryStatuses(List<AssetStatus> list);
    }

    public RepoCheckoutCompletion(RepoListener listener) {
        this.repoListener = listener;
    }

    private void setListener(RepoListener listener) {
        this.repoListener = listener;
    }

    public static RepoCheckoutCompletion getInstance(RepoListener listener) {
        if(instance == null) instance = new RepoCheckoutCompletion(listener);
        else instance.setListener(listener);
        return instance;
    }

    /**
     * Starts a new task on every call, because an AsyncTask can execute only once. The list
     * arrives later through onQueryConditions.
     */
    public void repoQueryConditions(Context context) {
        new AsyncGetAllConditions(context).execute();
    }

    public void repoQueryStatuses(Context context) {
        new AsyncGetAssetStatuses(context).execute();
    }

    /**
     * On success the listener gets the code and body; on failure it gets Constants.RESPONSE_NOT_OK
     * with a null body.
     */
    public void repoAttributes(RequestCheckInOutAttributes requestCheckInOutAttributes, Context context) {
        if(apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        apiInterface.checkInOutAttributes(requestCheckInOutAttributes).enqueue(new BaseCallback<CheckInOutAttributesResponse>(context) {
            @Override
            public void onSuccess(Response<CheckInOutAttributesResponse> response) {
                ApiResponse apiResponse = new ApiResponse(response.code(), response.body());
                repoListener.onGetAttributes(apiResponse);
            }

            @Override
            public void onCallFailure(Call<CheckInOutAttributesResponse> call, Throwable t) {
                ApiResponse response = new ApiResponse(Constants.RESPONSE_NOT_OK, null);
                repoListener.onGetAttributes(response);
            }
        });
    }

    public void repoCheckOut(RequestCheckOut requestCheckOut, Context context) {
        if(apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        apiInterface.checkOut(requestCheckOut).enqueue(new BaseCallback<CheckInOutResponse>(context) {
            @Override
            public void onSuccess(Response<CheckInOutResponse> response) {
                ApiResponse apiResponse = new ApiResponse(response.code(), response.body());
                repoListener.onCheckOut(apiResponse);
            }

            @Override
            public void onCallFailure(Call<CheckInOutResponse> call, Throwable t) {
                // Reports to the listener first, then logs both the short description and the full
                // stack trace of t.
                ApiResponse response = new ApiResponse(Constants.RESPONSE_NOT_OK, null);
                repoListener.onCheckOut(response);
                Helper.logDebug("RepoCheckoutCompletion", "t is " + t.toString());
                Helper.logDebug("RepoCheckoutCompletion", "t is " + ExceptionUtils.getStackTrace(t));
            }
        });
    }

    /**
     * Same flow as repoCheckOut, with a RequestCheckIn and the onCheckIn callback. Both calls
     * share the CheckInOutResponse type.
     */
    public void repoCheckIn(RequestCheckIn requestCheckIn, Context context) {
        if(apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        apiInterface.checkIn(requestCheckIn).enqueue(new BaseCallback<CheckInOutResponse>(context) {
            @Override
            public void onSuccess(Response<CheckInOutResponse> response) {
                ApiResponse apiResponse = new ApiResponse(response.code(), response.body());
                repoListener.onCheckIn(apiResponse);
            }

            @Override
            public void onCallFailure(Call<CheckInOutResponse> call, Throwable t) {
                ApiResponse response = new ApiResponse(Constants.RESPONSE_NOT_OK, null);
                repoListener.onCheckIn(response);
                Helper.logDebug("RepoCheckoutCompletion", "t is " + t.toString());
                Helper.logDebug("RepoCheckoutCompletion", "t is " + ExceptionUtils.getStackTrace(t));
            }
        });
    }

    /**
     * A non-static inner class, so onPostExecute can reach the outer repoListener; each task keeps
     * a reference to the repository instance.
     */
    public class AsyncGetAllConditions extends AsyncTask<Void, Void, List<ItemCondition>> {

        private final ItemConditionRepository conditionRepo;

        public AsyncGetAllConditions(Context context) {
            // The repository object is built on the calling thread, but the query itself runs only
            // in doInBackground.
            conditionRepo = new ItemConditionRepository(DatabaseHelper.getInstance(context));
        }

        @Override
        protected List<ItemCondition> doInBackground(Void... voids) {
            // Runs on a background thread; Android passes the result unchanged to onPostExecute on
            // the main thread.
            return conditionRepo.SelectAll();
        }

        @Override
        protected void onPostExecute(List<ItemCondition> itemConditions) {
            // The listener receives exactly what SelectAll returned, with no checks or filtering.
            repoListener.onQueryConditions(itemConditions);
            super.onPostExecute(itemConditions);
        }
    }

    /**
     * Same pattern as AsyncGetAllConditions, but reads asset statuses through
     * AssetStatusRepository.selectAll.
     */
    public class AsyncGetAssetStatuses extends AsyncTask<Void, Void, List<AssetStatus>> {

        private final AssetStatusRepository repo;

        public AsyncGetAssetStatuses(Context context) {
            repo = new AssetStatusRepository(DatabaseHelper.getInstance(context));
        }

        @Override
        protected List<AssetStatus> doInBackground(Void... voids) {
            return repo.selectAll();
        }

        @Override
        protected void onPostExecute(List<AssetStatus> itemConditions) {
            // The result goes to onQueryStatuses, not onQueryConditions, despite the parameter
            // name.
            repoListener.onQueryStatuses(itemConditions);
            super.onPostExecute(itemConditions);
        }
    }
}

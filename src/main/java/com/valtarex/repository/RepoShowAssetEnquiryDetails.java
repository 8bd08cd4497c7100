/*
 * Supplies the asset-enquiry details screen with lookup lists from the local database and sends
 * retire-tag requests to the server. Each list lookup runs as its own AsyncTask: the repository is
 * built in the constructor, the query runs in doInBackground, and onPostExecute hands the list to
 * the matching listener method on the main thread. The retire-tag request is the only network
 * call, and it is the only one that uses the lazily built ApiInterface. Every task is a non-static
 * inner class, so it reports to whatever listener the shared instance holds when the result
 * arrives.
 */
package com.valtarex.repository;

import android.content.Context;
import android.os.AsyncTask;

import com.valtarex.db.AssetStatusRepository;
import com.valtarex.db.AvailabilityReasonRepository;
import com.valtarex.db.AvailabilityRepository;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.SegmentRepository;
import com.valtarex.db.ServiceEventByRepository;
import com.valtarex.helper.Constants;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.AssetStatus;
import com.valtarex.models.AvailabilityReason;
import com.valtarex.models.request.RequestRetireTag;
import com.valtarex.models.response.DefaultResponse;
import com.valtarex.networking.ApiClient;
import com.valtarex.networking.ApiInterface;
import com.valtarex.networking.BaseCallback;
import com.valtarex.sync.Availability;
import com.valtarex.sync.GeneralDefaultData;
import com.valtarex.sync.ServiceEventBy;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class RepoShowAssetEnquiryDetails {

    // static reference to the single repository instance
    private static RepoShowAssetEnquiryDetails instance;

    /**
     * Used only by repoRetireTag and created on its first call; the database lookups never touch
     * it.
     */
    private ApiInterface apiInterface;
    private RepoListener repoListener;

    public RepoShowAssetEnquiryDetails(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    //replacing the current listener
    private void setListener(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    //when you call this method then two things can happen
    //case 1: this is first time this is being called, instance is null, create instance
    //case 2: next time when it is being called, instance already created, so just update the listener
    public static RepoShowAssetEnquiryDetails getInstance(RepoListener listener) {
        if (RepoShowAssetEnquiryDetails.instance == null) {
            RepoShowAssetEnquiryDetails.instance = new RepoShowAssetEnquiryDetails(listener);
        } else RepoShowAssetEnquiryDetails.instance.setListener(listener);

        return RepoShowAssetEnquiryDetails.instance;
    }

    /**
     * A new task is created for every call because an AsyncTask instance can be executed only
     * once.
     */
    public void repoAvailabilities(Context context) {
        new GetAvailabilities(context).execute();
    }

    public void repoSegments(Context context) {
        new GetSegments(context).execute();
    }

    public void repoUsefulLifeTypes(Context context) {
        new GetUsefulLifeTypes(context).execute();
    }

    public void repoAvailabilityReasons(Context context) {
        new GetAvailabilityReasons(context).execute();
    }

    public void repoAssetStatuses(Context context) {
        new GetAssetStatuses(context).execute();
    }

    /**
     * Reports through onRetireTag with the HTTP code and body, or with RESPONSE_NOT_OK and a null
     * body if the call fails.
     */
    public void repoRetireTag(RequestRetireTag requestRetireTag, Context context) {
        if(apiInterface==null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        Call<DefaultResponse> call = apiInterface.retireTag(requestRetireTag);
        call.enqueue(new BaseCallback<DefaultResponse>(context) {
            @Override
            public void onSuccess(Response<DefaultResponse> response) {
                repoListener.onRetireTag(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<DefaultResponse> call, Throwable t) {
                repoListener.onRetireTag(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });
    }

    /**
     * Being an inner class, it reaches the enclosing instance's repoListener field, so the result
     * goes to the listener registered at delivery time.
     */
    public class GetAvailabilities extends AsyncTask<Void, Void, List<Availability>> {

        private AvailabilityRepository availabilityRepo;

        /**
         * Only the repository is set up here, on the calling thread; the query itself is deferred
         * to doInBackground.
         */
        public GetAvailabilities(Context context) {
            DatabaseHelper db = DatabaseHelper.getInstance(context);
            this.availabilityRepo = new AvailabilityRepository(db);
        }

        @Override
        protected List<Availability> doInBackground(Void... params) {
            // Runs off the main thread, so the database read does not block the UI.
            return this.availabilityRepo.SelectAll();
        }

        @Override
        protected void onPostExecute(List<Availability> availabilities) {
            super.onPostExecute(availabilities);
            // onPostExecute runs on the main thread, so the listener can update views directly
            // with the returned list.
            repoListener.onGetAvailabilities(availabilities);
        }
    }

    public class GetSegments extends AsyncTask<Void, Void, List<GeneralDefaultData>> {

        private SegmentRepository segmentRepository;

        public GetSegments(Context context) {
            DatabaseHelper db = DatabaseHelper.getInstance(context);
            this.segmentRepository = new SegmentRepository(db);
        }

        @Override
        protected List<GeneralDefaultData> doInBackground(Void... params) {
            return this.segmentRepository.SelectAll();
        }

        @Override
        protected void onPostExecute(List<GeneralDefaultData> segments) {
            super.onPostExecute(segments);
            repoListener.onGetSegments(segments);
        }
    }

    /**
     * The useful-life-type list is read from ServiceEventByRepository and delivered as
     * ServiceEventBy items.
     */
    public class GetUsefulLifeTypes extends AsyncTask<Void, Void, List<ServiceEventBy>> {

        private ServiceEventByRepository repository;

        public GetUsefulLifeTypes(Context context) {
            DatabaseHelper db = DatabaseHelper.getInstance(context);
            this.repository = new ServiceEventByRepository(db);
        }

        @Override
        protected List<ServiceEventBy> doInBackground(Void... params) {
            return this.repository.SelectAll();
        }

        @Override
        protected void onPostExecute(List<ServiceEventBy> usefulLifeTypes) {
            super.onPostExecute(usefulLifeTypes);
            repoListener.onGetUsefulLifeTypes(usefulLifeTypes);
        }
    }

    /**
     * Same build-then-query-then-deliver sequence as GetAvailabilities, but for availability
     * reasons.
     */
    public class GetAvailabilityReasons extends AsyncTask<Void, Void, List<AvailabilityReason>> {

        private AvailabilityReasonRepository repository;

        public GetAvailabilityReasons(Context context) {
            DatabaseHelper db = DatabaseHelper.getInstance(context);
            this.repository = new AvailabilityReasonRepository(db);
        }

        @Override
        protected List<AvailabilityReason> doInBackground(Void... params) {
            return this.repository.SelectAll();
        }

        @Override
        protected void onPostExecute(List<AvailabilityReason> availabilityReasons) {
            super.onPostExecute(availabilityReasons);
            repoListener.onGetAvailabilityReasons(availabilityReasons);
        }
    }

    public class GetAssetStatuses extends AsyncTask<Void, Void, List<AssetStatus>> {

        private AssetStatusRepository repository;

        public GetAssetStatuses(Context context) {
            DatabaseHelper db = DatabaseHelper.getInstance(context);
            this.repository = new AssetStatusRepository(db);
        }

        @Override
        protected List<AssetStatus> doInBackground(Void... params) {
            // Whatever this query returns, including an empty list, is passed to
            // onGetAssetStatuses unchanged.
            return this.repository.selectAll();
        }

        @Override
        protected void onPostExecute(List<AssetStatus> assetStatuses) {
            super.onPostExecute(assetStatuses);
            repoListener.onGetAssetStatuses(assetStatuses);
        }
    }

    /**
     * The five list callbacks receive the raw query results; only onRetireTag receives an
     * ApiResponse carrying a status code.
     */
    public interface RepoListener {
        //Here we are defining what can happen
        void onGetAvailabilities(List<Availability> availabilities);

        void onGetSegments(List<GeneralDefaultData> segments);

        void onGetUsefulLifeTypes(List<ServiceEventBy> usefulLifeTypes);

        void onGetAvailabilityReasons(List<AvailabilityReason> availabilityReasons);

        void onGetAssetStatuses(List<AssetStatus> assetStatuses);

        void onRetireTag(ApiResponse apiResponse);
    }
}

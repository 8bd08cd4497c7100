package com.valtarex.repository;

import android.content.Context;
import android.os.AsyncTask;

import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.inv_LocationRepository;
import com.valtarex.networking.ApiInterface;

public class RepoShowAssetEnquiryMore {

    // static reference to the single repository instance
    private static RepoShowAssetEnquiryMore instance;

    private ApiInterface apiInterface;
    private RepoListener repoListener;

    public RepoShowAssetEnquiryMore(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    //replacing the current listener
    private void setListener(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    //when you call this method then two things can happen
    //case 1: this is first time this is being called, instance is null, create instance
    //case 2: next time when it is being called, instance already created, so just update the listener
    public static RepoShowAssetEnquiryMore getInstance(RepoListener listener) {
        if (RepoShowAssetEnquiryMore.instance == null) {
            RepoShowAssetEnquiryMore.instance = new RepoShowAssetEnquiryMore(listener);
        } else RepoShowAssetEnquiryMore.instance.setListener(listener);

        return RepoShowAssetEnquiryMore.instance;
    }

    /**
     * The row id is the task's only parameter and is converted to a string for the lookup.
     */
    public void repoLocationName(int locationRowId, Context context) {
        new GetLocationNameByRowId(context).execute(locationRowId);
    }

    /**
     * An inner class. It reads repoListener at delivery time, so the listener current when the
     * lookup finishes gets the name.
     */
    public class GetLocationNameByRowId extends AsyncTask<Integer, Void, String> {
        private inv_LocationRepository locationRepo;

        public GetLocationNameByRowId(Context context) {
            DatabaseHelper db = DatabaseHelper.getInstance(context);
            this.locationRepo = new inv_LocationRepository(db);
        }

        @Override
        protected String doInBackground(Integer... params) {
            // Only params[0] is read. The locationName field of the matching row is the only value
            // passed on.
            return this.locationRepo.SelectByLocationId(String.valueOf(params[0])).locationName;
        }

        @Override
        protected void onPostExecute(String locationName) {
            super.onPostExecute(locationName);
            // Delivered on the main thread.
            repoListener.onGetLocationNameByRowId(locationName);
        }
    }

    public interface RepoListener {
        //Here we are defining what can happen
        void onGetLocationNameByRowId(String locationName);
    }
}

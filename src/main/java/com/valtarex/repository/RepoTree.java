/*
 * Loads item-type and location trees from the local database off the main thread and hands the
 * resulting TreeItem lists to a RepoListener. Each public repo method creates a new AsyncTask that
 * wraps the shared DatabaseHelper in a repository, runs the query in doInBackground, and calls the
 * listener from onPostExecute on the main thread. Both trees can be loaded whole or limited; the
 * item-type limit is worked out from a parent id, while the location limit is an id list passed
 * in. getInstance gives one shared object and replaces its listener on later calls.
 */
package com.valtarex.repository;

import android.content.Context;
import android.os.AsyncTask;

import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.ItemTypesRepository;
import com.valtarex.db.LocationRepository;
import com.valtarex.helper.Helper;
import com.valtarex.models.TreeItem;

import java.util.List;

public class RepoTree {

    /**
     * Each task reads this field when it is created, so its results go to the listener that was
     * current when the load was started.
     */
    private RepoListener repoListener;

    /**
     * Shared object returned by getInstance.
     */
    private static RepoTree instance;


    public RepoTree(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    private void setListener(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    /**
     * Later calls keep the object but change the listener, which affects only tasks created
     * afterwards.
     */
    public static RepoTree getInstance(RepoListener repoListener) {
        if (instance == null) instance = new RepoTree(repoListener);
        else instance.setListener(repoListener);
        return instance;
    }


    /**FETCH ITEM TYPES TREE*/
    public void repoItemTypes(Context context) {
        // A new task object is made for each load, since an AsyncTask can be executed only once.
        new AsyncAllItemTypes(context).execute();
    }

    /**retrieves item types from db by searching for limited childs of the given parent*/
    public void repoItemTypes(int parentId, Context context) {
        // The result goes to onSelectItemTypes, like the full load, so the listener cannot tell
        // the two loads apart by callback.
        new AsyncItemTypes(parentId, context).execute();
    }


    /**FETCH LOCATIONS TREE*/
    public void repoLocations(List<Integer> limitedIds, Context context) {
        // Unlike the limited item-type load, the ids here come from the caller rather than being
        // derived from a parent.
        new AsyncLimitedLocations(limitedIds, context).execute();
    }

    /**retrieves location from db by querying the whole table*/
    public void repoLocations(Context context) {
        new AsyncAllLocations(context).execute();
    }


    /**
     * Both callbacks run on the main thread, because they are called from onPostExecute.
     */
    public interface RepoListener {
        void onSelectItemTypes(List<TreeItem> result);

        void onSelectLocations(List<TreeItem> result);
    }

    /**
     * Inner (non-static) class, so each task holds its RepoTree and can read repoListener when
     * it is created.
     */
    public class AsyncAllItemTypes extends AsyncTask<Void, Void, List<TreeItem>> {
        private final RepoListener listener = repoListener;
        /**
         * Obtained from DatabaseHelper.getInstance; each task wraps it in its own repository
         * object.
         */
        private DatabaseHelper dbHelper;
        private ItemTypesRepository itemTypesRepo;

        public AsyncAllItemTypes(Context context) {
            dbHelper = DatabaseHelper.getInstance(context);
            itemTypesRepo = new ItemTypesRepository(dbHelper);
        }

        @Override
        protected List<TreeItem> doInBackground(Void... voids) {
            // Runs on a background thread; the query result is returned to onPostExecute
            // unchanged.
            return itemTypesRepo.selectAll();
        }

        @Override
        protected void onPostExecute(List<TreeItem> result) {
            super.onPostExecute(result);
            // Runs on the main thread and passes the list on as the repository returned it.
            listener.onSelectItemTypes(result);
        }
    }

    public class AsyncLimitedLocations extends AsyncTask<Void, Void, List<TreeItem>> {
        private final RepoListener listener = repoListener;
        private DatabaseHelper dbHelper;
        private LocationRepository locationRepo;
        private List<Integer> limitedIds;

        public AsyncLimitedLocations(List<Integer> limitedIds, Context context) {
            this.limitedIds = limitedIds;
            dbHelper = DatabaseHelper.getInstance(context);
            locationRepo = new LocationRepository(dbHelper);
        }

        @Override
        protected List<TreeItem> doInBackground(Void... voids) {
            // The caller's id list is read here on the background thread, after the constructor
            // has stored it.
            return locationRepo.selectLimited(limitedIds);
        }

        @Override
        protected void onPostExecute(List<TreeItem> result) {
            super.onPostExecute(result);
            listener.onSelectLocations(result);
        }
    }


    public class AsyncAllLocations extends AsyncTask<Void, Void, List<TreeItem>> {
        private final RepoListener listener = repoListener;
        private DatabaseHelper dbHelper;
        private LocationRepository locationRepo;

        public AsyncAllLocations(Context context) {
            dbHelper = DatabaseHelper.getInstance(context);
            locationRepo = new LocationRepository(dbHelper);
        }

        @Override
        protected List<TreeItem> doInBackground(Void... voids) {
            // Reads the whole location table; the result is delivered through the same callback as
            // the limited load.
            return locationRepo.selectAll();
        }

        @Override
        protected void onPostExecute(List<TreeItem> result) {
            super.onPostExecute(result);
            listener.onSelectLocations(result);
        }
    }


    /**
     * Two-step load: first gathers the ids found for parentId, then fetches the TreeItems for just
     * those ids.
     */
    public class AsyncItemTypes extends AsyncTask<Void, Void, List<TreeItem>> {
        private final RepoListener listener = repoListener;
        private int parentId;
        private DatabaseHelper dbHelper;
        private ItemTypesRepository itemTypesRepo;

        public AsyncItemTypes(int parentId, Context context) {
            this.parentId = parentId;
            dbHelper = DatabaseHelper.getInstance(context);
            itemTypesRepo = new ItemTypesRepository(dbHelper);
        }

        @Override
        protected List<TreeItem> doInBackground(Void... voids) {
            List<Integer> allLimitedIds = itemTypesRepo.selectAllChilds(parentId);
            // Both log lines turn the whole list into a string, and this work runs on the
            // background thread together with the queries.
            Helper.logDebug("RepoTree", "inside do in background, all limited ids are " + allLimitedIds.toString());
            // The second query reads only the ids from the first step, so the result holds no item
            // types outside that set.
            List<TreeItem> allLimitedItemTypes = itemTypesRepo.selectLimited(allLimitedIds);
            Helper.logDebug("RepoTree", "inside do in background, all limited trees are " + allLimitedItemTypes.toString());
            return allLimitedItemTypes;
        }

        @Override
        protected void onPostExecute(List<TreeItem> result) {
            super.onPostExecute(result);
            // Delivered to the listener captured when this task was built, not to any listener set
            // later.
            listener.onSelectItemTypes(result);
        }

    }
}

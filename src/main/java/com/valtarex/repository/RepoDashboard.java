/*
 * Reads the stored permission strings from the local database on a background AsyncTask and hands
 * the list to onQueryPermission on the main thread. It makes no network calls. The shared instance
 * from getInstance keeps only the latest listener.
 */
package com.valtarex.repository;

import android.content.Context;
import android.os.AsyncTask;

import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.PermissonRepository;

import java.util.List;

public class RepoDashboard {

    private RepoListener repoListener;
    private static RepoDashboard instance;

    public interface RepoListener {
        void onQueryPermission(List<String> list);
    }

    public RepoDashboard(RepoListener listener) {
        this.repoListener = listener;
    }

    private void setListener(RepoListener listener) {
        this.repoListener = listener;
    }

    /**
     * Builds the instance once; later calls just replace the listener that the next result will
     * reach.
     */
    public static RepoDashboard getInstance(RepoListener listener) {
        if(instance == null) instance = new RepoDashboard(listener);
        else instance.setListener(listener);
        return instance;
    }

    /**
     * A new QueryPermissions is created for each call, because an AsyncTask can execute only once.
     */
    public void repoPermissions(Context context) {
        new QueryPermissions(context).execute();
    }

    public class QueryPermissions extends AsyncTask<Void, Void, List<String>> {

        private PermissonRepository repository;

        public QueryPermissions(Context context) {
            DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
            repository = new PermissonRepository(dbHelper);
        }

        @Override
        protected List<String> doInBackground(Void... voids) {
            // Returns the list from PermissonRepository.SelectAll unchanged; onPostExecute
            // forwards it as is.
            return repository.SelectAll();
        }

        @Override
        protected void onPostExecute(List<String> list) {
            repoListener.onQueryPermission(list);
            super.onPostExecute(list);
        }
    }
}

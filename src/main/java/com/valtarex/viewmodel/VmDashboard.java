/*
 * Fetches permission strings for the UI. repoPermissions asks RepoDashboard, obtained via
 * getInstance(this) on first use, and onQueryPermission posts the returned list into the LiveData
 * from getQueryAllPermission.
 */
package com.valtarex.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valtarex.repository.RepoDashboard;

import java.util.List;

public class VmDashboard extends ViewModel implements RepoDashboard.RepoListener {

    private RepoDashboard repository;
    private MutableLiveData<List<String>> queryAllPermission;

    public VmDashboard() {
    }

    public MutableLiveData<List<String>> getQueryAllPermission() {
        if (queryAllPermission == null) {
            queryAllPermission = new MutableLiveData<>();
        }
        return queryAllPermission;
    }

    public void repoPermissions(Context context) {
        if (repository == null) {
            repository = RepoDashboard.getInstance(this);
        }
        repository.repoPermissions(context);
    }

    /**
     * Works from any thread. If data is null, observers receive null.
     */
    @Override
    public void onQueryPermission(List<String> data) {
        getQueryAllPermission().postValue(data);
    }

}

/*
 * Fetches notification pages through the notifications repository: repoNotifications forwards the
 * page number and a Context, and onGetNotifications posts each reply into the single holder.
 */
package com.valtarex.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valtarex.models.ApiResponse;
import com.valtarex.repository.RepoNotifications;

public class VmNotifications extends ViewModel implements RepoNotifications.RepoListener {

    private RepoNotifications repository;
    private MutableLiveData<ApiResponse> responseGetNotifications;

    public MutableLiveData<ApiResponse> getResponseGetNotifications() {
        if (responseGetNotifications == null) responseGetNotifications = new MutableLiveData<>();
        return responseGetNotifications;
    }

    /**
     * Each page's response replaces the previous value in the same holder, so showing several
     * pages means the observer must collect them itself.
     */
    public void repoNotifications(Context context, int page) {
        if (repository == null) repository = RepoNotifications.getInstance(this);
        repository.repoGetNotifications(context, page);
    }

    @Override
    public void onGetNotifications(ApiResponse apiResponse) {
        getResponseGetNotifications().postValue(apiResponse);
    }

}

/*
 * Connects the UI to RepoCheckoutCompletion through five request/result pairs: conditions,
 * statuses, attributes, check-out and check-in. The UI calls a repo* method, and the repository
 * reports back through the RepoListener callbacks implemented here. Each callback posts its
 * payload into the matching LiveData that the UI observes. Every LiveData is created on first
 * access, so observers and callbacks reach the same instance. LiveData hands its latest value to
 * an observer that attaches later.
 */
package com.valtarex.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valtarex.models.ApiResponse;
import com.valtarex.models.AssetStatus;
import com.valtarex.models.request.RequestCheckIn;
import com.valtarex.repository.RepoCheckoutCompletion;
import com.valtarex.sync.ItemCondition;
import com.valtarex.sync.RequestCheckInOutAttributes;
import com.valtarex.sync.RequestCheckOut;

import java.util.List;

public class VmCheckoutCompletion extends ViewModel implements RepoCheckoutCompletion.RepoListener {

    /**
     * Null until the first repo* call. Each of those methods builds it with new and passes this
     * ViewModel as the listener, so results come back to the on* methods below.
     */
    private RepoCheckoutCompletion repository;

    private MutableLiveData<List<ItemCondition>> queryConditions;
    private MutableLiveData<List<AssetStatus>> queryStatuses;
    private MutableLiveData<ApiResponse> responseAttributes;
    private MutableLiveData<ApiResponse> responseCheckOut;
    private MutableLiveData<ApiResponse> responseCheckIn;

    public VmCheckoutCompletion() {
    }

    /**
     * Lazily created so the getter and onQueryConditions share one instance. If a callback runs
     * before the UI asks, the value waits in the holder for the observer.
     */
    public MutableLiveData<List<ItemCondition>> getQueryConditions() {
        if (queryConditions == null) {
            queryConditions = new MutableLiveData<>();
        }
        return queryConditions;
    }

    public MutableLiveData<List<AssetStatus>> getQueryStatuses() {
        if (queryStatuses == null) {
            queryStatuses = new MutableLiveData<>();
        }
        return queryStatuses;
    }

    public MutableLiveData<ApiResponse> getResponseAttributes() {
        if (responseAttributes == null) {
            responseAttributes = new MutableLiveData<>();
        }
        return responseAttributes;
    }

    public MutableLiveData<ApiResponse> getResponseCheckOut() {
        if (responseCheckOut == null) {
            responseCheckOut = new MutableLiveData<>();
        }
        return responseCheckOut;
    }

    public MutableLiveData<ApiResponse> getResponseCheckIn() {
        if (responseCheckIn == null) {
            responseCheckIn = new MutableLiveData<>();
        }
        return responseCheckIn;
    }

    /**
     * The result arrives asynchronously through onQueryConditions, not as a return value. The
     * Context goes straight to the repository.
     */
    public void repoConditions(Context context) {
        if (repository == null) {
            repository = new RepoCheckoutCompletion(this);
        }

        repository.repoQueryConditions(context);
    }

    public void repoStatuses(Context context) {
        if (repository == null) {
            repository = new RepoCheckoutCompletion(this);
        }

        repository.repoQueryStatuses(context);
    }

    public void repoAttributes(RequestCheckInOutAttributes request, Context context) {
        if (repository == null) {
            repository = new RepoCheckoutCompletion(this);
        }

        repository.repoAttributes(request, context);
    }

    public void repoCheckOut(RequestCheckOut request, Context context) {
        if (repository == null) {
            repository = new RepoCheckoutCompletion(this);
        }

        repository.repoCheckOut(request, context);
    }

    public void repoCheckIn(RequestCheckIn request, Context context) {
        if (repository == null) {
            repository = new RepoCheckoutCompletion(this);
        }

        repository.repoCheckIn(request, context);
    }

    /**
     * postValue rather than setValue lets the repository call back from a worker thread. Delivery
     * happens on the main thread, and if several posts land before it runs, observers see only the
     * last one.
     */
    @Override
    public void onQueryConditions(List<ItemCondition> data) {
        getQueryConditions().postValue(data);
    }

    @Override
    public void onQueryStatuses(List<AssetStatus> data) {
        getQueryStatuses().postValue(data);
    }

    @Override
    public void onGetAttributes(ApiResponse response) {
        getResponseAttributes().postValue(response);
    }

    @Override
    public void onCheckOut(ApiResponse response) {
        getResponseCheckOut().postValue(response);
    }

    @Override
    public void onCheckIn(ApiResponse response) {
        getResponseCheckIn().postValue(response);
    }

}

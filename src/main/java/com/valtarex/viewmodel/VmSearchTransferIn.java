/*
 * Drives a transfer-in search with two repositories. One searches by location id or by
 * transfer-out id, and a tree repository loads the location list. Results come back through the
 * two listener interfaces and go into three separate LiveData holders, so the two search modes and
 * the location list never overwrite each other. Both repositories are created on first use and
 * kept in fields.
 */
package com.valtarex.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valtarex.models.ApiResponse;
import com.valtarex.models.TreeItem;
import com.valtarex.models.request.RequestSearchTransferInByLocationId;
import com.valtarex.models.request.RequestSearchTransferInByTransferOutId;
import com.valtarex.repository.RepoSearchTransferIn;
import com.valtarex.repository.RepoTree;

import java.util.List;

public class VmSearchTransferIn extends ViewModel implements RepoSearchTransferIn.RepoListener, RepoTree.RepoListener {

    private RepoSearchTransferIn repository;
    private MutableLiveData<ApiResponse> searchByLocationIdResponse;
    private MutableLiveData<ApiResponse> searchByTransferOutIdResponse;
    /**
     * Built with the constructor rather than a getInstance factory, so each ViewModel creates its
     * own RepoTree with itself as the listener.
     */
    private RepoTree locationRepo;
    /**
     * Holds a plain TreeItem list rather than an ApiResponse, so whatever list the tree repository
     * delivers, null included, reaches observers unchanged.
     */
    private MutableLiveData<List<TreeItem>> locations;

    public MutableLiveData<ApiResponse> getSearchByLocationIdResponse() {
        if (searchByLocationIdResponse == null) searchByLocationIdResponse = new MutableLiveData<>();
        return searchByLocationIdResponse;
    }

    public MutableLiveData<ApiResponse> getSearchByTransferOutIdResponse() {
        if (searchByTransferOutIdResponse == null) searchByTransferOutIdResponse = new MutableLiveData<>();
        return searchByTransferOutIdResponse;
    }

    public MutableLiveData<List<TreeItem>> getLocations() {
        if (locations == null) locations = new MutableLiveData<>();
        return locations;
    }

    /**
     * Both search methods share one repository, and whichever runs first creates it.
     */
    public void repoSearchByLocationId(RequestSearchTransferInByLocationId request, Context context) {
        if (repository == null) repository = RepoSearchTransferIn.getInstance(this);
        repository.repoSearchByLocationId(request, context);
    }

    public void repoSearchByTransferOutId(RequestSearchTransferInByTransferOutId request, Context context) {
        if (repository == null) repository = RepoSearchTransferIn.getInstance(this);
        repository.repoSearchByTransferOutId(request, context);
    }

    public void repoLocations(Context context) {
        if (locationRepo == null) locationRepo = new RepoTree(this);
        locationRepo.repoLocations(context);
    }



    @Override
    public void onSearchByTransferOutId(ApiResponse apiResponse) {
        getSearchByTransferOutIdResponse().postValue(apiResponse);
    }

    @Override
    public void onSearchByLocation(ApiResponse apiResponse) {
        getSearchByLocationIdResponse().postValue(apiResponse);
    }

    @Override
    public void onSelectLocations(List<TreeItem> locationList) {
        getLocations().postValue(locationList);
    }

    @Override
    public void onSelectItemTypes(List<TreeItem> itemTypeList) {

    }
}

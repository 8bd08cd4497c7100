/*
 * Backs a stock-control list with four server calls: SKU types and sites, a paged inventory
 * search, and deletion of a site SKU. Requests go to a RepoStockControl obtained on first use,
 * with this object as listener. Its callbacks post each ApiResponse into a lazily created
 * LiveData, which the UI observes through the getters.
 */
package com.valtarex.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestDeleteSiteSku;
import com.valtarex.models.request.RequestSearchStockControl;
import com.valtarex.repository.RepoStockControl;

public class VmStockControl extends ViewModel implements RepoStockControl.RepoListener {
    /**
     * The field names differ slightly from the callbacks: onGetSkuType feeds responseGetSkuTypes
     * and onGetSite feeds responseGetSites.
     */
    private MutableLiveData<ApiResponse> responseGetSkuTypes;
    private MutableLiveData<ApiResponse> responseGetSites;
    private MutableLiveData<ApiResponse> responseGetInventory;
    private MutableLiveData<ApiResponse> responseDeleteSiteSku;
    private RepoStockControl repository;

    public MutableLiveData<ApiResponse> getResponseGetSkuTypes() {
        if (responseGetSkuTypes == null) {
            responseGetSkuTypes = new MutableLiveData<>();
        }

        return responseGetSkuTypes;
    }

    public MutableLiveData<ApiResponse> getResponseGetSites() {
        if (responseGetSites == null) {
            responseGetSites = new MutableLiveData<>();
        }

        return responseGetSites;
    }

    public MutableLiveData<ApiResponse> getResponseGetInventory() {
        if (responseGetInventory == null) {
            responseGetInventory = new MutableLiveData<>();
        }

        return responseGetInventory;
    }

    public MutableLiveData<ApiResponse> getResponseDeleteSiteSku() {
        if (responseDeleteSiteSku == null) {
            responseDeleteSiteSku = new MutableLiveData<>();
        }

        return responseDeleteSiteSku;
    }

    public void repoSkuTypes(Context context) {
        if (repository == null) repository = RepoStockControl.getInstance(this);
        repository.repoGetSkuTypes(context);
    }

    public void repoSites(Context context) {
        if (repository == null) repository = RepoStockControl.getInstance(this);
        repository.repoGetSites(context);
    }

    /**
     * pageNumber is forwarded as given. Each page's reply overwrites responseGetInventory instead
     * of adding to it.
     */
    public void repoInventory(RequestSearchStockControl requestGetInventory,int pageNumber,Context context) {
        if (repository == null) repository = RepoStockControl.getInstance(this);
        repository.repoGetInventory(requestGetInventory,pageNumber,context);
    }

    /**
     * The deletion result arrives through onDeleteSiteSku. responseGetInventory is not refreshed
     * here, so reloading the list needs another repoInventory call.
     */
    public void repoDeleteSiteSku(RequestDeleteSiteSku requestDeleteSiteSku,Context context) {
        if (repository == null) repository = RepoStockControl.getInstance(this);
        repository.repoDeleteSiteSku(requestDeleteSiteSku,context);
    }

    /**
     * postValue lets the repository call back from a worker thread; the value reaches observers on
     * the main thread.
     */
    @Override
    public void onGetSkuType(ApiResponse apiResponse) {
        getResponseGetSkuTypes().postValue(apiResponse);
    }

    @Override
    public void onGetSite(ApiResponse apiResponse) {
        getResponseGetSites().postValue(apiResponse);
    }

    @Override
    public void onGetInventory(ApiResponse apiResponse) {
        getResponseGetInventory().postValue(apiResponse);
    }

    @Override
    public void onDeleteSiteSku(ApiResponse apiResponse) {
        getResponseDeleteSiteSku().postValue(apiResponse);
    }
}

/*
 * Exposes three spare-part server results as LiveData and forwards each request to a
 * RepoShowWoPart that has this object as its listener. Each repo* method only delegates and
 * returns nothing. The matching on* callback posts the ApiResponse into the LiveData its getter
 * returns, creating it if the UI has not asked for it yet.
 */
package com.valtarex.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestAssetServices;
import com.valtarex.models.request.RequestProcessAssetService;
import com.valtarex.repository.RepoShowWoPart;

public class VmShowWoPart extends ViewModel implements RepoShowWoPart.RepoListener {

    private MutableLiveData<ApiResponse> responseSpareParts;
    private MutableLiveData<ApiResponse> responseProcessAssetService;
    private MutableLiveData<ApiResponse> responseGetDetailBySkuNameAndSite;
    /**
     * Obtained on the first request call and reused after that. Passing this makes the three on*
     * methods below the receivers of every result.
     */
    private RepoShowWoPart repository;

    public MutableLiveData<ApiResponse> getResponseSpareParts() {
        if (responseSpareParts == null) {
            responseSpareParts = new MutableLiveData<>();
        }

        return responseSpareParts;
    }

    public MutableLiveData<ApiResponse> getResponseProcessAssetService() {
        if (responseProcessAssetService == null) {
            responseProcessAssetService = new MutableLiveData<>();
        }

        return responseProcessAssetService;
    }

    public MutableLiveData<ApiResponse> getResponseGetDetailBySkuNameAndSite() {
        if (responseGetDetailBySkuNameAndSite == null) {
            responseGetDetailBySkuNameAndSite = new MutableLiveData<>();
        }

        return responseGetDetailBySkuNameAndSite;
    }

    public void repoSpareParts(RequestAssetServices requestAssetServices,Context context) {
        if (repository == null) repository = RepoShowWoPart.getInstance(this);
        repository.repoGetSpareParts(requestAssetServices,context);
    }

    public void repoProcessAssetService(RequestProcessAssetService requestProcessAssetService,Context context) {
        if (repository == null) repository = RepoShowWoPart.getInstance(this);
        repository.repoProcessAssetServiceItem(requestProcessAssetService,context);
    }

    /**
     * siteSkuId and siteName are forwarded unchanged to repoDetailBySkuNameAndSite. The reply
     * comes back through onGetDetailBySkuNameAndSite.
     */
    public void repoGetSkuDetailBySkuNameAndSite(int siteSkuId,String siteName,Context context) {
        if (repository == null) repository = RepoShowWoPart.getInstance(this);
        repository.repoDetailBySkuNameAndSite(siteSkuId,siteName,context);
    }


    /**
     * postValue lets the repository deliver from any thread; observers of
     * getResponseGetDetailBySkuNameAndSite then run on the main thread.
     */
    @Override
    public void onGetDetailBySkuNameAndSite(ApiResponse apiResponse) {
        getResponseGetDetailBySkuNameAndSite().postValue(apiResponse);
    }

    @Override
    public void onProcessAssetService(ApiResponse apiResponse) {
        getResponseProcessAssetService().postValue(apiResponse);
    }

    @Override
    public void onGetSpareParts(ApiResponse apiResponse) {
        getResponseSpareParts().postValue(apiResponse);
    }
}

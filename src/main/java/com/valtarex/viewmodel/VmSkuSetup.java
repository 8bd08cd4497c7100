/*
 * Backs SKU setup with five server calls: SKU types, units of measure, paged search, delete and
 * detail. Each repo* method gets a RepoSkuSetup on first use, with this object as listener, and
 * delegates to it. The matching on* callback posts the ApiResponse into its own LiveData. The
 * getter creates that LiveData lazily, so the UI can subscribe before or after the call. Results
 * are passed through without being examined.
 */
package com.valtarex.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestDeleteSku;
import com.valtarex.models.request.RequestSearchSku;
import com.valtarex.repository.RepoSkuSetup;

public class VmSkuSetup extends ViewModel implements RepoSkuSetup.RepoListener {
    private MutableLiveData<ApiResponse> responseGetSkuType;
    private MutableLiveData<ApiResponse> responseGetUom;
    private MutableLiveData<ApiResponse> responseSearchSku;
    private MutableLiveData<ApiResponse> responseDeleteSku;
    private MutableLiveData<ApiResponse> responseSkuDetail;
    /**
     * Created by whichever request method runs first and kept for the rest of this ViewModel's
     * life.
     */
    private RepoSkuSetup repository;

    public MutableLiveData<ApiResponse> getResponseGetSkuType() {
        if (responseGetSkuType == null) {
            responseGetSkuType = new MutableLiveData<>();
        }

        return responseGetSkuType;
    }

    public MutableLiveData<ApiResponse> getResponseGetUom() {
        if (responseGetUom == null) {
            responseGetUom = new MutableLiveData<>();
        }

        return responseGetUom;
    }

    public MutableLiveData<ApiResponse> getResponseSearchSku() {
        if (responseSearchSku == null) {
            responseSearchSku = new MutableLiveData<>();
        }

        return responseSearchSku;
    }

    public MutableLiveData<ApiResponse> getResponseDeleteSku() {
        if (responseDeleteSku == null) {
            responseDeleteSku = new MutableLiveData<>();
        }

        return responseDeleteSku;
    }

    public MutableLiveData<ApiResponse> getResponseSkuDetail() {
        if (responseSkuDetail == null) {
            responseSkuDetail = new MutableLiveData<>();
        }

        return responseSkuDetail;
    }

    public void repoSkuTypes(Context context) {
        if (repository == null) repository = RepoSkuSetup.getInstance(this);
        repository.repoGetSkuTypes(context);
    }

    public void repoUoms(Context context) {
        if (repository == null) repository = RepoSkuSetup.getInstance(this);
        repository.repoGetUoms(context);
    }

    /**
     * pageNumber is passed through untouched. Each page's reply replaces the previous one in
     * responseSearchSku, so any joining of pages is up to the observer.
     */
    public void repoSearchSku(RequestSearchSku requestSearchSku,int pageNumber,Context context) {
        if (repository == null) repository = RepoSkuSetup.getInstance(this);
        repository.repoSearchSku(requestSearchSku,pageNumber,context);
    }

    public void repoDeleteSku(RequestDeleteSku requestDeleteSku,Context context) {
        if (repository == null) repository = RepoSkuSetup.getInstance(this);
        repository.repoDeleteSku(requestDeleteSku,context);
    }

    /**
     * Takes the same RequestDeleteSku type as repoDeleteSku, but its reply goes to
     * responseSkuDetail through onSkuDetail.
     */
    public void repoSkuDetail(RequestDeleteSku requestSkuDetail,Context context) {
        if (repository == null) repository = RepoSkuSetup.getInstance(this);
        repository.repoSkuDetail(requestSkuDetail,context);
    }

    /**
     * All five callbacks use postValue, so they can be called off the main thread; observers still
     * run on the main thread.
     */
    @Override
    public void onGetSkuType(ApiResponse apiResponse) {
        getResponseGetSkuType().postValue(apiResponse);
    }

    @Override
    public void onGetUom(ApiResponse apiResponse) {
        getResponseGetUom().postValue(apiResponse);
    }

    @Override
    public void onSearchSku(ApiResponse apiResponse) {
        getResponseSearchSku().postValue(apiResponse);
    }

    @Override
    public void onDeleteSku(ApiResponse apiResponse) {
        getResponseDeleteSku().postValue(apiResponse);
    }

    @Override
    public void onSkuDetail(ApiResponse apiResponse) {
        getResponseSkuDetail().postValue(apiResponse);
    }
}

/*
 * Sends stock quantity changes (add, adjust and transfer) through RepoStockControlAction and
 * republishes each reply in its own LiveData. The repository is obtained on the first request,
 * with this object as listener. Each on* callback posts to the LiveData from the matching getter,
 * creating it if the UI has not yet subscribed.
 */
package com.valtarex.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestAddQty;
import com.valtarex.models.request.RequestAdjustQty;
import com.valtarex.models.request.RequestTransferSiteSku;
import com.valtarex.repository.RepoStockControlAction;

public class VmStockControlAction extends ViewModel implements RepoStockControlAction.RepoListener {

    private MutableLiveData<ApiResponse> responseAddQty;
    private MutableLiveData<ApiResponse> responseAdjustQty;
    /**
     * Filled by onTransferSiteSku after repoTransferSiteSku, and read through
     * getResponseTransferQty.
     */
    private MutableLiveData<ApiResponse> responseTransferQty;
    private RepoStockControlAction repository;

    public MutableLiveData<ApiResponse> getResponseAddQty() {
        if (responseAddQty == null) {
            responseAddQty = new MutableLiveData<>();
        }

        return responseAddQty;
    }

    public MutableLiveData<ApiResponse> getResponseAdjustQty() {
        if (responseAdjustQty == null) {
            responseAdjustQty = new MutableLiveData<>();
        }

        return responseAdjustQty;
    }

    public MutableLiveData<ApiResponse> getResponseTransferQty() {
        if (responseTransferQty == null) {
            responseTransferQty = new MutableLiveData<>();
        }

        return responseTransferQty;
    }

    /**
     * Each action method only delegates and checks no quantities here. Any validation of
     * RequestAddQty, RequestAdjustQty or RequestTransferSiteSku happens outside this class.
     */
    public void repoAddQty(RequestAddQty requestAddQty,Context context) {
        if (repository == null) repository = RepoStockControlAction.getInstance(this);
        repository.repoAddQty(requestAddQty,context);
    }

    public void repoAdjustQty(RequestAdjustQty requestAdjustQty,Context context) {
        if (repository == null) repository = RepoStockControlAction.getInstance(this);
        repository.repoAdjustQty(requestAdjustQty,context);
    }

    public void repoTransferSiteSku(RequestTransferSiteSku requestTransferSiteSku,Context context) {
        if (repository == null) repository = RepoStockControlAction.getInstance(this);
        repository.repoTransferSiteSku(requestTransferSiteSku,context);
    }

    /**
     * Replies may arrive on any thread because postValue is used. Posts made back to back before
     * the main thread runs collapse to the last one.
     */
    @Override
    public void onAddQty(ApiResponse apiResponse) {
        getResponseAddQty().postValue(apiResponse);
    }

    @Override
    public void onAdjustQty(ApiResponse apiResponse) {
        getResponseAdjustQty().postValue(apiResponse);
    }

    @Override
    public void onTransferSiteSku(ApiResponse apiResponse) {
        getResponseTransferQty().postValue(apiResponse);
    }
}

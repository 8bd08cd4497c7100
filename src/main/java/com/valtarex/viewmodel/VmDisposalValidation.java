/*
 * Supplies disposal reasons and saves a disposal. repoReasons and repoSave forward to
 * RepoDisposalValidation, created through getInstance(this) on whichever call comes first. The
 * onQueryReasons and onSave callbacks post their results into two separate LiveData holders, so
 * neither result overwrites the other.
 */
package com.valtarex.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestDispose;
import com.valtarex.repository.RepoDisposalValidation;
import com.valtarex.sync.DisposalReason;

import java.util.List;

public class VmDisposalValidation extends ViewModel implements RepoDisposalValidation.RepoListener {

    private RepoDisposalValidation repository;
    private MutableLiveData<ApiResponse> responseSave;
    /**
     * Receives typed DisposalReason items, unlike responseSave, which carries a raw ApiResponse.
     */
    private MutableLiveData<List<DisposalReason>> queryDisposalReasons;

    public VmDisposalValidation() {
    }

    public MutableLiveData<List<DisposalReason>> getQueryDisposalReasons() {
        if (queryDisposalReasons == null) {
            queryDisposalReasons = new MutableLiveData<>();
        }
        return queryDisposalReasons;
    }

    public MutableLiveData<ApiResponse> getResponseSave() {
        if (responseSave == null) {
            responseSave = new MutableLiveData<>();
        }
        return responseSave;
    }

    public void repoReasons(Context context) {
        if (repository == null) {
            repository = RepoDisposalValidation.getInstance(this);
        }
        repository.repoQueryReasons(context);
    }

    /**
     * The RequestDispose is passed on unchanged. The outcome reaches the UI only through
     * getResponseSave.
     */
    public void repoSave(RequestDispose params, Context context) {
        if (repository == null) {
            repository = RepoDisposalValidation.getInstance(this);
        }
        repository.repoSave(params, context);
    }

    @Override
    public void onSave(ApiResponse response) {
        getResponseSave().postValue(response);
    }

    @Override
    public void onQueryReasons(List<DisposalReason> data) {
        getQueryDisposalReasons().postValue(data);
    }

}

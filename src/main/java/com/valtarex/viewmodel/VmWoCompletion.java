/*
 * Drives the work order completion step: fetching attachments, saving the work order and setting
 * its work time through the completion repository. Each repo method lazily gets the repository via
 * RepoWoCompletion.getInstance, with this view model as listener, and forwards the request. The
 * repository's answer returns through a RepoListener callback, which posts into one lazily created
 * LiveData per operation.
 */
package com.valtarex.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valtarex.helper.Helper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestGetAttachments;
import com.valtarex.models.request.RequestSaveWorkOrder;
import com.valtarex.models.request.RequestSetWorkOrderWorkTime;
import com.valtarex.repository.RepoWoCompletion;

public class VmWoCompletion extends ViewModel implements RepoWoCompletion.RepoListener
{
    private RepoWoCompletion repository;
    /**
     * Each field matches one callback below; an observer attached after a post still receives the
     * last posted response.
     */
    private MutableLiveData<ApiResponse> responseSaveWorkOrder,responseGetAttachments,responseSetWorkOrderTime;

    public MutableLiveData<ApiResponse> getResponseSaveWorkOrder() {
        if(responseSaveWorkOrder==null){
            responseSaveWorkOrder=new MutableLiveData<>();
        }
        return responseSaveWorkOrder;
    }

    public MutableLiveData<ApiResponse> getResponseGetAttachments() {
        if(responseGetAttachments==null){
            responseGetAttachments=new MutableLiveData<>();
        }
        return responseGetAttachments;
    }

    public MutableLiveData<ApiResponse> getResponseSetWorkOrderTime() {
        if(responseSetWorkOrderTime==null){
            responseSetWorkOrderTime=new MutableLiveData<>();
        }
        return responseSetWorkOrderTime;
    }

    public void repoGetAttachments(RequestGetAttachments request, Context context){
        if(repository==null){
            repository=RepoWoCompletion.getInstance(this);
        }
        repository.repoGetAttachments(request,context);
    }

    public void repoSaveWorkOrder(RequestSaveWorkOrder loSave, Context context){
        if(repository==null){
            repository=RepoWoCompletion.getInstance(this);
        }
        repository.repoSaveWorkOrder(loSave,context);
    }

    public void repoSetWorkOrderTime(RequestSetWorkOrderWorkTime request, Context context){
        if(repository==null){
            repository=RepoWoCompletion.getInstance(this);
        }
        repository.repoSetWorkOrderTime(request,context);
        // The log only marks that the request was handed to the repository; the outcome arrives
        // through onSetWorkOrderTime.
        Helper.logDebug("VmShowWo","inside repoSetWorkOrderTime");
    }


    @Override
    public void onGetAttachments(ApiResponse response) {
        getResponseGetAttachments().postValue(response);
    }

    @Override
    public void onSaveWorkOrder(ApiResponse response) {
        // postValue lets the repository call back from a background thread, since the value is
        // then set on the main thread.
        getResponseSaveWorkOrder().postValue(response);
    }

    @Override
    public void onSetWorkOrderTime(ApiResponse response) {
        getResponseSetWorkOrderTime().postValue(response);
    }
}

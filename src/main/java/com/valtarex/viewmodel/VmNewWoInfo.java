/*
 * Connects a work-order screen to the work-order repository. Each repo* method forwards its
 * arguments and a Context to the repository. The repository answers through the matching on*
 * callback, which posts the reply into one of six LiveData holders that the screen observes. Each
 * operation has its own holder, so the result of one call never overwrites another's.
 */
package com.valtarex.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestGetAttachmentInfo;
import com.valtarex.models.request.RequestGetAttachments;
import com.valtarex.models.request.RequestParentCreateWorkOrder;
import com.valtarex.models.request.RequestUpdateWarrantyEndDateAndSn;
import com.valtarex.repository.RepoNewWoInfo;

/**
 * Passes itself to getInstance as the listener, so results arrive only through the callbacks
 * below; the repo* methods themselves return nothing.
 */
public class VmNewWoInfo extends ViewModel implements RepoNewWoInfo.RepoListener {

    /**
     * Null until the first repo* call. Every request method checks it and fills it, so the
     * requests need no particular order, and getInstance is asked only once per ViewModel.
     */
    private RepoNewWoInfo repository;
    private MutableLiveData<ApiResponse> responseCreateWorkOrder;
    private MutableLiveData<ApiResponse> responseUpdateWarrantyEndDateAndSn;
    private MutableLiveData<ApiResponse> responseGetAttachments;
    private MutableLiveData<ApiResponse> responseUploadImages;
    private MutableLiveData<ApiResponse> responseGetAttachmentInfo;
    private MutableLiveData<ApiResponse> responseRemoveImage;

    public MutableLiveData<ApiResponse> getResponseCreateWorkOrder() {
        // Created on demand so that a callback can post even if the screen has not asked for the
        // holder yet. LiveData keeps its last value, so an observer that attaches later still gets
        // the latest response.
        if (responseCreateWorkOrder == null) responseCreateWorkOrder = new MutableLiveData<>();
        return responseCreateWorkOrder;
    }

    public MutableLiveData<ApiResponse> getResponseUpdateWarrantyEndDateAndSn() {
        if (responseUpdateWarrantyEndDateAndSn == null) responseUpdateWarrantyEndDateAndSn = new MutableLiveData<>();
        return responseUpdateWarrantyEndDateAndSn;
    }

    public MutableLiveData<ApiResponse> getResponseGetAttachments() {
        if (responseGetAttachments == null) responseGetAttachments = new MutableLiveData<>();
        return responseGetAttachments;
    }

    public MutableLiveData<ApiResponse> getResponseUploadImages() {
        if (responseUploadImages == null) responseUploadImages = new MutableLiveData<>();
        return responseUploadImages;
    }

    public MutableLiveData<ApiResponse> getResponseGetAttachmentInfo() {
        if (responseGetAttachmentInfo == null) responseGetAttachmentInfo = new MutableLiveData<>();
        return responseGetAttachmentInfo;
    }

    public MutableLiveData<ApiResponse> getResponseRemoveImage() {
        if (responseRemoveImage == null) responseRemoveImage = new MutableLiveData<>();
        return responseRemoveImage;
    }

    /**
     * Returns at once, and the outcome arrives later through onCreateWorkOrder. The Context is
     * handed on for this call only and is not stored in this class.
     */
    public void repoCreateWorkOrder(RequestParentCreateWorkOrder request, Context context) {
        if (repository == null) repository = RepoNewWoInfo.getInstance(this);
        repository.repoCreateWorkOrder(request, context);
    }

    public void repoUpdateWarrantyEndDateAndSn(RequestUpdateWarrantyEndDateAndSn request, Context context) {
        if (repository == null) repository = RepoNewWoInfo.getInstance(this);
        repository.repoUpdateWarrantyEndDateAndSn(request, context);
    }

    public void repoGetAttachments(RequestGetAttachments request, Context context) {
        if (repository == null) repository = RepoNewWoInfo.getInstance(this);
        repository.repoGetAttachments(request, context);
    }

    /**
     * Takes raw values instead of a request object and passes index and workOrderId through
     * unchanged.
     */
    public void repoUploadImage(String imagePath, String dateUploadedLabel, int workOrderId, int index, Context context) {
        if (repository == null) repository = RepoNewWoInfo.getInstance(this);
        repository.repoUploadImage(imagePath, dateUploadedLabel, workOrderId, index, context);
    }

    public void repoGetAttachmentInfo(RequestGetAttachmentInfo request, Context context) {
        if (repository == null) repository = RepoNewWoInfo.getInstance(this);
        repository.repoGetAttachmentInfo(request, context);
    }

    public void repoRemoveImage(int attachmentId, Context context) {
        if (repository == null) repository = RepoNewWoInfo.getInstance(this);
        repository.repoRemoveImage(attachmentId, context);
    }


    @Override
    public void onCreateWorkOrder(ApiResponse apiResponse) {
        // Uses postValue so the repository may call back from a background thread. If two results
        // are posted before the main thread delivers the first, observers receive only the later
        // one.
        getResponseCreateWorkOrder().postValue(apiResponse);
    }

    @Override
    public void onUpdateWarrantyEndDateAndSn(ApiResponse apiResponse) {
        getResponseUpdateWarrantyEndDateAndSn().postValue(apiResponse);
    }

    @Override
    public void onGetAttachments(ApiResponse apiResponse) {
        getResponseGetAttachments().postValue(apiResponse);
    }

    @Override
    public void onUploadImage(ApiResponse apiResponse) {
        // All uploads share this holder, so if several finish close together, the coalescing of
        // postValue can deliver only the last of them.
        getResponseUploadImages().postValue(apiResponse);
    }

    @Override
    public void onGetAttachmentInfo(ApiResponse apiResponse) {
        getResponseGetAttachmentInfo().postValue(apiResponse);
    }

    @Override
    public void onRemoveImage(ApiResponse apiResponse) {
        getResponseRemoveImage().postValue(apiResponse);
    }
}

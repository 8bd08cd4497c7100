/*
 * Holds the work-order screen's server results as LiveData and forwards each request to a
 * RepoShowWo that has this object as its listener. A request method such as repoSaveWorkOrder
 * passes its arguments and Context to the repository and returns nothing. The matching callback,
 * such as onSaveWorkOrder, posts the ApiResponse into its own LiveData, which the screen reads
 * through the getter of the same name. Each LiveData and the repository are created on first use,
 * so the UI may observe before or after a request is sent.
 */
package com.valtarex.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valtarex.helper.Helper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestAssetServices;
import com.valtarex.models.request.RequestGetAttachments;
import com.valtarex.models.request.RequestSaveWorkOrder;
import com.valtarex.models.request.RequestSetWorkOrderStatus;
import com.valtarex.models.request.RequestSetWorkOrderWorkTime;
import com.valtarex.repository.RepoShowWo;

public class VmShowWo extends ViewModel implements RepoShowWo.RepoListener {

    /**
     * Each server call has its own LiveData, left null until its getter or its callback first
     * touches it. Each one carries the raw ApiResponse, because this ViewModel never checks for
     * success or failure.
     */
    private MutableLiveData<ApiResponse> responseSetWorkOrderTime;
    private MutableLiveData<ApiResponse> responseSetWorkOrderStatus;
    private MutableLiveData<ApiResponse> responseSaveWorkOrder;
    private MutableLiveData<ApiResponse> responseGetAttachments;
    private MutableLiveData<ApiResponse> responseAssetServiceDetails;
    private MutableLiveData<ApiResponse> responseGetTasks;
    /**
     * Receives the task work-time results fetched by repoWorkOrderTaskWorkTime. It is separate
     * from responseSetWorkOrderTime, which receives the result of setting a work time.
     */
    private MutableLiveData<ApiResponse> responseWoTaskWorkTime;
    private MutableLiveData<ApiResponse> responseUploadAttachment;
    private MutableLiveData<ApiResponse> responseGetFailureCodes;
    private MutableLiveData<ApiResponse> responseSkuMasterDetail;
    /**
     * Obtained through RepoShowWo.getInstance(this) by whichever request method runs first, then
     * reused by the others. It stays null if no request is ever made.
     */
    private RepoShowWo repository;

    /**
     * Both the UI and onGetSkuMasterDetail reach the field through this lazy getter, so they use
     * the same instance whichever runs first. Every getter below follows the same pattern.
     */
    public MutableLiveData<ApiResponse> getResponseSkuMasterDetail() {
        if (responseSkuMasterDetail == null) {
            responseSkuMasterDetail = new MutableLiveData<>();
        }

        return responseSkuMasterDetail;
    }


    public MutableLiveData<ApiResponse> getResponseWoTaskWorkTime() {
        if (responseWoTaskWorkTime == null) {
            responseWoTaskWorkTime = new MutableLiveData<>();
        }

        return responseWoTaskWorkTime;
    }


    public MutableLiveData<ApiResponse> getResponseGetTasks() {
        if (responseGetTasks == null) {
            responseGetTasks = new MutableLiveData<>();
        }

        return responseGetTasks;
    }


    public MutableLiveData<ApiResponse> getResponseAssetServiceDetails() {
        if (responseAssetServiceDetails == null) {
            responseAssetServiceDetails = new MutableLiveData<>();
        }

        return responseAssetServiceDetails;
    }


    public MutableLiveData<ApiResponse> getResponseGetAttachments() {
        if (responseGetAttachments == null) {
            responseGetAttachments = new MutableLiveData<>();
        }

        return responseGetAttachments;
    }

    public MutableLiveData<ApiResponse> getResponseUploadAttachment() {
        if (responseUploadAttachment == null) {
            responseUploadAttachment = new MutableLiveData<>();
        }

        return responseUploadAttachment;
    }


    public MutableLiveData<ApiResponse> getResponseSaveWorkOrder() {
        if (responseSaveWorkOrder == null) {
            responseSaveWorkOrder = new MutableLiveData<>();
        }

        return responseSaveWorkOrder;
    }


    public MutableLiveData<ApiResponse> getResponseSetWorkOrderTime() {
        if (responseSetWorkOrderTime == null) {
            responseSetWorkOrderTime = new MutableLiveData<>();
        }

        return responseSetWorkOrderTime;
    }


    public MutableLiveData<ApiResponse> getResponseSetWorkOrderStatus() {
        if (responseSetWorkOrderStatus == null) {
            responseSetWorkOrderStatus = new MutableLiveData<>();
        }

        return responseSetWorkOrderStatus;
    }


    public MutableLiveData<ApiResponse> getResponseGetFailureCodes() {
        if (responseGetFailureCodes == null) {
            responseGetFailureCodes = new MutableLiveData<>();
        }

        return responseGetFailureCodes;
    }



    /**
     * Each request method starts the same way: it gets the repository once, with this ViewModel as
     * the listener for later results, then delegates. The outcome arrives through
     * onGetSkuMasterDetail into responseSkuMasterDetail.
     */
    public void repoSkuMasterDetail(Context context) {
        if (repository == null) repository = RepoShowWo.getInstance(this);
        repository.repoGetSkuMasterDetail(context);
    }

    /**
     * workOrderId is passed through unchecked, and the answer comes back through
     * onGetWorkOrderTaskWorkTime.
     */
    public void repoWorkOrderTaskWorkTime(int workOrderId,Context context) {
        if (repository == null) repository = RepoShowWo.getInstance(this);
        repository.repoGetWorkOrderWorkTime(workOrderId,context);
    }

    public void repoGetTasks(Context context) {
        if (repository == null) repository = RepoShowWo.getInstance(this);
        repository.repoGetTasks(context);
    }

    public void repoGetAssetServiceDetail(RequestAssetServices requestGetAssetServices,Context context) {
        if (repository == null) repository = RepoShowWo.getInstance(this);
        repository.repoGetAssetServiceDetail(requestGetAssetServices,context);
    }


    public void repoGetAttachments(RequestGetAttachments requestGetAttachments,Context context) {
        if (repository == null) repository = RepoShowWo.getInstance(this);
        repository.repoGetAttachments(requestGetAttachments,context);
    }

    /**
     * The path and ids go straight to the repository, and the result lands in
     * responseUploadAttachment, not responseGetAttachments. This ViewModel does not refresh the
     * attachment list by itself, so that needs a separate repoGetAttachments call.
     */
    public void repoUploadAttachment(String realPath,String docType,int applicationFormId,int categoryId,Context context) {
        if (repository == null) repository = RepoShowWo.getInstance(this);
        repository.repoUploadAttachment(realPath,docType,applicationFormId,categoryId,context);
    }

    public void repoSaveWorkOrder(RequestSaveWorkOrder requestSaveWorkOrder,Context context) {
        if (repository == null) repository = RepoShowWo.getInstance(this);
        repository.repoSaveWorkOrder(requestSaveWorkOrder,context);
    }

    /**
     * The result arrives through onSetWorkOrderTime into responseSetWorkOrderTime.
     */
    public void repoSetWorkOrderTime(RequestSetWorkOrderWorkTime workOrderWorkTime,Context context) {
        if (repository == null) repository = RepoShowWo.getInstance(this);
        repository.repoSetWorkOrderTime(workOrderWorkTime,context);
    }


    public void repoSetWorkOrderStatus(RequestSetWorkOrderStatus requestSetWorkOrderStatus,Context context) {
        if (repository == null) repository = RepoShowWo.getInstance(this);
        repository.repoSetWorkOrderStatus(requestSetWorkOrderStatus,context);
    }


    public void repoFailureCodes(Context context) {
        if (repository == null) repository = RepoShowWo.getInstance(this);
        repository.repoGetFailureCodes(context);
    }



    /**
     * The callbacks use postValue rather than setValue, so the repository may call them from a
     * background thread. Observers then receive the value on the main thread, and if two values
     * are posted before it runs, only the latest is seen.
     */
    @Override
    public void onGetSkuMasterDetail(ApiResponse apiResponse) {
        getResponseSkuMasterDetail().postValue(apiResponse);
    }

    @Override
    public void onGetWorkOrderTaskWorkTime(ApiResponse apiResponse) {
        getResponseWoTaskWorkTime().postValue(apiResponse);
    }

    @Override
    public void onGetTasks(ApiResponse apiResponse) {
        getResponseGetTasks().postValue(apiResponse);
    }

    @Override
    public void onAssetServicesDetail(ApiResponse apiResponse) {
        getResponseAssetServiceDetails().postValue(apiResponse);
    }

    @Override
    public void onGetAttachments(ApiResponse apiResponse) {
        // Logs whether the LiveData existed before this callback ran. If it did not, the getter on
        // the next line creates it, so a response that arrives before the UI subscribes is kept
        // and later delivered to the observer as the current value.
        Helper.logDebug("VmShowWo","inside onGetAttachment,is live data null?"+(responseGetAttachments==null));
        getResponseGetAttachments().postValue(apiResponse);
    }

    @Override
    public void onUploadAttachment(ApiResponse apiResponse) {
        getResponseUploadAttachment().postValue(apiResponse);
    }


    @Override
    public void onSaveWorkOrder(ApiResponse apiResponse) {
        getResponseSaveWorkOrder().postValue(apiResponse);
    }


    @Override
    public void onSetWorkOrderTime(ApiResponse apiResponse) {
        // Same check as in onGetAttachments, this time on responseSetWorkOrderTime before the
        // getter creates it.
        Helper.logDebug("VmShowWo","inside override repoSetWorkOrderTime, is null?"+(responseSetWorkOrderTime==null));
        getResponseSetWorkOrderTime().postValue(apiResponse);
    }

    @Override
    public void onSetWorkOrderStatus(ApiResponse apiResponse) {
        getResponseSetWorkOrderStatus().postValue(apiResponse);
    }


    @Override
    public void onGetFailureCodes(ApiResponse apiResponse) {
        getResponseGetFailureCodes().postValue(apiResponse);
    }
}

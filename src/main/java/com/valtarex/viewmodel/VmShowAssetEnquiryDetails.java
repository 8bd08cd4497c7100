/*
 * Supplies the asset-details screen with five lookup lists (availabilities, availability reasons,
 * segments, useful-life types and asset statuses) and one action, retiring a tag. Each repoQuery*
 * method asks the repository for one list, and the matching on* callback posts that list into its
 * own LiveData. The retire action takes the same path but carries an ApiResponse. One repository,
 * created on the first call of any kind through getInstance(this), serves all six requests.
 */
package com.valtarex.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valtarex.models.ApiResponse;
import com.valtarex.models.AssetStatus;
import com.valtarex.models.AvailabilityReason;
import com.valtarex.models.request.RequestRetireTag;
import com.valtarex.repository.RepoShowAssetEnquiryDetails;
import com.valtarex.sync.Availability;
import com.valtarex.sync.GeneralDefaultData;
import com.valtarex.sync.ServiceEventBy;

import java.util.List;

public class VmShowAssetEnquiryDetails extends ViewModel implements RepoShowAssetEnquiryDetails.RepoListener {

    private RepoShowAssetEnquiryDetails repository;
    /**
     * The lookup holders carry bare lists rather than ApiResponse wrappers, so whatever the
     * repository passes, null included, is posted to observers unchanged.
     */
    private MutableLiveData<List<Availability>> queryAvailabilities;
    private MutableLiveData<List<AvailabilityReason>> queryAvailabilityReasons;
    private MutableLiveData<List<GeneralDefaultData>> querySegments;
    private MutableLiveData<List<ServiceEventBy>> queryUsefulLifeTypes;
    private MutableLiveData<List<AssetStatus>> queryAssetStatuses;
    /**
     * This is the only holder here that carries an ApiResponse rather than a list.
     */
    private MutableLiveData<ApiResponse> responseRetireTag;

    public MutableLiveData<List<Availability>> getQueryAvailabilities() {
        if (queryAvailabilities == null) queryAvailabilities = new MutableLiveData<>();
        return queryAvailabilities;
    }

    public MutableLiveData<List<AvailabilityReason>> getQueryAvailabilityReasons() {
        if (queryAvailabilityReasons == null) queryAvailabilityReasons = new MutableLiveData<>();
        return queryAvailabilityReasons;
    }

    public MutableLiveData<List<GeneralDefaultData>> getQuerySegments() {
        if (querySegments == null) querySegments = new MutableLiveData<>();
        return querySegments;
    }

    public MutableLiveData<List<ServiceEventBy>> getQueryUsefulLifeTypes() {
        if (queryUsefulLifeTypes == null) queryUsefulLifeTypes = new MutableLiveData<>();
        return queryUsefulLifeTypes;
    }

    public MutableLiveData<List<AssetStatus>> getQueryAssetStatuses() {
        if (queryAssetStatuses == null) queryAssetStatuses = new MutableLiveData<>();
        return queryAssetStatuses;
    }

    public MutableLiveData<ApiResponse> getResponseRetireTag() {
        if (responseRetireTag == null) responseRetireTag = new MutableLiveData<>();
        return responseRetireTag;
    }

    /**
     * The five query methods are independent of one another; they can run in any order or
     * together, because each result lands in its own holder.
     */
    public void repoQueryAvailabilities(Context context) {
        if (repository == null) repository = RepoShowAssetEnquiryDetails.getInstance(this);
        repository.repoAvailabilities(context);
    }

    public void repoQueryAvailabilityReasons(Context context) {
        if (repository == null) repository = RepoShowAssetEnquiryDetails.getInstance(this);
        repository.repoAvailabilityReasons(context);
    }

    public void repoQuerySegments(Context context) {
        if (repository == null) repository = RepoShowAssetEnquiryDetails.getInstance(this);
        repository.repoSegments(context);
    }

    public void repoQueryUsefulLifeTypes(Context context) {
        if (repository == null) repository = RepoShowAssetEnquiryDetails.getInstance(this);
        repository.repoUsefulLifeTypes(context);
    }

    public void repoQueryAssetStatuses(Context context) {
        if (repository == null) repository = RepoShowAssetEnquiryDetails.getInstance(this);
        repository.repoAssetStatuses(context);
    }

    /**
     * Sends the retire request and returns at once; the outcome comes back through onRetireTag
     * into responseRetireTag.
     */
    public void repoRetireTag(RequestRetireTag request, Context context) {
        if (repository == null) repository = RepoShowAssetEnquiryDetails.getInstance(this);
        repository.repoRetireTag(request, context);
    }


    @Override
    public void onGetAvailabilities(List<Availability> data) {
        // The repository calls this with the finished list. postValue hands it to the main thread,
        // and if this holder is posted twice before delivery, observers see only the later list.
        getQueryAvailabilities().postValue(data);
    }

    @Override
    public void onGetSegments(List<GeneralDefaultData> data) {
        getQuerySegments().postValue(data);
    }

    @Override
    public void onGetUsefulLifeTypes(List<ServiceEventBy> data) {
        getQueryUsefulLifeTypes().postValue(data);
    }

    @Override
    public void onGetAvailabilityReasons(List<AvailabilityReason> data) {
        getQueryAvailabilityReasons().postValue(data);
    }

    @Override
    public void onGetAssetStatuses(List<AssetStatus> data) {
        getQueryAssetStatuses().postValue(data);
    }

    @Override
    public void onRetireTag(ApiResponse apiResponse) {
        getResponseRetireTag().postValue(apiResponse);
    }
}

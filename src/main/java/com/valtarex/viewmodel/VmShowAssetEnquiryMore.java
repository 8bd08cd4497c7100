/*
 * Looks up a location's name by its id. repoLocationName forwards the id and a Context to the
 * repository, and onGetLocationNameByRowId posts the returned string into one LiveData.
 */
package com.valtarex.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valtarex.repository.RepoShowAssetEnquiryMore;

public class VmShowAssetEnquiryMore extends ViewModel implements RepoShowAssetEnquiryMore.RepoListener{

    private RepoShowAssetEnquiryMore repository;
    private MutableLiveData<String> queryLocationName;

    public MutableLiveData<String> getQueryLocationName() {
        if (queryLocationName == null) queryLocationName = new MutableLiveData<>();
        return queryLocationName;
    }

    public void repoLocationName(int locationId, Context context) {
        if (repository == null) repository = RepoShowAssetEnquiryMore.getInstance(this);
        repository.repoLocationName(locationId, context);
    }


    @Override
    public void onGetLocationNameByRowId(String locationName) {
        // The name is posted as given, so a null from the repository reaches observers as null.
        getQueryLocationName().postValue(locationName);
    }
}

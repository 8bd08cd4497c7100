/*
 * Loads the lite list of work orders. repoGetWos lazily gets the repository via
 * RepoWos.getInstance, with this view model as listener, and sends the request.
 * onGetWorkOrdersLite then posts the response into the LiveData from getResponseGetWos.
 */
package com.valtarex.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestWorkOrderLite;
import com.valtarex.repository.RepoWos;

public class VmWos extends ViewModel implements RepoWos.RepoListener
{
    private MutableLiveData<ApiResponse> responseGetWos;
    private RepoWos repository;

    public MutableLiveData<ApiResponse> getResponseGetWos() {
        if(responseGetWos==null){
            responseGetWos=new MutableLiveData<>();
        }
        return responseGetWos;
    }
    public void repoGetWos(RequestWorkOrderLite request, Context context){
        if(repository==null){
            repository=RepoWos.getInstance(this);
        }
        repository.repoGetWorkOrdersLite(request,context);
    }

    @Override
    public void onGetWorkOrdersLite(ApiResponse response) {
        // postValue may be called from any thread; observers receive the value on the main thread.
        getResponseGetWos().postValue(response);
    }
}

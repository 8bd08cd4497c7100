/*
 * Runs login for the UI. repoLogin passes the RequestLogin to RepoLogin.login, obtaining the
 * repository through getInstance(this) on first use, and onLogin posts the resulting ApiResponse
 * to the LiveData from getResponseLogin.
 */
package com.valtarex.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valtarex.models.ApiResponse;
import com.valtarex.repository.RepoLogin;
import com.valtarex.sync.RequestLogin;

public class VmLogin extends ViewModel implements RepoLogin.RepoListener {

    private RepoLogin repository;
    private MutableLiveData<ApiResponse> responseLogin;

    public VmLogin() {
    }

    public MutableLiveData<ApiResponse> getResponseLogin() {
        if (responseLogin == null) {
            responseLogin = new MutableLiveData<>();
        }
        return responseLogin;
    }

    public void repoLogin(RequestLogin credentials, Context context) {
        if (repository == null) {
            repository = RepoLogin.getInstance(this);
        }
        repository.login(credentials, context);
    }

    /**
     * Posted values are delivered on the main thread, so an observer may update views directly.
     */
    @Override
    public void onLogin(ApiResponse response) {
        getResponseLogin().postValue(response);
    }

}

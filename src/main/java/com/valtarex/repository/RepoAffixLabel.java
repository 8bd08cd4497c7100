/*
 * Sends the affix-label description builder, condition list and search requests through
 * BaseCallback, and hands each result to one shared RepoListener as an ApiResponse. getInstance
 * keeps a single lazily created instance and replaces its listener on every later call. A reply
 * therefore reaches whichever listener was registered last, even if an earlier one started the
 * request. A network failure is reported as Constants.RESPONSE_NOT_OK with a null body; every
 * other outcome carries the HTTP code and the body.
 */
package com.valtarex.repository;

import android.content.Context;

import com.valtarex.helper.Constants;
import com.valtarex.helper.Helper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestSearchAffixLabel;
import com.valtarex.models.response.ResponseDescriptionBuilder;
import com.valtarex.models.response.SearchAffixLabelResponse;
import com.valtarex.networking.ApiClient;
import com.valtarex.networking.ApiInterface;
import com.valtarex.networking.BaseCallback;
import com.valtarex.sync.ConditionParent;

import retrofit2.Call;
import retrofit2.Response;

public class RepoAffixLabel {
    private static RepoAffixLabel instance;
    private ApiInterface apiInterface;
    private RepoListener repoListener;


    public RepoAffixLabel(RepoListener repoListener) {

        this.repoListener = repoListener;
    }


    private void setListener(RepoListener repoListener) {

        this.repoListener = repoListener;

    }

    /**
     * Only the first call's listener goes to the constructor; later calls reuse the instance and
     * overwrite repoListener. The method is not synchronized.
     */
    public static RepoAffixLabel getInstance(RepoListener repoListener) {

        if (instance == null) {

            instance = new RepoAffixLabel(repoListener);
        } else {

            instance.setListener(repoListener);
        }

        return instance;
    }


    /**
     * Each request method reports through exactly one of these callbacks.
     */
    public interface RepoListener {

        void onDescriptionBuilder(ApiResponse apiResponse);

        void onSearch(ApiResponse apiResponse);

        void onGetConditions(ApiResponse apiResponse);
    }


    public void repoDescriptionBuilder(Context context) {

        // The ApiInterface is built from the first context passed to any of the three request
        // methods and is then reused by all of them.
        if (apiInterface == null) {

            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        }

        Call<ResponseDescriptionBuilder> descriptionBuilder = apiInterface.descriptionBuilder();

        descriptionBuilder.enqueue(new BaseCallback<ResponseDescriptionBuilder>(context) {
            @Override
            public void onSuccess(Response<ResponseDescriptionBuilder> response) {
                // BaseCallback routes non-unauthorized error replies here too, so the listener can
                // get an error code with a null body, as Retrofit gives for non-2xx responses.
                repoListener.onDescriptionBuilder(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<ResponseDescriptionBuilder> call, Throwable t) {
                // A transport or parsing failure becomes RESPONSE_NOT_OK with no body.
                repoListener.onDescriptionBuilder(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });
    }

    public void repoConditions(Context context) {

        if (apiInterface == null) {

            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        }

        Call<ConditionParent> allConditions = apiInterface.allConditions();

        allConditions.enqueue(new BaseCallback<ConditionParent>(context) {
            @Override
            public void onSuccess(Response<ConditionParent> response) {
                // Same pass-through as above: the code is not checked before the listener is
                // called.
                repoListener.onGetConditions(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<ConditionParent> call, Throwable t) {
                repoListener.onGetConditions(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });
    }


    public void repoSearch(RequestSearchAffixLabel requestSearchAffixLabel, Context context) {

        if (apiInterface == null) {

            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        }

        Call<SearchAffixLabelResponse> searchAffixLabelResponseCall = apiInterface.searchAffixLabel(requestSearchAffixLabel);

        searchAffixLabelResponseCall.enqueue(new BaseCallback<SearchAffixLabelResponse>(context) {
            @Override
            public void onSuccess(Response<SearchAffixLabelResponse> response) {

                repoListener.onSearch(new ApiResponse(response.code(), response.body()));

            }

            @Override
            public void onCallFailure(Call<SearchAffixLabelResponse> call, Throwable t) {

                // The failure message is logged before the listener is told.
                Helper.logDebug("RepoAffixLabelSearch", "t is " + t.getMessage());
                repoListener.onSearch(new ApiResponse(Constants.RESPONSE_NOT_OK,null));
            }
        });
    }
}

/*
 * Runs only the affix-label search through BaseCallback and passes the result to a single shared
 * RepoListener, wrapped in an ApiResponse. getInstance creates the instance once and swaps in the
 * caller's listener on later calls. The most recently registered listener therefore receives every
 * reply, including replies to searches started before the swap.
 */
package com.valtarex.repository;

import android.content.Context;

import com.valtarex.helper.Constants;
import com.valtarex.helper.Helper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestSearchAffixLabel;
import com.valtarex.models.response.SearchAffixLabelResponse;
import com.valtarex.networking.ApiClient;
import com.valtarex.networking.ApiInterface;
import com.valtarex.networking.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class RepoAffixLabelSearch {
    private static RepoAffixLabelSearch instance;
    private ApiInterface apiInterface;
    private RepoListener repoListener;


    public RepoAffixLabelSearch(RepoListener repoListener) {

        this.repoListener = repoListener;
    }


    private void setListener(RepoListener repoListener) {

        this.repoListener = repoListener;

    }

    public static RepoAffixLabelSearch getInstance(RepoListener repoListener) {

        if (instance == null) {

            instance = new RepoAffixLabelSearch(repoListener);
        } else {

            instance.setListener(repoListener);
        }

        return instance;
    }


    public interface RepoListener {

        void onSearch(ApiResponse apiResponse);

    }

    public void repoSearch(RequestSearchAffixLabel requestSearchAffixLabel, Context context) {

        // ApiInterface is created from the first context seen and reused for later searches.
        if (apiInterface == null) {

            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        }

        Call<SearchAffixLabelResponse> searchAffixLabelResponseCall = apiInterface.searchAffixLabel(requestSearchAffixLabel);

        searchAffixLabelResponseCall.enqueue(new BaseCallback<SearchAffixLabelResponse>(context) {
            @Override
            public void onSuccess(Response<SearchAffixLabelResponse> response) {

                // Error codes other than unauthorized arrive here too, with a null body from
                // Retrofit.
                repoListener.onSearch(new ApiResponse(response.code(), response.body()));

            }

            @Override
            public void onCallFailure(Call<SearchAffixLabelResponse> call, Throwable t) {

                // Failures are logged, then reported as RESPONSE_NOT_OK with a null body.
                Helper.logDebug("RepoAffixLabelSearch", "t is " + t.getMessage());
                repoListener.onSearch(new ApiResponse(Constants.RESPONSE_NOT_OK,null));
            }
        });
    }
}

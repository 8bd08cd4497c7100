/*
 * Fetches description-builder data, condition lists and attributes for an asset enquiry, pushes an
 * edited asset back, and uploads a compressed asset image. A single shared instance holds one
 * lazily built ApiInterface and the current listener. Each method enqueues a Retrofit call wrapped
 * in BaseCallback. It then turns either outcome into an ApiResponse for the listener method that
 * matches the request. Results arrive asynchronously, so callers must wait for the callback rather
 * than read anything back from the method.
 */
package com.valtarex.repository;

import android.content.Context;

import com.valtarex.helper.Constants;
import com.valtarex.helper.Helper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.Asset;
import com.valtarex.models.request.RequestAttributes;
import com.valtarex.models.response.ResponseDescriptionBuilder;
import com.valtarex.models.response.ResponseUploadImage;
import com.valtarex.models.response.UpdateAssetResponse;
import com.valtarex.networking.ApiClient;
import com.valtarex.networking.ApiInterface;
import com.valtarex.networking.BaseCallback;
import com.valtarex.sync.ConditionParent;
import com.valtarex.sync.ResponseAttribute;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

//Basically every method inside this class will be responsible for calling API methods and getting back the response
public class RepoShowAssetEnquiry {

    // static reference to the single repository instance
    private static RepoShowAssetEnquiry instance;

    /**
     * Built from the Context of whichever request runs first, then shared by every request method.
     */
    private ApiInterface apiInterface;
    /**
     * Read when each response arrives, so replacing it through getInstance redirects answers to
     * requests that are still pending.
     */
    private RepoListener repoListener;

    public RepoShowAssetEnquiry(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    //replacing the current listener
    private void setListener(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    //when you call this method then two things can happen
    //case 1: this is first time this is being called, instance is null, create instance
    //case 2: next time when it is being called, instance already created, so just update the listener
    public static RepoShowAssetEnquiry getInstance(RepoListener listener) {
        // The first call constructs the instance with this listener; later calls keep the instance
        // and its ApiInterface but replace the listener.
        if (RepoShowAssetEnquiry.instance == null) {
            RepoShowAssetEnquiry.instance = new RepoShowAssetEnquiry(listener);
        } else RepoShowAssetEnquiry.instance.setListener(listener);

        return RepoShowAssetEnquiry.instance;
    }

    /**
     * Takes no request data; the result goes to onDescriptionBuilder as the code and body, or as
     * RESPONSE_NOT_OK with a null body.
     */
    public void repoDescriptionBuilder(Context context) {
        if (apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        Call<ResponseDescriptionBuilder> call = apiInterface.descriptionBuilder();
        call.enqueue(new BaseCallback<ResponseDescriptionBuilder>(context) {
            @Override
            public void onSuccess(Response<ResponseDescriptionBuilder> response) {
                repoListener.onDescriptionBuilder(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<ResponseDescriptionBuilder> call, Throwable t) {
                repoListener.onDescriptionBuilder(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });
    }

    /**
     * Same pattern as the description builder, but the body is a ConditionParent, delivered
     * through onGetConditions.
     */
    public void repoConditions(Context context) {
        if (apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        Call<ConditionParent> call = apiInterface.allConditions();
        call.enqueue(new BaseCallback<ConditionParent>(context) {
            @Override
            public void onSuccess(Response<ConditionParent> response) {
                repoListener.onGetConditions(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<ConditionParent> call, Throwable t) {
                repoListener.onGetConditions(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });
    }

    /**
     * apiType is echoed back inside the ApiResponse on both paths, so one listener can tell
     * concurrent attribute requests apart; a call made with apiType 3 comes back carrying 3.
     */
    public void repoAttributes(RequestAttributes requestAttributes, final int apiType, Context context) {
        if (apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        Call<ResponseAttribute> call = apiInterface.getAttributes(requestAttributes);
        call.enqueue(new BaseCallback<ResponseAttribute>(context) {
            @Override
            public void onSuccess(Response<ResponseAttribute> response) {
                repoListener.onGetAttributes(new ApiResponse(response.code(), response.body(), apiType));
            }

            @Override
            public void onCallFailure(Call<ResponseAttribute> call, Throwable t) {
                repoListener.onGetAttributes(new ApiResponse(Constants.RESPONSE_NOT_OK, null, apiType));
            }
        });
    }

    /**
     * Answers through onUpdateAsset; on failure the listener is told first and the throwable is
     * only logged afterwards.
     */
    public void repoUpdateAsset(Asset asset, Context context) {
        if (apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        // The update endpoint takes a list, so the single asset is wrapped in a one-element list.
        List<Asset> assets = new ArrayList<>();
        assets.add(asset);
        Call<UpdateAssetResponse> call = apiInterface.updateAsset(assets);
        call.enqueue(new BaseCallback<UpdateAssetResponse>(context) {
            @Override
            public void onSuccess(Response<UpdateAssetResponse> response) {
                repoListener.onUpdateAsset(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<UpdateAssetResponse> call, Throwable t) {
                // A failure carries no body, so the listener must check the code before reading
                // the response contents.
                repoListener.onUpdateAsset(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
                Helper.logDebug("RepoShowAssetEnquiry", "t is " + t.getMessage());
                Helper.logDebug("RepoShowAssetEnquiry", "t is " + t.toString());
                Helper.logDebug("RepoShowAssetEnquiry", "t is " + t.getCause());
                Helper.logDebug("RepoShowAssetEnquiry", "t is " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Image upload in two stages: compress the file at imagePath, then send the compressed file
     * with the asset row id as a multipart request.
     */
    public void repoUploadImage(String imagePath, int currentAssetRowId, Context context) {
        if (apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        Helper.logDebug("RepoNewAsset", "path is " + imagePath);
        // If compression fails, no network request is made at all; onError reports the failure
        // instead.
        Luban.compress(context, new File(imagePath))
                .clearCache()
                .putGear(1)
                .launch(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        MultipartBody.Part image = MultipartBody.Part.createFormData("file", file.getName(),
                                RequestBody.create(MediaType.parse("image/*"), file));
                        // The row id is sent as its decimal string in a text/plain part, e.g. 17
                        // becomes "17".
                        RequestBody rowId = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(currentAssetRowId));
                        Call<ResponseUploadImage> call = apiInterface.uploadAssetImage(image, rowId);
                        call.enqueue(new BaseCallback<ResponseUploadImage>(context) {
                            @Override
                            public void onSuccess(Response<ResponseUploadImage> response) {
                                ApiResponse apiResponse = new ApiResponse(response.code(), response.body());
                                repoListener.onUploadImage(apiResponse);
                            }

                            @Override
                            public void onCallFailure(Call<ResponseUploadImage> call, Throwable t) {
                                repoListener.onUploadImage(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure is reported with the same RESPONSE_NOT_OK code as
                        // a network failure.
                        repoListener.onUploadImage(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
                    }
                });
    }

    /**
     * For each request, exactly one of these methods is called once, from either the success path
     * or the failure path.
     */
    public interface RepoListener {
        //Here we are defining what can happen
        //whenever our GET API methods will be called two things can happen either call will be success or failure
        void onDescriptionBuilder(ApiResponse apiResponse);

        void onGetConditions(ApiResponse apiResponse);

        void onGetAttributes(ApiResponse apiResponse);

        void onUpdateAsset(ApiResponse apiResponse);

        void onUploadImage(ApiResponse apiResponse);

    }
}

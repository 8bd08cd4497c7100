/*
 * Sends asset-attribute, affix-label save and asset-image upload requests to the server, and
 * reports each outcome to whichever listener is currently registered. Callers get the one shared
 * instance through getInstance, call a repo method, and later receive an ApiResponse in the
 * matching listener callback. Every method lazily creates the shared ApiInterface from the Context
 * it is given. The image upload is a two-stage chain: the file is compressed first, and only the
 * compressed result is sent as a multipart request.
 */
package com.valtarex.repository;

import android.content.Context;

import com.valtarex.helper.Constants;
import com.valtarex.helper.Helper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestAttributes;
import com.valtarex.models.request.RequestSaveAffixLabel;
import com.valtarex.models.response.ResponseUploadImage;
import com.valtarex.models.response.SaveAffixLabelResponse;
import com.valtarex.networking.ApiClient;
import com.valtarex.networking.ApiInterface;
import com.valtarex.networking.BaseCallback;
import com.valtarex.sync.ResponseAttribute;

import java.io.File;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class RepoShowAffixLabel {
    // static reference to the single repository instance
    private static RepoShowAffixLabel instance;

    /**
     * Created on the first request from that call's Context and reused by every later request on
     * this instance.
     */
    private ApiInterface apiInterface;
    /**
     * Callbacks read this field when the response arrives, not when the request was sent, so a
     * pending request answers the latest listener.
     */
    private RepoListener repoListener;

    public RepoShowAffixLabel(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    //replacing the current listener
    private void setListener(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    //when you call this method then two things can happen
    //case 1: this is first time this is being called, instance is null, create instance
    //case 2: next time when it is being called, instance already created, so just update the listener
    public static RepoShowAffixLabel getInstance(RepoListener listener) {
        // Only the first caller's listener reaches the constructor; each later call swaps the
        // listener on the same instance instead of creating a new one.
        if (RepoShowAffixLabel.instance == null) {
            RepoShowAffixLabel.instance = new RepoShowAffixLabel(listener);
        } else RepoShowAffixLabel.instance.setListener(listener);

        return RepoShowAffixLabel.instance;
    }

    /**
     * Posts the attribute request and answers through onGetAttributes, with the HTTP code and body
     * on success, or Constants.RESPONSE_NOT_OK and a null body on failure.
     */
    public void repoAttributes(RequestAttributes requestAttributes, Context context) {
        if (apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        Call<ResponseAttribute> call = apiInterface.getAttributes(requestAttributes);
        call.enqueue(new BaseCallback<ResponseAttribute>(context) {
            @Override
            public void onSuccess(Response<ResponseAttribute> response) {
                repoListener.onGetAttributes(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<ResponseAttribute> call, Throwable t) {
                repoListener.onGetAttributes(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });
    }

    /**
     * Sends the whole list in a single call, so the server gets every label at once rather than
     * one request per item.
     */
    public void repoSave(List<RequestSaveAffixLabel> data, Context context) {
        if (apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        Call<SaveAffixLabelResponse> call = apiInterface.saveAffixLabel(data);
        call.enqueue(new BaseCallback<SaveAffixLabelResponse>(context) {
            @Override
            public void onSuccess(Response<SaveAffixLabelResponse> response) {
                repoListener.onSave(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<SaveAffixLabelResponse> call, Throwable t) {
                repoListener.onSave(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });
    }

    /**
     * Reports through onUploadImage exactly once per call, whether compression fails, the request
     * fails or the server answers.
     */
    public void repoUploadImage(String imagePath, int currentAssetRowId, Context context) {
        if (apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        Helper.logDebug("RepoNewAsset", "path is " + imagePath);
        // Compression runs before any network work, and it reads the original file at imagePath.
        Luban.compress(context, new File(imagePath))
                .clearCache()
                .putGear(1)
                .launch(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The part is named "file" and carries the compressed file's own name, not
                        // the original path's name.
                        MultipartBody.Part image = MultipartBody.Part.createFormData("file", file.getName(),
                                RequestBody.create(MediaType.parse("image/*"), file));
                        // The row id travels as a plain-text form part, so 42 is sent as the
                        // string "42".
                        RequestBody rowId = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(currentAssetRowId));
                        Helper.logDebug("RepoNewAsset", "inside repoUploadImage,asset row id=" + currentAssetRowId);
                        Call<ResponseUploadImage> call = apiInterface.uploadAssetImage(image, rowId);
                        call.enqueue(new BaseCallback<ResponseUploadImage>(context) {
                            @Override
                            public void onSuccess(Response<ResponseUploadImage> response) {
                                Helper.logDebug("RepoNewAsset", "inside on Response, " + response.toString() + " code is " + response.code());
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
                        // A compression error produces the same RESPONSE_NOT_OK result as a
                        // network failure, so the listener cannot tell the two apart.
                        repoListener.onUploadImage(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
                    }
                });
    }

    public interface RepoListener {
        //Here we are defining what can happen
        void onGetAttributes(ApiResponse apiResponse);

        void onSave(ApiResponse apiResponse);

        void onUploadImage(ApiResponse apiResponse);
    }
}

/*
 * Uploads a signature file for an asset record as a multipart request and reports the outcome to
 * the listener of the shared instance. The file is sent uncompressed, with the table name, row id
 * and file type as text parts, to the uploadWoAttachmentImage endpoint that RepoShowWo also uses.
 * getInstance swaps the listener on each call.
 */
package com.valtarex.repository;

import android.content.Context;

import com.valtarex.helper.Constants;
import com.valtarex.helper.Helper;
import com.valtarex.models.ApiResponse;
import com.valtarex.networking.ApiClient;
import com.valtarex.networking.ApiInterface;
import com.valtarex.networking.BaseCallback;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class RepoShowWoSignature {

    private RepoListener repoListener;

    private ApiInterface apiInterface;

    /**
     * Single shared instance; later getInstance calls only change its listener.
     */
    private static RepoShowWoSignature instance;

    public RepoShowWoSignature(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    public interface RepoListener {
        void onUploadSignature(ApiResponse response);
    }

    private void setListener(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    public static RepoShowWoSignature getInstance(RepoListener repoListener) {
        if (instance == null) {
            instance = new RepoShowWoSignature(repoListener);
        } else {
            instance.setListener(repoListener);
        }

        return instance;
    }

    public void repoUploadSignature(String uri, String assetTableName, int assetRowId, int fileTypeRId, Context context) {

        if (apiInterface == null) {
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        }

        File file = new File(uri);
        RequestBody requestBodyImage = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part multipartPart = MultipartBody.Part.createFormData("file", file.getName(), requestBodyImage);

        // "" + value makes text parts, so assetRowId 7 is sent as "7" and a null table name as
        // "null".
        RequestBody reqBodyAssetRowId = RequestBody.create(MediaType.parse("text/plain"), "" + assetRowId);
        RequestBody reqBodyAssetTableName = RequestBody.create(MediaType.parse("text/plain"), "" + assetTableName);
        RequestBody reqBodyFileTypeRowId = RequestBody.create(MediaType.parse("text/plain"), "" + fileTypeRId);

        Call<Void> call = apiInterface.uploadWoAttachmentImage(multipartPart, reqBodyAssetTableName, reqBodyAssetRowId, reqBodyFileTypeRowId);
        call.enqueue(new BaseCallback<Void>(context) {
            @Override
            public void onSuccess(Response<Void> response) {
                // Call<Void> has no body, so response.body() is null and the listener has only the
                // code.
                repoListener.onUploadSignature(new ApiResponse(response.code(), response.body()));
                Helper.logDebug("RepoShowWo",  "on success upload");
            }

            @Override
            public void onCallFailure(Call<Void> call, Throwable t) {
                repoListener.onUploadSignature(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
                Helper.logDebug("RepoShowWo",  t.getMessage());
            }
        });
    }
}

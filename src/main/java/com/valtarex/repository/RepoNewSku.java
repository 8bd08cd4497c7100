/*
 * Wraps the SKU endpoints behind one process-wide instance: save, delete, remove an attachment,
 * and compress then upload an image. Results come back through a single listener. Each method
 * lazily builds the API proxy, enqueues an asynchronous Retrofit call, and on completion wraps the
 * HTTP code and body in an ApiResponse for the matching listener method. Every failure path
 * reports Constants.RESPONSE_NOT_OK with a null body, so listeners must check the code before
 * reading the body. Callbacks read the listener field when they fire, not when the call starts.
 */
package com.valtarex.repository;

import android.content.Context;

import com.valtarex.helper.Constants;
import com.valtarex.helper.Helper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestDeleteSku;
import com.valtarex.models.request.RequestSaveSku;
import com.valtarex.models.response.DefaultResponse;
import com.valtarex.models.response.SaveSkuResponse;
import com.valtarex.models.response.UploadSkuImageResponse;
import com.valtarex.networking.ApiClient;
import com.valtarex.networking.ApiInterface;
import com.valtarex.networking.BaseCallback;

import java.io.File;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class RepoNewSku {
    /**
     * Process-wide singleton created by getInstance; it keeps its API proxy across callers.
     */
    private static RepoNewSku instance;
    private ApiInterface apiInterface;
    private RepoListener repoListener;

    /**
     * Public, so a caller can also build a separate instance outside the singleton; such an
     * instance keeps this listener for life, because only getInstance swaps listeners.
     */
    public RepoNewSku(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    private void setListener(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    /**
     * Returns the one shared instance and swaps in the given listener on every call after the
     * first. Callbacks still pending from an earlier caller therefore deliver to whichever
     * listener was registered last.
     */
    public static RepoNewSku getInstance(RepoListener repoListener) {
        if (instance == null) {
            instance = new RepoNewSku(repoListener);
        } else {
            instance.setListener(repoListener);
        }
        return instance;
    }

    public void repoSaveSku(RequestSaveSku requestSaveSku, Context context) {
        // The proxy is built on first use from that call's context and reused afterwards, so
        // contexts passed to later calls don't change the client.
        if (apiInterface == null) apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        apiInterface.saveSku(requestSaveSku).enqueue(new BaseCallback<SaveSkuResponse>(context) {
            @Override
            public void onSuccess(Response<SaveSkuResponse> response) {
                // Code and body are forwarded as-is; deciding what counts as success is left to
                // the listener.
                repoListener.onSaveSku(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<SaveSkuResponse> call, Throwable t) {
                // No exception reaches the listener, only the failure code and a null body; the
                // throwable is logged.
                repoListener.onSaveSku(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
                Helper.logDebug("RepoNewSku", "t is " + t.toString());
            }
        });
    }

    public void repoDeleteSku(RequestDeleteSku requestDeleteSku, Context context) {
        if (apiInterface == null) apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        apiInterface.deleteSku(requestDeleteSku).enqueue(new BaseCallback<DefaultResponse>(context) {
            @Override
            public void onSuccess(Response<DefaultResponse> response) {
                repoListener.onDeleteSku(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<DefaultResponse> call, Throwable t) {
                repoListener.onDeleteSku(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });
    }

    /**
     * Removes a stored attachment by its row id; the server's reply is read as a plain string
     * body.
     */
    public void repoRemoveImage(int attachmentRowId, Context context) {
        if (apiInterface == null) apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        apiInterface.removeAttachment(attachmentRowId).enqueue(new BaseCallback<String>(context) {
            @Override
            public void onSuccess(Response<String> response) {
                repoListener.onRemoveImage(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<String> call, Throwable t) {
                Helper.logDebug("RepoShowWo", t.getMessage());
                repoListener.onRemoveImage(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });
    }

    public void repoUploadImage(String imagePath, int rowId, Context context) {
        if (apiInterface == null) apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        Helper.logDebug("RepoNewAsset", "path is " + imagePath);
        // The image is compressed before any network work; only the compressed file is uploaded,
        // and nothing is sent if compression fails.
        Luban.compress(context, new File(imagePath))
                .clearCache()
                .putGear(1)
                .launch(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    // Runs after compression, and the upload call is made only from here, so a
                    // failed compression never reaches the server. A row id of 42, for example, is
                    // sent as the text part "42".
                    @Override
                    public void onSuccess(File file) {
                        // creating a multipart part from the compressed image
                        MultipartBody.Part fileRequest = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                        // creating a request body from the rowId
                        RequestBody rowIdRequest = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(rowId));

                        // creating a request body from the table name
                        RequestBody tableNameRequest = RequestBody.create(MediaType.parse("text/plain"), "SkuDetails");

                        // The parts are passed in the order file, table name, row id.
                        apiInterface.uploadSkuImage(fileRequest, tableNameRequest, rowIdRequest).enqueue(new BaseCallback<UploadSkuImageResponse>(context) {
                            @Override
                            public void onSuccess(Response<UploadSkuImageResponse> response) {
                                Helper.logDebug("RepoNewAsset", "inside on Response, " + response.toString() + " code is " + response.code());
                                ApiResponse res = new ApiResponse(response.code(), response.body());
                                repoListener.onUploadImage(res);
                            }

                            @Override
                            public void onCallFailure(Call<UploadSkuImageResponse> call, Throwable t) {
                                repoListener.onUploadImage(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
                            }
                        });
                    }

                    // A compression error is reported through the same onUploadImage callback as a
                    // network failure, with the same code and null body, so the listener cannot
                    // tell them apart by code alone.
                    @Override
                    public void onError(Throwable e) {
                        repoListener.onUploadImage(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
                    }
                });
    }

    /**
     * Callbacks for the four operations; each receives an ApiResponse holding either an HTTP code
     * or Constants.RESPONSE_NOT_OK.
     */
    public interface RepoListener {
        void onSaveSku(ApiResponse res);

        void onDeleteSku(ApiResponse res);

        void onRemoveImage(ApiResponse res);

        void onUploadImage(ApiResponse res);
    }
}

/*
 * Creates work orders, updates a warranty end date and serial number, and manages work-order
 * attachments: listing them, fetching info, removing them, and compressing then uploading images.
 * A single shared instance builds the API proxy on the first call and reuses it. Each method
 * enqueues an asynchronous call and forwards the HTTP code and body to the matching listener
 * method, or Constants.RESPONSE_NOT_OK with a null body on failure. The image upload has two
 * stages: the file is compressed first, and the multipart upload starts only from the compression
 * callback.
 */
package com.valtarex.repository;

import android.content.Context;

import com.valtarex.helper.Constants;
import com.valtarex.helper.Helper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestGetAttachmentInfo;
import com.valtarex.models.request.RequestGetAttachments;
import com.valtarex.models.request.RequestParentCreateWorkOrder;
import com.valtarex.models.request.RequestUpdateWarrantyEndDateAndSn;
import com.valtarex.models.response.CreateWorkOrderResponse;
import com.valtarex.models.response.DefaultResponse;
import com.valtarex.models.response.ResponseAttachmentInfo;
import com.valtarex.models.response.ResponseGetAttachments;
import com.valtarex.networking.ApiClient;
import com.valtarex.networking.ApiInterface;
import com.valtarex.networking.BaseCallback;

import java.io.File;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class RepoNewWoInfo {
    /**
     * Shared across callers; getInstance is the only path that replaces its listener.
     */
    private static RepoNewWoInfo instance;
    private ApiInterface apiInterface;
    private RepoListener repoListener;

    public RepoNewWoInfo(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    private void setListener(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    /**
     * After the first call, each call swaps the listener on the existing instance, so results from
     * calls started earlier reach the newest listener.
     */
    public static RepoNewWoInfo getInstance(RepoListener repoListener) {
        if (instance == null) instance = new RepoNewWoInfo(repoListener);
        else instance.setListener(repoListener);
        return instance;
    }

    public void repoCreateWorkOrder(RequestParentCreateWorkOrder requestParentCreateWorkOrder, Context context) {
        // Built once, using the context passed to the first call of any method here.
        if (apiInterface == null) apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        apiInterface.createWorkOrder(requestParentCreateWorkOrder).enqueue(new BaseCallback<CreateWorkOrderResponse>(context) {
            @Override
            public void onSuccess(Response<CreateWorkOrderResponse> response) {
                // The listener gets the code and body unchanged and must check the code itself.
                repoListener.onCreateWorkOrder(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<CreateWorkOrderResponse> call, Throwable t) {
                repoListener.onCreateWorkOrder(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });
    }

    public void repoUpdateWarrantyEndDateAndSn(RequestUpdateWarrantyEndDateAndSn requestUpdateWarrantyEndDateAndSn, Context context) {
        if (apiInterface == null) apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        // Same flow as work-order creation, with a generic default response body.
        apiInterface.updateWarrantyEndDateAndSn(requestUpdateWarrantyEndDateAndSn).enqueue(new BaseCallback<DefaultResponse>(context) {
            @Override
            public void onSuccess(Response<DefaultResponse> response) {
                repoListener.onUpdateWarrantyEndDateAndSn(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<DefaultResponse> call, Throwable t) {
                repoListener.onUpdateWarrantyEndDateAndSn(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });
    }

    public void repoGetAttachments(RequestGetAttachments requestGetAttachments, Context context) {
        if (apiInterface == null) apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        // Lists the attachments matching the request; results reach onGetAttachments.
        apiInterface.getAttachments(requestGetAttachments).enqueue(new BaseCallback<ResponseGetAttachments>(context) {
            @Override
            public void onSuccess(Response<ResponseGetAttachments> response) {
                repoListener.onGetAttachments(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<ResponseGetAttachments> call, Throwable t) {
                repoListener.onGetAttachments(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });
    }

    /**
     * Uploads one image as an attachment, with the table name and two row ids sent as text parts
     * beside the file. Compression errors and call failures both end in onUploadImage with the
     * failure code.
     */
    public void repoUploadImage(String imagePath, String tableName, int attachmentKeyRowId, int attachmentTypeRowId, Context context) {
        if (apiInterface == null) apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        // Compression runs first; no request is sent until it succeeds.
        Luban.compress(context, new File(imagePath))
                .clearCache()
                .putGear(1)
                .launch(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    // Called with the compressed file, which is what gets uploaded under the form
                    // field "file". A null tableName would be sent as the text "null", because
                    // String.valueOf formats it as an object.
                    @Override
                    public void onSuccess(File file) {
                        // creating a multipart part from the compressed image
                        MultipartBody.Part fileRequest = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                        // creating a request body from the rowId
                        RequestBody attachmentKeyRowIdRequest = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(attachmentKeyRowId));

                        // creating a request body from the table name
                        RequestBody tableNameRequest = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(tableName));

                        // The type row id becomes text; for example, 5 becomes "5".
                        RequestBody attachmentTypeRowIdRequest = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(attachmentTypeRowId));

                        // The parts are passed in the order file, table name, key row id, type row
                        // id.
                        apiInterface.uploadWoAttachmentImage(fileRequest, tableNameRequest, attachmentKeyRowIdRequest, attachmentTypeRowIdRequest).enqueue(new BaseCallback<Void>(context) {
                            @Override
                            public void onSuccess(Response<Void> response) {
                                // The response type is Void, so the body handed on is always null;
                                // only the code carries the result.
                                repoListener.onUploadImage(new ApiResponse(response.code(), response.body()));
                                Helper.logDebug("RepoShowWo", "on success upload");
                            }

                            @Override
                            public void onCallFailure(Call<Void> call, Throwable t) {
                                repoListener.onUploadImage(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
                                Helper.logDebug("RepoShowWo", t.getMessage());
                            }
                        });
                    }

                    // Compression errors end with the same failure code as network failures.
                    @Override
                    public void onError(Throwable e) {
                        repoListener.onUploadImage(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
                    }
                });
    }

    public void repoGetAttachmentInfo(RequestGetAttachmentInfo requestGetAttachmentInfo, Context context) {
        if (apiInterface == null) apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        // The reply is a list, so the ApiResponse body holds a List of attachment info entries.
        apiInterface.getAttachmentInfo(requestGetAttachmentInfo).enqueue(new BaseCallback<List<ResponseAttachmentInfo>>(context) {
            @Override
            public void onSuccess(Response<List<ResponseAttachmentInfo>> response) {
                repoListener.onGetAttachmentInfo(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<List<ResponseAttachmentInfo>> call, Throwable t) {
                repoListener.onGetAttachmentInfo(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });
    }

    public void repoRemoveImage(int attachmentRowId, Context context) {
        if (apiInterface == null) apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        // Deletes by attachment row id; the reply body is read as a string.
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

    /**
     * One callback per operation; the body type in each ApiResponse depends on the request that
     * produced it.
     */
    public interface RepoListener {
        void onCreateWorkOrder(ApiResponse res);

        void onUpdateWarrantyEndDateAndSn(ApiResponse res);

        void onGetAttachments(ApiResponse res);

        void onUploadImage(ApiResponse res);

        void onGetAttachmentInfo(ApiResponse res);

        void onRemoveImage(ApiResponse res);
    }
}

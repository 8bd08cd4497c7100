/*
 * Wraps the work-order screen's server calls. Each repo method lazily builds the shared Retrofit
 * ApiInterface, enqueues one asynchronous call, and reports to the RepoListener an ApiResponse.
 * That response holds the HTTP code and body, or Constants.RESPONSE_NOT_OK with a null body when
 * the call fails. Callers obtain the object through getInstance, which keeps one static instance
 * and swaps in the newest listener on each call. Attachment uploads build multipart parts, and
 * image attachments pass through Luban compression before the upload endpoint is called; no method
 * returns data directly, every result arrives later through a listener callback.
 */
package com.valtarex.repository;

import android.content.Context;

import com.valtarex.helper.Constants;
import com.valtarex.helper.Helper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestAssetServices;
import com.valtarex.models.request.RequestGetAttachments;
import com.valtarex.models.request.RequestSaveWorkOrder;
import com.valtarex.models.request.RequestSetWorkOrderStatus;
import com.valtarex.models.request.RequestSetWorkOrderWorkTime;
import com.valtarex.models.response.DefaultResponse;
import com.valtarex.models.response.ResponseAssetService;
import com.valtarex.models.response.ResponseGetAttachments;
import com.valtarex.models.response.ResponseSaveWorkOrder;
import com.valtarex.models.response.ResponseSkuSites;
import com.valtarex.models.response.ResponseTask;
import com.valtarex.models.response.ResponseTaskWorkTime;
import com.valtarex.networking.ApiClient;
import com.valtarex.networking.ApiInterface;
import com.valtarex.networking.BaseCallback;
import com.valtarex.sync.GeneralDefaultResponse;
import com.valtarex.sync.RequestGeneralDefault;

import java.io.File;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class RepoShowWo {

    /**
     * The anonymous callbacks read this field when a response arrives, not when the request
     * starts, so a result goes to whichever listener is set at that moment.
     */
    private RepoListener repoListener;
    /**
     * Built by whichever repo method runs first, from that call's Context; later calls reuse it
     * and their own Context is not used to build the client.
     */
    private ApiInterface apiInterface;
    /**
     * Shared instance handed out by getInstance; null until the first getInstance call.
     */
    private static RepoShowWo instance;

    /**
     * Public, so a caller can also build a private instance that later getInstance calls do not
     * touch.
     */
    public RepoShowWo(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    /**
     * One callback per repo method below; each receives either the server's code and body or
     * RESPONSE_NOT_OK with a null body.
     */
    public interface RepoListener {
        void onSaveWorkOrder(ApiResponse response);

        void onAssetServicesDetail(ApiResponse response);

        void onGetWorkOrderTaskWorkTime(ApiResponse response);

        void onSetWorkOrderTime(ApiResponse response);

        void onSetWorkOrderStatus(ApiResponse response);

        void onGetAttachments(ApiResponse response);

        void onUploadAttachment(ApiResponse response);

        void onGetTasks(ApiResponse response);

        void onGetSkuMasterDetail(ApiResponse response);

        void onGetFailureCodes(ApiResponse response);
    }

    /**
     * Only getInstance calls this; replacing the listener also redirects the results of requests
     * already queued.
     */
    private void setListener(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    /**
     * The first call constructs the instance with the given listener, and each later call only
     * swaps the listener. For example, if screen A calls getInstance(a) and screen B then calls
     * getInstance(b), a response to a request A started is delivered to b.
     */
    public static RepoShowWo getInstance(RepoListener repoListener) {
        if (instance == null) {
            instance = new RepoShowWo(repoListener);
        } else {
            instance.setListener(repoListener);
        }
        return instance;
    }

    /**
     * Requests the SKU master detail with no arguments and reports it through
     * onGetSkuMasterDetail.
     */
    public void repoGetSkuMasterDetail(Context context) {
        if (apiInterface == null) {
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        }

        Call<ResponseSkuSites> call = apiInterface.getSkuMasterDetail();
        // BaseCallback receives the Context and routes the outcome to one of the two overrides
        // below.
        call.enqueue(new BaseCallback<ResponseSkuSites>(context) {
            @Override
            public void onSuccess(Response<ResponseSkuSites> response) {
                // The raw HTTP code goes to the listener with the body, which Retrofit leaves null
                // for a non-2xx response, so listeners must check the code before using the body.
                repoListener.onGetSkuMasterDetail(new ApiResponse(response.code(), response.body()));

            }

            @Override
            public void onCallFailure(Call<ResponseSkuSites> call, Throwable t) {
                // Failures carry no body and no throwable, only Constants.RESPONSE_NOT_OK, so the
                // listener cannot tell causes apart.
                repoListener.onGetSkuMasterDetail(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });
    }

    /**
     * Fetches the task work times of the work order with id wId; the id is passed straight to the
     * ApiInterface method.
     */
    public void repoGetWorkOrderWorkTime(int wId, Context context) {
        if (apiInterface == null) {
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        }

        Call<ResponseTaskWorkTime> call = apiInterface.getWorkOrderTaskWorkTime(wId);
        call.enqueue(new BaseCallback<ResponseTaskWorkTime>(context) {
            @Override
            public void onSuccess(Response<ResponseTaskWorkTime> response) {
                repoListener.onGetWorkOrderTaskWorkTime(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<ResponseTaskWorkTime> call, Throwable t) {
                repoListener.onGetWorkOrderTaskWorkTime(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });
    }

    /**
     * Loads the service task list; takes no request object and reports through onGetTasks.
     */
    public void repoGetTasks(Context context) {
        if (apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);

        Call<ResponseTask> call = apiInterface.getServiceTasks();
        call.enqueue(new BaseCallback<ResponseTask>(context) {
            @Override
            public void onSuccess(Response<ResponseTask> response) {
                repoListener.onGetTasks(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<ResponseTask> call, Throwable t) {
                repoListener.onGetTasks(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });
    }

    /**
     * Sends the RequestAssetServices body and reports the asset service detail through
     * onAssetServicesDetail.
     */
    public void repoGetAssetServiceDetail(RequestAssetServices requestAssetServices, Context context) {
        if (apiInterface == null) {
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        }

        Call<ResponseAssetService> call = apiInterface.getAssetServiceDetail(requestAssetServices);
        call.enqueue(new BaseCallback<ResponseAssetService>(context) {
            @Override
            public void onSuccess(Response<ResponseAssetService> response) {
                repoListener.onAssetServicesDetail(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<ResponseAssetService> call, Throwable t) {
                // Logs message, cause, localized message and toString of the failure before the
                // listener is told.
                Helper.logDebug("RepoShowWo",  "t is " + t.getMessage());
                Helper.logDebug("RepoShowWo",  "t is " + t.getCause());
                Helper.logDebug("RepoShowWo",  "t is " + t.getLocalizedMessage());
                Helper.logDebug("RepoShowWo",  "t is " + t.toString());
                repoListener.onAssetServicesDetail(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });
    }

    /**
     * Fetches the attachment list described by requestGetAttachments and reports through
     * onGetAttachments.
     */
    public void repoGetAttachments(RequestGetAttachments requestGetAttachments, Context context) {
        if (apiInterface == null) {
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        }

        Call<ResponseGetAttachments> call = apiInterface.getAttachments(requestGetAttachments);
        call.enqueue(new BaseCallback<ResponseGetAttachments>(context) {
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
     * Uploads the file at path uri as a multipart attachment tied to assetTableName and
     * assetRowId. When fileTypeRId equals IMAGE (2), Luban compresses the file first and the
     * compressed copy is uploaded; any other type uploads the original. A compression error, a
     * call failure and a server answer each end in an onUploadAttachment callback.
     */
    public void repoUploadAttachment(String uri, String assetTableName,
                                     int assetRowId, int fileTypeRId, final Context context) {

        final int IMAGE = 2;

        if (apiInterface == null) {
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        }

        // The uri string is treated as a filesystem path, not resolved as a content URI.
        File file = new File(uri);

        // Text parts built with "" + value, so assetRowId 15 is sent as "15" and a null
        // assetTableName as the text "null"; they are final so the anonymous compression listener
        // can use them.
        final RequestBody reqBodyAssetRowId = RequestBody.create(MediaType.parse("text/plain"), "" + assetRowId);
        final RequestBody reqBodyAssetTableName = RequestBody.create(MediaType.parse("text/plain"), "" + assetTableName);
        final RequestBody reqBodyFileTypeRowId = RequestBody.create(MediaType.parse("text/plain"), "" + fileTypeRId);


        // Only fileTypeRId 2 takes this branch; the upload starts inside Luban's onSuccess, so it
        // runs only after compression has produced a file.
        if (fileTypeRId == IMAGE) {
            // images are compressed before upload
            Luban.compress(context, file)
                    .clearCache()
                    .putGear(1)
                    .launch(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File compressedFile) {

                            // Built from compressedFile, so the server receives the compressed
                            // copy under that file's name.
                            RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), compressedFile);

                            MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", compressedFile.getName(), fileBody);

                            // Same endpoint and metadata parts as the uncompressed branch; only
                            // the file part differs.
                            Call<Void> call = apiInterface.uploadWoAttachmentImage(filePart, reqBodyAssetTableName, reqBodyAssetRowId, reqBodyFileTypeRowId);

                            call.enqueue(new BaseCallback<Void>(context) {
                                @Override
                                public void onSuccess(Response<Void> response) {
                                    // With Call<Void> the body is always null, so only the code
                                    // tells the listener the outcome.
                                    repoListener.onUploadAttachment(new ApiResponse(response.code(), response.body()));
                                    Helper.logDebug("RepoShowWo", "on success upload");
                                }

                                @Override
                                public void onCallFailure(Call<Void> call, Throwable t) {
                                    repoListener.onUploadAttachment(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
                                    Helper.logDebug("RepoShowWo", t.getMessage());
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A compression error ends the upload before any request is made,
                            // reported as RESPONSE_NOT_OK.
                            repoListener.onUploadAttachment(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
                        }
                    });
        } else {

            RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);

            MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);

            Call<Void> call = apiInterface.uploadWoAttachmentImage(filePart, reqBodyAssetTableName, reqBodyAssetRowId, reqBodyFileTypeRowId);

            call.enqueue(new BaseCallback<Void>(context) {
                @Override
                public void onSuccess(Response<Void> response) {
                    repoListener.onUploadAttachment(new ApiResponse(response.code(), response.body()));
                    Helper.logDebug("RepoShowWo", "on success upload");
                }

                @Override
                public void onCallFailure(Call<Void> call, Throwable t) {
                    repoListener.onUploadAttachment(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
                    Helper.logDebug("RepoShowWo", t.getMessage());
                }
            });
        }
    }

    /**
     * Posts the work-order form in requestSaveWorkOrder; the saved result arrives in
     * onSaveWorkOrder.
     */
    public void repoSaveWorkOrder(RequestSaveWorkOrder requestSaveWorkOrder,
                                  Context context) {
        if (apiInterface == null) {
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        }

        Call<ResponseSaveWorkOrder> call = apiInterface.saveWorkOrder(requestSaveWorkOrder);
        call.enqueue(new BaseCallback<ResponseSaveWorkOrder>(context) {
            @Override
            public void onSuccess(Response<ResponseSaveWorkOrder> response) {
                repoListener.onSaveWorkOrder(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<ResponseSaveWorkOrder> call, Throwable t) {
                // getCause can be null, so a cause message is logged only when a cause exists; the
                // next two lines always run.
                if (t.getCause() != null) {
                    Helper.logDebug("RepoShowWo",  t.getCause().getMessage());
                }
                Helper.logDebug("RepoShowWo",  t.getLocalizedMessage());
                Helper.logDebug("RepoShowWo",  t.getMessage());
                repoListener.onSaveWorkOrder(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });
    }

    /**
     * Sends a work-time entry and reports the DefaultResponse through onSetWorkOrderTime.
     */
    public void repoSetWorkOrderTime(RequestSetWorkOrderWorkTime requestSetWorkOrderWorkTime, Context context) {
        if (apiInterface == null) {
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        }

        Call<DefaultResponse> call = apiInterface.setWorkOrderTime(requestSetWorkOrderWorkTime);
        call.enqueue(new BaseCallback<DefaultResponse>(context) {
            @Override
            public void onSuccess(Response<DefaultResponse> response) {
                repoListener.onSetWorkOrderTime(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<DefaultResponse> call, Throwable t) {
                Helper.logDebug("RepoShowWo",  t.getMessage());
                repoListener.onSetWorkOrderTime(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });
        // Runs right after enqueue and before any response, because the call is asynchronous.
        Helper.logDebug("RepoShowWo",  "inside repoSetWorkOrderTime");
    }

    /**
     * Sends a status change for a work order and reports through onSetWorkOrderStatus.
     */
    public void repoSetWorkOrderStatus(RequestSetWorkOrderStatus requestSetWorkOrderStatus, Context context) {

        if (apiInterface == null) {
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        }

        Call<DefaultResponse> call = apiInterface.setWorkOrderStatus(requestSetWorkOrderStatus);
        call.enqueue(new BaseCallback<DefaultResponse>(context) {
            @Override
            public void onSuccess(Response<DefaultResponse> response) {
                repoListener.onSetWorkOrderStatus(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<DefaultResponse> call, Throwable t) {
                Helper.logDebug("RepoShowWo",  t.getMessage());
                repoListener.onSetWorkOrderStatus(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });

        Helper.logDebug("RepoShowWo",  "inside repoSetWorkOrderTime");
    }

    /**
     * Requests failure codes with a fixed RequestGeneralDefault built from the constant 22;
     * callers supply no id.
     */
    public void repoGetFailureCodes(Context context) {

        if (apiInterface == null) {
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        }


        RequestGeneralDefault requestGeneralDefault = new RequestGeneralDefault(Long.valueOf(22L));

        Call<GeneralDefaultResponse> call = apiInterface.getFailureCodes(requestGeneralDefault);
        call.enqueue(new BaseCallback<GeneralDefaultResponse>(context) {
            @Override
            public void onSuccess(Response<GeneralDefaultResponse> response) {
                repoListener.onGetFailureCodes(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<GeneralDefaultResponse> call, Throwable t) {
                Helper.logDebug("RepoShowWo",  t.getMessage());
                repoListener.onGetFailureCodes(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });

        Helper.logDebug("RepoShowWo",  "inside repoSetWorkOrderTime");
    }
}

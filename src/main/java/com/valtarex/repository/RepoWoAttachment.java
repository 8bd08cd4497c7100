/*
 * Wraps the attachment endpoints of the REST API and a local attachment table behind one shared
 * object, and sends every result back through a single RepoListener. Each network method builds
 * the Retrofit ApiInterface on first use, enqueues a call and turns the outcome into an
 * ApiResponse: the HTTP code and body when BaseCallback reports success, or
 * Constants.RESPONSE_NOT_OK with a null body when the call fails. Downloads take a second step: an
 * AsyncTask writes the response stream to a file and reports the saved path. Database reads and
 * writes also run through AsyncTasks. Callbacks read the listener field only when they fire, so
 * whichever listener was set last receives every pending result.
 */
package com.valtarex.repository;

import android.content.Context;
import android.os.AsyncTask;

import com.valtarex.db.AttachmentRepository;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.helper.Constants;
import com.valtarex.helper.Helper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.Attachment;
import com.valtarex.models.request.RequestGetAttachments;
import com.valtarex.models.response.ResponseGetAttachments;
import com.valtarex.networking.ApiClient;
import com.valtarex.networking.ApiInterface;
import com.valtarex.networking.BaseCallback;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class RepoWoAttachment {

    /**
     * Set by the constructor and replaced on each getInstance call. Every callback and every inner
     * AsyncTask reads it at delivery time, not when the request was made.
     */
    private RepoListener repoListener;
    /**
     * Created on the first repo call, using that call's Context, and then reused; contexts passed
     * to later calls do not rebuild it.
     */
    private ApiInterface apiInterface;
    /**
     * The shared instance. getInstance keeps it for the life of the process. Calling the public
     * constructor directly creates a separate object that does not share this state.
     */
    private static RepoWoAttachment instance;

    public RepoWoAttachment(RepoListener repoListener) {

        this.repoListener = repoListener;
    }

    private void setListener(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    /**
     * On the first call this creates the instance with the given listener. Every later call keeps
     * the same object and only swaps the listener, so a screen that calls this takes over results
     * for requests another screen started.
     */
    public static RepoWoAttachment getInstance(RepoListener repoListener) {
        if (instance == null) {
            instance = new RepoWoAttachment(repoListener);
        } else {
            instance.setListener(repoListener);
        }
        return instance;
    }

    /**
     * Posts the request body and reports to onGetAttachments, either with the server's code and
     * ResponseGetAttachments body or with RESPONSE_NOT_OK and null on a transport failure.
     */
    public void repoGetAttachments(RequestGetAttachments requestGetAttachments, Context context) {
        if (apiInterface == null) {
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        }
        Call<ResponseGetAttachments> responseGetAttachmentsCall = apiInterface.getAttachments(requestGetAttachments);

        responseGetAttachmentsCall.enqueue(new BaseCallback<ResponseGetAttachments>(context) {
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
     * Fetches the attachment with this row id as a String body and hands it to onDownloadText. On
     * failure the message is logged and null is reported with RESPONSE_NOT_OK.
     */
    public void repoDownloadTextAttachment(int rowId, Context context) {
        if (apiInterface == null) {
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        }

        Call<String> callText = apiInterface.downloadTextAttachment(rowId);
        callText.enqueue(new BaseCallback<String>(context) {
            @Override
            public void onSuccess(Response<String> response) {
                repoListener.onDownloadText(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<String> call, Throwable t) {
                Helper.logDebug("RepoShowWo", t.getMessage());
                repoListener.onDownloadText(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });

    }

    /**
     * Asks the server to delete the attachment row. The String body and the HTTP code go to
     * onRemoveAttachment unchanged, so the listener has to interpret them.
     */
    public void repoRemoveAttachment(int woAttachmentRowId, Context context) {
        if (apiInterface == null) {
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        }

        Call<String> callRemoveAttachment = apiInterface.removeAttachment(woAttachmentRowId);

        callRemoveAttachment.enqueue(new BaseCallback<String>(context) {
            @Override
            public void onSuccess(Response<String> response) {
                repoListener.onRemoveAttachment(new ApiResponse(response.code(), response.body()));
            }

            @Override
            public void onCallFailure(Call<String> call, Throwable t) {
                Helper.logDebug("RepoShowWo", t.getMessage());
                repoListener.onRemoveAttachment(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });
    }

    /**
     * The three form fields are plain-text parts built from the arguments. The file part depends
     * on fileTypeId: type 2 is compressed with Luban first, and any other type is sent as it is.
     * Both paths call the same uploadWoAttachmentImage endpoint and report to onUploadAttachment.
     */
    public void repoUploadAttachment(String filePath, String assetTableName, int assetRowId, int fileTypeId, Context context) {

        if (apiInterface == null) {
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        }

        File file = new File(filePath);

        // String.valueOf turns the int row id into text, for example 42 becomes "42", because
        // multipart fields are sent as text/plain bodies.
        RequestBody reqAssetRowId = RequestBody.create(
                MediaType.parse("text/plain"), String.valueOf(assetRowId));

        RequestBody reqAssetTableName = RequestBody.create(
                MediaType.parse("text/plain"), String.valueOf(assetTableName));

        RequestBody reqFileTypeId = RequestBody.create(
                MediaType.parse("text/plain"), String.valueOf(fileTypeId));

        // Only type id 2 goes through compression. Every other type skips straight to the
        // uncompressed upload in the else branch.
        if (fileTypeId == 2) // if it's image
        {
            // Compression runs asynchronously. clearCache runs before compressing, and putGear(1)
            // selects the library's compression gear. The upload is only enqueued from onSuccess,
            // once the compressed file exists.
            Luban.compress(context, file)
                    .clearCache()
                    .putGear(1)
                    .launch(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File compressedFile) {
                            // The part is named "file" and takes the compressed file's own name,
                            // which can differ from the name of the file that was picked.
                            MultipartBody.Part body = MultipartBody.Part.createFormData("file", compressedFile.getName(),
                                    RequestBody.create(MediaType.parse("image/*"), compressedFile));

                            Call<Void> callUploadAttachment = apiInterface.uploadWoAttachmentImage
                                    (body, reqAssetTableName, reqAssetRowId, reqFileTypeId);

                            callUploadAttachment.enqueue(new BaseCallback<Void>(context) {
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

                        @Override
                        public void onError(Throwable e) {
                            // A compression error ends the upload before any network call, and the
                            // listener sees the same RESPONSE_NOT_OK as a network failure.
                            repoListener.onUploadAttachment(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
                        }
                    });
        } else {
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file));

            Call<Void> callUploadAttachment = apiInterface.uploadWoAttachmentImage
                    (body, reqAssetTableName, reqAssetRowId, reqFileTypeId);

            callUploadAttachment.enqueue(new BaseCallback<Void>(context) {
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
     * The downloaded body is not passed to the listener directly. SavePdfToFile writes it to a
     * file from Helper.savePdfFile and later reports the absolute path through onDownloadPdf.
     */
    public void repoDownloadPdfAttachment(String rowAttachmentId, Context context) {

        if (apiInterface == null) {
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        }

        Call<ResponseBody> responseDownloadAttachmentCall =
                apiInterface.downloadAttachment(rowAttachmentId);

        responseDownloadAttachmentCall.enqueue(new BaseCallback<ResponseBody>(context) {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                // The byte stream is read on the AsyncTask's background thread instead of inside
                // the Retrofit callback.
                new SavePdfToFile(context)
                        .execute(response.body().byteStream());
            }

            @Override
            public void onCallFailure(Call<ResponseBody> call, Throwable t) {
                Helper.logDebug("RepoShowWo", t.getMessage());
                repoListener.onDownloadPdf(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });
    }

    /**
     * Works the same way as the PDF download, but the target file is named from fileName and the
     * result goes to onDownloadImage.
     */
    public void repoDownloadImageAttachment(String rowAttachmentId, String fileName, Context context) {

        if (apiInterface == null) {
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        }

        Call<ResponseBody> responseDownloadAttachmentCall =
                apiInterface.downloadAttachment(rowAttachmentId);

        responseDownloadAttachmentCall.enqueue(new BaseCallback<ResponseBody>(context) {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                new SaveImageToFile(context, fileName)
                        .execute(response.body().byteStream());
            }

            @Override
            public void onCallFailure(Call<ResponseBody> call, Throwable t) {
                Helper.logDebug("RepoShowWo", t.getMessage());
                repoListener.onDownloadImage(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });
    }

    /**
     * Works the same way as the image download, but with a voice file from Helper.saveVoiceFile
     * and the onDownloadVoice callback. This path does not log failures.
     */
    public void repoDownloadVoice(String rowAttachmentId, String fileName, Context context) {
        if (apiInterface == null) {
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        }

        Call<ResponseBody> responseDownloadAttachmentCall =
                apiInterface.downloadAttachment(rowAttachmentId);

        responseDownloadAttachmentCall.enqueue(new BaseCallback<ResponseBody>(context) {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                new SaveVoiceToFile(context, fileName)
                        .execute(response.body().byteStream());
            }

            @Override
            public void onCallFailure(Call<ResponseBody> call, Throwable t) {
                repoListener.onDownloadVoice(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });
    }

    /**
     * Stores the attachment in the local table on a background thread. Nothing is reported back to
     * the listener.
     */
    public void repoAddAttachmentToDatabase(Attachment attachment, Context context)
    {
        new AddToAttachmentRepository(context)
                .execute(attachment);
    }

    /**
     * Looks up local file paths for the given attachment row ids off the main thread. The list
     * arrives later through onGetLocalPaths.
     */
    public void repoGetLocalPathsFromDatabase(List<Integer> integers, Context context)
    {
        new GetLocalPathsFromAttachmentRepository(context)
                .execute(integers);
    }

    /**
     * An inner, non-static class, so the task can reach the outer repository. It opens its own
     * AttachmentRepository over the shared DatabaseHelper.
     */
    public class AddToAttachmentRepository extends AsyncTask<Attachment,Void,Void>{
        private AttachmentRepository attachmentRepository;

        public AddToAttachmentRepository(Context context) {
            DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
            attachmentRepository = new AttachmentRepository(databaseHelper);
        }

        @Override
        protected Void doInBackground(Attachment... attachments) {
            // Only the first argument is stored; any further attachments passed to execute are
            // ignored.
            attachmentRepository.add(attachments[0]);
            return null;
        }
    }

    /**
     * Runs the row-id lookup in doInBackground and delivers the paths to the listener in
     * onPostExecute, which AsyncTask runs on the main thread.
     */
    public class GetLocalPathsFromAttachmentRepository extends AsyncTask<List<Integer>,Void,List<String>>{
        private AttachmentRepository attachmentRepository;

        public GetLocalPathsFromAttachmentRepository(Context context) {
            DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
            attachmentRepository = new AttachmentRepository(databaseHelper);
        }

        @Override
        protected List<String> doInBackground(List<Integer>... lists) {
            // Only the first list passed to execute is used.
            List<Integer> rowAttachmentsIds = lists[0];
            return attachmentRepository.getLocalPathsByRowIds(rowAttachmentsIds);
        }

        @Override
        protected void onPostExecute(List<String> localPaths) {
            super.onPostExecute(localPaths);
            repoListener.onGetLocalPaths(localPaths);
        }
    }

    /**
     * The target file is chosen in the constructor, which runs on the calling thread, before the
     * stream is written.
     */
    private class SavePdfToFile extends AsyncTask<InputStream, Void, Boolean> {

        private File file;

        public SavePdfToFile(Context context) {
            this.file = Helper.savePdfFile(context);
        }

        @Override
        protected Boolean doInBackground(InputStream... inputStreams) {
            // Helper.writeInputStreamToFile returns whether the stream reached the file. That flag
            // decides which response onPostExecute sends.
            return Helper.writeInputStreamToFile(inputStreams[0], this.file);
        }

        @Override
        protected void onPostExecute(Boolean writtenToDisk) {
            super.onPostExecute(writtenToDisk);
            // On success the status is RESPONSE_OK rather than the HTTP code, and the body is the
            // file's absolute path, not the downloaded bytes.
            if (writtenToDisk) {
                repoListener.onDownloadPdf(new ApiResponse(Constants.RESPONSE_OK, this.file.getAbsolutePath()));
            } else {
                repoListener.onDownloadPdf(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }

        }
    }

    /**
     * Helper.saveImageFile can throw IOException. The constructor catches it and prints it, so
     * construction itself never throws from that call.
     */
    private class SaveImageToFile extends AsyncTask<InputStream, Void, Boolean> {

        private File file;

        public SaveImageToFile(Context context, String fileName) {
            try {
                this.file = Helper.saveImageFile(fileName, context);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Boolean doInBackground(InputStream... inputStreams) {
            return Helper.writeInputStreamToFile(inputStreams[0], this.file);
        }

        @Override
        protected void onPostExecute(Boolean writtenToDisk) {
            super.onPostExecute(writtenToDisk);
            if (writtenToDisk) {
                repoListener.onDownloadImage(new ApiResponse(Constants.RESPONSE_OK, this.file.getAbsolutePath()));
            } else {
                repoListener.onDownloadImage(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }

        }
    }

    /**
     * The voice file is resolved from the context and the given name when the task is created.
     */
    private class SaveVoiceToFile extends AsyncTask<InputStream, Void, Boolean> {

        private File file;

        public SaveVoiceToFile(Context context, String fileName) {
            this.file = Helper.saveVoiceFile(context, fileName);
        }

        @Override
        protected Boolean doInBackground(InputStream... inputStreams) {
            return Helper.writeInputStreamToFile(inputStreams[0], this.file);
        }

        @Override
        protected void onPostExecute(Boolean writtenToDisk) {
            super.onPostExecute(writtenToDisk);
            if (writtenToDisk) {
                repoListener.onDownloadVoice(new ApiResponse(Constants.RESPONSE_OK, this.file.getAbsolutePath()));
            } else {
                repoListener.onDownloadVoice(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }

        }
    }

    /**
     * Each method matches one repo call. ApiResponse results carry either an HTTP code and body or
     * RESPONSE_NOT_OK and null. onGetLocalPaths is the only one that receives a raw list.
     */
    public interface RepoListener {
        void onGetAttachments(ApiResponse apiResponse);

        void onDownloadText(ApiResponse apiResponse);

        void onDownloadPdf(ApiResponse apiResponse);

        void onDownloadImage(ApiResponse apiResponse);

        void onRemoveAttachment(ApiResponse apiResponse);

        void onDownloadVoice(ApiResponse apiResponse);

        void onUploadAttachment(ApiResponse apiResponse);

        void onGetLocalPaths(List<String> localPaths);
    }
}

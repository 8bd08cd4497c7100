/*
 * Wraps the server calls for SKU assignment: saving a SKU, four lookups (by supplier, asset id,
 * group id and category) and an image upload. Each reply becomes an ApiResponse handed to the one
 * RepoListener method that matches the request. Each public repo method builds the Retrofit
 * ApiInterface if needed, enqueues its call, and calls the listener from both the success and the
 * failure callbacks. getInstance hands out one shared instance and swaps in the newest listener.
 * Callbacks read the repoListener field only when they fire, so a reply to an earlier request goes
 * to whichever listener is current at that moment. The image upload compresses the file with Luban
 * first and sends it only after compression succeeds.
 */
package com.valtarex.repository;

import android.content.Context;

import com.valtarex.helper.Constants;
import com.valtarex.helper.Helper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.request.RequestSaveSku;
import com.valtarex.models.response.ResponseSearchSkuAssignee;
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

public class RepoAssignSku {

    /**
     * Built from the Context of the first repo call and reused after that. Contexts passed to
     * later calls only reach the BaseCallback, not the client.
     */
    private ApiInterface apiInterface;
    private RepoListener repoListener;
    private static RepoAssignSku instance;

    /**
     * In every onSuccess callback below, the ApiResponse carries the response code and body. In
     * every onCallFailure it carries Constants.RESPONSE_NOT_OK and a null body. Listeners
     * therefore need to check the code before reading the body.
     */
    public interface RepoListener {
        void onSaveSku(ApiResponse response);
        void onSearchSupplier(ApiResponse response);
        void onSearchAsset(ApiResponse response);
        void onSearchGroupId(ApiResponse response);
        void onSearchCategory(ApiResponse response);
        void onUploadImage(ApiResponse response);
    }

    /**
     * The constructor is public, so a caller can also build a separate instance that getInstance
     * does not track.
     */
    public  RepoAssignSku(RepoListener listener) {
        this.repoListener = listener;
    }

    private void setListener(RepoListener listener) {
        this.repoListener = listener;
    }

    /**
     * Creates the cached instance on first use; later calls only replace its listener. For
     * example, screen A calls getInstance(a) and starts a save, then screen B calls
     * getInstance(b). When the save replies, b.onSaveSku receives it.
     */
    public static RepoAssignSku getInstance(RepoListener listener) {
        if(instance == null) instance = new RepoAssignSku(listener);
        else instance.setListener(listener);
        return instance;
    }

    public void repoSaveSku(RequestSaveSku requestSaveSku, Context context) {
        if(apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        apiInterface.saveSku(requestSaveSku).enqueue(new BaseCallback<SaveSkuResponse>(context) {
            @Override
            public void onSuccess(Response<SaveSkuResponse> response) {
                // Retrofit's body() is null for an unsuccessful response, so the code is passed
                // along beside it.
                ApiResponse apiResponse = new ApiResponse(response.code(), response.body());
                repoListener.onSaveSku(apiResponse);
            }

            @Override
            public void onCallFailure(Call<SaveSkuResponse> call, Throwable t) {
                ApiResponse response = new ApiResponse(Constants.RESPONSE_NOT_OK, null);
                repoListener.onSaveSku(response);
            }
        });
    }

    /**
     * The four search methods share the ResponseSearchSkuAssignee type and differ only in the
     * endpoint and the listener method. A new search should keep both callbacks so its listener
     * method is reached on failure too.
     */
    public void repoSearchSupplier(String supplier, Context context) {
        if(apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        apiInterface.searchSkuSupplier(supplier).enqueue(new BaseCallback<ResponseSearchSkuAssignee>(context) {
            @Override
            public void onSuccess(Response<ResponseSearchSkuAssignee> response) {
                ApiResponse apiResponse = new ApiResponse(response.code(), response.body());
                repoListener.onSearchSupplier(apiResponse);
            }

            @Override
            public void onCallFailure(Call<ResponseSearchSkuAssignee> call, Throwable t) {
                ApiResponse response = new ApiResponse(Constants.RESPONSE_NOT_OK, null);
                repoListener.onSearchSupplier(response);
            }
        });
    }

    /**
     * The asset id is passed as a String straight to the endpoint, with no parsing.
     */
    public void repoSearchAsset(String assetId, Context context) {
        if(apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        apiInterface.searchSkuAssetId(assetId).enqueue(new BaseCallback<ResponseSearchSkuAssignee>(context) {
            @Override
            public void onSuccess(Response<ResponseSearchSkuAssignee> response) {
                ApiResponse apiResponse = new ApiResponse(response.code(), response.body());
                repoListener.onSearchAsset(apiResponse);
            }

            @Override
            public void onCallFailure(Call<ResponseSearchSkuAssignee> call, Throwable t) {
                ApiResponse response = new ApiResponse(Constants.RESPONSE_NOT_OK, null);
                repoListener.onSearchAsset(response);
            }
        });
    }

    /**
     * Same shape as the supplier search; the result goes only to onSearchGroupId.
     */
    public void repoSearchGroupId(String groupId, Context context) {
        if(apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        apiInterface.searchSkuGroupId(groupId).enqueue(new BaseCallback<ResponseSearchSkuAssignee>(context) {
            @Override
            public void onSuccess(Response<ResponseSearchSkuAssignee> response) {
                ApiResponse apiResponse = new ApiResponse(response.code(), response.body());
                repoListener.onSearchGroupId(apiResponse);
            }

            @Override
            public void onCallFailure(Call<ResponseSearchSkuAssignee> call, Throwable t) {
                ApiResponse response = new ApiResponse(Constants.RESPONSE_NOT_OK, null);
                repoListener.onSearchGroupId(response);
            }
        });
    }

    /**
     * The category is sent as an int id, unlike the String keys of the other searches.
     */
    public void repoSearchCategory(int categoryId, Context context) {
        if(apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        apiInterface.searchCategoryAssetCount(categoryId).enqueue(new BaseCallback<ResponseSearchSkuAssignee>(context) {
            @Override
            public void onSuccess(Response<ResponseSearchSkuAssignee> response) {
                ApiResponse apiResponse = new ApiResponse(response.code(), response.body());
                repoListener.onSearchCategory(apiResponse);
            }

            @Override
            public void onCallFailure(Call<ResponseSearchSkuAssignee> call, Throwable t) {
                ApiResponse response = new ApiResponse(Constants.RESPONSE_NOT_OK, null);
                repoListener.onSearchCategory(response);
            }
        });
    }

    /**
     * All three outcomes report through onUploadImage: a compression error, a network failure or
     * the server reply.
     */
    public void repoUploadImage(String imagepath,int assetID, Context context) {
        if(apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);

        Helper.logDebug("RepoNewAsset", "path is " + imagepath);

        // Compression runs before anything is sent. The File given to onSuccess is Luban's output,
        // and its name, not necessarily the source file's name, becomes the uploaded file name.
        Luban.compress(context, new File(imagepath)).clearCache().putGear(1).launch(new OnCompressListener() {
            @Override
            public void onStart() {}

            @Override
            public void onSuccess(File file) {
                MultipartBody.Part imagePart = MultipartBody.Part.createFormData("file", file.getName(),
                        RequestBody.create(MediaType.parse("image/*"), file));

                // The asset id travels as a plain-text part; for example, assetID 42 is sent as
                // the text "42".
                RequestBody assetIdRequest = RequestBody.create(MediaType.parse("text/plain"),
                        String.valueOf(assetID));
                RequestBody warehouseKey = RequestBody.create(MediaType.parse("text/plain"), "SkuDetails");

                // uploadSkuImage takes the image, then the fixed "SkuDetails" key, then the id.
                // This is not the order in which the parts were built, so keep the argument order
                // when editing.
                apiInterface.uploadSkuImage(imagePart,warehouseKey,assetIdRequest).enqueue(new BaseCallback<UploadSkuImageResponse>(context) {
                    @Override
                    public void onSuccess(Response<UploadSkuImageResponse> response) {
                        Helper.logDebug("RepoNewAsset", "inside on Response, " + response.toString() + " code is " + response.code());
                        ApiResponse apiResponse = new ApiResponse(response.code(), response.body());
                        repoListener.onUploadImage(apiResponse);
                    }

                    @Override
                    public void onCallFailure(Call<UploadSkuImageResponse> call, Throwable t) {
                        ApiResponse response = new ApiResponse(Constants.RESPONSE_NOT_OK, null);
                        repoListener.onUploadImage(response);
                    }

                });
            }

            @Override
            public void onError(Throwable e) {
                // A compression failure is reported in the same form as a network failure, so the
                // listener cannot tell the two apart.
                repoListener.onUploadImage(new ApiResponse(Constants.RESPONSE_NOT_OK, null));
            }
        });
    }

}

/*
 * Drives the new-asset workflow against the server: registering an asset, the asset-auto check,
 * the description builder, conditions and attributes, adding locations and asset types, uploading
 * a photo and retiring a tag. Every method builds the shared Retrofit proxy on first use, enqueues
 * one call and passes an ApiResponse to the matching listener method. That response carries the
 * HTTP code, the body and, for every call except retiring a tag, the caller's apiType. After a
 * successful add of a location or an asset type, the result is also written to the local database
 * through chained AsyncTasks; the listener is notified before those tasks start. An image upload
 * first compresses the file with Luban and sends it only after compression succeeds.
 */
package com.valtarex.repository;

import android.content.Context;
import android.os.AsyncTask;

import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.ItemTypesRepository;
import com.valtarex.db.LocationRepository;
import com.valtarex.helper.Constants;
import com.valtarex.helper.Helper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.TreeItem;
import com.valtarex.models.request.RequestAddAssetType;
import com.valtarex.models.request.RequestAttributes;
import com.valtarex.models.request.RequestParentAddLocation;
import com.valtarex.models.request.RequestRegisterAsset;
import com.valtarex.models.request.RequestRetireTag;
import com.valtarex.models.response.DefaultResponse;
import com.valtarex.models.response.ResponseAssetAuto;
import com.valtarex.models.response.ResponseDescriptionBuilder;
import com.valtarex.models.response.ResponseNewAssetType;
import com.valtarex.models.response.ResponseUploadImage;
import com.valtarex.networking.ApiClient;
import com.valtarex.networking.ApiInterface;
import com.valtarex.networking.BaseCallback;
import com.valtarex.sync.AssetRegisterResponse;
import com.valtarex.sync.ConditionParent;
import com.valtarex.sync.ResponseAddLocation;
import com.valtarex.sync.ResponseAttribute;

import java.io.File;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class RepoNewAsset {

    /**
     * Single shared repository; each getInstance call after the first replaces its listener.
     */
    private static RepoNewAsset instance;
    /**
     * Created from the first request's context and reused by every method, including the upload
     * that starts inside the compression callback.
     */
    private ApiInterface apiInterface;
    /**
     * Read when each callback fires rather than when the request starts, so a listener swapped in
     * meanwhile receives earlier results.
     */
    private RepoListener repoListener;

    public interface RepoListener {
        void onSave(ApiResponse apiResponse);

        void onIsAssetAuto(ApiResponse apiResponse);

        void onDescriptionBuilder(ApiResponse apiResponse);

        void onGetConditions(ApiResponse apiResponse);

        void onGetAttributes(ApiResponse apiResponse);

        void onAddLocation(ApiResponse apiResponse);

        void onAddAssetType(ApiResponse apiResponse);

        void onUploadImage(ApiResponse apiResponse);

        void onRetireTag(ApiResponse apiResponse);
    }

    public RepoNewAsset(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    private void setListener(RepoListener repoListener) {
        this.repoListener = repoListener;
    }

    public static RepoNewAsset getInstance(RepoListener repoListener) {
        if (RepoNewAsset.instance == null)
            RepoNewAsset.instance = new RepoNewAsset(repoListener);
        else
            RepoNewAsset.instance.setListener(repoListener);

        return RepoNewAsset.instance;
    }

    /**
     * Register new asset API call
     *
     * @param dto
     * @param context
     * @param apiType
     */
    public void repoSave(RequestRegisterAsset dto, final Context context, int apiType) {
        // Only this null check guards the proxy, so later calls with another context keep the
        // original one.
        if (apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);

        Call<AssetRegisterResponse> call = apiInterface.registerAsset(dto);
        call.enqueue(new BaseCallback<AssetRegisterResponse>(context) {
            @Override
            public void onSuccess(Response<AssetRegisterResponse> response) {
                // apiType is copied unchanged from the caller into the response object.
                ApiResponse responseDto = new ApiResponse(response.code(), response.body(), apiType);
                repoListener.onSave(responseDto);
            }

            @Override
            public void onCallFailure(Call<AssetRegisterResponse> call, Throwable t) {
                // Logs the throwable's cause and message, then sends the same not-OK result the
                // other methods send.
                Helper.logDebug("RepoNewAsset", "inside repo save on Failure,t cause is " + t.getCause());
                Helper.logDebug("RepoNewAsset", "inside repo save on Failure,t message is " + t.getMessage());
                ApiResponse responseDto = new ApiResponse(Constants.RESPONSE_NOT_OK, null, apiType);
                repoListener.onSave(responseDto);
            }
        });

    }


    /**
     * Is asset auto check API call.
     *
     * @param context
     * @param apiType
     */
    public void repoIsAssetAuto(Context context, final int apiType) {
        if (apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);

        Call<ResponseAssetAuto> call = apiInterface.assetAuto();
        call.enqueue(new BaseCallback<ResponseAssetAuto>(context) {
            @Override
            public void onSuccess(Response<ResponseAssetAuto> response) {
                // Same code, body and apiType shape as repoSave; the listener reads the body
                // itself.
                ApiResponse responseDto = new ApiResponse(response.code(), response.body(), apiType);
                repoListener.onIsAssetAuto(responseDto);
            }

            @Override
            public void onCallFailure(Call<ResponseAssetAuto> call, Throwable t) {
                ApiResponse responseDto = new ApiResponse(Constants.RESPONSE_NOT_OK, null, apiType);
                repoListener.onIsAssetAuto(responseDto);
            }
        });

    }


    /**
     * Description Builder API call.
     *
     * @param context
     * @param apiType
     */
    public void repoDescriptionBuilder(Context context, final int apiType) {
        if (apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);

        Call<ResponseDescriptionBuilder> call = apiInterface.descriptionBuilder();
        call.enqueue(new BaseCallback<ResponseDescriptionBuilder>(context) {
            @Override
            public void onSuccess(Response<ResponseDescriptionBuilder> response) {
                // The body is forwarded as received, or null when the server replied with an error
                // code.
                ApiResponse responseDto = new ApiResponse(response.code(), response.body(), apiType);
                repoListener.onDescriptionBuilder(responseDto);
            }

            @Override
            public void onCallFailure(Call<ResponseDescriptionBuilder> call, Throwable t) {
                ApiResponse responseDto = new ApiResponse(Constants.RESPONSE_NOT_OK, null, apiType);
                repoListener.onDescriptionBuilder(responseDto);
            }
        });

    }


    /**
     * Get all conditions API call.
     *
     * @param context
     * @param apiType
     */
    public void repoConditions(Context context, final int apiType) {
        if (apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);

        Call<ConditionParent> call = apiInterface.allConditions();
        call.enqueue(new BaseCallback<ConditionParent>(context) {
            @Override
            public void onSuccess(Response<ConditionParent> response) {
                // The ConditionParent body is handed over without being unpacked here.
                ApiResponse responseDto = new ApiResponse(response.code(), response.body(), apiType);
                repoListener.onGetConditions(responseDto);
            }

            @Override
            public void onCallFailure(Call<ConditionParent> call, Throwable t) {
                ApiResponse responseDto = new ApiResponse(Constants.RESPONSE_NOT_OK, null, apiType);
                repoListener.onGetConditions(responseDto);
            }
        });

    }


    /**
     * Get attributes API call.
     *
     * @param dto
     * @param context
     * @param apiType
     */
    public void repoAttributes(RequestAttributes dto, final Context context, final int apiType) {
        if (apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);

        // The DTO is passed straight to the API call without changes.
        Call<ResponseAttribute> call = apiInterface.getAttributes(dto);
        call.enqueue(new BaseCallback<ResponseAttribute>(context) {
            @Override
            public void onSuccess(Response<ResponseAttribute> response) {
                ApiResponse responseDto = new ApiResponse(response.code(), response.body(), apiType);
                repoListener.onGetAttributes(responseDto);
            }

            @Override
            public void onCallFailure(Call<ResponseAttribute> call, Throwable t) {
                ApiResponse responseDto = new ApiResponse(Constants.RESPONSE_NOT_OK, null, apiType);
                repoListener.onGetAttributes(responseDto);
            }
        });

    }


    /**
     * Add a location under any parent.
     * save the location  to local database if result is successful.
     *
     * @param requestParentAddLocation
     * @param context
     * @param apiType
     */
    public void repoAddLocation(final RequestParentAddLocation requestParentAddLocation, final Context context, final int apiType) {
        if (apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);

        Call<ResponseAddLocation> call = apiInterface.addLocation(requestParentAddLocation);
        call.enqueue(new BaseCallback<ResponseAddLocation>(context) {
            @Override
            public void onSuccess(Response<ResponseAddLocation> response) {
                ApiResponse responseDto = new ApiResponse(response.code(), response.body(), apiType);

                // The message is set to the requested location's name, taken from the request
                // rather than the response, so the listener gets the name whatever the body holds.
                responseDto.setMsg(requestParentAddLocation.getLocation().getName());
                // The listener runs before the local insert below starts, so the new location may
                // not be in the database yet when onAddLocation runs.
                repoListener.onAddLocation(responseDto);

                // The HTTP code and the state inside the body must both pass
                // Helper.isResponseSuccessful. For example, a 2xx reply whose body state fails the
                // check is reported to the listener but not stored locally.
                if (Helper.isResponseSuccessful(response.code()) && Helper.isResponseSuccessful(response.body().getState()))
                    //get site id based on parent id of response,
                    //then add to database as a location item
                    new AsyncTaskGetSiteIdByParentId(response.body(), requestParentAddLocation, context).execute();
            }

            @Override
            public void onCallFailure(Call<ResponseAddLocation> call, Throwable t) {
                // No message is set on this path, unlike the success path.
                ApiResponse responseDto = new ApiResponse(Constants.RESPONSE_NOT_OK, null, apiType);
                repoListener.onAddLocation(responseDto);
            }
        });

    }


    /**
     * Add Asset type to any parent
     *
     * @param requestAddAssetType
     * @param context
     * @param apiType
     */
    public void repoAddAssetType(final RequestAddAssetType requestAddAssetType, final Context context, final int apiType) {
        if (apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);

        Call<ResponseNewAssetType> call = apiInterface.addAssetType(requestAddAssetType);
        call.enqueue(new BaseCallback<ResponseNewAssetType>(context) {
            @Override
            public void onSuccess(Response<ResponseNewAssetType> response) {
                ApiResponse responseDto = new ApiResponse(response.code(), response.body(), apiType);

                //set the asset type name as the message.
                responseDto.setMsg(requestAddAssetType.getAssetType().getName());
                // As with locations, the listener is notified before the asset type is written
                // locally.
                repoListener.onAddAssetType(responseDto);

                // response.isSuccessful() checks that the HTTP code is in 200–299, while the body
                // status goes through Helper.isResponseSuccessful; both must hold before the local
                // insert.
                if (response.isSuccessful() && Helper.isResponseSuccessful(response.body().getStatus())) {
                    // The tree node takes its row id and parent id from the response, each cast to
                    // int, and its name from the request.
                    TreeItem assetTypeItem = new TreeItem((int) response.body().getItemTypeRowId(), (int) response.body().getItemTypeParentId(), requestAddAssetType.getAssetType().getName());
                    // The insert runs on a background thread; the log line after it reads the
                    // asset type list from the same response body.
                    new AsyncTaskAddAssetType(context, assetTypeItem).execute();
                    Helper.logDebug("RepoNewAsset", "inside update asset types, asset types are " + response.body().getAssetTypes().getAssetTypes().toString());
                }
            }

            @Override
            public void onCallFailure(Call<ResponseNewAssetType> call, Throwable t) {
                ApiResponse responseDto = new ApiResponse(Constants.RESPONSE_NOT_OK, null, apiType);
                repoListener.onAddAssetType(responseDto);
            }
        });

    }


    /**
     * Upload image to the server
     * compresses the image at its absolute path,
     * then sends it with the current asset id to the server.
     *
     * @param absolutePath
     * @param currentAssetRowId
     * @param context
     * @param apiType
     */
    public void repoUploadImage(String absolutePath, final int currentAssetRowId, final Context context, final int apiType) {
        if (apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);

        Helper.logDebug("RepoNewAsset", "path is " + absolutePath);

        // Compression runs asynchronously, so this method returns before any upload starts, and
        // every result reaches the listener through onUploadImage.
        Luban.compress(context, new File(absolutePath))
                .clearCache()
                .putGear(1)
                .launch(new OnCompressListener() {
                    // Nothing is done when compression begins.
                    @Override
                    public void onStart() {
                    }

                    // The file received here is the compressed output, not the original at
                    // absolutePath.
                    @Override
                    public void onSuccess(final File file) {

                        final MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(),
                                RequestBody.create(MediaType.parse("image/*"), file));
                        // The asset row id travels as a text/plain part holding its decimal
                        // string; for example, 42 is sent as "42".
                        final RequestBody assetId = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(currentAssetRowId));
                        Helper.logDebug("RepoNewAsset", "inside repoUploadImage,asset row id=" + currentAssetRowId);

                        // apiInterface was assigned before compression started, so the upload
                        // reuses that proxy.
                        Call<ResponseUploadImage> call = apiInterface.uploadAssetImage(filePart, assetId);
                        call.enqueue(new BaseCallback<ResponseUploadImage>(context) {
                            @Override
                            public void onSuccess(Response<ResponseUploadImage> response) {
                                Helper.logDebug("RepoNewAsset", "inside on Response, " + response.toString() + " code is " + response.code());
                                ApiResponse responseDto = new ApiResponse(response.code(), response.body(), apiType);
                                repoListener.onUploadImage(responseDto);
                            }

                            @Override
                            public void onCallFailure(Call<ResponseUploadImage> call, Throwable t) {
                                ApiResponse responseDto = new ApiResponse(Constants.RESPONSE_NOT_OK, null, apiType);
                                repoListener.onUploadImage(responseDto);
                            }
                        });
                    }

                    // A compression error gives the same RESPONSE_NOT_OK, null body and apiType as
                    // a failed upload, so the ApiResponse alone does not tell them apart.
                    @Override
                    public void onError(Throwable e) {
                        ApiResponse responseDto;
                        responseDto = new ApiResponse(Constants.RESPONSE_NOT_OK, null, apiType);
                        repoListener.onUploadImage(responseDto);
                    }
                });


    }

    /**
     * Retire tag from the server
     *
     * @param dto
     * @param context
     */
    public void repoRetireTag(RequestRetireTag dto, Context context) {
        if (apiInterface == null)
            apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        Call<DefaultResponse> call = apiInterface.retireTag(dto);
        call.enqueue(new BaseCallback<DefaultResponse>(context) {
            @Override
            public void onSuccess(Response<DefaultResponse> response) {
                // Uses the two-argument ApiResponse constructor, so no apiType is attached to this
                // result.
                ApiResponse apiResponse = new ApiResponse(response.code(), response.body());
                repoListener.onRetireTag(apiResponse);
            }

            @Override
            public void onCallFailure(Call<DefaultResponse> call, Throwable t) {
                ApiResponse apiResponse = new ApiResponse(Constants.RESPONSE_NOT_OK, null);
                repoListener.onRetireTag(apiResponse);
            }
        });
    }


    /**
     * Get site id based on parent id by query to local database
     */
    public class AsyncTaskGetSiteIdByParentId extends AsyncTask<Void, Void, Integer> {
        private Context context;
        private LocationRepository locationRepo;
        /**
         * The server reply supplies the parent id that is looked up and the new location's row id.
         */
        private ResponseAddLocation response;
        /**
         * The request supplies the parent id and name that are stored locally.
         */
        private RequestParentAddLocation requestParentAddLocation;

        public AsyncTaskGetSiteIdByParentId(ResponseAddLocation response, RequestParentAddLocation requestParentAddLocation, Context context) {
            this.context = context;
            locationRepo = new LocationRepository(DatabaseHelper.getInstance(context));
            this.response = response;
            this.requestParentAddLocation = requestParentAddLocation;
        }

        /**
         * Runs on a background thread. It loads the parent location by the id from the response
         * and returns that row's siteId, which the new location then inherits.
         */
        @Override
        protected Integer doInBackground(Void... voids) {
            //select parent DTO from local database by query then extract siteId
            return locationRepo.selectById(response.getParentId()).getSiteId();
        }

        /**
         * Runs on the main thread, so the insert is handed to a second AsyncTask instead of being
         * done here.
         */
        @Override
        protected void onPostExecute(Integer siteId) {
            TreeItem locationItem = new TreeItem();
            // The local id comes from the row id the server assigned, while the parent id on the
            // next line comes from the request.
            locationItem.setId(response.getLocationRowId());
            locationItem.setParentId(requestParentAddLocation.getLocation().getParentId());
            locationItem.setName(requestParentAddLocation.getLocation().getName());
            locationItem.setSiteId(siteId);
            new AsyncTaskAddLocation(context, locationItem).execute();
            super.onPostExecute(siteId);
        }
    }


    /**
     * Add location item to local database
     */
    public class AsyncTaskAddLocation extends AsyncTask<Void, Void, Void> {
        private DatabaseHelper dbHelper;
        private LocationRepository locationRepo;
        private TreeItem location;

        public AsyncTaskAddLocation(Context context, TreeItem location) {
            // The task gets its database helper from the context passed in.
            dbHelper = DatabaseHelper.getInstance(context);
            locationRepo = new LocationRepository(dbHelper);
            this.location = location;
        }

        /**
         * Runs on a background thread. The task defines no onPostExecute, so nothing is notified
         * when the insert finishes.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            //add location item to local database
            locationRepo.add(location);
            Helper.logDebug("RepoNewAsset", "inside async do in background, get all locations");

            return null;
        }
    }


    /**
     * Add asset type item to local database
     */
    public class AsyncTaskAddAssetType extends AsyncTask<Void, Void, Void> {
        private DatabaseHelper dbHelper;
        private ItemTypesRepository repo;
        private TreeItem item;

        public AsyncTaskAddAssetType(Context context, TreeItem item) {
            dbHelper = DatabaseHelper.getInstance(context);
            repo = new ItemTypesRepository(dbHelper);
            this.item = item;
            // Logs the item when the task is built, before it runs.
            Helper.logDebug("RepoNewAsset", "inside add asset types, " + item.toString());
        }

        /**
         * Runs the insert on a background thread; like AsyncTaskAddLocation, it reports no
         * completion back to the listener.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            Helper.logDebug("RepoNewAsset", "inside do in background");
            //add new asset type item to local database
            repo.add(item);
            return null;
        }
    }


}

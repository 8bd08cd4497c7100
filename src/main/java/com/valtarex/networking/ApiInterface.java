/*
 * Declares the Retrofit service contract for the app's backend, with one abstract method per HTTP
 * endpoint and no fields or shared state. Retrofit generates the implementation at runtime and
 * turns each annotation set into a request. Most calls send a request model as a @Body, which the
 * converter registered on the Retrofit builder serializes, and decode the reply into a response
 * model. A few calls instead use query strings, a header or multipart form parts. Each method only
 * returns a Call; nothing goes over the network until the caller executes or enqueues it, and a
 * Call runs once, so a retry needs clone().
 */
package com.valtarex.networking;

import com.valtarex.models.Asset;
import com.valtarex.models.Notification;
import com.valtarex.models.Project;
import com.valtarex.models.TransferOutModel;
import com.valtarex.models.TreeItem;
import com.valtarex.models.request.RequestAddAssetType;
import com.valtarex.models.request.RequestAddQty;
import com.valtarex.models.request.RequestAdjustQty;
import com.valtarex.models.request.RequestAssetServices;
import com.valtarex.models.request.RequestAttributes;
import com.valtarex.models.request.RequestCheckIn;
import com.valtarex.models.request.RequestDeleteAttachedSensor;
import com.valtarex.models.request.RequestDeleteSiteSku;
import com.valtarex.models.request.RequestDeleteSku;
import com.valtarex.models.request.RequestDisposalProcess;
import com.valtarex.models.request.RequestDispose;
import com.valtarex.models.request.RequestGetAsset;
import com.valtarex.models.request.RequestGetAttachmentInfo;
import com.valtarex.models.request.RequestGetAttachments;
import com.valtarex.models.request.RequestGetInstructions;
import com.valtarex.models.request.RequestGetSites;
import com.valtarex.models.request.RequestParentAddLocation;
import com.valtarex.models.request.RequestParentCreateWorkOrder;
import com.valtarex.models.request.RequestProcessAssetService;
import com.valtarex.models.request.RequestRegisterAsset;
import com.valtarex.models.request.RequestRetireTag;
import com.valtarex.models.request.RequestSaveAffixLabel;
import com.valtarex.models.request.RequestSaveSku;
import com.valtarex.models.request.RequestSaveWorkOrder;
import com.valtarex.models.request.RequestSearchAffixLabel;
import com.valtarex.models.request.RequestSearchAsset;
import com.valtarex.models.request.RequestSearchService;
import com.valtarex.models.request.RequestSearchSku;
import com.valtarex.models.request.RequestSearchStockControl;
import com.valtarex.models.request.RequestSearchTransferInByLocationId;
import com.valtarex.models.request.RequestSearchTransferInByTransferOutId;
import com.valtarex.models.request.RequestSetDefaultSensor;
import com.valtarex.models.request.RequestSetWorkOrderStatus;
import com.valtarex.models.request.RequestSetWorkOrderWorkTime;
import com.valtarex.models.request.RequestTransferSiteSku;
import com.valtarex.models.request.RequestUpdateWarrantyEndDateAndSn;
import com.valtarex.models.request.RequestWorkOrderLite;
import com.valtarex.models.request.RequestWorkOrderLiteCount;
import com.valtarex.models.response.AssetSensorsResponse;
import com.valtarex.models.response.CommonResponse;
import com.valtarex.models.response.CreateWorkOrderResponse;
import com.valtarex.models.response.DefaultResponse;
import com.valtarex.models.response.DisposalProcessResponse;
import com.valtarex.models.response.DisposeResponse;
import com.valtarex.models.response.GetAllLocationsResponse;
import com.valtarex.models.response.NewAssetServiceResponse;
import com.valtarex.models.response.ResponseActiveUsers;
import com.valtarex.models.response.ResponseAssetAuto;
import com.valtarex.models.response.ResponseAssetService;
import com.valtarex.models.response.ResponseAttachmentInfo;
import com.valtarex.models.response.ResponseDescriptionBuilder;
import com.valtarex.models.response.ResponseDetailBySkuNameAndSite;
import com.valtarex.models.response.ResponseGetAsset;
import com.valtarex.models.response.ResponseGetAttachments;
import com.valtarex.models.response.ResponseNewAssetType;
import com.valtarex.models.response.ResponseProcessAssetServiceItem;
import com.valtarex.models.response.ResponseSaveWorkOrder;
import com.valtarex.models.response.ResponseSearchSku;
import com.valtarex.models.response.ResponseSearchSkuAssignee;
import com.valtarex.models.response.ResponseServiceElements;
import com.valtarex.models.response.ResponseSkuSites;
import com.valtarex.models.response.ResponseSparePart;
import com.valtarex.models.response.ResponseTask;
import com.valtarex.models.response.ResponseTaskAttachment;
import com.valtarex.models.response.ResponseTaskWorkTime;
import com.valtarex.models.response.ResponseUploadImage;
import com.valtarex.models.response.ResponseWoCategories;
import com.valtarex.models.response.ResponseWoLite;
import com.valtarex.models.response.ResponseWoLiteCount;
import com.valtarex.models.response.SaveAffixLabelResponse;
import com.valtarex.models.response.SaveSkuResponse;
import com.valtarex.models.response.SearchAffixLabelResponse;
import com.valtarex.models.response.SearchAssetResponse;
import com.valtarex.models.response.SearchTransferInByLocationIdResponse;
import com.valtarex.models.response.SitesResponse;
import com.valtarex.models.response.SkuDetailResponse;
import com.valtarex.models.response.UpdateAssetResponse;
import com.valtarex.models.response.UploadSkuImageResponse;
import com.valtarex.sync.AssetRegisterResponse;
import com.valtarex.sync.CheckInOutAttributesResponse;
import com.valtarex.sync.CheckInOutItemResponse;
import com.valtarex.sync.CheckInOutResponse;
import com.valtarex.sync.CheckOutLoadDataResponse;
import com.valtarex.sync.ConditionParent;
import com.valtarex.sync.GeneralDefaultResponse;
import com.valtarex.sync.RequestAttachSensor;
import com.valtarex.sync.RequestCheckInOutAttributes;
import com.valtarex.sync.RequestCheckOut;
import com.valtarex.sync.RequestGeneralDefault;
import com.valtarex.sync.RequestLogin;
import com.valtarex.sync.RequestProcessAssetsCheckInOut;
import com.valtarex.sync.ResponseAddLocation;
import com.valtarex.sync.ResponseAttribute;
import com.valtarex.sync.ResponseLogin;
import com.valtarex.sync.SensorTypeResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * An instance comes from Retrofit.create on a configured Retrofit object, which supplies the base
 * URL, the HTTP client and the body converters. Every relative path here starts with a slash.
 * Retrofit therefore resolves it against the host root and drops any path segment in the base URL.
 * Moving the API under a sub-path means editing these strings, not only the base URL.
 */
public interface ApiInterface {

    /**
     * Login request model goes out as the POST body. The explicit JSON Content-Type matches the
     * other JSON posts in this interface.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/login/login")
    Call<ResponseLogin> login(@Body RequestLogin body);

    /**
     * Registers an asset from the request model. The reply type lives in the sync package, like
     * the login and check-in/out models.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/AssetRegister/Register")
    Call<AssetRegisterResponse> registerAsset(@Body RequestRegisterAsset body);

    /**
     * Unfiltered GET with no parameters. getSites below returns the same SitesResponse type but
     * POSTs a filter body, so both decode through one model.
     */
    @GET("/api/OPM/GetAllSite")
    Call<SitesResponse> getAllSites();

    /**
     * Shares the /api/AssetInquiry/Search endpoint with searchAsset, but with different request
     * and response models. A change to the server action affects both methods.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/AssetInquiry/Search")
    Call<ResponseGetAsset> getAsset(@Body RequestGetAsset body);

    @Headers("Content-Type: application/json")
    @POST("/api/SensorAttached/DeleteSensorAttachedAsset")
    Call<DefaultResponse> deleteAttachedSensor(@Body RequestDeleteAttachedSensor body);

    @Headers("Content-Type: application/json")
    @POST("/api/Attachment/GetAllWithFileType")
    Call<ResponseGetAttachments> getAttachments(@Body RequestGetAttachments body);

    @Headers("Content-Type: application/json")
    @POST("/api/AssetAttribute/GetItemTypeAttributes")
    Call<ResponseAttribute> getAttributes(@Body RequestAttributes body);

    /**
     * The body is a list, so it serializes as a top-level JSON array rather than an object. An
     * empty list sends an empty array.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/AssetInquiry/Update")
    Call<UpdateAssetResponse> updateAsset(@Body List<Asset> updatedAssets);

    /**
     * Check-out and check-in both decode into CheckInOutResponse, while the Process step uses its
     * own item response.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/CheckOutCheckIn/CheckOut")
    Call<CheckInOutResponse> checkOut(@Body RequestCheckOut body);

    @Headers("Content-Type: application/json")
    @POST("/api/CheckOutCheckIn/Process")
    Call<CheckInOutItemResponse> processCheckInOutItem(@Body RequestProcessAssetsCheckInOut body);

    @Headers("Content-Type: application/json")
    @POST("/api/CheckOutCheckIn/CheckIn")
    Call<CheckInOutResponse> checkIn(@Body RequestCheckIn body);

    /**
     * Parameterless GET that loads the data the check-out flow needs.
     */
    @GET("/api/CheckOut/LoadData")
    Call<CheckOutLoadDataResponse> loadCheckoutData();

    @Headers("Content-Type: application/json")
    @POST("/api/Disposal/Process")
    Call<DisposalProcessResponse> processDisposal(@Body RequestDisposalProcess body);

    @POST("/api/ServiceTask/GetTasks")
    Call<ResponseTask> getServiceTasks();

    @POST("/api/AssetService/GetServiceElements")
    Call<ResponseServiceElements> getServiceElements();

    @Headers("Content-Type: application/json")
    @POST("/api/Disposal/QuickDisposal")
    Call<DisposeResponse> dispose(@Body RequestDispose body);

    /**
     * Processes one asset-service item. Its request and response models differ from the
     * service-detail lookup further down.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/AssetService/ProcessItem")
    Call<ResponseProcessAssetServiceItem> processAssetServiceItem(@Body RequestProcessAssetService body);

    /**
     * The int site goes out as an HTTP header, not a query parameter. dep, type and rowId go on
     * the query string. rowId is a boxed Integer, and Retrofit omits null query values. For
     * example, getProject(3, 7, "A", null) requests /api/OPM/GetProject?dep=7&type=A with header
     * site: 3. A null type would be dropped the same way.
     */
    @GET("/api/OPM/GetProject")
    Call<List<Project>> getProject(@Header("site") int site, @Query("dep") int dep, @Query("type") String type,
                                   @Query("rowId") Integer rowId);

    /**
     * The body is a parent wrapper model for the work-order details. saveWorkOrder further down
     * targets a different, "Lite" endpoint.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/ServiceRequests/SaveWorkOrderDetails")
    Call<CreateWorkOrderResponse> createWorkOrder(@Body RequestParentCreateWorkOrder body);

    @POST("/api/GeneralDefaults/GetWorkOrderCategories")
    Call<ResponseWoCategories> getWorkOrderCategories();

    /**
     * The query string is fixed in the annotation, so every call asks for LocationRowId=0 with
     * IgnoreRestricted=true. There are no method parameters to vary them.
     */
    @GET("/api/Location/GetChildrenList?LocationRowId=0&IgnoreRestricted=true")
    Call<GetAllLocationsResponse> getAllLocations();

    /**
     * The int parameter is sent as the rowId query value. The reply body is decoded as a String by
     * whichever converter handles that type.
     */
    @GET("/apiv2/Uploader/Download")
    Call<String> downloadTextAttachment(@Query("rowId") int header);

    /**
     * Removal is done with a GET that carries the attachment's rowId as a query parameter.
     */
    @GET("/api/attachment/removepicture")
    Call<String> removeAttachment(@Query("rowId") int header);

    @Streaming
    @GET
    Call<ResponseBody> downloadAttachment(@Url String url);

    /**
     * The response is a top-level JSON array of attachment info records.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/Attachment/GetAttachmentListRowIdAndTableNames")
    Call<List<ResponseAttachmentInfo>> getAttachmentInfo(@Body RequestGetAttachmentInfo body);

    @Multipart
    @POST("/apiv2/Uploader/UploadAssetImage")
    Call<ResponseUploadImage> uploadAssetImage(@Part
                                                       MultipartBody.Part file, @Part("CurrentAssetRowId")
                                               RequestBody CurrentAssetRowId);

    /**
     * Unlike the other rowId lookups, this endpoint expects the capitalised query name RowId.
     */
    @GET("/api/SensorAttached/GetSensorAttachedByAssetRowId")
    Call<AssetSensorsResponse> getAssetSensors(@Query("RowId") int header);

    @GET("/api/Sensor/GetSensorType")
    Call<SensorTypeResponse> getSensorType();

    /**
     * Attaching and updating a sensor use the same RequestAttachSensor model against different
     * endpoints. Which server action runs is chosen only by the method called.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/SensorAttached/SaveSensorAttachedAsset")
    Call<DefaultResponse> attachSensorToAsset(@Body RequestAttachSensor body);

    @Headers("Content-Type: application/json")
    @POST("/api/SensorAttached/UpdateSensorAttachedAsset")
    Call<DefaultResponse> updateAttachedSensor(@Body RequestAttachSensor body);

    @Headers("Content-Type: application/json")
    @POST("/api/SensorAttached/SetDefault")
    Call<DefaultResponse> setDefaultSensor(@Body RequestSetDefaultSensor body);

    /**
     * Posts a general-defaults request to a generic selected-item-values endpoint and decodes the
     * reply as failure codes.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/DefaultOptionSetup/GetSelectedItemValues")
    Call<GeneralDefaultResponse> getFailureCodes(@Body RequestGeneralDefault body);

    @Headers("Content-Type: application/json")
    @POST("/api/AssetService/AssetServiceDetailsLite")
    Call<ResponseAssetService> getAssetServiceDetail(@Body RequestAssetServices body);

    /**
     * This POST has a body but no explicit Content-Type header. The content type then comes from
     * the converter that serializes RequestGetSites.
     */
    @POST("/api/Location/GetSites")
    Call<SitesResponse> getSites(@Body RequestGetSites body);

    /**
     * The work order's row id goes out as the WorkOrderRowId query value.
     */
    @GET("/api/AssetService/GetWorkOrderTaskWorkTime")
    Call<ResponseTaskWorkTime> getWorkOrderTaskWorkTime(@Query("WorkOrderRowId") int RowId);

    @Headers("Content-Type: application/json")
    @POST("/api/CheckOutCheckIn/AssetsDetails")
    Call<CheckInOutAttributesResponse> checkInOutAttributes(@Body RequestCheckInOutAttributes body);

    /**
     * Generic attachment upload: the form fields TableName and RowId tell the server which record
     * the file belongs to.
     */
    @Multipart
    @POST("/apiv2/Uploader/Attachement")
    Call<UploadSkuImageResponse> uploadSkuImage(@Part MultipartBody.Part file, @Part("TableName") RequestBody TableName,
                                               @Part("RowId") RequestBody rowId);

    /**
     * Void as the result type means the reply body is discarded. The caller can only judge success
     * from the HTTP status. Three text parts accompany the file: AssetTableName, AssetRowId and
     * FiletypeRowId.
     */
    @Multipart
    @POST("/apiv2/Uploader/UploadAssetAttachement")
    Call<Void> uploadWoAttachmentImage(@Part MultipartBody.Part file, @Part("AssetTableName") RequestBody AssetTableName,
                                       @Part("AssetRowId") RequestBody rowId, @Part("FiletypeRowId") RequestBody FiletypeRowId);

    @Headers("Content-Type: application/json")
    @POST("/api/ServiceRequests/Search")
    Call<NewAssetServiceResponse> searchService(@Body RequestSearchService body);

    @POST("/api/GeneralDefaults/GetSKUType")
    Call<CommonResponse> getSkuTypes();

    @POST("/api/GeneralDefaults/GetUOM")
    Call<CommonResponse> getUoms();

    /**
     * The stock-control search and the SKU search decode into the same ResponseSearchSku model.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/inventory/SiteInventory")
    Call<ResponseSearchSku> getInventory(@Body RequestSearchStockControl body);

    @Headers("Content-Type: application/json")
    @POST("/api/inventory/GetSKUSearch")
    Call<ResponseSearchSku> searchSku(@Body RequestSearchSku body);

    /**
     * Decodes the reply directly into TransferOutModel rather than into a response wrapper.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/TransferIn/MobileTransferIn")
    Call<TransferOutModel> searchTransferInByTransferOutId(@Body RequestSearchTransferInByTransferOutId body);
    
    @Headers("Content-Type: application/json")
    @POST("/api/TransferOut/TransferOutSearch")
    Call<SearchTransferInByLocationIdResponse> searchTransferInByLocationId(@Body RequestSearchTransferInByLocationId body);

    /**
     * Upsert endpoint: the same call both creates and updates SKU details.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/inventory/UpsertSkuDetails")
    Call<SaveSkuResponse> saveSku(@Body RequestSaveSku body);

    /**
     * The quantity edits (adjust, transfer, add) all return DefaultResponse, each with its own
     * request model.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/inventory/EditSiteSku")
    Call<DefaultResponse> adjustQty(@Body RequestAdjustQty body);

    @Headers("Content-Type: application/json")
    @POST("/api/inventory/transferQty")
    Call<DefaultResponse> transferSiteSku(@Body RequestTransferSiteSku body);

    @Headers("Content-Type: application/json")
    @POST("/api/inventory/addSiteSkuQty")
    Call<DefaultResponse> addQty(@Body RequestAddQty body);

    /**
     * Fetching SKU details and deleting a SKU both send a RequestDeleteSku body. Only the endpoint
     * distinguishes a read from a delete.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/inventory/SkuDetails")
    Call<SkuDetailResponse> getSkuDetail(@Body RequestDeleteSku body);

    @Headers("Content-Type: application/json")
    @POST("/api/inventory/DeleteSkuDetails")
    Call<DefaultResponse> deleteSku(@Body RequestDeleteSku body);

    @Headers("Content-Type: application/json")
    @POST("/api/inventory/DeleteSiteSKU")
    Call<DefaultResponse> deleteSiteSku(@Body RequestDeleteSiteSku body);

    /**
     * Parameterless POST that returns ResponseAssetAuto.
     */
    @POST("/api/AssetMaster/IsAssetAuto")
    Call<ResponseAssetAuto> assetAuto();

    /**
     * Reuses RequestAssetServices, the same body as getAssetServiceDetail, to fetch the spare
     * parts assigned to an item.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/AssetMaster/GetItemAssignedSKU")
    Call<ResponseSparePart> getSpareParts(@Body RequestAssetServices body);

    @Headers("Content-Type: application/json")
    @POST("/api/AssetTypes/Save")
    Call<ResponseNewAssetType> addAssetType(@Body RequestAddAssetType body);

    @Headers("Content-Type: application/json")
    @POST("/api/LocationSetup/save")
    Call<ResponseAddLocation> addLocation(@Body RequestParentAddLocation body);

    /**
     * GET whose reply is a top-level JSON array decoded straight into TreeItem models.
     */
    @GET("/api/LogReport/GetMemberTypes")
    Call<List<TreeItem>> getAllAssetTypes();

    /**
     * Notification history also arrives as a bare JSON array.
     */
    @GET("/api/PushNotificationHistory/GetList")
    Call<List<Notification>> getNotifications();

    /**
     * Imports a batch of affix labels as a JSON array, one element per label.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/AffixLabels/Import")
    Call<SaveAffixLabelResponse> saveAffixLabel(@Body List<RequestSaveAffixLabel> body);

    @Headers("Content-Type: application/json")
    @POST("/api/AffixLabels/Search")
    Call<SearchAffixLabelResponse> searchAffixLabel(@Body RequestSearchAffixLabel body);

    @Headers("Content-Type: application/json")
    @POST("/api/AssetInquiry/Search")
    Call<SearchAssetResponse> searchAsset(@Body RequestSearchAsset body);

    /**
     * Suggestion lookups send the user's text as the content query value. Retrofit URL-encodes it,
     * so spaces or ampersands stay inside the parameter. All three text lookups share the
     * ResponseSearchSkuAssignee reply type.
     */
    @GET("/api/Suggestion/RefId")
    Call<ResponseSearchSkuAssignee> searchSkuGroupId(@Query("content") String content);

    @GET("/api/Suggestion/AssetId")
    Call<ResponseSearchSkuAssignee> searchSkuAssetId(@Query("content") String content);

    @GET("/api/Suggestion/Supplier")
    Call<ResponseSearchSkuAssignee> searchSkuSupplier(@Query("content") String content);

    /**
     * Takes a category row id instead of free text but decodes into the same suggestion response.
     */
    @GET("/api/Suggestion/CategoryAssetCount")
    Call<ResponseSearchSkuAssignee> searchCategoryAssetCount(@Query("CategoryRowId") int categoryRowId);

    /**
     * Both values go on the query string. For example, (5, "Bolt") requests
     * /api/SKUDetails/GetDetailsBySKUAndSite?siteRowId=5&skuName=Bolt.
     */
    @GET("/api/SKUDetails/GetDetailsBySKUAndSite")
    Call<ResponseDetailBySkuNameAndSite> getDetailsBySkuAndSite(@Query("siteRowId") int siteRowId,@Query("skuName") String skuName);

    @GET("/api/SKUDetails/GetSkuMasterDetail")
    Call<ResponseSkuSites> getSkuMasterDetail();

    /**
     * The work-order list and its count take separate request models. Only the list call declares
     * the JSON Content-Type header.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/AssetService/GetWorkOrderLite")
    Call<ResponseWoLite> getWorkOrdersLite(@Body RequestWorkOrderLite body);

    @Headers("Content-Type: application/json")
    @POST("/api/AssetService/SaveWorkOrderDetailsLite")
    Call<ResponseSaveWorkOrder> saveWorkOrder(@Body RequestSaveWorkOrder body);

    @Headers("Content-Type: application/json")
    @POST("/api/AssetService/SetWorkOrderStatus")
    Call<DefaultResponse> setWorkOrderStatus(@Body RequestSetWorkOrderStatus body);

    /**
     * Saves task work time. getWorkOrderTaskWorkTime above reads it back by work order row id.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/AssetService/SetWorkOrderTaskWorkTime")
    Call<DefaultResponse> setWorkOrderTime(@Body RequestSetWorkOrderWorkTime body);

    @POST("/api/AssetService/GetWorkOrderLiteCount")
    Call<ResponseWoLiteCount> getWorkOrderLiteCount(@Body RequestWorkOrderLiteCount body);

    /**
     * Bodyless POST returning the condition list in a ConditionParent wrapper.
     */
    @POST("/api/ItemCondition/GetAll")
    Call<ConditionParent> allConditions();

    /**
     * Returns service-task attachments as the instructions for a task.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/ServiceTask/GetServiceTaskAttachments")
    Call<ResponseTaskAttachment> getInstructions(@Body RequestGetInstructions body);

    @Headers("Content-Type: application/json")
    @POST("/api/AssetMaster/UpdateWarrantyEndDateAndSN")
    Call<DefaultResponse> updateWarrantyEndDateAndSn(@Body RequestUpdateWarrantyEndDateAndSn body);

    /**
     * Retires a tag from the request model and returns only a DefaultResponse status.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/AssetMaster/RetireTag")
    Call<DefaultResponse> retireTag(@Body RequestRetireTag body);

    @POST("/api/DescriptionBuilder/GetDescriptionBuilderMode")
    Call<ResponseDescriptionBuilder> descriptionBuilder();

    @POST("/api/Employee/GetActiveUsers")
    Call<ResponseActiveUsers> getActiveUsers();

    /**
     * A GET on a page path rather than an /api path. rowId, ApiKey and hhid go out as query
     * parameters, and the reply is decoded as DefaultResponse.
     */
    @GET("/Pages/CheckOutCheckIn/checkoutReceipt.html")
    Call<DefaultResponse> printCheckoutReceipt(@Query("rowId") int rowId, @Query("ApiKey") String ApiKey, @Query("hhid") int hhid);
}

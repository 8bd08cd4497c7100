/*
 * Holds the literal values the rest of the program shares: relative server paths, string keys,
 * display texts, file extensions and integer codes for requests, view types, sorting, statuses and
 * priorities. Every member is a public static final int or String, so the class keeps no mutable
 * state and needs no call order; other code reads the fields directly. Fields like these are
 * compile-time constants, so javac copies each value into every class that reads it, and a changed
 * value reaches those classes only once they are recompiled. Several fields hold the same value
 * and many values differ only in letter case; each field is still a separate constant, and String
 * equality is exact and case-sensitive.
 */
package com.valtarex.helper;

/**
 * No constructor is declared, so Java supplies a public no-argument one; an instance would carry
 * nothing, because each field is static.
 */
public class Constants {

    /**
     * The three dashboard keys are lower-case words joined by hyphens, unlike most keys here,
     * which are camel or Pascal case; a lookup has to use this exact text.
     */
    public static final String DASHBOARD_TITLE = "dashboard-title";
    public static final String DASHBOARD_URL = "dashboard-url";
    public static final String DASHBOARD_WIKI_URL = "dashboard-wiki-url";

    /**
     * Holds "SiteId", the same text as SITE_ID further down; the two are separate fields, so
     * editing one leaves the other as it is.
     */
    public static final String SHARED_PREF_KEY_SITE_ID = "SiteId";
    /**
     * The value is "ISAdmin" with two leading capitals; String comparison is case-sensitive, so
     * "IsAdmin" would be a different key.
     */
    public static final String SHARED_PREF_KEY_IS_ADMIN = "ISAdmin";


    /**
     * The value is the snake-case text "add_api_key", whatever the field is called; code reading
     * this field gets exactly that text.
     */
    public static final String IS_WIKI = "add_api_key";

    public static final String MY_PROPERTY = "MyProperty";

    /**
     * Plain ints with no unit stated in the code, so the reader decides what the number means; 400
     * here and the 500 below are independent values.
     */
    public static final int AVOID_REPEATEDLY_CLICK_DURATION = 400;
    public static final int EXPANTION_ANIMATION_DURATION = 500;

    public static final String REQUEST_ITEM = "requestItem";

    /**
     * Held as the String "1", not the int 1, so equals matches only the text "1" and returns false
     * for an Integer 1; the custodian type codes further down work the same way.
     */
    public static final String AVAILABILITY_ID_OPERATIONAL = "1";

    public static final String ERROR = "error";
    public static final String CONTENT = "content";

    public static final String HHID = "hhid";

    /**
     * Holds "Auto" with a capital A; a case-sensitive comparison with a mode text matches only
     * that casing, not "auto" or "AUTO".
     */
    public static final String DESCRIPTION_BUILDER_MODE_AUTO = "Auto";
    public static final String SCHEDULE_FINISH_DATE = "ScheduledFinishDate";

    /**
     * A human-readable sentence rather than a key; DEFAULT_READING_SOURCE and
     * FILE_NAME_ALREADY_EXISTS further down are also texts of this kind.
     */
    public static final String DEFAULT_DESCRIPTION = "Started by mobile client";

    public static final String WORK_ORDER = "WorkOrder";

    public static final String QTY_TO_TRANSFER = "QtyToTransfer";
    public static final String SITE_SKU_ROW_ID = "SiteSkuRowId";
    public static final String TO_SITE_ROW_ID = "ToSiteRowId";

    public static final String USED_QTY = "UsedQty";

    /**
     * REF_ID__, REF_ID_, REF_ID and REF_IDS hold "refId", "RefID", "RefId" and "RefIds"; the
     * underscores only keep the field names apart, while the values differ in letter case and are
     * distinct strings.
     */
    public static final String REF_ID__ = "refId";

    /**
     * Server paths start here. They carry no scheme or host, so a base address must be put in
     * front before a request can be sent; this one ends in a slash, so text appended after it
     * becomes the last path segment with no extra separator.
     */
    public static final String URL_TRANFER_IN = "/api/TransferOutIn/TransferIn/";
    public static final String URL_TRANSFER_SITE_SKU = "/api/inventory/transferQty";

    public static final String URL_SEARCH_SKU = "/api/inventory/GetSKUSearch";
    public static final String URL_ADJUST_QTY = "/api/inventory/EditSiteSku";
    public static final String URL_ADD_QTY = "/api/inventory/addSiteSkuQty";
    /**
     * Check-out and check-in share the "/api/CheckOutCheckIn/" prefix with
     * URL_PROCESS_CHECKOUT_ITEMS and URL_CHECK_IN_OUT_ATTRIBUTES; the receipt pages use a separate
     * "/Pages/CheckOutCheckIn/" prefix.
     */
    public static final String URL_CHECK_OUT = "/api/CheckOutCheckIn/CheckOut";
    public static final String URL_CHECK_IN = "/api/CheckOutCheckIn/CheckIn";

    /**
     * The only absolute https address among the path constants, so no base address belongs in
     * front of it; it points to an outside web portal rather than to the app's own server paths.
     */
    public static final String URL_SUPPORT_PORTAL = "https://desk.zoho.com/portal/exampleco/home";
    /**
     * Uses "/api/CheckOut/" on its own, not the "/api/CheckOutCheckIn/" prefix of the paths above;
     * these are two different routes.
     */
    public static final String URL_LOAD_CHECKOUT_DATA = "/api/CheckOut/LoadData";
    public static final String URL_GET_ATTACHMENT_INFO = "/api/Attachment/GetAttachmentListRowIdAndTableNames";
    public static final String URL_GET_NOTIFICATIONS = "/api/PushNotificationHistory/GetList";
    public static final String URL_GET_ALL_SITES = "/api/OPM/GetAllSite";
    public static final String URL_GET_PROJECT = "/api/OPM/GetProject";
    public static final String URL_PROCESS_CHECKOUT_ITEMS = "/api/CheckOutCheckIn/Process";
    public static final String URL_GET_CUSTOMERS = "/api/Vendor/GetAllCustomer";
    /**
     * The count path and the list path share "/api/AssetService/GetWorkOrderLite", and the count
     * one adds "Count"; they are two separate routes, not one route plus a parameter.
     */
    public static final String URL_GET_WORK_ORDER_LITE_COUNT = "/api/AssetService/GetWorkOrderLiteCount";
    public static final String URL_GET_WORK_ORDER_LITE = "/api/AssetService/GetWorkOrderLite";

    /**
     * Saves through "/api/AssetService/SaveWorkOrderDetailsLite"; URL_SAVE_WORK_ORDER_DETAILS
     * further down saves through "/api/ServiceRequests/SaveWorkOrderDetails", a different route
     * with a similar name.
     */
    public static final String URL_SAVE_WORK_ORDER = "/api/AssetService/SaveWorkOrderDetailsLite";
    public static final String URL_GET_WORK_ORDER_SERVICE_ELEMENTS = "/api/AssetService/GetServiceElements";
    public static final String URL_PROCESS_ASSET_SERVICE_ITEM = "/api/AssetService/ProcessItem";
    public static final String URL_SET_WORK_ORDER_STATUS = "/api/AssetService/SetWorkOrderStatus";
    public static final String URL_GET_WORK_ORDER_CATEGORIES = "/api/GeneralDefaults/GetWorkOrderCategories";

    public static final String URL_GET_DETAILS_BY_SKU_AND_SITE = "/api/SKUDetails/GetDetailsBySKUAndSite";
    public static final String URL_SEARCH_SERVICE = "/api/ServiceRequests/Search";
    public static final String URL_SKU_DETAILS = "/api/inventory/SkuDetails";
    /**
     * The path is the general "GetSelectedItemValues" route under DefaultOptionSetup, whatever the
     * field is called; only the path text is sent.
     */
    public static final String URL_FAILURE_CODES = "/api/DefaultOptionSetup/GetSelectedItemValues";
    public static final String URL_ASSET_TYPES = "/api/LogReport/GetMemberTypes";
    public static final String URL_SEARCH_ASSET = "/api/AssetInquiry/Search";
    public static final String URL_ATTRIBUTES = "/api/AssetAttribute/GetItemTypeAttributes";
    public static final String URL_CHECK_IN_OUT_ATTRIBUTES = "/api/CheckOutCheckIn/AssetsDetails";
    public static final String URL_GET_INVENTORY = "/api/inventory/SiteInventory";
    /**
     * One of two paths that already carry a query string: it fixes LocationRowId to 0 and
     * IgnoreRestricted to true. Any extra parameter must be added with "&", because a second "?"
     * would become part of a value. IGNORE_RESTRICTED further down holds the same parameter name.
     */
    public static final String URL_GET_LOCATIONS = "/api/Location/GetChildrenList?LocationRowId=0&IgnoreRestricted=true";
    public static final String URL_GET_ACTIVE_USERS = "/api/Employee/GetActiveUsers";
    public static final String URL_GET_SITES = "/api/Location/GetSites";
    public static final String URL_GET_REPAIR_VENDORS = "/api/AssetListReports/GetItemSupplier";
    public static final String URL_GET_AVAILABILITY_REASONS = "/api/GeneralDefaults/GetAvailabilityReasons";
    public static final String URL_GET_WARRANTY_TYPES = "/api/GeneralDefaults/GetWarrantyTypes";
    public static final String URL_GET_UOM = "/api/GeneralDefaults/GetUOM";
    public static final String URL_UPDATE_WARRANTY_END_DATE_AND_SN = "/api/AssetMaster/UpdateWarrantyEndDateAndSN";
    public static final String URL_UPDATE_ASSET_ENQUIRY = "/api/AssetInquiry/Update";
    public static final String URL_LOGIN = "/api/login/login";
    public static final String URL_DELETE_SITE_SKU = "/api/inventory/DeleteSiteSKU";
    public static final String URL_DELETE_SKU = "/api/inventory/DeleteSkuDetails";
    public static final String URL_GET_SKU_MASTER_DETAIL = "/api/SKUDetails/GetSkuMasterDetail";
    public static final String URL_IS_ASSET_AUTO = "/api/AssetMaster/IsAssetAuto";
    public static final String URL_ALL_CONDITIONS = "/api/ItemCondition/GetAll";
    public static final String URL_GET_SKU_TYPE = "/api/GeneralDefaults/GetSKUType";
    public static final String URL_SAVE_SKU = "/api/inventory/UpsertSkuDetails";
    /**
     * Upload and download routes use the "/apiv2/" prefix instead of "/api/", and share
     * "/apiv2/Uploader/"; "Attachement" in these paths is spelled as shown, and that spelling is
     * what is sent.
     */
    public static final String URL_UPLOAD_WO_ATTACHMENT = "/apiv2/Uploader/UploadAssetAttachement";
    /**
     * Ends with the open parameter "rowId=", so a row id is appended directly: a row id of 42
     * gives "apiv2/Uploader/Download?rowId=42". Unlike URL_DOWNLOAD_ATTACHMENT, which names the
     * same Download route, it starts without a slash.
     */
    public static final String URL_DOWNLOAD_INSTRUCTION = "apiv2/Uploader/Download?rowId=";
    /**
     * The suggestion lookups (RefId, AssetId, CategoryAssetCount, Supplier) share the
     * "/api/Suggestion/" prefix and differ only in the last segment.
     */
    public static final String URL_SEARCH_SKU_GROUP_ID = "/api/Suggestion/RefId";
    public static final String URL_UPLOAD_SKU_IMAGE = "/apiv2/Uploader/Attachement";
    public static final String URL_ADD_LOCATION = "/api/LocationSetup/save";
    public static final String URL_GET_SPARE_PARTS = "/api/AssetMaster/GetItemAssignedSKU";
    public static final String URL_SEARCH_SKU_ASSET = "/api/Suggestion/AssetId";
    public static final String URL_GET_SENSOR_TYPE = "/api/Sensor/GetSensorType";
    /**
     * Save, get, delete, update and set-default for attached sensors all sit under
     * "/api/SensorAttached/", while the sensor type list uses "/api/Sensor/".
     */
    public static final String URL_ATTACH_SENSOR_TO_ASSET = "/api/SensorAttached/SaveSensorAttachedAsset";
    public static final String URL_GET_ASSET_SENSORS = "/api/SensorAttached/GetSensorAttachedByAssetRowId";
    public static final String URL_DELETE_ATTACHED_SENSOR = "/api/SensorAttached/DeleteSensorAttachedAsset";
    public static final String URL_GET_ATTACHMENTS = "/api/Attachment/GetAllWithFileType";
    public static final String URL_DOWNLOAD_ATTACHMENT = "/apiv2/Uploader/Download";
    /**
     * Written as "/api/attachment/removepicture" in lower case, while the other attachment paths
     * use "/api/Attachment/"; the text is sent exactly as written.
     */
    public static final String URL_REMOVE_ATTACHMENT = "/api/attachment/removepicture";
    /**
     * Get and set share the "WorkOrderTaskWorkTime" ending under "/api/AssetService/" and differ
     * only in the Get or Set prefix, although the field names differ more than that.
     */
    public static final String URL_GET_WO_TASK_WORK_TIME = "/api/AssetService/GetWorkOrderTaskWorkTime";
    public static final String URL_SET_WORK_ORDER_WORK_TIME = "/api/AssetService/SetWorkOrderTaskWorkTime";
    public static final String URL_ADD_ASSET_IMAGE = "/apiv2/Uploader/UploadAssetImage";
    public static final String URL_ADD_ASSET_TYPE = "/api/AssetTypes/Save";
    public static final String URL_RETIRE_TAG = "/api/AssetMaster/RetireTag";
    public static final String URL_UPDATE_ATTACHED_SENSOR = "/api/SensorAttached/UpdateSensorAttachedAsset";
    public static final String URL_SET_DEFAULT_SENSOR = "/api/SensorAttached/SetDefault";
    public static final String URL_SAVE_WORK_ORDER_DETAILS = "/api/ServiceRequests/SaveWorkOrderDetails";
    public static final String URL_DESCRIPTION_BUILDER = "/api/DescriptionBuilder/GetDescriptionBuilderMode";
    public static final String URL_GET_ASSET_SERVICES_DETAILS = "/api/AssetService/AssetServiceDetailsLite";

    public static final String URL_GET_INSTRUCTIONS = "/api/ServiceTask/GetServiceTaskAttachments";
    public static final String URL_GET_TASKS = "/api/ServiceTask/GetTasks";
    public static final String URL_REGISTER_ASSET = "/api/AssetRegister/Register";
    /**
     * Quick disposal and processing use "/api/Disposal/"; the disposal receipt just below is a
     * page path rather than an "/api/" route.
     */
    public static final String URL_QUICK_DISPOSE = "/api/Disposal/QuickDisposal";
    public static final String URL_PROCESS_DISPOSAL = "/api/Disposal/Process";
    /**
     * Receipt entries point to static ".html" files under "/Pages/" instead of "/api/" routes, so
     * each names a page file that is requested directly.
     */
    public static final String URL_PRINT_DISPOSAL_RECEIPT = "/Pages/Disposal/DisposalReceipt.html";
    public static final String URL_PRINT_CHECK_OUT_RECEIPT = "/Pages/CheckOutCheckIn/checkoutReceipt.html";
    /**
     * The two transfer-in searches use different segments, "/api/TransferIn/" and
     * "/api/TransferOut/", and URL_TRANFER_IN above uses a third, "/api/TransferOutIn/".
     */
    public static final String URL_SEARCH_TRANSFER_IN_BY_TRANSFER_OUT_ID = "/api/TransferIn/MobileTransferIn";
    public static final String URL_SEARCH_TRANSFER_IN_BY_LOCATION = "/api/TransferOut/TransferOutSearch";
    /**
     * The segment is "Assetmaster" with a lower-case m, while other paths use "AssetMaster"; the
     * text is sent as written, and how case is treated is up to the receiving side.
     */
    public static final String URL_GET_ALL_ASSET_STATUSES = "/api/Assetmaster/MobileGetAllStatus";
    public static final String URL_PRINT_CHECK_IN_RECEIPT = "/Pages/CheckOutCheckIn/checkinReceipt.html";
    public static final String URL_SEARCH_CATEGORY_ASSET_COUNT = "/api/Suggestion/CategoryAssetCount";
    public static final String URL_SEARCH_SKU_SUPPLIER = "/api/Suggestion/Supplier";
    /**
     * Label search and label import share "/api/AffixLabels/"; AFFIX_LABEL_VALID_STATUS further
     * down is an int, kept separate from these paths.
     */
    public static final String URL_SEARCH_AFFIX_LABEL = "/api/AffixLabels/Search";
    public static final String URL_SAVE_AFFIX_LABEL = "/api/AffixLabels/Import";

    /**
     * 787, 788 and 789 are consecutive and share no value with the REQUEST_CODE_SCAN_* codes 187
     * to 195 further down, which form a separate group of scan codes.
     */
    public static final int SCAN_REQUEST_CODE_TAG_ID = 787;
    public static final int SCAN_REQUEST_CODE_SERIAL_NO = 788;
    public static final int SCAN_REQUEST_CODE_ASSET_ID = 789;

    /**
     * A three-character prefix: removing that many characters from the front of "BC:12345" leaves
     * "12345", and startsWith is case-sensitive, so "bc:12345" does not start with it.
     */
    public static final String READER_MESSAGE_PREFIX = "BC:";

    /**
     * Holds a whole header line in "Name: value" form, not just the media type, so it cannot be
     * used where a bare "application/json" is needed.
     */
    public static final String HEADER_JSON = "Content-Type: application/json";

    public static final String IMAGE_ROW_ID = "ImageRowId";
    public static final String ATTACHMENT_ROW_ID = "AttachmentRowId";

    /**
     * 288 to 291 form a run of four consecutive codes for gallery, camera, cropped and annotated
     * images; none of them equals another int in this class.
     */
    public static final int REQUEST_CODE_ADD_IMAGE_GALLERY = 288;
    public static final int REQUEST_CODE_ADD_IMAGE_CAMERA = 289;
    public static final int REQUEST_CODE_ADD_IMAGE_CROPPED = 290;
    public static final int REQUEST_CODE_ADD_IMAGE_ANNOTATED = 291;

    /**
     * 101 and 102 are also the values of REQUEST_CODE_CHECK_OUT_REASONS and
     * REQUEST_CODE_GL_ACCOUNT_CODE; the groups are separate constants, so a value only means
     * something within its own group.
     */
    public static final int VIEW_TYPE_IMAGE_ADD = 101;
    /**
     * Negative, and -102 is the negation of VIEW_TYPE_IMAGE (102), not of VIEW_TYPE_IMAGE_ADD
     * (101); the minus sign keeps it apart from both positive view types.
     */
    public static final int VIEW_TYPE_ID_IMAGE_ADD = -102;
    public static final int VIEW_TYPE_IMAGE = 102;
    /**
     * -50 is the other negative id here; it differs from -102, so the two negative ids are
     * distinct from each other as well as from the positive view types.
     */
    public static final int VIEW_TYPE_ID_LOADING = -50;


    /**
     * ".jpg", the same text as EXTENSION_IMAGE_JPG; ".jpeg" is a different string, so an exact
     * comparison with this value does not match a ".jpeg" name.
     */
    public static final String DEFAULT_IMAGE_FORMAT = ".jpg";

    /**
     * Extensions keep their leading dot, so "photo" + EXTENSION_IMAGE_PNG gives "photo.png" with
     * no extra separator; they are lower case, and String.endsWith is case-sensitive, so
     * "PHOTO.PNG".endsWith(".png") is false.
     */
    public static final String EXTENSION_IMAGE_GIF = ".gif";
    public static final String EXTENSION_IMAGE_JPEG = ".jpeg";
    public static final String EXTENSION_IMAGE_JPG = ".jpg";
    public static final String EXTENSION_IMAGE_PNG = ".png";
    public static final String EXTENSION_IMAGE_WEBP = ".webp";

    /**
     * The text group includes ".docx" next to ".txt", ".csv", ".xml" and ".log"; the grouping
     * exists only in the field names, and each value is just a suffix.
     */
    public static final String EXTENSION_TEXT_TXT = ".txt";
    public static final String EXTENSION_TEXT_CSV = ".csv";
    public static final String EXTENSION_TEXT_XML = ".xml";
    public static final String EXTENSION_TEXT_LOG = ".log";
    public static final String EXTENSION_TEXT_DOCX = ".docx";

    /**
     * ".3gp" in this voice group is also the value of DEFAULT_VOICE_FORMAT further down; the two
     * fields do not depend on each other.
     */
    public static final String EXTENSION_VOICE_MP3 = ".mp3";
    public static final String EXTENSION_VOICE_WAV = ".wav";
    public static final String EXTENSION_VOICE_ALC = ".alc";
    public static final String EXTENSION_VOICE_M4A = ".m4a";
    public static final String EXTENSION_VOICE_3GP = ".3gp";

    public static final String EXTENSION_PDF = ".pdf";


    /**
     * File type ids 1 to 4 run voice, image, text, pdf, which is not the order of the extension
     * groups above; in this class only the field names pair an id with a group.
     */
    public static final int FILE_TYPE_ID_VOICE = 1;
    public static final int FILE_TYPE_ID_IMAGE = 2;
    public static final int FILE_TYPE_ID_TEXT = 3;
    public static final int FILE_TYPE_ID_PDF = 4;
    /**
     * These hold display words ("Image", "Voice", "Text"); FILE_TYPE_NAME further down is a
     * different kind of value, the key "FileTypeName".
     */
    public static final String FILE_TYPE_NAME_IMAGE = "Image";
    public static final String FILE_TYPE_NAME_VOICE = "Voice";
    public static final String FILE_TYPE_NAME_TEXT = "Text";

    public static final String ATTACHED_DATE = "AttachedDate";
    public static final String UNATTACHED_DATE = "UnAttachedDate";
    public static final String CODE = "Code";
    public static final String FREIGHT_COST = "FreightCost";
    public static final String SHIP_DATE = "ShipDate";
    public static final String TO_LOCATION_ID = "toLocationId";
    public static final String FROM_LOCATION_ID = "fromLocationId";
    /**
     * Coordinates have several spellings: "Lat" and "Lng" here, and "Latitude", "Longitude",
     * "latitude" and "longitude" further down; each is a distinct string, so a key must match the
     * one in use exactly.
     */
    public static final String LAT = "Lat";
    public static final String LNG = "Lng";
    /**
     * Group types cover 0 to 6 with no gaps or repeats, seven values in all, so an array of length
     * 7 has one slot per group type; GROUP_TYPE further down is the String key "groupType".
     */
    public static final int GROUP_TYPE_MINE = 0;
    public static final int GROUP_TYPE_NOT_STARTED = 1;
    public static final int GROUP_TYPE_IN_PROGRESS = 2;
    public static final int GROUP_TYPE_COMPLETED = 3;
    public static final int GROUP_TYPE_HIGH_PRIORITY = 4;
    public static final int GROUP_TYPE_DUE_TODAY = 5;
    public static final int GROUP_TYPE_PAST_DUE = 6;
    public static final String CAN_CHECKOUT_TO_PROJECT = "canCheckOutToProject";
    public static final String HAS_SENSOR = "HasSensor";


    /**
     * "PageSize" and "StartIndex" are Pascal case; PAGE_SIZE_ and START_INDEX_ further down hold
     * the camel-case "pageSize" and "startIndex".
     */
    public static final String PAGE_SIZE = "PageSize";
    public static final String START_INDEX = "StartIndex";
    public static final String CHECK_OUT_TYPE = "checkOutType";
    public static final String PROJECT_ROW_ID = "ProjectRowId";
    public static final String SITE_ROW_ID = "SiteRowId";
    /**
     * CHECKOUT_BY_USER is the int 0, while the custodian types next to it are Strings "1" and "2";
     * CHECKOUT_BY_CUSTOMER (2) and CHECKOUT_BY_PROJECT (3) further down are ints, so the int 2 and
     * the String "2" are not equal under equals.
     */
    public static final int CHECKOUT_BY_USER = 0;
    public static final String CHECKOUT_CUSTODIAN_TYPE_TEMPORARY = "1";
    public static final String CHECKOUT_CUSTODIAN_TYPE_PERMANENT = "2";
    public static final String DUE_DATE = "DueDate";
    public static final String REASON_ROW_ID = "ReasonRowId";
    public static final String CHECK_OUT_TO_ROW_ID = "CheckOutToRowId";
    public static final String USERS = "users";

    /**
     * Same text as SHARED_PREF_KEY_SITE_ID; SITE_ID_ further down is "siteId" and differs only in
     * its first letter's case.
     */
    public static final String SITE_ID = "SiteId";
    public static final String FILE_NAME = "FileName";
    public static final String LIST_INDEX = "ListIndex";
    public static final String READING_SOURCE = "ReadingSource";
    public static final String IS_DEFAULT = "IsDefault";
    public static final String IS_MANUAL = "IsManual";
    public static final String IS_REQUIRED = "IsRequired";
    public static final String FIELD_NAME = "FieldName";
    public static final String DATA_TYPE = "DataType";
    public static final String VALUE = "Value";
    public static final String VALUE_ROW_ID = "ValueRowId";
    public static final String ID_ = "Id";
    /**
     * Asset ids have three spellings: "AssetId" here, "assetId" in ASSET_ID and "AssetID" in
     * ASSET_ID_; they are three distinct strings.
     */
    public static final String ASSET_ID__ = "AssetId";
    public static final String ASSET_TYPE_ID = "AssetTypeId";
    public static final String CUSTOMER_NAME = "CustomerName";
    public static final String BATCH_ID = "batchId";
    public static final String KEY_NAME = "KeyName";
    public static final String PROJECT_ID = "ProjectId";

    /**
     * Pascal case "TransferredOut"; STATUS_NAME_TRANSFERRED_OUT further down is the all-lower-case
     * "transferredout", a different string.
     */
    public static final String TRANSFERRED_OUT = "TransferredOut";
    public static final String STATUS_ ="Status";
    /**
     * The value is spelled "TrasnferType", and an exact comparison matches only that spelling, so
     * correcting the letters changes which key it matches.
     */
    public static final String TRANSFER_TYPE ="TrasnferType";
    public static final String QUANTITY ="Quantity";
    /**
     * Spelled "TansferToLocationRowId"; as with TRANSFER_TYPE, the text matches only as written.
     */
    public static final String TRANSFER_TO_LOCATION_ROW_ID ="TansferToLocationRowId";
    public static final String PERMISSION_MODE ="PermissionMode";
    public static final String ADDRESS ="Address";
    public static final String CHECK_OUT_TO_REF_ID ="CheckOutToRefId";
    public static final String SEARCHED_BY ="SearchedBy";
    public static final String CHECK_OUT_TO_NAME ="CheckOutToName";
    public static final String CHECK_OUT_TO_FULL_PATH ="CheckOutToFullPath";
    public static final String CHECK_OUT_TO_SITE_NAME ="CheckOutToSiteName";
    public static final String CHECK_OUT_TO_SITE_ID ="CheckOutToSiteId";
    public static final String STATUS_ROW_ID ="statusRowId";
    public static final String CHECK_OUT_BY ="CheckOutBy";
    public static final String ERROR_MESSAGE ="ErrorMessage";
    /**
     * Serial numbers appear as "SerialNo", "SerialNumber", "serialNumber", "AssetSerialNo", "SN"
     * and "sn" across this class; each is its own key.
     */
    public static final String SERIAL_NO = "SerialNo";
    public static final String READING_LIST ="ReadingList";
    public static final String CHECK_OUT_DATE ="CheckOutDate";
    public static final String CHECK_OUT_TO_PROJECT_DETAILS ="CheckOutToProjectDetails";
    public static final String LIST = "list";
    public static final String VALUES_ = "values";
    public static final String URL = "Url";
    public static final String HAS_KIT = "HasKit";
    public static final String SKU_ID = "skuId";
    /**
     * The text "Mobile App" is a value, not a key; the matching keys are READING_SOURCE
     * ("ReadingSource") and READING_SOURCE_ ("readingSource").
     */
    public static final String DEFAULT_READING_SOURCE="Mobile App";
    public static final String REGISTER_TYPE = "registerType";
    public static final String IS_NEW = "isNew";
    public static final String LOCATION_TYPE_ID="locationTypeId";
    public static final String TIME_ZONE_NAME = "timeZoneName";
    public static final String TRANSFER_OUT_ROW_ID = "transferOutRowId";


    // Asset Service
    public static final String FAILURE_CODE_ROW_IDS = "FailureCodeRowIds";
    /**
     * Several asset service keys come as a plain and an "Init" form, e.g. "FailureCodeRowIds" and
     * "FailureCodeRowIdsInit"; the pair differs only by that suffix.
     */
    public static final String FAILURE_CODE_ROW_IDS_INIT = "FailureCodeRowIdsInit";
    public static final String SKU_PARTS_USED_INIT = "SkuPartsUsedInit";
    /**
     * Ends in capital "IDs" ("PartsUsedItemRowIDs"), as do TECHNICIAN_ROW_IDS and TASK_ROW_IDS,
     * while FAILURE_CODE_ROW_IDS ends in "Ids"; the casing must match exactly.
     */
    public static final String PART_USED_ITEM_ROW_IDS = "PartsUsedItemRowIDs";
    public static final String PART_USED_ITEM_ROW_IDS_INIT = "PartsUsedItemRowIDsInit";
    public static final String TECHNICIAN_ROW_IDS = "TechnicianRowIDs";
    public static final String TASK_ROW_IDS = "TaskRowIDs";
    public static final String SERVICE_ELEMENT_TASK_HISTORIES = "ServiceElementTaskHistories";
    public static final String SKU_USED_DETAIL = "SKUUsedDetail";
    public static final String SERVICE_ELEMENT_TASK_HISTORIES_INIT = "ServiceElementTaskHistoriesInit";



    /**
     * Holds "WorkOrders", the same text as WORD_ORDERS further down; two names, one value.
     */
    public static  final String WORK_ORDERS ="WorkOrders";
    public static  final String NOTE_TYPE ="noteType";
    public static  final String ATTACHMENT_LIST ="AttachmentList";

    public static final String TRANSFERED_OUT_DATE = "TransferredOutDate";
    public static final String ASSIGNED_LOCATION_NAME = "AssignedLocationName";
    public static final String RETURN_DUE_DATE = "ReturnDueDate";
    public static final String CHECK_IN_DUE_DATE = "CheckInDueDate";
    public static final String DEP = "dep";
    public static final String BIN_LOCATION = "BinLocation";

    public static final String TRANSFER_DETAILS = "TransferDetails";

    public static final String SKU_TYPE_ID = "SkuTypeId";

    public static final String WORK_ORDER_TASKS = "WorkOrderTasks";
    public static final String WORK_ORDER_STATUS = "WorkOrderStatus";
    public static final String WORK_ORDER_STATUS_ID = "WorkOrderStatusId";
    /**
     * ".txt", the same text as EXTENSION_TEXT_TXT above.
     */
    public static final String DEFAULT_TEXT_FORMAT = ".txt";



    public static final String SERVICE_DETAILS = "ServiceDetails";
    public static final String SERIAL_NUMBER = "SerialNumber";


    public static final String COUNT = "Count";
    public static final String URLS = "urls";
    public static final String TOKEN = "Token";
    /**
     * Ends in capital "ID" ("UserID"), while USER_ROW_ID is "UserRowId"; the two differ in more
     * than the "Row" part.
     */
    public static final String USER_ID = "UserID";
    public static final String VENDOR_ROW_ID_ = "vendorRowId";
    public static final String SITE = "Site";
    public static final String AFFECTED_PERSON = "AffectedPerson";
    public static final String ASSET_ROW_ID = "AssetRowId";

    public static final String IS_MANUAL_WORKTIME = "IsManualWorkTime";
    /**
     * "TotalCount" here and TOTAL_COUNT_ ("total_count", snake case) further down are distinct
     * keys.
     */
    public static final String TOTAL_COUNT = "TotalCount";

    public static final String DONE = "done";
    /**
     * The name "Active" and the int 27 are held separately; nothing in this class ties one to the
     * other, so changing one does not change the other.
     */
    public static final String ASSET_STATUS_NAME_ACTIVE = "Active";
    public static final String PROJECT = "Project";
    public static final int ASSET_STATUS_ACTIVE = 27;
    public static final String ATTRIBUTES_VALUE = "AttributesValue";
    public static final String BARCODE = "Barcode";
    public static final String HIGH_PRIORITY_COUNT = "HighPriorityCount";
    public static final String WORK_ORDER_IMAGE = "WorkOrderImage";
    public static final String DATE = "date";
    public static final String RECORDS_FILTERED = "recordsFiltered";
    public static final String RECORDS_TOTAL = "recordsTotal";
    /**
     * The display texts "A to Z" and "Z to A" pair by name with SORT_ORDER_A_Z (88) and
     * SORT_ORDER_Z_A (99) further down.
     */
    public static final String SORT_ORDER_NAME_A_Z = "A to Z";
    public static final String SORT_ORDER_NAME_Z_A = "Z to A";
    /**
     * The sort type names pair by name with the int codes further down: "Category" 11, "Location"
     * 22, "Description" 33 and "Select" 44.
     */
    public static final String SORT_TYPE_NAME_NOT_SELECTED = "Select";
    public static final String SORT_TYPE_NAME_LOCATION = "Location";
    public static final String SORT_TYPE_NAME_DESCRIPTION = "Description";
    public static final String SORT_TYPE_NAME_CATEGORY = "Category";
    /**
     * Same text, "WorkOrders", as WORK_ORDERS above.
     */
    public static final String WORD_ORDERS = "WorkOrders";
    /**
     * "CheckedOut" in Pascal case; STATUS_NAME_CHECKED_OUT further down is "checkedout", a
     * distinct string.
     */
    public static final String CHECKED_OUT = "CheckedOut";
    public static final String TOTAL_MINE_COUNT = "TotalMineCount";
    public static final String REF_ID_ = "RefID";
    public static final String ASSET_DESCRIPTION = "AssetDescription";
    public static final String VALIDATION_ERRORS = "ValidationErrors";
    public static final String CATEGORY_ID = "CategoryId";



    /**
     * The ids 675, 677, 678 and 679 pair by name with "UserInput", "MultipleData", "SingleData"
     * and "Date" below; they are not declared in numeric order, so pair them by name, not by
     * position.
     */
    public static final int VIEW_TYPE_ATTRIBUTE_ID_DATE = 679;
    public static final int VIEW_TYPE_ATTRIBUTE_ID_MULTIPLE_DATA = 677;
    public static final int VIEW_TYPE_ATTRIBUTE_ID_SINGLE_DATA = 678;
    public static final int VIEW_TYPE_ATTRIBUTE_ID_USER_INPUT = 675;

    public static final String VIEW_TYPE_ATTRIBUTE_MULTIPLE_DATA = "MultipleData";
    public static final String VIEW_TYPE_ATTRIBUTE_SINGLE_DATA = "SingleData";
    public static final String VIEW_TYPE_ATTRIBUTE_USER_INPUT = "UserInput";
    /**
     * "Date" with a capital D, while DATE is "date"; the first letter's case is the only
     * difference.
     */
    public static final String VIEW_TYPE_ATTRIBUTE_DATE = "Date";

    public static final String ASSET_SERIAL_NO = "AssetSerialNo";
    public static final String ASSET_STATUS = "AssetStatus";
    public static final String ASSET_WARRANTY_END_DATE = "AssetWarrantyEndDate";

    /**
     * Numbered fields come in three families, "CustomField1" to 3, "Field1" to 3 (FIELD_1 and on)
     * and "ExField1" to 3 (EXFIELD1 and on); the families have different prefixes.
     */
    public static final String CUSTOM_FIELD_1 = "CustomField1";
    public static final String CUSTOM_FIELD_2 = "CustomField2";
    public static final String CUSTOM_FIELD_3 = "CustomField3";
    public static final String LAST_SERVICED_DATE = "LastServicedDate";



    public static final String SKU_ROW_ID = "SkuRowId";
    public static final String SKU_NAME = "SKUName";
    public static final String SKU_TYPE_NAME = "SkuTypeName";
    /**
     * "UomName" here, while UOM_NAME_ is "UoMName"; SKU_NAME is "SKUName" and SKU_NAME_ is
     * "skuName". The pairs differ only in case.
     */
    public static final String UOM_NAME = "UomName";

    public static final String UOM_ID = "UomId";
    public static final String LOCATION_NAME = "LocationName";

    /**
     * Camel-case "locationRowId"; LOCATION_ROW_ID_ further down is Pascal-case "LocationRowId".
     */
    public static final String LOCATION_ROW_ID = "locationRowId";

    public static final String MIN_TO_STOCK = "MinToStock";
    public static final String QTY = "Qty";

    public static final String ITEM_TYPE_PARENT_ID = "itemTypeParentId";
    public static final String ITEM_TYPE_ROW_ID = "itemTypeRowId";
    public static final String ITEM_CONDITION_ROW_ID = "itemConditionRowId";
    public static final String ITEM_CONDITION_NAME = "itemConditionName";
    public static final String SITE_NAME = "SiteName";
    public static final String GL_ACCOUNT_ROW_ID = "GLAccountRowId";
    public static final String GL_ACCOUNT_NAME = "GLAccountName";
    public static final String DESCRIPTION = "Description";
    /**
     * The value is spelled "RefDedcription" and matches only that exact spelling.
     */
    public static final String REF_DESCRIPTION = "RefDedcription";
    /**
     * "Attributes" and ATTRIBUTES_2's "attributes" differ only in their first letter, and equals
     * tells them apart.
     */
    public static final String ATTRIBUTES = "Attributes";
    public static final String ATTRIBUTES_2 = "attributes";
    public static final String SKU_DETAILS = "skuDetails";
    public static final String MIN_STOCK = "MinStock";
    public static final String SKU_TYPE_ID_ = "skuTypeId";
    public static final String SKU_ROW_ID_ = "skuRowId";
    /**
     * Holds "SkyTypeName", one letter away from SKU_TYPE_NAME's "SkuTypeName", so the two are
     * different keys.
     */
    public static final String SKU_TYPE_NAME_ = "SkyTypeName";
    /**
     * "VendorRowId" here and VENDOR_ROW_ID_ ("vendorRowId") above differ only in the case of the
     * first letter.
     */
    public static final String VENDOR_ROW_ID = "VendorRowId";
    public static final String REF_ID = "RefId";
    public static final String VENDOR_NAME = "VendorName";
    public static final String LATITUDE = "Latitude";
    public static final String LONGITUDE = "Longitude";


    public static final String CATEGORY_ROW_ID = "CategoryRowId";


    public static final String ASSET_ID = "assetId";

    public static final String LOCATION = "Location";
    public static final String CURRENT_LOCATION_NAME = "CurrentLocationName";

    public static final String ASSIGNED_BY = "AssignedBy";
    public static final String ASSIGN_LOCATION = "AssignLocation";
    public static final String CAL_DUE_DATE = "CalDueDate";
    public static final String COST=  "Cost";
    public static final String NEXT_CAL=  "NextCal";
    public static final String NEXT_PM=  "NextPM";

    /**
     * "NextService" and "NextServiceDueDate" have "Wo"-prefixed counterparts, WO_NEXT_SERVICE and
     * WO_NEXT_SERVICE_DUE_DATE further down; each is its own key.
     */
    public static final String NEXT_SERVICE=  "NextService";
    public static final String NEXT_SERVICE_DUE_DATE=  "NextServiceDueDate";
    public static final String PM_DUE_DATE=  "PMDueDate";

    public static final String LAST_SERVICE=  "LastService";

    public static final String SERVICE_EVERY=  "ServiceEvery";
    public static final String STATE=  "state";
    public static final String ASSET_ID_ = "AssetID";

    /**
     * "ManufPartNo" here and MANUFACTURER_PART_NO's "ManufacturerPartNo" further down are separate
     * keys.
     */
    public static final String MANUF_PART_NO = "ManufPartNo";

    public static final String MODEL = "Model";
    public static final String IS_AUTO = "isAuto";
    /**
     * Spelled "WarrentyEndDate", while WARRANTY_END_DATE_ further down is "WarrantyEndDate"; one
     * letter apart, they are two keys.
     */
    public static final String WARRANTY_END_DATE = "WarrentyEndDate";
    public static final String WARRANTY_TYPE_ID = "WarrantyTypeId";
    public static final String WARRANTY_TYPE_NAME = "WarrantyTypeName";
    public static final String SERIAL_NUMBER_ = "serialNumber";
    public static final String USEFUL_LIFE_TYPE_ID =  "UsefulLifeTypeId";
    /**
     * "UsedfulTypeId", "UsedfulType" and "Usedful" are spelled as shown and differ from
     * "UsefulLifeTypeId" and "UsefulLife" next to them.
     */
    public static final String USEDFUL_TYPE_ID =  "UsedfulTypeId";
    public static final String USEDFUL_TYPE =  "UsedfulType";

    public static final String USEDFUL =  "Usedful";
    public static final String USEFUL_LIFE =  "UsefulLife";

    /**
     * Camel-case counterparts of PAGE_SIZE and START_INDEX; COUNT_ is likewise "count" against
     * COUNT's "Count".
     */
    public static final String PAGE_SIZE_ =  "pageSize";
    public static final String START_INDEX_ =  "startIndex";
    public static final String COUNT_ =  "count";
    public static final String CATEGORY_NAME_ =  "categoryName";
    public static final String CATEGORY_ID_ = "categoryId";
    /**
     * "categoryIdList" here and CATEGORY_ID_LIST_'s "CategoryIdList" differ only in the first
     * letter.
     */
    public static final String CATEGORY_ID_LIST = "categoryIdList";
    public static final String MODE =  "mode";
    /**
     * Same name as the IgnoreRestricted parameter already fixed inside URL_GET_LOCATIONS.
     */
    public static final String IGNORE_RESTRICTED =  "IgnoreRestricted";


    /**
     * Holds "AssignedlocationRowId" with a lower-case l; ASSIGNED_LOCATION_ROW_ID_ further down is
     * "AssignedLocationRowId".
     */
    public static final String ASSIGNED_LOCATION_ROW_ID =  "AssignedlocationRowId";
    public static final String ASSIGNED_LOCATION =  "AssignedLocation";
    public static final String MANUFACTURER =  "Manufacturer";
    public static final String FILE_NAME_ =  "fileName";
    public static final String TEXT =  "text";
    public static final String PARENT =  "parent";
    public static final String A_ATTR =  "a_attr";
    public static final String ID =  "id";
    public static final String CHILDREN =  "children";
    public static final String NAME =  "name";
    public static final String TABLE_NAME =  "tableName";
    public static final String TABLE_ROW_ID =  "tableRowId";
    public static final String MANUFACTURER_ =  "manufacturer";
    /**
     * Row ids appear as "rowId" here, "RowId" in ROW_ID and "RowID" in ROW_ID__; three strings
     * differing only in case.
     */
    public static final String ROW_ID_ =  "rowId";
    public static final String MODEL_ = "model";
    /**
     * "Name" here and NAME's "name" are distinct; which field a caller picks decides the casing
     * sent or read.
     */
    public static final String NAME_ = "Name";
    public static final String CHECK_IN_ITEMS = "CheckInItems";
    public static final String CURRENT_LOCATION = "CurrentLocation";
    public static final String ITEMS = "Items";
    public static final String ACTION_DATE = "ActionDate";
    public static final String SITE_ID_ = "siteId";
    public static final String SUPPLIER_NAME = "SupplierName";
    public static final String BRAND = "Brand";
    public static final String ROW_DESCRIPTION = "RowDescription";
    /**
     * The key "AvailabilityId" and the value AVAILABILITY_ID_OPERATIONAL ("1") are separate
     * constants, one naming a field and the other holding a value.
     */
    public static final String AVAILABILITY_ID = "AvailabilityId";
    public static final String AVAILABILITY_REASON_ID = "AvailabilityReasonId";

    public static final String COMMENT = "Comment";
    public static final String USER_ROW_ID="UserRowId";
    public static final String USER_FULL_NAME = "UserFullName";
    public static final String INSURANCE_COMPANY_NAME="InsuranceCompanyName";
    public static final String REF_IDS = "RefIds";

    public static final String SUCCESS = "success";
    /**
     * DRAW is the key "draw" and DEFAULT_DRAW further down is the int 1; key and default are kept
     * apart.
     */
    public static final String DRAW = "draw";

    public static final String SEGMENT = "Segment";
    public static final String RANK = "Rank";


    /**
     * "body" here and BODY_'s "Body" differ only in the first letter's case.
     */
    public static final String BODY = "body";
    public static final String TITLE = "Title";

    public static final String BODY_ = "Body";

    public static final String EXTRA_DATA = "extraData";

    public static final String IS_LAST_PART = "isLastPart";
    public static final String IS_FIRST_PART = "isFirstPart";
    public static final String IS_TEMPORARY = "isTemporary";

    public static final String ITEM_TYPE_ID_ = "itemTypeId";
    /**
     * "MACAddress" and "MacAddress" differ in case only; they are distinct keys.
     */
    public static final String MAC_ADDRESS = "MACAddress";
    public static final String MAC_ADDRESS_ = "MacAddress";
    /**
     * "URL" here, "Url" in URL and "urls" in URLS; none of these equals another.
     */
    public static final String URL_ = "URL";
    public static final String SITE_ = "site";

    public static final String ITEM_DESCRIPTION = "ItemDescription";
    public static final String LOCATION_NAME_ = "locationName";


    /**
     * "SKUSiteMappingRowId" and SKU_SITE_MAPPING_ROW_ID_'s "SkuSiteMappingRowId" differ only in
     * the case of "SKU".
     */
    public static final String SKU_SITE_MAPPING_ROW_ID = "SKUSiteMappingRowId";
    public static final String SKU_NAME_ = "skuName";
    public static final String TRANSFER_OUT_ITEM_ROW_ID = "transferOutItemRowId";
    public static final String QTY_ = "qty";
    public static final String TRANSFER_OUT_ID = "transferOutId";

    public static final String TRANSFER_TO_ID = "transferToId";
    public static final String TRANSFER_OUT_ITEMS = "transferOutItems";
    /**
     * The value is "SkuDetails" with a capital S, while SKU_DETAILS is "skuDetails".
     */
    public static final String SKU_TABLE_NAME = "SkuDetails";
    public static final String TRANSFER_OUT_RESULT= "transferOutResult";
    public static final String VALIDATION_RESULT = "validationResult";
    public static final String INVALID_ASSETS = "invalidAssets";
    public static final String INVALID_MESSAGE = "InvalidMessage";
    public static final String VALID_ASSETS = "validAssets";
    public static final String LOCATION_ON_HAND_QTY_ROW_ID = "LocationOnHandQtyRowId";
    public static final String HAS_UOM = "hasUOM";
    public static final String MESSAGE = "message";
    /**
     * "UoM" here, "UOM" in UOM_ and "hasUOM" in HAS_UOM; three spellings of the same letters.
     */
    public static final String UOM = "UoM";
    public static final String RESULT = "result";
    public static final String TRANSFER_OUT_REQUEST_TYPE = "transferOutRequestType";
    public static final String AVAILABILITY_NAME = "AvailabilityName";
    public static final String AVAILABILITY_REASON_NAME ="AvailabilityReasonName";
    public static final String COMPANY = "Company";
    public static final String ATTACHED_ID = "AttachedId";


    public static  final String FIELD_1 = "Field1";
    public static  final String FIELD_2 = "Field2";
    public static  final String FIELD_3 = "Field3";
    public static  final String REQUEST = "request";
    public static  final String ROW_DESCRIPTION_ = "rowDescription";
    public static  final String WP_REF_ID = "WPRefId";
    public static  final String WO_NO = "WONo";
    /**
     * DEFAULT_START_INDEX 0 with DEFAULT_PAGE_SIZE 400 would cover positions 0 to 399 if read as
     * an offset and a count, with the next start at 400; DEFAULT_SKIP and DEFAULT_TAKE further
     * down are a separate pair of 0 and 100.
     */
    public static  final int DEFAULT_START_INDEX = 0;
    public static  final int DEFAULT_PAGE_SIZE = 400;
    public static  final String WP_NAME = "WPName";
    public static  final String WP_ROW_ID = "WPRowId";
    /**
     * 88 is also the value of SORT_ORDER_A_Z; the two belong to different groups of codes.
     */
    public static  final int REQUEST_CODE_USERS = 88;
    /**
     * 101 to 105 run in sequence; 101 and 102 are also VIEW_TYPE_IMAGE_ADD and VIEW_TYPE_IMAGE.
     */
    public static  final int REQUEST_CODE_CHECK_OUT_REASONS = 101;
    public static  final int REQUEST_CODE_GL_ACCOUNT_CODE = 102;
    public static  final int REQUEST_CODE_CUSTOMER = 103;
    public static  final int REQUEST_CODE_SITE = 104;
    public static  final int REQUEST_CODE_VENDOR = 105;
    public static  final String CHECK_OUT_REASONS = "checkOutReasons";
    public static  final String USERNAME = "UserName";
    public static  final String BIN_LOCATION_ = "binLocation";
    public static  final String LOCATION_ID_ = "locationId";
    public static  final String IS_RESTRICTED = "IsRestricted";

    public static final String CONDITION_ID = "ConditionId";
    public static final String CONDITION_NAME = "ConditionName";
    public static final String IS_SYSTEM_DEFINED = "isSystemDefined";
    public static final String CONDITIONS = "Conditions";
    //item types
    public static final String ITEM_TYPE_NAME = "itemTypeName";
    public static final String ITEM_TYPE = "itemType";
    public static final String ITEM_SKU_TYPE = "ItemSKUType";
    public static final String ITEM_SELECTED_METHOD = "itemSelectMethod";

    /**
     * "itemTypes" and ITEM_TYPES_'s "ItemTypes" differ only in the first letter.
     */
    public static final String ITEM_TYPES = "itemTypes";
    public static final String ITEM_TYPES_ = "ItemTypes";





    public static final String STATUS_NAME_ = "StatusName";
    public static final String DATA = "data";
    public static final String TOTAL_COUNT_ = "total_count";
    /**
     * "SkuId" here and SKU_ID's "skuId" are distinct keys.
     */
    public static final String SKU_ID_ = "SkuId";
    public static final String ITEM_ROW_ID = "ItemRowId";
    public static final String ITEM_ID = "ItemId";


    public static final String UPDATED_AT = "UpdatedAt";
    public static final String CREATED_AT = "CreatedAt";
    public static final String REF_ASSET_ID = "RefAssetId";
    public static final String ASSET_INSURANCES = "AssetInsurances";
    public static final String ASSET_SERVICES = "AssetServices";
    public static final String ITEM_SERVICE = "ItemService";
    public static final String ITEM_SERVICES = "ItemServices";
    public static final String EXTRA_FIELDS = "ExtraFields";
    public static final String ITEM_ATTRIBUTES = "ItemAttributes";
    public static final String IMAGES = "Images";



    public static final String CATEGORIES = "Categories";
    public static final int DEFAULT_DRAW = 1;
    /**
     * DEFAULT_SKIP 0 and DEFAULT_TAKE 100 go with the SKIP and TAKE keys by name; DEFAULT_DEP 3
     * goes with DEP.
     */
    public static final int DEFAULT_SKIP = 0;
    public static final int DEFAULT_TAKE = 100;
    public static final int DEFAULT_DEP = 3;

    /**
     * Parent ids come as "parentId", "Parentid" (PARENT_ID_) and "parentid" (PARENT_ID2); all
     * three are different strings.
     */
    public static final String PARENT_ID= "parentId";
    public static final String HH_ASSETS = "HHAssets";
    /**
     * "HHAssetId" here and HH_ASSET_ID_'s "HHAssetID" differ only in the final letter's case.
     */
    public static final String HH_ASSET_ID = "HHAssetId";
    public static final String HH_ASSET_TYPE = "HHAssetType";





    public static final String SENSOR_ID = "SensorId";
    public static final String SENSOR_CAPTION = "SensorCaption";

    public static final String SENSOR_UUID = "SensorUUID";
    public static final String SENSOR_TYPE_ID = "SensorTypeId";


    /**
     * The sort type codes 11, 22, 33 and 44 and the order codes 88 and 99 do not repeat among
     * themselves; 88 does equal REQUEST_CODE_USERS.
     */
    public static final int SORT_TYPE_CATEGORY = 11;
    public static final int SORT_TYPE_LOCATION = 22;
    public static final int SORT_TYPE_DESCRIPTION = 33;
    public static final int SORT_ORDER_A_Z = 88;
    public static final int SORT_ORDER_Z_A = 99;
    /**
     * Declared after the order codes but, by name, one of the type codes; it pairs with "Select"
     * in SORT_TYPE_NAME_NOT_SELECTED.
     */
    public static final int SORT_TYPE_NOT_SELECTED = 44;



    public static final String CUSTODIAN_NAME = "CustodianName";
    public static final String CUSTODIAN_TYPE = "CustodianType";

    public static final String SYSTEM_NAME = "SystemName";

    /**
     * These names contain a space and capitals, so "In Progress" does not equal "InProgress" or
     * "in progress"; by name they pair with STATUS_ID_IN_PROGRESS 2, STATUS_ID_NOT_STARTED 1 and
     * STATUS_ID_COMPLETED 3.
     */
    public static final String STATUS_NAME_IN_PROGRESS = "In Progress";
    public static final String STATUS_NAME_NOT_STARTED = "Not Started";
    public static final String STATUS_NAME_COMPLETED = "Completed";


    /**
     * These nine codes fill 187 to 195 with no repeats; three of them have a _2 twin: model 187
     * and 192, tag id 188 and 194, serial 189 and 193.
     */
    public static final int REQUEST_CODE_SCAN_DIALOG = 190;
    public static final int REQUEST_CODE_SCAN_MAC_ADDRESS = 195;
    public static final int REQUEST_CODE_SCAN_SN = 189;
    public static final int REQUEST_CODE_SCAN_SN_2 = 193;
    public static final int REQUEST_CODE_SCAN_MODEL = 187;
    public static final int REQUEST_CODE_SCAN_MODEL_2 = 192;
    public static final int REQUEST_CODE_SCAN_TAG_ID = 188;
    public static final int REQUEST_CODE_SCAN_TAG_ID_2 = 194;
    public static final int REQUEST_CODE_SCAN_ASSET_ID = 191;

    public static final String SHORT_QTY =  "ShortQty";

    public static final String CHECK_OUT_TO_TYPE =  "CheckOutToType";


    //region Selection request codes
    public static final int SELECTION_REQUEST_CODE_STATUS = 17;
    public static final int SELECTION_REQUEST_CODE_USEFUL_LIFE_TYPE = 16;
    public static final int SELECTION_REQUEST_CODE_CONDITION = 15;
    public static final int SELECTION_REQUEST_CODE_SEGMENT = 14;
    public static final int SELECTION_REQUEST_CODE_AVAILABILITY_REASON = 13;
    public static final int SELECTION_REQUEST_CODE_AVAILABILITY = 12;
    //endregion

    public static final int SORT_REQUEST_CODE_FIRST_TYPE = 1;
    public static final int SORT_REQUEST_CODE_FIRST_ORDER = 3;
    public static final int SORT_REQUEST_CODE_SECOND_TYPE = 2;
    public static final int SORT_REQUEST_CODE_SECOND_ORDER = 4;

    public static final String CURRENT_LOCATION_ID = "CurrentLocationId";

    /**
     * All lower case with no space ("checkedout", "transferredout"), unlike CHECKED_OUT and
     * TRANSFERRED_OUT, which are "CheckedOut" and "TransferredOut".
     */
    public static final String STATUS_NAME_CHECKED_OUT = "checkedout";
    public static final String STATUS_NAME_TRANSFERRED_OUT = "transferredout";



    public static final String CURRENT_READING =  "CurrentReading";
    public static final String READING_UOM_ID =  "ReadingUOMId";
    public static final String READING_UOM =  "ReadingUOM";
    public static final String COMPLETED_READING =  "CompletedReading";
    public static final String USEFUL_LIFE_TYPE_ONCE_NAME = "Once";
    public static final String WORKING_COUNTER_TYPE_ID = "WorkingCounterTypeId";
    public static final String WORKING_COUNTER_TYPE_NAME = "WorkingCounterTypeName";
    public static final String WP_ID = "WPId";
    public static final String VALUE_DATA = "ValueData";
    /**
     * VENDROS holds "Vendors" and VENDORS holds "vendors"; go by the value, not by the field name.
     */
    public static final String VENDROS = "Vendors";
    public static final String NEXT_PM_DATE = "NextPMDate";
    public static final String NEXT_CAL_DATE = "NextCalDate";
    public static final String  WO_NEXT_SERVICE = "WoNextService";
    public static final String  WO_NEXT_SERVICE_DUE_DATE = "WoNextServiceDueDate";

    public static final String TASK_TITLE = "TaskTitle";

    public static final String LOCATION_ROW_ID_ = "LocationRowId";
    public static final String ROW_ID__ = "RowID";
    /**
     * "Color" here and COLOR's "color" are distinct keys.
     */
    public static final String COLOR_ = "Color";

    /**
     * "locations" and LOCATIONS_'s "Locations" differ only in the first letter.
     */
    public static final String LOCATIONS = "locations";
    public static final String LOCATIONS_ = "Locations";




    public static final String REFERENCE_ID =  "referenceId";
    public static final String SUBJECT_NAME =  "subjectName";
    public static final String SUBJECT_ID =  "subjectId";
    public static final String PERSON_EMPLOYEE_ROW_ID =  "PersonEmployeeRowId";
    public static final String CREATED_DATE =  "CreatedDate";
    /**
     * "ModifiedDate" and "modifiedDate" sit next to each other and are two keys.
     */
    public static final String MODIFIED_DATE =  "ModifiedDate";
    public static final String MODIFIED_DATE_ =  "modifiedDate";

    public static final String STATUS_LIST =  "StatusList";

    public static final String ROW_ORDER =  "RowOrder";
    public static final String NOTES = "Notes";
    /**
     * Spelled "WorkOderNo", while WO_NO holds "WONo"; each matches only its own text.
     */
    public static final String WORK_ORDER_NO = "WorkOderNo";
    public static final String ACTION = "Action";
    public static final String REF_DES = "RefDes";
    public static final String FAILURE_CODE = "FailureCode";
    public static final String REPORTED_BY_USER_FULLNAME = "ReportedByUserFullName";
    public static final String MAP_DETAIL = "MapDetail";
    public static final String PARENT_MAP_IMAGE = "ParentMapImage";
    public static final String PARENT_MAP_DETAIL = "ParentMapDetail";

    public static final String RESERVED =  "Reserved";
    public static final String PHONE =  "Phone";

    public static final String EMAIL =  "Email";
    public static final String MANUFACTURER_PART_NO =  "ManufacturerPartNo";


    public static final String IS_SYSTEM_GENERATED =  "IsSystemGenerated";
    public static final String SUPPLIERS =  "Suppliers";
    public static final String WARRANTY_END_DATE_ =  "WarrantyEndDate";
    public static final String IS_OWN =  "IsOwn";
    public static final String SKU_DETAILS_ROW_ID =  "SkuDetailsRowId";
    /**
     * "Extension" here and EXTENSION_'s "extension" are two keys; the EXTENSION_* suffix constants
     * above are values, not keys.
     */
    public static final String EXTENSION =  "Extension";
    public static final String READING_SOURCE_ =  "readingSource";
    public static final String SPECIFICATION_VALUE =  "SpecificationValue";
    public static final String GROUP_TYPE =  "groupType";
    public static final String IS_VALID =  "IsValid";
    public static final String ITEM_ID_ = "itemId";
    public static final String IS_CHECKOUT =  "isCheckout";
    public static final String STATUS_ID =  "StatusId";
    /**
     * The lower-case texts "int" and "float" are Strings compared as text, not Java types.
     */
    public static final String DATA_TYPE_INT =  "int";
    public static final String DATA_TYPE_FLOAT =  "float";
    public static final String COMPLETED_COUNT = "CompletedCount";
    public static final String COST_EACH = "CostEach";
    public static final String IN_PROCESS_COUNT = "InProcessCount";
    public static final String LONGITUDE_2 = "longitude";
    public static final String NOT_START_COUNT = "NotStartCount";
    public static final String PAST_DUE_COUNT = "PastDueCount";
    /**
     * Tag ids appear as "TagId", "TagID", "tagId", "tagIDs" and "tagIds"; each field holds one
     * exact spelling.
     */
    public static final String TAG_ID = "TagId";
    public static final String DISPOSAL_REASON = "disposalReason";
    public static final String IS_SYSTEM_SETTING = "IsSystemSetting";
    public static final String DEFAULT_VALUE = "DefaultValue";
    public static final String SERVICE_STATUS_ID = "ServiceStatusId";
    public static final String PARENT_ID_ = "Parentid";
    public static final String IS_ACTIVE = "IsActive";
    public static final String SERVICE_TASK_ROW_ID = "ServiceTaskRowId";
    public static final String SERVICE_STATUS = "ServiceStatus";
    public static final String ITEM_ROW_ID_ = "itemRowId";
    public static final String TYPE_ID = "typeId";
    public static final String STRING_ESTIMATED_HOURS = "StringEstimatedHrs";
    public static final String ESTIMATED_HOURS  = "EstimatedHrs";
    public static final String LAST_LOCATION = "LastLocation";
    public static final String ITEM_STATUS_ID = "ItemStatusId";
    public static final String ITEM_STATUS_NAME = "ItemStatusName";
    public static final String SKU_PARTS_USED = "SkuPartsUsed";
    public static final String SERVICE_ELEMENT_ID = "ServiceElementId";
    public static final String SERVICE_ELEMENT_NAME = "ServiceElementName";

    /**
     * "statusName" here and STATUS_NAME_'s "StatusName" differ in the first letter.
     */
    public static final String STATUS_NAME = "statusName";

    public static final String ROW_ID = "RowId";

    /**
     * Spelled "IsDisposKit", and it matches only that text.
     */
    public static final String IS_DISPOSE_KIT = "IsDisposKit";

    public static final String VALUES = "Values";
    public static final String COLOR = "color";
    public static final String ASSET_TYPE = "AssetType";
    public static final String VALUE_ = "value";
    public static final String DESCRIPTION_ = "description";
    public static final String DEFAULT_VOICE_FORMAT = ".3gp";

    public static final String TYPE = "type";

    public static final String LOCAL_PATH = "localPath";
    public static final String FILE_TYPE_NAME = "FileTypeName";
    public static final String FILE_TYPE_ID = "FileTypeId";

    public static final String AVAILABILITY_DOWN_HOURS  = "AvailabilityDownHrs";

    public static final String SUPPLIER_ROW_ID = "SupplierRowId";
    public static final String SUPPLIER_ID = "SupplierId";

    public static final int AFFIX_LABEL_VALID_STATUS = 1;
    public static final String API_KEY = "ApiKey";
    public static final String ASSET = "Asset";
    public static final String ASSETS = "Assets";
    public static final String ASSET_ATTRIBUTES = "assetAttributes";
    public static final String ASSET_SERVICE_ROW_ID = "AssetServiceRowId";
    public static final String ASSET_TABLE_NAME = "AssetTableName";
    public static final String ASSIGNED_LOCATION_ROW_ID_ = "AssignedLocationRowId";
    public static final String ATTACHMENTS = "Attachments";
    public static final String ATTRIBUTE_NAME = "AttributeName";
    public static final String ATTRIBUTE_TYPE = "AttributeType";
    /**
     * Holds "AttributesValue", the same text as ATTRIBUTES_VALUE above.
     */
    public static final String ATTRIBUTE_VALUE = "AttributesValue";
    public static final String ATTRIBUTE_VALUE_ROW_ID = "attributeValueRowId";
    public static final String BRAND_ = "brand";
    public static final String CAPTURED_DATE = "CapturedDate";
    public static final String CAPTURED_DATE_ = "capturedDate";
    public static final String CATEGORY = "Category";
    public static final String CATEGORY_ID_LIST_ = "CategoryIdList";
    public static final String CATEGORY_NAME = "CategoryName";
    public static final String CHANGED_PROPERTIES = "ChangedProperties";
    public static final int CHECKOUT_BY_CUSTOMER = 2;
    public static final int CHECKOUT_BY_PROJECT = 3;
    public static final String CHECKOUT_REASON_ID = "CheckOutReasonId";
    public static final String CHECKOUT_REASON_NAME = "CheckOutReasonName";
    public static final String CHECK_IN_CHECK_OUT_DATE = "CheckInCheckOutDate";
    public static final String CHECK_IN_PERSON = "CheckInPerson";
    public static final String CHECK_IN_ROW_ID = "checkinRowId";
    public static final String CHECK_LIST_NAME = "CheckListName";
    public static final String CHECK_OUT_DETAILS = "CheckOutDetails";
    public static final String CHECK_OUT_ITEMS = "CheckOutItems";
    public static final String CHECK_OUT_REASON_ROW_ID = "CheckOutReasonRowId";
    public static final String CHECK_OUT_ROW_ID = "checkoutRowId";
    public static final String CHECK_OUT_TO = "checkOutTo";
    public static final String CHECK_OUT_TO_ID = "CheckOutToId";
    public static final String CLEAN_ID = "cleanId";
    public static final String COMPLETED_DATE = "CompletedDate";
    public static final String CONDITION = "Condition";
    public static final String CONDITION_LIST = "conditionList";
    public static final String CONFIG_ID = "ConfigId";
    public static final String CONTRACT_NO = "ContractNo";
    public static final String CREATE_DATE = "CreateDate";
    public static final String CURRENT_ASSET_ROW_ID = "CurrentAssetRowId";
    public static final String CURRENT_LOCATION_ROW_ID = "CurrentLocationRowId";
    public static final String DISPOSAL_REASON_ROW_ID = "DisposalReasonRowId";
    public static final String DISPOSAL_ROW_ID = "disposalRowId";
    /**
     * The value is "DueTodayCount", whatever the field is called.
     */
    public static final String DUE_DATE_COUNT = "DueTodayCount";
    public static final String EPC = "EPC";
    public static final String ERP_ID = "ErpId";
    public static final String ESTIMATED_COST = "EstimatedCost";
    public static final String ESTIMATED_COSTS = "EstimatedCosts";
    public static final String EVENT_DATE = "EventDate";
    public static final String EVENT_NO = "EventNo";
    public static final String EVENT_ROW_ID = "EventRowId";
    public static final String EXCEPTION = "exception";
    public static final String EXFIELD1 = "ExField1";
    public static final String EXFIELD2 = "ExField2";
    public static final String EXFIELD3 = "ExField3";
    public static final String EXPIRATION_DATE = "ExpirationDate";
    public static final String EXTENSION_ = "extension";
    public static final String FAILURE_CODES = "FailureCodes";
    /**
     * A user-facing sentence, not a key; because it is a compile-time constant, an edit reaches
     * other classes only after they are recompiled.
     */
    public static final String FILE_NAME_ALREADY_EXISTS = "File name already exists, please enter another name";
    /**
     * "FiletypeRowId" has a lower-case t, while FILE_TYPE_ID is "FileTypeId".
     */
    public static final String FILE_TYPE_ROW_ID = "FiletypeRowId";
    public static final String FIRST_NAME = "firstName";
    public static final String FROM = "from";
    public static final String GL_ACCOUNTS = "glAccounts";
    public static final String HH_ASSET_ID_ = "HHAssetID";
    public static final String IMAGE = "Image";
    public static final String IMAGE_ID = "imageId";
    public static final String IMAGE_PATH = "imagePath";
    public static final String IMAGE_PATH_LIST = "ImagePathList";
    public static final String IMAGE_URL = "imageUrl";
    public static final String IMPORT_STATUS = "ImportStatus";
    public static final String IMPORT_STATUS_TEXT = "ImportStatusText";
    public static final String IN_PROCESS_DATE = "InProcessDate";
    public static final String IS_EDITABLE = "IsEditable";
    public static final String IS_EDITABLE_ = "isEditable";
    public static final String IS_FINISHED = "IsFinished";
    public static final String IS_HH_TRANSFER_OUT_ENABLED = "isHHTransferOutEnabled";
    public static final String IS_NON_PM = "IsNonPM";
    public static final String IS_PERMANENT_CUSTODIAN = "IsPermanentCustodian";
    /**
     * Spelled "isPermenantTransfer", and it matches only that text.
     */
    public static final String IS_PERMANENT_TRANSFER = "isPermenantTransfer";
    public static final String IS_TRANSFER_OUT_SCAN = "isTransferOutScan";
    public static final String ITEM_CONDITION_ID = "itemConditionId";
    /**
     * "itemIDs" and ITEM_IDS_'s "itemIds" differ only in the case of "ds".
     */
    public static final String ITEM_IDS = "itemIDs";
    public static final String ITEM_IDS_ = "itemIds";
    public static final String ITEM_ROW_IDS = "ItemRowIDs";
    public static final String ITEM_TYPE_ = "ItemType";
    public static final String ITEM_TYPE_ID = "ItemTypeId";
    /**
     * The value is "JosnConfig", spelled as shown.
     */
    public static final String JSON_CONFIG = "JosnConfig";
    public static final String LABOR_COST = "LaborCost";
    public static final String LAST_NAME = "lastName";
    public static final String LATITUDE_2 = "latitude";
    public static final String LOCATION_ID = "LocationId";
    public static final String NET_BOOK_VALUE = "NetBookValue";
    /**
     * Notification types 1 to 3 are ints and do not depend on the priority or status ids that
     * share those numbers.
     */
    public static final int NOTIFICATION_TYPE_ALERT = 1;
    public static final int NOTIFICATION_TYPE_INFO = 2;
    public static final int NOTIFICATION_TYPE_WORK_ORDER = 3;
    public static final String NO_OF_USAGE = "NoOfUsage";
    /**
     * The four-letter String "null", not a null reference: "null".equals(NULL) is true, but a null
     * variable never equals it.
     */
    public static final String NULL = "null";
    public static final String OPERATIONS_JSON = "OperationsJson";
    /**
     * The more-info option ids cover 1 to 9 with each used once; they are declared in name order,
     * not number order, so look them up by name.
     */
    public static final int OPTION_MORE_INFO_ID_WO_ADD_SIGNATURE = 6;
    public static final int OPTION_MORE_INFO_ID_WO_ATTACHMENT = 2;
    public static final int OPTION_MORE_INFO_ID_WO_CHANGE_STATUS = 8;
    public static final int OPTION_MORE_INFO_ID_WO_COMMENTS = 5;
    public static final int OPTION_MORE_INFO_ID_WO_COMPLETED = 7;
    public static final int OPTION_MORE_INFO_ID_WO_DESCRIPTION = 1;
    public static final int OPTION_MORE_INFO_ID_WO_OUTSOURCE = 4;
    public static final int OPTION_MORE_INFO_ID_WO_SAVE_WORK_ORDER = 9;
    public static final int OPTION_MORE_INFO_ID_WO_SERVICE_HISTORY = 3;
    /**
     * Each display name pairs by field name with the id of the same suffix above, e.g. "Add
     * Signature" with 6.
     */
    public static final String OPTION_MORE_INFO_NAME_WO_ADD_SIGNATURE = "Add Signature";
    public static final String OPTION_MORE_INFO_NAME_WO_ATTACHMENT = "Work Order Attachment";
    public static final String OPTION_MORE_INFO_NAME_WO_CHANGE_STATUS = "Change Status";
    public static final String OPTION_MORE_INFO_NAME_WO_COMMENTS = "Work Done Comments";
    public static final String OPTION_MORE_INFO_NAME_WO_COMPLETED = "Work Order Completed";
    public static final String OPTION_MORE_INFO_NAME_WO_DESCRIPTION = "Work Order Description";
    public static final String OPTION_MORE_INFO_NAME_WO_OUTSOURCE = "Outsource";
    public static final String OPTION_MORE_INFO_NAME_WO_SAVE_WORK_ORDER = "Save Work Order";
    public static final String OPTION_MORE_INFO_NAME_WO_SERVICE_HISTORY = "Service History";
    public static final String PARENT_ID2 = "parentid";
    public static final String PARENT_ROW_ID = "parentRowId";
    public static final String PARTS_COST = "PartsCost";
    public static final String PARTS_USED_DETAIL = "PartsUsedDetail";
    public static final String PRINT_RECEIPT = "PrintReceipt";
    public static final String PRINT_RESPONSE = "printResponse";
    public static final String PRIORITY = "Priority";
    public static final String PRIORITY_ID = "PriorityId";
    /**
     * Priorities run Low 1, Normal 2, High 3, declared with High first; the display names below
     * pair by suffix.
     */
    public static final int PRIORITY_ID_HIGH = 3;
    public static final int PRIORITY_ID_LOW = 1;
    public static final int PRIORITY_ID_NORMAL = 2;
    public static final String PRIORITY_NAME_HIGH = "High";
    public static final String PRIORITY_NAME_LOW = "Low";
    public static final String PRIORITY_NAME_NORMAL = "Normal";
    public static final String PROJECT_DETAILS_ROW_ID = "ProjectDetailsRowId";
    public static final String PROJECT_NAME = "ProjectName";
    public static final String PROJECT_REF_ID = "ProjectRefId";
    public static final String PUSH_NOTIFICATION_HISTORY_DATA = "PushNotificationHistoryData";
    public static final String READING_VALUE = "ReadingValue";
    public static final String REPORTED_BY_USER_ROW_ID = "ReportedByUserRowId";
    /**
     * These match standard HTTP status codes: 400 Bad Request, 401 Unauthorized, 500 Internal
     * Server Error and 200 OK.
     */
    public static final int RESPONSE_BAD_REQUEST = 400;
    public static final int RESPONSE_NOT_AUTHORIZED = 401;
    public static final int RESPONSE_NOT_OK = 500;
    public static final int RESPONSE_OK = 200;
    /**
     * 201 is HTTP Created, another success code, so a check against RESPONSE_OK alone does not
     * accept it.
     */
    public static final int RESPONSE_OK_ = 201;
    public static final String ROWS_COUNT = "RowsCount";
    public static final String SALARY_PER_HOURS = "SalaryPerHrs";
    public static final String SCAN_CONTENTS = "scanContents";
    public static final String SCHEDULE_DATE = "ScheduleDate";
    public static final String SEARCH_LOCATION_ROW_ID = "searchLocationRowId";
    public static final String SENSOR_CONFIG = "SensorConfig";
    public static final String SENSOR_NAME = "SensorName";
    public static final String SENSOR_TYPE_NAME = "SensorTypeName";
    public static final String SERVICE_EVENT_BY = "ServiceEventBy";
    public static final String SERVICE_EVENT_BY_ID = "ServiceEventById";
    public static final String SERVICE_EVENT_BY_NAME = "ServiceEventByName";
    public static final String SERVICE_EVENT_BY_ROW_ID = "ServiceEventByRowId";
    public static final String SERVICE_EVENT_BY_UOM_NAME = "ServiceEventByUomName";
    public static final String SERVICE_TASKS = "ServiceTasks";
    public static final String SERVICE_TASKS_HISTORY = "ServiceTasksHistory";
    public static final String SERVICE_TASK_CHECKLIST = "ServiceTaskCheckList";
    public static final String SERVICE_TASK_NAME = "ServiceTaskName";
    public static final String SERVICE_TASK_ROW_ID_ = "serviceTaskRowId";
    public static final String SERVICE_TYPE_NAME = "ServiceTypeName";
    public static final String SHIP_VIA = "ShipVia";
    public static final String SITES = "Sites";
    public static final String SITE_LOCATION_NAME = "SiteLocationName";
    public static final String SITE_LOCATION_ROW_ID = "SiteLocationRowId";
    public static final String SITE_MAPPING_ROW_ID = "SiteMappingRowId";
    public static final String SITE_ROW_ID_ = "siteRowId";
    public static final String SKIP = "skip";
    public static final String SKU_DESCRIPTION = "SkuDescription";
    /**
     * The value is "SkuDetilsId", and it matches only that spelling.
     */
    public static final String SKU_DETAILS_ID = "SkuDetilsId";
    public static final String SKU_SITE_MAPPING = "SkuSiteMapping";
    public static final String SKU_SITE_MAPPING_ROW_ID_ = "SkuSiteMappingRowId";
    public static final String SKU_SITE_ROW_ID = "SkuSiteRowId";
    public static final String SKU_TYPE = "SkuType";
    public static final String SN = "SN";
    public static final String SN_ = "sn";
    public static final String SOURCE = "Source";
    public static final String SPECIFICATION_ROW_ID = "SpecificationRowId";
    public static final String SPECIFICATION_VALUE_ROW_ID = "SpecificationValueRowId";
    /**
     * "status" here and STATUS_'s "Status" differ only in case.
     */
    public static final String STATUS = "status";
    /**
     * Status ids run not started 1, in progress 2, completed 3, declared in reverse; by name they
     * pair with the STATUS_NAME_* texts above.
     */
    public static final int STATUS_ID_COMPLETED = 3;
    public static final int STATUS_ID_IN_PROGRESS = 2;
    public static final int STATUS_ID_NOT_STARTED = 1;
    public static final String TABLE_NAME_ = "TableName";
    public static final String TAG_IDS = "tagIDs";
    public static final String TAG_IDS_ = "tagIds";
    public static final String TAG_ID_ = "TagID";
    public static final String TAG_ID__ = "tagId";
    public static final String TAKE = "take";
    public static final String TASK_ID = "TaskId";
    public static final String TASK_NAME = "TaskName";
    public static final String TASK_REF_ID = "TaskRefId";
    public static final String TASK_ROW_ID = "TaskRowId";
    public static final String TAX = "Tax";
    public static final String TECHNICIANS = "Technicians";
    public static final String TIME_SPEND_IN_SECOND = "TimeSpendInSecond";
    public static final String TO = "to";
    public static final String TOTAL_EXPECTED = "totalExpected";
    public static final String TRACKING_NO = "TrackingNo";
    public static final String TRANSFER_IN_DUO_DATE = "TransferInDueDate";
    public static final String UOM_ = "UOM";
    public static final String UOM_FRIENDLY_NAME = "UomFriendlyName";
    public static final String UOM_NAME_ = "UoMName";
    public static final String UOM_TYPE_NAME = "uomTypeName";
    public static final String USER_RFID = "UserRFID";
    public static final String USER_SALARY_PER_HOUR = "UserSalaryPerHrs";
    public static final String VALUE_LIST = "valueList";
    public static final String VALUE_ROW_ID_ = "valueRowId";
    public static final String VENDORS = "vendors";
    public static final String VENDOR_ID = "VendorId";
    public static final String VENDOR_RMANO = "VendorRMANo";
    public static final String WORK_DESCRIPTION = "WorkDescription";
    public static final String WORK_DONE_ATTACHMENTS = "WorkDoneAttachments";
    public static final String WORK_ORDER_CATEGORY_ID = "WorkOrderCategoryId";
    public static final String WORK_ORDER_CATEGORY_NAME = "WorkOrderCategoryName";
    /**
     * The value is "WorkTasksHistory", whatever the field is called.
     */
    public static final String WORK_ORDER_HISTORY = "WorkTasksHistory";
    public static final String WORK_ORDER_ITEM_ROW_ID = "WorkOrderItemRowId";
    public static final String WORK_ORDER_ROW_ID = "WorkOrderRowId";
    /**
     * "workOrderRowId" and WORK_ORDER_ROW_ID's "WorkOrderRowId" are two keys, as are
     * "workOrderStatusId" and WORK_ORDER_STATUS_ID's "WorkOrderStatusId".
     */
    public static final String WORK_ORDER_ROW_ID_ = "workOrderRowId";
    public static final String WORK_ORDER_STATUS_ID_ = "workOrderStatusId";
    public static final String WORK_ORDER_STATUS_NAME = "WorkOrderStatusName";
    public static final String WO_TYPE = "WoType";

}

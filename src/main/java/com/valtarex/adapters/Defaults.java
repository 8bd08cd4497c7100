/*
 * Downloads the handheld's reference data from the server address stored in settings and replaces
 * the matching local tables, with a blocking progress dialog on screen while it runs. The
 * constructor loads localized error texts and builds one repository per table on the shared
 * database helper. onPreExecute shows the dialog, doInBackground calls the endpoints one after
 * another, and onPostExecute either passes the result to the listener or shows a toast. The worker
 * and the UI thread share the serverStatus and permission fields. Each step calls a fixed path,
 * screens the reply for error markers, parses it and rewrites its table, stopping at the first
 * failure.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.db.AssetStatusRepository;
import com.valtarex.db.AvailabilityReasonRepository;
import com.valtarex.db.AvailabilityRepository;
import com.valtarex.db.CustomersRepository;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.DisposalReasonRepository;
import com.valtarex.db.EmptyReq;
import com.valtarex.db.GLAccountRepository;
import com.valtarex.db.GetGLAccounts;
import com.valtarex.db.GetWarrantyType;
import com.valtarex.db.HHCompanyStructureRepository;
import com.valtarex.db.HHItemStatusRepository;
import com.valtarex.db.HHPrinterSetupRepository;
import com.valtarex.db.ItemConditionRepository;
import com.valtarex.db.ItemRegisterRepository;
import com.valtarex.db.ItemTypesRepository;
import com.valtarex.db.LocationRepository;
import com.valtarex.db.ReceiveConditionRepository;
import com.valtarex.db.ReceiveStatusRepository;
import com.valtarex.db.SegmentRepository;
import com.valtarex.db.ServiceEventByRepository;
import com.valtarex.db.TransferReasonRepository;
import com.valtarex.db.UserRepository;
import com.valtarex.db.VendorRepository;
import com.valtarex.db.WarrantyTypeRepository;
import com.valtarex.db.WorkOrderStatusRepository;
import com.valtarex.db.inv_LocationRepository;
import com.valtarex.helper.Constants;
import com.valtarex.helper.Helper;
import com.valtarex.models.AssetStatus;
import com.valtarex.models.Customer;
import com.valtarex.models.TreeItem;
import com.valtarex.models.response.AssetTypesResponse;
import com.valtarex.models.response.CustomersResponse;
import com.valtarex.models.response.GetAllLocationsOldResponse;
import com.valtarex.models.response.GetAllLocationsResponse;
import com.valtarex.models.response.ResponseAssetTypesChild;
import com.valtarex.sync.AvailabilityReasonResponse;
import com.valtarex.sync.AvailabilityResponse;
import com.valtarex.sync.ConditionParent;
import com.valtarex.sync.CurrencyType;
import com.valtarex.sync.DisposalReason;
import com.valtarex.sync.GLAccount;
import com.valtarex.sync.GeneralDefaultResponse;
import com.valtarex.sync.GeneralRequest;
import com.valtarex.sync.GeneralResponse;
import com.valtarex.sync.GetUserResponse;
import com.valtarex.sync.HHCompanyStructure;
import com.valtarex.sync.HHItemStatus;
import com.valtarex.sync.HHPrinterSetup;
import com.valtarex.sync.RepairVendor;
import com.valtarex.sync.RequestGeneralDefault;
import com.valtarex.sync.ServiceEventByResponse;
import com.valtarex.sync.ServiceGlAccount;
import com.valtarex.sync.TransferReason;
import com.valtarex.sync.WebService;
import com.valtarex.sync.WorkOrderStatusResponse;
import com.valtarex.sync.inv_Category;
import com.valtarex.sync.inv_ImportCapturedAssets;
import com.valtarex.sync.inv_ItemType;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Follows the AsyncTask thread model: the constructor, onPreExecute and onPostExecute run on the
 * UI thread and doInBackground runs on a worker thread. Fields written in doInBackground, such as
 * serverStatus and permission, are therefore read in onPostExecute only after the worker has
 * returned.
 */
public class Defaults extends AsyncTask<String, Integer, Void> {
	Context context;
	/**
	 * Request code chosen by the caller. doInBackground runs the download sequence only when it is
	 * 3000, and onPostExecute hands the same code back to the listener.
	 */
	int Request;
	CustomAlertDialog dialog;
	OnHandleClickListener dClickListener;
	/**
	 * Outcome of doInBackground: exactly "OK" on success, otherwise the text to show in a toast.
	 * Every exit path of doInBackground assigns it, the catch block included, so onPostExecute can
	 * call equals on it without a null check.
	 */
	String serverStatus;
	/**
	 * Localized texts read once in the constructor. accessDeniedMessage is also the value
	 * onPostExecute compares serverStatus against when it decides whether to clear the API key.
	 */
	String noInternetMessage="",noServerMessage="",invalidResponseMessage="",invalidHhidMessage="",accessDeniedMessage="";
	/**
	 * List passed to the listener together with Request when the download succeeds.
	 */
	List<String> params;
	/**
	 * Becomes true as soon as any reply passes the error-marker screen and is never set back to
	 * false. It therefore records whether at least one endpoint had answered before a failure.
	 */
	boolean permission=false;
	/**
	 * Obtained from DatabaseHelper.getInstance. It is used for settings through getValue and
	 * setValue and is also handed to every repository, so all tables written here go to one
	 * database.
	 */
	DatabaseHelper dbHelper;
	/**
	 * Receives the locations in the older model. locationRepo below receives the same reply parsed
	 * into the newer model.
	 */
	inv_LocationRepository oldLocationRepo;
	/**
	 * Writes asset types, categories and the import batch record.
	 */
	ItemRegisterRepository registerRepo;
	VendorRepository vendorRepo;
	private CustomersRepository customersRepository;
	HHCompanyStructureRepository cmpStructureRepo;
	UserRepository userRepo;
	HHPrinterSetupRepository printerRepo;
	HHItemStatusRepository itemStatusRepo;
	TransferReasonRepository trfReasonRepo;
	ItemConditionRepository itemConditonRepo;
	DisposalReasonRepository disposalReasonRepo;
	ReceiveConditionRepository receiveConditionRepo;
	ReceiveStatusRepository receiveStatusRepo;
	AvailabilityRepository availabilityRepository;
	AvailabilityReasonRepository availabilityReasonRepository;
	SegmentRepository segmentRepository;
	ServiceEventByRepository serviceEventByRepository;
	WorkOrderStatusRepository workOrderStatusRepository;
	WarrantyTypeRepository warrantyTypeRepository;
	AssetStatusRepository assetStatusRepository;
	ItemTypesRepository itemTypesRepository;
	private LocationRepository locationRepo;
	
	/**
	 * Creates every repository up front on the one shared helper, so doInBackground only issues
	 * calls. The dialog is built here but shown only in onPreExecute.
	 */
	public Defaults(Context context, int Request, OnHandleClickListener clickListener) {
		this.context = context;
		this.Request = Request;
		this.dClickListener = clickListener;
		this.noInternetMessage = context.getString(R.string.no_internet_connection);
		this.noServerMessage = context.getString(R.string.no_server_communication);
		this.invalidResponseMessage = context.getString(R.string.invalid_server_response);
		this.invalidHhidMessage = context.getString(R.string.invalid_hhid);
		this.accessDeniedMessage = context.getString(R.string.access_denied);
		this.params = new ArrayList<>();
		this.dialog = new CustomAlertDialog(context, 5);
		dbHelper = DatabaseHelper.getInstance(context);
		oldLocationRepo = new inv_LocationRepository(dbHelper);
		registerRepo = new ItemRegisterRepository(dbHelper);
		vendorRepo = new VendorRepository(dbHelper);
		cmpStructureRepo = new HHCompanyStructureRepository(dbHelper);
		userRepo = new UserRepository(dbHelper);
		printerRepo = new HHPrinterSetupRepository(dbHelper);
		itemStatusRepo = new HHItemStatusRepository(dbHelper);
		trfReasonRepo = new TransferReasonRepository(dbHelper);
		itemConditonRepo = new ItemConditionRepository(dbHelper);
		disposalReasonRepo = new DisposalReasonRepository(dbHelper);
		receiveConditionRepo = new ReceiveConditionRepository(dbHelper);
		receiveStatusRepo = new ReceiveStatusRepository(dbHelper);
		availabilityRepository = new AvailabilityRepository(dbHelper);
		availabilityReasonRepository = new AvailabilityReasonRepository(dbHelper);
		segmentRepository = new SegmentRepository(dbHelper);
		serviceEventByRepository = new ServiceEventByRepository(dbHelper);
		workOrderStatusRepository = new WorkOrderStatusRepository(dbHelper);
		warrantyTypeRepository = new WarrantyTypeRepository(dbHelper);
		assetStatusRepository = new AssetStatusRepository(dbHelper);
		itemTypesRepository = new ItemTypesRepository(dbHelper);
		customersRepository = new CustomersRepository(dbHelper);
		locationRepo = new LocationRepository(dbHelper);
		// Writes the siteName setting as "3" every time a task is constructed. This happens before
		// any request runs and whether or not the download later succeeds.
		dbHelper.setValue(DatabaseHelper.SettingKey.siteName,"3");
	}

	/**
	 * Shows the dialog before the worker starts. Because it cannot be cancelled, it stays on
	 * screen until onPostExecute dismisses it.
	 */
	@Override
	protected void onPreExecute() {
		this.dialog.setTitleText("Loading Defaults");
		this.dialog.setContentText("Please wait...");
		this.dialog.setCancelable(false);
		this.dialog.show();
	}

	/**
	 * Reads the serverStatus left by doInBackground to choose between the listener and a toast.
	 */
	@Override
	protected void onPostExecute(Void result) {
		// Only the exact string "OK" counts as success; any other text goes to the error branch.
		if (this.serverStatus.equals("OK")) {
			this.dClickListener.handleItem(Request, params);
		} else {
			// permission is false when the failure came before any response was accepted. This
			// includes the no-connection case. The stored API key is cleared, and the access
			// message shown, only when such a failure is an access denial.
			if (!permission && this.accessDeniedMessage.equals(this.serverStatus)) {
				// Because of how permission is set, the key is cleared only when the very first
				// endpoint, GetAvailabilities, answers AccessDenied. A denial from a later call
				// such as GetWorkOrderStatuses comes after permission has become true, so that
				// case only shows the access-denied text.
				dbHelper.setValue(DatabaseHelper.SettingKey.APIKey, null);
				Utils.showToast(context, "You do not have mobile access ");
			} else {
				Utils.showToast(context, this.serverStatus);
			}
		}
		// The dialog is dismissed on both outcomes, after the listener or the toast, so a failure
		// does not leave the blocking dialog on screen.
		if (this.dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/**
	 * Checks connectivity and then, for Request 3000, calls each endpoint in a fixed order. A
	 * failure returns at once: tables from earlier steps stay replaced, later ones are untouched,
	 * and the AssetDefaults flag is not set. Any other Request value skips straight to the success
	 * mark.
	 */
	@Override
	protected Void doInBackground(String... args) {
		WebService w;
		// Holds most replies; a few steps keep their reply in a separate local instead.
		String xml = "";
		try {
			// The device counts as offline only when Wi-Fi is not connected and mobile data is
			// either absent or unavailable. For example, Wi-Fi off with mobile data available
			// passes the check.
			ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo wifiNetwork = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo mobileNetwork = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (!wifiNetwork.isConnected() && (mobileNetwork == null || !mobileNetwork.isAvailable())) {
				this.serverStatus = this.noInternetMessage;
				return null;
			}
			// Publishes progress value 1, which onProgressUpdate turns into the loading text.
			this.publishProgress(1);
			// From here every exit path assigns a more specific value, so the empty string is
			// never the final outcome.
			this.serverStatus = "";
			// Shared parser for most replies; the registered adapter decodes Date fields through
			// Utils.JsonDateDeserializer. Steps that build a plain Gson further down do not get
			// this date handling.
			final Gson gson = new GsonBuilder()
					.registerTypeAdapter(Date.class, new Utils.JsonDateDeserializer())
					.create();
			// Everything up to the final success mark runs only for this request code.
			if (Request == 3000) {
				// Each endpoint URL is the stored ServerURL followed by a fixed path, and the
				// setting is read again for every step.
				String url1 = dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/GeneralDefaults/GetAvailabilities";
				w = new WebService(context, url1);
				xml = w.webInvoke("POST", "");
				// The error screen used after most calls runs its checks in this order, and the
				// first match wins. A reply containing the not-found text, or exactly "{}", means
				// no server communication. Exactly "InvalidHHID" means a bad handheld id. Any
				// reply containing "AccessDenied" means access was denied.
				if (xml.contains("File or directory not found")) {
					this.serverStatus = this.noServerMessage;
					return null;
				} else if (xml.equals("{}")) {
					this.serverStatus = this.noServerMessage;
					return null;
				} else if (xml.equals("InvalidHHID")) {
					this.serverStatus = this.invalidHhidMessage;
					return null;
				} else if (xml.contains("AccessDenied")) {
					this.serverStatus = this.accessDeniedMessage;
					return null;
				}
				Helper.logDebug("Defaults", "/api/GeneralDefaults/GetAvailabilities response is " + xml);
				// Set only after the reply has passed the marker checks. A denial on this first
				// call therefore leaves permission false, which onPostExecute uses to clear the
				// stored API key.
				permission = true;
				final AvailabilityResponse availabilityResponse = gson.fromJson(xml, new TypeToken<AvailabilityResponse>() {
				}.getType());
				// A null reply or a null data list fails the whole download. A list that is
				// present but empty is accepted and simply empties the table.
				if (availabilityResponse == null || availabilityResponse.data == null){
					this.serverStatus = "Error retrieving Availability list";
					return null;
				}
				// Calling Delete before Create makes the table a replacement of the server list
				// rather than a merge with it.
				availabilityRepository.Delete();
				availabilityRepository.Create(availabilityResponse.data);
				// Asks the runtime for a garbage collection between steps; the runtime may treat
				// this call as a hint only.
				System.gc();

				String url2 = dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/GeneralDefaults/GetAvailabilityReasons";
				w = new WebService(context, url2);
				xml = w.webInvoke("POST", "");
				if (xml.contains("File or directory not found")) {
					this.serverStatus = this.noServerMessage;
					return null;
				} else if (xml.equals("{}")) {
					this.serverStatus = this.noServerMessage;
					return null;
				} else if (xml.equals("InvalidHHID")) {
					this.serverStatus = this.invalidHhidMessage;
					return null;
				} else if (xml.contains("AccessDenied")) {
					this.serverStatus = this.accessDeniedMessage;
					return null;
				}
				Helper.logDebug("Defaults", "availability reason response is " + xml);
				permission = true;
				final AvailabilityReasonResponse availReasResponse = gson.fromJson(xml, new TypeToken<AvailabilityReasonResponse>() {
				}.getType());
				// Same rule as availabilities: only a null reply or a null data list is an error.
				if (availReasResponse == null || availReasResponse.data == null){
					this.serverStatus = "Error retrieving Availability reason list";
					return null;
				}
				availabilityReasonRepository.Delete();
				availabilityReasonRepository.Create(availReasResponse.data);
				Helper.logDebug("Defaults",availReasResponse.data.toString());
				System.gc();

				WebService w5 = new WebService(context, dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/DefaultOptionSetup/GetSelectedItemValues");
				RequestGeneralDefault selectedValueRequest = new RequestGeneralDefault();
				// Asks GetSelectedItemValues for parameter type 14. The value list in the reply
				// fills the segment table, which the error text below also names.
				selectedValueRequest.setParamTypeId(14L);
				xml = w5.webInvoke("POST", selectedValueRequest);
				if (xml.contains("File or directory not found")) {
					this.serverStatus = this.noServerMessage;
					return null;
				} else if (xml.equals("{}")) {
					this.serverStatus = this.noServerMessage;
					return null;
				} else if (xml.equals("InvalidHHID")) {
					this.serverStatus = this.invalidHhidMessage;
					return null;
				} else if (xml.contains("AccessDenied")) {
					this.serverStatus = this.accessDeniedMessage;
					return null;
				}
				Helper.logDebug("Defaults", "get selected item values response is " + xml);
				permission = true;
				final GeneralDefaultResponse selectedDefaultItem = gson.fromJson(xml, new TypeToken<GeneralDefaultResponse>() {
				}.getType());
				// Either a null reply or a null value list stops the download with the segment
				// error.
				if (selectedDefaultItem == null || selectedDefaultItem.getValueList() == null){
					this.serverStatus = "Error retrieving Segment list";
					return null;
				}
				segmentRepository.Delete();
				segmentRepository.Create(selectedDefaultItem.getValueList());
				System.gc();

				WebService w4 = new WebService(context, dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/AssetService/GetServiceEventBy");
				xml = w4.webInvoke("POST", "");
				if (xml.contains("File or directory not found")) {
					this.serverStatus = this.noServerMessage;
					return null;
				} else if (xml.equals("{}")) {
					this.serverStatus = this.noServerMessage;
					return null;
				} else if (xml.equals("InvalidHHID")) {
					this.serverStatus = this.invalidHhidMessage;
					return null;
				} else if (xml.contains("AccessDenied")) {
					this.serverStatus = this.accessDeniedMessage;
					return null;
				}
				Helper.logDebug("Defaults", "get service event by response is " + xml);
				permission = true;
				final ServiceEventByResponse serviceEventByResponse = gson.fromJson(xml, new TypeToken<ServiceEventByResponse>() {
				}.getType());
				// A null reply or null data fails the download; otherwise the stored list is
				// replaced, even by an empty one.
				if (serviceEventByResponse == null || serviceEventByResponse.data == null){
					this.serverStatus = "Error retrieving service event by list";
					return null;
				}
				serviceEventByRepository.Delete();
				serviceEventByRepository.Create(serviceEventByResponse.data);
				System.gc();

				String dateFormatUrl = dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/AssetMaster/GetDateTimeFormat/";
				w = new WebService(context, dateFormatUrl);
				// Sends an empty GeneralRequest as the body.
				final GeneralRequest requestData = new GeneralRequest();
				xml = w.webInvoke("POST", requestData);
				if (xml.contains("File or directory not found")) {
					this.serverStatus = this.noServerMessage;
					return null;
				} else if (xml.equals("{}")) {
					this.serverStatus = this.noServerMessage;
					return null;
				} else if (xml.equals("InvalidHHID")) {
					this.serverStatus = this.invalidHhidMessage;
					return null;
				} else if (xml.contains("AccessDenied")) {
					this.serverStatus = this.accessDeniedMessage;
					return null;
				}
				Helper.logDebug("Defaults", "get date time format response is " + xml);
				permission = true;
				final GeneralResponse dateResponse = gson.fromJson(xml, new TypeToken<GeneralResponse>() {
				}.getType());
				// Only a null parse fails here. A reply parsed with a status other than
				// RESPONSE_OK is skipped without error, and the previously stored formats stay in
				// place.
				if (dateResponse == null){
					this.serverStatus = "*Error retrieving server date & time";
					return null;
				}
				if (dateResponse.status == Constants.RESPONSE_OK){
					// Both formats are stored from the same reply, so the date and time settings
					// always come from one response.
					dbHelper.setValue(DatabaseHelper.SettingKey.DateFormat,dateResponse.dateFormat);
					dbHelper.setValue(DatabaseHelper.SettingKey.TimeFormat,dateResponse.timeFormat);
				}
				System.gc();

				// Requests the children of location row 0 with restricted locations included. This
				// is the only step sent as GET, and its body is empty.
				String url3 = dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/Location/GetChildrenList?LocationRowId=0&IgnoreRestricted=true";
				w = new WebService(context, url3);
				final GeneralRequest request = new GeneralRequest();
				request.HandheldId = Integer.valueOf(dbHelper.getValue(DatabaseHelper.SettingKey.HHID));
				request.Action = 0;
				request.UserRowId = dbHelper.getValue(DatabaseHelper.SettingKey.UserRowId);
				xml = w.webInvoke("GET", "");
				if (xml.contains("File or directory not found")) {
					this.serverStatus = this.noServerMessage;
					return null;
				} else if (xml.equals("{}")) {
					this.serverStatus = this.noServerMessage;
					return null;
				} else if (xml.equals("InvalidHHID")) {
					this.serverStatus = this.invalidHhidMessage;
					return null;
				} else if (xml.contains("AccessDenied")) {
					this.serverStatus = this.accessDeniedMessage;
					return null;
				}
				Helper.logDebug("Defaults", "get location response is " + xml);
				permission = true;
				// The same reply is parsed twice, once into the older location model and once into
				// the newer one, and each result fills its own table.
				final GetAllLocationsOldResponse allSites = gson.fromJson(xml, new TypeToken<GetAllLocationsOldResponse>() {
				}.getType());
				Helper.logDebug("Defaults","inside defaults on background,locations are:"+allSites.getLocations());
				// Each location table is replaced only when its parse yields a non-empty list. An
				// empty or missing list keeps the rows already stored.
				if (allSites.getLocations() != null && allSites.getLocations().size() != 0) {
					oldLocationRepo.Delete();
					oldLocationRepo.add(allSites.getLocations());
				}
				final GetAllLocationsResponse allSitesNew = gson.fromJson(xml, new TypeToken<GetAllLocationsResponse>() {
				}.getType());
				if (allSitesNew.getLocations() != null && allSitesNew.getLocations().size() != 0) {
					locationRepo.delete();
					locationRepo.create(allSitesNew.getLocations());
				}
				Helper.logDebug("Defaults","all site ids are "+allSitesNew.getLocations());
				System.gc();

				// From here one GeneralRequest, request1, is reused by many steps. Each step sets
				// requestType before posting, and any field a step does not reset keeps the value
				// an earlier step left.
				WebService w1 = new WebService(context, dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/AssetTypes/MobileGetAssetTypes/");
				final GeneralRequest request1 = new GeneralRequest();
				// Integer.valueOf throws NumberFormatException if the stored HHID is not a whole
				// number. The catch block turns that into the invalid-response message.
				request1.HandheldId = Integer.valueOf(dbHelper.getValue(DatabaseHelper.SettingKey.HHID));
				request1.requestType = GeneralRequest.RequestType.GetAssetTypes;
				request1.Action = 0;
				xml = w1.webInvoke("POST", request1);

				// This step screens only for InvalidHHID and AccessDenied; a not-found page or
				// "{}" goes straight to parsing.
				if (xml.equals("InvalidHHID")) {
					this.serverStatus = this.invalidHhidMessage;
					return null;
				} else if (xml.contains("AccessDenied")) {
					this.serverStatus = this.accessDeniedMessage;
					return null;
				}
				Helper.logDebug("Defaults", "get asset types response is " + xml);
				permission = true;
				// The reply is parsed as a bare JSON array of item types.
				final List<inv_ItemType> itemTypes = gson.fromJson(xml, new TypeToken<List<inv_ItemType>>() {
				}.getType());
				// Asset types are cleared before the size check, so an empty array leaves the
				// table empty instead of keeping the old rows.
				registerRepo.clearAllAssetTypes();
				if (itemTypes.size() > 0) {
					registerRepo.InsertAssetTypes(itemTypes);
				}
				System.gc();
				// The HHID setting is parsed again for the batch record, under the same
				// whole-number rule as above.
				String hhid = dbHelper.getValue(DatabaseHelper.SettingKey.HHID);
				Calendar cal = Calendar.getInstance();
				// Looks up the import batch of type 9 and creates one only if none is found. A
				// later run therefore reuses the stored batch, and only its field names are
				// refreshed below.
				inv_ImportCapturedAssets importBatch = registerRepo.SelectByType((byte) 9);
				if (importBatch == null) {
					// A new batch starts with id 1, zero counts, status 0 and the current time as
					// its captured date.
					importBatch = new inv_ImportCapturedAssets();
					importBatch.batchId = 1L;
					importBatch.hHID = Integer.parseInt(hhid);
					importBatch.totalExpected = 0L;
					importBatch.totalImported = 0L;
					importBatch.totalCapturedAssets = 0L;
					importBatch.CapturedDate = cal.getTime();
					importBatch.Status = 0L;
					importBatch.Type = (byte) 9;
					registerRepo.createBatch(importBatch);
				}

				WebService w2 = new WebService(context, dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/Assetmaster/MobileGetCustomFields/");
				// Switches request1 to the custom-fields type. HandheldId is re-read from
				// settings, which gives the same value as before unless the setting has changed
				// meanwhile.
				request1.requestType = GeneralRequest.RequestType.GetCustomFields;
				request1.HandheldId = Integer.valueOf(dbHelper.getValue(DatabaseHelper.SettingKey.HHID));
				String xmlRes = w2.webInvoke("POST", request1);
				if (xmlRes.equals("InvalidHHID")) {
					this.serverStatus = this.invalidHhidMessage;
					return null;
				} else if (xmlRes.contains("AccessDenied")) {
					this.serverStatus = this.accessDeniedMessage;
					return null;
				}
				Helper.logDebug("Defaults", "mobile get custom fields response is " + xmlRes);
				permission = true;
				// Only the three field names are taken from the reply and copied onto the local
				// batch before it is written back.
				inv_ImportCapturedAssets importData = gson.fromJson(xmlRes, new TypeToken<inv_ImportCapturedAssets>() {
				}.getType());
				importBatch.field1Name = importData.field1Name;
				importBatch.field2Name = importData.field2Name;
				importBatch.field3Name = importData.field3Name;
				// UpdateBatch depends on importBatch having been fetched or created just above, so
				// this call has to stay after that block.
				registerRepo.UpdateBatch(importBatch);

				final WebService w3 = new WebService(context, dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/AssetTypes/MobileGetAllCategories/");
				request1.requestType = GeneralRequest.RequestType.GetAllCategories;
				// Categories are requested with the HandheldId and Action left over from the
				// asset-types step.
				final String xml1 = w3.webInvoke("POST", request1);
				if (xml1.equals("InvalidHHID")) {
					this.serverStatus = this.invalidHhidMessage;
					return null;
				} else if (xml1.contains("AccessDenied")) {
					this.serverStatus = this.accessDeniedMessage;
					return null;
				}
				Helper.logDebug("Defaults", "mobile get all categories response is " + xml1);
				permission = true;
				List<inv_Category> categories = gson.fromJson(xml1, new TypeToken<List<inv_Category>>() {
				}.getType());
				// As with asset types, the table is cleared before the size check, so an empty
				// array empties the category table.
				registerRepo.clearAllCategories();
				if (categories.size() > 0) {
					registerRepo.InsertCategories(categories);
				}
				System.gc();

				// Vendors come from GetItemSupplier with an empty request body and are stored as
				// repair vendors.
				String url4 = dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/AssetListReports/GetItemSupplier";
				w = new WebService(context, url4);
				final EmptyReq request3 = new EmptyReq();
				xml = w.webInvoke("POST", request3);
				if (xml.contains("File or directory not found")) {
					this.serverStatus = this.noServerMessage;
					return null;
				} else if (xml.equals("{}")) {
					this.serverStatus = this.noServerMessage;
					return null;
				} else if (xml.equals("InvalidHHID")) {
					this.serverStatus = this.invalidHhidMessage;
					return null;
				} else if (xml.contains("AccessDenied")) {
					this.serverStatus = this.accessDeniedMessage;
					return null;
				}
				Helper.logDebug("Defaults", "mobile get all vendor response is " + xml);
				permission = true;
				List<RepairVendor> vendors = new ArrayList<>();
				vendors = gson.fromJson(xml, new TypeToken<List<RepairVendor>>() {
				}.getType());
				// Only a non-empty list replaces the stored vendors; a null reply or an empty
				// array keeps the old rows.
				if(vendors != null && vendors.size() != 0) {
					vendorRepo.Delete();
					vendorRepo.Create(vendors);
				}
				System.gc();

				WebService w6 = new WebService(context, dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/CompanyStructure/MobileGetAllCompanyStructure/");
				request1.requestType = GeneralRequest.RequestType.GetAllCompanyStructure;
				request1.Action = 0;
				xml = w6.webInvoke("POST", request1);
				if (xml.contains("File or directory not found")) {
					this.serverStatus = this.noServerMessage;
					return null;
				} else if (xml.equals("{}")) {
					this.serverStatus = this.noServerMessage;
					return null;
				} else if (xml.equals("InvalidHHID")) {
					this.serverStatus = this.invalidHhidMessage;
					return null;
				} else if (xml.contains("AccessDenied")) {
					this.serverStatus = this.accessDeniedMessage;
					return null;
				}
				Helper.logDebug("Defaults", "mobile get all company response is " + xml);
				permission = true;
				List<HHCompanyStructure> cmpStructure = new ArrayList<>();
				cmpStructure = gson.fromJson(xml, new TypeToken<List<HHCompanyStructure>>() {
				}.getType());
				// Same rule as vendors: an empty or null list leaves the stored company structure
				// as it was.
				if(cmpStructure != null && cmpStructure.size() != 0) {
					cmpStructureRepo.Delete();
					cmpStructureRepo.Create(cmpStructure);
				}
				System.gc();

				final WebService w7 = new WebService(context, dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/GeneralDefaults/GetWorkOrderStatuses");
				// This is the only step in this class that sets the stored API key on its
				// WebService explicitly before the call.
				w7.ApiKey = dbHelper.getValue(DatabaseHelper.SettingKey.APIKey);
				final EmptyReq request6 = new EmptyReq();
				final String xml6 = w7.webInvoke("POST", request6);
				if (xml6.contains("File or directory not found")) {
					this.serverStatus = this.noServerMessage;
					return null;
				} else if (xml6.equals("{}")) {
					this.serverStatus = this.noServerMessage;
					return null;
				} else if (xml6.equals("InvalidHHID")) {
					this.serverStatus = this.invalidHhidMessage;
					return null;
				} else if (xml6.contains("AccessDenied")) {
					this.serverStatus = this.accessDeniedMessage;
					return null;
				}
				Helper.logDebug("Defaults", "wo statuses response is " + xml6);
				permission = true;
				Type type = new TypeToken<WorkOrderStatusResponse>() {
				}.getType();
				// Plain Gson is used here, without the Date adapter registered on the shared
				// parser.
				final Gson gson6 = new Gson();
				WorkOrderStatusResponse workOrderStatusResponse = gson6.fromJson(xml6, type);
				// The table is replaced only when the status is RESPONSE_OK and the list is
				// non-empty. Any other reply is skipped without failing the download.
				if (workOrderStatusResponse.status == Constants.RESPONSE_OK) {
					if (workOrderStatusResponse.data != null && workOrderStatusResponse.data.size() != 0) {
						workOrderStatusRepository.Delete();
						workOrderStatusRepository.Create(workOrderStatusResponse.data);
					}
				}
				System.gc();

				WebService w8 = new WebService(context, dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "//api/Employee/GetActiveUsers");
				final EmptyReq request7 = new EmptyReq();
				final String xml7 = w8.webInvoke("POST", request7);
				if (xml7.contains("File or directory not found")) {
					this.serverStatus = this.noServerMessage;
					return null;
				} else if (xml7.equals("{}")) {
					this.serverStatus = this.noServerMessage;
					return null;
				} else if (xml7.equals("InvalidHHID")) {
					this.serverStatus = this.invalidHhidMessage;
					return null;
				} else if (xml7.contains("AccessDenied")) {
					this.serverStatus = this.accessDeniedMessage;
					return null;
				}
				Helper.logDebug("Defaults", "get active users response is " + xml7);
				permission = true;
				GetUserResponse userResponse = gson.fromJson(xml7, new TypeToken<GetUserResponse>() {}.getType());
				// Active users follow the same rule as work-order statuses: replaced only on
				// RESPONSE_OK with a non-empty list, otherwise skipped.
				if (userResponse.status == Constants.RESPONSE_OK) {
					if (userResponse.data != null && userResponse.data.size() != 0) {
						userRepo.Delete();
						userRepo.Create(userResponse.data);
					}
				}
				System.gc();

				WebService w9 = new WebService(context, dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/PrintJob/MobileGetAllPrinter/");
				request1.requestType = GeneralRequest.RequestType.GetAllPrinter;
				request1.Action = 0;
				xml = w9.webInvoke("POST", request1);
				if (xml.contains("File or directory not found")) {
					this.serverStatus = this.noServerMessage;
					return null;
				} else if (xml.equals("{}")) {
					this.serverStatus = this.noServerMessage;
					return null;
				} else if (xml.equals("InvalidHHID")) {
					this.serverStatus = this.invalidHhidMessage;
					return null;
				} else if (xml.contains("AccessDenied")) {
					this.serverStatus = this.accessDeniedMessage;
					return null;
				}
				Helper.logDebug("Defaults", "get all printer response is " + xml);
				permission = true;
				List<HHPrinterSetup> printers = new ArrayList<>();
				printers = gson.fromJson(xml, new TypeToken<List<HHPrinterSetup>>() {
				}.getType());
				if(printers != null && printers.size() != 0) {
					printerRepo.Delete();
					printerRepo.Create(printers);
					// The first printer in the reply is written to all three printer settings. For
					// example, with printers A then B, the label, transfer and check-out settings
					// all receive A's printerId.
					dbHelper.setValue(DatabaseHelper.SettingKey.LabelPrinterId, printers.get(0).printerId);
					dbHelper.setValue(DatabaseHelper.SettingKey.TransferPrinterId, printers.get(0).printerId);
					dbHelper.setValue(DatabaseHelper.SettingKey.CheckOutPrinterId, printers.get(0).printerId);
				}
				System.gc();

				WebService w10 = new WebService(context, dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/TransferOut/MobileGetAllTransferReason/");
				request1.requestType = GeneralRequest.RequestType.GetAllTransferReason;
				request1.Action = 0;
				xml = w10.webInvoke("POST", request1);
				if (xml.contains("File or directory not found")) {
					this.serverStatus = this.noServerMessage;
					return null;
				} else if (xml.equals("{}")) {
					this.serverStatus = this.noServerMessage;
					return null;
				} else if (xml.equals("InvalidHHID")) {
					this.serverStatus = this.invalidHhidMessage;
					return null;
				} else if (xml.contains("AccessDenied")) {
					this.serverStatus = this.accessDeniedMessage;
					return null;
				}
				Helper.logDebug("Defaults", "get all transfer reason response is " + xml);
				permission = true;
				List<TransferReason> transferReasons = new ArrayList<>();
				transferReasons = gson.fromJson(xml, new TypeToken<List<TransferReason>>() {
				}.getType());
				// Transfer reasons are replaced only by a non-empty list; an empty reply keeps the
				// old rows.
				if(transferReasons != null && transferReasons.size() != 0) {
					trfReasonRepo.Delete();
					trfReasonRepo.Create(transferReasons);
				}
				System.gc();

				// All Item Status Details
				WebService w11 = new WebService(context, dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/AssetMaster/MobileGetAllStatus/");
				request1.requestType = GeneralRequest.RequestType.GetAllStatus;
				request1.Action = 0;
				// The reply goes into its own variable because the item statuses are filtered
				// before they are stored.
				final String xmlRes1 = w11.webInvoke("POST", request1);
				if (xmlRes1.contains("File or directory not found")) {
					this.serverStatus = this.noServerMessage;
					return null;
				} else if (xmlRes1.equals("{}")) {
					this.serverStatus = this.noServerMessage;
					return null;
				} else if (xmlRes1.equals("InvalidHHID")) {
					this.serverStatus = this.invalidHhidMessage;
					return null;
				} else if (xmlRes1.contains("AccessDenied")) {
					this.serverStatus = this.accessDeniedMessage;
					return null;
				}
				Helper.logDebug("Defaults", "get all statuses response is " + xmlRes1);
				permission = true;
				List<HHItemStatus> statusList = new ArrayList<>();
				statusList = gson.fromJson(xmlRes1, new TypeToken<List<HHItemStatus>>() {}.getType());
				if(statusList != null && statusList.size() != 0) {
					// The table is cleared before the filter runs, so if every entry is
					// system-defined and not Active, the table ends up empty. For example, from a
					// system-defined Active, another system-defined entry and a user-defined
					// entry, two rows are stored.
					itemStatusRepo.Delete();
					List<HHItemStatus> statuses = new ArrayList<>();
					// system defined statuses are skipped, except "Active"
					for (HHItemStatus status : statusList) {
						if (status.isSystemDefined && !status.statusName.equals("Active"))
							continue;
						statuses.add(status);
					}
					itemStatusRepo.Create(statuses);
				}
				System.gc();

				String url5 = dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/AssetService/GetCurrencyType";
				w = new WebService(context, url5);
				// Posts a fresh EmptyReq instead of request1.
				xml = w.webInvoke("POST", new EmptyReq());
				if (xml.contains("File or directory not found")) {
					this.serverStatus = this.noServerMessage;
					return null;
				} else if (xml.equals("{}")) {
					this.serverStatus = this.noServerMessage;
					return null;
				} else if (xml.equals("InvalidHHID")) {
					this.serverStatus = this.invalidHhidMessage;
					return null;
				} else if (xml.contains("AccessDenied")) {
					this.serverStatus = this.accessDeniedMessage;
					return null;
				}
				Helper.logDebug("Defaults", "get currency type response is " + xml);
				permission = true;
				CurrencyType currencyType = new CurrencyType();
				currencyType = gson.fromJson(xml, new TypeToken<CurrencyType>() {
				}.getType());
				// The currency code goes to the UserDefaults shared preferences, not to the
				// database, and apply writes it in the background. A null or non-OK reply leaves
				// the stored value unchanged without failing the download.
				if (currencyType != null && currencyType.status == Constants.RESPONSE_OK) {
					SharedPreferences preferences = context.getSharedPreferences("UserDefaults", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = preferences.edit();
					editor.putString("currencyType", currencyType.currencyType);
					editor.apply();
				}

				// All Conditions (Item Conditions) Details
				System.gc();
				// request1 is posted as the item-status step left it, with requestType
				// GetAllStatus and Action 0. Reordering the steps therefore changes what this call
				// sends.
				String url6 = dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/ItemCondition/GetAll";
				w = new WebService(context, url6);
				xml = w.webInvoke("POST", request1);
				// Only InvalidHHID and AccessDenied are screened here.
				if (xml.equals("InvalidHHID")) {
					this.serverStatus = this.invalidHhidMessage;
					return null;
				} else if (xml.contains("AccessDenied")) {
					this.serverStatus = this.accessDeniedMessage;
					return null;
				}
				Helper.logDebug("Defaults", "get item conditions response is " + xml);
				permission = true;
				ConditionParent conditionParent = new ConditionParent();
				conditionParent = gson.fromJson(xml, new TypeToken<ConditionParent>() {
				}.getType());
				// Conditions are cleared before any check, so a null reply, a null list or an
				// empty list all leave the table empty.
				itemConditonRepo.Delete();
				if (conditionParent != null) {
					if (conditionParent.Conditions != null) {
						if (conditionParent.Conditions.size() > 0) {
							itemConditonRepo.Create(conditionParent.Conditions);
						}
					}
				}
				System.gc();

				// All GlAccounts from Web Service
				String url7 = dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/GLDepreciationSetup/GetGLAccounts";
				// This step is screened only for the not-found text, "{}" and InvalidHHID, with no
				// AccessDenied check. It also reads its messages from resources again instead of
				// using the cached fields.
				w = new WebService(context, url7);
				xml = w.webInvoke("POST", new EmptyReq());
				if (xml.contains("File or directory not found")) {
					this.serverStatus = context.getString(R.string.no_server_communication);
					return null;
				} else if (xml.equals("{}")) {
					this.serverStatus = context.getString(R.string.no_server_communication);
					return null;
				} else if (xml.equals("InvalidHHID")) {
					this.serverStatus = context.getString(R.string.invalid_hhid);
					return null;
				}
				Helper.logDebug("Defaults", "get gl deprecation setup response is " + xml);
				Type typeGlAccounts = new TypeToken<GetGLAccounts>() {
				}.getType();
				final Gson gson4 = new Gson();
				// Plain Gson is used here, without the Date adapter.
				GetGLAccounts jsonObject = gson4.fromJson(xml, typeGlAccounts);
				List<GLAccount> glAccounts = new ArrayList<>();
				// This repository is created for this step only instead of being held in a field.
				GLAccountRepository glAccountRepository = new GLAccountRepository(dbHelper);
				if (jsonObject != null) {
					// Each server account is mapped to a local GLAccount by row id, code and name.
					for (ServiceGlAccount account : jsonObject.data) {
						GLAccount glAccount = new GLAccount();
						glAccount.setRowId(account.RowId);
						glAccount.setAccountCode(account.GLAccountCode);
						glAccount.setAccountName(account.GLAccountName);
						glAccounts.add(glAccount);
					}
					Helper.logDebug("Defaults","gl accounts are,"+glAccounts.toString());
					glAccountRepository.Delete();
					glAccountRepository.Create(glAccounts);
					System.gc();
				} else {
					// A null parse is reported as "No match was found". The next two steps use the
					// same literal, so the toast does not say which step failed.
					this.serverStatus = "No match was found";
					return null;
				}

				// All ItemTypes from Webservice
				String url8 = dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/LogReport/GetMemberTypes";
				// Member types are screened only for the not-found text, "{}" and InvalidHHID.
				w = new WebService(context, url8);
				xml = w.webInvoke("POST", new EmptyReq());
				if (xml.contains("File or directory not found")) {
					this.serverStatus = context.getString(R.string.no_server_communication);
					return null;
				} else if (xml.equals("{}")) {
					this.serverStatus = context.getString(R.string.no_server_communication);
					return null;
				} else if (xml.equals("InvalidHHID")) {
					this.serverStatus = context.getString(R.string.invalid_hhid);
					return null;
				}
				Helper.logDebug("Defaults", "get item types response is " + xml);
				Type typeItem  = new TypeToken<AssetTypesResponse>() {
				}.getType();
				final Gson gsonItem = new Gson();
				AssetTypesResponse itemTypeObject = gsonItem.fromJson(xml, typeItem);
				// The list sits one level down: the reply holds a child object, and that child's
				// item types become TreeItem rows. A missing child fails the step.
				ResponseAssetTypesChild ive = itemTypeObject.getItemTypes();
				if (ive != null) {
					List<TreeItem> itemTypesList = ive.getItemTypes();
					Helper.logDebug("Defaults","item types are,"+itemTypesList);
					// The table is replaced without a size check, so an empty list empties it.
					itemTypesRepository.delete();
					itemTypesRepository.create(itemTypesList);
					System.gc();
				} else {
					this.serverStatus = "No match was found";
					return null;
				}

				//Get All Asset Statuses
				String assetStatusUrl = dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/Assetmaster/MobileGetAllStatus";
				// Calls the same MobileGetAllStatus action as the item-status step, with request1
				// still carrying GetAllStatus. Here every status is stored unfiltered as an
				// AssetStatus row.
				w = new WebService(context, assetStatusUrl);
				String assetStatRes = w.webInvoke("POST", request1);
				if (assetStatRes.equals("InvalidHHID")) {
					this.serverStatus = this.invalidHhidMessage;
					return null;
				} else if (assetStatRes.contains("AccessDenied")) {
					this.serverStatus = this.accessDeniedMessage;
					return null;
				}
				Helper.logDebug("Defaults", "get all asset statuses response is " + assetStatRes);
				permission = true;
				List<AssetStatus> assetStatuses = gson.fromJson(assetStatRes, new TypeToken<List<AssetStatus>>() {
				}.getType());
				// Cleared first, so a null or empty reply leaves the asset-status table empty.
				assetStatusRepository.delete();
				if (assetStatuses != null && assetStatuses.size() > 0) {
					assetStatusRepository.create(assetStatuses);
				}
				System.gc();

				//Get All Reasons
				String reasonUrl = dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/QuickDisposal/GetAllReasons/";
				w = new WebService(context, reasonUrl);
				// Disposal reasons follow the same clear-then-insert rule as asset statuses, using
				// the same request1.
				String reasonRes = w.webInvoke("POST", request1);
				if (reasonRes.equals("InvalidHHID")) {
					this.serverStatus = this.invalidHhidMessage;
					return null;
				} else if (reasonRes.contains("AccessDenied")) {
					this.serverStatus = this.accessDeniedMessage;
					return null;
				}
				Helper.logDebug("Defaults", "get all reasons response is " + reasonRes);
				permission = true;
				List<DisposalReason> reasons = gson.fromJson(reasonRes, new TypeToken<List<DisposalReason>>() {
				}.getType());
				disposalReasonRepo.Delete();
				if (reasons != null && reasons.size() > 0) {
					disposalReasonRepo.Create(reasons);
				}
				System.gc();

				//Get All Customer
				String customerUrl = dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/Vendor/GetAllCustomer";
				w = new WebService(context, customerUrl);
				// The customer list is read from the data property of the reply. The table is
				// cleared before the list is checked, so an empty list leaves no customers.
				String customerRes = w.webInvoke("POST", request1);
				if (customerRes.equals("InvalidHHID")) {
					this.serverStatus = this.invalidHhidMessage;
					return null;
				} else if (customerRes.contains("AccessDenied")) {
					this.serverStatus = this.accessDeniedMessage;
					return null;
				}
				Helper.logDebug("Defaults", "get all customers response is " + customerRes);
				permission = true;
				CustomersResponse customerParent = gson.fromJson(customerRes, new TypeToken<CustomersResponse>() {
				}.getType());
				List<Customer> customerList = customerParent.getData();
				customersRepository.Delete();
				if (customerList != null && customerList.size() > 0) {
					customersRepository.Create(customerList);
				}
				System.gc();

				// Get warranty types
				String url9 = dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/GeneralDefaults/GetWarrantyTypes";
				// Warranty types are screened only for the not-found text, "{}" and InvalidHHID.
				w = new WebService(context, url9);
				xml = w.webInvoke("POST", new EmptyReq());
				if (xml.contains("File or directory not found")) {
					this.serverStatus = context.getString(R.string.no_server_communication);
					return null;
				} else if (xml.equals("{}")) {
					this.serverStatus = context.getString(R.string.no_server_communication);
					return null;
				} else if (xml.equals("InvalidHHID")) {
					this.serverStatus = context.getString(R.string.invalid_hhid);
					return null;
				}
				Helper.logDebug("Defaults", "get warranty types response is " + xml);
				permission = true;
				Type typeWarrant = new TypeToken<GetWarrantyType>() {
				}.getType();
				final Gson gsonWarrant = new Gson();
				GetWarrantyType jsonWarrant = gsonWarrant.fromJson(xml, typeWarrant);
				// The step needs a parsed reply with status RESPONSE_OK. Anything else fails the
				// download with "No match was found" and keeps the stored warranty types.
				if (jsonWarrant != null && jsonWarrant.status == Constants.RESPONSE_OK) {
					warrantyTypeRepository.Delete();
					warrantyTypeRepository.Create(jsonWarrant.data);
				} else {
					this.serverStatus = "No match was found";
					return null;
				}

			}
			// Reached only when every step has succeeded, or directly for any Request other than
			// 3000. The AssetDefaults flag records that defaults were loaded.
			dbHelper.setValue(DatabaseHelper.SettingKey.AssetDefaults, "true");
			this.serverStatus = "OK";
		} catch (final Exception e) {
			Helper.logDebug("Defaults","inside exception, "+e.getMessage());
			this.serverStatus = this.invalidResponseMessage;
		}
		return null;
	}

	/**
	 * Runs on the UI thread for each publishProgress call. doInBackground publishes only the value
	 * 1, which resets the dialog to the loading text.
	 */
	@Override
	public void onProgressUpdate(Integer... values) {
		if (values[0] == 1) {
			this.dialog.setTitleText("Loading Defaults");
			this.dialog.setContentText("Please wait...");
		}
	}
}

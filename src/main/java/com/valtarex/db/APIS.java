/*
 * Keeps the server paths the client calls as string constants and sorts them into one list per
 * feature module. Most constants are API paths under api/ or apiv2/, the dashboard ones are HTML
 * pages under Pages/, and the last group points at help wiki pages. All constants are relative and
 * carry no host. getBaseUrl supplies the host from stored settings and always returns it ending in
 * a slash, so a relative path can be appended to it. Each new instance fills its module lists in
 * the constructor, and Permisson then maps a module name to one of those lists.
 */
package com.valtarex.db;

import java.util.ArrayList;
import java.util.List;

public class APIS {
	/**
	 * Reads the ServerURL setting through the given DatabaseHelper and returns it ending in
	 * exactly one trailing slash. It is static, so it needs no APIS instance and none of the
	 * module lists.
	 */
	public static String getBaseUrl(DatabaseHelper local) {
		String baseUrl = local.getValue(DatabaseHelper.SettingKey.ServerURL);
		// Only the last character is checked: "server" becomes "server/", while "server/" is
		// returned as it is. An empty stored value makes substring(-1) throw
		// StringIndexOutOfBoundsException.
		if (!baseUrl.substring(baseUrl.length()-1).equals("/")) baseUrl += "/";
		return baseUrl;
	}
	 /**
	  * These lists are instance fields that start empty and are filled only by the constructor.
	  * Each APIS object builds its own copies. They are public and not final, so outside code can
	  * add to them or replace them.
	  */
	 public  ArrayList<String> AddOrEdit = new ArrayList<>();
	 public  ArrayList<String> Dashboard = new ArrayList<>();
	 public  ArrayList<String> Inventory = new ArrayList<>();
	 public  ArrayList<String> Service = new ArrayList<>();
	 public  ArrayList<String> Audit = new ArrayList<>();
	 public  ArrayList<String> CheckInOut = new ArrayList<>();
	 public  ArrayList<String> DeviceSetup = new ArrayList<>();
	 public  ArrayList<String> Dispose = new ArrayList<>();
	 public  ArrayList<String> Search = new ArrayList<>();
	 public  ArrayList<String> Transfer = new ArrayList<>();

	 // Returns the API paths belonging to a module, or null for an unknown module.
	 public List<String> Permisson(String name ){

	 	// Names must match exactly and are case-sensitive: "dashboard" falls through to null, and
	 	// a null name throws NullPointerException at the first equals. The list returned is the
	 	// field itself, not a copy, so any change a caller makes to it shows up in later lookups
	 	// on the same instance.
	 	if (name.equals("Dashboard"))
	 		return Dashboard;
		if (name.equals("Search"))
			return Search;
		if (name.equals("Dispose"))
			return Dispose;
		if (name.equals("AddOrEdit"))
			return AddOrEdit;
		if (name.equals("Audit"))
			return Audit;
		if (name.equals("CheckInOut"))
			return CheckInOut;
		if (name.equals("Service"))
			return Service;
		if (name.equals("Transfer"))
			return Transfer;
		if (name.equals("DeviceSetup"))
			return DeviceSetup;
		if (name.equals("Inventory"))
			return Inventory;

		return null;
	}
	
	/**
	 * Fills the ten module lists. The constants it adds are static final fields initialised with
	 * string literals, so they already hold their values even though they are declared further
	 * down. Each list keeps the order in which its entries are added.
	 */
	public  APIS() {

		// The Dashboard list holds HTML page paths rather than api/ paths.
		Dashboard.add(Dashboard_Sensor_Dashboard);
		Dashboard.add(Dashboard_WorkOrder);
		Dashboard.add(Dashboard_Status);
		Dashboard.add(Dashboard_Asset_List);
		Dashboard.add(Dashboard_Maintenance_Calendar);
		Dashboard.add(Dashboard_Asset_Visibility);
		Dashboard.add(DASHBOARD_WORLD_MAP);
		Dashboard.add(DASHBOARD_MAINTENANCE_METRICS);
		Dashboard.add(DASHBOARD_MACHINE_METRICS);

		// The AddOrEdit list takes its entries only from the addOrEdit_ constants.
		AddOrEdit.add(addOrEdit_GetAll);
		AddOrEdit.add(addOrEdit_UploadAssetImage);
		AddOrEdit.add(addOrEdit_GetItemTypeAttributes);
		AddOrEdit.add(addOrEdit_Import);
		AddOrEdit.add(addOrEdit_IsAssetAuto);
		AddOrEdit.add(addOrEdit_Register);
		AddOrEdit.add(addOrEdit_Search);

		// Audit_Cancel points at the Batch controller, and three of the Audit paths point at
		// Location. The prefix on a constant's name does not always match the controller in its
		// path.
		Audit.add(Audit_Cancel);
		Audit.add(Audit_Express);
		Audit.add(Audit_MobileAudit);
		Audit.add(Audit_MobileGetCheckListItemCount);
		Audit.add(Audit_MobileGetCheckListItems);
		Audit.add(Audit_MobileGetInventory);
		Audit.add(Audit_MobileGetInventoryLineListOnly);
		Audit.add(Audit_MobileGetInventoryLocation);
		Audit.add(Audit_RelocateAssets);

		// The CheckInOut list takes its entries from the check-in constants first and the
		// check-out constants after them.
		CheckInOut.add(CheckIn_SaveItemDetail);
		CheckInOut.add(CheckIn_ServiceDetail);
		CheckInOut.add(CheckIn_AssetDetail);
		CheckInOut.add(CheckIn_CheckIn);
		CheckInOut.add(CheckIn_itemsToBeCheckedIn);
		// These two paths were added earlier in this list, so it holds each of them twice.
		// contains gives the same answer either way, but size and iteration count both copies.
		CheckInOut.add(CheckIn_SaveItemDetail);
		CheckInOut.add(CheckIn_ServiceDetail);
		CheckInOut.add(CheckIn_LoadData);
		CheckInOut.add(CheckIn_PrintReceipt);

		CheckInOut.add(CheckIn_ProcessTag);
		CheckInOut.add(CheckIn_CheckedInInitial);
		CheckInOut.add(CheckIn_MobileCheckedIn);

		// The check-out paths go into the same CheckInOut list as the check-in paths.
		CheckInOut.add(CheckOut_CheckOut);
		CheckInOut.add(CheckOut_ProcessTag);
		CheckInOut.add(CheckOut_LoadData);
		CheckInOut.add(CheckOut_PrintReceipt);

		CheckInOut.add(CheckOut_CheckOutInitial);
		CheckInOut.add(CheckOut_MobileCheckedOut);
		CheckInOut.add(CheckOut_ImportAssetList);
		// CheckInOut_GetAll has the same value as addOrEdit_GetAll and Search_GetAll, and
		// CheckInOut_StartPortalScan has the same value as TransferOut_StartPortalScan. The same
		// path therefore turns up in several module lists.
		CheckInOut.add(CheckInOut_GetAll);
		CheckInOut.add(CheckInOut_StartPortalScan);

		// DeviceSetup_Get holds the same path as Location_Get, which the Transfer list also
		// contains.
		DeviceSetup.add(DeviceSetup_GetAllFixedReader);
		DeviceSetup.add(DeviceSetup_SaveReader);
		DeviceSetup.add(DeviceSetup_GetReaderById);
		DeviceSetup.add(DeviceSetup_Get);

		// The Dispose list has two entries. The Search list starts right after them.
		Dispose.add(Dispose_Dispose);
		Dispose.add(Dispose_QuickProcess);
		// Audit_MobileAudit is used here instead of Search_MobileAudit. Both hold the same string,
		// so the list content is the same either way.
		Search.add(Audit_MobileAudit);
		Search.add(Search_Cancel);
		Search.add(Search_Update);
		Search.add(Search_UploadAssetImage);
		// As with MobileAudit, the Audit_ constant here holds the same string as its Search_
		// counterpart.
		Search.add(Audit_MobileGetInventoryLineListOnly);
		Search.add(Search_MobileGetInventory);
		Search.add(Search_Search);
		Search.add(Search_GetAll);

		Search.add(Search_GetItemTypeAttributes);
		Search.add(Search_MobileGetInventoryItems);
		Search.add(Search_MobileGetAssetTypes);
		Search.add(Search_IsAssetAuto);
		Search.add(Search_MobileGetInventoryLocations );

		// Not every Service entry sits under the AssetService controller. Some point at CheckOut,
		// AssetMaster or SKUDetails.
		Service.add(Service_SaveServiceEvent);
		Service.add(Service_SetServiceStatus);
		Service.add(Service_WorkOrderReport);
		Service.add(Service_LoadPageDatat);
		Service.add(Service_GetDetailsBySKUAndSite);
		Service.add(Service_SearchItems);
		Service.add(Service_ProcessItemId);
		Service.add(Service_ProcessTag);
		Service.add(Service_GetServiceByRowId);
		Service.add(Service_Get_WO_Task_Work_Time);
		Service.add(Service_Get_WO_Lite);
		Service.add(Service_Is_Manual_WT_Enabled);

		// The Inventory list holds all seven SKU paths, in the order they are declared.
		Inventory.add(Inventory_GetAllSku);
		Inventory.add(Inventory_GetSKUDetailsBySiteId);
		Inventory.add(Inventory_InsertSkuAudit);
		Inventory.add(Inventory_DeleteSite);
		Inventory.add(Inventory_DeleteSKU);
		Inventory.add(Inventory_SaveSkuDetails);
		Inventory.add(Inventory_GetSkuMasterDetail);
		
		// Transfer is the largest list. It mixes TransferOut, TransferIn and QuickTransferOut
		// paths with some from other modules.
		Transfer.add(TransferOut_SaveTransferOut);
		Transfer.add(TransferOut_QuickTransferOut);
		Transfer.add(QuickTransferOut_TransferOut);
		
		Transfer.add(TransferOut_TransferOutItems);
		Transfer.add(TransferOut_CloseTransferOut);
		Transfer.add(TransferIn_TransferInItems);		
		Transfer.add(TransferOut_DeleteTransferOut);
		Transfer.add(TransferOut_SearchPendingResult);
		Transfer.add(TransferOut_LoadTransferOut);
		Transfer.add(TransferOut_GetAll);
		
		// This is the same path as TransferOut_StartPortalScan, reached here through the
		// CheckInOut constant.
		Transfer.add(CheckInOut_StartPortalScan);
		Transfer.add(TransferOut_ProcessTag);
		Transfer.add(TransferOut_GetApprovalSequence);
		// The location lookups and, further down, AssetVisibility_LoadTree also belong to the
		// Transfer module.
		Transfer.add(Location_GetAllLocation);
		
		Transfer.add(Location_Get);
		Transfer.add(TransferIn_StartPortalScan);
		Transfer.add(TransferOut_GetAllLocationZone);
		
		Transfer.add(TransferIn_SearchPendingTransferOut);
		Transfer.add(TransferIn_LoadTransferOut);
		Transfer.add(TransferOut_GetAllTransferReason);
		
		Transfer.add(TransferIn_MobileTransferIn);
		Transfer.add(TransferIn_MobileTransferredIn);
		Transfer.add(TransferOut_GetNextNumber);
		
		Transfer.add(AssetVisibility_LoadTree);
		Transfer.add(QuickTransferOut_QuickProcessTag);
		Transfer.add(TransferOut_TransferOutSearc);		
		

	}
	
	
	/**
	 * The Service paths. Most of the ones declared here are added to the Service list in the
	 * constructor.
	 */
	public static final String Service_SaveServiceEvent="api/assetservice/SaveServiceEvent";
	public static final String Service_SetServiceStatus="api/AssetService/SetServiceStatus";
	/**
	 * This path is in the Service list even though it is on the CheckOut controller.
	 */
	public static final String Service_WorkOrderReport="api/CheckOut/WorkOrderReport";
	public static final String Service_LoadPageDatat="api/AssetMaster/LoadPageData";
	public static final String Service_GetDetailsBySKUAndSite="api/SKUDetails/GetDetailsBySKUAndSite";
	public static final String Service_SearchItems="api/AssetMaster/SearchItems";
	public static final String Service_ProcessItemId="api/AssetService/ProcessItemId";
	public static final String Service_ProcessTag="api/AssetService/ProcessTag";
	public static final String Service_GetServiceByRowId="api/AssetService/GetServiceByRowId";
	/**
	 * These three constants, like the next three, are in no module list, so Permisson never
	 * returns them.
	 */
	public static final String Service_Parts_Search="api/AssetService/ProcessItem";
	public static final String SaveAssetSNAndWarrantyEndDate="api/AssetMaster/UpdateWarrantyEndDateAndSN";
	public static final String Service_Details_Lite = "api/AssetService/AssetServiceDetailsLite";

	/**
	 * Service_Create_New_WO points at a ServiceRequests search path, not at a create path.
	 */
	public static final String Service_Create_New_WO ="api/ServiceRequests/Search";
	public static final String New_Category="api/AssetTypes/Save";
	public static final String New_Location="api/LocationSetup/save";

	/**
	 * These three are the last Service list entries.
	 */
	public static final String Service_Get_WO_Lite="api/AssetService/GetWorkOrderLite";
	public static final String Service_Get_WO_Task_Work_Time="api/AssetService/GetWorkOrderTaskWorkTime";
	public static final String Service_Is_Manual_WT_Enabled="api/AssetService/GetAllowInputManualWorkTime";



	//Tasks module

	public  static final String Get_Service_Elements_for_PM_NONPM = "api/AssetService/GetServiceElements";
	/**
	 * The Tasks constants are in no module list. Get_Active_Users is the only one that starts with
	 * a slash, and Get_Task_Attachments_Download is under apiv2/ rather than api/.
	 */
	public  static final String Get_wo_statuses = "api/GeneralDefaults/GetWorkOrderStatuses";
	public  static final String Get_Active_Users = "/api/Employee/GetActiveUsers";
	public  static final String Get_WO_Categories = "api/GeneralDefaults/GetWorkOrderCategories";
	public  static final String Save_Service_Req ="api/ServiceRequests/SaveWorkOrderDetails";
	public  static final String Save_Service ="api/AssetService/SaveWorkOrderDetailsLite";
	public  static final String Get_Tasks = "api/ServiceTask/GetTasks";
	public  static final String Get_Task_Attachments = "api/ServiceTask/GetServiceTaskAttachments";
	public  static final String Get_Task_Attachments_Download = "apiv2/Uploader/Download";
	/**
	 * Has the same value as Service_Get_WO_Task_Work_Time.
	 */
	public  static final String Get_WO_Time = "api/AssetService/GetWorkOrderTaskWorkTime";
	public  static final String Save_WO_Time = "api/AssetService/SetWorkOrderTaskWorkTime";


	
	/**
	 * Both Dispose paths are on the Disposal controller.
	 */
	public static final String Dispose_Dispose="api/Disposal/Process";
	public static final String Dispose_QuickProcess="api/Disposal/QuickDisposal";

	
	/**
	 * Each of these SKU paths appears exactly once, in the Inventory list.
	 */
	public static final String Inventory_GetAllSku="api/SKUDetails/GetAllSku";
	public static final String Inventory_GetSKUDetailsBySiteId="api/SKUDetails/GetSKUDetailsBySiteId";
	public static final String Inventory_InsertSkuAudit="api/SKUAudit/InsertSkuAudit";
	public static final String Inventory_DeleteSite="api/SKUDetails/DeleteSite";
	public static final String Inventory_DeleteSKU="api/SKUDetails/DeleteSKU";
	public static final String Inventory_SaveSkuDetails="api/SKUDetails/SaveSkuDetails";
	public static final String Inventory_GetSkuMasterDetail="api/SKUDetails/GetSkuMasterDetail";
	
	/**
	 * Location_Get holds the same string as DeviceSetup_Get.
	 */
	public static final String Location_Get="api/Location/Get";
	public static final String Location_GetAllLocation="api/Location/GetAllLocation";



	/**
	 * The Audit paths. Two of them share their values with Search_Cancel and
	 * Search_MobileGetInventory.
	 */
	public static final String Audit_Cancel="api/Batch/Cancel";
	public static final String Audit_Express="api/Audit/Express";
	public static final String Audit_MobileAudit="api/Audit/MobileAudit";
	public static final String Audit_MobileGetCheckListItemCount ="api/Location/MobileGetCheckListItemCount";
	public static final String Audit_MobileGetCheckListItems="api/Location/MobileGetCheckListItems";
	public static final String Audit_MobileGetInventory ="api/Batch/MobileGetInventory";
	public static final String Audit_MobileGetInventoryLineListOnly= "api/Batch/MobileGetInventoryLineListOnly";
	public static final String Audit_MobileGetInventoryLocation="api/Batch/MobileGetInventoryLocations";
	public static final String Audit_RelocateAssets="api/AssetInquiry/RelocateAssets";

	
	/**
	 * The check-in paths. Two of them are added to the CheckInOut list twice.
	 */
	public static final String CheckIn_AssetDetail="api/CheckIn/AssetDetail";
	public static final String CheckIn_CheckIn="api/CheckIn/CheckIn";
	public static final String CheckIn_itemsToBeCheckedIn="api/CheckIn/itemsToBeCheckedIn";
	public static final String CheckIn_SaveItemDetail="api/CheckIn/SaveItemDetail";
	public static final String CheckIn_ServiceDetail="api/CheckIn/ServiceDetail";
	public static final String CheckIn_LoadData="api/CheckIn/LoadData";
	public static final String CheckIn_PrintReceipt="api/CheckIn/PrintReceipt";

	public static final String CheckIn_ProcessTag="api/CheckIn/ProcessTag";
	public static final String CheckIn_CheckedInInitial="api/CheckIn/CheckedInInitial";
	public static final String CheckIn_MobileCheckedIn="api/CheckIn/MobileCheckedIn";	
	

	/**
	 * The check-out paths. The last two in this group lead with CheckInOut_ but are on the
	 * ItemCondition and TransferOut controllers.
	 */
	public static final String CheckOut_CheckOut="api/CheckOut/CheckOut";
	public static final String CheckOut_ProcessTag="api/CheckOut/ProcessTag";
	public static final String CheckOut_LoadData="api/CheckOut/LoadData";
	public static final String CheckOut_PrintReceipt="api/CheckOut/PrintReceipt";
	public static final String CheckOut_CheckOutInitial="api/CheckOut/CheckOutInitial";
	public static final String CheckOut_MobileCheckedOut="api/CheckOut/MobileCheckedOut";	
	public static final String CheckOut_ImportAssetList="api/CheckOut/ImportAssetList";
	/**
	 * The same ItemCondition path is declared three times under different names.
	 */
	public static final String CheckInOut_GetAll="api/ItemCondition/GetAll";
	public static final String CheckInOut_StartPortalScan="api/TransferOut/StartPortalScan";

	public static final String DeviceSetup_GetAllFixedReader="api/DeviceSetup/GetAllFixedReader";
	public static final String DeviceSetup_SaveReader="api/DeviceSetup/SaveReader";
	public static final String DeviceSetup_GetReaderById="api/DeviceSetup/GetReaderById";
	public static final String DeviceSetup_Get="api/Location/Get";

	/**
	 * The AddOrEdit paths are spread over several controllers: ItemCondition, AssetAttribute,
	 * AffixLabels, AssetMaster and AssetRegister.
	 */
	public static final String addOrEdit_GetAll = "api/ItemCondition/GetAll";
	public static final String addOrEdit_GetItemTypeAttributes = "api/AssetAttribute/GetItemTypeAttributes";
	public static final String addOrEdit_Import = "api/AffixLabels/Import";
	public static final String addOrEdit_IsAssetAuto = "api/AssetMaster/IsAssetAuto";
	public static final String addOrEdit_Register = "api/AssetRegister/Register";
	public static final String addOrEdit_Search = "api/AffixLabels/Search";

	/**
	 * Both upload constants hold the same apiv2 path and are placed in different module lists.
	 */
	public static final String addOrEdit_UploadAssetImage = "apiv2/Uploader/UploadAssetImage";
	public static final String Search_UploadAssetImage = "apiv2/Uploader/UploadAssetImage";

	
	/**
	 * The Search paths. Several of them repeat values already declared under the Audit_ or
	 * addOrEdit_ prefixes.
	 */
	public static final String Search_Search="api/AssetInquiry/Search";
	public static final String Search_Update="api/AssetInquiry/Update";	
	/**
	 * This constant is never added to a list, but its value reaches the Search list through
	 * Audit_MobileAudit.
	 */
	public static final String Search_MobileAudit="api/Audit/MobileAudit";
	public static final String Search_Cancel="api/Batch/Cancel";	
	public static final String Search_MobileGetInventory = "api/Batch/MobileGetInventory";
	public static final String Search_MobileGetInventoryItems = "api/Batch/MobileGetInventoryItems";
	public static final String Search_MobileGetInventoryLocations="api/Batch/MobileGetInventoryLocations";
	public static final String Search_MobileGetInventoryLineListOnly = "api/Batch/MobileGetInventoryLineListOnly";
	public static final String Search_GetAll="api/ItemCondition/GetAll";
	public static final String Search_GetItemTypeAttributes="api/AssetAttribute/GetItemTypeAttributes";
	public static final String Search_MobileGetAssetTypes = "api/AssetTypes/MobileGetAssetTypes";
	public static final String Search_IsAssetAuto ="api/AssetMaster/IsAssetAuto";

	
	
	/**
	 * The Transfer paths, all added to the Transfer list except TransferOut_StartPortalScan, whose
	 * value gets there through CheckInOut_StartPortalScan.
	 */
	public static final String TransferOut_SaveTransferOut="api/TransferOut/SaveTransferOut";
	public static final String TransferOut_QuickTransferOut="api/TransferOut/QuickTransferOut";
	public static final String QuickTransferOut_TransferOut="api/QuickTransferOut/TransferOut";
	public static final String TransferOut_TransferOutItems="api/TransferOut/TransferOutItems";
	public static final String TransferOut_CloseTransferOut="api/TransferOut/CloseTransferOut";
	public static final String TransferIn_TransferInItems="api/TransferIn/TransferInItems";
	public static final String TransferOut_DeleteTransferOut="api/TransferOut/DeleteTransferOut";
	public static final String TransferOut_SearchPendingResult="api/TransferOut/SearchPendingResult";
	public static final String TransferOut_LoadTransferOut="api/TransferOut/LoadTransferOut";
	public static final String TransferOut_GetAll="api/TransferOut/GetAll";
	public static final String TransferOut_StartPortalScan="api/TransferOut/StartPortalScan";
	public static final String TransferOut_ProcessTag="api/TransferOut/ProcessTag";
	public static final String TransferOut_GetApprovalSequence="api/TransferOut/GetApprovalSequence";

	/**
	 * TransferIn_StartPortalScan is a separate path from the TransferOut one and is added on its
	 * own.
	 */
	public static final String TransferIn_StartPortalScan="api/TransferIn/StartPortalScan";
	public static final String TransferOut_GetAllLocationZone="api/TransferOut/GetAllLocationZone";
	public static final String TransferIn_SearchPendingTransferOut="api/TransferIn/SearchPendingTransferOut";	
	public static final String TransferIn_LoadTransferOut="api/TransferIn/LoadTransferOut";
	public static final String TransferOut_GetAllTransferReason="api/TransferOut/GetAllTransferReason";
	
	public static final String TransferIn_MobileTransferIn="api/TransferIn/MobileTransferIn";
	public static final String TransferIn_MobileTransferredIn="api/TransferIn/MobileTransferredIn";
	public static final String TransferOut_GetNextNumber="api/TransferOut/GetNextNumber";
	
	/**
	 * This path is on the AssetVisibility controller and the next two are on QuickTransferOut and
	 * TransferOut, yet all three sit in the Transfer list.
	 */
	public static final String AssetVisibility_LoadTree="api/AssetVisibility/LoadTree";
	public static final String QuickTransferOut_QuickProcessTag="api/QuickTransferOut/QuickProcessTag";
	public static final String TransferOut_TransferOutSearc="api/TransferOut/TransferOutSearch";
	
	/**
	 * These three dashboard pages are HTML files under Pages/ and are added to the Dashboard list,
	 * unlike the api/ constants around them.
	 */
	public static final String DASHBOARD_MACHINE_METRICS = "Pages/Dashboards/MachineMetricsDashboard.html";
	public static final String DASHBOARD_MAINTENANCE_METRICS = "Pages/Dashboards/WorkOrderDashboard.html";
	public static final String DASHBOARD_WORLD_MAP = "Pages/AssetMaster/AssetVisibility.html";

	/**
	 * The remaining Dashboard list entries, all page paths as well.
	 */
	public static final String Dashboard_Status= "Pages/Dashboards/AssetDashboard2.html";
	public static final String Dashboard_Asset_List= "Pages/AssetMaster/AssetList.html";
	public static final String Dashboard_Maintenance_Calendar= "Pages/AssetServices/MaintenanceCalendar.html";
	public static final String Dashboard_Asset_Visibility= "Pages/AssetMaster/AssetDashboard.html";
	public static final String Dashboard_WorkOrder = "Pages/Dashboards/WorkOrderDashboard2.html";
	public static final String Dashboard_Sensor_Dashboard = "Pages/Dashboards/sensorDashboard.html";
	
	//Wiki urls
	public static final String URL_INFO_PREFIX = "api/wiki/page?wikiurl=";
	/**
	 * These four wiki page paths do not include URL_INFO_PREFIX and are in no module list.
	 */
	public static final String INFO_URL_ASSET_ENQUIRY = "wiki_workforce/mediawiki-1.34.1/index.php/Asset_Master#Asset_Search.2FEdit";
	public static final String INFO_URL_ADD_NEW_ASSET = "wiki_workforce/mediawiki-1.34.1/index.php/Asset_Master_Mobile_User#Add_New_Assets";
	public static final String INFO_URL_ASSET_SEARCH = "wiki_workforce/mediawiki-1.34.1/index.php/Asset_Master_Mobile_User#Asset_Search.2FEdit";
	public static final String INFO_URL_SENSOR_SEARCH = "wiki_workforce/mediawiki-1.34.1/index.php/Asset_Master#Sensor_Search.2FEdit";
	/**
	 * INFO_URL_AFFIX already begins with the same text as URL_INFO_PREFIX, unlike the four wiki
	 * paths above it.
	 */
	public static final String INFO_URL_AFFIX = "api/wiki/page?wikiurl=wiki_workforce/mediawiki-1.34.1/index.php/Asset_Master#Affix_Labels";
	
}

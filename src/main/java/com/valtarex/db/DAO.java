/*
 * Gathers the names of a store, its tables and its columns as public static final String
 * constants, so each spelling lives in one place. Nothing here runs: there are no methods, no
 * instance fields and no state to set up, so no order of calls applies. Each constant is a
 * compile-time constant, so the Java compiler copies its value into every class that reads it, and
 * after a value changes, those classes must be recompiled or they keep the old string. Several
 * constants share one value and some differ only in letter case, as traced below.
 */
package com.valtarex.db;

/**
 * Only static members are declared, so readers use them as DAO.colName without creating an object.
 * Constants sit loosely after the table constant they seem to go with, but nothing enforces that
 * grouping: any column string can be paired with any table string, and several groups reuse column
 * values found elsewhere in the file.
 */
public class DAO {

	/**
	 * Unlike the other constants, this one names the store itself rather than a table or column,
	 * so a different value here means a different name wherever it is read.
	 */
	public static final String dbName = "DominateAPMDB1";

	/**
	 * These six column names come before any table constant, so no table in the file is tied to
	 * them by position. colScheduleDate and colScheduledDate further down hold different strings,
	 * "ScheduleDate" and "ScheduledDate".
	 */
	public static final String colScheduleDate = "ScheduleDate";
	public static final String colShipVia = "ShipVia";
	public static final String colShipDate = "ShipDate";
	public static final String colTrackingNo = "TrackingNo";
	public static final String colError = "Error";
	public static final String colIsValid = "IsValid";

	/**
	 * colAvailabilityId holds "RowId", the same string as colSegmentId, colRowId and colFailureId.
	 * Java interns equal string literals, so the four are one String object, and two of them used
	 * as keys in one map address the same entry.
	 */
	public static final String AvailabilityTable = "Availability";
	public static final String colAvailabilityId = "RowId";
	public static final String colAvailabilityName = "AvailabilityName";

	public static final String SegmentTable = "Segment";
	public static final String colSegmentId = "RowId";
	public static final String colSegmentName = "SegmentName";

	public static final String BrandTable = "Brand";
	/**
	 * colBrand holds the same value as BrandTable, "Brand", so a table string and a column string
	 * can be equal, and code cannot tell them apart by value here.
	 */
	public static final String colBrand = "Brand";

	public static final String ItemConditionTable = "ItemCondition";
	/**
	 * colItemConditionRowId and colItemConditionId are distinct strings, so they name two separate
	 * columns rather than one.
	 */
	public static final String colItemConditionRowId = "ItemConditionRowId";
	public static final String colItemConditionName = "ItemConditionName";
	public static final String colItemConditionId = "ItemConditionId";

	public static final String ModelTable = "Model";
	public static final String colModelRowId = "ModelRowId";
	public static final String colManufacturer = "Manufacturer";

	/**
	 * MenueName, PermissonTable and PermissonColNo do not follow the col or Table naming pattern,
	 * and each value is spelled exactly like its constant name, so search by that exact spelling
	 * when tracing where they are used.
	 */
	public static final String MenueName = "MenueName";
	public static final String PermissonTable = "PermissonTable";
	public static final String PermissonColNo = "PermissonColNo";

	public static final String ColorTable = "Color";

	/**
	 * locationTable holds "inv_Location", while LOCATIONS_TABLE further down holds
	 * "LocationsTable". They are two different strings with separate column sets, such as
	 * colLocationBarCode ("LocationBarCode") here and colLocBarcode ("locationBarcode") there, so
	 * pick the column constants from the matching group.
	 */
	public static final String locationTable = "inv_Location";
	public static final String colLocationRowId = "LocationRowId";
	public static final String colLocationName = "LocationName";
	/**
	 * coLocationBarCode near the end of the file holds this same "LocationBarCode" value, so the
	 * two constants are interchangeable wherever only the string matters.
	 */
	public static final String colLocationBarCode = "LocationBarCode";
	public static final String colLocationEPC = "LocationEPC";
	public static final String colLocationZone = "LocationZone";
	public static final String colLocationZoneRowId = "LocationZoneRowId";
	public static final String colIsServicePart = "IsServicePart";

	public static final String WarehouseLocationZoneTable = "WarehouseLocationZone";
	public static final String colWarehouseLocationZoneName = "WarehouseLocationZoneName";

	/**
	 * StatusTable's value keeps the word Table, "StatusTable", while SegmentTable's value
	 * "Segment" drops it. The suffix is kept or dropped case by case, so copy values rather than
	 * deriving them from constant names.
	 */
	public static final String StatusTable = "StatusTable";
	public static final String colStatusRowId = "StatusRowId";
	public static final String colStatusName = "StatusName";
	public static final String colStatusId = "StatusId";

	public static final String SiteTable = "Site";
	public static final String colSiteName = "SiteName";

	/**
	 * Values in this group start with a lower-case letter, unlike colLocationName and its
	 * neighbours in the inv_Location group. colLocId holds "locationId", the same string as
	 * colLocationId further down.
	 */
	public static final String LOCATIONS_TABLE = "LocationsTable";
	public static final String colLocRowId = "locationRowId";
	public static final String colLocName = "locationName";
	public static final String colLocTypeName = "locationTypeName";
	public static final String colLocId = "locationId";
	public static final String colLocParentId = "locationParentId";
	public static final String colLocBarcode = "locationBarcode";
	public static final String colLocEPC = "locationEPC";

	public static final String CUSTOMER_TABLE = "CustomerTable";
	/**
	 * colRowId, colName and colId follow CUSTOMER_TABLE but have no table-specific part.
	 * colRowId's "RowId" is shared with the Availability, Segment and failure id constants.
	 */
	public static final String colRowId = "RowId";
	public static final String colName = "Name";
	public static final String colId = "Id";

	public static final String ProjectTable = "Projects";
	public static final String colProjectRowId = "ProjectRowId";
	public static final String colProjectName = "ProjectName";

	public static final String TagDetailTable = "TagDetail";
	/**
	 * colTagId ("TagId") and colTagID ("TagID") further down differ only in the case of the final
	 * letter. String.equals treats them as different, so a map lookup keyed on one will not find a
	 * value stored under the other.
	 */
	public static final String colTagId = "TagId";
	public static final String colEPC = "EPC";
	/**
	 * colBarcode ("Barcode"), colBarCode ("BarCode") and colLocBarcode ("locationBarcode") are
	 * three distinct strings, and the first two differ only in the case of one letter.
	 */
	public static final String colBarcode = "Barcode";

	public static final String AssetTable = "Asset";
	public static final String colAssetRowId = "AssetRowId";
	public static final String colAssetTypeRowId = "AssetTypeRowId";
	/**
	 * colAssetId holds "AssetId" and colAssetID in the handheld group holds "AssetID". Likewise,
	 * colAssetTypeId holds "AssetTypeId" while colAssetTypeRowId holds "AssetTypeRowId". Each pair
	 * gives two separate keys.
	 */
	public static final String colAssetId = "AssetId";
	public static final String colAssetReferenceID = "AssetReferenceID";
	public static final String colERPId = "ERPId";
	public static final String colAssetDescription = "AssetDescription";
	public static final String colSize = "Size";
	public static final String colStatus = "Status";
	public static final String colHasKit = "HasKit";
	public static final String colSKURowId = "SKURowId";
	public static final String colSerialNo = "SerialNo";
	/**
	 * colModel equals ModelTable ("Model") and colColor equals ColorTable ("Color"), so in these
	 * groups the same string serves as both a table name and a column name.
	 */
	public static final String colModel = "Model";
	public static final String colLocation = "Location";
	public static final String colIsInBranch = "IsInBranch";
	/**
	 * colUoM ("UoM") equals UoMTable, while colUOM ("UOM") differs from both only in letter case.
	 */
	public static final String colUoM = "UoM";
	public static final String colCost = "Cost";
	public static final String colMinStock = "MinStock";
	public static final String colManufDate = "ManufDate";
	public static final String colExpiryDate = "ExpiryDate";
	public static final String colQty = "Qty";
	public static final String colColor = "Color";
	public static final String colAddedDate = "AddedDate";
	/**
	 * colModifiedDate and colSettingsModifiedDate both hold "ModifiedDate". Changing one leaves
	 * the other with the old spelling, so edit both if the name must change everywhere.
	 */
	public static final String colModifiedDate = "ModifiedDate";
	public static final String colLotNo = "LotNo";

	public static final String colProjectRefId = "ProjectRefId";

	/**
	 * colID is the only value here that starts with an underscore, "_id". It is a different string
	 * from colId ("Id") and from colAssetID ("AssetID").
	 */
	public static final String colID = "_id";
	public static final String colBarCode = "BarCode";
	public static final String colCurrentStatus = "CurrentStatus";

	public static final String colSegmentIdRow = "SegmentId";

	public static final String UserTable = "User";
	public static final String colUserName = "UserName";
	public static final String colPassword = "Password";

	public static final String SettingsTable = "General_Setting";
	public static final String colSettingId = "SettingId";
	public static final String colSettingKey = "SettingKey";
	public static final String colSettingValue = "SettingValue";
	public static final String colSettingsModifiedDate = "ModifiedDate";

	/**
	 * GLAccountTable holds "GlAccountsTable", with a lower-case l and a plural that the constant
	 * name lacks, while colGLAccountRowId and colGLAccountName keep the capital L.
	 */
	public static final String GLAccountTable = "GlAccountsTable";
	public static final String colGLAccountRowId = "GLAccountRowId";
	/**
	 * colaccountName and colaccountCode hold values that start lower-case, "accountName" and
	 * "accountCode", whereas colGLAccountName holds "GLAccountName". Matching is exact, so keep
	 * the case as written.
	 */
	public static final String colaccountName = "accountName";
	public static final String colaccountCode = "accountCode";
	public static final String colGLAccountName = "GLAccountName";

	// Disposal Reason Table

	public static final String DisposalReasonTable = "DisposalReason";
	/**
	 * colDisposalReason holds "DisposalReason", the same value as DisposalReasonTable, so this
	 * column string and that table string are one String object.
	 */
	public static final String colDisposalReasonID = "DisposalReasonID";
	public static final String colDisposalReason = "DisposalReason";
	public static final String colDisposalValue = "DisposalValue";

	// Disposal Table

	public static final String DisposalItemTable = "DisposalItem";

	/**
	 * Location and type each have a plain column and an ID column (colDisposalLocation with
	 * colDisposalLocationID, colDisposalType with colDisposalTypeID). Condition appears only in
	 * its ID form here.
	 */
	public static final String colDisposalLocation = "DisposalLocation";
	public static final String colDisposalLocationID = "DisposalLocationID";
	public static final String colDisposalConditionID = "DisposalConditionID";
	public static final String colCurrency = "Currency";
	public static final String colDisposalSource = "DisposalSource";
	public static final String colSystemID = "SystemID";
	public static final String colDisposalType = "DisposalType";
	public static final String colDisposalTypeID = "DisposalTypeID";

	/**
	 * colBatchId ("BatchId"), colBatchIdText ("BatchIdText") and colBatchRowId ("BatchRowId") are
	 * three separate names, so code holding a batch value must choose among them explicitly.
	 */
	public static final String colBatchId = "BatchId";
	public static final String colInvalidMessage = "InvalidMessage";
	public static final String colFromDate = "FromDate";
	public static final String colToDate = "ToDate";

	/**
	 * AssetImageTable's value "inv_Images" has the inv_ prefix that some table values here use and
	 * others omit, so the prefix cannot be added or removed by rule.
	 */
	public static final String AssetImageTable = "inv_Images";
	public static final String colImage = "ImageData";

	public static final String HandheldCapturedAssetTable = "inv_HandheldCapturedAssets";
	public static final String colHandheldCapturedAssetId = "HandheldCapturedAssetId";
	public static final String colHandheldId = "HandheldId";
	/**
	 * colAssetID differs from colAssetId only in the case of the last letter, and
	 * colCurrentLocationId here differs from colCurrentLocationID below in the same way. Keep each
	 * exact value as it is, since exact matching sees two keys in each pair.
	 */
	public static final String colAssetID = "AssetID";
	public static final String colAssignedId = "AssignedId";
	public static final String colAssignedLocationId = "AssignedLocationId";
	public static final String colCurrentLocationId = "CurrentLocationId";
	public static final String colInventoryLineId = "InventoryLineId";
	public static final String colPCS = "PCS";
	public static final String colCapturedDate = "CapturedDate";
	public static final String colCapturedLocationId = "CapturedLocationId";
	public static final String colCapturedPCS = "CapturedPCS";
	/**
	 * colCapturedviaBarcode ("CapturedviaBarcode") and colCapturedViaBarCode
	 * ("CapturedViaBarCode") in the inventory-line group differ in the case of two letters.
	 * colCapturedviaEPC and colCapturedViaEPC differ in one. Each pair is two separate keys under
	 * exact matching.
	 */
	public static final String colCapturedviaBarcode = "CapturedviaBarcode";
	public static final String colCapturedviaEPC = "CapturedviaEPC";

	public static final String colMessage = "Message";
	public static final String colMessageTitle = "MessageTitle";
	public static final String colIsRole = "IsRole";
	public static final String colIsRead = "IsRead";

	public static final String NotificationTable = "Notification";
	public static final String colNotificationId = "NotificationId";

	public static final String NotificationDetailsTable = "NotificationDetails";

	/**
	 * These four constants hold four distinct values, two ending in TagTable and two in Items, so
	 * the tag names and the item names never collide.
	 */
	public static final String CheckInTagTable = "CheckInTagTable";
	public static final String CheckOutTagTable = "CheckOutTagTable";

	public static final String CheckInItemsTable = "CheckInItems";
	public static final String CheckOutItemsTable = "CheckOutItems";

	/**
	 * The CheckOutTo columns share one prefix and differ only in suffix. colCheckOutToSiteId and
	 * colCheckOutToSiteName further on, and colCheckOutToId near inv_TransferOutTable, are further
	 * separate names with the same prefix.
	 */
	public static final String colCheckOutToRowId = "CheckOutToRowId";
	public static final String colCheckOutToRefId = "CheckOutToRefId";
	public static final String colCheckOutToName = "CheckOutToName";
	public static final String colCheckOutToType = "CheckOutToType";
	public static final String colCheckOutToFullPath = "CheckOutToFullPath";
	public static final String colIsInternalTransfer = "IsInternalTransfer";
	public static final String colTransferOutId = "TransferOutId";
	public static final String colIsOut = "IsOut";
	public static final String colScanType = "ScanType";
	public static final String colImportStatus = "ImportStatus";
	public static final String colTimeStamp = "TimeStamp";
	public static final String colCheckOutToSiteId = "CheckOutToSiteId";
	public static final String colCheckOutToSiteName = "CheckOutToSiteName";
	public static final String colIsSync = "IsSync";
	public static final String colCheckInCheckOutRowId = "CheckInCheckOutRowId";
	public static final String colItemRowId = "ItemRowId";
	/**
	 * colLocationId starts with a lower-case l, "locationId", so it equals colLocId and differs
	 * from colLocationRowId and colLocationZoneId, which start upper-case.
	 */
	public static final String colLocationId = "locationId";
	/**
	 * There are four parent names: colParentId ("ParentId"), colParentID ("ParentID"),
	 * colParentRowId ("parentRowId") and colParent ("parent"). No two are equal, so exact-match
	 * lookups treat them as four keys.
	 */
	public static final String colParentId = "ParentId";
	public static final String colReportMisplaced = "ReportMisplaced";
	public static final String colCurrentLocation = "CurrentLocation";

	public static final String colCurrentLocationID = "CurrentLocationID";

	public static final String colAssetStatus = "AssetStatus";
	public static final String colAssetType = "AssetType";
	public static final String colAssetServiceName = "AssetServiceName";

	public static final String colPending = "Pending";

	/**
	 * colMACAddress ("MACAddress"), colMacAddress ("MacAddress") and colWiFiMacAddress
	 * ("WiFiMacAddress") are three distinct values, and the first two differ only in letter case.
	 */
	public static final String colRegID = "RegID";
	public static final String colMACAddress = "MACAddress";

	/**
	 * NewCheckOutItems holds "NewCheckOutCheckInItems", so the value includes a CheckIn part that
	 * the constant name does not show. Search by the value when tracing it.
	 */
	public static final String NewCheckOutItems = "NewCheckOutCheckInItems";
	public static final String colType = "Type";

	public static final String colScrap = "Scrap";

	public static final String categoryTable = "inv_Category";
	public static final String colCategoryName = "CategoryName";
	public static final String colCategoryId = "CategoryId";
	public static final String colParentID = "ParentID";

	public static final String colUOM = "UOM";
	public static final String colAcquisitionDate = "AcquisitionDate";
	public static final String colNetBookValue = "NetBookValue";
	public static final String colUsefulLife = "UsefulLife";
	public static final String colUsefulLifeType = "UsefulLifeType";
	public static final String colRemUsefulLife = "RemUsefulLife";
	public static final String colNoOfUsage = "NoOfUsage";
	/**
	 * The value "IsDescriptionAuto" is spelled differently from the constant name
	 * colIsDesciptionAuto, so a text search for one spelling will not find the other.
	 */
	public static final String colIsDesciptionAuto = "IsDescriptionAuto";

	public static final String colTypeID = "TypeID";
	public static final String colItemRegistrationId = "ItemRegistrationId";

	public static final String ItemRegistrationIdTable = "inv_ItemRegistration";
	public static final String colRuleTypeId = "RuleTypeId";
	public static final String colRuleName = "RuleName";

	/**
	 * colParent and colChildren hold all-lower-case values, "parent" and "children", unlike the
	 * capitalized column values around them.
	 */
	public static final String colParent = "parent";
	public static final String colChildren = "children";

	public static final String colIsBulk = "IsBulk";

	public static final String colDescription = "Description";
	public static final String colIsSystemDefined = "IsSystemDefined";

	/**
	 * colRowIdatt holds "RowIdatt" and colAttRowId holds "AttachmentsRowId", which are separate
	 * names. colAttFileName ("FileName") and colAttDate ("Date") carry no attachment prefix in
	 * their values.
	 */
	public static final String colRowIdatt = "RowIdatt";
	public static final String colAttFileName = "FileName";
	public static final String colAttDate = "Date";
	public static final String colAttTag = "AttachmentsTag";
	public static final String colAttTableName = "TableName";
	public static final String colAttAddress = "AttachmentsInternalAddress";
	public static final String colAttRowId = "AttachmentsRowId";
	public static final String colLatitude = "Latitude";
	public static final String colLongitude = "Longitude";

	public static final String ATTACHMENTS_TABLE = "AttachmentsTable";

	public static final String ITEM_TYPES_TABLE = "ItemTypesTable";
	public static final String colItemTypeId = "ItemTypeId";
	public static final String colItemTypeName = "ItemTypeName";

	public static final String colHHAssetId = "HHAssetId";
	public static final String colHandheldName = "HandheldName";

	/**
	 * WOrkOrdersTable's value keeps the capital O after W exactly as its name does, so a lookup
	 * spelled "WorkOrdersTable" would not match it.
	 */
	public static final String WOrkOrdersTable = "WOrkOrdersTable";
	public static final String colWorkOrderRowId = "WorkOrderRowId";
	public static final String colWorkOrderStatus = "WorkOrderStatus";
	public static final String colWorkDescription = "WorkDescription";
	public static final String colServiceTypeRowId = "ServiceTypeRowId";
	public static final String colProjectId = "ProjectId";
	public static final String colMechanicRowId = "MechanicRowId";
	public static final String colCreatedDate = "CreatedDate";
	public static final String colCompletedDate = "CompletedDate";
	public static final String colFixedReaderId = "FixedReaderId";
	public static final String colFixedReaderName = "FixedReaderName";

	public static final String ServiceTypeTable = "ServiceTypeTable";
	public static final String colServiceTypeName = "ServiceTypeName";

	public static final String WorkOrderStatusTable = "WorkOrderStatusTable";
	public static final String colWorkOrderStatusName = "WorkOrderStatusName";

	/**
	 * ServiceItemTable holds "ItemServiceTable", with Item and Service in the reverse order of the
	 * constant name.
	 */
	public static final String ServiceItemTable = "ItemServiceTable";
	public static final String colPriorityId = "PriorityId";
	public static final String colCustodianType = "CustodianType";
	public static final String colCustodianTypeId = "CustodianTypeIdv";

	public static final String ServiceWorkOrderDTOTable = "ServiceWorkOrderDTO";
	public static final String colServiceEventById = "ServiceEventById";
	public static final String colServiceEventByCaption = "ServiceEventByCaption";
	public static final String colServiceEventByName = "ServiceEventByName";
	public static final String colCompletedReading = "CompletedReading";
	public static final String colCurrentReading = "CurrentReading";
	public static final String colFromLocationId = "FromLocationId";

	public static final String ServicePartsUsedTable = "ServicePartsUsed";
	public static final String colServiceName = "ServiceName";
	public static final String colBatchIdText = "BatchIdText";
	public static final String colServiceStatus = "ServiceStatus";
	public static final String colUsedQty = "UsedQty";
	public static final String colFoundQty = "FoundQty";

	public static final String colImagePath = "ImagePath";

	public static final String itemTypeTable = "inv_ItemType";

	public static final String PortZoneTable = "PortZone";

	public static final String FailureCodeTable = "FailureCode";

	public static final String WarrantyTypeTable = "WarrantyType";
	public static final String colWarrantyTypeId = "WarrantyTypeId";
	public static final String colWarrantyTypeName = "WarrantyTypeName";

	public static final String ServiceEventByTable = "ServiceEventByTable";

	public static final String AVAILABILITY_REASON_TABLE = "AvailabilityReason";
	/**
	 * COL_AVAILABILITY_REASON_ID and COL_AVAILABILITY_REASON_NAME hold "colReasonId" and
	 * "colReasonName", values that include a col prefix. colReasonId and colReasonName further
	 * down hold "ReasonId" and "ReasonName", so the two pairs never match each other.
	 */
	public static final String COL_AVAILABILITY_REASON_ID = "colReasonId";
	public static final String COL_AVAILABILITY_REASON_NAME = "colReasonName";

	public static final String TransferReasonTable = "TransferReason";

	public static final String SkuTable = "Sku";
	public static final String colSKUName = "SKUName";

	public static final String SkuUomTable = "SkuUom";
	/**
	 * SkuUomTable's value "SkuUom" writes Uom with a lower-case m, while colUoMRowId and
	 * colUoMName keep UoM with a capital M in their values.
	 */
	public static final String colUoMRowId = "UoMRowId";
	public static final String colUoMName = "UoMName";

	public static final String SkuDetailsTable = "SkuDetails";
	public static final String colHasUoms = "HasUoms";

	public static final String ASSET_STATUSES_TABLE = "AssetStatusesTable";

	public static final String HHCheckOutReasonTable = "HHCheckOutReason";

	public static final String colSpecId = "SpecificationId";
	public static final String colSpecTypeId = "SpecificationTypeId";
	public static final String colText = "Text";
	public static final String colValue = "Value";

	/**
	 * colSkuType near the end of the file holds "SkuType", the same string as SkuTypeTable.
	 */
	public static final String SkuTypeTable = "SkuType";
	public static final String colSkuTypeName = "SkuTypeName";

	public static final String colNextCalDate = "NextCalDate";

	public static final String colBatchRowId = "BatchRowId";
	public static final String colScheduledDate = "ScheduledDate";

	public static final String ImportCapturedAssetTable = "inv_ImportCapturedAssets";
	public static final String colSkuSiteRowId = "SkuSiteRowId";

	public static final String InventoryLineTable = "inv_InventoryLine";
	/**
	 * colInventoryLineItemStatus is named like a column but holds "inv_InventoryLineItemStatus", a
	 * value with the inv_ prefix that the table constants beside it use.
	 */
	public static final String colInventoryLineItemStatus = "inv_InventoryLineItemStatus";
	public static final String InventoryLineItemTable = "inv_InventoryLineItem";
	public static final String InventoryLineLocationTable = "inv_InventoryLineLocation";
	public static final String InventoryLineLocationMissedTable = "inv_InventoryLineLocationMissed";

	public static final String colInventoryLineLocationId = "InventoryLineLocationId";
	public static final String colInventoryLineItemId = "InventoryLineItemId";
	public static final String colCapturedViaBarCode = "CapturedViaBarCode";
	public static final String colCapturedViaEPC = "CapturedViaEPC";
	public static final String colLocationOnHandRowId = "LocationOnHandRowId";

	public static final String colSONo = "SONo";
	public static final String colPrintReceipt = "PrintReceipt";
	public static final String colPrinterId = "PrinterId";
	public static final String colPrinterName = "PrinterName";

	public static final String colLaborCost = "LaborCost";
	public static final String colActualHrs = "ActualHrs";
	public static final String colEstimatedHrs = "EstimatedHrs";
	public static final String colStringEstimatedHrs = "StringEstimatedHrs";
	public static final String colStringActualHrs = "StringActualHrs";

	public static final String colAssetServiceRowId = "AssetServiceRowId";
	public static final String colTransferOutRequestType = "TransferOutRequestType";
	public static final String colTransferOutErpId = "TransferOutErpId";
	public static final String colMacAddress = "MacAddress";
	public static final String colWPRowId = "WPRowId";
	public static final String colWPId = "WPId";
	public static final String colWPName = "WPName";
	public static final String colWPRefId = "WPRefId";

	public static final String colFreightCost = "FreightCost";
	public static final String colPartsCost = "PartsCost";
	public static final String colTotalCost = "TotalCost";
	/**
	 * colNextCal ("NextCal"), colNextCalDate ("NextCalDate"), colNextPM ("NextPM"), colNextPMDate
	 * ("NextPMDate") and colPMDueDate ("PMDueDate") are all distinct. Choose by exact value rather
	 * than by what the names suggest.
	 */
	public static final String colNextCal = "NextCal";
	public static final String colIP = "IP";
	public static final String colDueDate = "DueDate";
	public static final String colPMDue = "PMDue";
	public static final String colNextPM = "NextPM";

	public static final String colPort = "Port";

	/**
	 * colSite holds "Site", the same value as SiteTable, while colSiteName holds "SiteName".
	 */
	public static final String colSite = "Site";

	public static final String inv_TransferOutTable = "inv_TransferOut";
	public static final String colCheckOutToId = "CheckOutToId";
	public static final String colCheckOutDate = "CheckOutDate";
	public static final String colDeliverEmployeeId = "DeliverEmployeeId";

	/**
	 * colErpId ("ErpId") and colERPId ("ERPId") differ only in letter case, and
	 * colTransferOutErpId holds "TransferOutErpId", a third distinct value.
	 */
	public static final String colErpId = "ErpId";

	public static final String ExpressAuditItemTable = "ExpressAuditItem";

	public static final String colServiceType = "ServiceType";

	public static final String colEstimatedCost = "EstimatedCost";
	public static final String colActualCost = "ActualCost";
	public static final String colPriority = "Priority";

	public static final String AffixBatchDetailTable = "inv_AffixBatchDetail";

	public static final String colMissId = "MissId";

	public static final String inv_TransferOutItemTable = "inv_TransferOutItem";
	public static final String colTransferOutItemRowId = "TransferOutItemRowId";

	public static final String HHCompanyStructureTable = "HHCompanyStructure";
	public static final String colReceiveConditionRowId = "ReceiveConditionRowId";
	public static final String colReceiveConditionName = "ReceiveConditionName";

	public static final String HHVendorTable = "HHVendor";
	public static final String colVendorRowId = "VendorRowId";
	public static final String colVendorName = "VendorName";

	public static final String colCheckInCheckOutDate = "CheckInCheckOutDate";
	public static final String colComment = "Comment";

	public static final String AffixBatchHeaderTable = "inv_AffixBatchHeader";

	public static final String colBatchDate = "BatchDate";
	public static final String colBatchDescription = "BatchDescription";

	public static final String colHHRequestStatus = "HHRequestStatus";
	public static final String colEmail = "Email";

	public static final String colSpecRowId = "SpecificationRowId";
	public static final String colHHID = "HHID";

	/**
	 * The values of colHHSearchId and colHHSearchDescription begin with Handheld rather than HH,
	 * "HandheldSearchId" and "HandheldSearchDescription", while colHHID holds "HHID" and
	 * colHHAssetId holds "HHAssetId".
	 */
	public static final String colHHSearchId = "HandheldSearchId";
	public static final String colHHSearchDescription = "HandheldSearchDescription";

	/**
	 * colTotalMissUnknown here and colTotalMissUnKnown further down differ only in the case of one
	 * letter, "Unknown" against "UnKnown". colTotalMissKnown has no such twin.
	 */
	public static final String colTotalMissUnknown = "TotalMissUnknown";

	public static final String QuickSearchRequestTable = "QuickSearchRequest";
	public static final String QuickSearchResultItemTable = "QuickSearchResultItem";

	public static final String colCategoryRowId = "CategoryRowId";

	public static final String colAssetTypeId = "AssetTypeId";
	public static final String colParentRowId = "parentRowId";

	public static final String inv_BatchItemsTable = "inv_BatchItems";
	public static final String colLocationOnHandQtyRowId = "LocationOnHandQtyRowId";

	public static final String colTaskRowId = "TaskRowId";
	public static final String colTaskRefId = "TaskRefId";
	public static final String colTaskId = "TaskId";
	public static final String colTaskName = "TaskName";

	public static final String colInProcessDate = "InProcessDate";

	public static final String ServiceRequestAttachmentsTable = "RequestAttachments";

	public static final String HHItemStatusTable = "HHItemStatus";

	public static final String HHCheckInCheckOutTable = "HHCheckInCheckOut";
	public static final String HHCheckInCheckOutItemTable = "HHCheckInCheckOutItem";

	/**
	 * colAssetEmployeeId holds "EmployeeId", without the Asset part of its name.
	 */
	public static final String colAssetEmployeeId = "EmployeeId";
	public static final String colTotalCapturedAssets = "TotalCapturedAssets";

	public static final String HHTransferOutTable = "HHTransferOut";
	public static final String HHTransferOutItemTable = "HHTransferOutItem";

	public static final String colTagID = "TagID";

	public static final String colExpectedPCS = "ExpectedPCS";

	public static final String colPMDueDate = "PMDueDate";
	public static final String colReasonRowId = "ReasonRowId";

	public static final String colCheckOutBy = "CheckOutBy";
	public static final String colIsPermanentCustodian = "IsPermanentCustodian";

	public static final String UoMTable = "UoM";

	public static final String colCheckInCheckOutToTypeId = "CheckInCheckOutToTypeId";

	/**
	 * coLocationBarCode holds "LocationBarCode", equal to colLocationBarCode, so either constant
	 * yields the same interned String.
	 */
	public static final String coLocationBarCode = "LocationBarCode";

	public static final String colRefId = "RefId";

	public static final String colRowDescription = "RowDescription";

	public static final String colServiceElementName = "ServiceElementName";

	public static final String colCheckoutReasonRowId = "CheckoutReasonRowId";

	public static final String colAntennaPorts = "AntennaPorts";
	public static final String colAntennaRowId = "AntennaRowId";

	public static final String colPortNo = "PortNo";
	public static final String colLocRangeText = "LocationRangeText";

	public static final String HHPrinterSetupTable = "HHPrinterSetup";
	public static final String ProjectStackTable = "ProjectStack";
	public static final String ReaderTable = "Reader";
	public static final String ReceiveConditionTable = "ReceiveCondition";
	public static final String ReceiveStatusTable = "ReceiveStatus";
	public static final String colReceiveStatusName = "ReceiveStatusName";
	public static final String colReceiveStatusRowId = "ReceiveStatusRowId";
	public static final String colReceivedDate = "ReceivedDate";

	public static final String attributeTable = "Attribute";
	public static final String attributeValueTable = "AttributeValue";
	public static final String colAttributeIsEditable = "IsEditable";
	public static final String colAttributeName = "AttributeName";
	public static final String colAttributeRowId = "AttributeRowId";
	public static final String colAttributeType = "AttributeType";
	public static final String colAttributeUomId = "AttributeUomId";
	public static final String colAttributeUomName = "AttributeUomName";
	public static final String colAttributeValueName = "AttributeValueName";
	public static final String colAttributeValueRank = "AttributeValueRank";

	public static final String specificationTable = "inv_Specification";
	public static final String colSpecLabel = "SpecificationLabel";
	public static final String colSpecValue = "SpecificationValue";
	public static final String colSpecValueRowId = "SpecificationValueRowId";

	/**
	 * inv_BatchTable holds "inv_Batch" and inv_BatchItemsTable holds "inv_BatchItems". The shorter
	 * is a prefix of the longer, so a startsWith or contains test on "inv_Batch" matches both.
	 */
	public static final String inv_BatchTable = "inv_Batch";
	public static final String sqlite_sequence = "sqlite_sequence";

	public static final String colAction = "Action";
	public static final String colAssignedLocation = "AssignedLocation";
	public static final String colAssignedLocationID = "AssignedLocationID";
	public static final String colAvailabilityIdRow = "AvailabilityId";
	public static final String colCategory = "Category";
	public static final String colCheckInPerson = "CheckInPerson";
	public static final String colCompanyStructureParentRowId = "CompanyStructureParentRowId";
	public static final String colCompanyStructureRowId = "CompanyStructureRowId";
	public static final String colConditionId = "ConditionId";
	public static final String colConditionName = "ConditionName";
	public static final String colCostEach = "CostEach";
	public static final String colCreateDate = "CreateDate";
	/**
	 * colCurrentReadingUom holds "ReadingUOM", without the Current part and with UOM in capitals,
	 * so it is not simply colCurrentReading's "CurrentReading" plus a suffix.
	 */
	public static final String colCurrentReadingUom = "ReadingUOM";
	public static final String colCurrentStatusStr = "CurrentStatusStr";

	/**
	 * colExField1 to colExField3 hold "ExField1" to "ExField3", which are separate from colField1
	 * to colField3 below.
	 */
	public static final String colExField1 = "ExField1";
	public static final String colExField2 = "ExField2";
	public static final String colExField3 = "ExField3";

	public static final String colFailureId = "RowId";
	public static final String colFailureName = "WarrantyTypeId";

	/**
	 * colField1Name to colField3Name and colcustField1 to colcustField3 hold the same three
	 * values, "Field1Name" to "Field3Name", so each cust constant is an equal alias. Editing one
	 * constant of a pair leaves the other unchanged.
	 */
	public static final String colField1 = "Field1";
	public static final String colField1Name = "Field1Name";
	public static final String colField2 = "Field2";
	public static final String colField2Name = "Field2Name";
	public static final String colField3 = "Field3";
	public static final String colField3Name = "Field3Name";
	public static final String colcustField1 = "Field1Name";
	public static final String colcustField2 = "Field2Name";
	public static final String colcustField3 = "Field3Name";

	/**
	 * colFromLocationId ("FromLocationId"), colFromLocationRowId ("FromLocationRowId") and
	 * colToLocationId ("ToLocationId") are distinct, and only the From side has a RowId form here.
	 */
	public static final String colFromLocationRowId = "FromLocationRowId";
	public static final String colToLocationId = "ToLocationId";
	public static final String colMovedToLocationId = "MovedToLocationId";
	public static final String colLocationZoneId = "LocationZoneId";

	/**
	 * colHandHeldName ("HandHeldName") and colHandheldName ("HandheldName") differ only in the
	 * case of one letter, so they are two keys under exact matching.
	 */
	public static final String colHandHeldName = "HandHeldName";
	public static final String colHasBarcode = "hasBarcode";
	public static final String colHasEPC = "hasEPC";
	public static final String colImportStatusText = "ImportStatusText";
	public static final String colIsTransferOutScan = "IsTransferOutScan";
	public static final String colIsUpdateItemsLocation = "IsUpdateItemsLocation";

	public static final String colItemDescription = "ItemDescription";
	public static final String colItemId = "ItemId";
	public static final String colItemSelectMethod = "ItemSelectMethod";
	public static final String colItemStatus = "ItemStatus";
	public static final String colItemStatusId = "ItemStatusId";
	public static final String colItemStatusName = "ItemStatusName";
	public static final String colItemType = "ItemType";

	public static final String colMEMEPCCode = "MEMEPCCode";
	public static final String colNextPMDate = "NextPMDate";
	public static final String colNextServiceDueDate = "NextServiceDueDate";
	public static final String colOrderNo = "OrderNo";
	public static final String colPersonRowId = "PersonRowId";
	public static final String colPrintCheckOutReceipt = "PrintCheckOutReceipt";
	public static final String colReasonId = "ReasonId";
	public static final String colReasonName = "ReasonName";
	public static final String colRefAssetId = "RefAssetId";
	// The column name ends with a space
	public static final String colReturnDueDate = "ReturnDueDate ";
	public static final String colSN = "SN";
	public static final String colServiceEventBy = "ServiceEventBy";
	public static final String colServiceStatusId = "ServiceStatusId";
	public static final String colSkuType = "SkuType";
	public static final String colTax = "Tax";

	public static final String colTotalCaptured = "TotalCaptured";
	public static final String colTotalCount = "TotalCount";
	public static final String colTotalExpected = "TotalExpected";
	public static final String colTotalImported = "TotalImported";
	public static final String colTotalMissKnown = "TotalMissKnown";
	public static final String colTotalMissUnKnown = "TotalMissUnKnown";

	public static final String colTransferOutRowId = "TransferOutRowId";
	public static final String colVendorRMANo = "VendorRMANo";
	public static final String colViewId = "ViewId";
	public static final String colWONo = "WONo";
	public static final String colWarrantyEndDate = "WarrantyEndDate";
	public static final String colWiFiMacAddress = "WiFiMacAddress";
	/**
	 * colWorkOrderCategoryId and colWorkOrderCategoryName hold their own names without the col
	 * prefix, the usual pattern here that several constants above depart from.
	 */
	public static final String colWorkOrderCategoryId = "WorkOrderCategoryId";
	public static final String colWorkOrderCategoryName = "WorkOrderCategoryName";

}

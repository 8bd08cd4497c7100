/*
 * Builds and versions the app's local SQLite database on top of Android's SQLiteOpenHelper, and
 * keeps a small key-value settings store in it. On first open the helper creates General_Setting
 * and then, through CreateTables, all the data tables. On a version change in either direction it
 * drops those data tables, blanks two server credentials and resets one flag through
 * ExecuteScript, then recreates the tables, so General_Setting rows outlive schema changes.
 * eraseDatabase empties rows but keeps the schema. getValue and setValue read and write
 * General_Setting rows keyed by a SettingKey's numeric code, and getValue reads through the shared
 * object built by getInstance, so getInstance must run first.
 */
package com.valtarex.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * General_Setting is the only table not made by CreateTables. onUpgrade and onDowngrade drop
 * exactly the set of tables CreateTables makes before calling it again, so a table added to
 * CreateTables must also be added to both drop lists. Its plain CREATE TABLE would otherwise fail
 * on the existing table, and because Android runs these callbacks inside a transaction, that
 * failure rolls the whole version change back.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Shared helper created lazily by getInstance and read directly by getValue; it stays null
	 * until getInstance runs, and the public constructor does not set it.
	 */
	private static DatabaseHelper instance = null;
	/**
	 * Schema version handed to SQLiteOpenHelper. If a device's file carries a lower number, the
	 * framework calls onUpgrade, and a higher number calls onDowngrade. Either way the data tables
	 * are rebuilt empty and the General_Setting rows are kept.
	 */
	private static final int DATABASE_VERSION = 9;

	/**
	 * Names each setting row in General_Setting. The stored SettingKey column holds the constant's
	 * number as text, produced by toString, not the constant's name. Renaming or reordering
	 * constants therefore keeps old rows reachable, while changing a number leaves the row saved
	 * under the old number unread.
	 */
	public enum SettingKey {
		/**
		 * Codes are assigned by hand, are not contiguous and do not follow declaration order:
		 * IsAdmin is 0, and CheckOutPrintReceipt 55 is declared before LoadAttr 53. The compiler
		 * does not check that they are unique, so a new key needs a number no other constant uses,
		 * or two settings would read and overwrite the same row.
		 */
		HHID(1), ServerURL(2), DefaultRFIDOrBarcode(3), PageSize(4), PowerLevel(5), BatchID(6), AssetId(7), Field1(8), Field2(
				9), Field3(10), ServerIP(11), ServerDB(12), ServerUserName(13), ServerPassword(
				14), CheckOutPrinterId(16), TransferPrinterId(17), UserRowId(
				18), SyncListLocation(19), IsBluetoothReader(20), BluetoothRFIReaderMAC(
				21), ShopFloorToolsPrinterId(22), ReceiveUoM(23), ReceiveStatus(
				24), ReceiveCondition(25), ItemCondition(26), VendorId(27), ViewFormat(
				28), RFIDReader(29), Encoding(30), ScanMode(31), AffixScanMode(
				32), AssetDefaults(33), RegisterChoice(34), LabelPrinterId(35), BarcodeOnly(
				36), UsePreEncodedTag(37), CapturedAssetShouldVerify(38), AutoAssetId(
				39), APIKey(40), EnableSSL(41), DateFormat(42), UserFulName(
				43), SelectedSiteId(44), SelectedSiteName(45), SKUBatchID(46), DeviceSetupSite(
				47), IsAdmin(0), IsLogin(48), CheckInPrinterId(49), CheckInRefLocationId(
				50), CheckInRefLocation(51),CheckInPrintReceipt(52),CheckOutPrintReceipt(55), PrintRowId(57), LoadAttr(
				53), siteName(54), TimeFormat(56);

		/**
		 * Numeric code used as the row key; set once by the constructor and never changed.
		 */
		private int intValue;

		private SettingKey(int value) {
			intValue = value;
		}

		/**
		 * Returns the decimal code, for example "14" for ServerPassword. This string is what the
		 * concatenated SQL in ExecuteScript and the bound arguments in getValue and setValue
		 * compare against. String concatenation or logging of a constant therefore shows this
		 * number, not the name.
		 */
		public String toString() {
			return String.valueOf(this.intValue);
		}
	}

	/**
	 * Lazily builds the single shared helper. It is synchronized, so two threads arriving together
	 * on first use cannot each create one. Later calls return the first object and ignore the
	 * context they pass, so the helper keeps the context from the first caller.
	 */
	public static synchronized DatabaseHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DatabaseHelper(context);
		}
		return instance;
	}

	/**
	 * Opens nothing yet: SQLiteOpenHelper waits for the first getReadableDatabase or
	 * getWritableDatabase call before creating or opening the file and running onCreate, onUpgrade
	 * or onDowngrade. The string is the database file name, and DATABASE_VERSION is compared with
	 * the version stored in that file.
	 */
	public DatabaseHelper(Context context) {
		super(context, "DominateAPMDB1", null, DATABASE_VERSION);
	}

	/**
	 * Runs only when the file does not exist yet. General_Setting is created here and nowhere
	 * else, which is why the upgrade and downgrade paths, which rebuild only the tables from
	 * CreateTables, leave settings rows in place.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// SettingId is an autoincrement row alias. SettingKey has no UNIQUE constraint, so one row
		// per key holds only because setValue inserts only when its update finds nothing. Column
		// order matters: getValue reads index 2, which is SettingValue.
		String createSQL = "CREATE TABLE General_Setting"
				+ " ( " + "SettingId"
				+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + "SettingKey"
				+ " TEXT , " + "SettingValue" + " TEXT , "
				+ "ModifiedDate" + " TEXT , "
				+ "RowDescription" + " TEXT " + " );";

		db.execSQL(createSQL);
		// Run after the settings table so that a fresh install ends with the same set of tables
		// that the upgrade path leaves behind.
		CreateTables(db);
	}

	/**
	 * Rewrites existing General_Setting rows during a version change: it blanks the server user
	 * name and password and sets AssetDefaults to 'false'. These are UPDATEs only, so a key that
	 * was never saved stays absent instead of gaining a row. The keys are concatenated as bare
	 * numbers, such as SettingKey = 13. Because the column has TEXT affinity, SQLite turns that
	 * literal into '13' before comparing, so it matches the text stored by setValue.
	 */
	public void ExecuteScript(SQLiteDatabase db) {
		String sql = "";
		sql = "UPDATE General_Setting SET "
				+ "SettingValue = '' WHERE "
				+ "SettingKey = " + SettingKey.ServerUserName;
		db.execSQL(sql);
		sql = "UPDATE General_Setting SET "
				+ "SettingValue = '' WHERE "
				+ "SettingKey = " + SettingKey.ServerPassword;
		db.execSQL(sql);
		// Stores the text 'false', so getValue hands back that string for AssetDefaults and
		// callers compare or parse it as text.
		sql = "UPDATE General_Setting SET "
				+ "SettingValue = 'false' WHERE "
				+ "SettingKey = " + SettingKey.AssetDefaults;
		db.execSQL(sql);
	}

	/**
	 * Creates every data table in one pass with plain CREATE TABLE statements, so it expects none
	 * of them to exist yet. onCreate calls it on a new file, and onUpgrade and onDowngrade call it
	 * after dropping the same tables. Almost every column is declared TEXT, so numbers and flags
	 * written into them are stored and compared as text unless the column is declared INTEGER.
	 */
	public void CreateTables(SQLiteDatabase db) {
		String createSQL = "";

		// BatchId is a TEXT primary key, so a second row with the same BatchId breaks the
		// constraint. SQLiteDatabase.insert reports that by returning -1 instead of throwing.
		createSQL = "CREATE TABLE inv_ImportCapturedAssets ( "
				+ "BatchId TEXT PRIMARY KEY , "
				+ "HHID TEXT , "
				+ "HandheldName TEXT , "
				+ "CapturedDate TEXT , "
				+ "TotalCapturedAssets TEXT , "
				+ "TotalImported TEXT , "
				+ "TotalExpected TEXT , "
				+ "Status TEXT , " 
				+ "Field1Name TEXT , "
				+ "Field2Name TEXT , "
				+ "Field3Name TEXT , "
				+ "Type TEXT "
				+ " );";
		db.execSQL(createSQL);

		// Brand, Model and Color are single-column name lists keyed by an autoincrement _id;
		// nothing in the schema stops the same name being stored twice.
		createSQL = "CREATE TABLE Brand ( "
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "Brand TEXT  "
				+ " );";
		db.execSQL(createSQL);

		createSQL = "CREATE TABLE Model ( "
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "Model TEXT  "
				+ " );";
		db.execSQL(createSQL);

		createSQL = "CREATE TABLE Color ( "
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "Color TEXT  "
				+ " );";
		db.execSQL(createSQL);

		// _id is the generated key. HandheldCapturedAssetId, BatchId and the EPC and Barcode
		// columns are ordinary TEXT with no uniqueness, so any number of rows may share one
		// BatchId or repeat the same EPC.
		createSQL = "CREATE TABLE inv_HandheldCapturedAssets ( "
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "HandheldCapturedAssetId TEXT , "
				+ "BatchId TEXT , "
				+ "ItemRowId TEXT , "
				+ "HHAssetId TEXT , "
				+ "ItemTypeId TEXT , "
				+ "AssetDescription TEXT , "
				+ "AssetReferenceID TEXT , " 
				+ "locationId TEXT , "
				+ "AssetStatus TEXT , "
				+ "CapturedviaEPC TEXT , "
				+ "CapturedviaBarcode TEXT , "
				+ "Barcode TEXT , "
				+ "EPC TEXT , "
				+ "EmployeeId TEXT , "
				+ "ModifiedDate TEXT , "
				+ "CheckOutDate TEXT , "
				+ "Field1 TEXT , "
				+ "Field2 TEXT , "
				+ "Field3 TEXT , "
				+ "Manufacturer TEXT , "
				+ "Model TEXT , "
				+ "SN TEXT , " 
				+ "MACAddress TEXT , "
				+ "Color TEXT , "
				+ "ParentId TEXT , "
				+ "Latitude TEXT , "
				+ "Longitude TEXT , "
				+ "ItemConditionId TEXT , "
				+ "PMDueDate TEXT , "				
				+ "Error TEXT, "
				+ "AvailabilityId TEXT, "
				+ "AvailabilityReasonId TEXT, "
				+ "SegmentId TEXT, "
				+ "TimeStamp TEXT, "				
				+ "UsefulLife TEXT, "
				+ "UsefulLifeType TEXT "
				+ " );";
		db.execSQL(createSQL);

		// Here RowId, not _id, is the autoincrement key; _id is plain TEXT and may be null or
		// repeated.
		createSQL = "CREATE TABLE TagDetail ( "
				+ "_id TEXT , "
				+ "RowId INTEGER PRIMARY KEY AUTOINCREMENT , "
				+ "SystemID TEXT ,"
				+ "ParentID TEXT ,"
				+ "Field1 TEXT ,"
				+ "Field2 TEXT ,"
				+ "Field3 TEXT, "
				+ "SerialNo TEXT, "
				+ "MACAddress TEXT, "
				+ "PMDueDate TEXT, "
				+ "TagID TEXT, "
				+ "Status TEXT);";
		db.execSQL(createSQL);

		// Has no primary key, so the same RowId and AssetId pair can be stored twice. RowId,
		// though INTEGER, is not the rowid alias here because it is not declared PRIMARY KEY.
		createSQL = "CREATE TABLE inv_Images ( "
				+ "RowId INTEGER , "
				+ "AssetId TEXT, "
				+ "ImageData TEXT, " 
				+ "IsSync TEXT "
				+ " );";
		db.execSQL(createSQL);

		// IsDescriptionAuto is INTEGER, so a 0 or 1 written to it is stored as a number, unlike
		// the TEXT flag columns in most other tables.
		createSQL = "CREATE TABLE inv_ItemType ( "
				+ "ItemTypeId TEXT PRIMARY KEY , "
				+ "ItemTypeName TEXT , "
				+ "ParentId TEXT , "
				+ "IsDescriptionAuto INTEGER "
				+ " );";
		db.execSQL(createSQL);

		// Has no key at all; RowId here is TEXT and may repeat, so lookups by RowId can return
		// several rows.
		createSQL = "CREATE TABLE Attribute ( "
				+ "RowId TEXT , "
				+ "ItemTypeId TEXT , "
				+ "AttributeName TEXT ,"
				+ "AttributeType TEXT ,"
				+ "AttributeUomId TEXT ,"
				+ "AttributeUomName TEXT ,"
				+ "IsEditable TEXT "
				+ " );";
		db.execSQL(createSQL);

		// RowIdatt is the generated key, while RowId and AttributeRowId are plain text columns
		// with no uniqueness.
		createSQL = "CREATE TABLE AttributeValue"			
				+ " ( "
				+ "RowIdatt INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "RowId TEXT, "
				+ "AttributeRowId TEXT, "
				+ "AttributeValueName TEXT , "
				+ "AttributeValueRank TEXT "
				+ " );";
		db.execSQL(createSQL);

		// Composite key on CategoryRowId and AssetTypeRowId. The same category under two asset
		// types is two valid rows, but repeating both values together breaks the constraint.
		createSQL = "CREATE TABLE inv_Category ( "
				+ "CategoryRowId TEXT, "
				+ "AssetTypeRowId TEXT , "
				+ "CategoryName TEXT , "
				+ "PRIMARY KEY ( "
				+ "CategoryRowId" + "," + "AssetTypeRowId"
				+ ")" + ");" ;
		db.execSQL(createSQL);

		createSQL = "CREATE TABLE inv_Specification ( "
				+ "RowId INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "AssetRowId TEXT , "
				+ "SpecificationId TEXT , " 
				+ "SpecificationTypeId TEXT , " 
				+ "SpecificationRowId TEXT , " 
				+ "SpecificationLabel TEXT , " 
				+ "SpecificationValueRowId TEXT , "
				+ "SpecificationValue TEXT "
				+ " );";
		db.execSQL(createSQL);

		// locationRowId is generated; locationId, locationEPC and locationBarcode carry no
		// uniqueness constraint, so two rows may share an id, EPC or barcode.
		createSQL = "CREATE TABLE inv_Location ( "
				+ "locationRowId INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "locationId TEXT , "
				+ "locationName TEXT , " 
				+ "locationParentId TEXT , " 
				+ "locationEPC TEXT , " 
				+ "locationBarcode TEXT , " 
				+ "locationTypeName TEXT , "
				+ "IsSystemDefined TEXT "
				+ " );";
		db.execSQL(createSQL);
		
		createSQL = "CREATE TABLE User ( "
				+ "Value TEXT PRIMARY KEY, "
				+ "Text TEXT "
				+ " );";
		db.execSQL(createSQL);

		createSQL = "CREATE TABLE HHCheckOutReason ( "
				+ "ReasonId TEXT PRIMARY KEY, "
				+ "ReasonName TEXT "
				+ " );";
		db.execSQL(createSQL);

		createSQL = "CREATE TABLE HHPrinterSetup ( "
				+ "PrinterId TEXT PRIMARY KEY, "
				+ "PrinterName TEXT "
				+ " );";
		db.execSQL(createSQL);

		createSQL = "CREATE TABLE HHItemStatus ( "
				+ "StatusRowId TEXT PRIMARY KEY, "
				+ "StatusName TEXT , "
				+ "IsSystemDefined TEXT "
				+ " );";
		db.execSQL(createSQL);

		createSQL = "CREATE TABLE HHCompanyStructure ( "
				+ "CompanyStructureRowId TEXT PRIMARY KEY, "
				+ "Name TEXT , "
				+ "CompanyStructureParentRowId TEXT , "
				+ "IsRole TEXT "
				+ " );";
		db.execSQL(createSQL);

		// RowId is INTEGER PRIMARY KEY without AUTOINCREMENT, which makes it the rowid itself.
		// When omitted on insert, SQLite assigns one more than the current largest value. For
		// example, with rows 1, 2 and 3, deleting 3 lets the next insert get 3 again, whereas
		// AUTOINCREMENT tables never hand a number out twice.
		createSQL = "CREATE TABLE HHVendor ( "
				+ "RowId INTEGER PRIMARY KEY, "
				+ "VendorId TEXT,"
				+ "VendorName TEXT); ";
		db.execSQL(createSQL);

		// BatchId here is an INTEGER autoincrement key, while inv_AffixBatchDetail stores BatchId
		// as TEXT. When the two columns are compared in SQL, SQLite applies numeric affinity to
		// the TEXT side, so '7' still equals 7.
		createSQL = "CREATE TABLE inv_AffixBatchHeader ( "
				+ "BatchId INTEGER PRIMARY KEY AUTOINCREMENT , "
				+ "BatchDescription TEXT ,"
				+ "BatchDate TEXT ,"
				+ "Status TEXT ,"
				+ "TotalExpected TEXT ,"
				+ "Field1Name TEXT, "
				+ "Field2Name TEXT, "
				+ "Field3Name TEXT, "
				+ "Type INTEGER);";

				db.execSQL(createSQL);
				
		// ItemRowId is the TEXT primary key, so an item can appear in only one detail row across
		// all batches. Inserting the same ItemRowId under a second BatchId breaks the constraint.
		createSQL = "CREATE TABLE inv_AffixBatchDetail ( "
				+ "_id TEXT , "
				+ "ItemRowId TEXT PRIMARY KEY , "
				+ "BatchId TEXT ,"
				+ "AssetId TEXT ,"
				+ "Description TEXT ,"
				+ "AssetType TEXT ,"
				+ "AssetTypeId TEXT ,"
				+ "Manufacturer TEXT, "
				+ "Model TEXT, "
				+ "Color TEXT, "
				+ "SerialNo TEXT, "
				+ "Location TEXT ,"
				+ "ExField1 TEXT ,"
				+ "ExField2 TEXT ,"
				+ "ExField3 TEXT, "
				+ "TagId TEXT ,"
				+ "Barcode TEXT, "
				+ "MacAddress TEXT, "
				+ "Status TEXT, "
				+ "hasBarcode TEXT, "
				+ "hasEPC TEXT, "
				+ "Latitude TEXT, "
				+ "Longitude TEXT, "
				+ "locationId TEXT, "
				+ "CategoryId TEXT, "
				+ "ItemConditionId TEXT, "
				+ "ImportStatusText TEXT, "
				+ "ImportStatus TEXT,"
				+ "AvailabilityId TEXT, "
				+ "RefId TEXT "
				+ "); ";
				db.execSQL(createSQL);

		// Keyed by text BatchId; Action is INTEGER, so it keeps numeric comparison and sorting,
		// unlike most flag columns here.
		createSQL = "CREATE TABLE inv_Batch ( "
				+ "BatchId TEXT PRIMARY KEY , "
				+ "BatchRowId TEXT ,"
				+ "CapturedDate TEXT ,"
				+ "TotalExpected TEXT, " 
				+ "Action INTEGER, " 
				+ "OrderNo TEXT, " 
				+ "VendorRowId TEXT" 
				+ ");";
		db.execSQL(createSQL);

		// As in the affix detail table, ItemRowId is the key and BatchId an ordinary column, so an
		// item row belongs to at most one batch at a time.
		createSQL = "CREATE TABLE inv_BatchItems ( "
				+ "_id TEXT , "
				+ "ItemRowId TEXT PRIMARY KEY , "
				+ "ItemId TEXT ,"
				+ "BatchId TEXT ,"
				+ "ItemDescription TEXT ,"
				+ "TagId TEXT ,"
				+ "Barcode TEXT, "
				+ "UoM TEXT, "
				+ "SN TEXT, "
				+ "MACAddress TEXT ,"
				+ "Status TEXT ,"
				+ "LocationName TEXT ,"
				+ "ItemTypeName TEXT, "
				+ "SONo TEXT ,"
				+ "Qty TEXT, "
				+ "UoMRowId TEXT, "
				+ "LocationRowId TEXT, "
				+ "ReceiveConditionRowId TEXT, "
				+ "ReceiveStatusRowId TEXT, "
				+ "ItemConditionRowId TEXT, "
				+ "LotNo TEXT, "
				+ "SerialNo TEXT, "
				+ "ExpiryDate TEXT, "
				+ "ManufDate TEXT ," 
				+ "ImagePath TEXT" 
				+ ");";
		db.execSQL(createSQL);

		// RowId is the generated key; InventoryLineId is ordinary text, so two rows may carry the
		// same InventoryLineId.
		createSQL = "CREATE TABLE inv_InventoryLine ( "
				+ "_id TEXT , "
				+ "RowId INTEGER PRIMARY KEY AUTOINCREMENT , "
				+ "InventoryLineId TEXT , "
				+ "TotalExpected TEXT ,"
				+ "TotalCaptured TEXT ,"
				+ "TotalCount TEXT ,"
				+ "LocationRangeText TEXT ,"
				+ "Status TEXT ,"
				+ "Type TEXT ,"
				+ "TotalMissUnknown TEXT ,"
				+ "TotalMissKnown TEXT ,"
				+ "ScanType TEXT ,"
				+ "AssignedId TEXT ,"
				+ "BatchDescription TEXT ,"
				+ "HandheldSearchId TEXT ,"
				+ "HandheldSearchDescription TEXT ,"
				+ "ScheduledDate TEXT"
				+ ");";
		db.execSQL(createSQL);

		// Keyed by InventoryLineItemId as TEXT. InventoryLineLocationId is a plain column with no
		// REFERENCES clause, so item rows can name a location row that does not exist.
		createSQL = "CREATE TABLE inv_InventoryLineItem ( "
				+ "_id TEXT , "
				+ "InventoryLineItemId TEXT PRIMARY KEY, "
				+ "ExpectedPCS TEXT ,"
				+ "CapturedPCS TEXT ,"
				+ "UOM TEXT ,"
				+ "InventoryLineLocationId TEXT ,"
				+ "ItemId TEXT, "
				+ "ItemTypeName TEXT, "
				+ "locationId TEXT, "
				+ "EPC TEXT ,"
				+ "inv_InventoryLineItemStatus TEXT ,"
				+ "LocationEPC TEXT ,"
				+ "LocationBarCode TEXT, "
				+ "CapturedViaEPC TEXT ,"
				+ "CapturedViaBarCode TEXT, "
				+ "BarCode TEXT, "
				+ "CapturedLocationId TEXT, "
				+ "ItemRegistrationId TEXT, "
				+ "MovedToLocationId TEXT, "
				+ "AssignedLocationId TEXT, "
				+ "ItemStatus TEXT, "
				+ "ItemDescription TEXT, "
				+ "Qty TEXT, "
				+ "IsBulk TEXT, "
				+ "ImagePath TEXT"
				+ ");";
		db.execSQL(createSQL);

		// InventoryLineLocationId is the TEXT key, and InventoryLineId is a plain column with no
		// REFERENCES clause, so deleting a line leaves its location rows in place.
		createSQL = "CREATE TABLE inv_InventoryLineLocation ( "
				+ "_id TEXT , "
				+ "InventoryLineLocationId TEXT PRIMARY KEY , "
				+ "locationId TEXT ,"
				+ "Status TEXT ,"
				+ "InventoryLineId TEXT ,"
				+ "LocationEPC TEXT ,"
				+ "TotalExpected TEXT, "
				+ "TotalCaptured TEXT, "
				+ "TotalCount TEXT, "
				+ "LocationBarCode TEXT ,"
				+ "TotalMissKnown TEXT ,"
				+ "TotalMissUnknown TEXT ,"
				+ "ReportMisplaced TEXT"
				+ ");";
		db.execSQL(createSQL);

		// MissId is generated, so the same EPC or ItemId can be recorded as missed more than once
		// for one InventoryLineLocationId.
		createSQL = "CREATE TABLE inv_InventoryLineLocationMissed ( "
				+ "_id TEXT , "
				+ "MissId INTEGER PRIMARY KEY AUTOINCREMENT , "
				+ "EPC TEXT ,"
				+ "InventoryLineLocationId TEXT ,"
				+ "Status TEXT ,"
				+ "ItemId TEXT ,"
				+ "BarCode TEXT ,"
				+ "LocationEPC TEXT ,"
				+ "LocationBarCode TEXT ,"
				+ "CapturedViaEPC TEXT ,"
				+ "CapturedViaBarCode TEXT ,"
				+ "MovedToLocationId TEXT ,"
				+ "TypeID TEXT,"
				+ "RegID TEXT ,"
				+ "Description TEXT ,"
				+ "ItemTypeName TEXT ,"
				+ "CurrentStatus TEXT,"
				+ "UoM TEXT ,"
				+ "Qty TEXT,"
				+ "ImagePath TEXT"
				+ ");";
		db.execSQL(createSQL);

		createSQL = "CREATE TABLE QuickSearchRequest ( "
				+ "BatchId TEXT PRIMARY KEY , "
				+ "OrderNo TEXT ,"
				+ "ERPId TEXT ,"
				+ "ItemId TEXT ,"
				+ "TagId TEXT ,"
				+ "TotalExpected TEXT, " 
				+ "Type TEXT, " 
				+ "BatchIdText TEXT, " 
				+ "FromDate TEXT ," 
				+ "ToDate TEXT" 
				+ ");";
		db.execSQL(createSQL);

		// Composite key on ItemRowId and BatchRowId: one item may appear once in each result
		// batch, and re-inserting the same pair breaks the constraint.
		createSQL = "CREATE TABLE QuickSearchResultItem ( "
				+ "_id TEXT , "
				+ "ItemRowId TEXT , "
				+ "BatchRowId TEXT ,"
				+ "ItemId TEXT ,"
				+ "ItemType TEXT ,"
				+ "ItemDescription TEXT ,"
				+ "Location TEXT ,"
				+ "CapturedLocationId TEXT ,"
				+ "TagId TEXT ,"
				+ "Status TEXT ,"
				+ "AddedDate TEXT ,"
				+ "ReceivedDate TEXT ,"
				+ "ExpiryDate TEXT ,"
				+ "Brand TEXT ,"
				+ "Model TEXT ,"
				+ "Size TEXT ,"
				+ "Color TEXT ,"
				+ "Qty TEXT ,"
				+ "ImagePath TEXT, PRIMARY KEY ( "
				+ "ItemRowId" + ","
				+ "BatchRowId" + ")"
				+ ");";
		db.execSQL(createSQL);

		// Keyed by BatchId. Flag-like columns such as PrintCheckOutReceipt and
		// IsUpdateItemsLocation are TEXT, so whatever is written to them is kept and compared as
		// text.
		createSQL = "CREATE TABLE HHCheckInCheckOut ( "
				 + "BatchId TEXT PRIMARY KEY , "
				 + "TotalExpected TEXT ,"
				 + "PrinterId TEXT ,"
				 + "CheckInCheckOutRowId TEXT ,"
				 + "CheckInCheckOutToTypeId TEXT ,"
				 + "PersonRowId TEXT, "
				 + "CompanyStructureRowId TEXT, "
				 + "VendorRowId TEXT, "
				 + "FromLocationRowId TEXT ,"
				 + "CheckoutReasonRowId TEXT, "
				 + "CustodianTypeIdv TEXT, "
				 + "DueDate TEXT, "
				 + "PrintCheckOutReceipt TEXT ,"
				 + "IsUpdateItemsLocation TEXT, "
				 + "StatusRowId TEXT, "
				 + "Comment TEXT, "
				 + "Field1Name TEXT ,"
				 + "Field2Name TEXT, "
				 + "Field3Name TEXT" 				 
				 + ");";
		 db.execSQL(createSQL);
		
		//transfer out
		createSQL = "CREATE TABLE HHTransferOut ( "
				 + "TransferOutId TEXT , "
				 + "TransferOutRowId TEXT ,"
				 + "HandheldId TEXT ,"
				 + "HandHeldName TEXT ,"
				 + "CapturedDate TEXT ,"
				 + "ItemSelectMethod TEXT, "
				 + "Field1Name TEXT, "
				 + "Field2Name TEXT, "
				 + "Field3Name TEXT ," 
				 + "TotalExpected TEXT, "
				 + "IsTransferOutScan TEXT, "
				 + "HHRequestStatus TEXT, "
				 + "TransferOutRequestType TEXT ," 
				 + "FromLocationId TEXT, "
				 + "ToLocationId TEXT, "
				 + "ReasonId TEXT, "
				 + "DeliverEmployeeId TEXT ,"
				 + "IsInternalTransfer TEXT, "
				 + "DueDate TEXT, " 
				 + "PrinterId TEXT, " 
				 + "TransferOutErpId TEXT, " 
				 + "PRIMARY KEY ( " + "TransferOutRowId" + "," + "IsTransferOutScan" + ")" + ");";
		 // HHTransferOut has a composite key on TransferOutRowId and IsTransferOutScan. One
		 // TransferOutRowId can therefore have one row for each distinct IsTransferOutScan string,
		 // but two rows with the same string break the constraint. TransferOutId is not part of
		 // the key.
		 db.execSQL(createSQL);		
		// TransferOutItemRowId is generated, and TransferOutRowId is plain text, so items are tied
		// to a transfer only by matching that value.
		createSQL = "CREATE TABLE HHTransferOutItem ( "
				 + "_id TEXT , "
				 + "TransferOutItemRowId INTEGER PRIMARY KEY AUTOINCREMENT , "
				 + "TransferOutRowId TEXT ,"
				 + "Description TEXT ,"
				 + "LocationOnHandQtyRowId TEXT ,"
				 + "Barcode TEXT ,"
				 + "TagId TEXT, "
				 + "Field1 TEXT, "
				 + "Field2 TEXT, "
				 + "Field3 TEXT ," 
				 + "Manufacturer TEXT, "
				 + "UoM TEXT, "
				 + "SN TEXT, "
				 + "MACAddress TEXT ," 
				 + "Status TEXT, "
				 + "LocationName TEXT, "
				 + "ItemTypeName TEXT, "
				 + "ItemId TEXT ,"
				 + "Qty TEXT, " 
				 + "IsOut TEXT, " 
				 + "Model TEXT, " 
				 + "ImagePath TEXT, "
				 + "InvalidMessage TEXT, "
				 + "IsValid TEXT" 
				 + ");";
		 db.execSQL(createSQL);
		
		// Keyed on TransferOutRowId together with IsOut, so the same TransferOutRowId may exist
		// once per distinct IsOut value.
		createSQL = "CREATE TABLE inv_TransferOut ( "
				 + "_id TEXT , "
				 + "TransferOutId TEXT , "
				 + "TransferOutRowId TEXT , "
				 + "HandheldId TEXT ,"
				 + "HandHeldName TEXT ,"
				 + "CapturedDate TEXT ,"
				 + "ItemSelectMethod TEXT, "
				 + "Field1Name TEXT, "
				 + "Field2Name TEXT, "
				 + "Field3Name TEXT ," 
				 + "Type TEXT, "
				 + "TotalExpected TEXT, "
				 + "IsOut TEXT, "				 
				 + "PRIMARY KEY ( " + "TransferOutRowId" + "," + "IsOut" + ")" + ");";
		 db.execSQL(createSQL);		
		// The generated key here is ItemRowId, and TransferOutItemRowId is an ordinary column, the
		// reverse of HHTransferOutItem.
		createSQL = "CREATE TABLE inv_TransferOutItem ( "
				 + "_id TEXT , "
				 + "ItemRowId INTEGER PRIMARY KEY AUTOINCREMENT , "
				 + "TransferOutItemRowId TEXT , "
				 + "TransferOutRowId TEXT ,"
				 + "Description TEXT ,"
				 + "LocationOnHandQtyRowId TEXT ,"
				 + "Barcode TEXT ,"
				 + "TagId TEXT, "
				 + "Field1 TEXT, "
				 + "Field2 TEXT, "
				 + "Field3 TEXT ," 
				 + "Manufacturer TEXT, "
				 + "Model TEXT, "
				 + "SN TEXT, "
				 + "MACAddress TEXT ," 
				 + "Status TEXT, "
				 + "ItemTypeName TEXT, "
				 + "LocationName TEXT, "
				 + "IsOut TEXT, "
				 + "ItemId TEXT, "
				 + "ImagePath TEXT, "
				 + "InvalidMessage TEXT, "
				 + "IsValid TEXT" 
				 + ");";
		 db.execSQL(createSQL);

		 // RowId is generated, and ReasonId is plain text without uniqueness, so the same reason
		 // can be stored twice.
		 createSQL = "CREATE TABLE TransferReason ( "
				 + "RowId INTEGER PRIMARY KEY AUTOINCREMENT, "
			 	 + "ReasonId TEXT, "
				 + "ReasonName TEXT "
				 + " );";
		 db.execSQL(createSQL);
		 
		 createSQL = "CREATE TABLE WarehouseLocationZone ( "
				 + "RowId TEXT PRIMARY KEY, "
				 + "WarehouseLocationZoneName TEXT "
				 + " );";
		 db.execSQL(createSQL);

		 // ReceiveCondition, ItemCondition, ReceiveStatus and UoM are id-and-name lists, each
		 // keyed by a TEXT row id, so inserting an existing id fails.
		 createSQL = "CREATE TABLE ReceiveCondition ( "
				 + "ReceiveConditionRowId TEXT PRIMARY KEY, "
				 + "ReceiveConditionName TEXT "
				 + " );";
		 db.execSQL(createSQL);

		 createSQL = "CREATE TABLE ItemCondition ( "
				 + "ItemConditionRowId TEXT PRIMARY KEY, "
				 + "ItemConditionName TEXT "
				 + " );";
		 db.execSQL(createSQL);

		 createSQL = "CREATE TABLE ReceiveStatus ( "
				 + "ReceiveStatusRowId TEXT PRIMARY KEY, "
				 + "ReceiveStatusName TEXT "
				 + " );";
		 db.execSQL(createSQL);

		 createSQL = "CREATE TABLE UoM ( "
				 + "UoMRowId TEXT PRIMARY KEY, "
				 + "UoMName TEXT "
				 + " );";
		 db.execSQL(createSQL);

		 // InventoryLineItemId is an INTEGER autoincrement key here, whereas inv_InventoryLineItem
		 // keys the same column name as TEXT. Values here are numbered by SQLite when the column
		 // is left out of an insert.
		 createSQL = "CREATE TABLE ExpressAuditItem ( "
				 + "_id TEXT , "
				 + "InventoryLineItemId INTEGER PRIMARY KEY AUTOINCREMENT, "
				 + "LocationOnHandRowId TEXT ,"
				 + "LocationOnHandQtyRowId TEXT ,"
				 + "InventoryLineLocationId TEXT ,"
				 + "ItemId TEXT ,"
				 + "ItemTypeName TEXT ,"
				 + "locationId TEXT, "
				 + "ItemDescription TEXT, "
				 + "EPC TEXT, "
				 + "CapturedLocationId TEXT ,"
				 + "MovedToLocationId TEXT ,"
				 + "AssignedLocationId TEXT ,"
				 + "ItemStatus TEXT, "
				 + "ImagePath TEXT"
				 + ");";
		 db.execSQL(createSQL);

		 createSQL = "CREATE TABLE DisposalReason ( "
				 + "Id TEXT PRIMARY KEY, "
				 + "DisposalReason TEXT "
				 + " );";
		 db.execSQL(createSQL);
		
		 // RowId is generated, and ItemRowId is plain text, so one item can be listed for disposal
		 // more than once.
		 createSQL = "CREATE TABLE DisposalItem ( "
				 + "_id TEXT , "
				 + "RowId INTEGER PRIMARY KEY AUTOINCREMENT , "
				 + "ItemRowId TEXT ,"
				 + "TagId TEXT ,"
				 + "ItemId TEXT ,"
				 + "ErpId TEXT ,"
				 + "ItemType TEXT, "
				 + "Description TEXT, "
				 + "AcquisitionDate TEXT, "
				 + "RemUsefulLife TEXT, "
				 + "Cost TEXT, "
				 + "Scrap TEXT, "
				 + "NetBookValue TEXT, "
				 + "DisposalValue TEXT, "
				 + "DisposalReasonID TEXT, "
				 + "DisposalType TEXT, "
				 + "DisposalTypeID TEXT, "
				 + "DisposalSource TEXT, "
				 + "DisposalReason TEXT, "
				 + "DisposalLocationID TEXT, "
				 + "DisposalLocation TEXT, "
				 + "CurrentLocationID TEXT, "
				 + "CurrentLocation TEXT, "
				 + "AssignedLocationID TEXT, "
				 + "AssignedLocation TEXT, "
				 + "CurrentStatus TEXT, "
				 + "CurrentStatusStr TEXT, "
				 + "DisposalConditionID TEXT, "
				 + "ConditionName TEXT, "
				 + "IsInBranch TEXT, "
				 + "ImagePath TEXT, "
				 + "IsValid TEXT, "
				 + "HasKit TEXT"
				 + ");";
		 db.execSQL(createSQL);

		 // Generated RowId, with ItemRowId, ItemId and TagId as plain columns, so the same item
		 // may appear in several rows.
		 createSQL = "CREATE TABLE Asset ( "
				 + "_id TEXT , "
				 + "RowId INTEGER PRIMARY KEY AUTOINCREMENT , "
				 + "ViewId TEXT , "
				 + "ItemRowId TEXT , "
				 + "ItemId TEXT , "
				 + "ItemType TEXT , "
				 + "ERPId TEXT , "
				 + "Description TEXT , "
				 + "TagId TEXT , "
				 + "Location TEXT , "
				 + "HasUoms TEXT "
				 + " );";
		 db.execSQL(createSQL);

		 createSQL = "CREATE TABLE SkuType ( "
				 + "RowId TEXT PRIMARY KEY , "
				 + "Name TEXT "
				 + " );";
		 db.execSQL(createSQL);

		 createSQL = "CREATE TABLE Site ( "
				 + "RowId TEXT PRIMARY KEY , "
				 + "LocationName TEXT "
				 + " );";
		 db.execSQL(createSQL);

		 createSQL = "CREATE TABLE SkuUom ( "
				 + "RowId TEXT PRIMARY KEY , "
				 + "Name TEXT "
				 + " );";
		 db.execSQL(createSQL);

		 // Sku is keyed by RowId. SkuDetails has its own RowId key and carries SKURowId as a plain
		 // column, so several detail rows may refer to one SKU.
		 createSQL = "CREATE TABLE Sku ( "
				 + "RowId TEXT PRIMARY KEY , "
				 + "SKUName TEXT , "
				 + "SkuType TEXT , "
				 + "SkuTypeName TEXT , "
				 + "UoM TEXT , "
				 + "UoMName TEXT , "
				 + "Description TEXT "
				 + " );";
		 db.execSQL(createSQL);

		 createSQL = "CREATE TABLE SkuDetails ( "
				 + "RowId TEXT PRIMARY KEY , "
				 + "SKURowId TEXT , "
				 + "SKUName TEXT , "
				 + "SkuType TEXT , "
				 + "SkuTypeName TEXT , "
				 + "UoM TEXT , "
				 + "UoMName TEXT , "
				 + "Description TEXT , "
				 + "MinStock TEXT , "
				 + "Qty TEXT , "
				 + "CostEach TEXT , "
				 + "Site TEXT , "
				 + "SiteName TEXT , "
				 + "Status TEXT , "
				 + "Currency TEXT , "
				 + "FoundQty TEXT "
				 + " );";
		 db.execSQL(createSQL);
		 
		 // Keyed by generated _id, with RowId and FixedReaderId as plain columns. PortZone rows
		 // are linked to a reader only by matching FixedReaderId text, since neither table
		 // declares REFERENCES.
		 createSQL = "CREATE TABLE Reader ( "
				 + "_id INTEGER PRIMARY KEY AUTOINCREMENT , "
				 + "RowId TEXT, "
				 + "FixedReaderId TEXT, "
				 + "FixedReaderName TEXT, "
				 + "IP TEXT, "
				 + "Password TEXT, " 
				 + "MacAddress TEXT, "
				 + "WiFiMacAddress TEXT, "
				 + "ModelRowId TEXT, "
				 + "Brand TEXT, "
				 + "SerialNo TEXT, "
				 + "Port TEXT, "
				 + "AntennaPorts TEXT, "
				 + "Pending TEXT "
				 + " );";
		 db.execSQL(createSQL);
		 
		 createSQL = "CREATE TABLE PortZone ( "
				 + "_id INTEGER PRIMARY KEY AUTOINCREMENT , "
				 + "AntennaRowId TEXT, "
				 + "FixedReaderId TEXT, "
				 + "PortNo TEXT, "
				 + "LocationZone TEXT, "
				 + "LocationZoneId TEXT, "
				 + "LocationZoneRowId TEXT, "
				 + "Location TEXT, "
				 + "LocationRowId TEXT "
				 + " );";
		 db.execSQL(createSQL);
		 
		 // IsRead is TEXT. NotificationDetails has a NotificationId column of its own, and detail
		 // rows are found only by matching that value.
		 createSQL = "CREATE TABLE Notification ( "
				 + "RowId INTEGER PRIMARY KEY AUTOINCREMENT , "
				 + "NotificationId TEXT , "
				 + "RuleName TEXT , "
				 + "RuleTypeId TEXT , "
				 + "Message TEXT , "
				 + "MessageTitle TEXT , " 
				 + "IsRead TEXT "
				 + " );";
		 db.execSQL(createSQL);
		 
		 createSQL = "CREATE TABLE NotificationDetails ( "
				 + "RowId INTEGER PRIMARY KEY AUTOINCREMENT , "
				 + "NotificationId TEXT , "
				 + "ItemId TEXT , "
				 + "ItemType TEXT , "
				 + "Description TEXT , "
				 + "IsServicePart TEXT " 
				 + " );";
		 db.execSQL(createSQL);
		 
		 // PermissonColNo is generated, so on a new table the rows are numbered 1, 2, 3 in the
		 // order they are inserted.
		 createSQL = "CREATE TABLE PermissonTable ( "
				 + "PermissonColNo INTEGER PRIMARY KEY AUTOINCREMENT, "
				 + "MenueName TEXT "
				 + " );";
		 db.execSQL(createSQL);
		 
		 // CheckInTagTable and CheckOutTagTable have no key, so the same ItemId and TagId pair can
		 // be stored repeatedly.
		 createSQL = "CREATE TABLE CheckInTagTable ( "
				 + "ItemId TEXT , "
				 + "TagId TEXT "
				 + " );";
		 db.execSQL(createSQL);		 
		 
		 createSQL = "CREATE TABLE CheckOutTagTable ( "
				 + "ItemId TEXT , "
				 + "TagId TEXT "
				 + " );";
		 db.execSQL(createSQL);	
		 
		 // Keyed by RowId even though it is declared second; ItemStatusName is unconstrained.
		 createSQL = "CREATE TABLE StatusTable ( "
				 + "ItemStatusName TEXT , "
				 + "RowId TEXT PRIMARY KEY "
				 + " );";
		 db.execSQL(createSQL);
		 
		 createSQL = "CREATE TABLE ItemServiceTable ( "
				 + "_id INTEGER PRIMARY KEY AUTOINCREMENT , "
				 + "ItemRowId TEXT , "
				 + "NextPM TEXT , "
				 + "NextPMDate TEXT , "
				 + "ServiceEventBy TEXT , "
				 + "ServiceTypeName TEXT "
				 + " );";
		 db.execSQL(createSQL);
		 
		 // CheckInItems and CheckOutItems have the same column set in a different order:
		 // ReadingUOM is last here but follows CurrentReading in CheckOutItems. Code that reads
		 // either table by column index instead of by name must use that table's own order.
		 createSQL = "CREATE TABLE CheckInItems ( "
					+ "_id INTEGER PRIMARY KEY AUTOINCREMENT , "
					+ "Action TEXT , " 
					+ "Barcode TEXT , " 
					+ "CheckInCheckOutDate TEXT ," 
					+ "ConditionId TEXT ," 
					+ "CurrentLocation TEXT ," 
					+ "CurrentLocationId TEXT ,"
					+ "CurrentReading TEXT ,"
					+ "Description TEXT ,"
					+ "DueDate TEXT ,"
					+ "Email TEXT ," 
					+ "ERPId TEXT ,"
					+ "ImageData TEXT ,"
					+ "InvalidMessage TEXT, "
					+ "IsPermanentCustodian TEXT, "
					+ "IsValid TEXT, "
					+ "ItemId TEXT, "
					+ "ItemRowId TEXT ,"
					+ "ItemType TEXT ,"
					+ "ItemTypeId TEXT ,"
					+ "NoOfUsage TEXT, "
					+ "RowId TEXT, "
					+ "SerialNo TEXT, "
					+ "StatusId TEXT, "
					+ "TagId TEXT, "
					+ "UserName TEXT, "					
					+ "ReadingUOM TEXT"
					+ ");";
		db.execSQL(createSQL);		
		createSQL = "CREATE TABLE CheckOutItems ( "
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT , "
				+ "Action TEXT , "
				+ "Barcode TEXT , "
				+ "CheckInCheckOutDate TEXT ,"
				+ "ConditionId TEXT ,"
				+ "CurrentLocation TEXT ,"
				+ "CurrentLocationId TEXT ,"
				+ "CurrentReading TEXT ,"
				+ "ReadingUOM TEXT ,"
				+ "Description TEXT ,"
				+ "DueDate TEXT ,"
				+ "Email TEXT ,"
				+ "ERPId TEXT ,"
				+ "ImageData TEXT ,"
				+ "InvalidMessage TEXT, "
				+ "IsPermanentCustodian TEXT, "
				+ "IsValid TEXT, "
				+ "ItemId TEXT, "
				+ "ItemRowId TEXT ,"
				+ "ItemType TEXT ,"
				+ "ItemTypeId TEXT ,"
				+ "NoOfUsage TEXT, "
				+ "RowId TEXT, "
				+ "SerialNo TEXT, "
				+ "StatusId TEXT, "
				+ "TagId TEXT, "				
				+ "UserName TEXT"
				+ ");";
		db.execSQL(createSQL);
		
		// Has no declared key: every column is TEXT and nothing is unique, so rows are told apart
		// only by their contents or SQLite's hidden rowid.
		createSQL = "CREATE TABLE NewCheckOutCheckInItems ( "
				+ "RowId TEXT , "
				+ "CheckOutBy TEXT , "
				+ "CheckOutToFullPath TEXT , "
				+ "CheckOutToId TEXT ,"
				+ "CheckOutToName TEXT ,"
				+ "CheckOutToRefId TEXT ,"
				+ "CheckOutToRowId TEXT ,"
				+ "CheckOutToSiteId TEXT ,"
				+ "CheckOutToSiteName TEXT ,"
				+ "CheckOutToType TEXT, "
				+ "ProjectId TEXT, "
				+ "ProjectName TEXT, "
				+ "ProjectRefId TEXT, "
				+ "ProjectRowId TEXT ,"
				+ "TaskId TEXT ,"
				+ "TaskName TEXT ,"
				+ "TaskRefId TEXT, "
				+ "TaskRowId TEXT ,"
				+ "WPId TEXT, "
				+ "WPName TEXT, "
				+ "WPRefId TEXT, "
				+ "WPRowId TEXT, "
				+ "Comment TEXT, " 
				+ "CustodianType TEXT, "
				+ "DueDate TEXT, "
				+ "GLAccountRowId TEXT, "
				+ "LocationRowId TEXT, "
				+ "PrintReceipt TEXT, "
				+ "VendorRowId TEXT, "
				+ "CheckInPerson TEXT, "
				+ "ReasonRowId TEXT"
				+ ");";
		db.execSQL(createSQL);
		
		createSQL = "CREATE TABLE GlAccountsTable"
				+ " ( " + "ItemRowId TEXT, "
				+ "accountCode TEXT, "
				+ "accountName TEXT " 
				+ " );";
		db.execSQL(createSQL);
		
		// statusRowId and isSystemDefined are INTEGER, unlike the TEXT StatusRowId and
		// IsSystemDefined columns in HHItemStatus, and the table has no key.
		createSQL = "CREATE TABLE AssetStatusesTable"
				+ " ( " + "isSystemDefined INTEGER, "
				+ "statusName TEXT, "
				+ "statusRowId INTEGER " 
				+ " );";
		db.execSQL(createSQL);
		
		// Has no key; RowId, parentRowId and children are plain TEXT columns, so duplicates are
		// possible.
		createSQL = "CREATE TABLE Projects"
				+ " ( " 
				+ "children TEXT, "
				+ "Id TEXT, "
				+ "Name TEXT, "
				+ "parent TEXT, "
				+ "parentRowId TEXT, "
				+ "RowId TEXT, "
				+ "Type TEXT "
				+ " );";
		db.execSQL(createSQL);
		
		createSQL = "CREATE TABLE ProjectStack"
				+ " ( "
				+ "Id TEXT, "
				+ "ParentId TEXT "
				+ " );";
		db.execSQL(createSQL);
		
		// workorder
		
		createSQL = "CREATE TABLE WOrkOrdersTable"
				+ " ( "
				+ "AssetID TEXT, "
				+ "AssetServiceName TEXT , " 
				+ "AssetServiceRowId TEXT , " 
				+ "AssignedLocation TEXT ," 
				+ "Category TEXT ," 
				+ "CategoryRowId TEXT ,"
				+ "CategoryName TEXT ,"
				+ "EstimatedHrs TEXT ,"
				+ "CompletedDate TEXT ,"
				+ "CreatedDate TEXT, " 
				+ "CurrentReading TEXT, "					
				+ "Description TEXT, "
				+ "MechanicRowId TEXT, " 
				+ "PMDue TEXT ,"
				+ "RefId TEXT ,"
				+ "ScheduleDate TEXT ,"
				+ "ServiceEventById TEXT, "
				+ "ServiceEventByName TEXT ,"
				+ "ServiceStatus TEXT, "
				+ "ServiceType TEXT, "
				+ "ServiceStatusId TEXT, " 
				+ "ItemRowId TEXT, " 
				+ "WONo TEXT, " 
				+ "Priority TEXT ,"
				+ "EstimatedCost TEXT, "
				+ "NextServiceDueDate TEXT, "
				+ "PriorityId TEXT ,"
				+ "WorkOrderRowId TEXT, " 
				+ "ServiceElementName TEXT, " 
				+ "StringActualHrs TEXT, " 
				+ "StringEstimatedHrs TEXT, " 
				+ "ActualCost TEXT, "
				+ "ActualHrs TEXT"
				+ " );";
		db.execSQL(createSQL);
		
		createSQL = "CREATE TABLE ServiceTypeTable"
				+ " ( " 
				+  "ServiceName TEXT, "
				+  "ServiceTypeRowId TEXT " 
				+ " );";
		db.execSQL(createSQL);		
		
		createSQL = "CREATE TABLE RequestAttachments"
				+ " ( " 				
				+  "AttachmentsRowId TEXT, " 
				+  "AttachmentsInternalAddress TEXT, " 
				+  "TableName TEXT, " 
				+  "Date TEXT, " 
				+  "AttachmentsTag TEXT, "
				+  "FileName TEXT "
				+ " );";
		db.execSQL(createSQL);
		
		// Has no key; RowId, ItemRowId and SKURowId are all plain text, so repeated inserts of a
		// part produce duplicate rows.
		createSQL = "CREATE TABLE ServicePartsUsed"
				+ " ( " 				
				+  "RowId TEXT, " 	
				+  "ItemRowId TEXT, " 
				+  "ItemStatusId TEXT, " 
				+  "SKURowId TEXT, " 
				+  "SkuSiteRowId TEXT, " 				
				+  "SKUName TEXT, " 
				+  "SkuType TEXT, " 
				+  "SkuTypeName TEXT, " 
				+  "UoM TEXT, " 
				+  "UoMName TEXT, " 
				+  "Description TEXT, "
				+  "MinStock TEXT, " 
				+  "Qty TEXT, " 
				+  "UsedQty TEXT, " 
				+  "CostEach TEXT, " 
				+  "Site TEXT, " 
				+  "SiteName TEXT, " 
				+  "Status TEXT, " 
				+  "Currency TEXT, " 
				+  "FoundQty TEXT, "
				+  "AssetId TEXT, " 
				+  "AssetType TEXT, " 
				+  "LocationOnHandQtyRowId TEXT, " 
				+  "SN TEXT, " 
				+  "TagID TEXT, " 
				+  "Cost TEXT, " 
				+  "RefAssetId TEXT" 
				+ ");";
		db.execSQL(createSQL);
		
		// Cost and date columns such as LaborCost, TotalCost and ScheduleDate are TEXT. ORDER BY
		// on them compares text, so '100' sorts before '20' unless the value is cast.
		createSQL = "CREATE TABLE ServiceWorkOrderDTO"
				+ " ( " 
				+  "CompletedDate TEXT, " 	
				+  "CreateDate TEXT, " 
				+  "FreightCost TEXT, " 
				+  "GLAccountName TEXT, " 
				+  "GLAccountRowId TEXT, " 				
				+  "InProcessDate TEXT, " 
				+  "LaborCost TEXT, " 
				+  "ModifiedDate TEXT, " 
				+  "PartsCost TEXT, " 
				+  "Priority TEXT, " 
				+  "ScheduleDate TEXT, "
				+  "ShipDate TEXT, " 
				+  "ShipVia TEXT, " 
				+  "Tax TEXT, " 
				+  "TrackingNo TEXT, " 
				+  "VendorName TEXT, " 
				+  "VendorRMANo TEXT, " 
				+  "WONo TEXT, " 
				+  "WarrantyEndDate TEXT, "
				+  "WarrantyTypeId TEXT, " 
				+  "WarrantyTypeName TEXT, " 
				+  "WorkOrderCategoryId TEXT, " 
				+  "WorkOrderCategoryName TEXT, " 
				+  "WorkOrderStatus TEXT, " 
				+  "WorkOrderStatusName TEXT, " 
				+  "CompletedReading TEXT, " 
				+  "TotalCost TEXT, " 
				+  "ReturnDueDate  TEXT, " 
				+  "WorkDescription TEXT, " 
				+  "RowId TEXT " 				
				+ ");";
		db.execSQL(createSQL);
		
		createSQL = "CREATE TABLE WarrantyType"
				+ " ( " 
				+  "RowId TEXT, " 	
				+  "WarrantyTypeId TEXT, " 
				+  "WarrantyTypeName TEXT " 
				+ " );";
		db.execSQL(createSQL);
		
		createSQL = "CREATE TABLE FailureCode"
				+ " ( " 
				+  "RowId TEXT, " 	
				+  "WarrantyTypeId TEXT " 				
				+ " );";
		db.execSQL(createSQL);
		
		createSQL = "CREATE TABLE Availability"
				+ " ( " 
				+  "RowId TEXT, " 	
				+  "AvailabilityName TEXT " 				
				+ " );";
		db.execSQL(createSQL);
		
		createSQL = "CREATE TABLE AvailabilityReason"
				+ " ( " 
				+  "colReasonId INTEGER, " 	
				+  "colReasonName TEXT " 				
				+ " );";
		db.execSQL(createSQL);
		
		createSQL = "CREATE TABLE Segment"
				+ " ( " 				
				+  "RowId TEXT, " 	
				+  "SegmentName TEXT " 				
				+ " );";
		db.execSQL(createSQL);
		
		createSQL = "CREATE TABLE ServiceEventByTable"
				+ " ( " 				
				+  "RowId TEXT, " 	
				+  "ServiceEventByName TEXT, " 
				+  "UoM TEXT, " 
				+  "ServiceEventByCaption TEXT " 				
				+ " );";
		db.execSQL(createSQL);
		
		// The id, order and flag columns here are INTEGER, so ORDER BY RowOrder sorts numerically,
		// with 2 before 10.
		createSQL = "CREATE TABLE WorkOrderStatusTable"
				+ " ( " 
				+  "RowId INTEGER , "
				+  "RowOrder INTEGER , "
				+  "RowDescription TEXT ,"
				+  "WorkOrderStatusId INTEGER ,"
				+  "WorkOrderStatusName TEXT ,"
				+  "IsSystemSetting INTEGER ,"
				+  "IsValid INTEGER "
				+ " );";
		db.execSQL(createSQL);
		
		// ItemTypesTable and LocationsTable hold RowId and parentId as INTEGER pairs with no key.
		// Parent links exist only by value and are not checked.
		createSQL = "CREATE TABLE ItemTypesTable"
				+ " ( " 
				+  "RowId INTEGER, " 
				+  "parentId INTEGER, " 
				+  "name TEXT"
				+ " );";
		db.execSQL(createSQL);		
		
		createSQL = "CREATE TABLE LocationsTable"
				+ " ( " 
				+  "RowId INTEGER, " 
				+  "parentId INTEGER, " 
				+  "SiteId INTEGER, " 
				+  "name TEXT"
				+ " );";
		db.execSQL(createSQL);
		
		createSQL = "CREATE TABLE CustomerTable"
				+ " ( " 
				+  "RowId INTEGER, " 
				+  "CustomerName TEXT"
				+ " );";
		db.execSQL(createSQL);
		
		// The only statement in CreateTables guarded by IF NOT EXISTS. If AttachmentsTable is
		// already present it is skipped instead of throwing; every other statement here would fail
		// in that case.
		createSQL = "CREATE TABLE IF NOT EXISTS AttachmentsTable"
				+ " ( " 
				+  "FileName TEXT, "
				+  "Extension TEXT, "
				+  "RowId INTEGER, "
				+  "FileTypeId INTEGER, "
				+  "ModifiedDate TEXT, "
				+  "localPath TEXT" 
				+ "); ";
		db.execSQL(createSQL);

	}

	/**
	 * Called when the stored version is below DATABASE_VERSION. It drops each table CreateTables
	 * makes, then runs ExecuteScript and CreateTables, so all captured and downloaded data is
	 * lost. General_Setting keeps its rows, apart from the two credentials and the flag that
	 * ExecuteScript resets. oldVersion and newVersion are not read, so going from 8 to 9 does the
	 * same work as going from 1 to 9.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// IF EXISTS lets each drop succeed even when the table was never created. The list matches
		// CreateTables one for one, which is required because CreateTables fails on any table that
		// still exists.
		db.execSQL("DROP TABLE IF EXISTS inv_ImportCapturedAssets");
		db.execSQL("DROP TABLE IF EXISTS inv_HandheldCapturedAssets");
		db.execSQL("DROP TABLE IF EXISTS TagDetail");
		db.execSQL("DROP TABLE IF EXISTS inv_Images");
		db.execSQL("DROP TABLE IF EXISTS inv_ItemType");
		db.execSQL("DROP TABLE IF EXISTS Attribute");
		db.execSQL("DROP TABLE IF EXISTS AttributeValue");
		db.execSQL("DROP TABLE IF EXISTS inv_Category");
		db.execSQL("DROP TABLE IF EXISTS inv_Specification");
		db.execSQL("DROP TABLE IF EXISTS inv_Location");
		db.execSQL("DROP TABLE IF EXISTS User");
		db.execSQL("DROP TABLE IF EXISTS HHCheckOutReason");
		db.execSQL("DROP TABLE IF EXISTS HHPrinterSetup");
		db.execSQL("DROP TABLE IF EXISTS HHItemStatus");
		db.execSQL("DROP TABLE IF EXISTS HHCompanyStructure");
		db.execSQL("DROP TABLE IF EXISTS HHVendor");

		db.execSQL("DROP TABLE IF EXISTS inv_AffixBatchHeader");
		db.execSQL("DROP TABLE IF EXISTS inv_AffixBatchDetail");

		db.execSQL("DROP TABLE IF EXISTS inv_Batch");
		db.execSQL("DROP TABLE IF EXISTS inv_BatchItems");

		db.execSQL("DROP TABLE IF EXISTS inv_InventoryLine");
		db.execSQL("DROP TABLE IF EXISTS inv_InventoryLineItem");
		db.execSQL("DROP TABLE IF EXISTS inv_InventoryLineLocation");
		db.execSQL("DROP TABLE IF EXISTS inv_InventoryLineLocationMissed");

		db.execSQL("DROP TABLE IF EXISTS QuickSearchRequest");
		db.execSQL("DROP TABLE IF EXISTS QuickSearchResultItem");

		db.execSQL("DROP TABLE IF EXISTS HHCheckInCheckOut");
		db.execSQL("DROP TABLE IF EXISTS HHTransferOut");
		db.execSQL("DROP TABLE IF EXISTS HHTransferOutItem");
		db.execSQL("DROP TABLE IF EXISTS inv_TransferOut");
		db.execSQL("DROP TABLE IF EXISTS inv_TransferOutItem");
		db.execSQL("DROP TABLE IF EXISTS TransferReason");
		db.execSQL("DROP TABLE IF EXISTS WarehouseLocationZone");
		db.execSQL("DROP TABLE IF EXISTS ReceiveCondition");
		db.execSQL("DROP TABLE IF EXISTS ItemCondition");
		db.execSQL("DROP TABLE IF EXISTS ReceiveStatus");
		db.execSQL("DROP TABLE IF EXISTS UoM");
		db.execSQL("DROP TABLE IF EXISTS ExpressAuditItem");
		db.execSQL("DROP TABLE IF EXISTS DisposalReason");
		db.execSQL("DROP TABLE IF EXISTS DisposalItem");
		db.execSQL("DROP TABLE IF EXISTS Asset");
		db.execSQL("DROP TABLE IF EXISTS SkuType");
		db.execSQL("DROP TABLE IF EXISTS Site");
		db.execSQL("DROP TABLE IF EXISTS SkuUom");
		db.execSQL("DROP TABLE IF EXISTS Sku");
		db.execSQL("DROP TABLE IF EXISTS SkuDetails");
		db.execSQL("DROP TABLE IF EXISTS Reader");
		db.execSQL("DROP TABLE IF EXISTS PortZone");
		db.execSQL("DROP TABLE IF EXISTS Notification");
		db.execSQL("DROP TABLE IF EXISTS NotificationDetails");
		db.execSQL("DROP TABLE IF EXISTS CheckInItems");
		db.execSQL("DROP TABLE IF EXISTS CheckOutItems");
		db.execSQL("DROP TABLE IF EXISTS StatusTable");
		db.execSQL("DROP TABLE IF EXISTS ItemServiceTable");
		db.execSQL("DROP TABLE IF EXISTS NewCheckOutCheckInItems");
		db.execSQL("DROP TABLE IF EXISTS GlAccountsTable");
		db.execSQL("DROP TABLE IF EXISTS AssetStatusesTable");
		db.execSQL("DROP TABLE IF EXISTS Projects");
		db.execSQL("DROP TABLE IF EXISTS ProjectStack");
		db.execSQL("DROP TABLE IF EXISTS ServiceTypeTable");
		db.execSQL("DROP TABLE IF EXISTS RequestAttachments");
		db.execSQL("DROP TABLE IF EXISTS ServicePartsUsed");
		db.execSQL("DROP TABLE IF EXISTS ServiceWorkOrderDTO");
		db.execSQL("DROP TABLE IF EXISTS WarrantyType");
		db.execSQL("DROP TABLE IF EXISTS FailureCode");
		db.execSQL("DROP TABLE IF EXISTS Availability");
		db.execSQL("DROP TABLE IF EXISTS AvailabilityReason");
		db.execSQL("DROP TABLE IF EXISTS Brand");
		db.execSQL("DROP TABLE IF EXISTS Model");
		db.execSQL("DROP TABLE IF EXISTS Color");
		db.execSQL("DROP TABLE IF EXISTS PermissonTable");
		db.execSQL("DROP TABLE IF EXISTS CheckInTagTable");
		db.execSQL("DROP TABLE IF EXISTS CheckOutTagTable");
		db.execSQL("DROP TABLE IF EXISTS WOrkOrdersTable");
		db.execSQL("DROP TABLE IF EXISTS Segment");
		db.execSQL("DROP TABLE IF EXISTS ServiceEventByTable");
		
		db.execSQL("DROP TABLE IF EXISTS WorkOrderStatusTable");
		db.execSQL("DROP TABLE IF EXISTS CustomerTable");
		
		db.execSQL("DROP TABLE IF EXISTS AttachmentsTable");
		db.execSQL("DROP TABLE IF EXISTS ItemTypesTable");
		db.execSQL("DROP TABLE IF EXISTS LocationsTable");

		// ExecuteScript touches only General_Setting, which is never dropped, so it can run before
		// the data tables are recreated.
		ExecuteScript(db);
		CreateTables(db);
	}

	/**
	 * Does the same rebuild as onUpgrade when the stored version is higher than DATABASE_VERSION.
	 * SQLiteOpenHelper's default onDowngrade throws, so without this override an older build
	 * installed over a newer file could not open the database.
	 */
	@Override
	public void	onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS inv_ImportCapturedAssets");
		db.execSQL("DROP TABLE IF EXISTS inv_HandheldCapturedAssets");
		db.execSQL("DROP TABLE IF EXISTS TagDetail");
		db.execSQL("DROP TABLE IF EXISTS inv_Images");
		db.execSQL("DROP TABLE IF EXISTS inv_ItemType");
		db.execSQL("DROP TABLE IF EXISTS Attribute");
		db.execSQL("DROP TABLE IF EXISTS AttributeValue");
		db.execSQL("DROP TABLE IF EXISTS inv_Category");
		db.execSQL("DROP TABLE IF EXISTS inv_Specification");
		db.execSQL("DROP TABLE IF EXISTS inv_Location");
		db.execSQL("DROP TABLE IF EXISTS User");
		db.execSQL("DROP TABLE IF EXISTS HHCheckOutReason");
		db.execSQL("DROP TABLE IF EXISTS HHPrinterSetup");
		db.execSQL("DROP TABLE IF EXISTS HHItemStatus");
		db.execSQL("DROP TABLE IF EXISTS HHCompanyStructure");
		db.execSQL("DROP TABLE IF EXISTS HHVendor");

		db.execSQL("DROP TABLE IF EXISTS inv_AffixBatchHeader");
		db.execSQL("DROP TABLE IF EXISTS inv_AffixBatchDetail");

		db.execSQL("DROP TABLE IF EXISTS inv_Batch");
		db.execSQL("DROP TABLE IF EXISTS inv_BatchItems");

		db.execSQL("DROP TABLE IF EXISTS inv_InventoryLine");
		db.execSQL("DROP TABLE IF EXISTS inv_InventoryLineItem");
		db.execSQL("DROP TABLE IF EXISTS inv_InventoryLineLocation");
		db.execSQL("DROP TABLE IF EXISTS inv_InventoryLineLocationMissed");

		db.execSQL("DROP TABLE IF EXISTS QuickSearchRequest");
		db.execSQL("DROP TABLE IF EXISTS QuickSearchResultItem");

		db.execSQL("DROP TABLE IF EXISTS HHCheckInCheckOut");
		db.execSQL("DROP TABLE IF EXISTS HHTransferOut");
		db.execSQL("DROP TABLE IF EXISTS HHTransferOutItem");
		db.execSQL("DROP TABLE IF EXISTS inv_TransferOut");
		db.execSQL("DROP TABLE IF EXISTS inv_TransferOutItem");
		db.execSQL("DROP TABLE IF EXISTS TransferReason");
		db.execSQL("DROP TABLE IF EXISTS WarehouseLocationZone");
		db.execSQL("DROP TABLE IF EXISTS ReceiveCondition");
		db.execSQL("DROP TABLE IF EXISTS ItemCondition");
		db.execSQL("DROP TABLE IF EXISTS ReceiveStatus");
		db.execSQL("DROP TABLE IF EXISTS UoM");
		db.execSQL("DROP TABLE IF EXISTS ExpressAuditItem");
		db.execSQL("DROP TABLE IF EXISTS DisposalReason");
		db.execSQL("DROP TABLE IF EXISTS DisposalItem");
		db.execSQL("DROP TABLE IF EXISTS Asset");
		db.execSQL("DROP TABLE IF EXISTS SkuType");
		db.execSQL("DROP TABLE IF EXISTS Site");
		db.execSQL("DROP TABLE IF EXISTS SkuUom");
		db.execSQL("DROP TABLE IF EXISTS Sku");
		db.execSQL("DROP TABLE IF EXISTS SkuDetails");
		db.execSQL("DROP TABLE IF EXISTS Reader");
		db.execSQL("DROP TABLE IF EXISTS PortZone");
		db.execSQL("DROP TABLE IF EXISTS Notification");
		db.execSQL("DROP TABLE IF EXISTS NotificationDetails");
		db.execSQL("DROP TABLE IF EXISTS CheckInItems");
		db.execSQL("DROP TABLE IF EXISTS CheckOutItems");
		db.execSQL("DROP TABLE IF EXISTS StatusTable");
		db.execSQL("DROP TABLE IF EXISTS ItemServiceTable");
		db.execSQL("DROP TABLE IF EXISTS NewCheckOutCheckInItems");
		db.execSQL("DROP TABLE IF EXISTS GlAccountsTable");
		db.execSQL("DROP TABLE IF EXISTS AssetStatusesTable");
		db.execSQL("DROP TABLE IF EXISTS Projects");
		db.execSQL("DROP TABLE IF EXISTS ProjectStack");
		db.execSQL("DROP TABLE IF EXISTS ServiceTypeTable");
		db.execSQL("DROP TABLE IF EXISTS RequestAttachments");
		db.execSQL("DROP TABLE IF EXISTS ServicePartsUsed");
		db.execSQL("DROP TABLE IF EXISTS ServiceWorkOrderDTO");
		
		db.execSQL("DROP TABLE IF EXISTS WarrantyType");
		db.execSQL("DROP TABLE IF EXISTS FailureCode");
		db.execSQL("DROP TABLE IF EXISTS Availability");
		db.execSQL("DROP TABLE IF EXISTS AvailabilityReason");
		db.execSQL("DROP TABLE IF EXISTS Brand");
		db.execSQL("DROP TABLE IF EXISTS Model");
		db.execSQL("DROP TABLE IF EXISTS Color");
		db.execSQL("DROP TABLE IF EXISTS PermissonTable");
		db.execSQL("DROP TABLE IF EXISTS CheckInTagTable");
		db.execSQL("DROP TABLE IF EXISTS CheckOutTagTable");
		db.execSQL("DROP TABLE IF EXISTS WOrkOrdersTable");
		db.execSQL("DROP TABLE IF EXISTS Segment");
		db.execSQL("DROP TABLE IF EXISTS ServiceEventByTable");
		db.execSQL("DROP TABLE IF EXISTS WorkOrderStatusTable");
		db.execSQL("DROP TABLE IF EXISTS CustomerTable");
		
		db.execSQL("DROP TABLE IF EXISTS AttachmentsTable");
		db.execSQL("DROP TABLE IF EXISTS ItemTypesTable");
		db.execSQL("DROP TABLE IF EXISTS LocationsTable");

		ExecuteScript(db);
		CreateTables(db);
	}

	/**
	 * Deletes every row from the listed data tables but keeps their schema and General_Setting, so
	 * settings survive. Deleting rows does not reset AUTOINCREMENT counters: if Brand's last _id
	 * was 40, the next insert after erasing gets 41, while a version change, which drops the
	 * tables, starts them at 1 again. The deletes run one by one with no surrounding transaction,
	 * so an exception partway through leaves earlier tables empty and later ones untouched.
	 */
	public void eraseDatabase() {
		// The first writable open can create or upgrade the file, running onCreate, onUpgrade or
		// onDowngrade before any delete happens.
		SQLiteDatabase database = this.getWritableDatabase();
		database.delete("inv_ImportCapturedAssets", null, null);
		database.delete("Brand", null, null);
		database.delete("Model", null, null);
		database.delete("Color", null, null);
		database.delete("inv_HandheldCapturedAssets", null, null);
		database.delete("TagDetail", null, null);
		database.delete("inv_Images", null, null);
		database.delete("inv_ItemType", null, null);
		database.delete("Attribute", null, null);
		database.delete("AttributeValue", null, null);
		database.delete("inv_Category", null, null);
		database.delete("inv_Specification", null, null);
		database.delete("inv_Location", null, null);
		database.delete("User", null, null);
		database.delete("HHCheckOutReason", null, null);
		database.delete("HHPrinterSetup", null, null);
		database.delete("HHItemStatus", null, null);
		database.delete("HHCompanyStructure", null, null);
		database.delete("HHVendor", null, null);

		database.delete("inv_AffixBatchHeader", null, null);
		database.delete("inv_AffixBatchDetail", null, null);

		database.delete("inv_Batch", null, null);
		database.delete("inv_BatchItems", null, null);

		database.delete("inv_InventoryLine", null, null);
		database.delete("inv_InventoryLineItem", null, null);
		database.delete("inv_InventoryLineLocation", null, null);
		database.delete("inv_InventoryLineLocationMissed", null, null);

		database.delete("QuickSearchRequest", null, null);
		database.delete("QuickSearchResultItem", null, null);

		database.delete("HHCheckInCheckOut", null, null);
		database.delete("HHTransferOut", null, null);
		database.delete("HHTransferOutItem", null, null);
		database.delete("inv_TransferOut", null, null);
		database.delete("inv_TransferOutItem", null, null);
		database.delete("TransferReason", null, null);
		database.delete("WarehouseLocationZone", null, null);
		database.delete("ReceiveCondition", null, null);
		database.delete("ItemCondition", null, null);
		database.delete("ReceiveStatus", null, null);
		database.delete("UoM", null, null);
		database.delete("ExpressAuditItem", null, null);
		database.delete("DisposalReason", null, null);
		database.delete("DisposalItem", null, null);
		database.delete("Asset", null, null);
		database.delete("SkuType", null, null);
		database.delete("Site", null, null);
		database.delete("SkuUom", null, null);
		database.delete("Sku", null, null);
		database.delete("SkuDetails", null, null);
		database.delete("Reader", null, null);
		database.delete("PortZone", null, null);
		database.delete("Notification", null, null);
		database.delete("NotificationDetails", null, null);
		database.delete("PermissonTable", null, null);
		database.delete("CheckInTagTable", null, null);
		database.delete("CheckOutTagTable", null, null);
		database.delete("CheckInItems", null, null);
		database.delete("CheckOutItems", null, null);
		database.delete("StatusTable", null, null);
		database.delete("ItemServiceTable", null, null);
		database.delete("NewCheckOutCheckInItems", null, null);
		database.delete("GlAccountsTable", null, null);
		database.delete("AssetStatusesTable", null, null);
		database.delete("Projects", null, null);
		database.delete("ProjectStack", null, null);
		database.delete("WOrkOrdersTable", null, null);
		
		database.delete("ServiceTypeTable", null, null);
		database.delete("RequestAttachments", null, null);
		
		database.delete("ServicePartsUsed", null, null);
		database.delete("ServiceWorkOrderDTO", null, null);
		database.delete("WarrantyType", null, null);
		database.delete("FailureCode", null, null);
		database.delete("Availability", null, null);
		
		database.delete("AvailabilityReason", null, null);
		database.delete("Segment", null, null);
		database.delete("WorkOrderStatusTable", null, null);
		
		database.delete("ItemTypesTable", null, null);
		database.delete("LocationsTable", null, null);
		
		database.delete("CustomerTable", null, null);
		
	}

	/**
	 * Looks up the row whose SettingKey equals the key's numeric text and returns its
	 * SettingValue. It returns the stored value, which is null when the column holds NULL. It
	 * returns null when no row matches or the query throws, and an empty string only when the
	 * readable database comes back null, so callers must handle null and empty string separately.
	 */
	public String getValue(SettingKey key) {
		// Uses the static instance rather than this, so it depends on getInstance having run. Even
		// a helper built with the public constructor reads through the shared one.
		SQLiteDatabase db = instance.getReadableDatabase();

		if (db != null) {
			SQLiteDatabase database;
			
			database = db;
			
			// The key is bound as a string argument, for example "4" for PageSize, which matches
			// the text that setValue stores.
			Cursor cursor = database.rawQuery("SELECT * from General_Setting WHERE SettingKey=?", new String[] { key.toString() });
			try {
				// On an empty result moveToFirst returns false, and that result is ignored. The
				// count check right after it handles the empty case before any column is read.
				cursor.moveToFirst();
				if (cursor.getCount() == 0)
					return null;
				// Index 2 is SettingValue, following the column order SettingId, SettingKey,
				// SettingValue set in onCreate. If several rows share the key, the first row the
				// query returns is used.
				return cursor.getString(2);

			} catch (Exception e) {
				// The error is printed to standard output and not rethrown, so a failed read looks
				// the same to the caller as a missing key.
				System.out.println(e.getStackTrace());
				System.out.println(e.getLocalizedMessage());
				System.out.println(e);
				return null;
			} finally {
				// Runs on every path, including the early returns inside the try, so the cursor is
				// closed exactly once.
				cursor.close();
			}
		}
		return "";
	}

	/**
	 * Writes a setting as an upsert in two steps: update every row with this key, and insert a new
	 * row only if none changed. For example, the first setValue(PageSize, "20") updates 0 rows and
	 * inserts SettingKey "4" with value "20"; a later setValue(PageSize, "50") updates that row
	 * and inserts nothing. The two steps are not wrapped in a transaction.
	 */
	public void setValue(SettingKey key, String value) {
		SQLiteDatabase database = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("SettingValue", value);
		// update returns the number of rows changed. If several rows share the key, all of them
		// get the new value, and ModifiedDate is left as it was.
		int result = database.update("General_Setting", values, "SettingKey=?", new String[]{ key.toString() });
		if(result == 0)
		{
			// The ContentValues already holds SettingValue from the update attempt, so the insert
			// writes value, key and the two empty text columns together, with SettingId assigned
			// by AUTOINCREMENT.
			values.put("SettingKey", key.toString());
			values.put("ModifiedDate", "");
			values.put("RowDescription", "");
			database.insert("General_Setting", null, values);
		}
	}

}

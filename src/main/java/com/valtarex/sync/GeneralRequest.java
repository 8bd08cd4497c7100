/*
 * Bundles the parameters for many handheld-to-server operations into one request object: device
 * identity, batch and paging counters, login data, and filters for items, locations, stock, sales
 * orders and services. The requestType field picks the operation, and each operation needs only
 * the fields it reads. All other fields keep Java defaults of 0, false or null.
 */
package com.valtarex.sync;

import java.util.Date;
import java.util.List;

public class GeneralRequest
{
	public int HandheldId;
	public String deviceIPAddress;
	public String deviceName;
	public String deviceMACAddress;
	public long BatchId;
	public long RequstCount;
	public RequestType requestType;
	/**
	 * Unlike its neighbours, this field has package access, so only classes in com.valtarex.sync
	 * can set it directly.
	 */
	byte brequestType;
	public byte Action;
	public long TotalCount;
	public String RefId;
	public String UserRowId;
	public String Username;
	public String Password;
	public String RowId;
	public boolean RememberMeSet;
	public long AssignedId;
	public String ItemTypeId;
	public AssetServiceRequest requestObject;
	public String AssetRowId;
	public String TransferOutId;
    public String ServiceRowId;
    public String PartRowId;

	public List<String> TagIds;
	/**
	 * Operation selector in which each constant carries a server code that differs from its
	 * ordinal and leaves gaps. For example, GetInventory is the fourth constant but has code 6,
	 * GetCustomFields (23) is declared before GetTransferOut (13), and codes 12, 35 and 44 are
	 * unused.
	 */
	public enum RequestType
	{
		GetAllLocation (1), GetAllItems (2), GetInventoryLineListOnly (3), GetInventory (6), GetInventoryItems (7), GetInventoryLocations (8),
		 GetAssetTypes (10), GetUsers (11), GetCustomFields (23), GetTransferOut (13), GetTransferIn (14), GetPendingAssets (15),
		GetAffixBatch (16), GetAffixBatchListOnly (17), GetAffixedAndAssignedBatchListOnly (18), GetAffixedAndAssignedBatch (19),
		 GetAllAttributes (24), GetAllCategories (25), GetAllAttributeValues (26), GetAllTransferReason (27), GetAllPrinter (28), Login (29),
		 GetAllLocationForTrf (30), GetAllReceiveCondition (31), GetAllReceiveStatus (32), GetAllUoM (33), GetAllItemCondition (34), GetAllVendor (36), GetQuickSearchResult (37), GetAllCompanyStructure (38),
		 GetAllStatus (39), GetQuickSearchResultCount (40), GetCheckListItems(41), GetCheckListItemCount(42), StockPickRequest(43),
		 StockAvailabilityCount(45), StockAvailability(46), StockPickViewStockCount(47), StockPickViewStock(48), ClearStockPickList(50), MakeHandHeldOfflineOnline(51),
        GetAllLocationZones(52), GetAllAssignedPickRequests(53), UpdateWarehouseLocationZone(54), GetCustomerDetails(57), SaveSalesOrder(58), ValidateSalesOrderTagsWithSalesOrder(59), RetireSalesOrderTags(60),
        ReprintSalesOrderInvoice(61), SaveSalesOrderCustomerDetails(63), SalesOrderSearch(64), GetIsApprovalExist(67);


		private int intValue;
		
		private RequestType(int value) {
			intValue = value;
		}
		
		/**
		 * Returns the code as decimal text, so GetUsers yields "11" while name() still gives
		 * "GetUsers".
		 */
		@Override
		public String toString() {
			return String.valueOf(intValue);
		}
	};
	
	/**
	 * These primitive long fields default to 0 when unset, so a 0 cannot be told apart from a
	 * missing value, whereas the boxed Long fields such as AssetTypeRowId and itemRowId stay null.
	 */
	public long locationRowId;
	public long Skip;
	public long PageSize;
	public long StartIndex;
	public long StartPage;
	public String WONo;
	public String orderNo;
	public String printerId;
	public long trfFromLocationRowId; 
	public long trfToLocationRowId; 
	public boolean CountOnly;
	public String CapturedLocationId;
	public Long AssetTypeRowId;
	public String ServiceStatus;
	public boolean viewSimilarItems;
	public boolean IsSplited;
	public List<StockAvailability> stockPickList;
	public List<SalesOrderScanedTag> salesOrderScanedTags;
	public String phoneNumber;
	public boolean filterByExpiry;
	public Date expiryFromDate;
	public Date expiryToDate;
	public Date receivedFromDate;
	public Date receivedToDate;
	public List<Long> rowIds;
	public long warehouseLocationZoneRowId;
	public Long itemRowId;
    public String tagId;
    public Long ServiceTypeRowId;
	public String fixedReaderId;
	public float requestedQty;
    public String itemId;
	public String eRPId;
	public String AssetId;
	public SalesOrder salesOrder;

}

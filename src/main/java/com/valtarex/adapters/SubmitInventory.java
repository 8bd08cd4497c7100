/*
 * Uploads one locally stored inventory batch to the server's MobileAudit endpoint on a background
 * thread while a non-cancelable progress dialog is shown. doInBackground checks the network, loads
 * the batch with its locations, items and missed items from the local repositories, then POSTs it
 * in pages of 200: Section 1 for items (skipped for type 7), then Section 2 for missed items. Only
 * when the last response is the quoted string "OK" is the batch deleted locally. onPostExecute
 * then closes the hosting Activity. serverStatus carries the outcome from the background thread to
 * onPostExecute.
 */
package com.valtarex.adapters;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.Inv_InventoryLineLocationRepository;
import com.valtarex.db.inv_InventoryLineItemRepository;
import com.valtarex.db.inv_InventoryLineLocationMissedRepository;
import com.valtarex.db.inv_InventoryLineRepository;
import com.valtarex.sync.Inv_InventoryLineLocation;
import com.valtarex.sync.WebService;
import com.valtarex.sync.inv_InventoryLine;
import com.valtarex.sync.inv_InventoryLineItem;
import com.valtarex.sync.inv_InventoryLineLocationMissed;

import java.util.ArrayList;
import java.util.List;

public class SubmitInventory extends AsyncTask<Void, Integer, Void> {		
	String fileName;
	/**
	 * Result message shown as a toast. It is also the signal that decides whether the hosting
	 * Activity is finished.
	 */
	String serverStatus;
	Context context;
	int type;
	boolean PendingAsMisplaces;
	DatabaseHelper dbHelper;
	inv_InventoryLineRepository batchRepo;
	inv_InventoryLineItemRepository itemRepo;
	Inv_InventoryLineLocationRepository locationRepo;
	inv_InventoryLineLocationMissedRepository missRepo;
	/**
	 * Filled by LoadBatch and read throughout doInBackground. DeleteBatch relies on it still
	 * holding the loaded locations.
	 */
	inv_InventoryLine Batch;
	private final CustomAlertDialog dialog;

	public SubmitInventory(Context context, int type, boolean PendingAsMisplaces) {
		this.context = context;    
		this.type = type;
		this.PendingAsMisplaces = PendingAsMisplaces;
		// Progress style dialog
	    dialog = new CustomAlertDialog(this.context, 5);
		
		// All four repositories share the single DatabaseHelper instance.
		dbHelper = DatabaseHelper.getInstance(this.context);
		batchRepo = new inv_InventoryLineRepository(dbHelper);
		itemRepo = new inv_InventoryLineItemRepository(dbHelper);
		locationRepo = new Inv_InventoryLineLocationRepository(dbHelper);
		missRepo = new inv_InventoryLineLocationMissedRepository(dbHelper);
	}

	@Override
	protected void onPreExecute() {
		dialog.setTitleText("Uploading");
		dialog.setContentText("Please wait...");
		dialog.setCancelable(false);
		dialog.show();
	}

	@Override
	protected void onPostExecute(Void unused) {
		Utils.showToast(context, serverStatus);
		
		// This string is set whenever doInBackground ends without an early return or exception.
		if (serverStatus.equals("Submit data finished successfully")) {
			// The context must be an Activity for this cast, which is why the task is expected to
			// be started from one.
			Batch = null;
			((Activity) context).finish();
		}
		
		if(dialog.isShowing()) dialog.dismiss();
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {		
			// Make sure we have a network connection
			ConnectivityManager conMgr =  (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

			// Uploads are refused when Wi-Fi is not connected and mobile data is missing or
			// unavailable.
			if (!wifi.isConnected() && (mobile == null || !mobile.isAvailable())) {
				serverStatus = context.getString(R.string.no_internet_connection);
				return null;
			}
			
			serverStatus = "";
	
			LoadBatch(type);
			
			WebService service = new WebService(context, dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/Audit/MobileAudit/");
			
			// For batch types 1 and 4, each item's captured location is set to its assigned
			// location before upload.
			if (Batch.type == 1 || Batch.type == 4) {
				for(inv_InventoryLineItem item: Batch.Items) {
					item.capturedLocationId = item.inventoryLineLocationId;
				}
			}
			
			// A fresh header object is sent instead of Batch, so page fields such as StartIndex,
			// Section and the item sublists can change on every request without touching the
			// loaded batch.
			inv_InventoryLine b = new inv_InventoryLine();		
			b.inventoryLineId = Batch.inventoryLineId;
			b.assignedId = Batch.assignedId;
			b.locationRangeText = Batch.locationRangeText;
			b.status = Batch.status;
			b.totalCaptured = Batch.totalCaptured;
			b.totalCount = Batch.totalCount;
			// Type 7 reports its captured count as the expected count.
			b.totalExpected = type == 7 ? Batch.totalCaptured : Batch.totalExpected;		
			b.totalMissKnown = Batch.totalMissKnown;
			b.totalMissUnKnown = Batch.totalMissUnKnown;
			b.type = Batch.type;
			b.PendingAsMisplaces = PendingAsMisplaces;
			b.HandHeldId = Integer.valueOf(dbHelper.getValue(DatabaseHelper.SettingKey.HHID));	    
		
			int totalItems = Batch.Items.size();
			String str = "";
			
			if (type != 7) {
				// Pages of 200. For example, 450 items are sent as three requests with StartIndex
				// 0, 200 and 400, carrying 200, 200 and 50 items. The dialog shows "0 of 450",
				// "200 of 450" and "400 of 450".
				for (int i = 0; i < totalItems; i += 200) {
					b.StartIndex = i;
					b.totalExpected = totalItems;
					b.PageSize = 200;
					b.Section = 1;
					b.Items = new ArrayList<inv_InventoryLineItem>();	
				
					publishProgress(2, i, totalItems);
				
					int end = i + 200;
				
					// subList returns a view into Batch.Items, so no items are copied.
					if (end < Batch.Items.size())
						b.Items = Batch.Items.subList(i, end);
					else
						b.Items = Batch.Items.subList(i, Batch.Items.size());
				
					// Upload inventory line item
					str = service.webInvoke("POST", b);
				
					// An empty reply or "InvalidHHID" on any page stops the upload at once. Other
					// replies are not inspected until after the last request.
					if (str.equals("")) {
						serverStatus = context.getString(R.string.no_server_communication);
						return null;
					}
					else if (str.equals("InvalidHHID")) {
						serverStatus = context.getString(R.string.invalid_hhid);
						return null;
					}		
				}
			}

			// Upload missed item list in batch
			WebService service2 = new WebService(context, dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/Audit/MobileAudit/");

			if (Batch.MissedItems != null && Batch.MissedItems.size() > 0) {			
				totalItems = Batch.MissedItems.size();
				// Items is cleared so that Section 2 requests carry only missed items.
				b.Items = null;

				for (int i = 0; i < totalItems; i += 200) {
					b.StartIndex = i;
					b.totalMissUnKnown = totalItems;
					b.totalMissKnown = 0;
					b.PageSize = 200;
					b.Section = 2;
					b.MissedItems = new ArrayList<inv_InventoryLineLocationMissed>();

					publishProgress(3, i, totalItems);

					int end = i + 200;

					if (end < Batch.MissedItems.size())
						b.MissedItems = Batch.MissedItems.subList(i, end);
					else
						b.MissedItems = Batch.MissedItems.subList(i, Batch.MissedItems.size());

					// Upload missed item list
					str = service2.webInvoke("POST", b);

					if (str.equals("")) {
						serverStatus = context.getString(R.string.no_server_communication);
						return null;
					}
					else if (str.equals("InvalidHHID"))	{
						serverStatus = context.getString(R.string.invalid_hhid);
						return null;
					}								
				}
			} else {
				// With no missed items, a single empty Section 2 request is still sent. This means
				// str always holds a Section 2 reply when the final checks run.
				b.Items = null;
				b.StartIndex = 0;
				b.totalMissUnKnown = 0;
				b.totalMissKnown = 0;
				b.PageSize = 200;
				b.Section = 2;
				b.MissedItems = new ArrayList<inv_InventoryLineLocationMissed>();
				
				// Upload missed item list
				str = service2.webInvoke("POST", b);
				
				if (str.equals("")) {
					serverStatus = context.getString(R.string.no_server_communication);
					return null;
				}
				else if (str.equals("InvalidHHID")) {
					serverStatus = context.getString(R.string.invalid_hhid);
					return null;
				}
			}
			
			// Handle errors
			if (str.contains("File or directory not found")) {
				serverStatus = context.getString(R.string.no_server_communication);
				return null;
			}
			
			// The server's reply is compared including its JSON quotes. Local data is deleted only
			// on this exact reply.
			if (str.equals("\"OK\"")) {
				DeleteBatch();	
				serverStatus = "Upload Complete";
				publishProgress(1);
			} else if (str.equals("")) {
				serverStatus = context.getString(R.string.no_server_communication);
				publishProgress(8);
			} else {
				serverStatus = context.getString(R.string.invalid_server_response);
				publishProgress(8);
				return null;
			}
			
			System.gc();
			
			// Reached only after an "OK" reply. This exact text is what onPostExecute compares
			// against.
			serverStatus = "Submit data finished successfully";
		} catch (Exception e) {
			e.printStackTrace();
			serverStatus = context.getString(R.string.invalid_server_response);
			publishProgress(8);
		}
		
		return null;
	}
	
	/**
	 * Loads the batch of the given type. It collects the missed items and line items of each of
	 * its locations into two flat lists, in location order. Both lists are created before the null
	 * check, so they are empty rather than null when the batch has no locations.
	 */
	public void LoadBatch(int type) {
		Batch = batchRepo.SelectByType(type);
		Batch.Locations =  locationRepo.SelectByInventoryLineId(Batch.inventoryLineId);
		Batch.MissedItems = new ArrayList<inv_InventoryLineLocationMissed>();
		Batch.Items = new ArrayList<inv_InventoryLineItem>();

		if (Batch.Locations == null)
			return;

		for (Inv_InventoryLineLocation location: Batch.Locations) {
			List<inv_InventoryLineLocationMissed> locMiss = missRepo.SelectByInventoryLineLocationId(location.inventoryLineLocationId);

			if (locMiss != null && locMiss.size() != 0) {
				Batch.MissedItems.addAll(locMiss);
			}

			List<inv_InventoryLineItem> locItems = itemRepo.SelectByInventoryLineLocationId(location.inventoryLineLocationId);

			if (locItems != null && locItems.size() != 0) {
				Batch.Items.addAll(locItems); 				
			}
		}
	}
	
	/**
	 * Deletes child rows (items and missed items for each location) before their locations, and
	 * the locations before the batch itself.
	 */
	public void DeleteBatch() {
		if (Batch == null)
			return;
		
		if (Batch.Locations != null) {
			for (Inv_InventoryLineLocation location: Batch.Locations) {
				// Delete related items
				itemRepo.DeleteByInventoryLineLocationId(location.inventoryLineLocationId);
				missRepo.DeleteByInventoryLineLocationId(location.inventoryLineLocationId);
			}
		}
		
		// Delete the related locations and batch
		locationRepo.DeleteByInventoryLineId(Batch.inventoryLineId);
		batchRepo.DeleteByInventoryLineId(Batch.inventoryLineId);
	}
	
	@Override
	public void onProgressUpdate(Integer... progress){
	    // Progress codes: 1 is done, 2 is item paging with [start index, total], 3 is missed-item
	    // paging, and 8 is an error. Any other code leaves the dialog unchanged.
	    if (progress[0] == 1) {
	    	dialog.setTitleText("Done");
	    	dialog.setContentText("Upload Complete");
	    }
	    else if (progress[0] == 2) {
	    	dialog.setTitleText("Uploading");
	    	dialog.setContentText(progress[1].toString() + " of " + progress[2].toString() + " items");
	    } else if (progress[0] == 3) {
	    	dialog.setTitleText("Uploading");
	    	dialog.setContentText(progress[1].toString() + " of " + progress[2].toString() + " missed items");
	    } else if (progress[0] == 8) {
	    	dialog.setTitleText("Internal Server Error");
	    	dialog.setContentText("Error in syncing");
	    }
	    
	}
}

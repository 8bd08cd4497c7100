/*
 * Lets the user pick a location from a tree of locally stored locations, fetches that location's
 * pending transfer-outs from the server and lists them, then returns to the caller with a result
 * code. Touching the location field runs BuildLocationTree, which reads the hierarchy off the UI
 * thread into three parallel lists and shows it as a collapsible tree in a dialog. Picking a node
 * (onClickCheckBox) stores currentLocation and starts Search, which posts a paged request and
 * parses the reply into Batch. On success, Rebind shows the rows in Batch.transferOutResult.
 * sharedRespository.PendingTransferOut is cleared on create and before each search, and the
 * proceed action refuses to continue while it is null.
 */
package com.valtarex.assettracking;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.valtarex.adapters.ExceptionHandler;
import com.valtarex.adapters.OnHandleClickListener;
import com.valtarex.adapters.PendingTransferList;
import com.valtarex.adapters.TransparentProgressDialog;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.HHTransferOutRepository;
import com.valtarex.db.inv_LocationRepository;
import com.valtarex.sync.HHTransferOut;
import com.valtarex.sync.HHTransferOutSearch;
import com.valtarex.sync.WebService;
import com.valtarex.sync.inv_Location;
import com.valtarex.sync.sharedRespository;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pl.polidea.treeview.InMemoryTreeStateManager;
import pl.polidea.treeview.SimpleStandardAdapter;
import pl.polidea.treeview.TreeBuilder;
import pl.polidea.treeview.TreeStateManager;
import pl.polidea.treeview.TreeViewList;

public class PendingTransferIn extends Activity implements View.OnClickListener, View.OnTouchListener {

	ImageView ivBack;
	LinearLayout layoutTransferIn;
	EditText txtToLocation;
	inv_Location currentLocation;
	AlertDialog pwDialog;
	ListView lstTransfers;
	HHTransferOutSearch Batch;

	/**
	 * Node ids the tree adapter treats as selected; the same set is handed to every
	 * SimpleStandardAdapter built here.
	 */
	private final Set<Long> selected = new HashSet<Long>();
	/**
	 * ListIds, ListData and tempList are parallel: index i holds one tree node's location id, name
	 * and depth, and i also becomes that node's id in the TreeBuilder.
	 */
	ArrayList<String> ListIds;
	ArrayList<String> ListData;
	private TreeViewList treeView;
	private TreeStateManager<Long> manager = null;
	ArrayList<String> tempList;
	private SimpleStandardAdapter simpleAdapter;

	DatabaseHelper dbHelper = DatabaseHelper.getInstance(PendingTransferIn.this);
	HHTransferOutRepository batchRepo = new HHTransferOutRepository(dbHelper);
	inv_LocationRepository locRepo = new inv_LocationRepository(dbHelper);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_pending_transfer_in);
		ExceptionHandler.Set(PendingTransferIn.this);
		Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");

		ivBack = findViewById(R.id.ivBack);
		ivBack.setOnClickListener(this);

		layoutTransferIn = findViewById(R.id.layoutTransferIn);
		layoutTransferIn.setOnClickListener(this);

		txtToLocation = findViewById(R.id.txtToLocation);
		txtToLocation.setOnTouchListener(this);

		lstTransfers = findViewById(R.id.lstTransfers);
		
		// Starts null, so the proceed action only shows its toast until something stores a pending
		// transfer-out again.
		sharedRespository.PendingTransferOut = null;
		
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.ivBack){
			// 2000 is returned both here and on the hardware back key; 2003 is returned only when
			// proceeding.
			setResult(2000);
			finish();			
		}else if (v.getId() == R.id.layoutTransferIn) {
			if(sharedRespository.PendingTransferOut == null){				
				Utils.showToast(PendingTransferIn.this,"There is no pending transfer out for this location");
				return;
			}
			// A transfer-out returned by SelectByIsTransferOutScan(false) blocks proceeding, and
			// its id is shown in the toast.
			HHTransferOut pTransfer = batchRepo.SelectByIsTransferOutScan(false);
			if(pTransfer != null){
				Utils.showToast(PendingTransferIn.this,"Complete TRF Out ID "+pTransfer.transferOutId.replace("ï¿½", "").replace("ï¿½", "")+ " before proceeding");
				return;
			}
			setResult(2003);
			finish();
		} 
		else if (v.getId() == R.id.btnSearch) {
			if(currentLocation == null || currentLocation.locationId == null){
				Utils.showToast(PendingTransferIn.this,"Please select a location");
				return;				
			}
			// Search reads currentLocation.locationId, hence the guard above.
			new Search().execute();
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		final int action = event.getAction();

		if (v.getId() == R.id.txtToLocation && action == MotionEvent.ACTION_DOWN) {
			new BuildLocationTree().execute();

		}
		// Returns true for every touch, so the field consumes the event; only ACTION_DOWN starts a
		// tree build, so one tap loads the tree once.
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(2000);
			finish();
		}
		// Even after finish(), the key event is still passed on to the superclass.
		return super.onKeyDown(keyCode, event);
	}

	public void Rebind(){
		// Builds a fresh adapter over the current Batch each time; Batch is non-null only after a
		// Search that parsed a reply.
		PendingTransferList pAdapter = new PendingTransferList(PendingTransferIn.this, android.R.layout.simple_spinner_item,Batch.transferOutResult);
		pAdapter.SetListener(mRefreshListener);
		lstTransfers.setAdapter(pAdapter);
	}
	
	/**
	 * The list adapter calls this back to redraw the list from the current Batch contents.
	 */
	OnHandleClickListener mRefreshListener = new OnHandleClickListener() {
		@Override
		public void handleItem(int pRequestCode, List<String> selectedValue) {
			Rebind();
		}
	};

	//Tree Views
	public void onClickCheckBox(View v) {
		if(v == null) return;
		// The tag must be the NodeInfo set by the tree adapter; its name is shown in the field and
		// its id is looked up locally.
		SimpleStandardAdapter.NodeInfo ni = (SimpleStandardAdapter.NodeInfo) v.getTag();
		// The dialog closes before the lookup, so an unknown id leaves it closed and only a toast
		// is shown.
		pwDialog.dismiss();

		txtToLocation.setText(ni.name);
		txtToLocation.setTag(ni.id);

		currentLocation = locRepo.SelectByLocationId(ni.id);
		if(currentLocation == null || currentLocation.locationId == null){			
			Utils.showToast(PendingTransferIn.this,"Please select a location");
			return;
		}
		new Search().execute();
	}

	private class BuildLocationTree extends AsyncTask<Void, Integer, Void> implements DialogInterface.OnCancelListener
	{
		private final TransparentProgressDialog dialog = new TransparentProgressDialog(
				PendingTransferIn.this, "Loading Locations...");

		@Override
		protected void onPreExecute() {
			dialog.setCancelable(false);
			dialog.show();
		}

		@Override
		protected void onPostExecute(Void result) {

			// A new manager on each build keeps reopened trees from holding duplicate nodes.
			manager = new InMemoryTreeStateManager<Long>();
			final TreeBuilder<Long> treeBuilder = new TreeBuilder<Long>(manager);
			int level = 0;

			long id=0;
			// Example: root A, its child B, B's child C, then root D give tempList 0,1,2,0, node
			// ids 0 to 3, and a final level of 2.
			for(String str : tempList)
			{
				// Nodes must arrive in depth-first order, each right after its parent, which is
				// the order doInBackground fills tempList in.
				treeBuilder.sequentiallyAddNextNode(id, Integer.valueOf(str)); 

				if(Integer.valueOf(str) > level)
					level = Integer.valueOf(str); 

				id++;
			}

			LayoutInflater inflater2 = LayoutInflater.from(PendingTransferIn.this);              
			AlertDialog.Builder builder = new AlertDialog.Builder(PendingTransferIn.this);           
			View layout = inflater2.inflate(R.layout.tree_view,null, false);


			treeView = layout.findViewById(R.id.mainTreeView);
			builder.setView(layout);
			builder.create();
			builder.setOnCancelListener(this);



			pwDialog = builder.show();

			// level + 1 is the number of tree levels, e.g. 3 when the deepest node sits at level
			// 2.
			simpleAdapter = new SimpleStandardAdapter(PendingTransferIn.this,pwDialog, selected, manager, level +1,ListIds,ListData);
			treeView.setAdapter(simpleAdapter);
			treeView.setCollapsible(true);
			// Collapsing from the root leaves only the top-level locations visible at first.
			manager.collapseChildren(null);

			if (dialog.isShowing()) {
				dialog.dismiss();
			}

		}

		@Override
		protected Void doInBackground(Void... unused) {
			ListIds  = new ArrayList<String>();
			ListData = new ArrayList<String>();
			tempList = new ArrayList<String>();
			String rootID = "0";


			// Roots are the locations whose parent id is "0"; if there are none, the parent id of
			// the first location from SelectAll is used as the root instead.
			if(locRepo.SelectByLocationParentId("0").size() == 0){
				List<inv_Location> temp = locRepo.SelectAll();
				if(temp.size() != 0)
					rootID = temp.get(0).locationParentId;
			}


			// Each root is added at level 0, followed at once by its whole subtree.
			for (inv_Location loc : locRepo.SelectByLocationParentId(String.valueOf(rootID))) {
				tempList.add(String.valueOf(0));
				ListIds.add(loc.locationId);
				ListData.add(loc.locationName);
				PopulateLocationTree(loc.locationId,0);
			}
			System.gc();
			return null;
		}

		@Override
		public void onProgressUpdate(Integer... progress) {
		}

		@Override
		public void onCancel(DialogInterface dialog) {
			// Cancelling the dialog acts as a pick of sharedRespository.view; a null view is
			// ignored by onClickCheckBox.
			onClickCheckBox(sharedRespository.view);
		}
	}

	/**
	 * Adds the children of PID one level below LevelCount, each followed directly by its own
	 * descendants, so the lists stay in depth-first order.
	 */
	public void PopulateLocationTree(String PID,int LevelCount){

		List<inv_Location> locations = locRepo.SelectByLocationParentId(String.valueOf(PID));
		LevelCount ++;
		for (inv_Location loc : locations){
			tempList.add(String.valueOf(LevelCount));
			ListIds.add(loc.locationId);
			ListData.add(loc.locationName);
			PopulateLocationTree(loc.locationId, LevelCount);
		}
	}

	//Server Requests
	private class Search extends AsyncTask<Void, Integer, Void> {

		private final CustomAlertDialog dialog = new CustomAlertDialog(PendingTransferIn.this, 5);
		String serverStatus;

		@Override
		protected void onPreExecute() {
			dialog.setTitleText("Loading");
			dialog.setContentText("Please wait...");
			dialog.setCancelable(false);
			dialog.show();
		}

		@Override
		protected void onPostExecute(Void result) {

			// Only the exact "Sync Complete" status set at the end of doInBackground rebinds the
			// list; any other status clears it and is shown as a toast.
			if(serverStatus.equals("Sync Complete")){				
				Rebind();
			}else{
				lstTransfers.setAdapter(null);
				Utils.showToast(PendingTransferIn.this,serverStatus);
			}

			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				// Cleared before every request, so a failed search also leaves the proceed action
				// blocked.
				sharedRespository.PendingTransferOut = null;

				ConnectivityManager conMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
				NetworkInfo wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				NetworkInfo mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				// Treated as offline when Wi-Fi is not connected and mobile data is missing or
				// unavailable.
				if ( !wifi.isConnected() && (mobile == null || !mobile.isAvailable()) ){
					serverStatus = getString(R.string.no_internet_connection);
					return null;					
				}
				serverStatus = "";				
				String serverURL;
				serverURL = dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/TransferOut/TransferOutSearch/";
				
				WebService ws = new WebService(PendingTransferIn.this,serverURL);
				HHTransferOutSearch temp = new HHTransferOutSearch();
				// Requests the first page of up to 200 results for this handheld and the chosen
				// location.
				temp.StartIndex = 0;
				temp.totalExpected = (long)1;
				temp.PageSize = 200;
				temp.handheldId = Long.valueOf(dbHelper.getValue(DatabaseHelper.SettingKey.HHID));
				temp.searchLocationRowId = Long.valueOf(currentLocation.locationId);				
				String jsonString = ws.webInvoke("POST", temp);
				
				// An empty reply or one containing that text counts as no server contact; the
				// exact replies "InvalidHHID" and "AccessDenied" get their own messages.
				if(jsonString.contains("File or directory not found") || jsonString.equals("")){
					serverStatus = getString(R.string.no_server_communication);
					return null;
				}else if(jsonString.equals("InvalidHHID")){
					serverStatus = getString(R.string.invalid_hhid);
					return null;
				}else if(jsonString.equals("AccessDenied")){
					serverStatus = getString(R.string.access_denied);
					return null;
				}
				
				String ld = "#";//line delimiter
				// Each pass cuts one span, from ld.length() + 16 characters before the first
				// backslash to two characters past the second '/', and the loop repeats until no
				// backslash is left for Gson to parse.
				while (jsonString.indexOf("\\") != -1){
					String tempS = jsonString.substring(jsonString.indexOf("\\") - ld.length() - 16,nthOccurrence(jsonString, '/', 1)+2);
					jsonString  = jsonString.replace(tempS, "");
				}

				Type listType = new TypeToken<HHTransferOutSearch>() {
				}.getType();
				Batch = new Gson().fromJson(jsonString, listType);
				if(Batch == null || Batch.transferOutResult == null){
					serverStatus = getString(R.string.no_server_communication);
					return null;
				} 

				// validationResult is compared with the integer parsed from the enum constant's
				// toString().
				if(Batch.validationResult == Integer.valueOf(HHTransferOut.TransferOutValidationResult.InvalidHandheldId.toString()).intValue() ) {
					serverStatus = "Handheld ID is not valid!!.";
					return null;
				}
				// An empty result list is reported as a message instead of being shown.
				if(Batch.transferOutResult.size() == 0){
					serverStatus = "No Pending Transfers for this location";
					return null;
				}
				System.gc();
				serverStatus = "Sync Complete";
			} catch (Exception e) {
				// Any failure in the steps above, such as a parse or number error or a null value,
				// ends up here.
				serverStatus = getString(R.string.invalid_server_response);

			}
			return null;
		}

		/**
		 * Returns the index of the (n+1)th c, or -1 if there are fewer. Example: "a/b/c" with n =
		 * 1 finds 1, then 3, and returns 3.
		 */
		public int nthOccurrence(String str, char c, int n) {
			int pos = str.indexOf(c, 0);
			while (n-- > 0 && pos != -1)
				pos = str.indexOf(c, pos+1);
			return pos;
		}
	}

}

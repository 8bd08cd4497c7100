/*
 * Lets the user find one locally stored SKU by typing with autocomplete, by barcode scan or from a
 * spinner, then edit its type, unit of measure and description, and send the edit or a deletion to
 * the server. FindItem loads the match into the shared field sku and positions the type and UoM
 * spinners. Each spinner's tag holds its chosen record, and save reads those tags. UpdateSKU posts
 * the edit, then updates the local SKU and service-part tables and reloads the site's service
 * parts. DeleteSKU posts the row id and then removes the local row. isChange records edits so that
 * back can offer to save.
 */
package com.valtarex.assettracking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.valtarex.adapters.ExceptionHandler;
import com.valtarex.adapters.SKUAutoTextAdapter;
import com.valtarex.adapters.SkuNamesAdapter;
import com.valtarex.adapters.SkuTypeAdapter;
import com.valtarex.adapters.SkuUomAdapter;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.ServicePartRepository;
import com.valtarex.db.SkuRepository;
import com.valtarex.db.SkuSiteRepository;
import com.valtarex.db.SkuTypeRepository;
import com.valtarex.db.SkuUomRepository;
import com.valtarex.helper.Constants;
import com.valtarex.sync.DetailsBySku;
import com.valtarex.sync.SKURequest;
import com.valtarex.sync.SKUUpdate;
import com.valtarex.sync.ServicePart;
import com.valtarex.sync.SkuMasterDetail;
import com.valtarex.sync.WebService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the scan, save and delete buttons, and as the checked-change
 * listener for the two radio buttons that switch between search and select modes.
 */
public class SKUEdit extends Activity implements  View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    EditText txtDescription;
    Spinner spSKU,spSKUType,spUoM;
    SkuTypeAdapter partTypeAdapter;
    SkuUomAdapter UoMAdapter;
    SkuNamesAdapter skuNamesAdapter;
    AutoCompleteTextView txtSKU;
    Button btnScanSKU,btnSave,btnDelete;
    RadioButton rdSearch,rdSelect;
    LinearLayout layoutDetails;
    List<SkuMasterDetail.SkuType> partTypes;
    List<SkuMasterDetail.Uom> UoMs;
    List<ServicePart> skuNames;
    /**
     * The SKU most recently found by FindItem, or null when none is loaded or the last lookup
     * missed; save only shows a toast and delete does nothing while it is null.
     */
    ServicePart sku;
    /**
     * isChange is set true whenever the type or UoM listener accepts a non-placeholder row, is
     * cleared by a FindItem miss and by a successful save, and decides whether back shows the save
     * prompt.
     */
    Boolean isFirst = true,isChange=false;

    /**
     * Field initializers run before onCreate, so the helper and repositories are created with the
     * activity as context before any view exists; every repository here is built on this same
     * dbHelper.
     */
    DatabaseHelper dbHelper = DatabaseHelper.getInstance(this);
    SkuTypeRepository typeRepo = new SkuTypeRepository(dbHelper);
    SkuSiteRepository siteRepo = new SkuSiteRepository(dbHelper);
    SkuUomRepository uomRepo = new SkuUomRepository(dbHelper);
    SkuRepository skuRepo = new SkuRepository(dbHelper);
    ServicePartRepository partRepo = new ServicePartRepository(dbHelper);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this call
        // must stay ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_sku_edit);
        ExceptionHandler.Set(this);
        rdSearch = findViewById(R.id.rdSearch);
        rdSearch.setOnCheckedChangeListener(this);
        rdSelect = findViewById(R.id.rdSelect);
        rdSelect.setOnCheckedChangeListener(this);
        txtSKU = findViewById(R.id.txtSKU);
        spSKU = findViewById(R.id.spSKU);
        // The spinner stays disabled until onCheckedChanged enables it for the select radio
        // button.
        spSKU.setEnabled(false);
        txtDescription = findViewById(R.id.txtDescription);
        SKUAutoTextAdapter skuAdapter = new SKUAutoTextAdapter(this,txtSKU);
        txtSKU.setAdapter(skuAdapter);
        // With a threshold of 1, suggestions appear after the first typed character.
        txtSKU.setThreshold(1);
        txtSKU.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long id) {
                // The lookup uses whatever text the chosen suggestion left in the field, and
                // FindItem matches it exactly by name.
                String sku = txtSKU.getText().toString();
                FindItem(sku);
            }
        });
        txtDescription =findViewById(R.id.txtDescription);
        spSKUType = findViewById(R.id.spSKUType);
        spUoM = findViewById(R.id.spUoM);
        layoutDetails = findViewById(R.id.layoutDetails);
        btnScanSKU = findViewById(R.id.btnScanSKU);
        btnScanSKU.setOnClickListener(this);
        btnSave = findViewById(R.id.btnSave);
        btnSave.setOnClickListener(this);
        btnDelete = findViewById(R.id.btnDelete);
        btnDelete.setOnClickListener(this);
        Utils.hideSoftKeyboard(this, txtSKU);
        // The first entry of each list is a "Select" placeholder with RowId -1
        skuNames = new ArrayList<>();
        ServicePart sn = new ServicePart();
        sn.RowId = -1L;
        sn.SKUName = "Select";
        skuNames.add(sn);
        // Stored SKUs follow the placeholder, so position 0 is the placeholder and position n is
        // the n-th row returned by SelectAll.
        skuNames.addAll(skuRepo.SelectAll());
        skuNamesAdapter = new SkuNamesAdapter(this, android.R.layout.simple_spinner_item, skuNames);
        spSKU.setAdapter(skuNamesAdapter);
        spSKU.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // While the adapter's init flag is set, a selection callback only clears the flag
                // and does nothing else. Every later callback records the position and updates the
                // tag.
                if (skuNamesAdapter.init)
                    skuNamesAdapter.init = false;
                else {
                    skuNamesAdapter.selected = position;
                    ServicePart sku = skuNamesAdapter.getItem(position);
                    // Picking the placeholder nulls the tag but leaves sku as it was; a real row
                    // is stored as the tag and loaded again by its name.
                    if (String.valueOf(sku.RowId).equals("-1")) {
                        spSKU.setTag(null);
                    } else {
                        spSKU.setTag(sku);
                        FindItem(sku.SKUName);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The list always holds at least the placeholder, so this branch always runs. Here the tag
        // is the placeholder object itself, whereas a later pick of the placeholder sets it to
        // null.
        if (skuNames.size() != 0) {
            spSKU.setSelection(0);
            spSKU.setTag(skuNames.get(0));
        }


        partTypes = new ArrayList<>();
        SkuMasterDetail sm = new SkuMasterDetail();
        // SkuType is an inner class, so it needs an enclosing SkuMasterDetail instance, which is
        // what sm is for.
        SkuMasterDetail.SkuType st = sm.new SkuType();
        st.RowId = -1L;
        st.Name = "Select";
        partTypes.add(st);
        partTypes.addAll(typeRepo.SelectAll());
        partTypeAdapter = new SkuTypeAdapter(this, android.R.layout.simple_spinner_item, partTypes);
        spSKUType.setAdapter(partTypeAdapter);
        spSKUType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (partTypeAdapter.init)
                    partTypeAdapter.init = false;
                else {
                    partTypeAdapter.selected = position;
                    SkuMasterDetail.SkuType skt = partTypeAdapter.getItem(position);
                    if (String.valueOf(skt.RowId).equals("-1")) {
                        spSKUType.setTag(null);
                    } else {
                        // Only a real type choice marks the screen as changed; picking the
                        // placeholder clears the tag and leaves isChange as it was.
                        isChange = true;
                        spSKUType.setTag(skt);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // As with the SKU spinner, the tag starts as the placeholder object rather than null.
        if (partTypes.size() != 0) {
            spSKUType.setSelection(0);
            spSKUType.setTag(partTypes.get(0));
        }

        UoMs = new ArrayList<>();
        SkuMasterDetail um = new SkuMasterDetail();
        // Uom is an inner class too, so it is built through the enclosing instance um.
        SkuMasterDetail.Uom u = um.new Uom();
        u.RowId = -1L;
        u.Name = "Select";
        UoMs.add(u);
        UoMs.addAll(uomRepo.SelectAll());
        UoMAdapter = new SkuUomAdapter(this, android.R.layout.simple_spinner_item, UoMs);
        spUoM.setAdapter(UoMAdapter);
        spUoM.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (UoMAdapter.init)
                    UoMAdapter.init = false;
                else {
                    UoMAdapter.selected = position;
                    SkuMasterDetail.Uom uu = UoMAdapter.getItem(position);
                    if (String.valueOf(uu.RowId).equals("-1")) {
                        spUoM.setTag(null);
                    } else {
                        isChange = true;
                        spUoM.setTag(uu);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        if (UoMs.size() != 0) {
            spUoM.setSelection(0);
            spUoM.setTag(UoMs.get(0));
        }
    }

    @Override
    public void onBackPressed() {
        // With pending edits, back asks whether to save; otherwise it closes at once.
        if (isChange)
            exit();
        else
            finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The radios are kept exclusive by hand. Checking one unchecks the other, which calls this
        // listener again with isChecked false, and that call changes nothing.
        if(buttonView.getId() == R.id.rdSearch){
            if(isChecked){
                rdSelect.setChecked(false);
                txtSKU.setEnabled(true);
                txtSKU.setBackground(getResources().getDrawable(R.drawable.theme_text_gray));
                spSKU.setEnabled(false);
                spSKU.setBackground(getResources().getDrawable(R.drawable.theme_text_gray_disabled));
                // Going back to search mode returns the spinner to the placeholder, with the
                // placeholder object as tag, while the loaded sku is kept.
                if (skuNames.size() != 0) {
                    spSKU.setSelection(0);
                    spSKU.setTag(skuNames.get(0));
                }
            }
        }else if(buttonView.getId() == R.id.rdSelect){
            if(isChecked){
                rdSearch.setChecked(false);
                txtSKU.setEnabled(false);
                txtSKU.setBackground(getResources().getDrawable(R.drawable.theme_text_gray_disabled));
                spSKU.setEnabled(true);
                spSKU.setBackground(getResources().getDrawable(R.drawable.theme_text_gray));
                // Clearing the search text leaves the loaded SKU as the one save() sends.
                txtSKU.setText("");
            }
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btnScanSKU) {
            // Starts the scanner; its result comes back through onActivityResult under
            // IntentIntegrator.REQUEST_CODE.
            IntentIntegrator integrator = new IntentIntegrator(SKUEdit.this);
            integrator.initiateScan();
        }
        else if(v.getId() == R.id.btnSave) {
            save();
        }
        else if(v.getId() == R.id.btnDelete) {
            // Delete needs a loaded SKU; without one the button does nothing.
            if (sku == null) {
                return;
            }
            CustomAlertDialog pDialog = new CustomAlertDialog(this, 3);
            pDialog.setTitleText("Are you sure?")
                    .setContentText("Delete this SKU?")
                    .showCancelButton(true)
                    .setConfirmText("Yes")
                    .setConfirmClickListener(new CustomAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CustomAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                            // sku is read when Yes is tapped, so the id is that of the SKU loaded
                            // at that moment. It travels as text and DeleteSKU parses it back to a
                            // long.
                            String[] params = {String.valueOf(sku.RowId)};
                            new DeleteSKU().execute(params);
                        }
                    })
                    .setCancelText("No")
                    .setCancelClickListener(new CustomAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CustomAlertDialog sDialog) {
                            sDialog.cancel();
                        }
                    })
                    .show();
        }

    }




    /**
     * Looks up the SKU by exact name. On a miss it resets type and UoM to the placeholders, clears
     * the description, hides the details, clears isChange and leaves sku null. On a hit, type and
     * UoM are selected only when the stored value is not "-1" and exists locally; otherwise they
     * are reset to the placeholders.
     */
    public void FindItem(String sSKUName){
        // Both detail spinners are reset to their placeholders before the hit or miss is known, so
        // values from the previously loaded SKU never carry over.
        sku = skuRepo.SelectBySKUName(sSKUName);
        if(partTypes.size() != 0) {
            spSKUType.setSelection(0);
            spSKUType.setTag(partTypes.get(0));
        }
        if(UoMs.size() != 0) {
            spUoM.setSelection(0);
            spUoM.setTag(UoMs.get(0));
        }
        if(sku == null){
            isChange = false;
            sku = null;
            txtDescription.setText("");
            layoutDetails.setVisibility(View.INVISIBLE);
            Utils.showToast(this,"SKU does not exist");
            return;
        }
        if(sku.SkuType !=null && !sku.SkuType.equals("-1")){
            SkuMasterDetail.SkuType skt = typeRepo.SelectByRowId(String.valueOf(sku.SkuType));
            if(skt !=null){
                // The adapter's selected field, the spinner selection and the tag are all set here
                // directly rather than left to the selection listener.
                int position = partTypeAdapter.getItemPosition(sku.SkuType);
                partTypeAdapter.selected = position;
                spSKUType.setSelection(position);
                spSKUType.setTag(skt);
            }
        }
        if(sku.UoM !=null && !sku.UoM.equals("-1")){
            SkuMasterDetail.Uom uu= uomRepo.SelectByRowId(String.valueOf(sku.UoM));
            if(uu !=null){
                int position =UoMAdapter.getItemPosition(sku.UoM);
                UoMAdapter.selected = position;
                spUoM.setSelection(position);
                spUoM.setTag(uu);
            }
        }
        txtDescription.setText(sku.Description);
        layoutDetails.setVisibility(View.VISIBLE);
        // The keyboard is hidden once the details are shown so that the form is not covered.
        Utils.hideSoftKeyboard(this);
    }

    public void save(){
        // Checks run in order: loaded SKU, then type tag, then UoM tag. The first failure shows a
        // toast and nothing is sent.
        if(sku == null){
            Utils.showToast(this, "Please search/select a SKU");
            return;
        }
        if(spSKUType.getTag() == null){
            Utils.showToast(this, "Please select a SKU Type");
            return;
        }
        if(spUoM.getTag() == null){
            Utils.showToast(this, "Please select a UoM");
            return;
        }
        // SkuDetails is an inner class, so a fresh SKUUpdate encloses it. RowId is sent as null,
        // and the SKU is named by SKUName.
        SKUUpdate.SkuDetails skuD = new SKUUpdate().new SkuDetails();
        skuD.RowId = null;
        skuD.SKUName = sku.SKUName;
        // The name comes from the loaded SKU. Only a missing or empty name falls back to the
        // spinner's selected row view.
        if(skuD.SKUName == null || skuD.SKUName.isEmpty()){
            skuD.SKUName = ((TextView)spSKU.getSelectedView()).getText().toString().trim();
        }
        // Both tags are already known to be non-null from the checks above, so these assignments
        // always run.
        if(spSKUType.getTag() !=null)
            skuD.SkuType = ((SkuMasterDetail.SkuType)spSKUType.getTag()).RowId;
        if(spUoM.getTag() !=null)
            skuD.UoM = ((SkuMasterDetail.Uom)spUoM.getTag()).RowId;
        skuD.Description = txtDescription.getText().toString().trim();
        SKUUpdate skuUp = new SKUUpdate();
        skuUp.saveType = 2;
        skuUp.skuSiteDetails = new ArrayList<>();
        // The request always carries exactly one entry in skuSiteDetails.
        skuUp.skuSiteDetails.add(skuD);
        // The local database changes only inside UpdateSKU, after the server has accepted the
        // save.
        new UpdateSKU().execute(skuUp);
    }

    public void exit(){
        CustomAlertDialog pDialog = new CustomAlertDialog(this, 3);
        pDialog.setTitleText("Save?")
                .setContentText("Do you want to save?")
                .showCancelButton(true)
                .setConfirmText("Yes")
                .setConfirmClickListener(new CustomAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(CustomAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        // Yes saves but does not finish, so the screen stays open and shows the
                        // result toast.
                        save();
                    }
                })
                .setCancelText("No")
                .setCancelClickListener(new CustomAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(CustomAlertDialog sDialog) {
                        sDialog.cancel();
                        // No drops unsaved edits and closes the screen.
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
            // parseActivityResult gives null when the result is not from the scanner. A cancelled
            // scan gives a result with null contents, which is ignored without any message.
            if (result != null) {
                String sScanResult = result.getContents();
                if (sScanResult != null) {
                    // The scanned text goes into the search field with the cursor at its end and
                    // is then looked up as an exact SKU name, whichever radio button is checked.
                    txtSKU.setText(sScanResult);
                    txtSKU.setSelection(txtSKU.getText().length());
                    FindItem(sScanResult);
                }
            } else {
                Toast.makeText(getApplicationContext(), "No scan data received!", Toast.LENGTH_SHORT).show();
            }

        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Saves in the background. serverStatus carries the outcome from doInBackground to
     * onPostExecute, and only the exact text "Sync Complete" counts as success.
     */
    private class UpdateSKU extends AsyncTask<SKUUpdate, Integer, Void> {
        private final CustomAlertDialog dialog = new CustomAlertDialog(SKUEdit.this,5);
        String serverStatus;
        /**
         * mPart gathers the edited values on the UI thread in onPreExecute, so doInBackground does
         * not read views for them.
         */
        ServicePart mPart = new ServicePart();

        protected void onPreExecute() {
            dialog.setTitleText("Loading");
            dialog.setContentText("Please wait...");
            dialog.setCancelable(false);
            dialog.show();
            if(spSKUType.getTag() !=null) {
                SkuMasterDetail.SkuType skt = ((SkuMasterDetail.SkuType) spSKUType.getTag());
                mPart.SkuType = skt.RowId;
                mPart.SkuTypeName = skt.Name;
            }
            if(spUoM.getTag() !=null) {
                SkuMasterDetail.Uom uu = ((SkuMasterDetail.Uom) spUoM.getTag());
                mPart.UoM = uu.RowId;
                mPart.UoMName = uu.Name;
            }
            mPart.Description = txtDescription.getText().toString().trim();
        }

        protected void onPostExecute(Void result) {
            // Success clears isChange, so back no longer prompts. Any other status text is shown
            // as a toast.
            if(serverStatus.equals("Sync Complete")){
                isChange =false;
                Utils.showToast(SKUEdit.this, "SKU Saved Successfully");
            }
            else
                Utils.showToast(SKUEdit.this, serverStatus);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        protected Void doInBackground(SKUUpdate... request) {

            // Any exception thrown below, such as a parse failure, ends in the catch and reports
            // an invalid server response.
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetInfo_Wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo activeNetInfo_Mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // Sending is blocked only when Wi-Fi is not connected and mobile is absent or
                // unavailable. A mobile network that is available but not connected still lets the
                // request go ahead.
                if (!activeNetInfo_Wifi.isConnected() && (activeNetInfo_Mobile == null || !activeNetInfo_Mobile.isAvailable())) {
                    serverStatus = getString(R.string.no_internet_connection);
                    return null;
                }
                serverStatus="";
                String url = dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL);
                WebService webService = new WebService(SKUEdit.this, url + "/api/SKUDetails/SaveSkuDetails/");
                String apiKey =  dbHelper.getValue(DatabaseHelper.SettingKey.APIKey);
                String jsonResponse = webService.webInvoke("POST", request[0]);
                // Replies are checked in order: text containing "not found" or an empty reply
                // means no server contact, then the exact InvalidHHID and AccessDenied markers.
                // Anything else is parsed as JSON.
                if(jsonResponse.contains("File or directory not found")||jsonResponse.equals("")) {
                    serverStatus = getString(R.string.no_server_communication);
                    return null;
                }else if(jsonResponse.equals("InvalidHHID"))
                {
                    serverStatus = getString(R.string.invalid_hhid);
                    return null;
                }
                else if(jsonResponse.equals("AccessDenied"))
                {
                    serverStatus = getString(R.string.access_denied);
                    return null;
                }
                Type resultType = new TypeToken<SKUUpdate>(){}.getType();
                SKUUpdate resultObject = new Gson().fromJson(jsonResponse, resultType);
                // Gson returns null for an empty JSON document, which is reported as no server
                // contact. A non-OK status passes on the server's own message.
                if(resultObject ==null) {
                    serverStatus = getString(R.string.no_server_communication);
                    return null;
                }
                else if(resultObject.status !=Constants.RESPONSE_OK){
                    serverStatus = resultObject.message;
                    return null;
                }
                // Local rows change only after the server confirms the save. The name is taken
                // from sku because onPreExecute does not set one.
                mPart.SKUName = sku.SKUName;
                skuRepo.Update(mPart);
                partRepo.Update(mPart);
                // Reload the service parts of the selected site
                String SiteId = dbHelper.getValue(DatabaseHelper.SettingKey.SelectedSiteId);
                webService = new WebService(SKUEdit.this, url + "/api/SKUDetails/GetSKUDetailsBySiteId?siteRowId="+SiteId);
                jsonResponse = webService.webInvoke("GET", apiKey);
                if(jsonResponse.contains("File or directory not found")||jsonResponse.equals("")) {
                    serverStatus = getString(R.string.no_server_communication);
                    return null;
                }else if(jsonResponse.equals("InvalidHHID"))
                {
                    serverStatus = getString(R.string.invalid_hhid);
                    return null;
                }
                else if(jsonResponse.equals("AccessDenied"))
                {
                    serverStatus = getString(R.string.access_denied);
                    return null;
                }
                Type objectType = new TypeToken<DetailsBySku>(){}.getType();
                DetailsBySku responseObject = new Gson().fromJson(jsonResponse, objectType);
                // A null reply here is not an error: the local service parts are left as they
                // were, and the save still reports success.
                if(responseObject !=null) {
                    if (responseObject.status != Constants.RESPONSE_OK) {
                        serverStatus = responseObject.message;
                        return null;
                    }
                    // Delete followed by Create replaces every service-part row with the server's
                    // list for the selected site.
                    partRepo.Delete();
                    partRepo.Create(responseObject.skuDetails);
                }
                System.gc();
                serverStatus = "Sync Complete";
            } catch (Exception ex) {
                serverStatus = getString(R.string.invalid_server_response);
            }
            return null;
        }
    }

    /**
     * Deletes in the background. The row id is posted first, and the local SKU row is removed only
     * after the server answers OK. On success the activity finishes; otherwise the status is shown
     * as a toast.
     */
    private class DeleteSKU extends AsyncTask<String, Integer, Void> {
        private final CustomAlertDialog dialog = new CustomAlertDialog(SKUEdit.this,5);
        String serverStatus;
        protected void onPreExecute() {
            dialog.setTitleText("Deleting");
            dialog.setContentText("Please wait...");
            dialog.setCancelable(false);
            dialog.show();
        }

        protected void onPostExecute(Void result) {
            if(serverStatus.equals("Sync Complete")){
                finish();
            }
            else
                Utils.showToast(SKUEdit.this, serverStatus);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        protected Void doInBackground(String... request) {

            try {
                ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetInfo_Wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo activeNetInfo_Mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (!activeNetInfo_Wifi.isConnected() && (activeNetInfo_Mobile == null || !activeNetInfo_Mobile.isAvailable())) {
                    serverStatus = getString(R.string.no_internet_connection);
                    return null;
                }
                serverStatus="";
                String url = dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL);
                WebService webService = new WebService(SKUEdit.this, url + "/api/SKUDetails/DeleteSKU/");
                dbHelper.getValue(DatabaseHelper.SettingKey.APIKey);
                // request[0] is the row id text from the delete dialog, and Long.valueOf turns it
                // back into the long the request needs.
                long value = Long.valueOf(request[0]);
                SKURequest skuRequest = new SKURequest();
                skuRequest.SkuRowId = value;

                String jsonResponse = webService.webInvoke("POST", skuRequest);
                // The same order of reply checks as in UpdateSKU: no contact, then the InvalidHHID
                // and AccessDenied markers, then JSON.
                if(jsonResponse.contains("File or directory not found")||jsonResponse.equals("")) {
                    serverStatus = getString(R.string.no_server_communication);
                    return null;
                }else if(jsonResponse.equals("InvalidHHID"))
                {
                    serverStatus = getString(R.string.invalid_hhid);
                    return null;
                }
                else if(jsonResponse.equals("AccessDenied"))
                {
                    serverStatus = getString(R.string.access_denied);
                    return null;
                }
                Type resultType = new TypeToken<SKURequest>(){}.getType();
                SKURequest resultObject = new Gson().fromJson(jsonResponse, resultType);
                if(resultObject ==null) {
                    serverStatus = getString(R.string.no_server_communication);
                    return null;
                }
                else if(resultObject.status !=Constants.RESPONSE_OK){
                    serverStatus = resultObject.message;
                    return null;
                }
                // The local row is removed by the same id text. The search lists are not rebuilt
                // because the activity finishes on success.
                skuRepo.DeleteByRowId(request[0]);
                System.gc();
                serverStatus = "Sync Complete";
            } catch (Exception ex) {
                serverStatus = getString(R.string.invalid_server_response);
            }
            return null;
        }
    }
}

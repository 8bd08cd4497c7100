/*
 * Runs an inventory audit for one site. On start, LoadDefaults downloads SKU types, sites, units
 * of measure and the SKU catalogue into local repositories, then a site picker opens and
 * LoadBySite downloads that site's expected parts. Each scanned or typed barcode is looked up in
 * m_TagTable, which maps upper-cased SKU names to positions in parts. A hit sets the part's found
 * quantity: it adds one in scan mode, or the user enters a value in a dialog in bulk mode. A
 * catalogued SKU that is not expected at the site is added as an extra part under the negated site
 * id. ReBind redraws the list from the repository's found rows, and saving posts them, clears
 * local audit rows and reloads the site.
 */
package com.valtarex.assettracking;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.valtarex.adapters.ExceptionHandler;
import com.valtarex.adapters.OnHandleClickListener;
import com.valtarex.adapters.ServicePartsAudit;
import com.valtarex.adapters.SiteSpinnerAdapter;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.fragments.DlgInfo;
import com.valtarex.components.WikiIcon;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.DatabaseHelper.SettingKey;
import com.valtarex.db.ServicePartRepository;
import com.valtarex.db.SkuRepository;
import com.valtarex.db.SkuSiteRepository;
import com.valtarex.db.SkuTypeRepository;
import com.valtarex.db.SkuUomRepository;
import com.valtarex.helper.Constants;
import com.valtarex.helper.Helper;
import com.valtarex.models.WikiModel;
import com.valtarex.sync.DetailsBySku;
import com.valtarex.sync.SKUAuditRequest;
import com.valtarex.sync.SKUAuditRequest.Data;
import com.valtarex.sync.ServicePart;
import com.valtarex.sync.SkuMasterDetail;
import com.valtarex.sync.SkuMasterDetail.Site;
import com.valtarex.sync.WebService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SKUAudit extends AppCompatActivity implements OnClickListener {
    /**
     * Expected parts for the selected site, followed by extras stored under the negated site id.
     * Positions in this list are the values held in m_TagTable, so FirstLoad must rebuild the
     * table whenever this list is replaced or reordered.
     */
    List<ServicePart> parts = new ArrayList<>();
    /**
     * Rows with a found quantity, rebuilt by ReBind from the repository on each refresh and handed
     * to the list adapter.
     */
    List<ServicePart> foundParts = new ArrayList<>();
    RadioButton rdBulk, rdScan;
    EditText txtBarcode;
    Spinner spSite;
    ListView gridItems;
    /**
     * Field initializers run before onCreate and pass the activity as context. Every repository
     * below shares this one helper.
     */
    DatabaseHelper dbHelper = DatabaseHelper.getInstance(this);
    SkuTypeRepository typeRepo = new SkuTypeRepository(dbHelper);
    SkuSiteRepository siteRepo = new SkuSiteRepository(dbHelper);
    SkuUomRepository uomRepo = new SkuUomRepository(dbHelper);
    SkuRepository skuRepo = new SkuRepository(dbHelper);
    ServicePartRepository partRepo = new ServicePartRepository(dbHelper);
    /**
     * Maps an upper-cased SKU name to its index in parts. It stays null until FirstLoad runs, and
     * ProcessRFID ignores all input until then.
     */
    private Hashtable<String, Integer> m_TagTable;
    private WikiIcon wikiIcon;
    private ImageView ivBulkInfo, ivScanInfo;

    ServicePartsAudit mAdapter;
    /**
     * List-row callback from the adapter. Action 1 with the row's SKU name opens the quantity
     * dialog for that part whether bulk or scan mode is checked.
     */
    OnHandleClickListener mClickListener = new OnHandleClickListener() {
        @Override
        public void handleItem(int action, List<String> skuNames) {
            if (action == 1) {
                Hashtable<String, Integer> table = m_TagTable;
                String sku = skuNames.get(0);
                // Keys are stored upper-cased by FirstLoad and ProcessRFID, so the lookup
                // upper-cases the name to match.
                if (m_TagTable.containsKey(sku.toUpperCase())) {
                    final int index = Integer.parseInt(String.valueOf(table.get(sku.toUpperCase())));
                    if (index == -1) return;
                    ServicePart part = parts.get(index);
                    if (part != null) {
                        AddQuantity(part);
                    }
                }
            }
        }
    };

    /**
     * Binds views and click handlers, then starts LoadDefaults. The site picker and the site's
     * parts only arrive after that task finishes, so m_TagTable is still null while it runs.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_sku_audit);
        ExceptionHandler.Set(this);
        wikiIcon = findViewById(R.id.wikiIcon);
        rdBulk = findViewById(R.id.rdBulk);
        rdScan = findViewById(R.id.rdScan);
        ivBulkInfo = findViewById(R.id.ivBulkInfo);
        ivBulkInfo.setOnClickListener(this);
        ivScanInfo = findViewById(R.id.ivScanInfo);
        ivScanInfo.setOnClickListener(this);
        txtBarcode = findViewById(R.id.txtBarcode);
        // Process the entered barcode once typing has paused for two seconds
        txtBarcode.addTextChangedListener(new TextWatcher() {
            // Shared by all three callbacks. Each new edit replaces it, so only the last edit's
            // task survives.
            private Timer timer = new Timer();

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2,
                                          int i3) {
                // Cancelling here drops the task scheduled by the previous keystroke. For example,
                // typing "AB12" quickly schedules four tasks, and only the one after "2" runs, two
                // seconds after the last key.
                if (timer != null) {
                    timer.cancel();
                }
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                timer = new Timer();
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the timer's background thread, so all view and list
                        // work is posted to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ProcessRFID(true, txtBarcode.getText().toString().toUpperCase());
                                // setText("") fires this watcher synchronously, which replaces
                                // timer with a freshly scheduled one. The cancel two lines below
                                // stops that new timer, so clearing the field does not start
                                // another pass.
                                txtBarcode.setText("");
                                ReBind();
                                timer.cancel();
                                timer = null;
                                Helper.openKeyboard(SKUAudit.this, txtBarcode);
                            }
                        });
                    }
                };
                // The delay in milliseconds before the typed text is processed.
                timer.schedule(timerTask, 2000);
            }
        });
        spSite = findViewById(R.id.spSite);
        gridItems = findViewById(R.id.gridItems);
        Button btnSearchBarcode = findViewById(R.id.btnSearchBarcode);
        btnSearchBarcode.setOnClickListener(this);
        Button btnScanBarcode = findViewById(R.id.btnScanBarcode);
        btnScanBarcode.setOnClickListener(this);
        LinearLayout layoutSave = findViewById(R.id.layoutSave);
        layoutSave.setOnClickListener(this);
        LinearLayout layoutClear = findViewById(R.id.layoutClear);
        layoutClear.setOnClickListener(this);
        ImageView ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(this);
        Utils.hideSoftKeyboard(this, txtBarcode);
        Utils.hideSoftKeyboard(this, txtBarcode);
        // Fetches master data and the SKU catalogue. On success it opens the site picker.
        new LoadDefaults().execute();
        setWikiIcon();
    }

    private void setWikiIcon() {
        WikiModel wikiModel = new WikiModel(
                "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Inventory_mobile#Inventory_Audit",
                getString(R.string.inventory_audit));
        wikiIcon.setWikiModel(wikiModel);
    }

    /**
     * Unsaved audit rows (a non-zero auditCount) trigger the save prompt in exit. Otherwise the
     * screen closes straight away.
     */
    public void onBackPressed() {
        if (partRepo.auditCount() != 0) {
            exit();
        } else {
            finish();
        }
    }

    /**
     * Dispatches on the clicked view's id. The same handler serves the info icons, the search and
     * scan buttons, save, clear and back.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBulkInfo) {
            DialogFragment dialogFragment = DlgInfo.newInstance(getString(R.string.bulk_count), getString(R.string.bulk_count_info));
            dialogFragment.show(getSupportFragmentManager(), "Bulk Count Info");
        } else if (v.getId() == R.id.ivScanInfo) {
            DialogFragment dialogFragment = DlgInfo.newInstance(getString(R.string.scan_count), getString(R.string.scan_count_info));
            dialogFragment.show(getSupportFragmentManager(), "Scan Count Info");
        } else if (v.getId() == R.id.btnSearchBarcode) {
            // Blank input is ignored. ProcessRFID upper-cases the rest, so lookup is
            // case-insensitive.
            String barcode = txtBarcode.getText().toString().trim();
            if (barcode.equals("")) {
                return;
            }
            // ProcessRFID refreshes the list itself in scan mode, or opens the quantity dialog in
            // bulk mode.
            ProcessRFID(true, barcode);
            txtBarcode.setText("");
        } else if (v.getId() == R.id.btnScanBarcode) {
            final Activity activity = this;
            // Launches the external barcode scanner. The scanned text comes back through
            // onActivityResult.
            IntentIntegrator integrator = new IntentIntegrator(activity);
            integrator.initiateScan();
        } else if (v.getId() == R.id.layoutSave) {
            // Uploading needs at least one audit row in the local repository.
            if (partRepo.auditCount() == 0) {
                Utils.showToast(this, "Nothing to save.");
                return;
            }
            new UploadData().execute();
        } else if (v.getId() == R.id.layoutClear) {
            if (partRepo.auditCount() == 0) {
                Utils.showToast(this, "Nothing to clear.");
                return;
            }
            new CustomAlertDialog(this, 3)
                    .setTitleText("Are you sure?")
                    .setContentText("Clear all scanned results?")
                    .showCancelButton(true)
                    .setConfirmText("Yes")
                    .setConfirmClickListener(new CustomAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CustomAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                            // Calls Update with the site tag and "0", and removes the rows stored
                            // under the negated site id, where ProcessRFID puts SKUs that were not
                            // expected at this site. Recovery then rebuilds parts and m_TagTable
                            // from what remains.
                            partRepo.Update(spSite.getTag().toString(), "0");
                            partRepo.DeleteBySite("-" + spSite.getTag().toString());
                            Recovery();
                            FirstLoad();
                            ReBind();
                            gridItems.setAdapter(null);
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
        } else if (v.getId() == R.id.ivBack) {
            onBackPressed();
        }
    }

    /**
     * Binds the main site spinner to every stored site and restores the saved selection. After
     * this, spSite's tag holds the selected site id as a string, which clearing, uploading and
     * ProcessRFID depend on.
     */
    void SelectSite() {
        List<Site> data = new ArrayList<>();
        data.addAll(siteRepo.SelectAll());
        final SiteSpinnerAdapter adapter;
        adapter = new SiteSpinnerAdapter(this,
                android.R.layout.simple_spinner_item, data);
        spSite.setAdapter(adapter);
        spSite.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
                // The adapter's init flag swallows the first selection callback, which the spinner
                // fires when it is bound or positioned. This keeps restoring the saved site from
                // starting a download.
                if (adapter.init) {
                    adapter.init = false;
                } else {
                    adapter.selected = pos;
                    Site site = adapter.getItem(pos);
                    // RowId -1 marks the "Select" placeholder, so no site is set.
                    if (site.RowId == -1) {
                        spSite.setTag(null);
                    } else {
                        spSite.setTag(String.valueOf(site.RowId));
                        dbHelper.setValue(DatabaseHelper.SettingKey.SelectedSiteId, String.valueOf(site.RowId));
                        dbHelper.setValue(DatabaseHelper.SettingKey.SelectedSiteName, site.LocationName);
                        // If the repository has no rows for the site, its parts are downloaded.
                        // Otherwise parts and the index are rebuilt from the local rows.
                        if (partRepo.siteCount(spSite.getTag().toString()) == 0) {
                            new LoadBySite().execute(String.valueOf(site.RowId));
                        } else {
                            Recovery();
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // A saved id of "-1" is treated as no site.
        String siteId = dbHelper.getValue(SettingKey.SelectedSiteId);
        if (siteId != null) {
            if (!siteId.equals("-1")) {
                int itemPos = adapter.getItemPosition(siteId);
                adapter.selected = itemPos;
                spSite.setSelection(itemPos);
                // The tag is set directly because the selection callback for this first
                // positioning is swallowed.
                spSite.setTag(siteId);
            }
        }
    }

    /**
     * Modal full-screen picker shown after LoadDefaults. A "Select" entry with RowId -1 is put at
     * index 0, and this local spinner's tag holds the whole Site object rather than an id string.
     */
    void SelectSite(final List<Site> data) {
        final Dialog dialog = new Dialog(this, R.style.TransparentProgressDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setOnCancelListener(null);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_select_site, null, true);
        final Spinner spSite = layout.findViewById(R.id.spSite);
        List<Site> dataList = new ArrayList<>();
        Site siteClient = new SkuMasterDetail().new Site();
        siteClient.RowId = (long) -1;
        siteClient.LocationName = "Select";
        dataList.add(siteClient);
        dataList.addAll(data);
        final SiteSpinnerAdapter adapter;
        adapter = new SiteSpinnerAdapter(SKUAudit.this,
                android.R.layout.simple_spinner_item, dataList);
        spSite.setAdapter(adapter);
        spSite.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
                if (adapter.init) {
                    adapter.init = false;
                } else {
                    adapter.selected = pos;
                    Site site = adapter.getItem(pos);
                    if (site.RowId == -1) {
                        spSite.setTag(null);
                    } else {
                        spSite.setTag(site);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        Button confirmButton = layout.findViewById(R.id.confirm_button);
        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming requires a real site. The id and name are saved, then LoadBySite
                // downloads its parts, and its success binds the main spinner through
                // SelectSite().
                if (spSite.getTag() != null) {
                    Site site = (Site) spSite.getTag();
                    dbHelper.setValue(SettingKey.SelectedSiteId, String.valueOf(site.RowId));
                    dbHelper.setValue(SettingKey.SelectedSiteName, site.LocationName);
                    new LoadBySite().execute(String.valueOf(site.RowId));
                    dialog.dismiss();
                } else {
                    Utils.showToast(SKUAudit.this, "Please Select a Site!");
                }
                Utils.hideSoftKeyboard(SKUAudit.this);
            }
        });
        Button cancelButton = layout.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling closes the whole screen, since the audit cannot go on without a site.
                dialog.dismiss();
                finish();
            }
        });
        dialog.setContentView(layout);
        // This overrides the setCancelable(true) above, so the dialog can only be closed with its
        // buttons.
        dialog.setCancelable(false);
        Utils.showFullScreen(dialog);
    }

    /**
     * Reloads parts for the saved site: first the rows under its id, then the extras under the
     * negated id appended after them. FirstLoad then rebuilds the index. With no saved id, parts
     * keeps its current contents.
     */
    public void Recovery() {
        String siteId = dbHelper.getValue(DatabaseHelper.SettingKey.SelectedSiteId);
        if (siteId != null) {
            parts = partRepo.SelectBySite(siteId);
            parts.addAll(partRepo.SelectBySite("-" + siteId));
        }
        FirstLoad();
    }

    /**
     * Rebuilds m_TagTable from parts and refreshes the list, so it must follow any change to
     * parts.
     */
    public void FirstLoad() {
        m_TagTable = new Hashtable<String, Integer>();
        System.gc();
        int index = 0;
        if (parts != null) {
            for (ServicePart part : parts) {
                // Null and empty names are skipped, and the first occurrence of a name wins. The
                // index still advances for every part, so values always match list positions. For
                // example, [A, null, a, B] gives A→0 and B→3.
                if (part.SKUName != null && !part.SKUName.isEmpty()
                        && !m_TagTable.containsKey(part.SKUName.toUpperCase())) {
                    m_TagTable.put(part.SKUName.toUpperCase(), index);
                }
                index++;
            }
        }
        System.gc();
        ReBind();
    }

    /**
     * Creates a new adapter over the found rows for the site id and its negated id, as shown on
     * every refresh.
     */
    public void ReBind() {
        foundParts = new ArrayList<>();
        String siteId = dbHelper.getValue(DatabaseHelper.SettingKey.SelectedSiteId);
        if (siteId != null) {
            foundParts.addAll(partRepo.SelectFoundBySite(siteId));
            foundParts.addAll(partRepo.SelectFoundBySite("-" + siteId));
        }
        mAdapter = new ServicePartsAudit(this, foundParts, mClickListener);
        Helper.logDebug("SKUAudit","inside rebind, found data is " + foundParts.toString());
        gridItems.setAdapter(mAdapter);
    }

    /**
     * Shows a part's details and takes a counted quantity. The entered value replaces FoundQty
     * rather than being added to it, is written to the repository, and the list is redrawn.
     */
    public void AddQuantity(final ServicePart part) {
        final Dialog dialog = new Dialog(this, R.style.TransparentProgressDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setOnCancelListener(null);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_add_qty_audit, null, true);
        TextView lblTitle = layout.findViewById(R.id.lblTitle);
        TextView lblSKU = layout.findViewById(R.id.lblSKU);
        TextView lblPartType = layout.findViewById(R.id.lblPartType);
        TextView lblDescription = layout.findViewById(R.id.lblDescription);
        TextView lblMinStock = layout.findViewById(R.id.lblMinStock);
        TextView lblUoM1 = layout.findViewById(R.id.lblUoM1);
        TextView lblExpQty = layout.findViewById(R.id.lblExpQty);
        TextView lblUoM2 = layout.findViewById(R.id.lblUoM2);
        TextView lblFoundQty = layout.findViewById(R.id.lblFoundQty);
        TextView lblUoM3 = layout.findViewById(R.id.lblUoM3);
        TextView lblRemQty = layout.findViewById(R.id.lblRemQty);
        TextView lblUoM4 = layout.findViewById(R.id.lblUoM4);
        final EditText txtAddQty = layout.findViewById(R.id.txtAddQty);
        TextView lblUoM5 = layout.findViewById(R.id.lblUoM5);

        WikiIcon wikiIcon = layout.findViewById(R.id.wikiIcon);
        wikiIcon.setIcon(R.drawable.ic_information);
        WikiModel wikiModel = new WikiModel(
                "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Inventory_mobile#How_to_conduct_an_Inventory_Audit.3F",
                getString(R.string.conduct_an_inventory_audit));
        wikiIcon.setWikiModel(wikiModel);
        lblSKU.setText(part.SKUName == null ? "" : part.SKUName);
        lblPartType.setText(part.SkuTypeName == null ? "" : part.SkuTypeName);
        lblDescription.setText(part.Description == null ? "" : part.Description);
        lblMinStock.setText(String.valueOf(part.MinStock) == null ? "" : String.valueOf(part.MinStock));
        // The unit label next to minimum stock is shown only when MinStock has a value.
        if (part.MinStock != null && !part.MinStock.equals("")) {
            lblUoM1.setText(part.UoMName == null ? "" : part.UoMName);
        } else {
            lblUoM1.setText("");
        }
        lblExpQty.setText(part.Qty == null ? "0" : String.valueOf(part.Qty));
        lblFoundQty.setText((part.FoundQty == null ? "0" : part.FoundQty));
        // Missing expected or found quantities count as 0 when the remaining quantity is worked
        // out.
        Double availableQty = Double.valueOf(part.Qty == null ? "0" : String.valueOf(part.Qty));
        Double foundQty = Double.valueOf((part.FoundQty == null ? "0" : part.FoundQty));
        Double remQty = availableQty - foundQty;
        // A negative remainder is shown as zero. The conditional promotes both branches to double,
        // so 10 expected and 3 found shows "7.0", and 12 found shows "0.0".
        lblRemQty.setText(String.valueOf(!(remQty < 0) ? remQty : 0));
        if (part.Qty != null && !part.Qty.equals("")) {
            lblUoM2.setText(part.UoMName == null ? "" : part.UoMName);
        } else {
            lblUoM2.setText("");
        }
        lblUoM3.setText(part.UoMName == null ? "" : part.UoMName);
        lblUoM4.setText(part.UoMName == null ? "" : part.UoMName);
        lblUoM5.setText(part.UoMName == null ? "" : part.UoMName);
        LinearLayout layoutSave = layout.findViewById(R.id.layoutSave);
        layoutSave.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or non-numeric entry shows a validation dialog and keeps the quantity
                // dialog open.
                if (txtAddQty.getText().toString().trim().equals("")) {
                    DialogFragment dialogFragment = DlgInfo.newInstance(getString(R.string.counted_qty_validation_error_title), getString(R.string.counted_qty_validation_error));
                    dialogFragment.show(getSupportFragmentManager(), "Not Valid");
                    return;
                }
                double addQty;
                try {
                    addQty = Double.parseDouble(txtAddQty.getText().toString().trim());
                } catch (NumberFormatException e) {
                    DialogFragment dialogFragment = DlgInfo.newInstance(getString(R.string.counted_qty_validation_error_title), getString(R.string.counted_qty_validation_error));
                    dialogFragment.show(getSupportFragmentManager(), "Not Valid");
                    return;
                }
                dialog.dismiss();
                // Stored as a double's string form, so entering "5" saves "5.0".
                part.FoundQty = String.valueOf(addQty);
                partRepo.Update(part.RowId, part.FoundQty);
                ReBind();
            }
        });
        LinearLayout layoutCancel = layout.findViewById(R.id.layoutCancel);
        layoutCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(layout);
        Utils.showFullScreen(dialog);
    }

    /**
     * Resolves a scanned or typed SKU name to a part and records a count for it. Unknown names are
     * looked up in the SKU catalogue and added as extra parts. Every call in this class passes
     * isPopup as true.
     */
    public void ProcessRFID(boolean isPopup, String rfid) {
        Hashtable<String, Integer> table = m_TagTable;
        String uid = rfid.toUpperCase();
        // Empty input, or an index not yet built by FirstLoad, is ignored.
        if (uid.equals("")) return;
        if (m_TagTable == null) return;
        if (isPopup) {
            // Line breaks are removed only when isPopup is set.
            uid = uid.replace("\n", "");
        }
        if (m_TagTable.containsKey(uid)) {
            final int index = Integer.parseInt(String.valueOf(table.get(uid)));
            if (index == -1) {
                if (isPopup) {
                    Utils.showToast(SKUAudit.this, "This SKU does not exist");
                }
                return;
            }
            ServicePart part = parts.get(index);
            if (part != null) {
                // Bulk mode asks for the quantity. Scan mode adds one, so "2.0" becomes "3.0" and
                // a missing value becomes "1.0".
                if (rdBulk.isChecked()) {
                    AddQuantity(part);
                } else {
                    part.FoundQty = String.valueOf(Double.valueOf(Double.valueOf(part.FoundQty == null ? "0" : part.FoundQty) + 1));
                    partRepo.Update(part.RowId, part.FoundQty);
                    ReBind();
                }
            }
        } else {
            // The name is not expected at this site, so the SKU catalogue downloaded by
            // LoadDefaults is checked.
            ServicePart part = skuRepo.SelectBySKUName(uid);
            if (part != null) {
                // SKU not expected at this site: store it locally under the negated site id
                part.SKURowId = part.RowId;
                // The catalogue row id moves to SKURowId, which the upload sends. The part gets a
                // new local id one past the repository's current maximum.
                part.RowId = partRepo.GetMaxID() + 1;
                part.Qty = (double) 0;
                // Requires a selected site in spSite's tag. For example, a tag of "12" stores the
                // part under site -12 with an expected quantity of zero.
                part.Site = Long.valueOf(spSite.getTag().toString()) * -1;
                // The new index is the size of parts before the add, which is the part's position
                // in parts.
                m_TagTable.put(uid, parts.size());
                parts.add(part);
                partRepo.Create(part);
                // The name is now in the index, so this second call takes the hit branch and
                // records the count.
                ProcessRFID(true, uid);
            } else {
                if (isPopup) {
                    Utils.showToast(SKUAudit.this, "This SKU does not exist");
                }
            }
        }
    }

    /**
     * Save prompt on leaving. "Yes" starts the upload and leaves the screen open. "No" discards
     * nothing locally and just closes the screen.
     */
    public void exit() {
        new CustomAlertDialog(this, 3)
                .setTitleText("Save?")
                .setContentText("Do you want to save this Audit?")
                .showCancelButton(true)
                .setConfirmText("Yes")
                .setConfirmClickListener(new CustomAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(CustomAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        new UploadData().execute();
                    }
                })
                .setCancelText("No")
                .setCancelClickListener(new CustomAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(CustomAlertDialog sDialog) {
                        sDialog.cancel();
                        finish();
                    }
                })
                .show();
    }

    /**
     * A scan result is placed in the barcode field with the cursor at the end. The field's text
     * watcher then processes it after its two-second delay.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case IntentIntegrator.REQUEST_CODE: {
                IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
                if (scanResult != null) {
                    String scanContent = scanResult.getContents();
                    if (scanContent != null) {
                        txtBarcode.setText(scanContent);
                        txtBarcode.setSelection(txtBarcode.getText().length());
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "No scan data received!", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Posts every found row to the server as one audit batch. On success it reloads the selected
     * site.
     */
    private class UploadData extends AsyncTask<Void, Integer, Void> {
        private final CustomAlertDialog dialog = new CustomAlertDialog(SKUAudit.this, 5);
        String serverStatus;

        @Override
        protected void onPreExecute() {
            dialog.setTitleText("Uploading");
            dialog.setContentText("Please wait...");
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected void onPostExecute(Void param) {
            // After a successful save, the site's parts are downloaded again through LoadBySite.
            if (serverStatus.equals("Sync Complete")) {
                Utils.showToast(SKUAudit.this, "Audit submitted successfully.");
                new LoadBySite().execute(spSite.getTag().toString());
            } else Utils.showToast(SKUAudit.this, serverStatus);
            if (dialog.isShowing()) dialog.dismiss();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                ConnectivityManager cm = (ConnectivityManager) SKUAudit.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // Proceeds when Wi-Fi is connected or a mobile network is available. Otherwise it
                // reports no connection.
                if (activeNetwork.isConnected() || (mobNetwork != null && mobNetwork.isAvailable())) {
                    serverStatus = "";
                    String uri = dbHelper.getValue(SettingKey.ServerURL) + "/api/SKUAudit/InsertSkuAudit/";
                    WebService service = new WebService(SKUAudit.this, uri);
                    service.ApiKey = dbHelper.getValue(SettingKey.APIKey);
                    SKUAuditRequest request = new SKUAuditRequest();
                    // The batch id is the stored SKUBatchID counter joined by "-" to a UTC
                    // timestamp.
                    request.BatchId = dbHelper.getValue(SettingKey.SKUBatchID) + "-" + Utils.fullFormatDateUTC(dbHelper, new Date());
                    request.HHId = Integer.valueOf(dbHelper.getValue(SettingKey.HHID));
                    request.CapturedDateTime = Utils.fullFormatDateUTC(new Date());
                    request.TotalCapturedSKU = (long) 0;
                    request.UserID = Long.valueOf(dbHelper.getValue(SettingKey.UserRowId));
                    request.UserRowId = Long.valueOf(dbHelper.getValue(SettingKey.UserRowId));
                    request.AuditDetails = new ArrayList<Data>();
                    // Sends all found rows. Extras stored under a negated site id are mapped back,
                    // so site -12 is sent as 12. TotalCapturedSKU counts one per row.
                    List<ServicePart> dataList = partRepo.SelectFound();
                    for (ServicePart item : dataList) {
                        Data audit = new SKUAuditRequest().new Data();
                        audit.SKURowId = item.SKURowId;
                        audit.CapturedQuantity = Double.valueOf(item.FoundQty);
                        audit.SiteRowId = item.Site < 1 ? item.Site * -1 : item.Site;
                        request.AuditDetails.add(audit);
                        request.TotalCapturedSKU += 1;
                    }
                    String res = (String) service.webInvoke("POST", request);
                    // Empty or "File or directory not found" responses and the exact tokens
                    // "InvalidHHID" and "AccessDenied" are mapped to messages. Any other response
                    // is parsed as JSON.
                    if (res.contains("File or directory not found") || res.equals(""))
                        serverStatus = getString(R.string.no_server_communication);
                    else if (res.equals("InvalidHHID"))
                        serverStatus = getString(R.string.invalid_hhid);
                    else if (res.equals("AccessDenied"))
                        serverStatus = getString(R.string.access_denied);
                    else {
                        Type stockTransferType = new TypeToken<SKUAuditRequest>() {
                        }.getType();
                        Gson gson = new Gson();
                        SKUAuditRequest result = gson.fromJson(res, stockTransferType);
                        if (result == null) {
                            serverStatus = getString(R.string.no_server_communication);
                        } else if (result.status != Constants.RESPONSE_OK) {
                            serverStatus = result.message;
                        } else {
                            // On success the batch counter is increased by one and every local
                            // part row is deleted, so the next save uses a new batch id.
                            long batchId = Long.valueOf(dbHelper.getValue(SettingKey.SKUBatchID)) + 1;
                            dbHelper.setValue(SettingKey.SKUBatchID, String.valueOf(batchId));
                            partRepo.Delete();
                            serverStatus = "Sync Complete";
                        }
                    }
                } else
                    serverStatus = getString(R.string.no_internet_connection);
            } catch (Exception e) {
                // Any failure, including missing settings, number parsing or bad JSON, is reported
                // as an invalid server response.
                serverStatus = getString(R.string.invalid_server_response);
            }
            return null;
        }
    }

    /**
     * Downloads the expected parts for the site row id passed as its first parameter and stores
     * them in the part repository. On success it binds the main spinner and rebuilds parts and the
     * index.
     */
    private class LoadBySite extends AsyncTask<String, Integer, Void> {
        private final CustomAlertDialog dialog = new CustomAlertDialog(SKUAudit.this, 5);
        String serverStatus;

        @Override
        protected void onPreExecute() {
            dialog.setTitleText("Loading");
            dialog.setContentText("Please wait...");
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected void onPostExecute(Void param) {
            if (serverStatus.equals("Sync Complete")) {
                SelectSite();
                Recovery();
            } else Utils.showToast(SKUAudit.this, serverStatus);
            if (dialog.isShowing()) dialog.dismiss();
        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                ConnectivityManager cm = (ConnectivityManager) SKUAudit.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // The same connectivity rule as the upload: Wi-Fi connected or mobile available.
                if (activeNetwork.isConnected() || (mobNetwork != null && mobNetwork.isAvailable())) {
                    serverStatus = "";
                    String uri =
                            dbHelper.getValue(SettingKey.ServerURL) +
                                    "/api/SKUDetails/GetSKUDetailsBySiteId?siteRowId=" + params[0];
                    WebService service = new WebService(SKUAudit.this, uri);
                    String token = dbHelper.getValue(SettingKey.APIKey);
                    String res = (String) service.webInvoke("GET", token);
                    // The response is classified the same way as the upload before the JSON is
                    // parsed.
                    if (res.contains("File or directory not found") || res.equals(""))
                        serverStatus = getString(R.string.no_server_communication);
                    else if (res.equals("InvalidHHID"))
                        serverStatus = getString(R.string.invalid_hhid);
                    else if (res.equals("AccessDenied"))
                        serverStatus = getString(R.string.access_denied);
                    else {
                        Type stockTransferType = new TypeToken<DetailsBySku>() {
                        }.getType();
                        Gson gson = new Gson();
                        DetailsBySku result = gson.fromJson(res, stockTransferType);
                        if (result == null) {
                            serverStatus = getString(R.string.no_server_communication);
                        } else if (result.status != Constants.RESPONSE_OK) {
                            serverStatus = result.message;
                        } else {
                            Helper.logDebug("SKUAudit","inside do in background, "+result.skuDetails.toString());
                            partRepo.Create(result.skuDetails);
                            serverStatus = "Sync Complete";
                        }
                    }
                } else
                    serverStatus = getString(R.string.no_internet_connection);
            } catch (Exception e) {
                serverStatus = getString(R.string.invalid_server_response);
            }
            return null;
        }
    }

    /**
     * Downloads master data in two requests: SKU types, sites and units first, then the whole SKU
     * catalogue. On success it opens the site picker.
     */
    private class LoadDefaults extends AsyncTask<Void, Integer, Void> {
        private final CustomAlertDialog dialog = new CustomAlertDialog(SKUAudit.this, 5);
        String serverStatus;

        @Override
        protected void onPreExecute() {
            dialog.setTitleText("Loading");
            dialog.setContentText("Please wait...");
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected void onPostExecute(Void param) {
            if (serverStatus.equals("Sync Complete")) {
                List<Site> data = siteRepo.SelectAll();
                if (data != null) {
                    if (data.size() > 0) {
                        // The picker opens only when at least one site was stored. With none, the
                        // loading dialog just closes.
                        SelectSite(data);
                    }
                }
            } else Utils.showToast(SKUAudit.this, serverStatus);
            if (dialog.isShowing()) dialog.dismiss();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                ConnectivityManager cm = (ConnectivityManager) SKUAudit.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (activeNetwork.isConnected() || (mobNetwork != null && mobNetwork.isAvailable())) {
                    serverStatus = "";
                    WebService service = new WebService(SKUAudit.this,
                            dbHelper.getValue(SettingKey.ServerURL) + "/api/SKUDetails/GetSkuMasterDetail/");
                    String token = dbHelper.getValue(SettingKey.APIKey);
                    String res = (String) service.webInvoke("GET", token);
                    if (res.contains("File or directory not found") || res.equals(""))
                        serverStatus = getString(R.string.no_server_communication);
                    else if (res.equals("InvalidHHID"))
                        serverStatus = getString(R.string.invalid_hhid);
                    else if (res.equals("AccessDenied"))
                        serverStatus = getString(R.string.access_denied);
                    else {
                        Type stockTransferType = new TypeToken<SkuMasterDetail>() {
                        }.getType();
                        Gson gson = new Gson();
                        SkuMasterDetail result = gson.fromJson(res, stockTransferType);
                        if (result == null) {
                            serverStatus = getString(R.string.no_server_communication);
                        } else if (result.status != Constants.RESPONSE_OK) {
                            serverStatus = result.message;
                        } else {
                            // Each master table is cleared before the new rows are inserted, so
                            // its contents fully match this response.
                            typeRepo.Delete();
                            siteRepo.Delete();
                            uomRepo.Delete();
                            typeRepo.Create(result.SkuTypes);
                            siteRepo.Create(result.Site);
                            uomRepo.Create(result.Uom);
                            System.gc();
                            // The catalogue is requested only after the first request has
                            // succeeded, reusing the same API key.
                            res = (String) new WebService(SKUAudit.this,
                                    dbHelper.getValue(SettingKey.ServerURL) + "/api/SKUDetails/GetAllSku/")
                                    .webInvoke("GET", token);
                            if (res.contains("File or directory not found") || res.equals(""))
                                serverStatus = getString(R.string.no_server_communication);
                            else if (res.equals("InvalidHHID"))
                                serverStatus = getString(R.string.invalid_hhid);
                            else if (res.equals("AccessDenied"))
                                serverStatus = getString(R.string.access_denied);
                            else {
                                Type mobilePartsType = new TypeToken<SkuMasterDetail>() {
                                }.getType();
                                SkuMasterDetail sku = gson.fromJson(res, mobilePartsType);
                                if (sku == null) {
                                    serverStatus = getString(R.string.no_server_communication);
                                } else if (sku.status != Constants.RESPONSE_OK) {
                                    serverStatus = sku.message;
                                } else {
                                    skuRepo.Delete();
                                    // All local audit rows are cleared along with the catalogue,
                                    // so unsaved counts from an earlier visit are gone once this
                                    // sync succeeds.
                                    partRepo.Delete();
                                    skuRepo.Create(sku.sku);
                                    serverStatus = "Sync Complete";
                                }
                            }
                        }
                    }
                } else
                    serverStatus = getString(R.string.no_internet_connection);
            } catch (Exception e) {
                serverStatus = getString(R.string.invalid_server_response);
            }
            return null;
        }
    }
}

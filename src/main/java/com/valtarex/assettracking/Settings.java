/*
 * Settings screen for the reader, device, defaults and account. onCreate binds each clickable row
 * to onClick, loads locations, shows the stored server URL and reveals the IoT device-setup row
 * only for admins or users with every device-setup route. onClick sends each row to its action:
 * RFID setup, device setup, a Defaults update answered through dClickListener, erasing data, the
 * licence PDF popup, logout, or back. Erase and logout both reset stored credentials through
 * DatabaseHelper, call EraseSettings, set result 1 and finish.
 */
package com.valtarex.assettracking;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valtarex.adapters.Defaults;
import com.valtarex.adapters.ExceptionHandler;
import com.valtarex.adapters.OnHandleClickListener;
import com.valtarex.adapters.Utils;
import com.valtarex.assettracking.fragments.DlgAsk;
import com.valtarex.components.WikiIcon;
import com.valtarex.db.APIS;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.PermissonRepository;
import com.valtarex.db.inv_LocationRepository;
import com.valtarex.image.ImageLoader;
import com.valtarex.models.WikiModel;
import com.valtarex.sync.inv_Location;
import com.valtarex.sync.sharedRespository;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pl.polidea.treeview.SimpleStandardAdapter;
import pl.polidea.treeview.TreeStateManager;
import pl.polidea.treeview.TreeViewList;

public class Settings extends AppCompatActivity implements View.OnClickListener, OnPageChangeListener, OnLoadCompleteListener {

    ArrayList<String> ListIds;
    ArrayList<String> ListData;
    ArrayList<String> tempList;


    private static final String TAG = "Settings";
    private final Set<Long> selected = new HashSet<>();
    private TreeViewList treeView;
    private SimpleStandardAdapter simpleAdapter;
    private TreeStateManager<Long> manager = null;
    /**
     * Starts at 0; no code in this class changes it.
     */
    int selectedControl = 0;

    TextView lblSyncURL;

    TextView lblLocation;
    List<inv_Location> locations;

    private ImageView ivBack;

    int ColorRed, ColorGreen;

    PopupWindow popupWindow;
    PDFView pdfView;
    AlertDialog pwDialog;
    /**
     * Page the licence PDF opens on; it stays 0 because onPageChanged does not store the page.
     */
    Integer pageNumber = 0;
    String pdfFileName;
    /**
     * Asset file name loaded by PDFView.fromAsset, so the file must be in the app's assets.
     */
    public static final String LICENCE_FILE = "asset_licence_agreement.pdf";
    public ImageLoader imageLoader = new ImageLoader(this);

    /**
     * Initialised during construction with this as the context, before onCreate runs;
     * locationRepo, initialised just after it, depends on it.
     */
    DatabaseHelper dbHelper = DatabaseHelper.getInstance(this);
    inv_LocationRepository locationRepo = new inv_LocationRepository(dbHelper);


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_settings_new);
        ExceptionHandler.Set(this);

        // Resources.getColor without a theme resolves the raw color values once per creation.
        ColorRed = getResources().getColor(R.color.error_stroke_color);
        ColorGreen = getResources().getColor(R.color.green);

        ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(this);
        TextView tvRfidSetup = findViewById(R.id.tvRfidSetup);
        tvRfidSetup.setOnClickListener(this);

        lblSyncURL = findViewById(R.id.lblSyncURL);
        // wikiIcon must be bound here before setWikiIcon runs below, or setWikiIcon would
        // dereference null.
        wikiIcon   = findViewById(R.id.wikiIcon);
        LinearLayout iotDeviceSetup = findViewById(R.id.iotDeviceSetup);
        iotDeviceSetup.setOnClickListener(this);

        LinearLayout layoutUpdateDefaults = findViewById(R.id.layoutUpdateDefaults);
        layoutUpdateDefaults.setOnClickListener(this);

        LinearLayout layoutEraseDatabase = findViewById(R.id.layoutEraseDatabase);
        layoutEraseDatabase.setOnClickListener(this);

        LinearLayout layoutEULA = findViewById(R.id.layoutEULA);
        layoutEULA.setOnClickListener(this);

        LinearLayout layoutLogout = findViewById(R.id.layoutLogout);
        layoutLogout.setOnClickListener(this);


        // Loaded once here; dClickListener reloads it after a defaults update.
        locations = locationRepo.SelectAll();
        LoadSettings();

        setWikiIcon();
        iotDeviceSetup.setVisibility(deviceSetupHasPermission() ? View.VISIBLE : View.GONE);
    }

    /**
     * Attaches a help link and title to the wiki icon and sets its image.
     */
    private void setWikiIcon() {
        String url = "https://wiki.example/wiki_workforce/mediawiki-1.34.1/index.php/Settings_mobile#Update_Defaults";
        WikiModel wikiModel = new WikiModel(url,getString(R.string.update_defaults));
        wikiIcon.setWikiModel(wikiModel);
        wikiIcon.setIcon(R.drawable.ic_information);
    }

    /**
     * Returns true for an admin. Otherwise it returns true only if every route in APIS.DeviceSetup
     * is among the stored permissions. For example, routes {a, b} with only a granted gives false.
     */
    private boolean deviceSetupHasPermission() {
        List<String> permissons = new PermissonRepository(dbHelper).SelectAll();
        boolean iotMenuEnabled = false;
        APIS apis = new APIS();
        // Every device setup route must be granted
        for (String route : apis.DeviceSetup) {
            // Each pass overwrites the flag, and the loop breaks at the first missing route. If
            // DeviceSetup is empty the flag stays false, so only admins see the row.
            iotMenuEnabled = permissons.contains(route);
            if (!iotMenuEnabled) {
                break;
            }
        }

        // Both the preferences file and the key are named "ISAdmin"; a missing key reads as false.
        SharedPreferences preferences = getSharedPreferences("ISAdmin",Context.MODE_PRIVATE);
        Boolean isAdmin = preferences.getBoolean("ISAdmin",false);

        if (isAdmin) {
            return true;
        }
        if (!iotMenuEnabled) {
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvRfidSetup) {
            Intent settings = new Intent(Settings.this, RFIDSetup.class);
            // Request code 1031; onActivityResult only forwards to super, so this screen does not
            // act on RFIDSetup's result.
            startActivityForResult(settings, 1031);

        }

        else if (view.getId() == R.id.iotDeviceSetup) {
            Intent settings = new Intent(this, DeviceSetup.class);
            startActivity(settings);
        }

        else if (view.getId() == R.id.layoutUpdateDefaults) {
            // 3000 is the request code that dClickListener.handleItem checks when Defaults reports
            // back.
            new Defaults(Settings.this, 3000, dClickListener).execute();
        }

        else if (view.getId() == R.id.layoutEraseDatabase) {

            DlgAsk.newInstance(getString(R.string.confirm),
                    getString(R.string.delete_all_data_in_the_device),
                    getString(R.string.delete),
                    getString(R.string.cancel),
                    new DlgAsk.OnResponseListener() {
                @Override
                public void onAccept() {
                    try {
                        // Clears the API key and login credentials before wiping data. If any step
                        // throws, the toast, the result and finish are skipped and the screen
                        // stays open.
                        dbHelper.setValue(DatabaseHelper.SettingKey.APIKey, null);
                        dbHelper.setValue(DatabaseHelper.SettingKey.ServerUserName, "");
                        dbHelper.setValue(DatabaseHelper.SettingKey.ServerPassword, "");
                        EraseSettings();
                        Utils.showToast(Settings.this, "All internal databases erased successfully");

                        // Result code 1 tells the caller that stored data and credentials were
                        // reset.
                        setResult(1);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
            ).show(getSupportFragmentManager(),"LOGOUT");
        }

        else if (view.getId() == R.id.layoutEULA) {
            show_popup_licence_agreement();
        }

        else if (view.getId() == R.id.layoutLogout) {
            DlgAsk.newInstance(getString(R.string.logout),
                    getString(R.string.are_you_sure),
                    getString(R.string.logout),
                    getString(R.string.cancel),
                    new DlgAsk.OnResponseListener() {
                @Override
                public void onAccept() {
                    dbHelper.setValue(DatabaseHelper.SettingKey.ServerUserName, "");
                    dbHelper.setValue(DatabaseHelper.SettingKey.ServerPassword, "");
                    // Logout clears credentials and the login flag but keeps the API key, unlike
                    // erase.
                    dbHelper.setValue(DatabaseHelper.SettingKey.IsLogin, null);

                    setResult(1);
                    finish();
                    // finish only schedules the activity's end, so EraseSettings still runs in
                    // full during this call.
                    EraseSettings();
                }
            }
            ).show(getSupportFragmentManager(),"LOGOUT");
        }

        else if (view.getId() == R.id.ivBack) {
            onBackPressed();
        }
    }

    /**
     * Handles only request code 3000 and ignores ids. isFirstUpdate is cleared only when a
     * non-empty API key exists and at least one location is stored. The success toast shows either
     * way.
     */
    OnHandleClickListener dClickListener = new OnHandleClickListener() {
        @Override
        public void handleItem(int requestCode, List<String> ids) {
            if (requestCode == 3000) {
                String api = dbHelper.getValue(DatabaseHelper.SettingKey.APIKey);
                if (api != null && !api.equals("")) {
                    locations = locationRepo.SelectAll();
                    if (locations.size() > 0) {
                        sharedRespository.isFirstUpdate = false;
                    }
                }
                Utils.showToast(Settings.this, "Defaults updated successfully.");
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the licence PDF in a wrap-content popup. Accept is hidden, so the popup can only be
     * closed.
     */
    public void show_popup_licence_agreement(){
        LinearLayout res2 = findViewById(R.id.setting_page_linearL);
        LayoutInflater layoutInflater
                = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.licence_agreement_pdf_viewer, null);
        popupWindow = new PopupWindow(
                popupView,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        Button btnDismiss = popupView.findViewById(R.id.licence_cancel);
        Button btntAccept = popupView.findViewById(R.id.licence_accept);
        btnDismiss.setOnClickListener(new Button.OnClickListener(){

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }});

        btntAccept.setVisibility(View.INVISIBLE);
        try {
            pdfView = popupView.findViewById(R.id.pdfView) ;
            // The viewer opens at pageNumber and routes page-change and load events to this
            // activity's listener methods.
            pdfView.fromAsset(LICENCE_FILE)
                    .defaultPage(pageNumber)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .onPageChange(this)
                    .enableAnnotationRendering(true)
                    .onLoad(this)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
            Log.e("Inside", "Pdf viewer");
            // Posting to the layout queues the popup until the view can run queued work; a
            // PopupWindow needs the parent's window token to show.
            findViewById(R.id.setting_page_linearL).post(new Runnable() {
                public void run() {
                    popupWindow.showAtLocation((View) findViewById(R.id.setting_page_linearL), Gravity.CENTER, 0, 0);
                }
            });
        }
        catch (Exception e) {
            // Failures from building the viewer are only logged, and the popup is then not shown.
            e.printStackTrace();
 }

    }

    /**
     * Required by OnPageChangeListener; the page is not recorded, so reopening the popup starts at
     * pageNumber again.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    /**
     * Required by OnLoadCompleteListener; no action is taken when the PDF finishes loading.
     */
    @Override
    public void loadComplete(int nbPages) {

    }

    /**
     * Shows the stored server URL; a missing value leaves the label empty.
     */
    public void LoadSettings() {
        lblSyncURL.setText(dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL));
    }


    /**
     * Does nothing for a null view; otherwise dismisses pwDialog, which must already be non-null.
     */
    public void onClickCheckBox(View view) {
        if (view == null) {
            return;
        }
        final SimpleStandardAdapter.NodeInfo info = (SimpleStandardAdapter.NodeInfo) view.getTag();
        pwDialog.dismiss();
    }


    /**
     * Wipes the database, then restores the four settings that follow, then clears the image
     * cache. An exception is only logged and skips the remaining steps.
     */
    public void EraseSettings(){
        try {
            dbHelper.eraseDatabase();

            dbHelper.setValue(DatabaseHelper.SettingKey.AssetId, "0");
            dbHelper.setValue(DatabaseHelper.SettingKey.AssetDefaults, "false");
            dbHelper.setValue(DatabaseHelper.SettingKey.RegisterChoice, "12");
            dbHelper.setValue(DatabaseHelper.SettingKey.SelectedSiteId, "");
            imageLoader.clearCache();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("Settings activity", "Destroyed");
    }

    /**
     * Bound in onCreate and used only by setWikiIcon.
     */
    private WikiIcon wikiIcon;
}

/*
 * Runs the login screen: it seeds default settings, remembers credentials, sends a login request
 * and routes the user onward. The constructor prepares the shared DatabaseHelper and repositories
 * before onCreate runs. onCreate may forward straight to the home page or the onboarding pager,
 * then builds the form. A login click validates the fields and wipes stored data when the server
 * URL or username differs from the last one. It saves preferences and the URL, then hands a
 * RequestLogin to VmLogin. The observer in initViewModel passes the response to onPostExecute,
 * which stores role, sites, permissions and keys, then opens the home page through dClickListener,
 * directly or after Defaults runs.
 */
package com.valtarex.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.valtarex.adapters.Defaults;
import com.valtarex.adapters.ExceptionHandler;
import com.valtarex.adapters.OnHandleClickListener;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.NEWUI.ActivityHomePage;
import com.valtarex.assettracking.NEWUI.ParallaxViewPagerActivity;
import com.valtarex.assettracking.NEWUI.Utils;
import com.valtarex.assettracking.R;
import com.valtarex.components.WikiIcon;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.PermissonRepository;
import com.valtarex.db.SharedPref;
import com.valtarex.db.inv_LocationRepository;
import com.valtarex.helper.Helper;
import com.valtarex.image.ImageLoader;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.WikiModel;
import com.valtarex.sync.Permission;
import com.valtarex.sync.RequestLogin;
import com.valtarex.sync.ResponseLogin;
import com.valtarex.sync.sharedRespository;
import com.valtarex.viewmodel.VmLogin;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * The PDF listener interfaces let the licence popup's PDFView call back into this activity; both
 * callbacks are left empty.
 */
public class MainActivity extends AppCompatActivity implements  View.OnClickListener, OnPageChangeListener, OnLoadCompleteListener {

    private static final String TAG = "MainActivity";

    /**
     * Private preferences file holding the remembered username, password and checkbox state;
     * savePreferences writes it, while loadPreferences and isUsernameChanged read it.
     */
    private static final String PREFS_NAME = "preferences";
    private static final String PREF_UNAME = "Username";
    private static final String PREF_PASSWORD = "Password";
    private static final String CHECKBOX_STATUS = "CheckBoxStatus";
    /**
     * Read through Utils.readSharedSetting with a default of "true", so onboarding is launched
     * until some other code stores a different value; it is also passed on as an intent extra.
     */
    public static final String PREF_USER_FIRST_TIME = "user_first_time";
    /**
     * Read with a default of "true", so the licence popup appears on every resume until the accept
     * button stores "false".
     */
    public static final String PREF_LICENCE_AGREEMENT = "user_accepted_agreement";


    /**
     * Holds "*" plus the message of the last response whose status was "error"; the final else
     * branch of onPostExecute shows it as the alert text.
     */
    String serverStatus;
    private String unameValue;
    private String passwordValue;
    boolean checkBox_value = false;

    DatabaseHelper dbHelper;
    inv_LocationRepository locationRepo;
    PermissonRepository permissonRepository;
    private VmLogin viewModel;

    /**
     * isUserFinish true means the onboarding pager is launched, and isLicence true means the
     * agreement has not yet been accepted.
     */
    boolean isUserFinish,isLicence;
    public static final String LICENCE_FILE = "asset_licence_agreement.pdf";

    // widgets
    private CustomAlertDialog dlgLogin;

    TextInputEditText txtUserName, txtPassword, etConnection;
    TextView lblError, txtVersion;
    CardView btnLogin;
    CheckBox store_password;
    PDFView pdfView;
    PopupWindow popupWindow;
    String pdfFileName;
    /**
     * Default page for the licence PDF; nothing in this class reassigns it, so the viewer always
     * opens at page 0.
     */
    Integer pageNumber = 0;
    WikiIcon wikiIcon;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model and the wait dialog are created first, because the observer may dismiss
        // dlgLogin and onPreLogin shows it.
        initViewModel();
        initDlgLogin();

        // Forwards to the home page when a login flag and a non-empty API key are stored. This
        // activity is not finished, so the setup below still runs and the login page stays under
        // the home page in the back stack.
        if (dbHelper.getValue(DatabaseHelper.SettingKey.IsLogin) != null && dbHelper.getValue(DatabaseHelper.SettingKey.APIKey) != null && !dbHelper.getValue(DatabaseHelper.SettingKey.APIKey).equals("")) {

            Intent i = new Intent(MainActivity.this, ActivityHomePage.class);
            startActivity(i);
        }
        //check whether the user runs the application for the first time
        isUserFinish = Boolean.parseBoolean(Utils.readSharedSetting(MainActivity.this, PREF_USER_FIRST_TIME, "true"));
        // Boolean.parseBoolean accepts only "true", ignoring case, so any other stored text skips
        // onboarding. A logged-in first-time user gets both the home page and the pager started
        // from this one onCreate.
        Intent i = new Intent(MainActivity.this, ParallaxViewPagerActivity.class);
        i.putExtra(PREF_USER_FIRST_TIME,isUserFinish);
        if(isUserFinish) {
            startActivity(i);
        }

        // A window feature must be requested before setContentView adds content, or Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.login_page_new_linear);
        ExceptionHandler.Set(this);

        lblError = findViewById(R.id.lblError);
        txtUserName = findViewById(R.id.txtUserName);
        txtPassword = findViewById(R.id.txtPassword);
        txtVersion = findViewById(R.id.txtVersion);
        etConnection = findViewById(R.id.etConnection);
        wikiIcon = findViewById(R.id.wikiIcon);

        txtVersion.setText(com.valtarex.adapters.Utils.getVersionInfo(this));

        store_password = findViewById(R.id.store_password);
        btnLogin = findViewById(R.id.btnLogin);
        btnLogin.setOnClickListener(this);

        initialiseDatabase();

        // SSL is switched on here and again in saveSyncUrl, whatever the stored EnableSSL setting
        // says.
        sharedRespository.SSLEnabled = true;

        // prevent the app from being running while another instance is already present in background
        if (!isTaskRoot()
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_MAIN)) {

            finish();
        }

        setDefaultSyncUrl();

        setWikiIcon();
    }

    /**
     * Points the help icon at the login section of the help wiki, with the login string as its
     * title.
     */
    private void setWikiIcon() {
        wikiIcon.setWikiModel(new WikiModel("https://wiki.example/wiki_workforce/mediawiki-1.34.1/index.php/Getting_Started_mobile#Login_to_the_system", getString(R.string.login)));
    }

    private void initDlgLogin() {
        // Wait dialog shared across attempts: onPreLogin fills and shows it, and the observer or
        // the onClick catch block dismisses it.
        dlgLogin = new CustomAlertDialog(this, 5);
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(VmLogin.class);
        // The observer is tied to this activity's lifecycle, so responses are delivered only while
        // it is active. The payload is cast to ResponseLogin and handled before the wait dialog is
        // closed. A null payload reaches onPostExecute, which shows the could-not-connect toast.
        viewModel.getResponseLogin().observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                ResponseLogin response = (ResponseLogin) apiResponse.getResponse();
                onPostExecute(response);

                if (dlgLogin != null && dlgLogin.isShowing())
                    dlgLogin.dismiss();

                System.gc();
            }
        });
    }

    /**
     * Copies the stored server URL into the connection field. Any NullPointerException raised here
     * is logged, and the field is left as it was.
     */
    private void setDefaultSyncUrl() {
        String syncUrl = dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL);
        try {
            etConnection.setText(syncUrl);
        }
        catch (NullPointerException ex) {
            Helper.logDebug(TAG, "inside exception catch, ex is " + ex.getMessage());
        }
    }

    /**
     * Called from onClick when the server or user changes. It wipes the database, then restores
     * AssetId, AssetDefaults and RegisterChoice to the same values initialiseDatabase seeds, and
     * finally clears the image cache.
     */
    public void eraseSettings() {
        ImageLoader image = new ImageLoader(this);
        dbHelper.eraseDatabase();

        dbHelper.setValue(DatabaseHelper.SettingKey.AssetId, "0");
        dbHelper.setValue(DatabaseHelper.SettingKey.AssetDefaults, "false");
        dbHelper.setValue(DatabaseHelper.SettingKey.RegisterChoice, "12");

        image.clearCache();
    }

    /**
     * Each key is written only when getValue returns null, so values the user has changed survive
     * later launches. The Bluetooth reader flag and device address are also copied into
     * sharedRespository statics, whether they were just seeded or already stored.
     */
    private void initialiseDatabase() {
        if (dbHelper.getValue(DatabaseHelper.SettingKey.HHID) == null) {
            dbHelper.setValue(DatabaseHelper.SettingKey.HHID, "");
        }

        if (dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) == null) {
            dbHelper.setValue(DatabaseHelper.SettingKey.ServerURL, "http://");
        }

        if (dbHelper.getValue(DatabaseHelper.SettingKey.DefaultRFIDOrBarcode) == null) {
            dbHelper.setValue(DatabaseHelper.SettingKey.DefaultRFIDOrBarcode, "103");
        }

        if (dbHelper.getValue(DatabaseHelper.SettingKey.AffixScanMode) == null) {
            dbHelper.setValue(DatabaseHelper.SettingKey.AffixScanMode, "103");
        }

        if (dbHelper.getValue(DatabaseHelper.SettingKey.AssetId) == null) {
            dbHelper.setValue(DatabaseHelper.SettingKey.AssetId, "0");
        }

        if (dbHelper.getValue(DatabaseHelper.SettingKey.PowerLevel) == null) {
            dbHelper.setValue(DatabaseHelper.SettingKey.PowerLevel, "29");
        }

        if (dbHelper.getValue(DatabaseHelper.SettingKey.ServerIP) == null) {
            dbHelper.setValue(DatabaseHelper.SettingKey.ServerIP, "172.16.2.4");
        }

        if (dbHelper.getValue(DatabaseHelper.SettingKey.ServerDB) == null) {
            dbHelper.setValue(DatabaseHelper.SettingKey.ServerDB, "TDICTest");
        }

        if (dbHelper.getValue(DatabaseHelper.SettingKey.ServerUserName) == null) {
            dbHelper.setValue(DatabaseHelper.SettingKey.ServerUserName, "sa");
        }

        if (dbHelper.getValue(DatabaseHelper.SettingKey.ServerPassword) == null) {
            dbHelper.setValue(DatabaseHelper.SettingKey.ServerPassword, "YOUR_SERVER_PASSWORD");
        }

        if (dbHelper.getValue(DatabaseHelper.SettingKey.IsBluetoothReader) == null) {
            sharedRespository.isBluetoothReader = false;
            dbHelper.setValue(DatabaseHelper.SettingKey.IsBluetoothReader, "false");
        } else {
            sharedRespository.isBluetoothReader = Boolean.parseBoolean(dbHelper.getValue(DatabaseHelper.SettingKey.IsBluetoothReader));
        }

        if (dbHelper.getValue(DatabaseHelper.SettingKey.BluetoothRFIReaderMAC) == null) {
            sharedRespository.mDeviceAddress = "00:00:00:00:00:00";
            dbHelper.setValue(DatabaseHelper.SettingKey.BluetoothRFIReaderMAC, "00:00:00:00:00:00");
        } else {
            sharedRespository.mDeviceAddress = dbHelper.getValue(DatabaseHelper.SettingKey.BluetoothRFIReaderMAC);
        }

        if (dbHelper.getValue(DatabaseHelper.SettingKey.ViewFormat) == null) {
            dbHelper.setValue(DatabaseHelper.SettingKey.ViewFormat, "0");
        }

        if (dbHelper.getValue(DatabaseHelper.SettingKey.ScanMode) == null) {
            dbHelper.setValue(DatabaseHelper.SettingKey.ScanMode, "true");
        }

        if (dbHelper.getValue(DatabaseHelper.SettingKey.Encoding) == null) {
            dbHelper.setValue(DatabaseHelper.SettingKey.Encoding,
                    String.valueOf(6000));
        }

        // This write is unconditional, so Encoding is reset to 6000 on every onCreate, whatever
        // was stored before.
        dbHelper.setValue(DatabaseHelper.SettingKey.Encoding,
                String.valueOf(6000));

        if (dbHelper.getValue(DatabaseHelper.SettingKey.RFIDReader) == null) {
            dbHelper.setValue(DatabaseHelper.SettingKey.RFIDReader,
                    String.valueOf(5001));
        }

        if (dbHelper.getValue(DatabaseHelper.SettingKey.AssetDefaults) == null) {
            dbHelper.setValue(DatabaseHelper.SettingKey.AssetDefaults, "false");
        }

        if (dbHelper.getValue(DatabaseHelper.SettingKey.RegisterChoice) == null) {
            dbHelper.setValue(DatabaseHelper.SettingKey.RegisterChoice, "12");
        }

        if (dbHelper.getValue(DatabaseHelper.SettingKey.EnableSSL) == null) {
            dbHelper.setValue(DatabaseHelper.SettingKey.EnableSSL, "true");
        }

        if (dbHelper.getValue(DatabaseHelper.SettingKey.DateFormat) == null) {
            dbHelper.setValue(DatabaseHelper.SettingKey.DateFormat, "yyyy-MM-dd");
        }

        if (dbHelper.getValue(DatabaseHelper.SettingKey.SKUBatchID) == null) {
            dbHelper.setValue(DatabaseHelper.SettingKey.SKUBatchID, "1");
        }


    }

    /**
     * Runs before onCreate, so dbHelper and both repositories exist for everything onCreate calls;
     * the repositories share this one helper.
     */
    public MainActivity() {
        dbHelper = DatabaseHelper.getInstance(this);
        locationRepo = new inv_LocationRepository(dbHelper);
        permissonRepository = new PermissonRepository(dbHelper);
    }

    @Override
    public void onClick(View v) {
        // btnLogin is the only view registered with this listener.
        switch (v.getId()) {
            case R.id.btnLogin:
                // Empty fields show an alert and return before anything is erased, saved or sent.
                if (txtUserName.getText().toString().equals("")) {
                    showLoginErrorAlert("Can't Login", "Username is required!");
                    return;
                }
                if (txtPassword.getText().toString().equals("")) {
                    showLoginErrorAlert("Can't Login", "Password is required!");
                    return;
                }
                Helper.logDebug(TAG, "inside login click, is changed?" + isSyncUrlChanged());
                // Both checks must run before saveSyncUrl and savePreferences overwrite the stored
                // URL and username. Otherwise they would compare the new values with themselves
                // and never trigger the wipe.
                if (isSyncUrlChanged() || isUsernameChanged()) {
                    eraseSettings();
                    SharedPref.clearCriteriaSharedPref(this);
                }

                if (!txtUserName.getText().equals("") && !txtPassword.getText().equals("")) {
                    try {
                        // Stores the username, and the password only when the remember box is
                        // checked; any failure is printed and login continues.
                        savePreferences(store_password.isChecked());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                saveSyncUrl();

                try {
                    // onPreLogin shows the wait dialog and stores the credentials, and repoLogin
                    // starts the request; its result arrives through the observer. If either call
                    // throws, the dialog is closed and the exception message is toasted.
                    RequestLogin request = onPreLogin();
                    viewModel.repoLogin(request, this);
                } catch (Exception ex) {
                    if (dlgLogin != null && dlgLogin.isShowing()) {
                        dlgLogin.dismiss();
                    }
                    com.valtarex.adapters.Utils.showToast(this, ex.getMessage());
                }

                break;
        }
    }

    /**
     * The previous name comes from the preferences file, defaulting to "", and is compared with
     * the current text through Helper.areTwoStringsTheSame.
     */
    private boolean isUsernameChanged() {
        SharedPreferences shared = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        String previous = shared.getString(PREF_UNAME, "");
        String current = txtUserName.getText().toString();

        Helper.logDebug(TAG, "previous="+previous+",current="+current);
        return !Helper.areTwoStringsTheSame(previous, current);
    }

    /**
     * Compares the stored ServerURL with the text now in the connection field.
     */
    private boolean isSyncUrlChanged() {
        String previous = dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL);
        String current = etConnection.getText().toString();

        return !Helper.areTwoStringsTheSame(previous, current);
    }

    private void saveSyncUrl() {
        String syncUrl = etConnection.getText().toString();

        String except = syncUrl.isEmpty() ? "" : syncUrl.substring(syncUrl.length()-1);
        String trim = syncUrl;
        if(except.equals("/")) {
            trim = syncUrl.substring(0, syncUrl.length()-1);
        }

        dbHelper.setValue(DatabaseHelper.SettingKey.ServerURL, trim);
        dbHelper.setValue(DatabaseHelper.SettingKey.HHID, "1");

        sharedRespository.SSLEnabled = true;
    }

    /**
     * Back closes the database and finishes the activity, then still passes the key to the default
     * handling; errors are only printed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                exitApp();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Saves only when both fields are non-empty, so leaving the screen with a cleared field does
     * not overwrite the remembered credentials.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!txtUserName.getText().toString().equals("") && !txtPassword.getText().toString().equals("")) {
            try {
                savePreferences(store_password.isChecked());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        try {

            // Credentials are restored first, then the licence popup is shown while the stored
            // flag still parses as true. After accept stores "false", the restarted activity skips
            // it.
            loadPreferences();
            isLicence = Boolean.parseBoolean(Utils.readLicenceAgreement(MainActivity.this,PREF_LICENCE_AGREEMENT, "true"));
            if(isLicence){
                show_popup_licence_agreement();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The popup is dismissed before the window goes away, so no window is leaked. The database
     * handle is closed as well.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(popupWindow!=null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            popupWindow = null;
        }
        dbHelper.close();
    }

    public void exitApp() {
        dbHelper.close();
        finish();
    }

    /**
     * Checked: stores the username, the password and true. Unchecked: stores the username, an
     * empty password and false. The username is written in both cases, which is what
     * isUsernameChanged compares against.
     */
    private void savePreferences(boolean hasrows) {

        // SharedPreferences for Login Details
        if (hasrows) {
            try {
                SharedPreferences settings = getSharedPreferences(PREFS_NAME,
                        MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                checkBox_value = true;
                unameValue = txtUserName.getText().toString();
                passwordValue = txtPassword.getText().toString();
                System.out.println("onPause save name: " + unameValue);
                editor.putBoolean(CHECKBOX_STATUS, checkBox_value);
                editor.putString(PREF_UNAME, unameValue);
                editor.putString(PREF_PASSWORD, passwordValue);
                editor.apply();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            SharedPreferences settings = getSharedPreferences(PREFS_NAME,
                    MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            checkBox_value = false;
            unameValue = txtUserName.getText().toString();
            passwordValue = "";
            System.out.println("onPause save name: " + unameValue);
            editor.putBoolean(CHECKBOX_STATUS, checkBox_value);
            editor.putString(PREF_UNAME, unameValue);
            editor.putString(PREF_PASSWORD, passwordValue);
            editor.apply();

        }
    }

    /**
     * Fills the form only when a username, a password and a true checkbox flag are all stored;
     * otherwise both fields are cleared and the box unchecked. For example, a name saved with the
     * box unchecked has an empty password, so the username field is cleared too.
     */
    private void loadPreferences() {
        try {
            SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
            unameValue = settings.getString(PREF_UNAME, "");
            passwordValue = settings.getString(PREF_PASSWORD, "");
            checkBox_value = settings.getBoolean(CHECKBOX_STATUS, checkBox_value);
            if (unameValue.equals("") || passwordValue.equals("") || !checkBox_value) {
                try {
                    txtUserName.setText("");
                    txtPassword.setText("");
                    store_password.setChecked(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    txtUserName.setText(unameValue);
                    txtPassword.setText(passwordValue);
                    store_password.setChecked(true);
                    System.out.println("onResume load name: " + unameValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Error alert whose OK button dismisses with animation and then cancels the dialog.
     */
    public void showLoginErrorAlert(String title, String message) {
        try {
            new CustomAlertDialog(this, 3).setTitleText(title)
                    .setContentText(message)
                    .showCancelButton(true)
                    .setConfirmText("OK")
                    .setConfirmClickListener(sweetAlertDialog -> {
                        sweetAlertDialog.dismissWithAnimation();
                        sweetAlertDialog.cancel();
                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void showLicenceAgreement(String pdfFileName){
        this.pdfFileName = pdfFileName;
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        View mView = getLayoutInflater().inflate(R.layout.licenece_agreemnet_layout,null);
        AlertDialog dialog = mBuilder.create();

        FrameLayout frameLayout = findViewById(android.R.id.custom);
        frameLayout.addView(mView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));

        mBuilder.setView(frameLayout);
        dialog.show();
    }

    /**
     * Builds the licence popup from the PDF viewer layout. Cancel closes it and finishes the
     * activity. Accept stores "false", closes it and restarts the activity with its own intent, so
     * onCreate and onResume run again without the popup.
     */
    public void show_popup_licence_agreement(){
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.licence_agreement_pdf_viewer,null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Button cancel = view.findViewById(R.id.licence_cancel);
        Button accept = view.findViewById(R.id.licence_accept);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                finish();
            }
        });
        accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    Utils.saveSharedLicenceSetting(MainActivity.this,PREF_LICENCE_AGREEMENT,"false");
                    if(popupWindow.isShowing()){
                        popupWindow.dismiss();
                    }
                    // finish followed by startActivity with the same intent recreates the screen
                    // fresh.
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                    Log.e( "Dismiss","Popup window");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        try{
            pdfView = view.findViewById(R.id.pdfView);
            // Loads the licence PDF from the app assets, with vertical swiping and a scroll
            // handle; this activity receives the page-change and load callbacks.
            pdfView.fromAsset(LICENCE_FILE)
                    .defaultPage(pageNumber)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .onPageChange(this)
                    .enableAnnotationRendering(true)
                    .onLoad(this)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
            Log.e( "Inside","Pdf viewer");

            View rootView = findViewById(R.id.main_page_linearL);
            // Showing is posted to the root view so it runs after the view is attached. A
            // PopupWindow shown before its anchor has a window token throws.
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    popupWindow.showAtLocation((View) findViewById(R.id.main_page_linearL), Gravity.CENTER,0,0);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Required by OnLoadCompleteListener; the page count is ignored.
     */
    @Override
    public void loadComplete(int nbPages) {

    }

    /**
     * Required by OnPageChangeListener; page changes are not tracked.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    /**
     * Final step of a successful login, called by Defaults or directly from onPostExecute; the
     * request code and items are ignored. It opens the home page only when a non-empty API key is
     * stored, and marks isFirstUpdate false when locations are already cached. The error label is
     * hidden in every case.
     */
    OnHandleClickListener dClickListener = new OnHandleClickListener() {
        @Override
        public void handleItem(int requestCode, List<String> items) {
            String apiKey = dbHelper.getValue(DatabaseHelper.SettingKey.APIKey);
            if (apiKey != null && !apiKey.equals("")) {
                if (locationRepo.SelectAll().size() > 0) {
                    sharedRespository.isFirstUpdate = false;
                }
                try {
                    Intent i = new Intent(MainActivity.this, ActivityHomePage.class);
                    startActivity(i);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            lblError.setVisibility(View.INVISIBLE);
            lblError.setText("");
        }
    };

    /**
     * Clears the error label and shows the wait dialog, which cannot be cancelled. It overwrites
     * the ServerUserName and ServerPassword settings with the typed values. The request is built
     * with the password first, then the username and the stored FCM token.
     */
    private RequestLogin onPreLogin() {
        String usernameVal = txtUserName.getText().toString();
        String passwordVal = txtPassword.getText().toString();

        lblError.setVisibility(View.INVISIBLE);
        lblError.setText("");

        dlgLogin.setTitleText("Authenticating");
        dlgLogin.setContentText("Please wait...");
        dlgLogin.setCancelable(false);
        dlgLogin.show();

        dbHelper.setValue(DatabaseHelper.SettingKey.ServerUserName, usernameVal);
        dbHelper.setValue(DatabaseHelper.SettingKey.ServerPassword, passwordVal);

        return new RequestLogin(passwordVal,usernameVal, SharedPref.getFcmToken(this));
    }

    /**
     * A null response means no server reply and only shows a toast. Missing isAdmin is stored as
     * false, and missing sites as an empty list.
     */
    private void onPostExecute(ResponseLogin response) {

        if (response != null) {
            if (response.isAdmin != null) {
                SharedPref.setIsAdmin(response.isAdmin, this);
            } else {
                SharedPref.setIsAdmin(false, this);
            }

            if (response.sites != null) {
                SharedPref.setSites(response.sites, this);
            } else {
                SharedPref.setSites(new ArrayList<>(), this);
            }

            SharedPref.setGlobal(!response.isRestricted, this);

            // Permissions are replaced only when apiList is present: old rows are deleted, then
            // one Permission per menu name is created. Without apiList, the previously stored
            // permissions stay.
            if (response.apiList != null) {
                List<Permission> permissions = new ArrayList<>();

                for (int i = 0; i < response.apiList.size(); i++) {
                    Permission permission = new Permission();
                    permission.menuName = response.apiList.get(i);
                    permissions.add(permission);
                }

                permissonRepository.Delete();
                permissonRepository.Create(permissions);
            }

            if (response.status != null && response.status.equals("error")) {
                serverStatus = "*" + response.message;
            } else if (response.status != null && response.status.equals("200")) {
                // A "200" response must carry UserRowId, since longValue is called on it. Null
                // name parts become "", so first "Ana" with no last name is stored as "Ana ".
                dbHelper.setValue(DatabaseHelper.SettingKey.APIKey, response.apiKey);
                dbHelper.setValue(DatabaseHelper.SettingKey.IsLogin, response.apiKey);
                dbHelper.setValue(DatabaseHelper.SettingKey.UserRowId, String.valueOf(response.UserRowId.longValue()));
                dbHelper.setValue(DatabaseHelper.SettingKey.UserFulName, (response.UserFirstName == null ? "" : response.UserFirstName) + " " +
                        (response.UserLastName == null ? "" : response.UserLastName));
            }

            if (response.status != null && response.status.equals("200")) {
                sharedRespository.view = null;
                // Defaults runs first when no API key is stored or no locations are cached;
                // otherwise the listener is called straight away with an empty list.
                if(dbHelper.getValue(DatabaseHelper.SettingKey.APIKey) == null || locationRepo.SelectAll().size() == 0) {
                    new Defaults(MainActivity.this,3000, dClickListener).execute();
                } else {
                    dClickListener.handleItem(3000, new ArrayList<>());
                }
            } else if (response.status != null && response.status.equals("Invalid Certificate Exception")) {
                lblError.setVisibility(View.VISIBLE);
                lblError.setText("Your Connection is Not Secure\n" +
                        "To continue without secure connection, please disable SSL connection in mobile settings.");
                new CustomAlertDialog(this, 3)
                        .setTitleText("Your Connection is Not Secure!")
                        .setContentText("To continue without secure connection, please disable SSL connection in mobile settings.")
                        .showCancelButton(true)
                        .setConfirmText("OK")
                        .setConfirmClickListener(CustomAlertDialog::dismissWithAnimation)
                        .show();
            } else {
                // Any other status, including "error", shows serverStatus. For a status other than
                // "error" this is whatever an earlier error response left there.
                showLoginErrorAlert("Can't Login", serverStatus);
            }
        } else {
            com.valtarex.adapters.Utils.showToast(this, getString(R.string.couldnt_connect_to_server));
            Helper.logDebug(TAG, "response null");
        }
    }
 }

/*
 * Hosts the app's main screen: a navigation drawer whose items either swap a fragment into one
 * container or start other activities, plus logout. onCreate builds the toolbar and drawer. For
 * non-admin users it then turns the stored permission list into hideList through HideListMenu,
 * hides the matching menu items through hideItem, and lets addFragment show the first section
 * hideList allows. The shared isFragmentDisplayed flag tells each open*Fragment method whether to
 * add into the empty container or replace what is there. Logout runs through a confirmation dialog
 * and the LogOut task, which calls the server and then clears the stored credentials and finishes
 * the activity.
 */
package com.valtarex.assettracking.NEWUI;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valtarex.activity.ActivityDashboard;
import com.valtarex.activity.ActivityMaintenance;
import com.valtarex.activity.ActivitySensorSearch;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.RFIDSetup;
import com.valtarex.assettracking.Settings;
import com.valtarex.assettracking.fragments.BtmDlgNotifications;
import com.valtarex.assettracking.fragments.DlgAsk;
import com.valtarex.assettracking.fragments.FrgAboutUs;
import com.valtarex.assettracking.fragments.FrgDashboard;
import com.valtarex.db.APIS;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.PermissonRepository;
import com.valtarex.db.inv_LocationRepository;
import com.valtarex.helper.Helper;
import com.valtarex.sync.LogoutResponse;
import com.valtarex.sync.WebService;
import com.valtarex.sync.sharedRespository;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives drawer item taps itself, as the NavigationView listener set in onCreate.
 */
public class ActivityHomePage extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {


    DrawerLayout drawer;
    LayoutInflater inflater;
    ViewGroup container;

    Toolbar toolbar;
    public NavigationView navigationView;

    /**
     * Names of sections the user lacks permission for, such as "Dashboard" or "CheckInOut".
     * hideItem and addFragment test against these exact strings, so renaming one means changing
     * HideListMenu and both readers together. The list stays empty for admins.
     */
    private List<String> hideList = new ArrayList();
    static final String STATE_FRAGMENT = "state_of_fragment";
    /**
     * False until some fragment has been put into the container. The section open methods add when
     * it is false and replace when it is true, and every one of them sets it to true afterwards.
     */
    boolean isFragmentDisplayed = false;
    /**
     * One helper shared by both repositories below; update_nav_header, LoadAction and LogOut also
     * read and write settings through it.
     */
    DatabaseHelper dbHelper = DatabaseHelper.getInstance(this);
    inv_LocationRepository locationRepo = new inv_LocationRepository(dbHelper);
    PermissonRepository permissonRepository = new PermissonRepository(dbHelper);
    /**
     * Reader type, re-read from settings on each LoadAction call and compared there with 5000 and
     * 5001.
     */
    private int READER_TYPE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home_page);
        // Starts empty so only the permissions computed in this onCreate decide what is hidden.
        hideList.clear();

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        RequestUserPermission req = new RequestUserPermission(this);
        req.verifyCameraPermissions();

        navigationView = findViewById(R.id.nav_view);
        // Checks the first drawer item as the initial selection, whichever fragment addFragment
        // ends up showing.
        navigationView.getMenu().getItem(0).setChecked(true);
        navigationView.setNavigationItemSelectedListener(this);
        // Read from the "ISAdmin" preferences file with a default of false, so a missing value is
        // treated as non-admin and permissions are applied.
        boolean ISAdmins = Boolean.valueOf(getSharedPreferences("ISAdmin", Context.MODE_PRIVATE).getBoolean("ISAdmin", false));
        if (!ISAdmins) {
            // HideListMenu must fill hideList before hideItem reads it. Skipping both for admins
            // leaves every item visible and makes addFragment pick the dashboard.
            HideListMenu(hideList);
            hideItem();
        }
        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // The drawer starts open so the user begins from the menu; onResume and onBackPressed
        // reopen it too.
        drawer.openDrawer((View) navigationView);

        drawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        // Header and first fragment are wrapped separately so a failure in one does not stop the
        // other.
        try {
            // update header with user name and server url
            update_nav_header();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            // Runs after the permission step, so the chosen start section honours hideList.
            addFragment();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // Back never reaches super.onBackPressed: it closes an open drawer and otherwise reopens
        // it. Within this class the screen finishes only from the Settings result in
        // onActivityResult or from a successful logout.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            drawer.openDrawer((View) navigationView);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Reopens the drawer each time the activity comes back to the foreground, for example
            // after ActivityMaintenance or Settings closes.
            drawer.openDrawer((View) navigationView);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1031 is the request code used when Settings is started from the drawer; if Settings
        // returns result code 1 this screen finishes too. Other request codes, such as 1037 or
        // 1039, are ignored here.
        if ((requestCode == 1031) && (resultCode == 1)) {
            finish();
        }
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Most branches catch and print their own exceptions, so a failing action still reaches
        // the drawer close and the true return at the end.
        int id = item.getItemId();

        if (id == R.id.dashboard) {

            /**
             * open dashboard activity
             */
            try {

                // Starts ActivityDashboard as a separate activity rather than swapping the
                // fragment in the container.
                openFrgDashboard();

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        /**
         * open audit Fragment
         */
        else if (id == R.id.audit) {
            try {
                openAuditFragment();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (id == R.id.assetMaster) {
            try {

                /**
                 * open asset master in search fragment
                 */
                openAssetMasterFragment();

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (id == R.id.transfer_out_in) {
            try {
                /**
                 * open transfer out/in fragment
                 */
                openTransferFragment();

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (id == R.id.check_out_in) {

            try {
                /**
                 * open check out/in fragment
                 */
                openCheckoutFragment();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.sensors) {

            // 1037 serves both as the request code and as the CODE_TYPE extra, and "isSensors" is
            // passed on to RFIDSetup if the reader has to be connected first.
            try {
                /**
                 * open sensor search activity
                 */
                LoadAction(1037, ActivitySensorSearch.class, "isSensors");


            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.service) {

            try {
                /**
                 * open service & maintenance activity
                 */
                startActivity(new Intent(ActivityHomePage.this, ActivityMaintenance.class));

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.inventory) {

            /**
             * open inventory fragment
             */
            openInventoryFragment();

        } else if (id == R.id.settings) {
            // Started for result with code 1031, so onActivityResult can finish this screen when
            // Settings reports result 1.
            try {
                /**
                 * open server settings activity
                 */
                startActivityForResult(new Intent(ActivityHomePage.this, Settings.class), 1031);

            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        } else if (id == R.id.notifications) {
            try {
                // Shown as a bottom sheet on top of the current content, leaving the container and
                // isFragmentDisplayed unchanged.
                BtmDlgNotifications.newInstance().show(getSupportFragmentManager(), "NOTIFICATIONS");
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        } else if (id == R.id.logout) {
            try {
                logout();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.support) {
            // Asks for confirmation first. Only onAccept opens the support portal through
            // ACTION_VIEW, and a device with no app to handle it ends in the catch below.
            DlgAsk.newInstance(getString(R.string.redirecting_to_support_portal), getString(R.string.do_you_want_to_continue),
                    getString(R.string.continue_), getString(R.string.cancel), new DlgAsk.OnResponseListener() {
                        @Override
                        public void onAccept() {
                            try {
                                Uri uri = Uri.parse("https://helpdesk.example/portal/home");
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).show(getSupportFragmentManager(), "SUPPORT");
        } else if (id == R.id.about) {
            try {
                openAboutFragment();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // This will close the Drawer after the action is chosen
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Returning true makes the navigation view show the tapped item as selected.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    /**
     * Returns the per-app heap limit in megabytes from ActivityManager, and also logs it and shows
     * it in a toast. It returns 0 if the lookup throws.
     */
    public int getMemoryClass() {
        int memoryClass = 0;
        try {
            ActivityManager manager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
            memoryClass = manager.getMemoryClass();

            Log.v("onCreate", "memoryClass:" + Integer.toString(memoryClass));
            Toast.makeText(this, "Memory class : " + memoryClass, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return memoryClass;
    }


    /**
     * update nav bar header information
     */
    public void update_nav_header() {
        try {


            // The header texts are the server URL and the user's full name from the settings
            // table. A missing header view or text view is caught by the inner block.
            String syncURL = dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL);

            try {
                View headerLayout = navigationView.getHeaderView(0);
                ((TextView) headerLayout.findViewById(R.id.logged_)).setText(dbHelper.getValue(DatabaseHelper.SettingKey.UserFulName));
                ((TextView) headerLayout.findViewById(R.id.sync_url)).setText(syncURL);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * show the first fragment that is not hidden
     */
    public void addFragment() {
        try {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            toolbar.setTitle("");
            // Add first fragment

            Helper.logDebug(ActivityHomePage.class.getSimpleName(), "inside add fragment");
            // Tries sections in a fixed priority order (Dashboard, Search, Audit, AddOrEdit,
            // CheckInOut, Transfer, Inventory, Service) and adds the first one not in hideList. It
            // uses add rather than replace, which fits its single call from onCreate on an empty
            // container.
            if (!hideList.contains("Dashboard")) {
                Helper.logDebug(ActivityHomePage.class.getSimpleName(), "inside add fragment dashboard");

                FragmentTransaction transaction = fragmentTransaction.add(R.id.fragment_container,
                        FrgDashboard.newInstance());
                transaction.commit();
                isFragmentDisplayed = true;
                toolbar.setTitle("Dashboard");

            } else if (!hideList.contains("Search")) {
                FragmentTransaction transaction = fragmentTransaction.add(R.id.fragment_container,
                        SearchFragment.newInstance());
                transaction.commit();
                isFragmentDisplayed = true;
                toolbar.setTitle("Asset");
            } else if (!hideList.contains("Audit")) {
                FragmentTransaction transaction = fragmentTransaction.add(R.id.fragment_container,
                        AuditFragment.newInstance());
                transaction.commit();
                isFragmentDisplayed = true;
                toolbar.setTitle("Audit");
            } else if (!hideList.contains("AddOrEdit")) {
                FragmentTransaction transaction = fragmentTransaction.add(R.id.fragment_container,
                        RegisterFragment.newInstance());
                transaction.commit();
                isFragmentDisplayed = true;
                toolbar.setTitle("Add/Edit");
            } else if (!hideList.contains("CheckInOut")) {
                FragmentTransaction transaction = fragmentTransaction.add(R.id.fragment_container,
                        CheckoutFragment.newInstance());
                transaction.commit();
                isFragmentDisplayed = true;
                toolbar.setTitle(getString(R.string.CheckOutIn_title));
            } else if (!hideList.contains("Transfer")) {
                FragmentTransaction transaction = fragmentTransaction.add(R.id.fragment_container,
                        TransferFragment.newInstance());
                transaction.commit();
                isFragmentDisplayed = true;
                toolbar.setTitle(getString(R.string.trfOutIn));
            } else if (!hideList.contains("Inventory")) {
                // The "Inventory" slot shows ServiceFragment, the same fragment
                // openInventoryFragment uses, so both entry points agree.
                FragmentTransaction transaction = fragmentTransaction.add(R.id.fragment_container,
                        ServiceFragment.newInstance());
                transaction.commit();
                isFragmentDisplayed = true;
                toolbar.setTitle("Inventory");
            } else if (!hideList.contains("Service")) {
                // When only "Service" remains, FrgAboutUs fills the container and
                // ActivityMaintenance is started on top. 1039 is both its request code and its
                // CODE_TYPE extra, and onActivityResult takes no action for it.
                FragmentTransaction transaction = fragmentTransaction.add(R.id.fragment_container,
                        FrgAboutUs.newInstance());
                transaction.commit();
                isFragmentDisplayed = true;
                Intent i = new Intent(ActivityHomePage.this, ActivityMaintenance.class);
                i.putExtra("CODE_TYPE", 1039);
                startActivityForResult(i, 1039);
                toolbar.setTitle("Service");
            } else {
                // With every section hidden, About us is the fallback, so the container is never
                // left empty.
                FragmentTransaction transaction = fragmentTransaction.add(R.id.fragment_container,
                        FrgAboutUs.newInstance());
                transaction.commit();
                isFragmentDisplayed = true;
                toolbar.setTitle("About us");
            }

        } catch (Exception ex) {
            // Failures are printed and logged, and the container may then stay empty with
            // isFragmentDisplayed still false, so the next section method adds instead of
            // replacing.
            ex.printStackTrace();
            Helper.logDebug(ActivityHomePage.class.getSimpleName(), "inside exception,"+ex.toString());
        }
    }

    /**
     * open dashboard activity
     */
    public void openFrgDashboard() {
        // Unlike the other open methods, this leaves the toolbar title and isFragmentDisplayed
        // untouched, because nothing changes in the container.
        startActivity(new Intent(ActivityHomePage.this, ActivityDashboard.class));
    }

    /***
     * open audit fragment
     */
    public void openAuditFragment() {
        try {

            if (toolbar != null) {
                toolbar.setTitle(getString(R.string.asset_audit));
            }

            // Adds when the container is still empty and replaces otherwise, so the previous
            // section fragment is removed rather than stacked beneath. These transactions are not
            // put on the back stack.
            if (isFragmentDisplayed) {
                Fragment mFragment = AuditFragment.newInstance();
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mFragment).commit();
                isFragmentDisplayed = true;
            } else {
                Fragment mFragment = AuditFragment.newInstance();
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, mFragment).commit();
                isFragmentDisplayed = true;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /***
     * open asset master fragment
     */
    public void openAssetMasterFragment() {
        try {
            if (toolbar != null) {
                toolbar.setTitle("Asset");
            }

            // Same add-or-replace rule as openAuditFragment, for the asset search section that
            // addFragment tags "Search".
            if (isFragmentDisplayed) {
                Fragment mFragment = SearchFragment.newInstance();
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mFragment).commit();
                isFragmentDisplayed = true;
            } else {
                Fragment mFragment = SearchFragment.newInstance();
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, mFragment).commit();
                isFragmentDisplayed = true;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /***
     * open register fragment
     */
    public void openRegisterFragment() {
        try {


            if (toolbar != null) {
                toolbar.setTitle("Add/Edit");
            }
            // Same add-or-replace rule, for the section addFragment tags "AddOrEdit".
            if (isFragmentDisplayed) {
                Fragment mFragment = RegisterFragment.newInstance();
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mFragment).commit();
                isFragmentDisplayed = true;
            } else {
                Fragment mFragment = RegisterFragment.newInstance();
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, mFragment).commit();
                isFragmentDisplayed = true;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /***
     * open check out/in fragment
     */
    public void openCheckoutFragment() {
        try {


            if (toolbar != null) {
                toolbar.setTitle(getString(R.string.CheckOutIn_title));
            }


            // Same add-or-replace rule, for the section tagged "CheckInOut".
            if (isFragmentDisplayed) {
                Fragment mFragment = CheckoutFragment.newInstance();
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mFragment).commit();
                isFragmentDisplayed = true;
            } else {
                Fragment mFragment = CheckoutFragment.newInstance();
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, mFragment).commit();
                isFragmentDisplayed = true;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /***
     * open inventory fragment
     */
    public void openInventoryFragment() {
        try {


            if (toolbar != null) {
                toolbar.setTitle("Inventory");
            }
            // Shows ServiceFragment under the Inventory title, matching the "Inventory" slot in
            // addFragment.
            if (isFragmentDisplayed) {
                Fragment mFragment = ServiceFragment.newInstance();
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mFragment).commit();
                isFragmentDisplayed = true;
            } else {
                Fragment mFragment = ServiceFragment.newInstance();
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, mFragment).commit();
                isFragmentDisplayed = true;

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /***
     * open about us fragment
     */
    public void openAboutFragment() {
        try {


            if (toolbar != null) {
                toolbar.setTitle("About us");
            }

            // Always adds on top of whatever is in the container and records a back stack entry,
            // so the earlier fragment stays beneath instead of being replaced.
            Fragment mFragment = FrgAboutUs.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, mFragment).addToBackStack(null).commit();
            isFragmentDisplayed = true;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /***
     * open settings fragment
     */
    public void openSettingsFragment() {
        try {


            if (toolbar != null) {
                toolbar.setTitle("Settings");
            }
            Fragment mFragment = SettingsFragment.newInstance();
            // Replaces the container content but records the transaction on the back stack, so
            // popping it would bring back the previous fragment.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mFragment).addToBackStack(null).commit();
            isFragmentDisplayed = true;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    ///TRANSFER OUT/IN FRAGMENT
    public void openTransferFragment() {
        try {


            if (toolbar != null) {
                toolbar.setTitle(getString(R.string.asset_transfer));
            }

            // Same add-or-replace rule as the other section methods, for the section tagged
            // "Transfer".
            if (isFragmentDisplayed) {
                Fragment mFragment = TransferFragment.newInstance();
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mFragment).commit();
                isFragmentDisplayed = true;
            } else {
                Fragment mFragment = TransferFragment.newInstance();
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, mFragment).commit();
                isFragmentDisplayed = true;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /***
     * open verify presence fragment
     */
    public void openVerifyPresenceFragment() {
        try {


            if (toolbar != null) {
                toolbar.setTitle("Verify presence  ");
            }

            // Like openAboutFragment, adds on top of the current fragment with a back stack entry
            // rather than replacing it.
            Fragment mFragment = VerifyPresenceFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, mFragment).addToBackStack(null).commit();
            isFragmentDisplayed = true;


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // start the given activity, offering to connect the RFID reader first if it is not connected
    public void LoadAction(final int action, final Class toClass, final String extraString) {
        // Integer.valueOf throws NumberFormatException if the stored reader setting is not
        // numeric. This method does not catch it; the drawer handler does.
        READER_TYPE = Integer.valueOf(dbHelper.getValue(DatabaseHelper.SettingKey.RFIDReader));
        // && binds tighter than ||, so this reads (type 5000 and no RFBlasterDevice) or (type 5001
        // and no TSLDevice). Any other type, or a connected device, skips the dialog and starts
        // the target directly.
        if (READER_TYPE == 5000 && sharedRespository.RFBlasterDevice == null || READER_TYPE == 5001 && sharedRespository.TSLDevice == null) {
            CustomAlertDialog dialog = new CustomAlertDialog(ActivityHomePage.this, 3);
            dialog.setTitleText("RFID Device Is Not Connected!")
                    .setContentText("Do you want to connect it?")
                    .showCancelButton(true)
                    .setConfirmText("Yes")
                    .setConfirmClickListener(new CustomAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CustomAlertDialog sDialog) {
                            // Yes opens RFIDSetup with extraString set to true and does not start
                            // the target activity itself.
                            Intent intent2 = new Intent(ActivityHomePage.this, RFIDSetup.class);
                            intent2.putExtra(extraString, true);
                            sDialog.cancel();
                            startActivity(intent2);
                        }
                    })
                    .setCancelText("No")
                    .setCancelClickListener(new CustomAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CustomAlertDialog sDialog) {
                            sDialog.cancel();
                            // No starts the target anyway, with the same request code and
                            // CODE_TYPE extra as the else branch.
                            Intent intent = new Intent(ActivityHomePage.this, toClass);
                            intent.putExtra("CODE_TYPE", action);
                            startActivityForResult(intent, action);
                        }
                    })
                    .show();
        } else {
            Intent intent = new Intent(ActivityHomePage.this, toClass);
            intent.putExtra("CODE_TYPE", action);
            startActivityForResult(intent, action);
        }
    }

    public void logout() {
        DlgAsk.newInstance(getString(R.string.logout), getString(R.string.are_you_sure), getString(R.string.logout), getString(R.string.cancel), new DlgAsk.OnResponseListener() {
            @Override
            public void onAccept() {
                // The logout request is sent only after the user accepts; cancel leaves everything
                // as it was.
                new LogOut().execute();
            }
        }).show(getSupportFragmentManager(), "LOGOUT");
    }


    /**
     * this method responsible for hiding the menu items that the user has no permission for
     */
    private void hideItem() {


        // Toggles eight menu items from hideList. "AddOrEdit" has no menu item here and only
        // affects addFragment's choice.
        Menu nav_Menu = navigationView.getMenu();

        nav_Menu.findItem(R.id.dashboard).setVisible(!hideList.contains("Dashboard"));
        nav_Menu.findItem(R.id.sensors).setVisible(!hideList.contains("Sensors"));
        nav_Menu.findItem(R.id.audit).setVisible(!hideList.contains("Audit"));
        nav_Menu.findItem(R.id.assetMaster).setVisible(!hideList.contains("Search"));
        nav_Menu.findItem(R.id.check_out_in).setVisible(!hideList.contains("CheckInOut"));
        nav_Menu.findItem(R.id.service).setVisible(!hideList.contains("Service"));
        nav_Menu.findItem(R.id.inventory).setVisible(!hideList.contains("Inventory"));
        nav_Menu.findItem(R.id.transfer_out_in).setVisible(!hideList.contains("Transfer"));

    }

    /**
     * @param hideListReceived this method responsible for adding the menu name to the hideList if the stored permissions don't allow it
     * @return List<String>
     */
    private List<String> HideListMenu(List<String> hideListReceived) {

        Boolean dashboardExist = false;
        Boolean disposeExist = false;
        Boolean auditExist = false;
        Boolean searchExist = false;
        Boolean addOrEditExist = false;
        Boolean CheckInOutExist = false;
        Boolean transferExist = false;
        Boolean serviceExist = false;
        Boolean inventoryExist = false;


        // allPermissionList holds the stored permission names, and each APIS field lists the names
        // tied to one section.
        List<String> allPermissionList = permissonRepository.SelectAll();
        APIS permission = new APIS();
        // Dashboard is shown if any one of its names is granted, since the loop stops at the first
        // match. Example: with Dashboard names {A, B} and only B stored, A gives false, then B
        // gives true and breaks, so Dashboard stays visible.
        for (String name : permission.Dashboard) {
            dashboardExist = allPermissionList.contains(name);
            if (dashboardExist) {
                break;
            }
        }
        if (!dashboardExist) {
            hideListReceived.add("Dashboard");
        }


        // The starting value survives only if permission.Dispose is empty. Otherwise every listed
        // name must be granted, and the loop stops at the first missing one.
        disposeExist = dashboardExist;
        for (String name : permission.Dispose) {
            disposeExist = allPermissionList.contains(name);
            if (!disposeExist) {
                break;
            }
        }
        if (!disposeExist) {
            hideListReceived.add("Dispose");
        }


        // Audit and the later sections, apart from Inventory, need every listed name: the loop
        // breaks at the first missing one. Example: names {A, B} with only A stored gives true,
        // then false, so Audit is hidden. An empty list leaves the flag false, which also hides
        // the section.
        for (String name : permission.Audit) {
            auditExist = allPermissionList.contains(name);
            if (!auditExist) {
                break;
            }
        }
        if (!auditExist) {
            hideListReceived.add("Audit");
        }


        for (String name : permission.Search) {
            searchExist = allPermissionList.contains(name);
            if (!searchExist) {
                break;
            }
        }
        if (!searchExist) {
            hideListReceived.add("Search");
        }


        for (String name : permission.AddOrEdit) {
            addOrEditExist = allPermissionList.contains(name);
            if (!addOrEditExist) {
                break;
            }
        }
        if (!addOrEditExist) {
            hideListReceived.add("AddOrEdit");
        }


        for (String name : permission.CheckInOut) {
            CheckInOutExist = allPermissionList.contains(name);
            if (!CheckInOutExist) {
                break;
            }
        }
        if (!CheckInOutExist) {
            hideListReceived.add("CheckInOut");
        }

        for (String name : permission.Transfer) {
            transferExist = allPermissionList.contains(name);
            if (!transferExist) {
                break;
            }
        }
        if (!transferExist) {
            hideListReceived.add("Transfer");
        }


        for (String name : permission.Service) {
            serviceExist = allPermissionList.contains(name);
            if (!serviceExist) {
                break;
            }
        }
        if (!serviceExist) {
            hideListReceived.add("Service");
        }


        // Inventory, like Dashboard, needs only one of its names, since the loop breaks on the
        // first match.
        for (String name : permission.Inventory) {
            inventoryExist = allPermissionList.contains(name);
            if (inventoryExist) {
                break;
            }
        }
        if (!inventoryExist) {
            hideListReceived.add("Inventory");
        }


        // Returns the same list it was given, with names appended. onCreate ignores the return
        // value and reads hideList directly.
        return hideListReceived;
    }

    /**
     * this inner class logs the user out and ends the session on the server
     */
    private class LogOut extends AsyncTask<String, Integer, Void> {

        /**
         * Passes the outcome from doInBackground to onPostExecute: "OK" means go ahead with the
         * local logout, and any other text is shown as a toast.
         */
        String serverStatus;
        /**
         * Progress dialog shown in onPreExecute and made non-cancelable so it stays up while the
         * request runs. onPostExecute dismisses it on both outcomes.
         */
        private final CustomAlertDialog dialog2 = new CustomAlertDialog(ActivityHomePage.this, 5);

        @Override
        protected void onPreExecute() {
            dialog2.setTitleText("Logging Out");
            dialog2.setContentText("Please wait...");
            dialog2.setCancelable(false);
            dialog2.show();
        }


        @Override
        protected void onPostExecute(Void result) {

            if (serverStatus.equals("OK")) {
                // On success it sets result 2000 for the caller, clears the stored user name,
                // password and login flag, and then finishes this screen.
                setResult(2000);
                dbHelper.setValue(DatabaseHelper.SettingKey.ServerUserName, "");
                dbHelper.setValue(DatabaseHelper.SettingKey.ServerPassword, "");
                dbHelper.setValue(DatabaseHelper.SettingKey.IsLogin, null);
                finish();
            } else {
                // The toast text is whatever doInBackground left, for example the no-internet
                // message.
                Utils.showToast(ActivityHomePage.this, serverStatus);
            }
            dialog2.dismiss();
        }

        @Override
        protected Void doInBackground(String... voids) {
            try {
                //check for network connection
                ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                final NetworkInfo wifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                final NetworkInfo mMobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // Counts as online when Wi-Fi is connected or a mobile network is available.
                // Otherwise the task stops with the no-internet text, so onPostExecute shows it
                // and clears nothing.
                if (wifi.isConnected() || (mMobile != null && mMobile.isAvailable())) {
                    serverStatus = "";
                } else {
                    serverStatus = getString(R.string.no_internet_connection);
                    return null;
                }

                //send logout request for the current session
                String API = dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/login/logout" + "?apikey=" + dbHelper.getValue(DatabaseHelper.SettingKey.APIKey);
                WebService webService = new WebService(ActivityHomePage.this, API);
                // The request URL is the stored server URL plus the logout path, with the API key
                // as a query parameter. The key is also passed to webInvoke for the GET.
                String response = webService.webInvoke("GET", dbHelper.getValue(DatabaseHelper.SettingKey.APIKey));

                //check for server response
                if (response.contains("File or directory not found") || response.equals("")) {
                    // A missing endpoint or an empty reply, like the InvalidHHID and AccessDenied
                    // replies below, still ends with serverStatus "OK". The device then logs out
                    // locally even though the server did not confirm it.
                    serverStatus = getString(R.string.no_server_communication);
                    serverStatus = "OK";
                    return null;
                }
                if (response.contains("InvalidHHID")) {
                    serverStatus = getString(R.string.invalid_hhid);
                    serverStatus = "OK";
                    return null;
                }
                if (response.contains("AccessDenied")) {
                    serverStatus = getString(R.string.access_denied);
                    serverStatus = "OK";
                    return null;
                }
                // Any other reply is parsed as JSON into LogoutResponse. serverStatus becomes "OK"
                // only when both message and status are "OK"; otherwise it keeps the empty string
                // set after the network check, and onPostExecute shows that as a toast.
                Type type1 = new TypeToken<LogoutResponse>() {
                }.getType();
                LogoutResponse logoutResponse = new Gson().fromJson(response, type1);
                if (logoutResponse.message.equals("OK") && logoutResponse.status.equals("OK")) {
                    serverStatus = "OK";
                }

            } catch (Exception ex) {
                // Any exception in the block, such as null network info, a failed request or
                // unparsable JSON, also ends with "OK".
                serverStatus = getString(R.string.invalid_server_response);
                serverStatus = "OK";
                return null;
            }

            // Reached only when the network check passed and no early return fired. The login flag
            // is cleared here in the background, and again in onPostExecute on success.
            dbHelper.setValue(DatabaseHelper.SettingKey.IsLogin, null);
            return null;
        }
    }
}

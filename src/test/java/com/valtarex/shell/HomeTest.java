/*
 * Checks the home screen and what its drawer reaches. Each test logs in through AppDriver, then
 * checks either the fragment in the home container or the intent the home activity started. Card
 * menus replace the container's fragment; dashboards, sensors, service and settings start
 * activities; notifications open a bottom sheet filled from the server's notifications array,
 * which tests edit to change what is listed. The server's keys map is read and cleared to check
 * that logins and logouts create and end API keys, and that a call whose key has ended logs in
 * again. db() reaches the DatabaseHelper singleton to read stored settings such as the API key.
 */
package com.valtarex.shell;

import static com.valtarex.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.activity.ActivityDashboard;
import com.valtarex.activity.ActivityMaintenance;
import com.valtarex.activity.ActivitySensorSearch;
import com.valtarex.activity.MainActivity;
import com.valtarex.assettracking.DashboardActivity;
import com.valtarex.assettracking.DeviceSetup;
import com.valtarex.assettracking.Download;
import com.valtarex.assettracking.NEWUI.ActivityHomePage;
import com.valtarex.assettracking.NEWUI.AuditFragment;
import com.valtarex.assettracking.NEWUI.CheckoutFragment;
import com.valtarex.assettracking.NEWUI.SearchFragment;
import com.valtarex.assettracking.NEWUI.ServiceFragment;
import com.valtarex.assettracking.NEWUI.TransferFragment;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.RFIDSetup;
import com.valtarex.assettracking.Settings;
import com.valtarex.assettracking.TransferOut;
import com.valtarex.assettracking.fragments.BtmDlgNotifications;
import com.valtarex.assettracking.fragments.FrgAboutUs;
import com.valtarex.assettracking.fragments.FrgDashboard;
import com.valtarex.models.request.RequestSearchAsset;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.SharedPref;
import com.valtarex.db.inv_LocationRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The home menu and what it opens: card menus, dashboards, notifications, settings, logout, support, about. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Returns the same singleton the app uses, so tests read the values the app wrote.
     */
    private static DatabaseHelper db() {
        return DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    private static Fragment shown(ActivityHomePage home) {
        // The fragment in the home container: the dashboard at start, or a card menu after its
        // drawer item.
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Accepts the confirmation dialog (DlgAsk) that is showing. */
    private static void accept() {
        // Takes the newest dialog, so the confirmation must be the last one shown.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        idle();
    }

    @Test
    public void drawerShowsTheUserAndEachItemOpensItsMenuOrScreen() {
        ActivityHomePage home = login(ADMIN, ADMIN_PASSWORD);
        // The drawer header shows the admin's display name and the server URL.
        assertEquals("Ada Admin", ((TextView) home.navigationView.getHeaderView(0).findViewById(R.id.logged_)).getText().toString());
        assertEquals(server().url(), ((TextView) home.navigationView.getHeaderView(0).findViewById(R.id.sync_url)).getText().toString());
        // At start the container holds the dashboard fragment.
        assertTrue(shown(home) instanceof FrgDashboard);

        Object[][] cardMenus = {{R.id.audit, AuditFragment.class}, {R.id.assetMaster, SearchFragment.class},
                {R.id.transfer_out_in, TransferFragment.class}, {R.id.check_out_in, CheckoutFragment.class},
                {R.id.inventory, ServiceFragment.class}};
        // Each card-menu item replaces the container's fragment with its own class.
        for (Object[] m : cardMenus) {
            menu(home, (Integer) m[0]);
            assertEquals(m[1], shown(home).getClass());
        }
        Object[][] screens = {{R.id.dashboard, ActivityDashboard.class}, {R.id.sensors, ActivitySensorSearch.class},
                {R.id.service, ActivityMaintenance.class}, {R.id.settings, Settings.class}};
        // These items start an activity instead, and the started intent's target class is compared
        // by name.
        for (Object[] s : screens) {
            menu(home, (Integer) s[0]);
            Intent started = started(home);
            assertEquals(((Class<?>) s[1]).getName(), started.getComponent().getClassName());
        }
        // a card of a card menu: Audit -> "Asset Count" downloads a batch (code 1000)
        menu(home, R.id.audit);
        card(home, 0);
        Intent download = started(home);
        assertEquals(Download.class.getName(), download.getComponent().getClassName());
        assertEquals(1000, download.getIntExtra("CODE_TYPE", 0));
    }

    @Test
    public void aCardWithNoReaderConnectedOffersToConnectIt() {
        ActivityHomePage home = login(ADMIN, ADMIN_PASSWORD);
        menu(home, R.id.transfer_out_in);
        RecyclerView cards = shown(home).requireView().findViewById(R.id.recycler_view);
        row(cards, 0);                                                             // Transfer Out
        // With no reader connected, the card asks first instead of starting its screen.
        Dialog prompt = readerPrompt();
        assertNotNull(prompt);
        assertEquals("Do you want to connect it?", ((TextView) prompt.findViewById(R.id.content_text)).getText().toString());
        prompt.findViewById(R.id.cancel_button).performClick();                    // No: the card's screen
        idle();
        assertEquals(TransferOut.class.getName(), started(home).getComponent().getClassName());
        row(cards, 0);
        readerPrompt().findViewById(R.id.confirm_button).performClick();           // Yes: RFID Setup
        idle();
        assertEquals(RFIDSetup.class.getName(), started(home).getComponent().getClassName());
    }

    @Test
    public void aTechnicianSeesOnlyTheMenusThePermissionsAllow() {
        ActivityHomePage home = login(TECH, TECH_PASSWORD);
        // The technician's login shows only the items in the first array and hides those in the
        // second.
        Menu m = home.navigationView.getMenu();
        for (int visible : new int[]{R.id.dashboard, R.id.check_out_in, R.id.service, R.id.sensors, R.id.settings, R.id.logout})
            assertTrue(m.findItem(visible).isVisible());
        for (int hidden : new int[]{R.id.audit, R.id.assetMaster, R.id.transfer_out_in, R.id.inventory})
            assertFalse(m.findItem(hidden).isVisible());
        // the dashboard list holds only the two pages this user may open
        menu(home, R.id.dashboard);
        ActivityDashboard dashboards = next(home, ActivityDashboard.class);
        RecyclerView rv = dashboards.findViewById(R.id.rv);
        await(() -> rv.getAdapter() != null);
        // This user gets two dashboard rows, against eight for the admin in the next test.
        assertEquals(2, rv.getAdapter().getItemCount());
    }

    @Test
    public void aDashboardLogsInAgainAndLoadsThePageWithTheKey() {
        ActivityHomePage home = login(ADMIN, ADMIN_PASSWORD);
        menu(home, R.id.dashboard);
        ActivityDashboard dashboards = next(home, ActivityDashboard.class);
        RecyclerView rv = dashboards.findViewById(R.id.rv);
        // The count is read without waiting, so the list is already filled when the activity is
        // built.
        assertEquals(8, rv.getAdapter().getItemCount());
        row(rv, 0);
        DashboardActivity page = next(dashboards, DashboardActivity.class);
        WebView web = page.findViewById(R.id.mainWebView);
        // The page loads only after a login that may run in the background, so the test waits for
        // a loaded URL.
        await(() -> shadowOf(web).getLastLoadedUrl() != null);
        String key = db().getValue(DatabaseHelper.SettingKey.APIKey);
        // The URL is the server URL, then the page path, then the stored API key as the apikey
        // query parameter.
        assertEquals(server().url() + "/Pages/Dashboards/WorkOrderDashboard2.html?apikey=" + key, shadowOf(web).getLastLoadedUrl());
        // The server maps that key to the admin, so the page gets the key from the new login.
        assertEquals("admin", server().keys.get(key));
        // its wiki icon opens the same screen on the help page, without the key
        page.findViewById(R.id.ivWiki).performClick();
        DashboardActivity wiki = next(page, DashboardActivity.class);
        WebView wikiWeb = wiki.findViewById(R.id.mainWebView);
        assertFalse(shadowOf(wikiWeb).getLastLoadedUrl().contains("apikey"));
        assertTrue(shadowOf(wikiWeb).getLastLoadedUrl().startsWith("https://"));
    }

    @Test
    public void notificationsListTheServersRowsRefreshAndOpenTheWorkOrder() {
        ActivityHomePage home = login(ADMIN, ADMIN_PASSWORD);
        menu(home, R.id.notifications);
        BtmDlgNotifications sheet = (BtmDlgNotifications) home.getSupportFragmentManager().findFragmentByTag("NOTIFICATIONS");
        RecyclerView rv = sheet.requireView().findViewById(R.id.rvNotifications);
        await(() -> rv.getAdapter() != null);
        assertEquals(2, rv.getAdapter().getItemCount());   // the row without an event number is left out
        server().data.getAsJsonArray("notifications").remove(1);   // the sensor alert is gone on the server
        sheet.requireView().findViewById(R.id.layoutRefresh).performClick();
        // Refresh reloads from the server, which now has one row.
        await(() -> rv.getAdapter().getItemCount() == 1);
        row(rv, 0);
        Intent wo = started(home);
        assertEquals(ActivityMaintenance.class.getName(), wo.getComponent().getClassName());
        // The work order number, work order row id and asset row id travel as intent extras.
        assertEquals("WO-1001", wo.getStringExtra("WorkOderNo"));
        assertEquals(1, wo.getIntExtra("WorkOrderRowId", 0));
        assertEquals(1, wo.getIntExtra("AssetRowId", 0));
    }

    @Test
    public void notificationsSayNoneWhenNoRowHasAnEventNumber() {
        ActivityHomePage home = login(ADMIN, ADMIN_PASSWORD);
        server().data.getAsJsonArray("notifications").remove(1);   // the admin is left only the system notice (no event number)
        server().data.getAsJsonArray("notifications").remove(0);
        menu(home, R.id.notifications);
        BtmDlgNotifications sheet = (BtmDlgNotifications) home.getSupportFragmentManager().findFragmentByTag("NOTIFICATIONS");
        RecyclerView rv = sheet.requireView().findViewById(R.id.rvNotifications);
        await(() -> rv.getAdapter() != null);
        assertEquals(0, rv.getAdapter().getItemCount());
        // With no rows to list, the empty text is shown.
        assertEquals(View.VISIBLE, sheet.requireView().findViewById(R.id.tvEmpty).getVisibility());
    }

    /** A call whose key the server has ended logs in again with the stored user and is repeated once. */
    @Test
    public void aCallAfterTheKeyEndedLogsInAgain() {
        ActivityHomePage home = login(ADMIN, ADMIN_PASSWORD);
        String old = db().getValue(DatabaseHelper.SettingKey.APIKey);
        // Clearing the server's keys ends every session without the app being told.
        server().keys.clear();
        menu(home, R.id.notifications);
        BtmDlgNotifications sheet = (BtmDlgNotifications) home.getSupportFragmentManager().findFragmentByTag("NOTIFICATIONS");
        RecyclerView rv = sheet.requireView().findViewById(R.id.rvNotifications);
        await(() -> rv.getAdapter() != null);
        // The list still loads, because the failed call led to a new login and a repeat.
        assertEquals(2, rv.getAdapter().getItemCount());
        String renewed = db().getValue(DatabaseHelper.SettingKey.APIKey);
        // A different key is stored, and the server knows it as the admin's.
        assertNotEquals(old, renewed);
        assertEquals("admin", server().keys.get(renewed));
    }

    @Test
    public void settingsUpdateDefaultsEulaAndSetupScreens() {
        ActivityHomePage home = login(ADMIN, ADMIN_PASSWORD);
        menu(home, R.id.settings);
        Settings settings = next(home, Settings.class);
        assertEquals(server().url(), ((TextView) settings.findViewById(R.id.lblSyncURL)).getText().toString());
        // the server's reference data changed: Update Defaults brings the new location
        com.google.gson.JsonObject loc = new com.google.gson.JsonObject();
        // A new location row under parent 2 is added to the server's reference data.
        loc.addProperty("RowId", 6); loc.addProperty("Name", "Yard"); loc.addProperty("ParentId", 2); loc.addProperty("SiteId", 2);
        server().data.getAsJsonArray("locations").add(loc);
        server().keys.clear();   // and ended the key: the old HTTP client logs in again and repeats the call
        settings.findViewById(R.id.layoutUpdateDefaults).performClick();
        await(() -> "Defaults updated successfully.".equals(lastToast()));
        // The local count includes the added location, so the update stored it.
        assertEquals(6, new inv_LocationRepository(db()).SelectAll().size());
        assertEquals("admin", server().keys.get(db().getValue(DatabaseHelper.SettingKey.APIKey)));
        // EULA: read only
        settings.findViewById(R.id.layoutEULA).performClick();
        PopupWindow eula = licencePopup();
        assertTrue(eula.isShowing());
        // The EULA is read-only here: the accept button is not shown.
        assertFalse(eula.getContentView().findViewById(R.id.licence_accept).isShown());
        eula.getContentView().findViewById(R.id.licence_cancel).performClick();
        assertFalse(eula.isShowing());
        // RFID Setup and IoT Device Setup open their screens
        settings.findViewById(R.id.tvRfidSetup).performClick();
        // Each click is checked straight after it, since only the newest started intent is read.
        assertEquals(RFIDSetup.class.getName(), started(settings).getComponent().getClassName());
        settings.findViewById(R.id.iotDeviceSetup).performClick();
        assertEquals(DeviceSetup.class.getName(), started(settings).getComponent().getClassName());
    }

    @Test
    public void eraseDatabaseEmptiesTheLocalDataAndClosesHome() {
        ActivityHomePage home = login(ADMIN, ADMIN_PASSWORD);
        menu(home, R.id.settings);
        Settings settings = next(home, Settings.class);
        settings.findViewById(R.id.layoutEraseDatabase).performClick();
        idle();
        // The erase asks for confirmation; accepting it erases the data and finishes Settings.
        accept();
        assertTrue(settings.isFinishing());
        assertEquals(0, new inv_LocationRepository(db()).SelectAll().size());
        // The stored API key is gone after this erase.
        assertNull(db().getValue(DatabaseHelper.SettingKey.APIKey));
        // Result code 1 from Settings makes home finish.
        shadowOf(home).receiveResult(settings.getIntent(), 1, null);   // the host hands Settings' result back
        assertTrue(home.isFinishing());
    }

    @Test
    public void logoutFromTheDrawerEndsTheSessionAndTheNextStartAsksToLogIn() {
        ActivityHomePage home = login(ADMIN, ADMIN_PASSWORD);
        String key = db().getValue(DatabaseHelper.SettingKey.APIKey);
        menu(home, R.id.logout);
        accept();
        await(home::isFinishing);
        // The server no longer knows the old key, and IsLogin is unset.
        assertNull(server().keys.get(key));
        assertNull(db().getValue(DatabaseHelper.SettingKey.IsLogin));
        // A fresh start opens no further activity, so the user has to log in.
        assertNull(started(relaunch()));
    }

    /** Logging in again as the same user (password not remembered) keeps what the app stored locally. */
    @Test
    public void theSameUserLoggingInAgainKeepsTheSavedSearch() {
        ActivityHomePage home = login(ADMIN, ADMIN_PASSWORD);
        RequestSearchAsset search = new RequestSearchAsset();
        search.setDescription("Laptop");
        // The criteria are saved in SharedPref through the home context.
        SharedPref.setAssetSearchCriteria(search, home);
        menu(home, R.id.logout);
        accept();
        await(home::isFinishing);
        // Logging in again as the same user must not clear the saved criteria.
        login(relaunch(), ADMIN, ADMIN_PASSWORD);
        assertEquals("Laptop", SharedPref.getAssetSearchCriteria(home).getDescription());
    }

    @Test
    public void logoutFromSettingsEndsTheSessionToo() {
        ActivityHomePage home = login(ADMIN, ADMIN_PASSWORD);
        menu(home, R.id.settings);
        Intent toSettings = started(home);
        // Settings is built by hand from the started intent, so the result can be returned with
        // that same intent.
        Settings settings = org.robolectric.Robolectric.buildActivity(Settings.class, toSettings).setup().get();
        settings.findViewById(R.id.layoutLogout).performClick();
        idle();
        accept();
        assertTrue(settings.isFinishing());
        shadowOf(home).receiveResult(toSettings, 1, null);
        assertTrue(home.isFinishing());
        // As with the drawer logout, the next start does not go past login.
        assertNull(started(relaunch()));
    }

    @Test
    public void supportOpensTheBrowserAndAboutShowsAboutUs() {
        ActivityHomePage home = login(ADMIN, ADMIN_PASSWORD);
        menu(home, R.id.support);
        // Support asks for confirmation before sending the user to the browser.
        accept();
        Intent browser = started(home);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The intent carries the helpdesk page as its data.
        assertEquals(Uri.parse("https://helpdesk.example/portal/home"), browser.getData());
        menu(home, R.id.about);
        // About swaps the home container to the about fragment instead of starting an activity.
        assertTrue(shown(home) instanceof FrgAboutUs);
    }
}

/*
 * Drives the app's first-run and login screens under Robolectric and checks what each path leaves
 * behind: which activity the test expects next, which toast or dialog text appears, and what ends
 * up in the settings table read through DatabaseHelper. Each test reaches its starting screen
 * through the statically imported AppDriver helpers (launch, relaunch, start, login), acts on
 * views by id, then asserts on the result. Dialog checks go through dialogText, which always reads
 * the most recently shown dialog, so each such check must follow the action that opened it. Server
 * replies arrive later, so those checks poll with await instead of asserting at once.
 */
package com.valtarex.shell;

import static com.valtarex.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.valtarex.activity.MainActivity;
import com.valtarex.assettracking.NEWUI.ActivityHomePage;
import com.valtarex.assettracking.NEWUI.ParallaxViewPagerActivity;
import com.valtarex.assettracking.R;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.LocationRepository;
import com.valtarex.db.SharedPref;
import com.valtarex.db.inv_LocationRepository;
import com.valtarex.server.LoginHandler;
import com.valtarex.service.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The shell's start: intro, licence, login (good, wrong, empty, unreachable), reference data, push token. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Opens DatabaseHelper with the Robolectric application as context, which is how the
     * assertions read the settings the screens stored.
     */
    private static DatabaseHelper db() {
        return DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Reads a TextView from whichever dialog was shown last. It throws if no dialog has been shown
     * yet or the dialog has no view with this id, and an earlier dialog's text can no longer be
     * read once a newer one is showing.
     */
    private static String dialogText(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void introPagesThroughToFinishAndIsNotShownAgain() {
        // Walks the intro pager, finishes it, then relaunches; started(again) being null is how
        // the test expects the second launch to skip the intro.
        MainActivity first = launch();
        ParallaxViewPagerActivity intro = next(first, ParallaxViewPagerActivity.class);
        ViewPager pager = intro.findViewById(R.id.container);
        // Two clicks on next move the pager from item 0 to 1 and then to 2, the last page, where
        // the finish button must be visible; idle lets the queued page changes run before the
        // position is read.
        intro.findViewById(R.id.intro_btn_next).performClick();
        intro.findViewById(R.id.intro_btn_next).performClick();
        idle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(intro.findViewById(R.id.intro_btn_finish).isShown());
        intro.findViewById(R.id.intro_btn_finish).performClick();
        assertTrue(intro.isFinishing());
        // The finish path is expected to leave this toast, which leads into the licence step.
        assertEquals("Double-Tap to zoom Licence Agreement", lastToast());
        MainActivity again = relaunch();
        assertNull(started(again));
    }

    @Test
    public void licenceCancelClosesTheAppAndAcceptLetsItGoOn() {
        // Skip jumps from the intro straight to the licence popup. Cancel must finish MainActivity
        // and also dismiss the popup rather than leave it open on a dying activity.
        MainActivity first = launch();
        next(first, ParallaxViewPagerActivity.class).findViewById(R.id.intro_btn_skip).performClick();
        PopupWindow licence = licencePopup();
        assertTrue(licence.isShowing());
        licence.getContentView().findViewById(R.id.licence_cancel).performClick();
        assertTrue(first.isFinishing());
        assertFalse(licence.isShowing());

        MainActivity again = relaunch();   // the licence asks again; accepted this time
        licencePopup().getContentView().findViewById(R.id.licence_accept).performClick();
        // Accepting finishes the relaunched activity, and a fresh MainActivity with the login
        // button must start in its place.
        assertTrue(again.isFinishing());
        MainActivity login = next(again, MainActivity.class);
        // Passes when no licence popup is found or the one found is no longer showing;
        // licencePopup is called up to three times in this one expression.
        assertNull(licencePopup() == null ? null : licencePopup().isShowing() ? "still showing" : null);
        assertNotNull(login.findViewById(R.id.btnLogin));
    }

    @Test
    public void emptyUserOrPasswordShowsTheCodesMessage() {
        // Both blank-field cases are reported in the latest dialog's content text, and no next
        // activity may start.
        MainActivity login = start();
        typeLogin(login, server().url(), "", "x");
        assertEquals("Username is required!", dialogText(R.id.content_text));
        typeLogin(login, server().url(), "admin", "");
        assertEquals("Password is required!", dialogText(R.id.content_text));
        assertNull(started(login));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        MainActivity login = start();
        typeLogin(login, server().url(), ADMIN, "nope");
        // The reply is awaited through the dialog title before its content is read. A refused
        // login must leave no API key in the settings.
        await(() -> "Can't Login".equals(dialogText(R.id.title_text)));
        assertEquals("*Invalid username or password", dialogText(R.id.content_text));
        assertNull(db().getValue(DatabaseHelper.SettingKey.APIKey));
        assertNull(started(login));
    }

    @Test
    public void unreachableServerShowsCouldNotConnect() {
        MainActivity login = start();
        // Port 1 on the loopback address has no listener, so the connection fails. The expected
        // toast comes from the app's own string resource, so the comparison holds in any locale.
        typeLogin(login, "http://127.0.0.1:1", ADMIN, ADMIN_PASSWORD);
        String message = login.getString(R.string.couldnt_connect_to_server);
        await(() -> message.equals(lastToast()));
        assertNull(started(login));
    }

    /** A good login stores the key and user, and the reference data fills the local tables. */
    @Test
    public void loginStoresTheKeyAndDownloadsTheReferenceData() {
        // login() goes through to the home page; the assertions then compare each stored setting
        // with the server's admin record.
        ActivityHomePage home = login(ADMIN, ADMIN_PASSWORD);
        DatabaseHelper db = db();
        String key = db.getValue(DatabaseHelper.SettingKey.APIKey);
        // The stored API key must be one the server issued for admin, and IsLogin must hold that
        // same key.
        assertEquals("admin", server().keys.get(key));
        assertEquals(key, db.getValue(DatabaseHelper.SettingKey.IsLogin));
        assertEquals("1", db.getValue(DatabaseHelper.SettingKey.UserRowId));
        assertEquals("Ada Admin", db.getValue(DatabaseHelper.SettingKey.UserFulName));
        assertEquals(server().url(), db.getValue(DatabaseHelper.SettingKey.ServerURL));
        assertTrue(SharedPref.isAdmin(home));
        assertEquals("true", db.getValue(DatabaseHelper.SettingKey.AssetDefaults));
        assertEquals("dd/MM/yyyy", db.getValue(DatabaseHelper.SettingKey.DateFormat));
        assertEquals("HH:mm", db.getValue(DatabaseHelper.SettingKey.TimeFormat));
        // The inventory and the asset location repositories must each hold five rows after the
        // reference download.
        assertEquals(5, new inv_LocationRepository(db).SelectAll().size());
        assertEquals(5, new LocationRepository(db).selectAll().size());
        // while the session lasts, the next start goes straight to the home menu
        assertEquals(ActivityHomePage.class.getName(), started(relaunch()).getComponent().getClassName());
    }

    @Test
    public void aNewPushTokenGoesToTheServerAtLoginAndAMessageShowsANotification() {
        // The token reaches the service before login, and after login the server's admin record
        // must hold it under FcmToken.
        MainActivity login = start();
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onNewToken("token-42");
        login(login, ADMIN, ADMIN_PASSWORD);
        assertEquals("token-42", LoginHandler.findUser(server(), ADMIN).get("FcmToken").getAsString());

        // The bundle uses the gcm.n.* keys that RemoteMessage reads as a notification payload, so
        // onMessageReceived sees this title and body.
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Work order assigned");
        message.putString("gcm.n.body", "WO-1001 was assigned to you");
        service.onMessageReceived(new RemoteMessage(message));
        // Reads back the notification posted with id 0 from the shadow NotificationManager; its
        // content intent must open MainActivity.
        Notification shown = shadowOf(service.getSystemService(NotificationManager.class)).getNotification(0);
        assertEquals("Work order assigned", shadowOf(shown).getContentTitle().toString());
        assertEquals("WO-1001 was assigned to you", shadowOf(shown).getContentText().toString());
        assertEquals(MainActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}

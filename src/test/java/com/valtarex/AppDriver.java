package com.valtarex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.activity.MainActivity;
import com.valtarex.assettracking.NEWUI.ActivityHomePage;
import com.valtarex.assettracking.NEWUI.ParallaxViewPagerActivity;
import com.valtarex.assettracking.Application;
import com.valtarex.assettracking.R;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.models.InventoryModel;
import com.valtarex.networking.ApiClient;
import com.valtarex.sync.sharedRespository;
import com.valtarex.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/**
 * Drives the app from its start the way a user does: MainActivity, the first-run intro, the licence popup
 * (accepted), the login screen's own fields and button, the reference-data download, then the home menu.
 * The server stand-in runs once per JVM on a loopback port; {@link #launch()} (and so {@link #start()}) reloads
 * its seed data and renews the app's process-wide objects, so each test starts from a fresh install.
 */
public final class AppDriver {

    public static final String ADMIN = "admin", ADMIN_PASSWORD = "admin123", TECH = "tech", TECH_PASSWORD = "tech123";
    private static final String PERMISSION_REQUEST = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static StubServer server;

    private AppDriver() {
    }

    /** The server stand-in (started on first use). */
    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = new StubServer();
                server.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Launches the app as the launcher does, goes through the intro and accepts the licence: the login screen. */
    public static MainActivity start() {
        MainActivity first = launch();
        ParallaxViewPagerActivity intro = next(first, ParallaxViewPagerActivity.class);
        intro.findViewById(R.id.intro_btn_skip).performClick();
        PopupWindow licence = licencePopup();
        licence.getContentView().findViewById(R.id.licence_accept).performClick();
        return next(first, MainActivity.class);
    }

    /**
     * A fresh install's first launch: the server's data back to its seed, the app's process-wide objects
     * (database helper, HTTP client) new, then MainActivity built from the launcher intent as the host starts it.
     */
    public static MainActivity launch() {
        settle();                                   // the previous test's background work ends first
        server().reset();
        try {
            Field f = DatabaseHelper.class.getDeclaredField("instance");
            f.setAccessible(true);
            if (f.get(null) != null) ((DatabaseHelper) f.get(null)).close();
            f.set(null, null);
            // the reader objects live for the process: a fresh install has none connected
            Field model = InventoryModel.class.getDeclaredField("instance");
            model.setAccessible(true);
            model.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ApiClient.killRetrofit();
        sharedRespository.TSLDevice = null;
        sharedRespository.RFBlasterDevice = null;
        sharedRespository.ZebraDevice = null;
        sharedRespository.mBles = null;
        Application.mConnectedReader = null;
        Application.mEventListener = null;
        // The host creates the providers of the manifest at process start; Picasso takes its context from its own.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.valtarex.assettracking.com.squareup.picasso");
        return relaunch();
    }

    /** A later launch from the launcher (same install, same data). */
    public static MainActivity relaunch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity a = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        idle();
        return a;
    }

    /** The licence popup that MainActivity shows (null if none). */
    public static PopupWindow licencePopup() {
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** From the start to the home menu: logs in with a user of the seed data. */
    public static ActivityHomePage login(String user, String password) {
        return login(start(), user, password);
    }

    /** Logs in on this login screen and waits for the reference data: the home menu. */
    public static ActivityHomePage login(MainActivity login, String user, String password) {
        typeLogin(login, server().url(), user, password);
        await(() -> peek(login) != null);
        return next(login, ActivityHomePage.class);
    }

    /** Types the server URL, user and password into the login screen and taps Login (no waiting). */
    public static void typeLogin(MainActivity login, String url, String user, String password) {
        ((TextView) login.findViewById(R.id.etConnection)).setText(url);
        ((TextView) login.findViewById(R.id.txtUserName)).setText(user);
        ((TextView) login.findViewById(R.id.txtPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        idle();
    }

    /** Taps a drawer menu item of the home page. */
    public static void menu(ActivityHomePage home, int itemId) {
        if (!home.navigationView.getMenu().findItem(itemId).isVisible())
            throw new AssertionError("menu item hidden: " + home.getResources().getResourceEntryName(itemId));
        home.navigationView.getMenu().performIdentifierAction(itemId, 0);
        idle();
        withoutReader();
    }

    /** Taps the card at this position of the card menu shown on the home page. */
    public static void card(ActivityHomePage home, int position) {
        Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        row(f.requireView().findViewById(R.id.recycler_view), position);
        withoutReader();
    }

    /** The prompt "RFID Device Is Not Connected!" that a card or the sensors item shows with no reader connected, or null. */
    public static Dialog readerPrompt() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing() || !(d.findViewById(R.id.title_text) instanceof TextView)) return null;
        return "RFID Device Is Not Connected!".equals(((TextView) d.findViewById(R.id.title_text)).getText().toString()) ? d : null;
    }

    /** Answers the reader prompt, when it is shown, with No: the screen opens without a reader. */
    private static void withoutReader() {
        Dialog prompt = readerPrompt();
        if (prompt != null) {
            prompt.findViewById(R.id.cancel_button).performClick();
            idle();
        }
    }

    /** Taps the row at this position of a list (laid out first, as the screen would be). */
    public static void row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** The text of the latest toast (the app's toasts are custom text views). */
    public static String lastToast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        return t.getView() instanceof TextView ? ((TextView) t.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Builds (create, start, resume) the next activity that {@code from} started, which must be a {@code type}. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return turnable(from, type).get();
    }

    /** As {@link #next}, with the activity's controller, so that a test can turn the device ({@code recreate()}). */
    public static <T extends Activity> ActivityController<T> turnable(Activity from, Class<T> type) {
        Intent intent = started(from);
        if (intent == null || intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        idle();
        return c;
    }

    /** Takes the next intent the app started (activities; the host's permission requests are passed over), or null. */
    public static Intent started(Activity from) {
        Intent i = peek(from);
        if (i != null) shadowOf(from).getNextStartedActivity();
        return i;
    }

    private static Intent peek(Activity from) {
        idle();
        Intent i;
        while ((i = shadowOf(from).peekNextStartedActivity()) != null && PERMISSION_REQUEST.equals(i.getAction()))
            shadowOf(from).getNextStartedActivity();
        return i;
    }

    /**
     * Ends a test quietly: waits (at most 10 s) until no HTTP call or AsyncTask is running and the main looper is
     * idle, so that no late answer of this test lands in the next one.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 10_000;
        int quiet = 0;
        while (quiet < 5 && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
                Field f = ApiClient.class.getDeclaredField("retrofit");
                f.setAccessible(true);
                retrofit2.Retrofit r = (retrofit2.Retrofit) f.get(null);
                boolean still = shadowOf(Looper.getMainLooper()).isIdle()
                        && ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() == 0
                        && (r == null || ((okhttp3.OkHttpClient) r.callFactory()).dispatcher().runningCallsCount() == 0);
                quiet = still ? quiet + 1 : 0;
            } catch (InterruptedException | ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (background AsyncTasks and HTTP calls end), at most 60 s, which a slow two-core machine needs for a login. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}

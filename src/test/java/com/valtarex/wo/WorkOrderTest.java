/*
 * Drives the maintenance screens end to end under Robolectric and checks two things: what the
 * screens show, and what lands in the JSON held by server().data. Each test starts from a fresh
 * login and reaches the dashboard through maintenance(). From there it narrows in with list() and
 * open() and the tap helpers, which locate sheets and dialogs through shown() and rows through
 * pick(). Writes are checked by reading server().data back, mostly through storedWo() and
 * attachmentsOf2(). Screens post delayed work and leave network calls running, so helpers advance
 * the main looper with later(), and settle() drains calls after each test so the next one starts
 * quiet.
 */
package com.valtarex.wo;

import static com.valtarex.AppDriver.ADMIN;
import static com.valtarex.AppDriver.ADMIN_PASSWORD;
import static com.valtarex.AppDriver.await;
import static com.valtarex.AppDriver.idle;
import static com.valtarex.AppDriver.lastToast;
import static com.valtarex.AppDriver.login;
import static com.valtarex.AppDriver.menu;
import static com.valtarex.AppDriver.next;
import static com.valtarex.AppDriver.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valtarex.AppDriver;
import com.valtarex.activity.ActivityMaintenance;
import com.valtarex.activity.ActivityDraw;
import com.valtarex.assettracking.NEWUI.ActivityHomePage;
import com.valtarex.assettracking.R;
import com.valtarex.networking.ApiClient;
import com.karumi.dexter.DexterActivity;
import com.valtarex.adapters.AdapterRvImage;
import com.valtarex.adapters.AdapterRvTime;
import com.valtarex.assettracking.fragments.BtmDlgAssignTask;
import com.valtarex.assettracking.fragments.BtmDlgAttachments;
import com.valtarex.assettracking.fragments.BtmDlgOptions;
import com.valtarex.assettracking.fragments.DlgNameNew;
import com.valtarex.assettracking.fragments.DlgTime;
import com.valtarex.assettracking.fragments.DlgWoFilter;
import com.valtarex.assettracking.fragments.BtmDlgMultiSelect;
import com.valtarex.assettracking.fragments.BtmDlgSelect;
import com.valtarex.assettracking.fragments.BtmDlgSpareParts;
import com.valtarex.assettracking.fragments.BtmDlgAddText;
import com.valtarex.assettracking.fragments.DlgAsk;
import com.valtarex.assettracking.fragments.DlgAttachmentSource;
import com.valtarex.assettracking.fragments.DlgDate;
import com.valtarex.assettracking.fragments.DlgImageSource;
import com.valtarex.assettracking.fragments.DlgRecord;
import com.valtarex.assettracking.fragments.FrgAddSignature;
import com.valtarex.assettracking.fragments.FrgNewWorkOrder;
import com.valtarex.assettracking.fragments.FrgNewWorkOrderInfo;
import com.valtarex.assettracking.fragments.DlgEditSku;
import com.valtarex.assettracking.fragments.FrgWorkOrderCompletion;
import com.valtarex.assettracking.fragments.FrgShowWorkOrderCosts;
import com.valtarex.assettracking.fragments.FrgShowWorkOrderOutsource;
import com.valtarex.assettracking.fragments.FrgShowWorkOrderParts;
import com.valtarex.assettracking.fragments.FrgShowWorkOrderServiceHistory;
import com.valtarex.assettracking.fragments.FrgShowWorkOrder;
import com.valtarex.assettracking.fragments.FrgShowWorkOrderTasks;
import com.valtarex.assettracking.fragments.FrgWorkOrders;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Base64;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The work-order jobs, each from the program's start (licence, login, drawer "Service") against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderTest {

    /** Lets the calls still in flight (a screen's reload chain) land before the next test's fresh start. */
    @After
    public void settle() throws Exception {
        // The client is read by reflection because it is a static field of ApiClient that may
        // still be null when no call has been made yet. A null client counts as having no calls in
        // flight.
        Field f = ApiClient.class.getDeclaredField("retrofit");
        f.setAccessible(true);
        // quiet counts consecutive idle rounds. The loop ends after 6 quiet rounds in a row or
        // after 300 rounds, whichever comes first, so a call left hanging adds at most about 3 s
        // of real sleeping instead of blocking.
        int quiet = 0;
        for (int i = 0; i < 300 && quiet < 6; i++) {
            // Each round runs 250 ms of looper time, then sleeps 10 ms of real time so OkHttp's
            // own threads can finish and post their replies to the main looper.
            later();
            Thread.sleep(10);
            // Re-read on every round because the field can be set while the loop runs.
            Retrofit r = (Retrofit) f.get(null);
            // A round is quiet only when the main looper has nothing due and the OkHttp dispatcher
            // reports no running call. The cast assumes Retrofit was built with an OkHttpClient as
            // its call factory.
            boolean still = shadowOf(Looper.getMainLooper()).isIdle()
                    && (r == null || ((OkHttpClient) r.callFactory()).dispatcher().runningCallsCount() == 0);
            // Any busy round resets the count to 0. For example, quiet, quiet, busy still needs
            // six more quiet rounds before the loop stops.
            quiet = still ? quiet + 1 : 0;
        }
    }

    /** Logs in as the admin (technician of WO-1001..1003) and opens Service: the dashboard, loaded. */
    static ActivityMaintenance maintenance() {
        // The drawer entry started from the home page opens ActivityMaintenance, which next() then
        // picks up as the activity to drive.
        ActivityHomePage home = login(ADMIN, ADMIN_PASSWORD);
        menu(home, R.id.service);
        ActivityMaintenance a = next(home, ActivityMaintenance.class);
        // The total text stays empty until the dashboard's counts arrive, so every caller gets a
        // dashboard that has already loaded.
        await(() -> !text(a.findViewById(R.id.tvTotalMine)).isEmpty());
        return a;
    }

    /** The dashboard, then a tile: the list of that group, loaded. */
    static FrgWorkOrders list(ActivityMaintenance a, int tile) {
        // tile is the id of one dashboard group, e.g. R.id.layoutNotStarted or R.id.layoutAllWo.
        a.findViewById(tile).performClick();
        FrgWorkOrders list = shown(a, FrgWorkOrders.class);
        // later() runs inside the condition because the "Total found" text is posted with a delay.
        // It always returns true, so on each check it only pushes the clock forward.
        await(() -> later() && text(list.requireView().findViewById(R.id.tvTotalFound)).startsWith("Total"));
        return list;
    }

    /** All work orders, then the row of this WO no.: the work order, loaded. */
    static FrgShowWorkOrder open(ActivityMaintenance a, String woNo) {
        // Going through All WOs makes every seeded number reachable, including WO-1004, which is
        // not among the admin's own.
        FrgWorkOrders list = list(a, R.id.layoutAllWo);
        // The row is matched on its tvWoNo text and the tap goes to the row's layout, not to the
        // number.
        pick(list.requireView().findViewById(R.id.rvWorkOrders), woNo, R.id.tvWoNo, R.id.layout);
        FrgShowWorkOrder wo = shown(a, FrgShowWorkOrder.class);
        // The work order screen's number text fills only after the work order has loaded.
        await(() -> !text(wo.requireView().findViewById(R.id.tvWoNo)).isEmpty());
        return wo;
    }

    /** Saves the work order (Save, then "Save Work Order") and answers the work-time question with this time. */
    static void save(ActivityMaintenance a, FrgShowWorkOrder wo, int hours, int minutes) {
        // Counts the time entries before saving so the wait below can tell that this save added
        // exactly one. With one stored entry, for example, it waits for 2.
        int times = server().data.getAsJsonArray("woWorkTimes").size();
        wo.requireView().findViewById(R.id.layoutSave).performClick();
        // Save opens an options sheet rather than saving directly. The work-time wheel appears
        // only after this option is chosen.
        option(a, "Save Work Order");
        workTime(a, hours, minutes);
        await(() -> server().data.getAsJsonArray("woWorkTimes").size() == times + 1);
    }

    /** Lets the main looper's clock run on (the screens post delayed work, e.g. the list's count after 200 ms). */
    static boolean later() {
        // 250 ms passes a 200 ms post in one call. Calling it repeatedly inside await conditions
        // keeps the clock moving while a test waits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        // Returns true only so it can lead a && chain in an await condition without changing its
        // result.
        return true;
    }

    /** Taps the option with this text in the options sheet that is showing. */
    static void option(ActivityMaintenance a, String text) {
        // Both the text match and the tap use tvOption, since an option row is tapped on its own
        // text here.
        pick(shown(a, BtmDlgOptions.class).requireView().findViewById(R.id.rvOptions), text, R.id.tvOption, R.id.tvOption);
    }

    /** Picks the row with this text in the single-choice sheet that is showing. */
    static void select(ActivityMaintenance a, String text) {
        // Rows match on tvItem and are tapped on their layout. The multi-select sheet in the tasks
        // test uses the same ids by hand.
        pick(shown(a, BtmDlgSelect.class).requireView().findViewById(R.id.rvItems), text, R.id.tvItem, R.id.layout);
    }

    /** Lays the list out as the screen would, then taps (clickId) the row whose textId view reads text. */
    static void pick(RecyclerView rv, String text, int textId, int clickId) {
        // A RecyclerView that was never measured binds no rows. Measuring it 1080 px wide and up
        // to 8000 px tall lays out enough rows that each adapter position gets a view holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        StringBuilder rows = new StringBuilder();
        // Rows are checked in adapter order and the first exact match wins, so a duplicate text
        // further down is never tapped.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Relies on the layout above: a position that was not laid out would have no holder
            // here.
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            if (text.equals(text(row.findViewById(textId)))) {
                row.findViewById(clickId).performClick();
                // Lets the work posted by the tap run before the caller looks at the result.
                idle();
                return;
            }
            // Collects each non-matching text so a failure reads like "no row WO-1009 among
            // [WO-1001] [WO-1002]".
            rows.append(" [").append(text(row.findViewById(textId))).append(']');
        }
        throw new AssertionError("no row " + text + " among" + rows);
    }

    /** Answers the work-time wheel that follows every save: hours and minutes as the wheel's rows, then OK. */
    static void workTime(ActivityMaintenance a, int hours, int minutes) {
        // The wheel is a DlgTime with one list of hour strings and one of minute strings.
        DlgTime time = shown(a, DlgTime.class);
        AdapterRvTime h = (AdapterRvTime) ((RecyclerView) time.requireView().findViewById(R.id.rvHour)).getAdapter();
        // Wheel rows are two-digit strings, so 1 hour is looked up as "01" and 5 minutes as "05".
        // A value missing from the list gives index -1.
        h.setSelectedItem(h.list.indexOf(String.format("%02d", hours)));
        AdapterRvTime m = (AdapterRvTime) ((RecyclerView) time.requireView().findViewById(R.id.rvMinute)).getAdapter();
        m.setSelectedItem(m.list.indexOf(String.format("%02d", minutes)));
        // layoutSave confirms the picked pair. For example, 1 and 30 come back as 5400 seconds in
        // the tasks test.
        time.requireView().findViewById(R.id.layoutSave).performClick();
        idle();
    }

    /** Types a name into the name dialog that is showing and taps Add. */
    static void name(ActivityMaintenance a, String name) {
        DlgNameNew dlg = shown(a, DlgNameNew.class);
        ((TextView) dlg.requireView().findViewById(R.id.etName)).setText(name);
        // Add is tapped only after etName is filled, since the dialog reads the name on the tap.
        dlg.requireView().findViewById(R.id.btnAdd).performClick();
        idle();
    }

    /**
     * The view must be a TextView; EditText and CheckBox qualify, and any other view throws
     * ClassCastException.
     */
    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The newest fragment of this type anywhere in the activity (child managers and dialogs included), once it has a view. */
    static <T extends Fragment> T shown(ActivityMaintenance a, Class<T> type) {
        // The one-element array carries the match out of the lambda, which can only capture
        // effectively final locals.
        Object[] found = new Object[1];
        // The assignment inside the condition keeps the latest lookup, so the fragment returned is
        // the one that made the condition true.
        await(() -> (found[0] = find(a.getSupportFragmentManager(), type)) != null);
        return type.cast(found[0]);
    }

    /**
     * Searches depth first, newest fragment first, through each added fragment's child manager.
     * This is how sheets and dialogs opened from inside a screen are found.
     */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        java.util.List<Fragment> all = fm.getFragments();
        // Walking from the end returns the newest of several instances, e.g. the second
        // DlgWoFilter after the first was closed and reopened.
        for (int i = all.size() - 1; i >= 0; i--) {
            Fragment f = all.get(i);
            // A fragment without a view is skipped, so shown() keeps waiting until the instance
            // can actually be read and tapped.
            if (type.isInstance(f) && f.getView() != null && f.isAdded()) return type.cast(f);
            // Only an added fragment's child manager is searched. A match inside a newer fragment
            // wins over an older top-level one.
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        // null tells callers such as theFilterClosesWhenTheDeviceTurns that no such fragment is on
        // screen.
        return null;
    }

    /** The stand-in's stored work order of this row id. */
    static JsonObject storedWo(int rowId) {
        // Work orders are nested by asset, then AssetServices, then WorkOrders, so the search
        // walks all three levels and returns the first RowId match. Rows 1 to 4 are the seeded
        // ones; 5 is the row created in createANonPmWorkOrderThenUpdateIt.
        for (JsonElement a : server().data.getAsJsonArray("woAssets"))
            for (JsonElement s : a.getAsJsonObject().getAsJsonArray("AssetServices"))
                for (JsonElement w : s.getAsJsonObject().getAsJsonArray("WorkOrders"))
                    if (w.getAsJsonObject().get("RowId").getAsInt() == rowId) return w.getAsJsonObject();
        // Naming the id makes a missing row fail plainly instead of with a null value further on.
        throw new AssertionError("no work order " + rowId);
    }

    @Test
    public void dashboardCountsZeroTileAndRefresh() throws Exception {
        // maintenance() has already waited for the counts, so they can be read straight away.
        ActivityMaintenance a = maintenance();
        // The admin's total is 3 of the 4, and WO-1004 is the one left out.
        assertEquals("All WOs (4)", text(a.findViewById(R.id.tvAllWo)));
        assertEquals("You have a total of\n3 work orders", text(a.findViewById(R.id.tvTotalMine)));
        assertEquals("2", text(a.findViewById(R.id.tvNotStarted)));
        assertEquals("1", text(a.findViewById(R.id.tvInProgress)));
        assertEquals("1", text(a.findViewById(R.id.tvCompleted)));
        assertEquals("1", text(a.findViewById(R.id.tvHighPriority)));
        assertEquals("1", text(a.findViewById(R.id.tvDueToday)));
        assertEquals("0", text(a.findViewById(R.id.tvPastDue)));
        // Tapping a group whose count is 0 is expected to toast instead of opening a list.
        a.findViewById(R.id.layoutPastDue).performClick();
        idle();
        assertEquals("There is not any Past due work order", lastToast());

        // another user starts WO-1004 on the server; a pull on the dashboard refreshes the counts
        storedWo(4).addProperty("WorkOrderStatus", 2);
        // Status 2 is what this test counts as in progress. After the change, In Progress goes
        // from 1 to 2 and Not Started from 2 to 1.
        SwipeRefreshLayout swipe = a.findViewById(R.id.swipeRefresh);
        // The refresh listener is private, so reflection reads it and onRefresh is called directly
        // instead of faking a pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Turning the spinner on first lets the last assertion show that the screen turned it off
        // itself after reloading.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // Waiting on the changed count proves the refresh fetched again rather than showing the
        // first load.
        await(() -> "2".equals(text(a.findViewById(R.id.tvInProgress))));
        assertEquals("1", text(a.findViewById(R.id.tvNotStarted)));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void listOfAGroupAndItsLocalFilter() {
        ActivityMaintenance a = maintenance();
        // The Not Started group holds 2 work orders at the start.
        FrgWorkOrders list = list(a, R.id.layoutNotStarted);
        View v = list.requireView();
        assertEquals("Total found: 2", text(v.findViewById(R.id.tvTotalFound)));

        v.findViewById(R.id.layoutFilter).performClick();
        DlgWoFilter filter = shown(a, DlgWoFilter.class);
        // Filtering with every field empty is refused with a toast, and the count stays as it was.
        filter.requireView().findViewById(R.id.layoutFilter).performClick();
        idle();
        assertEquals("Enter at least one field to filter", lastToast());
        ((TextView) filter.requireView().findViewById(R.id.etWoId)).setText("1004");
        filter.requireView().findViewById(R.id.layoutFilter).performClick();
        // The filtered count is posted later, so the clock is pushed before "Total found: 1" is
        // read.
        later();
        assertEquals("Total found: 1", text(v.findViewById(R.id.tvTotalFound)));
        // reset brings the whole group back
        v.findViewById(R.id.layoutFilter).performClick();
        DlgWoFilter again = shown(a, DlgWoFilter.class);
        // The filter dialog keeps the last typed value when reopened.
        assertEquals("1004", text(again.requireView().findViewById(R.id.etWoId)));
        again.requireView().findViewById(R.id.tvReset).performClick();
        // Reset also posts its count, so the clock is pushed before the full 2 is read.
        later();
        assertEquals("Total found: 2", text(v.findViewById(R.id.tvTotalFound)));
    }

    @Test
    public void viewAWorkOrderNotAssignedToTheUser() {
        ActivityMaintenance a = maintenance();
        // WO-1004 is the work order that is not counted among the admin's three.
        FrgShowWorkOrder wo = open(a, "WO-1004");
        View v = wo.requireView();
        assertEquals("WO No. WO-1004", text(a.findViewById(R.id.tvTitle)));
        assertEquals("This WO is not assigned to you", text(v.findViewById(R.id.tvTechnician)));
        // Without an assignment to the user, the Start button stays hidden.
        assertEquals(View.GONE, v.findViewById(R.id.btnStart).getVisibility());
        assertEquals("Load test", text(v.findViewById(R.id.tvTitle)));
        // another work order's task (WO-1003 of the same service) is not this one's
        v.findViewById(R.id.tvTasks).performClick();
        View tasks = shown(a, FrgShowWorkOrderTasks.class).requireView();
        // The task picker of WO-1004 offers nothing, because WO-1003's task belongs to WO-1003
        // only, even though both sit under the same service.
        tasks.findViewById(R.id.layoutTask).performClick();
        idle();
        assertEquals("No task found", lastToast());
        // the asset's service history: its work orders, past and present
        v.findViewById(R.id.layoutMore).performClick();
        option(a, "Service History");
        RecyclerView history = shown(a, FrgShowWorkOrderServiceHistory.class).requireView().findViewById(R.id.rvWorkOrders);
        // The history list fills asynchronously. later() moves the clock during the wait until
        // both of the asset's work orders are in.
        await(() -> later() && history.getAdapter().getItemCount() == 2);
        pick(history, "WO-1003", R.id.tvWoNo, R.id.tvWoNo);   // lays the rows out (the number takes no tap)
        // Position 1 is expected to be WO-1003, the completed one, showing its category and
        // completion date.
        View done = history.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("WO-1003", text(done.findViewById(R.id.tvWoNo)));
        assertEquals("Electrical", text(done.findViewById(R.id.tvCategory)));
        assertEquals("22/11/2026", text(done.findViewById(R.id.tvCompletionDate)));
    }

    @Test
    public void aServiceOnlyStartOpensTheDashboard() {
        ActivityHomePage home = login(ADMIN, ADMIN_PASSWORD);
        // The activity is built directly with the CODE_TYPE extra rather than from the drawer, and
        // the test expects the dashboard with its own title.
        Intent serviceOnly = new Intent(home, ActivityMaintenance.class).putExtra("CODE_TYPE", 1039);
        ActivityMaintenance a = org.robolectric.Robolectric.buildActivity(ActivityMaintenance.class, serviceOnly).setup().get();
        // The All WOs count shows that the dashboard loaded from this entry too.
        await(() -> "All WOs (4)".equals(text(a.findViewById(R.id.tvAllWo))));
        assertEquals("Maintenance", text(a.findViewById(R.id.tvTitle)));
    }

    @Test
    public void startAWorkOrder() {
        ActivityMaintenance a = maintenance();
        // Index 0 of woAssets is the asset of WO-1001. Its reading is set before the work order
        // opens, so the first load shows it.
        JsonObject pump = server().data.getAsJsonArray("woAssets").get(0).getAsJsonObject();
        pump.addProperty("ReadingValue", 2.05);   // hours: 2 h 3 min
        FrgShowWorkOrder wo = open(a, "WO-1001");
        View v = wo.requireView();
        // 2.05 h is 2 h plus 0.05 × 60 = 3 min, shown as "2:03 Hours".
        await(() -> "2:03 Hours".equals(text(v.findViewById(R.id.tvLastReading))));
        assertEquals(View.GONE, v.findViewById(R.id.tvTechnician).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.btnStart).getVisibility());
        pump.addProperty("ReadingValue", 2.999);   // shown again when the started work order reloads
        // Starting hides the button and reloads the work order. The test expects 2.999 h to show
        // as "3:00 Hours", with the 59.94 minutes carrying into the hour.
        v.findViewById(R.id.btnStart).performClick();
        await(() -> v.findViewById(R.id.btnStart).getVisibility() == View.GONE);
        await(() -> "3:00 Hours".equals(text(v.findViewById(R.id.tvLastReading))));
        // Status 2 on the stored row confirms that the start reached the server, not just the
        // screen.
        assertEquals(2, storedWo(1).get("WorkOrderStatus").getAsInt());
        assertEquals("Work order started successfully", lastToast());
    }

    @Test
    public void anotherTaskPickedInTheTaskPickerIsShown() {
        ActivityMaintenance a = maintenance();
        FrgShowWorkOrder wo = open(a, "WO-1001");
        // WO-1001's tasks open on "Check oil".
        wo.requireView().findViewById(R.id.tvTasks).performClick();
        View v = shown(a, FrgShowWorkOrderTasks.class).requireView();
        assertEquals("Check oil", text(v.findViewById(R.id.tvTask)));
        v.findViewById(R.id.layoutTask).performClick();
        // select waits for the single-choice sheet and taps the row; the tasks screen then shows
        // the picked task.
        select(a, "Clean filter");
        assertEquals("Clean filter", text(v.findViewById(R.id.tvTask)));
        // The picked task is expected to bring an empty checklist, so the "Check oil" rows must
        // not remain.
        assertEquals(0, ((RecyclerView) v.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    @Test
    public void tasksChecklistFailureCodesAndInstructions() {
        ActivityMaintenance a = maintenance();
        FrgShowWorkOrder wo = open(a, "WO-1002");
        wo.requireView().findViewById(R.id.tvTasks).performClick();
        FrgShowWorkOrderTasks tasks = shown(a, FrgShowWorkOrderTasks.class);
        View v = tasks.requireView();
        assertEquals("Replace belt", text(v.findViewById(R.id.tvTask)));
        RecyclerView checklist = v.findViewById(R.id.rv);
        // "Replace belt" starts with one checklist line, which already holds the name tried next.
        assertEquals(1, checklist.getAdapter().getItemCount());
        v.findViewById(R.id.tvNew).performClick();
        // Adding a name that exists only toasts, and the count stays at 1.
        name(a, "Belt tension");
        assertEquals("Belt tension already exists", lastToast());
        v.findViewById(R.id.tvNew).performClick();
        name(a, "Pulley alignment");
        // A new name adds a row, taking the count from 1 to 2.
        assertEquals(2, checklist.getAdapter().getItemCount());

        v.findViewById(R.id.layoutFailureCodes).performClick();
        BtmDlgMultiSelect codes = shown(a, BtmDlgMultiSelect.class);
        // The multi-select row is toggled first, then Save hands the selection back to the tasks
        // screen.
        pick(codes.requireView().findViewById(R.id.rvItems), "Leak", R.id.tvItem, R.id.layout);
        codes.requireView().findViewById(R.id.layoutSave).performClick();
        idle();
        assertEquals("Leak", text(v.findViewById(R.id.tvFailureCode)));

        v.findViewById(R.id.tvInstructions).performClick();
        BtmDlgAttachments instructions = shown(a, BtmDlgAttachments.class);
        // The instructions list gets its adapter only after loading, so the wait checks for the
        // adapter before counting.
        await(() -> ((RecyclerView) instructions.requireView().findViewById(R.id.rv)).getAdapter() != null);
        assertEquals(1, ((RecyclerView) instructions.requireView().findViewById(R.id.rv)).getAdapter().getItemCount());
        // The sheet is closed so that the Save sheet opened next is the newest fragment that
        // shown() finds.
        instructions.dismiss();
        idle();

        // The changes above are checked on the server only after this save.
        save(a, wo, 1, 30);
        JsonObject stored = storedWo(2);
        assertEquals("Leak", stored.getAsJsonArray("FailureCodes").get(0).getAsJsonObject().get("name").getAsString());
        // The stored checklist is expected to list "Pulley alignment" first.
        assertEquals("Pulley alignment", stored.getAsJsonArray("WorkOrderTasks").get(0).getAsJsonObject()
                .getAsJsonArray("ServiceTaskCheckList").get(0).getAsJsonObject().get("CheckListName").getAsString());
        // Index 1 is the entry this save added after the one already stored. 1 h 30 min is 3600 +
        // 1800 = 5400 s.
        assertEquals(5400, server().data.getAsJsonArray("woWorkTimes").get(1).getAsJsonObject().get("TimeSpendInSecond").getAsInt());
    }

    @Test
    public void partsBySkuAndAssetQuantityCheckAndSpareInventory() {
        ActivityMaintenance a = maintenance();
        FrgShowWorkOrder wo = open(a, "WO-1002");
        wo.requireView().findViewById(R.id.tvParts).performClick();
        View v = shown(a, FrgShowWorkOrderParts.class).requireView();
        RecyclerView parts = v.findViewById(R.id.rv);
        // A site is chosen before any search is made.
        v.findViewById(R.id.layoutSite).performClick();
        select(a, "Head Office");
        ((TextView) v.findViewById(R.id.etScan)).setText("FLT-100");
        v.findViewById(R.id.ivSearch).performClick();
        // FLT-100 becomes the first part row.
        await(() -> parts.getAdapter().getItemCount() == 1);
        ((TextView) v.findViewById(R.id.etScan)).setText("FLT-100");
        v.findViewById(R.id.ivSearch).performClick();
        idle();
        // The same SKU a second time only toasts, and the count stays at 1.
        assertEquals("Sku already added", lastToast());
        // the camera reads the next SKU (camera permission granted; the host's scanner answers)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The scan tap goes through Dexter, which starts its own screen even though the permission
        // is already granted. permissionScreen builds that screen so the request completes.
        v.findViewById(R.id.ivScan).performClick();
        permissionScreen(a);
        // The scanner was started for a result. The test answers it with SCAN_RESULT, and the
        // screen copies that text into etScan.
        ShadowActivity.IntentForResult scan = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "BLT-200"));
        idle();
        assertEquals("BLT-200", text(v.findViewById(R.id.etScan)));
        // A scanned code still needs the search tap before it is added, which brings the list to
        // 2.
        v.findViewById(R.id.ivSearch).performClick();
        await(() -> parts.getAdapter().getItemCount() == 2);
        // tvAsset switches the search to assets, so MOTOR-003 is added as a part rather than an
        // SKU, and the list reaches 3.
        v.findViewById(R.id.tvAsset).performClick();
        ((TextView) v.findViewById(R.id.etScan)).setText("MOTOR-003");
        v.findViewById(R.id.ivSearch).performClick();
        await(() -> parts.getAdapter().getItemCount() == 3);

        // The edit icon on the FLT-100 row opens DlgEditSku.
        pick(parts, "FLT-100", R.id.tvSkuId, R.id.ivEdit);
        DlgEditSku edit = shown(a, DlgEditSku.class);
        ((TextView) edit.requireView().findViewById(R.id.etQty)).setText("");
        // Saving with an empty quantity is refused with a toast.
        edit.requireView().findViewById(R.id.layoutSave).performClick();
        idle();
        assertEquals("Please enter qty", lastToast());
        ((TextView) edit.requireView().findViewById(R.id.etQty)).setText("25");
        // The test expects 25 to exceed the stock available for FLT-100, so this save is refused
        // as well.
        edit.requireView().findViewById(R.id.layoutSave).performClick();
        idle();
        assertEquals("Requested sku quantity is not available", lastToast());
        ((TextView) edit.requireView().findViewById(R.id.etQty)).setText("2");
        // 2 is accepted; the dialog closes and the row takes the new quantity.
        edit.requireView().findViewById(R.id.layoutSave).performClick();
        idle();

        v.findViewById(R.id.tvSpareInventory).performClick();
        BtmDlgSpareParts spare = shown(a, BtmDlgSpareParts.class);
        // The pager's adapter arrives after loading, and the test expects 2 pages.
        await(() -> ((androidx.viewpager2.widget.ViewPager2) spare.requireView().findViewById(R.id.viewPager)).getAdapter() != null);
        assertEquals(2, ((androidx.viewpager2.widget.ViewPager2) spare.requireView().findViewById(R.id.viewPager)).getAdapter().getItemCount());
        spare.dismiss();
        idle();

        // This save records 45 minutes of work time.
        save(a, wo, 0, 45);
        JsonObject stored = storedWo(2);
        // Two SKU rows, FLT-100 and BLT-200; the asset row goes to PartsUsedDetail instead.
        assertEquals(2, stored.getAsJsonArray("SKUUsedDetail").size());
        // The second SKU row, BLT-200, was never edited and is expected at quantity 1.
        assertEquals(1, stored.getAsJsonArray("SKUUsedDetail").get(1).getAsJsonObject().get("UsedQty").getAsInt());
        assertEquals("MOTOR-003", stored.getAsJsonArray("PartsUsedDetail").get(0).getAsJsonObject().get("AssetId").getAsString());
        // The first stored SKU's stock is expected to read 18 once the 2 used are saved.
        assertEquals(18, server().data.getAsJsonArray("woSkus").get(0).getAsJsonObject().get("Qty").getAsInt());
    }

    @Test
    public void costsAndOutsourceAreSaved() {
        ActivityMaintenance a = maintenance();
        FrgShowWorkOrder wo = open(a, "WO-1002");
        wo.requireView().findViewById(R.id.tvCosts).performClick();
        View costs = shown(a, FrgShowWorkOrderCosts.class).requireView();
        // Labor cost shows 30 before anything is typed.
        assertEquals("30", text(costs.findViewById(R.id.tvLaborCost)));
        ((TextView) costs.findViewById(R.id.etFreightCost)).setText("1500");
        ((TextView) costs.findViewById(R.id.etTax)).setText("20");
        // The total follows the typed fields right away, with a grouping comma, before any save.
        assertEquals("1,585", text(costs.findViewById(R.id.tvTotalCost)));
        costs.findViewById(R.id.layoutGlAccountCode).performClick();
        // The picked row reads "code - name", but only the name part is expected in GLAccountName
        // after the save.
        select(a, "6100 - Repairs and Maintenance");

        // Outsource sits under More rather than in the costs screen. A single save of the work
        // order stores both.
        wo.requireView().findViewById(R.id.layoutMore).performClick();
        option(a, "Outsource");
        View out = shown(a, FrgShowWorkOrderOutsource.class).requireView();
        out.findViewById(R.id.layoutRepairSupplier).performClick();
        // As with the GL account, only the part after " - " is expected as VendorName.
        select(a, "V001 - Acme Repairs");
        ((TextView) out.findViewById(R.id.etSupplierRMANo)).setText("RMA-77");
        ((TextView) out.findViewById(R.id.etShipVia)).setText("Courier");
        out.findViewById(R.id.layoutWarrantyType).performClick();
        select(a, "Extended");

        // One save with 15 minutes of work time.
        save(a, wo, 0, 15);
        JsonObject stored = storedWo(2);
        // Each field typed or picked on the two screens is expected on the stored row after that
        // one save.
        assertEquals(1500, stored.get("FreightCost").getAsInt());
        assertEquals(20, stored.get("Tax").getAsInt());
        assertEquals("Repairs and Maintenance", stored.get("GLAccountName").getAsString());
        assertEquals("Acme Repairs", stored.get("VendorName").getAsString());
        assertEquals("RMA-77", stored.get("VendorRMANo").getAsString());
        assertEquals("Courier", stored.get("ShipVia").getAsString());
        assertEquals("Extended", stored.get("WarrantyTypeName").getAsString());
    }

    @Test
    public void descriptionAndStatusChangeAreSavedAndTheDashboardFollows() {
        ActivityMaintenance a = maintenance();
        FrgShowWorkOrder wo = open(a, "WO-1002");
        // The description is edited in a text sheet under More.
        wo.requireView().findViewById(R.id.layoutMore).performClick();
        option(a, "Work Order Description");
        BtmDlgAddText description = shown(a, BtmDlgAddText.class);
        // The sheet opens showing the stored description.
        assertEquals("The belt squeals at start-up", text(description.requireView().findViewById(R.id.etDescription)));
        ((TextView) description.requireView().findViewById(R.id.etDescription)).setText("Belt replaced, tension set");
        // This Save only closes the sheet with the new text. The server gets it with the status
        // change below.
        description.requireView().findViewById(R.id.layoutSave).performClick();
        idle();
        wo.requireView().findViewById(R.id.layoutSave).performClick();
        // Change Status is offered in the Save sheet too, and it also ends with the work-time
        // wheel.
        option(a, "Change Status");
        select(a, "Open");
        workTime(a, 0, 20);
        // Status 1 is the value the test uses for Open. One stored time entry plus this one makes
        // 2.
        await(() -> storedWo(2).get("WorkOrderStatus").getAsInt() == 1 && server().data.getAsJsonArray("woWorkTimes").size() == 2);
        assertEquals("Belt replaced, tension set", storedWo(2).get("WorkDescription").getAsString());
        // Back twice: once to the list, then once to the dashboard.
        a.onBackPressed();
        a.onBackPressed();
        // WO-1002 moves from In Progress to Not Started, so Not Started goes from 2 to 3 and In
        // Progress from 1 to 0. later() moves the clock while the dashboard reloads.
        await(() -> later() && "3".equals(text(a.findViewById(R.id.tvNotStarted))));
        assertEquals("0", text(a.findViewById(R.id.tvInProgress)));
    }

    @Test
    public void completeAWorkOrder() {
        ActivityMaintenance a = maintenance();
        FrgShowWorkOrder wo = open(a, "WO-1002");
        wo.requireView().findViewById(R.id.layoutSave).performClick();
        // Completion opens its own screen with its own title.
        option(a, "Work Order Completed");
        FrgWorkOrderCompletion done = shown(a, FrgWorkOrderCompletion.class);
        View v = done.requireView();
        assertEquals("Service completed", text(a.findViewById(R.id.tvTitle)));
        // The reading unit shown is the asset's, here Hours.
        assertEquals("Hours", text(v.findViewById(R.id.tvUom)));
        v.findViewById(R.id.layoutComplete).performClick();
        idle();
        // Completing without a date and time is refused.
        assertEquals("Please enter date and time", lastToast());
        // Tapping a card toggles its box, so a box that is already checked is left alone; tapping
        // it would uncheck it.
        for (int cv : new int[]{R.id.cvTaskDone, R.id.cvPartsRegistered, R.id.cvMaintenanceComments, R.id.cvServiceIsComplete})
            if (!((CheckBox) ((ViewGroup) v.findViewById(cv)).getChildAt(0)).isChecked()) v.findViewById(cv).performClick();
        ((TextView) v.findViewById(R.id.etReading)).setText("1,350");
        // The date dialog and then the time dialog are accepted with their preset values. The
        // label leaves "Select" once both are set.
        v.findViewById(R.id.layoutDateAndTime).performClick();
        shown(a, DlgDate.class).requireView().findViewById(R.id.layoutSave).performClick();
        idle();
        shown(a, DlgTime.class).requireView().findViewById(R.id.layoutSave).performClick();
        idle();
        assertFalse("Select".equals(text(v.findViewById(R.id.tvDateAndTime))));
        // Completing ends with the work-time wheel, here 2 h 5 min.
        v.findViewById(R.id.layoutComplete).performClick();
        workTime(a, 2, 5);
        // Status 3 is what the test treats as completed.
        await(() -> storedWo(2).get("WorkOrderStatus").getAsInt() == 3);
        // "1,350", typed with a grouping comma, is stored as the number 1350.0.
        assertEquals("1350.0", storedWo(2).get("CompletedReading").getAsString());
        // After completing, the completion screen goes away and the work order screen is back on
        // top with its title.
        await(() -> later() && find(a.getSupportFragmentManager(), FrgWorkOrderCompletion.class) == null);
        assertEquals("WO No. WO-1002", text(a.findViewById(R.id.tvTitle)));
    }

    /** The stand-in's stored attachments of work order 2, oldest first. */
    static java.util.List<JsonObject> attachmentsOf2() {
        // Filters the attachments array by tableRowId 2 without sorting, so the order is the
        // array's own order.
        java.util.List<JsonObject> l = new java.util.ArrayList<>();
        for (JsonElement e : server().data.getAsJsonArray("attachments"))
            if (e.getAsJsonObject().get("tableRowId").getAsInt() == 2) l.add(e.getAsJsonObject());
        return l;
    }

    @Test
    public void commentSignatureAndAttachments() {
        ActivityMaintenance a = maintenance();
        FrgShowWorkOrder wo = open(a, "WO-1002");
        // Done holds the comment and signature actions.
        wo.requireView().findViewById(R.id.layoutDone).performClick();
        option(a, "Work Done Comments");
        BtmDlgAddText comment = shown(a, BtmDlgAddText.class);
        ((TextView) comment.requireView().findViewById(R.id.etDescription)).setText("Belt was worn through");
        comment.requireView().findViewById(R.id.layoutSave).performClick();
        // The comment is stored as an attachment of work order 2.
        await(() -> attachmentsOf2().size() == 1);
        // Content is Base64, and decoding it gives back the typed text.
        assertEquals("Belt was worn through", new String(Base64.getDecoder().decode(attachmentsOf2().get(0).get("Content").getAsString())));
        await(() -> "Work done comment uploaded successfully".equals(lastToast()));

        wo.requireView().findViewById(R.id.layoutDone).performClick();
        option(a, "Add Signature");
        FrgAddSignature sign = shown(a, FrgAddSignature.class);
        View pad = sign.requireView().findViewById(R.id.signature_pad);
        // Saving an empty pad is refused.
        sign.requireView().findViewById(R.id.layoutSave).performClick();
        idle();
        assertEquals("Please draw your signature", lastToast());
        // The pad gets a real size so the touch points below fall inside it.
        pad.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 600, 300);
        long t = SystemClock.uptimeMillis();
        // One stroke: down, two moves, up. All four events share the down time t and are spaced 30
        // ms apart.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, 200, 150, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_MOVE, 400, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, 500, 200, 0));
        sign.requireView().findViewById(R.id.layoutSave).performClick();
        await(() -> attachmentsOf2().size() == 2);
        // The signature is stored as an attachment of type 2 with a .png extension.
        assertEquals(2, attachmentsOf2().get(1).get("FileTypeId").getAsInt());
        assertEquals(".png", attachmentsOf2().get(1).get("extension").getAsString());

        // Waits for the signature screen to go, so that More is tapped on the work order screen
        // rather than beneath the signature screen.
        await(() -> later() && find(a.getSupportFragmentManager(), FrgAddSignature.class) == null);
        wo.requireView().findViewById(R.id.layoutMore).performClick();
        option(a, "Work Order Attachment");
        BtmDlgAttachments sheet = shown(a, BtmDlgAttachments.class);
        RecyclerView rv = sheet.requireView().findViewById(R.id.rv);
        // The sheet lists the two attachments already uploaded.
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        sheet.requireView().findViewById(R.id.layoutAdd).performClick();
        // tvAddText opens the same text sheet that the comment used.
        shown(a, DlgAttachmentSource.class).requireView().findViewById(R.id.tvAddText).performClick();
        idle();
        BtmDlgAddText text = shown(a, BtmDlgAddText.class);
        ((TextView) text.requireView().findViewById(R.id.etDescription)).setText("Order a spare belt");
        text.requireView().findViewById(R.id.layoutSave).performClick();
        // Both the server data and the sheet must reach 3.
        await(() -> attachmentsOf2().size() == 3 && rv.getAdapter().getItemCount() == 3);

        // the device has a file viewer installed (the host's part)
        ComponentName viewerApp = new ComponentName("org.example.viewer", "org.example.viewer.ViewActivity");
        // Registers an activity with a filter for ACTION_VIEW, the DEFAULT category, the content
        // scheme and any MIME type, so that a view intent for a downloaded file finds a handler.
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(viewerApp);
        IntentFilter viewsFiles = new IntentFilter(Intent.ACTION_VIEW);
        viewsFiles.addCategory(Intent.CATEGORY_DEFAULT);
        viewsFiles.addDataScheme("content");
        try {
            viewsFiles.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(a.getPackageManager()).addIntentFilterForActivity(viewerApp, viewsFiles);
        // The first attachment of work order 2 is the comment, and it is found by its stored file
        // name.
        String commentName = attachmentsOf2().get(0).get("fileName").getAsString();
        // btnDownload on that row leads to a view intent, which the wait below looks for.
        pick(rv, commentName, R.id.tvFileName, R.id.btnDownload);
        Intent[] viewer = new Intent[1];
        // later() keeps the clock moving until AppDriver.started reports an intent started from
        // the activity.
        await(() -> later() && (viewer[0] = AppDriver.started(a)) != null);
        assertEquals(Intent.ACTION_VIEW, viewer[0].getAction());

        // Same row, this time the delete icon, then the confirm dialog's positive button.
        pick(rv, commentName, R.id.tvFileName, R.id.ivDelete);
        shown(a, DlgAsk.class).requireView().findViewById(R.id.btnPositive).performClick();
        // The stored list and the sheet both drop back to 2.
        await(() -> attachmentsOf2().size() == 2 && rv.getAdapter().getItemCount() == 2);
    }

    /** Adds a photo as a user would: gallery, the crop screen (answered as uCrop would, into the file it was given), then a stroke drawn on it in ActivityDraw, saved. */
    static void photo(ActivityMaintenance a) throws Exception {
        // Expects the image source dialog to be showing; layoutGallery starts the picker for a
        // result.
        shown(a, DlgImageSource.class).requireView().findViewById(R.id.layoutGallery).performClick();
        idle();
        // A 30 × 40 PNG written to the cache serves as the picked image.
        File picked = new File(a.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Each screen is started only after the previous result is handled, so the next started
        // intent is read after each idle, in this order.
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        idle();
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        // The crop intent names its output file. Copying the pick there puts a file where the crop
        // result is expected.
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Files.copy(picked.toPath(), new File(cropped.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        idle();
        Intent toDraw = shadowOf(a).getNextStartedActivityForResult().intent;
        // ActivityDraw is built from the intent the screen started, so it gets the extras that
        // screen passed.
        ActivityDraw draw = org.robolectric.Robolectric.buildActivity(ActivityDraw.class, toDraw).setup().get();
        View canvas = draw.findViewById(R.id.drawView);
        // The 300 × 400 canvas holds the stroke, and its width of 300 is what the upload check
        // later decodes.
        canvas.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        canvas.layout(0, 0, 300, 400);
        long t = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, 150, 200, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 280, 380, 0));
        // Undo turning on shows that the touches reached the canvas as a stroke.
        assertTrue(draw.findViewById(R.id.layoutUndo).isEnabled());
        draw.findViewById(R.id.layoutSave).performClick();
        assertTrue(draw.isFinishing());
        // The drawing screen's own result is handed back as the answer to toDraw, which closes the
        // chain.
        shadowOf(a).receiveResult(toDraw, shadowOf(draw).getResultCode(), shadowOf(draw).getResultIntent());
        idle();
    }

    @Test
    public void anImageAttachmentIsCroppedAnnotatedAndUploaded() throws Exception {
        ActivityMaintenance a = maintenance();
        FrgShowWorkOrder wo = open(a, "WO-1002");
        wo.requireView().findViewById(R.id.layoutMore).performClick();
        option(a, "Work Order Attachment");
        BtmDlgAttachments sheet = shown(a, BtmDlgAttachments.class);
        sheet.requireView().findViewById(R.id.layoutAdd).performClick();
        // tvAddImage opens the image source dialog that photo() expects.
        shown(a, DlgAttachmentSource.class).requireView().findViewById(R.id.tvAddImage).performClick();
        idle();
        photo(a);
        await(() -> attachmentsOf2().size() == 1);
        // Type 2 with .jpg: the annotated photo is uploaded as JPEG.
        assertEquals(2, attachmentsOf2().get(0).get("FileTypeId").getAsInt());
        assertEquals(".jpg", attachmentsOf2().get(0).get("extension").getAsString());
        byte[] jpeg = Base64.getDecoder().decode(attachmentsOf2().get(0).get("Content").getAsString());
        assertEquals(300, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());   // the annotated canvas, not the 30x40 pick
        RecyclerView rv = sheet.requireView().findViewById(R.id.rv);
        // The sheet lists the new attachment.
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
    }

    @Test
    public void createANonPmWorkOrderThenUpdateIt() throws Exception {
        ActivityMaintenance a = maintenance();
        a.findViewById(R.id.layoutNewWo).performClick();
        View find = shown(a, FrgNewWorkOrder.class).requireView();
        // Next without choosing PM or non-PM is refused.
        find.findViewById(R.id.layoutNext).performClick();
        idle();
        assertEquals("Please choose a PM or a non-PM service", lastToast());
        // Non-PM with an asset id typed moves on to the info screen for that asset.
        find.findViewById(R.id.tvNonPm).performClick();
        ((TextView) find.findViewById(R.id.etAssetId)).setText("GEN-002");
        find.findViewById(R.id.layoutNext).performClick();
        View info = shown(a, FrgNewWorkOrderInfo.class).requireView();
        assertEquals("GEN-002", text(info.findViewById(R.id.tvAssetId)));
        // Creating without a title is refused.
        info.findViewById(R.id.layoutCreateWo).performClick();
        idle();
        assertEquals("Please enter the WO title", lastToast());
        ((TextView) info.findViewById(R.id.etWoTitle)).setText("Replace exhaust gasket");
        info.findViewById(R.id.layoutWoType).performClick();
        select(a, "Repair");
        info.findViewById(R.id.layoutWoCategory).performClick();
        select(a, "Mechanical");
        info.findViewById(R.id.layoutMaintenanceTask).performClick();
        BtmDlgAssignTask tasks = shown(a, BtmDlgAssignTask.class);
        // The task row's text is read from its CheckBox, which is a TextView, and the tap goes to
        // layoutRoot.
        pick(tasks.requireView().findViewById(R.id.rv), "Clean filter", R.id.checkBox, R.id.layoutRoot);
        tasks.requireView().findViewById(R.id.layoutSave).performClick();
        idle();
        // After Save, the info screen shows the picked task's name.
        assertEquals("Clean filter", text(info.findViewById(R.id.tvMaintenanceTask)));
        ((TextView) info.findViewById(R.id.etEstimatedCost)).setText("1250");   // typed over the task's 10, shown as 1,250
        ((TextView) info.findViewById(R.id.etDescription)).setText("Exhaust leaks at the manifold");
        ((TextView) info.findViewById(R.id.etAssetSerialNo)).setText("SN-2002-B");
        // Estimated hours uses the same wheel: 1 h 30 min, later stored as 1.5 hours.
        info.findViewById(R.id.layoutEstimatedHours).performClick();
        workTime(a, 1, 30);
        RecyclerView images = info.findViewById(R.id.rvImages);
        // The image list is laid out by hand, as pick does, so that position 0 has a view to tap.
        // That tile opens the image source.
        images.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        images.layout(0, 0, 1080, images.getMeasuredHeight());
        images.findViewHolderForAdapterPosition(0).itemView.performClick();
        photo(a);
        // After one photo the adapter holds 2 items.
        assertEquals(2, images.getAdapter().getItemCount());
        info.findViewById(R.id.layoutCreateWo).performClick();
        // The button turns to "Update" once the work order exists.
        await(() -> "Update".equals(text(info.findViewById(R.id.tvCreateWo))));
        // the photo goes up after the work order exists, tied to it, and the list learns its server row
        await(() -> later() && ((AdapterRvImage) images.getAdapter()).getPureData().get(0).getRowId() > 0);
        // The newest stored attachment is the photo. It is tied to table WorkOrderImage and row 5,
        // the new work order.
        JsonArray stored = server().data.getAsJsonArray("attachments");
        JsonObject photo = stored.get(stored.size() - 1).getAsJsonObject();
        assertEquals("WorkOrderImage", photo.get("tableName").getAsString());
        assertEquals(5, photo.get("tableRowId").getAsInt());
        // After the upload, the adapter is expected to carry the server's rowId for the photo.
        assertEquals(photo.get("rowId").getAsLong(), ((AdapterRvImage) images.getAdapter()).getPureData().get(0).getRowId());
        JsonObject created = storedWo(5);
        assertEquals("Replace exhaust gasket", created.get("Title").getAsString());
        assertEquals("Exhaust leaks at the manifold", created.get("WorkDescription").getAsString());
        // 1 h 30 min from the wheel is 1.5 hours.
        assertEquals(1.5, created.get("EstimatedHrs").getAsDouble(), 0.001);
        assertEquals(1250, created.get("EstimatedCost").getAsDouble(), 0.001);
        assertEquals("Clean filter", created.getAsJsonArray("WorkOrderTasks").get(0).getAsJsonObject().get("ServiceTaskName").getAsString());
        // The serial number is stored on the asset entry at woAssets index 1, not on the work
        // order.
        assertEquals("SN-2002-B", server().data.getAsJsonArray("woAssets").get(1).getAsJsonObject().get("SerialNo").getAsString());

        ((TextView) info.findViewById(R.id.etWoTitle)).setText("Replace exhaust gasket and clamp");
        // With the button reading Update, a second tap edits row 5 rather than adding a row.
        info.findViewById(R.id.layoutCreateWo).performClick();
        await(() -> "Replace exhaust gasket and clamp".equals(storedWo(5).get("Title").getAsString()));
        // Counts the work orders across all assets and services: 4 seeded plus the 1 created makes
        // 5, so the update added none.
        int all = 0;
        for (JsonElement e : server().data.getAsJsonArray("woAssets"))
            for (JsonElement sv : e.getAsJsonObject().getAsJsonArray("AssetServices")) all += sv.getAsJsonObject().getAsJsonArray("WorkOrders").size();
        assertEquals(5, all);
    }

    @Test
    public void aNotificationRowOpensItsWorkOrder() {
        ActivityHomePage home = login(ADMIN, ADMIN_PASSWORD);
        // These three extras open the work order screen directly, without the dashboard or the
        // list.
        Intent fromRow = new Intent(home, ActivityMaintenance.class)
                .putExtra("AssetRowId", 1).putExtra("WorkOrderRowId", 2).putExtra("WorkOderNo", "WO-1002");
        ActivityMaintenance a = org.robolectric.Robolectric.buildActivity(ActivityMaintenance.class, fromRow).setup().get();
        FrgShowWorkOrder wo = shown(a, FrgShowWorkOrder.class);
        // The screen's title field shows the work order's title once it has loaded.
        await(() -> "Replace drive belt".equals(text(wo.requireView().findViewById(R.id.tvTitle))));
        assertEquals("WO No. WO-1002", text(a.findViewById(R.id.tvTitle)));
        wo.requireView().findViewById(R.id.layoutSave).performClick();
        option(a, "Change Status");
        // Completed leads to status 3 once the work-time wheel is answered.
        select(a, "Completed");
        workTime(a, 0, 10);
        await(() -> storedWo(2).get("WorkOrderStatus").getAsInt() == 3);
        // With no dashboard underneath, back finishes the activity.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    /** Builds the permission screen that Dexter started (the host asks the user; the permission is granted beforehand). */
    static void permissionScreen(ActivityMaintenance a) {
        // The started intent is read from the application's shadow, which is where this helper
        // expects Dexter's screen.
        Intent[] asked = new Intent[1];
        await(() -> (asked[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Building and setting up that screen lets Dexter's request run and report back to the
        // screen that asked.
        org.robolectric.Robolectric.buildActivity(DexterActivity.class, asked[0]).setup();
        idle();
    }

    @Test
    public void voiceAttachmentIsRecordedAndUploaded() {
        ActivityMaintenance a = maintenance();
        FrgShowWorkOrder wo = open(a, "WO-1002");
        wo.requireView().findViewById(R.id.layoutMore).performClick();
        option(a, "Work Order Attachment");
        BtmDlgAttachments sheet = shown(a, BtmDlgAttachments.class);
        sheet.requireView().findViewById(R.id.layoutAdd).performClick();
        shown(a, DlgAttachmentSource.class).requireView().findViewById(R.id.tvAddVoice).performClick();
        idle();
        // RECORD_AUDIO is granted before the first record tap, so Dexter's check finds it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        DlgRecord record = shown(a, DlgRecord.class);
        // The first tap starts the recording once Dexter's screen has been built.
        record.requireView().findViewById(R.id.fabRecord).performClick();
        permissionScreen(a);
        // Moves the clock so the recording runs for a while before it is stopped.
        later();
        record.requireView().findViewById(R.id.fabRecord).performClick();   // stop (the permission screen is still up)
        await(() -> attachmentsOf2().size() == 1);
        // Type 1 is what the test expects for a voice attachment.
        assertEquals(1, attachmentsOf2().get(0).get("FileTypeId").getAsInt());
        RecyclerView rv = sheet.requireView().findViewById(R.id.rv);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aPmWorkOrderNeedsAServiceSetUpOnItsAsset() {
        ActivityMaintenance a = maintenance();
        a.findViewById(R.id.layoutNewWo).performClick();
        View find = shown(a, FrgNewWorkOrder.class).requireView();
        // PM needs the asset to have a PM service set up.
        find.findViewById(R.id.tvPm).performClick();
        ((TextView) find.findViewById(R.id.etAssetId)).setText("NO-SUCH-ASSET");
        find.findViewById(R.id.layoutNext).performClick();
        // An unknown asset id gives "No match was found".
        await(() -> "No match was found".equals(lastToast()));
        ((TextView) find.findViewById(R.id.etAssetId)).setText("MOTOR-003");
        find.findViewById(R.id.layoutNext).performClick();
        // MOTOR-003 exists but has no PM setup, so it is refused.
        await(() -> "Please create a PM setup for this asset in the cloud app first".equals(lastToast()));
        ((TextView) find.findViewById(R.id.etAssetId)).setText("");
        ((TextView) find.findViewById(R.id.etTagId)).setText("E20000000000000000000001");
        // With the asset id cleared, the tag id alone finds the asset, which is shown as PUMP-001.
        find.findViewById(R.id.layoutNext).performClick();
        View info = shown(a, FrgNewWorkOrderInfo.class).requireView();
        assertEquals("PUMP-001", text(info.findViewById(R.id.tvAssetId)));
        info.findViewById(R.id.layoutWoType).performClick();
        // An inspection type shows the next-due row, labelled "Next Inspection".
        select(a, "Inspection - Days");
        assertEquals(View.VISIBLE, info.findViewById(R.id.layoutNext).getVisibility());
        assertEquals("Next Inspection", text(info.findViewById(R.id.tvNextLabel)));
    }

    /** Turning the device while the list's filter is open closes it; a list then filters as before. */
    @Test
    public void theFilterClosesWhenTheDeviceTurns() {
        ActivityHomePage home = login(ADMIN, ADMIN_PASSWORD);
        menu(home, R.id.service);
        // turnable returns a controller for the started activity so the test can recreate it, as a
        // turn of the device does.
        ActivityController<ActivityMaintenance> c = AppDriver.turnable(home, ActivityMaintenance.class);
        await(() -> !text(c.get().findViewById(R.id.tvTotalMine)).isEmpty());
        list(c.get(), R.id.layoutNotStarted).requireView().findViewById(R.id.layoutFilter).performClick();
        shown(c.get(), DlgWoFilter.class);
        // recreate rebuilds the activity, and the filter that was open is expected to be gone
        // afterwards.
        c.recreate();
        idle();
        ActivityMaintenance a = c.get();
        assertNull(find(a.getSupportFragmentManager(), DlgWoFilter.class));
        View v = list(a, R.id.layoutNotStarted).requireView();   // the dashboard, rebuilt on top, opens the group again
        v.findViewById(R.id.layoutFilter).performClick();
        DlgWoFilter filter = shown(a, DlgWoFilter.class);
        ((TextView) filter.requireView().findViewById(R.id.etWoId)).setText("1004");
        filter.requireView().findViewById(R.id.layoutFilter).performClick();
        // The filtered count is posted later, so the clock is pushed before it is read.
        later();
        assertEquals("Total found: 1", text(v.findViewById(R.id.tvTotalFound)));
    }
}

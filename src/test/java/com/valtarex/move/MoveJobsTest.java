/*
 * Drives the app's check-out, check-in, transfer-in, quick transfer-out and disposal screens with
 * Robolectric, each time from an admin login through the home page's drawer and cards, against the
 * StubServer whose data the tests read back afterwards. Small helpers find the step fragment in
 * R.id.container, click a view and idle the main looper, pick rows of list dialogs found by
 * fragment tag, type scan values and wait on the scanned counter. Each test walks its job's steps
 * in order (choose the fields, scan, validate, complete, confirm the SAVE dialog), then checks the
 * toast, the server's records and, where a receipt was asked for, the browser intent. Lists fill
 * from background reads, so steps wait with await before they touch rows. The turnable tests
 * recreate the activity to check what a device turn keeps and what it closes.
 */
package com.valtarex.move;

import static com.valtarex.AppDriver.await;
import static com.valtarex.AppDriver.card;
import static com.valtarex.AppDriver.idle;
import static com.valtarex.AppDriver.lastToast;
import static com.valtarex.AppDriver.menu;
import static com.valtarex.AppDriver.next;
import static com.valtarex.AppDriver.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.uk.tsl.rfid.DeviceListActivity;
import com.valtarex.AppDriver;
import com.valtarex.activity.ActivityAssetDisposal;
import com.valtarex.activity.ActivityCheckIn;
import com.valtarex.activity.ActivityCheckOut;
import com.valtarex.activity.ActivityTransferIn;
import com.valtarex.assettracking.NEWUI.ActivityHomePage;
import com.valtarex.assettracking.RFIDSetup;
import com.valtarex.assettracking.Settings;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.TransferOut;
import com.valtarex.assettracking.fragments.FrgCheckInOutValidation;
import com.valtarex.assettracking.fragments.FrgDisposalValidation;
import com.valtarex.server.AssetHandler;
import com.valtarex.server.StubServer;
import com.valtarex.sync.sharedRespository;
import com.valtarex.viewmodel.VmDisposalValidation;

import devicesim.SimulatedReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

/** The jobs of check-out / check-in, transfers and disposal, each from the program's start against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MoveJobsTest {

    /**
     * The server that AppDriver runs; its data object holds the JSON records the tests inspect
     * after a save.
     */
    private static StubServer server() {
        return AppDriver.server();
    }

    /** Login as admin, the drawer item, the card: the activity that the card starts. */
    private static <T extends AppCompatActivity> T open(int menuItem, int cardPosition, Class<T> type) {
        // Every open starts with a fresh admin login, so each test begins on the home page.
        ActivityHomePage home = AppDriver.login(AppDriver.ADMIN, AppDriver.ADMIN_PASSWORD);
        menu(home, menuItem);
        card(home, cardPosition);
        T screen = next(home, type);
        // The first step fragment and its view appear after the activity starts, so this waits for
        // both; requireView on a fragment without a view would throw.
        await(() -> top(screen) != null && top(screen).getView() != null);
        return screen;
    }

    /** The completion step that follows {@code before}, once its rows are in (they come after background reads). */
    private static Fragment completion(AppCompatActivity screen, Fragment before) {
        // Waiting for a new top fragment alone is not enough, since it may not have its view yet;
        // the rows are then awaited too, so callers act on a filled list.
        await(() -> top(screen) != before && top(screen).getView() != null);
        RecyclerView rows = top(screen).requireView().findViewById(R.id.rv);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        return top(screen);
    }

    /** The fragment on top of the host's container. */
    private static Fragment top(AppCompatActivity a) {
        // Each job shows one step at a time in R.id.container, and findFragmentById gives the one
        // shown now.
        return a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void click(View root, int id) {
        // Idling after the click lets posted work, such as fragment transactions and shown
        // dialogs, run before the next lookup.
        root.findViewById(id).performClick();
        idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Picks row `position` of the list dialog (BtmDlgSelect / BtmDlgTree) shown under this tag, once it has rows. */
    private static void pick(FragmentManager fm, String tag, int position) {
        // Idling first commits the dialog that the previous click showed, so findFragmentByTag can
        // find it.
        idle();
        DialogFragment dlg = (DialogFragment) fm.findFragmentByTag(tag);
        RecyclerView rv = dlg.requireView().findViewById(R.id.rvItems);
        // The count must exceed the position: picking row 2 needs at least three rows, e.g.
        // "Select", Ada Admin, Tom Tech.
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        row(rv, position);
    }

    /** Picks the row showing this name in the list dialog shown under this tag. */
    private static void pick(FragmentManager fm, String tag, String name) {
        idle();
        RecyclerView rv = ((DialogFragment) fm.findFragmentByTag(tag)).requireView().findViewById(R.id.rvItems);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // A RecyclerView has no row views until it is measured and laid out, and find only
        // searches views that exist.
        layout(rv);
        rowOf(rv, name).performClick();
        idle();
    }

    /** The row of a list that shows this name. */
    private static View rowOf(RecyclerView rv, String name) {
        // A name that no row shows makes find return null, and the loop below then fails with a
        // NullPointerException.
        View v = find(rv, name);
        while (v.getParent() != rv) v = (View) v.getParent();
        // Walking up from the matching text to the list's direct child gives the whole row, so the
        // click lands as a tap on the row would.
        return v;
    }

    /** Accepts the question dialog shown under this tag. */
    private static void accept(FragmentManager fm, String tag) {
        idle();
        DialogFragment dlg = (DialogFragment) fm.findFragmentByTag(tag);
        // Question dialogs answer yes through R.id.btnPositive.
        dlg.requireView().findViewById(R.id.btnPositive).performClick();
        idle();
    }

    /** Types a value into a scan field; the screen takes it after its 2 s pause, which shows in the counter. */
    private static void scan(View root, int field, int counter, String value, String countAfter) {
        ((TextView) root.findViewById(field)).setText(value);
        // Only the counter's first line is compared, e.g. "2" from a two-line text; the field
        // being emptied again shows the screen has taken the value.
        await(() -> countAfter.equals(text(root, counter).split("\n")[0]) && text(root, field).isEmpty());
    }

    private static JsonObject asset(long rowId) {
        // Looks the asset up in the server's data by its AssetRowId, so the test sees what the
        // save wrote.
        return AssetHandler.find(server(), "AssetRowId", rowId);
    }

    private static String get(String url) throws Exception {
        // Fetches the page a receipt intent points at, so its contents can be checked for asset
        // ids.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void checkOutToAUserWithReceipt() throws Exception {
        ActivityCheckOut screen = open(R.id.check_out_in, 0, ActivityCheckOut.class);
        Fragment to = top(screen);
        // The loading dialog closing marks the custodian, location and reason lists as read.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());       // the lists are loaded
        View v = to.requireView();
        click(v, R.id.layoutNext);
        // Next with nothing chosen is refused with this toast, and the screen stays on the same
        // step.
        assertEquals("Please select a reason", lastToast());

        click(v, R.id.tvCustodian);
        pick(to.getChildFragmentManager(), "CUSTODIAN", 2);            // "Select", Ada Admin, Tom Tech
        click(v, R.id.tvToLocation);
        pick(to.getChildFragmentManager(), "LOCATIONS", 0);            // Head Office
        click(v, R.id.tvCheckoutReason);
        pick(to.getChildFragmentManager(), "REASONS", 1);              // Field work
        // Ticking print asks for a receipt, which the end of the test finds as a started browser
        // intent.
        click(v, R.id.checkBoxPrint);
        assertEquals("Tom Tech", text(v, R.id.tvCustodian));
        assertEquals("Head Office", text(v, R.id.tvToLocation));
        click(v, R.id.layoutNext);

        Fragment scanFrg = top(screen);
        View s = scanFrg.requireView();
        scan(s, R.id.etAssetId, R.id.tvScanned, "A00001", "1");
        // This tag belongs to an asset already checked out; it is still counted, as an invalid
        // scan, so the count goes to 2.
        scan(s, R.id.etTagId, R.id.tvScanned, "300833B2DDD9014000000002", "2");   // checked out already: invalid
        ((TextView) s.findViewById(R.id.etAssetId)).setText("A00001");
        await(() -> "This asset id has already been scanned".equals(lastToast()));
        click(s, R.id.layoutNext);

        await(() -> top(screen) != scanFrg && top(screen).getView() != null);
        Fragment validation = top(screen);
        View val = validation.requireView();
        ViewPager2 pager = val.findViewById(R.id.viewPager);
        // The validation step's pager holds two pages for the scanned assets.
        assertEquals(2, pager.getAdapter().getItemCount());
        click(val, R.id.layoutNext);

        Fragment completion = completion(screen, validation);
        click(completion.requireView(), R.id.layoutSave);
        accept(completion.getChildFragmentManager(), "SAVE");
        await(screen::isFinishing);
        assertEquals("Assets checked out successfully", lastToast());

        JsonObject rec = null;
        // The loop keeps only the last element, i.e. the newest check-out record.
        for (JsonElement e : server().data.getAsJsonArray("checkOuts")) rec = e.getAsJsonObject();
        assertEquals("CheckOut", rec.get("Kind").getAsString());
        // Only item row 1, the valid A00001, is sent; the invalid scan is not part of the
        // check-out.
        assertEquals("[1]", rec.get("ItemRowIds").toString());
        // The custodian picked at row 2, Tom Tech, is stored as CheckInPerson "2".
        assertEquals("2", rec.get("CheckInPerson").getAsString());
        // After the save the asset's location is row 1, the Head Office chosen above.
        assertEquals(1, asset(1).get("CurrentLocationRowId").getAsInt());

        Intent browser = AppDriver.started(screen);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The receipt is a page the browser is sent to, and it lists the checked-out asset.
        assertTrue(get(browser.getDataString()).contains("A00001"));
    }

    /** Home -> Check Out/In -> the screen of the card at {@code position}, built so that the device can be turned. */
    private static <T extends Activity> ActivityController<T> turnable(int position, Class<T> type) {
        ActivityHomePage home = AppDriver.login(AppDriver.ADMIN, AppDriver.ADMIN_PASSWORD);
        menu(home, R.id.check_out_in);
        card(home, position);
        // AppDriver.turnable gives a controller rather than a started activity, so the test can
        // call recreate to turn the device.
        return AppDriver.turnable(home, type);
    }

    /** Turning the device rebuilds the check-in screen with its one scan step, not a second one stacked on it. */
    @Test
    public void checkInTurnedKeepsOneScanStep() {
        ActivityController<ActivityCheckIn> controller = turnable(1, ActivityCheckIn.class);
        idle();
        // Recreating the activity stands for a device turn.
        controller.recreate();
        idle();
        ActivityCheckIn screen = controller.get();
        // After the turn there is one back-stack entry and one fragment, so the scan step was not
        // added again on top of the restored one.
        assertEquals(1, screen.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(1, screen.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void checkOutRefusedOnceTheDueDateIsCleared() {
        ActivityCheckOut screen = open(R.id.check_out_in, 0, ActivityCheckOut.class);
        Fragment to = top(screen);
        await(() -> !ShadowDialog.getLatestDialog().isShowing());       // the lists are loaded
        View v = to.requireView();
        FragmentManager fm = to.getChildFragmentManager();
        click(v, R.id.tvCustodian);
        pick(fm, "CUSTODIAN", 2);
        click(v, R.id.tvToLocation);
        pick(fm, "LOCATIONS", 0);
        click(v, R.id.tvCheckoutReason);
        pick(fm, "REASONS", 1);
        // Marking the check-out temporary is what makes the due date needed.
        click(v, R.id.tvTemporary);
        click(v, R.id.tvDueDate);
        DialogFragment date = (DialogFragment) fm.findFragmentByTag("DUE_DATE");
        click(date.requireView(), R.id.layoutSave);
        // The time picker is shown from inside the date picker, so it is found through the date
        // dialog's own child fragment manager under "TIME".
        click(((DialogFragment) date.getChildFragmentManager().findFragmentByTag("TIME")).requireView(), R.id.layoutSave);
        // Saving date and time replaces the "Select" placeholder with the chosen due date.
        assertTrue(!"Select".equals(text(v, R.id.tvDueDate)));

        // the user clears the due date again: a temporary check-out without one is refused
        click(v, R.id.tvDueDate);
        // Clearing in the date picker puts the placeholder back, which the screen treats as no due
        // date.
        click(((DialogFragment) fm.findFragmentByTag("DUE_DATE")).requireView(), R.id.layoutClear);
        assertEquals("Select", text(v, R.id.tvDueDate));
        click(v, R.id.layoutNext);
        assertEquals("Please select a due date", lastToast());
        // The refused Next leaves the same step fragment on top.
        assertEquals(to, top(screen));
    }

    @Test
    public void checkInRefusedOnceTheValidListIsEmptied() {
        ActivityCheckIn screen = open(R.id.check_out_in, 1, ActivityCheckIn.class);
        Fragment scanFrg = top(screen);
        View s = scanFrg.requireView();
        click(s, R.id.tvToLocation);
        // Row 1 of the location list is Warehouse.
        pick(scanFrg.getChildFragmentManager(), "LOCATION", 1);                     // Warehouse
        scan(s, R.id.etAssetId, R.id.tvScanned, "A00002", "1");                     // checked out in the seed
        // A00003 is counted but invalid, so the valid list later holds one row, A00002.
        scan(s, R.id.etAssetId, R.id.tvScanned, "A00003", "2");                     // not checked out: invalid
        click(s, R.id.layoutNext);
        await(() -> top(screen) != scanFrg && top(screen).getView() != null);

        // deleting the only valid row leaves nothing to check in: Next is refused
        Fragment parent = top(screen);
        // The valid list belongs to a fragment held by the activity's fragment manager, not to the
        // step fragment, so validList searches there.
        RecyclerView valid = validList(screen);
        await(() -> valid.getAdapter().getItemCount() == 1);
        // Laying out the list first makes the view holder for position 0 exist.
        layout(valid);
        valid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layoutDelete).performClick();
        // The delete question is shown on the activity's fragment manager, not the step
        // fragment's.
        accept(screen.getSupportFragmentManager(), "DELETE");
        await(() -> valid.getAdapter().getItemCount() == 0);
        click(parent.requireView(), R.id.layoutNext);
        assertEquals("No valid asset found to check out", lastToast());
        // Deleting the row also removes it from the scan step's list, whose counter drops from 2
        // to 1.
        assertEquals("1", text(s, R.id.tvScanned).split("\n")[0]);                                  // the scan list lost it too

        // the user leaves at once, before the valid tab's count is rewritten 200 ms after the delete
        click(parent.requireView(), R.id.layoutCancel);
        // Idling 300 ms covers the 200 ms delayed count update, so a late update after leaving
        // would run within this test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Cancel goes back to the scan step fragment kept from before.
        assertEquals(scanFrg, top(screen));
    }

    @Test
    public void checkInToALocationWithStatus() {
        ActivityCheckIn screen = open(R.id.check_out_in, 1, ActivityCheckIn.class);
        Fragment scanFrg = top(screen);
        View s = scanFrg.requireView();
        click(s, R.id.tvToLocation);
        pick(scanFrg.getChildFragmentManager(), "LOCATION", 1);                     // Warehouse
        // This tag belongs to A00002, checked out in the seed data, so here it is a valid
        // check-in.
        scan(s, R.id.etTagId, R.id.tvScanned, "300833B2DDD9014000000002", "1");
        click(s, R.id.layoutNext);
        await(() -> top(screen) != scanFrg && top(screen).getView() != null);
        Fragment parent = top(screen);
        click(parent.requireView(), R.id.layoutNext);

        Fragment completion = completion(screen, parent);
        RecyclerView items = completion.requireView().findViewById(R.id.rv);
        layout(items);
        // Tapping the row's status opens the status list, which is shown on the activity's
        // fragment manager under "STATUS".
        items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvStatus).performClick();
        pick(screen.getSupportFragmentManager(), "STATUS", "In Storage");
        click(completion.requireView(), R.id.layoutSave);
        accept(completion.getChildFragmentManager(), "SAVE");
        await(screen::isFinishing);
        assertEquals("Assets checked in successfully", lastToast());
        // The asset is now at location row 2, the Warehouse picked above.
        assertEquals(2, asset(2).get("CurrentLocationRowId").getAsInt());
        // Picking "In Storage" is stored on the server as Status 3.
        assertEquals(3, asset(2).get("Status").getAsInt());
        // Print was not ticked, so no receipt intent was started.
        assertNull(AppDriver.started(screen));                      // no receipt asked for
    }

    @Test
    public void transferInFoundByLocationAfterAWrongId() {
        ActivityTransferIn screen = open(R.id.transfer_out_in, 1, ActivityTransferIn.class);
        Fragment search = top(screen);
        View v = search.requireView();
        ((TextView) v.findViewById(R.id.etTransferOutId)).setText("TRF-9999");
        click(v, R.id.layoutSearch);
        await(() -> "Wrong transfer out id entered".equals(lastToast()));
        // Switching the search to the destination location makes the location field the criterion.
        click(v, R.id.tvTransferToLocation);                                          // by the location it goes to
        click(v, R.id.tvToLocation);
        RecyclerView tree = ((DialogFragment) search.getChildFragmentManager().findFragmentByTag("LOCATION")).requireView().findViewById(R.id.rvItems);
        // The tree must hold more than one row before Warehouse can be found, since the rows
        // arrive from a background read.
        await(() -> tree.getAdapter() != null && tree.getAdapter().getItemCount() > 1);
        layout(tree);
        // Tapping the tree icon opens Warehouse's branch instead of choosing Warehouse itself.
        rowOf(tree, "Warehouse").findViewById(R.id.ivTree).performClick();           // open the branch
        idle();
        // The opened branch adds rows, so the list is laid out again before Loading Dock can be
        // found.
        layout(tree);
        rowOf(tree, "Loading Dock").performClick();
        idle();
        click(v, R.id.layoutSearch);
        RecyclerView results = v.findViewById(R.id.rvTransferOutItems);
        await(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 1);
        // The one transfer bound for Loading Dock is TRF-0001.
        assertEquals("TRF-0001", text(results, R.id.tvTransferOutId));
        row(results, 0);
        await(() -> top(screen) != search && top(screen).getView() != null);

        Fragment in = top(screen);
        View t = in.requireView();
        // Saving with no found items offers to cancel the whole transfer instead.
        click(t, R.id.layoutSave);                                                    // nothing found yet: offers to cancel
        DialogFragment cancel = (DialogFragment) in.getChildFragmentManager().findFragmentByTag("CANCEL");
        assertEquals("No valid items scanned. Cancel this transfer?", text(cancel.requireView(), R.id.tvMessage));
        // Declining the cancel keeps the transfer screen open for scanning.
        cancel.requireView().findViewById(R.id.btnNegative).performClick();
        idle();
        RecyclerView found = t.findViewById(R.id.rvFound);
        ((TextView) t.findViewById(R.id.etAssetId)).setText("A00003");
        await(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);
        click(t, R.id.layoutSave);
        accept(in.getChildFragmentManager(), "SAVE");
        await(screen::isFinishing);
        assertEquals("Transfer in finished successfully", lastToast());
        // A00003 ends at location row 5, Loading Dock, the destination of the transfer.
        assertEquals(5, asset(3).get("CurrentLocationRowId").getAsInt());
        JsonObject transfer = server().data.getAsJsonArray("transfers").get(0).getAsJsonObject();
        // The first transfer in the server's data is now marked as transferred in.
        assertEquals("TransferredIn", transfer.get("Status").getAsString());
    }

    @Test
    public void disposeWithTheKitAndReceipt() throws Exception {
        ActivityAssetDisposal screen = open(R.id.assetMaster, 2, ActivityAssetDisposal.class);
        Fragment scanFrg = top(screen);
        View s = scanFrg.requireView();
        scan(s, R.id.etAssetId, R.id.tvScanned, "A00004", "1");                     // has a kit (A00005)
        // Camera permission is granted before the tap, so the tap goes on to start the scanner
        // activity that the next line reads.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(s, R.id.ivScanTagId);                                                 // the camera reads the tag of A00002
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The scanner's answer is handed back as an OK result carrying the tag in the
        // "SCAN_RESULT" extra.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "300833B2DDD9014000000002"));
        await(() -> "2".equals(text(s, R.id.tvScanned).split("\n")[0]));          // checked out: invalid
        click(s, R.id.checkBoxPrint);
        click(s, R.id.layoutNext);
        await(() -> top(screen) != scanFrg && top(screen).getView() != null);

        Fragment parent = top(screen);
        View p = parent.requireView();
        click(p, R.id.layoutSave);
        // Saving without a reason is refused with this toast.
        assertEquals("Please select disposal reasons", lastToast());
        VmDisposalValidation reasons = ViewModelProviders.of(parent).get(VmDisposalValidation.class);
        // Clicking the reason field before the reasons have been read would open an empty list, so
        // the test waits for the LiveData value.
        await(() -> reasons.getQueryDisposalReasons().getValue() != null);          // the reasons are read in the background
        click(p, R.id.tvAssetDisposalReason);
        pick(parent.getChildFragmentManager(), "REASON", 0);                        // Obsolete
        ((TextView) p.findViewById(R.id.etDescription)).setText("Old fleet");
        click(p, R.id.layoutSave);
        accept(screen.getSupportFragmentManager(), "SAVE");
        // After the save is confirmed the app asks about the kit of A00004 in a "HAS_KIT" dialog
        // on the activity.
        DialogFragment kit = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("HAS_KIT");
        kit.requireView().findViewById(R.id.btnFirstPositive).performClick();        // dispose the kit too
        await(screen::isFinishing);
        // Both the forklift and its kit A00005 end with Status 2.
        assertEquals(2, asset(4).get("Status").getAsInt());
        assertEquals(2, asset(5).get("Status").getAsInt());
        assertEquals(27, asset(2).get("Status").getAsInt());
        Intent browser = AppDriver.started(screen);
        // The receipt lists the kit asset as well as the one scanned.
        assertTrue(get(browser.getDataString()).contains("A00005"));
    }

    @Test
    public void disposalDetailsDeleteAnItemThenTheLastOne() {
        ActivityAssetDisposal screen = open(R.id.assetMaster, 2, ActivityAssetDisposal.class);
        // A deep copy leaves the seeded asset unchanged; the copy gets its own row ids, asset id
        // and tag so the server can match the new scan to it.
        JsonObject twin = asset(4).deepCopy();                                      // a second forklift, with no kit
        twin.addProperty("AssetRowId", 14);
        twin.addProperty("ItemRowId", 14);
        twin.addProperty("AssetId", "A00014");
        twin.addProperty("TagId", "300833B2DDD9014000000014");
        // The server reads its data when a scan is looked up, so an asset added after the screen
        // opened can still be scanned.
        server().data.getAsJsonArray("assets").add(twin);
        Fragment scanFrg = top(screen);
        View s = scanFrg.requireView();
        scan(s, R.id.etAssetId, R.id.tvScanned, "A00004", "1");                     // has a kit (A00005)
        scan(s, R.id.etAssetId, R.id.tvScanned, "A00014", "2");
        click(s, R.id.layoutNext);
        await(() -> top(screen) != scanFrg && top(screen).getView() != null);
        RecyclerView rows = validList(screen);
        // Both forklifts share one row in the valid list, which shows their count.
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);   // one row: both forklifts
        row(rows, 0);
        // Tapping the row opens the "DETAILS" dialog listing each asset grouped in that row.
        RecyclerView items = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("DETAILS")).requireView().findViewById(R.id.rv);
        layout(items);
        rowOf(items, "A00004").findViewById(R.id.ivDelete).performClick();
        accept(screen.getSupportFragmentManager(), "DELETE");
        // The row is rebound after the delete, so it is laid out again on each check until its
        // count reads 1 and the kit mark is gone, since the remaining A00014 has no kit.
        await(() -> {
            layout(rows);
            View r = rows.findViewHolderForAdapterPosition(0).itemView;
            return "1".equals(text(r, R.id.tvCount)) && r.findViewById(R.id.tvHasKit).getVisibility() == View.GONE;
        });
        // The details dialog is still open, and its list is laid out again because its rows
        // changed.
        layout(items);                                                              // the last one, from the same details
        rowOf(items, "A00014").findViewById(R.id.ivDelete).performClick();
        accept(screen.getSupportFragmentManager(), "DELETE");
        // Deleting the last asset of the group removes the row itself.
        await(() -> rows.getAdapter().getItemCount() == 0);
    }

    @Test
    public void quickTransferOutWhoseDraftSurvivesARestart() throws Exception {
        File tags = File.createTempFile("tags", ".txt");
        Files.write(tags.toPath(), Arrays.asList("300833B2DDD9014000000001"));
        // The simulated reader reads the tags it will report from the file named in this system
        // property.
        System.setProperty(SimulatedReader.TAGS_PROPERTY, tags.getPath());
        ActivityHomePage home = AppDriver.login(AppDriver.ADMIN, AppDriver.ADMIN_PASSWORD);
        // Settings -> RFID Setup -> Connect: the simulated TSL reader from the device list
        menu(home, R.id.settings);
        Settings settings = next(home, Settings.class);
        settings.findViewById(R.id.tvRfidSetup).performClick();
        RFIDSetup setup = next(settings, RFIDSetup.class);
        setup.findViewById(R.id.layoutConnect).performClick();
        // Connect starts the device list for a result; the list activity is built from that same
        // intent so its answer can be passed back.
        Intent request = shadowOf(setup).getNextStartedActivityForResult().intent;
        DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class, request).setup().get();
        shadowOf((ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(0);
        // The device list's result code and intent are handed to RFIDSetup as if the list had
        // finished.
        shadowOf(setup).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // The connection is made in the background, so the test waits until the shared device
        // reports connected.
        await(() -> sharedRespository.TSLDevice != null && sharedRespository.TSLDevice.isConnected());

        menu(home, R.id.transfer_out_in);
        card(home, 0);
        TransferOut screen = next(home, TransferOut.class);
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        try {
            SimulatedReader.pullTrigger();                                          // the reader reads the tag of A00001
            await(() -> "1".equals(((TextView) screen.findViewById(R.id.lblScannedValue)).getText().toString()));
        } finally {
            // The reader is disconnected and the shared field and property cleared even if the
            // wait fails, so later tests do not meet a connected device.
            sharedRespository.TSLDevice.getCommander().disconnect();
            sharedRespository.TSLDevice = null;
            System.clearProperty(SimulatedReader.TAGS_PROPERTY);
        }
        // A00003 is counted but invalid, since the transfer-in test's data has it on its way
        // already; the count goes to 2.
        scanOut(screen, R.id.txtAssetId, "A00003", "2");                           // typed; on its way already: invalid

        // the draft is kept on the device: a new start of the screen finds both scans
        screen.finish();
        card(home, 0);
        TransferOut again = next(home, TransferOut.class);
        // The new screen shows both scans from the draft.
        await(() -> "2".equals(text(again.getWindow().getDecorView(), R.id.lblScannedValue)));
        click(again.getWindow().getDecorView(), R.id.layoutNext);
        await(() -> again.findViewById(R.id.viewFound).getVisibility() == View.VISIBLE);

        click(again.getWindow().getDecorView(), R.id.layoutSave);
        // Saving before any location is chosen is refused with this toast.
        assertEquals("Please select Transfer Out From Location", lastToast());
        // Each path starts at the root "No Location Found", then opens Head Office and picks Floor
        // 1; the second call does the same for Warehouse and Loading Dock.
        pickLocation(again.findViewById(R.id.txtFromLocation), "No Location Found", "Head Office", "Floor 1");
        pickLocation(again.findViewById(R.id.txtToLocation), "No Location Found", "Warehouse", "Loading Dock");
        Spinner reason = again.findViewById(R.id.spReason);
        reason.setSelection(1);                                                    // Relocation
        idle();
        click(again.getWindow().getDecorView(), R.id.layoutSave);
        // The save asks for confirmation in a plain Dialog, answered through its confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        await(() -> "Assets transferred out successfully".equals(lastToast()));

        // Index 1 is the new transfer; index 0 holds the transfer already in the data.
        JsonObject t = server().data.getAsJsonArray("transfers").get(1).getAsJsonObject();
        // Only item row 1, the A00001 read by the reader, goes out; the invalid A00003 does not.
        assertEquals("[1]", t.get("ItemRowIds").toString());
        // The locations picked go out as row ids: Floor 1 as 3 and Loading Dock as 5.
        assertEquals(3, t.get("fromLocationId").getAsInt());
        assertEquals(5, t.get("toLocationId").getAsInt());
        assertEquals("Pending", t.get("Status").getAsString());
        // A successful save empties the draft, so the counter reads 0.
        assertEquals("0", text(again.getWindow().getDecorView(), R.id.lblScannedValue));
    }

    private static void scanOut(TransferOut screen, int field, String value, String countAfter) {
        ((TextView) screen.findViewById(field)).setText(value);
        // The transfer-out counter holds just the number, so it is compared whole, with no line
        // split and no check that the field was emptied.
        await(() -> countAfter.equals(((TextView) screen.findViewById(R.id.lblScannedValue)).getText().toString()));
    }

    /** Opens the location tree of this field as a tap does, opens the branches of the path and picks its last location. */
    private static void pickLocation(View field, String... path) {
        // The field opens its tree on touch, so a down and an up event with the same time stand in
        // for a tap at (1, 1).
        long t = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        // A one-element array lets the waiting lambda store the list it finds.
        RecyclerView[] tree = new RecyclerView[1];
        await(() -> {
            // The tree is shown in a plain Dialog, so the shown dialogs are searched for the one
            // holding R.id.locations.
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d.isShowing() && d.findViewById(R.id.locations) != null) tree[0] = d.findViewById(R.id.locations);
            return tree[0] != null && tree[0].getAdapter() != null && tree[0].getAdapter().getItemCount() > 0;
        });
        for (int i = 0; i < path.length; i++) {
            layout(tree[0]);
            // If the next name is already visible the branch is open, and it is not tapped again;
            // e.g. with Head Office showing, the root is skipped.
            if (i + 1 < path.length && find(tree[0], path[i + 1]) != null) continue;   // already open
            TextView hit = find(tree[0], path[i]);
            if (hit == null) throw new AssertionError("no location " + path[i]);
            if (i + 1 < path.length) {
                // Inner names are branches: tapping their row opens them.
                rowOf(tree[0], path[i]).performClick();
                idle();
            } else {
                hit.performClick();
                String name = path[i];
                // The field shows the picked name once the choice is taken.
                await(() -> name.equals(((TextView) field).getText().toString()));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));             // the tree closes after 20 ms
            }
        }
    }

    private static TextView find(View v, String text) {
        // Depth-first search over the view tree: the first TextView in child order whose text
        // matches, or null when none does.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    /** The valid tab's list of the validation screen (the pager's first page, held by the activity). */
    private static RecyclerView validList(AppCompatActivity screen) {
        // Both validation fragment types show the valid rows in R.id.rv, so the first of either
        // type found on the activity gives the list.
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof FrgCheckInOutValidation || f instanceof FrgDisposalValidation) return f.requireView().findViewById(R.id.rv);
        throw new AssertionError("no validation tab");
    }

    private static void layout(View v) {
        // An exact width of 1080 and a height of up to 8000 let the list create and place row
        // views for its items without a real screen.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    /**
     * Turning the device closes an open picker (its list and listener were not kept), and the due date's date and
     * time pickers; picking again works.
     */
    @Test
    public void checkOutTurnedClosesTheOpenPickers() {
        ActivityController<ActivityCheckOut> controller = turnable(0, ActivityCheckOut.class);
        // The step's view must be up and the loading dialog gone before the custodian field is
        // tapped.
        await(() -> top(controller.get()) != null && top(controller.get()).getView() != null && !ShadowDialog.getLatestDialog().isShowing());
        // The custodian picker is left open when the device is turned.
        click(top(controller.get()).requireView(), R.id.tvCustodian);
        controller.recreate();
        idle();
        Fragment to = top(controller.get());
        // After the turn the open picker is gone rather than restored.
        assertNull(to.getChildFragmentManager().findFragmentByTag("CUSTODIAN"));
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(to.requireView(), R.id.tvCustodian);
        pick(to.getChildFragmentManager(), "CUSTODIAN", 2);
        // Picking again after the turn still fills the custodian field.
        assertEquals("Tom Tech", text(to.requireView(), R.id.tvCustodian));

        click(to.requireView(), R.id.tvTemporary);
        click(to.requireView(), R.id.tvDueDate);
        // Saving the date moves on to the time picker, which is left open for the turn.
        click(((DialogFragment) to.getChildFragmentManager().findFragmentByTag("DUE_DATE")).requireView(), R.id.layoutSave);   // on to the time
        controller.recreate();
        idle();
        Fragment turned = top(controller.get());
        FragmentManager fm = turned.getChildFragmentManager();
        // The turn closes the date picker along with its nested time picker.
        assertNull(fm.findFragmentByTag("DUE_DATE"));
        click(turned.requireView(), R.id.tvDueDate);
        DialogFragment date = (DialogFragment) fm.findFragmentByTag("DUE_DATE");
        click(date.requireView(), R.id.layoutSave);
        click(((DialogFragment) date.getChildFragmentManager().findFragmentByTag("TIME")).requireView(), R.id.layoutSave);
        // A fresh date and time after the turn still set the due date.
        assertTrue(!"Select".equals(text(turned.requireView(), R.id.tvDueDate)));
    }
}

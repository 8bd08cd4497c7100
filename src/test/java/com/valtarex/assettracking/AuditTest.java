package com.valtarex.assettracking;

import static com.valtarex.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valtarex.activity.MainActivity;
import com.valtarex.assettracking.NEWUI.ActivityHomePage;
import com.valtarex.sync.sharedRespository;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import com.uk.tsl.rfid.DeviceListActivity;

import devicesim.SimulatedReader;

/** The audit jobs from the program's start, against the server stand-in, tags from the simulated reader. */
@RunWith(RobolectricTestRunner.class)
public class AuditTest {

    static final String TAG1 = "300833B2DDD9014000000001", TAG2 = "300833B2DDD9014000000002", STRAY = "E28011606000020000009999";

    /** Logs in, then Settings -> RFID Setup -> Connect: the simulated TSL reader from the device list. */
    static ActivityHomePage home() {
        ActivityHomePage home = login(ADMIN, ADMIN_PASSWORD);
        menu(home, R.id.settings);
        Settings settings = next(home, Settings.class);
        settings.findViewById(R.id.tvRfidSetup).performClick();
        RFIDSetup setup = next(settings, RFIDSetup.class);
        setup.findViewById(R.id.layoutConnect).performClick();
        Intent request = shadowOf(setup).getNextStartedActivityForResult().intent;
        started(setup); // the device list, opened here by hand
        DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class, request).setup().get();
        shadowOf((ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(0);
        shadowOf(setup).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        await(() -> sharedRespository.TSLDevice != null && sharedRespository.TSLDevice.isConnected());
        return home;
    }

    @After
    public void disconnect() {
        if (sharedRespository.TSLDevice != null) sharedRespository.TSLDevice.getCommander().disconnect();
        System.clearProperty(SimulatedReader.TAGS_PROPERTY);
    }

    /** Home -> Audit -> the card at this position: the Download screen of that batch type. */
    static Download download(int card) {
        ActivityHomePage home = home();
        menu(home, R.id.audit);
        card(home, card);
        Download d = next(home, Download.class);
        settle();
        return d;
    }

    /** Waits for the progress dialog on top to close (the screen's server call ends). */
    static void settle() {
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** These tags / "BC:" barcodes in front of the reader, its trigger pulled. */
    static void read(String... lines) throws Exception {
        File f = File.createTempFile("tags", ".txt");
        f.deleteOnExit();
        Files.write(f.toPath(), String.join("\n", lines).getBytes());
        System.setProperty(SimulatedReader.TAGS_PROPERTY, f.getPath());
        SimulatedReader.pullTrigger();
        idle();
    }

    /** Taps a row of a list laid out as on screen. */
    static void tapRow(ListView list, int position) {
        layout(list);
        list.getChildAt(position).performClick();
        idle();
    }

    /** Taps a button of the dialog on top that has it. */
    static void tapDialog(int id) {
        dialogWith(id).findViewById(id).performClick();
        idle();
    }

    /** The latest dialog still showing that holds this view. */
    static Dialog dialogWith(int id) {
        Dialog d = showing(id);
        if (d == null) throw new AssertionError("no dialog shows " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
        return d;
    }

    static Dialog showing(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        return null;
    }

    static JsonObject batch(long batchId) {
        for (JsonElement e : server().data.getAsJsonArray("auditBatches"))
            if (e.getAsJsonObject().get("BatchId").getAsLong() == batchId) return e.getAsJsonObject();
        return null;
    }

    static String text(TextView v) {
        return v.getText().toString().replaceAll("\\s+", " ").trim();
    }

    @Test
    public void assetCount_readsTagsAndBarcodes_uploadsTheCount() throws Exception {
        Download d = download(0);
        assertEquals(1, d.lstDownload.getAdapter().getCount());
        tapRow(d.lstDownload, 0);
        tapDialog(R.id.confirm_button); // "Download this Batch?"
        settle();
        AssetAudit count = next(d, AssetAudit.class);
        settle();
        assertEquals("Pending 5", text(count.lblPending));

        read(TAG1, TAG2, STRAY);
        tapDialog(R.id.btnNext); // the scan dialog's Next processes the reads
        await(() -> text(count.lblFound).equals("Found 2"));
        read("BC:A00003"); // asset A00003 has no tag: its id as a barcode
        await(() -> text(count.lblFound).equals("Found 3"));
        assertEquals("Pending 2", text(count.lblPending));
        assertEquals("Unknown 1", text(count.lblUnknown));

        count.findViewById(R.id.layoutSave).performClick();
        idle();
        tapDialog(R.id.confirm_button); // "Are you sure you want to submit?"
        com.valtarex.adapters.MessageBox.btnYes.performClick(); // 2 pending: report them as misplaced
        await(() -> "Completed".equals(batch(501).get("Status").getAsString()));
        JsonObject results = batch(501).getAsJsonObject("Results");
        assertEquals("Found", results.get("A00001").getAsString());
        assertEquals("Found", results.get("A00003").getAsString());
        assertEquals("Misplaced", results.get("A00005").getAsString());
        assertEquals(STRAY, batch(501).getAsJsonArray("Unknown").get(0).getAsString());
        await(count::isFinishing);
    }

    @Test
    public void assetCount_uploadRefusedByTheServer_isNotReportedAsDone() throws Exception {
        AssetAudit count = downloaded(0, AssetAudit.class);
        settle();
        read(TAG1);
        tapDialog(R.id.btnNext);
        await(() -> text(count.lblFound).equals("Found 1"));
        batch(501).addProperty("Status", "Cancelled"); // closed at the office meanwhile: the server refuses the upload

        count.findViewById(R.id.layoutSave).performClick();
        idle();
        tapDialog(R.id.confirm_button);
        com.valtarex.adapters.MessageBox.btnYes.performClick();
        String refused = count.getString(R.string.invalid_server_response);
        await(() -> refused.equals(lastToast()) || "Submit data finished successfully".equals(lastToast()));
        assertEquals(refused, lastToast());
        assertFalse(count.isFinishing());
    }

    @Test
    public void assetAudit_perLocation_misplacedClearedThenCancelled() throws Exception {
        AssetCount audit = downloaded(1, AssetCount.class);
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // the location picker: the batch's locations, "Floor 1" and "Store Room"
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, picker.getListView().getCount());
        shadowOf(picker).clickOnItem(1);
        idle();
        assertEquals("Pending 0", text(audit.lblPending));

        read(TAG2); // A00002 belongs to Floor 1: misplaced in the store room
        tapDialog(R.id.btnNext);
        await(() -> text(audit.lblMisplaced).equals("Misplaced 1"));
        assertEquals("Found 0", text(audit.lblFound));

        audit.findViewById(R.id.layoutClear).performClick();
        idle();
        tapDialog(R.id.confirm_button); // "Clear all scanned results?"
        await(() -> "Scanned results cleared successfully".equals(lastToast()));
        assertEquals("Misplaced 0", text(audit.lblMisplaced));

        audit.findViewById(R.id.layoutCancel).performClick();
        idle();
        tapDialog(R.id.confirm_button); // "Cancel this Audit?"
        await(audit::isFinishing);
        assertEquals(2000, shadowOf(audit).getResultCode());
        assertEquals("Cancelled", batch(502).get("Status").getAsString());
    }

    @Test
    public void download_noBatchAssigned_showsTheMessage() throws Exception {
        ActivityHomePage home = home();
        for (JsonElement e : server().data.getAsJsonArray("auditBatches")) e.getAsJsonObject().addProperty("Status", "Completed");
        menu(home, R.id.audit);
        card(home, 1);
        Download d = next(home, Download.class);
        settle();
        d.findViewById(R.id.layoutRefresh).performClick();
        settle();
        assertEquals("No Batch Assigned", lastToast());
        assertEquals(View.VISIBLE, d.lblMessage.getVisibility());
        assertEquals(View.GONE, d.lstDownload.getVisibility());
    }

    @Test
    public void rfidAssetSearch_createdFromAnAssetId_foundByTheLocatePopup() throws Exception {
        ActivityHomePage home = home();
        menu(home, R.id.assetMaster);
        card(home, 3);
        Download d = next(home, Download.class);
        settle();
        d.findViewById(R.id.layoutCreate).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        ((TextView) search.findViewById(R.id.txtAssetId)).setText("A00001");
        search.findViewById(R.id.layoutSearch).performClick();
        settle();
        RfidAssetSearch s = next(d, RfidAssetSearch.class);
        settle();
        assertEquals("Pending 1", text(s.lblPending));

        read(TAG1); // the searched asset's tag: its popup opens and the locate read starts
        settle();
        Dialog popup = dialogWith(R.id.btnFound);
        assertEquals("A00001", ((TextView) popup.findViewById(R.id.lblItemID)).getText().toString());
        popup.findViewById(R.id.btnFound).performClick();
        idle();
        assertEquals("Found 1", text(s.lblFound));

        s.findViewById(R.id.layoutSave).performClick();
        idle();
        tapDialog(R.id.confirm_button); // "Are you done with Asset Search?": the local search is dropped
        assertTrue(s.isFinishing());
        assertEquals(false, new com.valtarex.db.inv_InventoryLineRepository(com.valtarex.db.DatabaseHelper.getInstance(s)).hasActive(1));
    }

    @Test
    public void expressAudit_foundMisplacedUnknown_thenMovesTheMisplacedHere() throws Exception {
        ActivityHomePage home = home();
        menu(home, R.id.audit);
        card(home, 2);
        ExpressAudit e = next(home, ExpressAudit.class);
        settle();
        e.findViewById(R.id.layoutLocation).performClick();
        idle();
        com.valtarex.assettracking.fragments.BtmDlgTree tree =
                (com.valtarex.assettracking.fragments.BtmDlgTree) e.getSupportFragmentManager().findFragmentByTag("LOCATION");
        androidx.recyclerview.widget.RecyclerView rv = tree.requireView().findViewById(R.id.rvItems);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0); // the locations are read in the background
        row(rv, 0); // the first top location: Head Office
        assertEquals("Head Office", ((TextView) e.findViewById(R.id.tvLocation)).getText().toString());

        read(TAG1, STRAY); // A00001 is on Floor 1; the other tag is no asset
        await(() -> e.lblScannedValue.getText().toString().equals("2"));
        e.findViewById(R.id.layoutSave).performClick();
        settle();
        JsonObject audit = server().data.getAsJsonArray("expressAudits").get(0).getAsJsonObject();
        assertEquals(1, audit.get("Misplaced").getAsInt());
        assertEquals(1, audit.get("Unknown").getAsInt());
        assertEquals(View.VISIBLE, e.findViewById(R.id.viewFound).getVisibility());

        e.tabHost.getTabWidget().getChildTabViewAt(1).performClick(); // the Misplaced tab lists A00001
        idle();
        ListView misplaced = e.findViewById(R.id.lstMisplaced);
        layout(misplaced);
        assertEquals("A00001", ((TextView) misplaced.getChildAt(0).findViewById(R.id.lblColumn1)).getText().toString());

        e.findViewById(R.id.lblCheckAll).performClick(); // tick every misplaced asset
        e.findViewById(R.id.layoutUpdate).performClick();
        idle();
        tapDialog(R.id.confirm_button); // "Move selected misplaced assets to this location?"
        settle();
        assertEquals("Updated location of misplaced items", lastToast());
        JsonObject asset = server().data.getAsJsonArray("assets").get(0).getAsJsonObject();
        assertEquals(1, asset.get("CurrentLocationRowId").getAsInt());

        // export the results as CSV into the device's Downloads
        shadowOf(e.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        e.findViewById(R.id.layoutExport).performClick();
        idle();
        Dialog name = dialogWith(R.id.etFileName);
        ((TextView) name.findViewById(R.id.etFileName)).setText("head-office");
        name.findViewById(R.id.btnPositive).performClick();
        await(() -> showing(R.id.tvDescription) != null); // "File exported successfully"
        File csv = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS), "AssetTrackerApp/head-office.csv");
        String exported = new String(Files.readAllBytes(csv.toPath()));
        assertTrue(exported, exported.contains("A00001") && exported.contains(STRAY));
    }

    @Test
    public void expressAudit_refusesReadsBeforeALocation_andASaveWithoutTags() throws Exception {
        ActivityHomePage home = home();
        menu(home, R.id.audit);
        card(home, 2);
        ExpressAudit e = next(home, ExpressAudit.class);
        settle();
        ((TextView) e.findViewById(R.id.etScanTagId)).setText(TAG1); // typed: taken 2 s after the last key
        await(() -> "Please select location first".equals(lastToast()));
        e.findViewById(R.id.ivScanTagId).performClick();                       // a camera scan goes into the same field
        Intent camera = shadowOf(e).getNextStartedActivityForResult().intent;
        shadowOf(e).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", TAG2));
        assertEquals(TAG2, text((TextView) e.findViewById(R.id.etScanTagId)));
        await(() -> text((TextView) e.findViewById(R.id.etScanTagId)).isEmpty());  // taken 2 s later and refused the same way
        e.findViewById(R.id.layoutSave).performClick();
        assertEquals("There is no tag to process", lastToast());
        assertEquals(0, server().data.getAsJsonArray("expressAudits").size());
    }

    @Test
    public void rfidAssetSearch_create_noMatch() throws Exception {
        ActivityHomePage home = home();
        menu(home, R.id.assetMaster);
        card(home, 3);
        Download d = next(home, Download.class);
        settle();
        d.findViewById(R.id.layoutCreate).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        search.findViewById(R.id.layoutSearch).performClick();
        assertEquals("Please enter an Asset ID or Reference ID", lastToast());
        ((TextView) search.findViewById(R.id.txtReferenceId)).setText("PO-9999");
        search.findViewById(R.id.layoutSearch).performClick();
        settle();
        assertEquals("No match was found", lastToast());
        assertEquals(null, started(d));
    }

    @Test
    public void sensorSearch_byAssetId_editCaptionAndDelete() throws Exception {
        ActivityHomePage home = home();
        menu(home, R.id.sensors);
        com.valtarex.activity.ActivitySensorSearch s = next(home, com.valtarex.activity.ActivitySensorSearch.class);
        ((TextView) s.findViewById(R.id.txtAssetID)).setText("zzz");
        s.findViewById(R.id.layoutSearch).performClick();
        settle();
        assertEquals("No match was found", lastToast());

        ((TextView) s.findViewById(R.id.txtAssetID)).setText("A00001");
        s.findViewById(R.id.layoutSearch).performClick();
        settle();
        androidx.recyclerview.widget.RecyclerView list = s.findViewById(R.id.lstSensors);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, s.findViewById(R.id.sensorListLayout).getVisibility());
        JsonObject sensor = server().data.getAsJsonArray("sensorAttached").get(0).getAsJsonObject();

        tapInRow(list, 0, R.id.btnEdit); // edit: the sensor types load, then the caption is changed
        await(() -> showing(R.id.txtSensorCaption) != null);
        Dialog edit = dialogWith(R.id.txtSensorCaption);
        ((TextView) edit.findViewById(R.id.txtSensorCaption)).setText("Battery bay 2");
        tap(edit, R.id.layoutSave); // the dialog's own Save
        await(() -> "Battery bay 2".equals(sensor.get("SensorCaption").getAsString()));
        settle();

        tapInRow(list, 0, R.id.btnDelete);
        tapDialog(R.id.confirm_button); // "Are you sure you want to delete?"
        settle();
        assertEquals(false, sensor.get("IsActive").getAsBoolean());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** Taps this view of the dialog where it is drawn: a touch down and up at its centre in the laid-out window. */
    static void tap(Dialog d, int id) {
        View window = layout(d.getWindow().getDecorView()), v = d.findViewById(id);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Taps a view of a row of a recycler list laid out as on screen. */
    static void tapInRow(androidx.recyclerview.widget.RecyclerView list, int position, int id) {
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        idle();
    }
    /** Picks a location in a location field the way a user does: tap, search its name, tap it in the tree. */
    /** Downloads the first batch of a download card and opens the audit screen it leads to. */
    static <T extends Activity> T downloaded(int card, Class<T> screen) {
        Download d = download(card);
        tapRow(d.lstDownload, 0);
        tapDialog(R.id.confirm_button);
        settle();
        return next(d, screen);
    }

    /** Opens Verify Presence from the menu, picks the first location so named in the tree and syncs its checklist. */
    static VerifyPresence verifyPresenceAt(ActivityHomePage home, String location) {
        menu(home, R.id.audit);
        card(home, 3);
        VerifyPresence vp = next(home, VerifyPresence.class);
        settle();
        pickLocation(vp.findViewById(R.id.txtLocation), location);
        vp.findViewById(R.id.layoutNext).performClick();
        settle();
        return vp;
    }

    /** Clears Verify Presence, back to the location step, and loads the checklist kept on the handheld again. */
    static void clearAndPreload(VerifyPresence vp) {
        vp.findViewById(R.id.layoutClear).performClick();
        idle();
        tapDialog(R.id.btnPositive);
        await(() -> vp.findViewById(R.id.viewStep1).getVisibility() == View.VISIBLE);
        ((android.widget.RadioButton) vp.findViewById(R.id.rdPreLoad)).setChecked(true);
        vp.findViewById(R.id.layoutNext).performClick();
        idle();
    }

    static void pickLocation(com.valtarex.components.LocationTreeComponent field, String name) {
        await(() -> showing(R.id.progressWheel) == null); // the tree is built
        long t = android.os.SystemClock.uptimeMillis();
        field.onTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        field.onTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
        Dialog tree = dialogWith(R.id.locations);
        ((android.widget.SearchView) tree.findViewById(R.id.search_location)).setQuery(name, false);
        androidx.recyclerview.widget.RecyclerView rv = tree.findViewById(R.id.locations);
        TextView[] hit = new TextView[1];
        await(() -> (hit[0] = text(layout(rv), name)) != null);
        hit[0].performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    }

    static View layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
        return v;
    }

    /** The text view under v showing exactly this text, or null. */
    static TextView text(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                TextView t = text(((android.view.ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    @Test
    public void deviceSetup_mapsAPortToALocationAndZone() throws Exception {
        ActivityHomePage home = home();
        menu(home, R.id.settings);
        Settings settings = next(home, Settings.class);
        settings.findViewById(R.id.iotDeviceSetup).performClick();
        DeviceSetup ds = next(settings, DeviceSetup.class);
        settle(); // the fixed readers and the locations load
        ((TextView) ds.findViewById(R.id.txtBarcode)).setText("1002");
        ds.findViewById(R.id.btnDeviceSetupSearch).performClick();
        settle();
        Dialog ports = dialogWith(R.id.ports);
        androidx.recyclerview.widget.RecyclerView rv = ports.findViewById(R.id.ports);
        layout(rv);
        assertEquals(2, rv.getAdapter().getItemCount()); // one card per antenna port
        View port1 = rv.findViewHolderForAdapterPosition(0).itemView;
        pickLocation(port1.findViewById(R.id.edt_device_setup_location), "Floor 1");
        layout(rv);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edt_device_setup_locationZone).performClick();
        idle();
        Dialog zone = dialogWith(R.id.zoneName);
        ((TextView) zone.findViewById(R.id.zoneName)).setText("Desks");
        zone.findViewById(R.id.btnSet).performClick();
        ports.findViewById(R.id.btnSave).performClick();
        settle();
        assertEquals("Reader Store room reader saved", lastToast());
        JsonObject saved = server().data.getAsJsonArray("fixedReaders").get(1).getAsJsonObject().getAsJsonArray("PortZone").get(0).getAsJsonObject();
        assertEquals(3, saved.get("LocationRowId").getAsInt());
        assertEquals("Desks", saved.get("LocationZone").getAsString());
        assertEquals(1, server().data.getAsJsonArray("fixedReaders").get(1).getAsJsonObject().getAsJsonArray("PortZone").size());
    }

    @Test
    public void verifyPresence_checksTheLocationTappedInTheTree_notItsNamesake() throws Exception {
        MainActivity login = start();
        JsonObject twin = new JsonObject(); // a second "Floor 1", in the Warehouse, with no assets
        twin.addProperty("RowId", 6); twin.addProperty("Name", "Floor 1"); twin.addProperty("ParentId", 2); twin.addProperty("SiteId", 2);
        server().data.getAsJsonArray("locations").add(twin);
        // the first "Floor 1" in the tree is Head Office's: its checklist downloads A00001 and A00003
        VerifyPresence vp = verifyPresenceAt(login(login, ADMIN, ADMIN_PASSWORD), "Floor 1");
        assertEquals("Pending 2", text(vp.lblPending));
    }

    @Test
    public void locationField_createdInCode_opensTheTreeWhenTapped() throws Exception {
        com.valtarex.components.LocationTreeComponent field = new com.valtarex.components.LocationTreeComponent(login(ADMIN, ADMIN_PASSWORD));
        pickLocation(field, "Floor 1"); // tapped: the location popup shows the tree
        assertEquals("Floor 1", field.getText().toString());
    }

    @Test
    public void verifyPresence_keepsEveryAsset_whenLocationIdsShareADigitPrefix() throws Exception {
        MainActivity login = start();
        JsonObject desk = new JsonObject(); // location 31, under Floor 1 (3): its assets come with Floor 1's checklist
        desk.addProperty("RowId", 31); desk.addProperty("Name", "Desk 31"); desk.addProperty("ParentId", 3); desk.addProperty("SiteId", 1);
        server().data.getAsJsonArray("locations").add(desk);
        com.google.gson.JsonArray assets = server().data.getAsJsonArray("assets");
        assets.get(0).getAsJsonObject().addProperty("CurrentLocationRowId", 31); // A00001, the 1st on the list, at Desk 31
        for (int i = 1; i <= 9; i++) { // nine more printers on Floor 1 after A00003: the 11th on the list
            JsonObject printer = assets.get(2).getAsJsonObject().deepCopy();
            printer.addProperty("AssetRowId", 200 + i); printer.addProperty("AssetId", "A0020" + i);
            assets.add(printer);
        }
        VerifyPresence vp = verifyPresenceAt(login(login, ADMIN, ADMIN_PASSWORD), "Floor 1");
        assertEquals("Pending 10", text(vp.lblPending)); // A00003 and the nine printers
    }

    @Test
    public void verifyPresence_syncsTheChecklist_readsFoundAndExcess_filtersAndClears() throws Exception {
        ActivityHomePage home = home();
        menu(home, R.id.audit);
        card(home, 3);
        VerifyPresence vp = next(home, VerifyPresence.class);
        settle();
        pickLocation(vp.findViewById(R.id.txtLocation), "Floor 1");
        assertTrue(((android.widget.RadioButton) vp.findViewById(R.id.rdSync)).isChecked());
        vp.findViewById(R.id.layoutNext).performClick();
        settle(); // the checklist of Floor 1 downloads: A00001 and A00003
        assertEquals(View.VISIBLE, vp.findViewById(R.id.viewStep2).getVisibility());
        assertEquals("Pending 2", text(vp.lblPending));

        read(TAG1, TAG2); // A00001 is here; A00002 is not on this list
        tapDialog(R.id.btnNext);
        await(() -> text(vp.lblFound).equals("Found 1"));
        assertEquals("Pending 1", text(vp.lblPending));
        assertEquals("Excess 1", text(vp.lblExcess));
        ListView pending = vp.findViewById(R.id.lstPending);
        assertEquals(1, pending.getAdapter().getCount()); // the printer A00003

        vp.findViewById(R.id.layoutFilter).performClick(); // filter the lists by description
        Dialog filter = dialogWith(R.id.txtDescription);
        layout(filter.getWindow().getDecorView()); // drawn: its category list settles on "all"
        ((TextView) filter.findViewById(R.id.txtDescription)).setText("Dell");
        filter.findViewById(R.id.layoutFilter).performClick();
        idle();
        assertEquals(0, ((ListView) vp.findViewById(R.id.lstPending)).getAdapter().getCount());

        clearAndPreload(vp);
        assertEquals("Found 0", text(vp.lblFound));
        assertEquals("Pending 1", text(vp.lblPending)); // A00001 again, still filtered to "Dell"
    }

    @Test
    public void verifyPresence_clearsAnAssetFoundByItsId() throws Exception {
        VerifyPresence vp = verifyPresenceAt(home(), "Floor 1");
        read("BC:A00003"); // the printer has no tag: its id as a barcode
        await(() -> text(vp.lblFound).equals("Found 1"));

        clearAndPreload(vp);
        assertEquals("Found 0", text(vp.lblFound));
        assertEquals("Pending 2", text(vp.lblPending));
    }
}

/*
 * Robolectric tests that drive the RFID Setup screen through AppDriver's login and navigation,
 * with SimulatedReader reading tag lines from a temporary file whose path is set in a system
 * property. The helpers open the screen, drag the power bar and open the TSL device list. Because
 * no real activity stack runs, each device-list choice is handed back to the setup screen by hand
 * with receiveResult. State outlives a single test: the screen controller is torn down in
 * leaveScreen, while sharedRespository.TSLDevice and the tags property are global and are cleared
 * by hand in the second test.
 */
package com.valtarex.assettracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.uk.tsl.rfid.DeviceListActivity;
import com.valtarex.AppDriver;
import com.valtarex.assettracking.NEWUI.ActivityHomePage;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.sync.sharedRespository;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import devicesim.SimulatedReader;

/** RFID Setup from Settings (login -> Settings -> RFID Setup) with the simulated TSL reader. */
@RunWith(RobolectricTestRunner.class)
public class RFIDSetupTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Holds the RFID Setup controller built by a test so leaveScreen can take it through its
     * remaining lifecycle; null means there is nothing left to tear down.
     */
    private ActivityController<RFIDSetup> screen;

    /** Logs in, opens Settings from the drawer and taps RFID Setup. */
    private RFIDSetup openRfidSetup() {
        ActivityHomePage home = AppDriver.login(AppDriver.ADMIN, AppDriver.ADMIN_PASSWORD);
        AppDriver.menu(home, R.id.settings);
        Settings settings = AppDriver.next(home, Settings.class);
        settings.findViewById(R.id.tvRfidSetup).performClick();
        // Settings starts RFID Setup with an intent, and Robolectric records that intent instead
        // of launching it, so the test builds the activity itself from the same intent.
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(RFIDSetup.class.getName(), intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(RFIDSetup.class, intent).setup();
        AppDriver.idle();
        return screen.get();
    }

    @After
    public void leaveScreen() {
        // Guards the tests that never build the screen, and the one that destroys it itself and
        // then nulls the field, against a second destroy.
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    private static String text(RFIDSetup setup, int id) {
        return ((TextView) setup.findViewById(id)).getText().toString();
    }

    /** Drags the power bar to this position and lets go. */
    private static void dragPower(RFIDSetup setup, int progress) {
        SeekBar bar = setup.findViewById(R.id.sbPower);
        bar.setProgress(progress);
        // setProgress fires only progress-change callbacks; the stop-tracking call stands in for
        // the finger lifting, which is when the later tests expect the power to be applied or
        // refused.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        AppDriver.idle();
    }

    /** Taps Connect: the TSL device list opens for request 20. */
    private static DeviceListActivity openDeviceList(RFIDSetup setup, Intent[] request) {
        setup.findViewById(R.id.layoutConnect).performClick();
        // The started intent is written into the caller's one-element array because it is needed
        // again for receiveResult, while the method's return value is already the device list.
        request[0] = shadowOf(setup).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(DeviceListActivity.class, request[0]).setup().get();
    }

    @Test
    public void choosesTslConnectsSetsPowerAndReads() throws Exception {
        File tags = tmp.newFile("tags.txt");
        Files.write(tags.toPath(), Arrays.asList("e2801160600002084e5e0b91", "BC:4006381333931", "BATTERY:76"));
        // The tag file must exist and its path must be set before the screen opens, so the
        // simulated reader has its lines once a connection is made.
        System.setProperty(SimulatedReader.TAGS_PROPERTY, tags.getPath());
        RFIDSetup setup = openRfidSetup();
        DatabaseHelper db = DatabaseHelper.getInstance(setup);

        // The reader type: RF Blaster, then TSL
        setup.findViewById(R.id.lblReaderName).performClick();
        // Item 0 of the reader dialog stores "5000" and item 1 stores "5001"; the second choice
        // also shows the TSL label in its disconnected state.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        assertEquals("5000", db.getValue(DatabaseHelper.SettingKey.RFIDReader));
        setup.findViewById(R.id.lblReaderName).performClick();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        assertEquals("5001", db.getValue(DatabaseHelper.SettingKey.RFIDReader));
        assertEquals("TSL: Disconnected", text(setup, R.id.lblReaderName));

        // Connect: the simulated reader is picked in the device list
        Intent[] request = new Intent[1];
        DeviceListActivity list = openDeviceList(setup, request);
        // The device list's ListView is the first child of the content view; item 0 is the
        // simulated reader.
        ListView devices = (ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        shadowOf(devices).performItemClick(0);
        // The chosen device comes back as the list's result code and intent, replayed into the
        // setup screen the way onActivityResult would receive it.
        shadowOf(setup).receiveResult(request[0], shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // Connecting finishes asynchronously, so the test polls until the battery row appears
        // rather than idling once.
        AppDriver.await(() -> setup.findViewById(R.id.layoutBattery).getVisibility() == View.VISIBLE);
        assertEquals("TSL: " + SimulatedReader.TSL.name, text(setup, R.id.lblReaderName));
        assertEquals(setup.getString(R.string.readers_disconnect), text(setup, R.id.tvConnect));
        // 76 % comes back from the reader in tenths, 8
        assertEquals(setup.getString(R.string.readers_battery_percent, 80), text(setup, R.id.lblBattery));
        assertTrue(sharedRespository.TSLDevice.isConnected());

        // Power: 10-29 dBm; 5 steps above the minimum
        assertEquals("10", text(setup, R.id.lblMin));
        assertEquals("29", text(setup, R.id.lblMax));
        // Progress counts up from the minimum, so 10 + 5 gives 15 dBm in the database, in the
        // label and on the reader.
        dragPower(setup, 5);
        assertEquals("15", db.getValue(DatabaseHelper.SettingKey.PowerLevel));
        assertEquals("15 dBm", text(setup, R.id.lblPowerLevel));
        assertEquals(15, SimulatedReader.TSL.getPower());

        // A pull of the reader's trigger reads the tag and the barcode in range
        SimulatedReader.pullTrigger();
        AppDriver.idle();
        assertEquals("E2801160600002084E5E0B91", text(setup, R.id.lblTagID));
        assertEquals("4006381333931", text(setup, R.id.lblFreeScanBarcode));
    }

    @Test
    public void theScreenBeneathGetsTheTriggerReadsAfterRfidSetup() throws Exception {
        File tags = tmp.newFile("tags.txt");
        Files.write(tags.toPath(), Arrays.asList("300833B2DDD9014000000001", "300833B2DDD9014000000002"));
        System.setProperty(SimulatedReader.TAGS_PROPERTY, tags.getPath());
        ActivityHomePage home = AppDriver.login(AppDriver.ADMIN, AppDriver.ADMIN_PASSWORD);
        AppDriver.menu(home, R.id.transfer_out_in);
        AppDriver.card(home, 0);
        ActivityController<TransferOut> out = Robolectric.buildActivity(TransferOut.class, AppDriver.started(home)).setup();
        // Waits until the latest dialog on Transfer Out has stopped showing before the RFID icon
        // is tapped.
        AppDriver.await(() -> !ShadowDialog.getLatestDialog().isShowing());

        // Transfer Out's RFID icon: RFID Setup over it, the simulated TSL reader connected there
        out.get().findViewById(R.id.ivRfid).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RFIDSetup.class.getName(), intent.getComponent().getClassName());
        // Transfer Out is paused and stopped to stand in for being covered by RFID Setup.
        out.pause().stop();
        screen = Robolectric.buildActivity(RFIDSetup.class, intent).setup();
        RFIDSetup setup = screen.get();
        Intent[] request = new Intent[1];
        DeviceListActivity list = openDeviceList(setup, request);
        shadowOf((ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(0);
        shadowOf(setup).receiveResult(request[0], shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        AppDriver.await(() -> sharedRespository.TSLDevice != null && sharedRespository.TSLDevice.isConnected());

        // Back: RFID Setup closes, Transfer Out comes to the front before RFID Setup is destroyed
        setup.findViewById(R.id.layoutBack).performClick();
        screen.pause();
        // Transfer Out resumes while RFID Setup is only paused, so it picks up the connected
        // reader before RFID Setup's stop and destroy run.
        out.restart().start().resume();
        screen.stop().destroy();
        // Setup has already been destroyed here, so clearing the field keeps leaveScreen from
        // destroying it twice.
        screen = null;
        AppDriver.idle();
        assertEquals("Reader: " + SimulatedReader.TSL.name, out.get().getTitle().toString());
        try {
            SimulatedReader.pullTrigger();
            // The tags file holds two tags, so one trigger pull should bring Transfer Out's
            // scanned count to "2".
            AppDriver.await(() -> "2".equals(((TextView) out.get().findViewById(R.id.lblScannedValue)).getText().toString()));
        } finally {
            // The disconnect, the cleared device and the cleared property run even when the await
            // fails, so no later test starts with this test's connection or tags file.
            sharedRespository.TSLDevice.getCommander().disconnect();
            sharedRespository.TSLDevice = null;
            System.clearProperty(SimulatedReader.TAGS_PROPERTY);
        }
    }

    @Test
    public void powerWithoutReaderAndNoReaderChosenShowTheirMessages() {
        RFIDSetup setup = openRfidSetup();
        DatabaseHelper db = DatabaseHelper.getInstance(setup);
        // Saved before the drag so the test can show that a drag with no reader connected leaves
        // the stored power level unchanged.
        String power = db.getValue(DatabaseHelper.SettingKey.PowerLevel);

        dragPower(setup, 3);
        assertEquals(setup.getString(R.string.rfid_not_connected_msg), AppDriver.lastToast());
        assertEquals(power, db.getValue(DatabaseHelper.SettingKey.PowerLevel));

        // Back out of the device list without choosing a reader
        Intent[] request = new Intent[1];
        DeviceListActivity list = openDeviceList(setup, request);
        // Going back finishes the list without a selection; whatever result code and intent it
        // leaves are still passed on, and the screen answers with the no-reader toast.
        list.onBackPressed();
        shadowOf(setup).receiveResult(request[0], shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        AppDriver.idle();
        assertEquals(setup.getString(R.string.readers_no_reader_selected), AppDriver.lastToast());
        assertEquals("TSL: Disconnected", text(setup, R.id.lblReaderName));
    }
}

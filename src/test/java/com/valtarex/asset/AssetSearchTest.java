/*
 * Exercises Asset Search / Edit. openSearch reaches the criteria form through the home menu; the
 * tests then type criteria, tap Search and follow what replaces the form: a toast, a single
 * asset's page, or the result list with its sort, filter and back steps. shown finds whichever
 * fragment is current by its type, and settled waits for the progress dialog so that no late
 * server reply spills into the next test. The reader tests first point SimulatedReader at a temp
 * file of reads and connect it through Settings -> RFID Setup. They then pull its trigger and
 * watch the Tag ID field. The reader connection in sharedRespository is static shared state, so
 * those tests disconnect and clear it at the end.
 */
package com.valtarex.asset;

import static com.valtarex.AppDriver.*;
import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.activity.ActivityAssetEnquiry;
import com.valtarex.assettracking.NEWUI.ActivityHomePage;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.fragments.DlgAssetEnquiryFilter;
import com.valtarex.assettracking.fragments.FrgAssetSearch;
import com.valtarex.assettracking.fragments.FrgAssetSearchResult;
import com.valtarex.assettracking.fragments.FrgShowAssetEnquiry;

import com.uk.tsl.rfid.DeviceListActivity;
import com.valtarex.assettracking.RFIDSetup;
import com.valtarex.assettracking.Settings;
import com.valtarex.sync.sharedRespository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import devicesim.SimulatedReader;

/** Asset Search / Edit from the home menu: the criteria form and the result list. */
@RunWith(RobolectricTestRunner.class)
public class AssetSearchTest {

    /** Home -> Asset -> Asset Search / Edit. */
    static ActivityAssetEnquiry openSearch() {
        ActivityHomePage home = login(ADMIN, ADMIN_PASSWORD);
        menu(home, R.id.assetMaster);
        card(home, 0);
        return next(home, ActivityAssetEnquiry.class);
    }

    /**
     * Returns the first fragment of that type among the activity's top-level ones, or null; this
     * is how the form, the result list and an asset's page are told apart.
     */
    static <T extends Fragment> T shown(ActivityAssetEnquiry a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** Waits for the loads behind the progress dialog to end, so no reply of this test lands in the next one. */
    static void settled() {
        // A null latest dialog counts as settled, since a screen may never have shown one.
        await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Lays the list out at a fixed 1080 px width, and up to 8000 px high, so its first rows exist
     * as children; callers then read getChildAt(0).
     */
    static void row0(RecyclerView rv) {
        rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(8000, android.view.View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
    }

    static void type(ActivityAssetEnquiry a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void searchOpensTheOneAssetListsSeveralAndSaysWhenNoneIsFound() {
        ActivityAssetEnquiry a = openSearch();
        type(a, R.id.etAssetId, "NO-SUCH");
        a.findViewById(R.id.layoutSearch).performClick();
        // No asset matches NO-SUCH, so only a toast answers and the form stays in place.
        await(() -> a.getString(R.string.no_asset_found).equals(lastToast()));

        // The asset id is emptied so that only the brand is searched.
        type(a, R.id.etAssetId, "");
        type(a, R.id.etBrand, "dell");
        a.findViewById(R.id.layoutSearch).performClick();
        // One asset matches dell, so its page opens at once instead of the result list.
        await(() -> shown(a, FrgShowAssetEnquiry.class) != null);
        FrgShowAssetEnquiry asset = shown(a, FrgShowAssetEnquiry.class);
        // The id field is filled after the page is shown, so it is polled rather than read once.
        await(() -> "A00001".equals(((TextView) asset.requireView().findViewById(R.id.tvAssetId)).getText().toString()));
        assertEquals(a.getString(R.string.asset), ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
        settled();
        // back from an asset opened straight from the form: the form's title again
        a.onBackPressed();
        idle();
        // Going back from an asset opened straight from the form restores the form's title.
        assertEquals(a.getString(R.string.asset_search), ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
    }

    /** Settings -> RFID Setup -> Connect: the simulated TSL reader from the device list. */
    static void connectReader(ActivityHomePage home) {
        menu(home, R.id.settings);
        Settings settings = next(home, Settings.class);
        settings.findViewById(R.id.tvRfidSetup).performClick();
        RFIDSetup setup = next(settings, RFIDSetup.class);
        setup.findViewById(R.id.layoutConnect).performClick();
        // Robolectric does not launch the device list, so its start request is taken here and the
        // activity is built by hand from the same intent.
        Intent request = shadowOf(setup).getNextStartedActivityForResult().intent;
        DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class, request).setup().get();
        // The list view is the content root's first child; clicking item 0 picks the first device
        // offered and sets the list's result.
        shadowOf((ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(0);
        // That result is handed back to RFID Setup as if the device list had finished, which
        // starts the connection the await waits for.
        shadowOf(setup).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        await(() -> sharedRespository.TSLDevice != null && sharedRespository.TSLDevice.isConnected());
    }

    /** Logs in, connects the simulated reader (its reads taken from the file tags) and opens the asset search form. */
    static ActivityAssetEnquiry searchFormWithReader(File tags) {
        // The property is set before connecting, so the reader reads from this file from the first
        // trigger pull onward.
        System.setProperty(SimulatedReader.TAGS_PROPERTY, tags.getPath());
        ActivityHomePage home = login(ADMIN, ADMIN_PASSWORD);
        connectReader(home);
        menu(home, R.id.assetMaster);
        card(home, 0);
        return next(home, ActivityAssetEnquiry.class);
    }

    @Test
    public void readerBarcodesAndTagReadsFillTheForm() throws Exception {
        File tags = File.createTempFile("tags", ".txt");
        // A line starting with BC: is read as a barcode; the field then gets the value without
        // that prefix.
        Files.write(tags.toPath(), Arrays.asList("BC:4006381333931"));
        ActivityAssetEnquiry a = searchFormWithReader(tags);
        SimulatedReader.pullTrigger();
        await(() -> "4006381333931".equals(((EditText) a.findViewById(R.id.etTagId)).getText().toString()));
        // Rewriting the same file changes what the next pull reads, so one connection serves both
        // reads.
        Files.write(tags.toPath(), Arrays.asList("300833B2DDD9014000000005"));
        SimulatedReader.pullTrigger();
        await(() -> "300833B2DDD9014000000005".equals(((EditText) a.findViewById(R.id.etTagId)).getText().toString()));
        // Searching by the tag just read opens that one asset's page.
        a.findViewById(R.id.layoutSearch).performClick();
        await(() -> shown(a, FrgShowAssetEnquiry.class) != null);
        settled();
        // The connection lives in a static field, so it is closed and cleared, together with the
        // property, to keep the next test from inheriting it.
        sharedRespository.TSLDevice.getCommander().disconnect();
        sharedRespository.TSLDevice = null;
        System.clearProperty(SimulatedReader.TAGS_PROPERTY);
    }

    @Test
    public void resultListCountsFiltersWithoutSensorAndOpensAnAsset() {
        ActivityAssetEnquiry a = openSearch();
        FrgAssetSearchResult result = searchPo(a);
        // The PO- search finds five assets, shown as the total.
        assertEquals("5", ((TextView) result.requireView().findViewById(R.id.tvTotalFound)).getText().toString());

        // sort by description, Z to A
        RecyclerView rv = result.requireView().findViewById(R.id.rv);
        result.requireView().findViewById(R.id.layoutSort).performClick();
        idle();
        DialogFragment sort = (DialogFragment) result.getChildFragmentManager().findFragmentByTag("SORT");
        // choose opens the sort sheet's own pickers, which are child dialogs of the sheet, and
        // picks the field and then the order.
        choose(sort, R.id.layoutFirst, "FIRST", "Description");
        choose(sort, R.id.layoutFirstOrder, "FIRST_ORDER", "Z to A");
        sort.requireView().findViewById(R.id.layoutSort).performClick();
        // The sort applies after the tap, so each poll lays the list out again and reads the first
        // row anew.
        await(() -> {
            row0(rv);
            return AssetSensorsTest.shows(rv.getChildAt(0), "Toyota 8FGU25 forklift");
        });
        // the image view of the list, and back
        result.requireView().findViewById(R.id.tvImage).performClick();
        result.requireView().findViewById(R.id.tvList).performClick();
        idle();

        result.requireView().findViewById(R.id.layoutFilter).performClick();
        idle();
        DlgAssetEnquiryFilter filter = (DlgAssetEnquiryFilter) result.getChildFragmentManager().findFragmentByTag("FILTER");
        ((CheckBox) filter.requireDialog().findViewById(R.id.checkBoxWithoutSensor)).setChecked(true);
        filter.requireDialog().findViewById(R.id.layoutFilter).performClick();
        idle();
        // Without sensor keeps three of the five; the count changes only after the filter is
        // applied, so it is polled.
        await(() -> rv.getAdapter().getItemCount() == 3);

        // Opening the first remaining row shows that asset's page.
        row(rv, 0);
        await(() -> shown(a, FrgShowAssetEnquiry.class) != null);
        settled();
    }

    @Test
    public void resultListSortsByLocation() {
        ActivityAssetEnquiry a = openSearch();
        FrgAssetSearchResult result = searchPo(a);
        // location Z to A by name, then description A to Z: Store Room holds the HP laptop, Loading Dock
        // the Lenovo laptop and the forklift
        RecyclerView rv = result.requireView().findViewById(R.id.rv);
        result.requireView().findViewById(R.id.layoutSort).performClick();
        idle();
        DialogFragment sort = (DialogFragment) result.getChildFragmentManager().findFragmentByTag("SORT");
        choose(sort, R.id.layoutFirst, "FIRST", "Location");
        choose(sort, R.id.layoutFirstOrder, "FIRST_ORDER", "Z to A");
        choose(sort, R.id.layoutSecond, "SECOND", "Description");
        sort.requireView().findViewById(R.id.layoutSort).performClick();
        await(() -> {
            row0(rv);
            return AssetSensorsTest.shows(rv.getChildAt(0), "HP EliteBook 840");
        });
        // Store Room comes first under Z to A and holds only the HP laptop, so the second row is
        // Loading Dock's first by description, the Lenovo ahead of the forklift.
        assertTrue(AssetSensorsTest.shows(rv.getChildAt(1), "Lenovo ThinkPad T14"));
    }

    /** Opens one of the sort sheet's pickers and picks a value in it. */
    private static void choose(DialogFragment sort, int layout, String tag, String value) {
        // Tapping the field row opens a picker under tag, found among the sheet's child fragments
        // because the sheet owns it.
        sort.requireView().findViewById(layout).performClick();
        idle();
        AssetSensorsTest.pick(((DialogFragment) sort.getChildFragmentManager().findFragmentByTag(tag)).requireView().findViewById(R.id.rvItems), value);
    }

    /** Searches the reference "PO-" on the form: the result list, shown. */
    private static FrgAssetSearchResult searchPo(ActivityAssetEnquiry a) {
        type(a, R.id.etRefId, "PO-");
        a.findViewById(R.id.layoutSearch).performClick();
        await(() -> shown(a, FrgAssetSearchResult.class) != null);
        FrgAssetSearchResult result = shown(a, FrgAssetSearchResult.class);
        // idle lets the result list's adapter fill before callers read counts or rows.
        idle();
        return result;
    }

    @Test
    public void theSavedOperationalStatusShowsWhenTheFormOpensAgain() {
        ActivityHomePage home = login(ADMIN, ADMIN_PASSWORD);
        menu(home, R.id.assetMaster);
        card(home, 0);
        ActivityAssetEnquiry a = next(home, ActivityAssetEnquiry.class);
        settled();
        a.findViewById(R.id.layoutAvailability).performClick();
        idle();
        // The availability picker belongs to the form fragment, so it is found among
        // FrgAssetSearch's children.
        DialogFragment select = (DialogFragment) shown(a, FrgAssetSearch.class).getChildFragmentManager().findFragmentByTag("AVAILABILITIES");
        RecyclerView items = select.requireView().findViewById(R.id.rvItems);
        // Waiting for three entries makes sure the choices are loaded before one is picked.
        await(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 3);
        AssetSensorsTest.pick(items, "Available");
        type(a, R.id.etAssetId, "NO-SUCH");
        // The search finds nothing, yet its criteria are kept, as the reopened form shows below.
        a.findViewById(R.id.layoutSearch).performClick();
        await(() -> a.getString(R.string.no_asset_found).equals(lastToast()));
        // Finishing and idling lets this activity go before the form is opened again from the same
        // home screen.
        a.finish();
        idle();

        // the form opens again with the saved criteria: the status shows by name
        card(home, 0);
        ActivityAssetEnquiry again = next(home, ActivityAssetEnquiry.class);
        settled();
        assertEquals("NO-SUCH", ((TextView) again.findViewById(R.id.etAssetId)).getText().toString());
        // The kept availability comes back shown by its name.
        assertEquals("Available", ((TextView) again.findViewById(R.id.tvAvailability)).getText().toString());
    }

    @Test
    public void backFromTheResultListAsksThenShowsTheForm() {
        ActivityAssetEnquiry a = openSearch();
        FrgAssetSearchResult result = searchPo(a);
        // Cancel on the result list asks first, through a dialog tagged BACK.
        result.requireView().findViewById(R.id.layoutCancel).performClick();
        idle();
        DialogFragment back = (DialogFragment) result.getChildFragmentManager().findFragmentByTag("BACK");
        back.requireView().findViewById(R.id.btnPositive).performClick();
        idle();
        // After the positive answer, the list fragment is gone and the form's fields are shown
        // again.
        assertNull(shown(a, FrgAssetSearchResult.class));
        assertTrue(a.findViewById(R.id.etRefId).isShown());
    }

    @Test
    public void theFormStillGetsReaderReadsAfterTheFilterDialogIsClosed() throws Exception {
        File tags = File.createTempFile("tags", ".txt");
        Files.write(tags.toPath(), Arrays.asList("BC:4006381333931"));
        ActivityAssetEnquiry a = searchFormWithReader(tags);
        FrgAssetSearchResult result = searchPo(a);
        // open the filter dialog and leave it, then back to the form
        result.requireView().findViewById(R.id.layoutFilter).performClick();
        idle();
        DlgAssetEnquiryFilter filter = (DlgAssetEnquiryFilter) result.getChildFragmentManager().findFragmentByTag("FILTER");
        // The filter is left through its Back button, without being applied.
        filter.requireDialog().findViewById(R.id.layoutBack).performClick();
        idle();
        a.onBackPressed();
        idle();
        // The read and its check run in try so that the reader connection and the property are
        // cleared even when the read never reaches the form.
        try {
            SimulatedReader.pullTrigger();
            await(() -> "4006381333931".equals(((EditText) a.findViewById(R.id.etTagId)).getText().toString()));
        } finally {
            sharedRespository.TSLDevice.getCommander().disconnect();
            sharedRespository.TSLDevice = null;
            System.clearProperty(SimulatedReader.TAGS_PROPERTY);
        }
    }
}

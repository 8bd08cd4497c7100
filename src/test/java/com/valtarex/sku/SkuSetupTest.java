/*
 * Drives the SKU setup screen through its UI. open() logs in, picks card 0 of the inventory menu
 * and waits for the SEARCH sheet. That sheet and the other sheets live in the child fragment
 * manager of the fragment placed in R.id.container. find() and edit() chain search, list and edit
 * sheet; sku() and photos() read the "skus" and "attachments" arrays of server().data to check
 * what each save or delete stored. Scanner, gallery and crop results are fed back with
 * receiveResult, and each is followed by idle() so the screen's result handling runs before the
 * next step. The @After method lets type-ahead searches started by a test finish before the next
 * test.
 */
package com.valtarex.sku;

import static com.valtarex.AppDriver.*;
import static com.valtarex.sku.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valtarex.activity.ActivitySkuSetup;
import com.valtarex.assettracking.NEWUI.ActivityHomePage;
import com.valtarex.assettracking.R;

import com.yalantis.ucrop.UCrop;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Locale;

/** Inventory -> SKU Setup/Edit: search, create, edit, assign and delete SKUs against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SkuSetupTest {

    /** The assign sheet's type-ahead searches one second after the last key: let it run within the test. */
    @After
    public void settleSearches() throws InterruptedException {
        // Real time is slept because the type-ahead waits one second after the last key; 1100 ms
        // clears that by 100 ms, and settle() then runs whatever the search posted.
        Thread.sleep(1100);
        settle();
    }

    /** From the start to the SKU setup screen, with its search sheet open. */
    private static ActivitySkuSetup open() {
        ActivityHomePage home = login(ADMIN, ADMIN_PASSWORD);
        menu(home, R.id.inventory);
        card(home, 0);
        ActivitySkuSetup a = next(home, ActivitySkuSetup.class);
        await(() -> search(a) != null);
        return a;
    }

    private static Fragment frg(ActivitySkuSetup a) {
        // Returns null until the screen has added its fragment, and every helper below depends on
        // this fragment.
        return a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static DialogFragment search(ActivitySkuSetup a) {
        return sheet(frg(a).getChildFragmentManager(), "SEARCH");
    }

    private static RecyclerView list(ActivitySkuSetup a) {
        return laidOut(frg(a).requireView().findViewById(R.id.rv));
    }

    /** Searches by SKU ID and waits for the list. */
    private static RecyclerView find(ActivitySkuSetup a, String skuId) {
        // open() leaves the search sheet showing, but a finished search closes it, so the sheet is
        // reopened from the fragment's search button only when it is absent.
        if (search(a) == null) tap(frg(a), R.id.layoutSearch);
        DialogFragment s = search(a);
        type(s, R.id.etSkuId, skuId);
        tap(s, R.id.layoutSearch);
        // The search sheet closes once results arrive, so its absence marks a search that found
        // rows.
        await(() -> search(a) == null);
        return list(a);
    }

    /** Opens the first row's edit sheet (the SKU's stored details). */
    private static DialogFragment edit(ActivitySkuSetup a) {
        // Expects a search that found at least one row; row 0's edit button opens NEW_SKU filled
        // with that SKU's stored details.
        tap(item(list(a), 0).findViewById(R.id.layoutEdit));
        await(() -> sheet(frg(a).getChildFragmentManager(), "NEW_SKU") != null);
        return sheet(frg(a).getChildFragmentManager(), "NEW_SKU");
    }

    private static JsonObject sku(String id) {
        // Matches on the "SkuDetilsId" key as the server data spells it and returns the first
        // match, or null once the SKU has been deleted.
        for (JsonElement e : server().data.getAsJsonArray("skus"))
            if (id.equals(e.getAsJsonObject().get("SkuDetilsId").getAsString())) return e.getAsJsonObject();
        return null;
    }

    @Test
    public void searchesTheCatalogueAndSaysWhenNothingIsFound() {
        ActivitySkuSetup a = open();
        DialogFragment s = search(a);
        // "zzz" matches nothing, so the screen shows the no-SKU toast and keeps the sheet open for
        // another try.
        type(s, R.id.etSkuId, "zzz");
        tap(s, R.id.layoutSearch);
        await(() -> a.getString(R.string.no_sku_found).equals(lastToast()));
        assertTrue(s.getDialog().isShowing());

        // CAMERA is granted first so that tapping the scan icon goes straight to starting the
        // scanner activity picked up on the next line.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(s, R.id.ivScanSkuId);
        Intent scan = shadowOf(a).getNextStartedActivityForResult().intent;
        // The scanner's answer travels in the SCAN_RESULT and SCAN_RESULT_FORMAT extras, and the
        // screen copies the barcode into the SKU ID field.
        shadowOf(a).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "FLT-100").putExtra("SCAN_RESULT_FORMAT", "CODE_128"));
        idle();
        assertEquals("FLT-100", text(s.requireView(), R.id.etSkuId));
        tap(s, R.id.layoutSearch);
        await(() -> search(a) == null);
        RecyclerView rv = list(a);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("FLT-100", text(item(rv, 0), R.id.tvSkuId));
        assertEquals("Oil filter", text(item(rv, 0), R.id.tvDescription));
        assertEquals("Each", text(item(rv, 0), R.id.tvUom));

        tap(frg(a), R.id.layoutSearch);
        // Reset empties the list, giving zero rows.
        tap(search(a), R.id.tvReset);
        await(() -> list(a).getAdapter().getItemCount() == 0);
    }

    @Test
    public void scansTheIdAndThePartNumberOfANewSku() {
        ActivitySkuSetup a = open();
        tap(search(a), R.id.layoutNew);
        DialogFragment s = sheet(frg(a).getChildFragmentManager(), "NEW_SKU");
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        scan(a, s, R.id.ivScanSkuId, "CBL-500");
        scan(a, s, R.id.ivScanManufPartNo, "MP-CBL-500");
        assertEquals("CBL-500", text(s.requireView(), R.id.etSkuId));
        assertEquals("MP-CBL-500", text(s.requireView(), R.id.etManufPartNo));
    }

    /** Taps a scan icon of the sheet; the camera's scanner hands back this barcode. */
    private static void scan(ActivitySkuSetup a, DialogFragment sheet, int icon, String barcode) {
        tap(sheet, icon);
        Intent scan = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", barcode).putExtra("SCAN_RESULT_FORMAT", "CODE_128"));
        idle();
    }

    @Test
    public void loadsTheNextPageWhenTheListIsScrolledToItsEnd() {
        ActivitySkuSetup a = open();
        JsonArray skus = server().data.getAsJsonArray("skus");
        // Adds 120 deep copies of the first SKU with row ids 101 to 220 and IDs BULK-001 to
        // BULK-120; each copy has its own fields.
        for (int i = 1; i <= 120; i++) {
            JsonObject k = skus.get(0).getAsJsonObject().deepCopy();
            k.addProperty("SkuDetailsRowId", 100 + i);
            k.addProperty("SkuDetilsId", String.format(Locale.US, "BULK-%03d", i));
            skus.add(k);
        }
        RecyclerView rv = find(a, "BULK");
        // The first page holds 100 of the 120 matches.
        await(() -> rv.getAdapter().getItemCount() == 100);
        // A RecyclerView only lays out rows and scrolls once it has a size, so it is measured and
        // laid out at 1080 by 1920 before being scrolled far past its end, which loads the
        // remaining 20 rows (100 + 20 = 120).
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.scrollBy(0, 1_000_000);
        await(() -> rv.getAdapter().getItemCount() == 120);
    }

    @Test
    public void createsASkuThatCanThenBeFound() {
        ActivitySkuSetup a = open();
        tap(search(a), R.id.layoutNew);
        FragmentManager fm = frg(a).getChildFragmentManager();
        DialogFragment s = sheet(fm, "NEW_SKU");
        type(s, R.id.etSkuId, "CBL-500");
        type(s, R.id.etDescription, "Network cable");
        tap(s, R.id.layoutSkuType);
        pick(s.getChildFragmentManager(), "SKU_TYPE", "Consumable");
        // Saving without a unit of measure is refused at once with a toast, and no request is
        // sent, so no wait is needed.
        tap(s, R.id.layoutSave);
        assertEquals(a.getString(R.string.please_select_uom), lastToast());

        tap(s, R.id.layoutUom);
        pick(s.getChildFragmentManager(), "UOM", "Box");
        tap(s, R.id.layoutSave);
        await(() -> a.getString(R.string.sku_successfully_saved).equals(lastToast()));
        // After the first save the button reads Update, and the stored record holds UomId 2 for
        // the picked "Box".
        assertEquals(a.getString(R.string.update), text(s.requireView(), R.id.tvSave));
        assertEquals(2, sku("CBL-500").get("UomId").getAsInt());
        // The sheet is dismissed so that find() can reopen the search sheet and look the new SKU
        // up.
        s.dismiss();

        RecyclerView rv = find(a, "CBL");
        assertEquals("Network cable", text(item(rv, 0), R.id.tvDescription));
    }

    @Test
    public void editsASkuAndUpdateSavesIt() {
        ActivitySkuSetup a = open();
        find(a, "TNR-300");
        DialogFragment s = edit(a);
        assertEquals("TN-2420", text(s.requireView(), R.id.etManufPartNo));
        assertEquals("Box", text(s.requireView(), R.id.tvUom));
        type(s, R.id.etDescription, "Toner cartridge");
        tap(s, R.id.layoutSave);
        await(() -> a.getString(R.string.sku_successfully_saved).equals(lastToast()));
        assertEquals("Toner cartridge", sku("TNR-300").get("Description").getAsString());
        // Updating the description leaves the SKU's one linked asset in place.
        assertEquals(1, sku("TNR-300").getAsJsonArray("Assets").size());
    }

    @Test
    public void assignsASupplierFoundByTypeAhead() {
        ActivitySkuSetup a = open();
        find(a, "BLT-200");
        DialogFragment s = edit(a);
        tap(s, R.id.layoutAssign);
        DialogFragment assign = sheet(s.getChildFragmentManager(), "ASSIGN");
        type(assign, R.id.etSearch, "acme");
        // The search icon searches at once instead of waiting out the type-ahead delay; the
        // type-ahead search that typing started is left to the @After method.
        tap(assign, R.id.ivSearch);
        RecyclerView found = assign.requireView().findViewById(R.id.rvSearch);
        await(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);
        tap(item(found, 0));
        tap(assign, R.id.layoutSave);
        await(() -> a.getString(R.string.sku_successfully_saved).equals(lastToast()));
        // The SKU now has two suppliers: the one it had before and the one found by "acme".
        assertEquals(2, sku("BLT-200").getAsJsonArray("Suppliers").size());

        // a second Assign in the same sheet starts from what the first one saved
        tap(s, R.id.layoutAssign);
        RecyclerView assigned = sheet(s.getChildFragmentManager(), "ASSIGN").requireView().findViewById(R.id.rv);
        // Reopening Assign in the same edit sheet lists both suppliers, so the sheet starts from
        // the saved result rather than the details it was opened with.
        await(() -> assigned.getAdapter().getItemCount() == 2);
    }

    @Test
    public void deletesASkuAfterConfirming() {
        ActivitySkuSetup a = open();
        find(a, "GLV-400");
        tap(item(list(a), 0).findViewById(R.id.layoutRemove));
        // Removal goes through the DELETE confirmation; afterwards the record is gone from the
        // server and the list empties.
        confirm(a.getSupportFragmentManager(), "DELETE");
        await(() -> a.getString(R.string.sku_removed_successfully).equals(lastToast()));
        assertNull(sku("GLV-400"));
        await(() -> list(a).getAdapter().getItemCount() == 0);
    }

    @Test
    public void uploadsThePhotosOfANewSkuAndDeletesAStoredOne() throws IOException {
        ActivitySkuSetup a = open();
        tap(search(a), R.id.layoutNew);
        DialogFragment s = sheet(frg(a).getChildFragmentManager(), "NEW_SKU");
        type(s, R.id.etSkuId, "CAM-600");
        tap(s, R.id.layoutSkuType);
        pick(s.getChildFragmentManager(), "SKU_TYPE", "Tool");
        tap(s, R.id.layoutUom);
        pick(s.getChildFragmentManager(), "UOM", "Each");
        RecyclerView images = s.requireView().findViewById(R.id.rvImages);
        // Position 0 of the image list is the slot that opens the IMAGE_SOURCE chooser; the picked
        // file then goes through the crop activity before the sheet has a photo to upload.
        tap(item(images, 0));
        tap(sheet(s.getChildFragmentManager(), "IMAGE_SOURCE").requireDialog().findViewById(R.id.layoutGallery));
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("picked.png"))));
        idle();
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(picture("cropped.png"))));
        idle();
        tap(s, R.id.layoutSave);
        await(() -> a.getString(R.string.sku_successfully_saved).equals(lastToast()));
        assertEquals(1, photos(sku("CAM-600")));
        s.dismiss();

        find(a, "CAM-600");
        DialogFragment edit = edit(a);
        RecyclerView stored = edit.requireView().findViewById(R.id.rvImages);
        // The edit sheet shows two items, the image-source slot at position 0 and the stored photo
        // at position 1.
        assertEquals(2, stored.getAdapter().getItemCount());
        tap(item(stored, 1).findViewById(R.id.ivImage));
        DialogFragment full = sheet(a.getSupportFragmentManager(), "IMAGE");
        // Deleting from the full-image sheet needs the DELETE confirmation; afterwards the SKU has
        // no attachment rows and the edit sheet keeps only its image-source slot.
        tap(full, R.id.layoutDelete);
        confirm(full.getChildFragmentManager(), "DELETE");
        await(() -> "Removed".equals(lastToast()));
        assertEquals(0, photos(sku("CAM-600")));
        assertEquals(1, stored.getAdapter().getItemCount());
    }

    /**
     * Counts attachment rows whose tableName is "SkuDetails" and whose tableRowId equals the SKU's
     * SkuDetailsRowId, so photos of other tables or SKUs are not counted.
     */
    private static int photos(JsonObject sku) {
        int n = 0;
        for (JsonElement e : server().data.getAsJsonArray("attachments")) {
            JsonObject at = e.getAsJsonObject();
            if ("SkuDetails".equals(at.get("tableName").getAsString()) && at.get("tableRowId").getAsInt() == sku.get("SkuDetailsRowId").getAsInt()) n++;
        }
        return n;
    }
}

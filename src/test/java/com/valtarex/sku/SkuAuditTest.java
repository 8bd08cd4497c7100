/*
 * Drives the SKU audit screen through the same path a user takes: login, the Inventory menu, the
 * third card, then the site dialog. The helpers share one flow. open() waits until the found-items
 * list has an adapter. scan() waits until the barcode field is emptied again, which the test
 * treats as the sign that a scan was processed. foundQty() reads the counted quantity back from
 * the list's rows. The main test then checks the audit upload in server().data and the locally
 * stored batch number.
 */
package com.valtarex.sku;

import static com.valtarex.AppDriver.*;
import static com.valtarex.sku.Screens.*;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valtarex.assettracking.NEWUI.ActivityHomePage;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.SKUAudit;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.sync.SkuMasterDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Inventory -> Inventory Audit: count a site's SKUs by scan and in bulk, then save the audit to the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SkuAuditTest {

    /** The audit screen with the SKU master data loaded and the site picked in its site dialog. */
    private static SKUAudit open(String site) {
        ActivityHomePage home = login(ADMIN, ADMIN_PASSWORD);
        menu(home, R.id.inventory);
        card(home, 2);
        SKUAudit a = next(home, SKUAudit.class);
        // The dialog is posted after the activity starts, so the test polls until the latest
        // dialog is the one that holds the site spinner rather than any earlier dialog.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.spSite) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        Spinner sites = d.findViewById(R.id.spSite);
        // Every row is compared with the wanted LocationName, so a site name that matches no row
        // selects nothing and the confirm goes ahead with the spinner's default.
        for (int i = 0; i < sites.getCount(); i++)
            if (site.equals(((SkuMasterDetail.Site) sites.getItemAtPosition(i)).LocationName)) choose(sites, i);
        tap(d.findViewById(R.id.confirm_button));
        // Confirming starts the master-data load; the list only gets an adapter once that load is
        // done, so later scans must not begin before this.
        await(() -> found(a) != null);
        return a;
    }

    /** Chooses a spinner row as a user would (the screen ignores the spinner's first, automatic call). */
    private static void choose(Spinner s, int position) {
        // setSelection keeps the spinner's own position in line with what the listener is told;
        // the listener is then called directly, twice, so that the screen's handling runs even
        // though it skips its first call.
        s.setSelection(position);
        AdapterView.OnItemSelectedListener l = s.getOnItemSelectedListener();
        l.onItemSelected(s, null, position, position);
        l.onItemSelected(s, null, position, position);
    }

    /**
     * Returns null until the list has an adapter, which lets await() use it as a readiness test.
     */
    private static ListView found(SKUAudit a) {
        ListView list = a.findViewById(R.id.gridItems);
        return list.getAdapter() == null ? null : list;
    }

    /** Scans a SKU the way a wedge scanner types it: into the barcode field, processed after the typing pause. */
    private static void scan(SKUAudit a, String sku) {
        ((TextView) a.findViewById(R.id.txtBarcode)).setText(sku);
        // Waiting for the field to empty makes two scans of the same SKU count as two, because the
        // second text is only set after the first was taken.
        await(() -> ((TextView) a.findViewById(R.id.txtBarcode)).getText().length() == 0);
    }

    private static String foundQty(SKUAudit a, String sku) {
        ListView list = found(a);
        // Each row view is built fresh from the adapter with no recycled view, so this works
        // without any layout pass.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Column 1 holds the SKU and column 6 the counted quantity, as text such as "2.0"; a
            // SKU that is not in the list gives null.
            if (sku.equals(text(row, R.id.lblColumn1))) return text(row, R.id.lblColumn6);
        }
        return null;
    }

    @Test
    public void countsASiteByScanAndInBulkAndSavesTheAudit() {
        SKUAudit a = open("Head Office");
        // The batch number is read before saving so that the uploaded BatchId prefix and the
        // increment afterwards can be checked against it.
        String batch = DatabaseHelper.getInstance(a).getValue(DatabaseHelper.SettingKey.SKUBatchID);
        scan(a, "FLT-100");
        scan(a, "FLT-100");
        // Two scans of one SKU add up on a single row rather than adding a second row.
        assertEquals("2.0", foundQty(a, "FLT-100"));
        scan(a, "GLV-400");  // in the catalogue, not expected at this site
        assertEquals("1.0", foundQty(a, "GLV-400"));
        // An unknown SKU only shows a toast and adds no row, so it does not count toward
        // TotalCapturedSKU.
        scan(a, "NOPE-1");
        assertEquals("This SKU does not exist", lastToast());

        ((RadioButton) a.findViewById(R.id.rdBulk)).setChecked(true);
        // In bulk mode a scan opens a quantity dialog instead of adding 1 at once.
        scan(a, "BLT-200");
        Dialog qty = ShadowDialog.getLatestDialog();
        ((TextView) qty.findViewById(R.id.txtAddQty)).setText("7");
        // The typed 7 becomes the row's quantity, shown as "7.0".
        tap(qty.findViewById(R.id.layoutSave));
        assertEquals("7.0", foundQty(a, "BLT-200"));

        tap(a.findViewById(R.id.layoutSave));
        await(() -> "Audit submitted successfully.".equals(lastToast()));
        // The site dialog comes back after the upload; waiting for it to be hidden again means the
        // reload has finished before the data is checked.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());      // the site reloaded after the upload
        JsonArray audits = server().data.getAsJsonArray("skuAudits");
        assertEquals(1, audits.size());
        JsonObject audit = audits.get(0).getAsJsonObject();
        // TotalCapturedSKU counts distinct SKUs, not units: FLT-100, GLV-400 and BLT-200 give 3,
        // while the quantities add up to 2 + 1 + 7 = 10.
        assertEquals(3, audit.get("TotalCapturedSKU").getAsInt());
        // BatchId is the stored batch number followed by a dash and more text; only the part
        // before the first dash is compared.
        assertEquals(batch, audit.get("BatchId").getAsString().split("-")[0]);
        // After a successful upload the stored batch number goes up by one, e.g. "41" becomes
        // "42", so the next audit gets a new batch.
        assertEquals(String.valueOf(Long.parseLong(batch) + 1), DatabaseHelper.getInstance(a).getValue(DatabaseHelper.SettingKey.SKUBatchID));
    }

    @Test
    public void searchButtonCountsATypedSkuOnce() {
        SKUAudit a = open("Head Office");
        TextView field = a.findViewById(R.id.txtBarcode);
        // The search tap comes before the typing pause ends, so the pause's own handling must not
        // count this SKU a second time.
        field.setText("FLT-100"); // typed, then searched at once, before the typing pause ends
        tap(a.findViewById(R.id.btnSearchBarcode));
        await(() -> field.getText().length() == 0);
        // A result of "1.0" shows that the search tap and the pause together counted the SKU once.
        assertEquals("1.0", foundQty(a, "FLT-100"));
    }
}

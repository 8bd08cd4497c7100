/*
 * Drives the inventory control screen through its UI. open() logs in, picks card 1 of the
 * inventory menu and waits for the SEARCH sheet in the child fragment manager of the container
 * fragment. find() searches one site (and optionally a SKU ID) and returns the list, and stock()
 * reads the matching "siteSkus" entry of server().data to check quantities after each action.
 * turn() recreates the activity through an ActivityController and checks that only search dialogs
 * come back and that each still rejects an empty search.
 */
package com.valtarex.sku;

import static com.valtarex.AppDriver.*;
import static com.valtarex.sku.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valtarex.activity.ActivityStockControl;
import com.valtarex.assettracking.NEWUI.ActivityHomePage;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.fragments.DlgStockControlSearch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Inventory -> Inventory Control: stock by site, add, adjust, transfer and remove against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StockControlTest {

    private static ActivityStockControl open() {
        ActivityHomePage home = login(ADMIN, ADMIN_PASSWORD);
        menu(home, R.id.inventory);
        card(home, 1);
        ActivityStockControl a = next(home, ActivityStockControl.class);
        await(() -> sheet(fm(a), "SEARCH") != null);
        return a;
    }

    private static Fragment frg(ActivityStockControl a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static FragmentManager fm(ActivityStockControl a) {
        return frg(a).getChildFragmentManager();
    }

    /** Searches the stock of one site (and SKU ID) and waits for the rows. */
    private static RecyclerView find(ActivityStockControl a, String site, String skuId) {
        // The site must be picked before the search, since searching with no field filled only
        // shows a toast.
        DialogFragment s = sheet(fm(a), "SEARCH");
        tap(s, R.id.layoutSite);
        pick(s.getChildFragmentManager(), "SITE", site);
        type(s, R.id.etSkuId, skuId);
        tap(s, R.id.layoutSearch);
        // Passes once the sheet found is no longer the one tapped, whether it has been dismissed
        // or replaced by another instance.
        await(() -> sheet(fm(a), "SEARCH") != s);
        return laidOut(frg(a).requireView().findViewById(R.id.rv));
    }

    /** Turns the device: no add or adjust sheet is left, and every search dialog shown still answers Search. */
    private static void turn(ActivityController<ActivityStockControl> c) {
        c.recreate();
        await(() -> sheet(fm(c.get()), "SEARCH") != null);
        // Every child fragment of every top-level fragment must be a DlgStockControlSearch, so an
        // add or adjust sheet surviving the recreation fails here; each dialog, with its fields
        // empty again, must answer Search with the enter-a-field toast.
        for (Fragment f : c.get().getSupportFragmentManager().getFragments())
            for (Fragment d : f.getChildFragmentManager().getFragments()) {
                assertTrue(d instanceof DlgStockControlSearch);
                tap(d, R.id.layoutSearch);
                assertEquals(c.get().getString(R.string.enter_at_lease_one_field_to_search), lastToast());
            }
    }

    private static JsonObject stock(int sku, int site) {
        for (JsonElement e : server().data.getAsJsonArray("siteSkus")) {
            JsonObject m = e.getAsJsonObject();
            // Matches on both SKU row id and site row id; a SKU removed from a site gives null.
            if (m.get("SkuRowId").getAsInt() == sku && m.get("SiteRowId").getAsInt() == site) return m;
        }
        return null;
    }

    @Test
    public void searchesTheStockOfASiteAndNeedsAFilter() {
        ActivityStockControl a = open();
        tap(sheet(fm(a), "SEARCH"), R.id.layoutSearch);
        assertEquals(a.getString(R.string.enter_at_lease_one_field_to_search), lastToast());

        // The site alone is enough of a filter: an empty SKU ID lists both Warehouse rows.
        RecyclerView rv = find(a, "Warehouse", "");
        await(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("FLT-100", text(item(rv, 0), R.id.tvSkuId));
        assertEquals("Warehouse", text(item(rv, 0), R.id.tvSite));
        assertEquals("8", text(item(rv, 0), R.id.tvOnHandQty));
        assertEquals("TNR-300", text(item(rv, 1), R.id.tvSkuId));
        assertEquals("1", text(item(rv, 1), R.id.tvShortQty));
    }

    @Test
    public void addsQuantityAtASite() {
        ActivityStockControl a = open();
        RecyclerView rv = find(a, "Head Office", "BLT");
        await(() -> rv.getAdapter().getItemCount() == 1);
        tap(item(rv, 0).findViewById(R.id.layoutAddQty));
        DialogFragment add = sheet(fm(a), "ADD_QTY");
        // "." is not a quantity, so the save is refused with the please-enter-quantity toast.
        type(add, R.id.etAddQty, ".");
        tap(add, R.id.layoutSave);
        assertEquals(a.getString(R.string.please_enter_qty), lastToast());
        type(add, R.id.etAddQty, "5");
        type(add, R.id.etCostEach, "31");
        tap(add, R.id.layoutSave);
        await(() -> "Quantity added successfully".equals(lastToast()));
        // SKU row 2 at site row 1 reaches 8 after 5 are added, so it held 3 before; CostEach takes
        // the typed 31.
        assertEquals(8, stock(2, 1).get("Qty").getAsInt());
        assertEquals(31, stock(2, 1).get("CostEach").getAsInt());
        await(() -> "8".equals(text(item(rv, 0), R.id.tvOnHandQty)));
    }

    @Test
    public void adjustsOnHandQuantityAndBin() {
        ActivityStockControl a = open();
        RecyclerView rv = find(a, "Head Office", "FLT");
        await(() -> rv.getAdapter().getItemCount() == 1);
        tap(item(rv, 0).findViewById(R.id.layoutAdjustQty));
        DialogFragment adjust = sheet(fm(a), "ADJUST_QTY");
        // The adjust sheet opens with the row's stored bin, "A1".
        assertEquals("A1", text(adjust.requireView(), R.id.etBinLocation));
        type(adjust, R.id.etOnHandQty, "12");
        type(adjust, R.id.etBinLocation, "C9");
        // "." in the minimum-to-stock field does not stop the save, unlike the same entry in a
        // quantity field.
        type(adjust, R.id.etMinToStock, ".");
        tap(adjust, R.id.layoutSave);
        await(() -> "Site SKU updated successfully".equals(lastToast()));
        assertEquals(12, stock(1, 1).get("Qty").getAsInt());
        assertEquals("C9", stock(1, 1).get("BinLocation").getAsString());
    }

    @Test
    public void transfersQuantityToAnotherSiteOnly() {
        ActivityStockControl a = open();
        RecyclerView rv = find(a, "Head Office", "FLT");
        await(() -> rv.getAdapter().getItemCount() == 1);
        tap(item(rv, 0).findViewById(R.id.layoutTransferSite));
        DialogFragment transfer = sheet(fm(a), "TRANSFER");
        type(transfer, R.id.etQty, "5");
        tap(transfer, R.id.layoutSave);
        // Save checks, in order, that a destination site is picked, that it differs from the
        // source site, and that the quantity is a number.
        assertEquals(a.getString(R.string.no_site_selected), lastToast());
        tap(transfer, R.id.layoutToSite);
        pick(transfer.getChildFragmentManager(), "SITES", "Head Office");
        tap(transfer, R.id.layoutSave);
        assertEquals(a.getString(R.string.from_site_and_to_site_cannot_be_the_same), lastToast());
        tap(transfer, R.id.layoutToSite);
        pick(transfer.getChildFragmentManager(), "SITES", "Warehouse");
        type(transfer, R.id.etQty, ".");
        tap(transfer, R.id.layoutSave);
        assertEquals(a.getString(R.string.please_enter_qty), lastToast());
        type(transfer, R.id.etQty, "5");
        tap(transfer, R.id.layoutSave);
        await(() -> "Quantity transferred successfully".equals(lastToast()));
        // Moving 5 takes Head Office (site row 1) from 20 to 15 and Warehouse (site row 2) from
        // the 8 seen in the first test to 13.
        assertEquals(15, stock(1, 1).get("Qty").getAsInt());
        assertEquals(13, stock(1, 2).get("Qty").getAsInt());
    }

    @Test
    public void removesASkuFromASite() {
        ActivityStockControl a = open();
        RecyclerView rv = find(a, "Warehouse", "TNR");
        await(() -> rv.getAdapter().getItemCount() == 1);
        tap(item(rv, 0).findViewById(R.id.layoutDeleteSite));
        confirm(fm(a), "DELETE");
        await(() -> "SKU removed from the site".equals(lastToast()));
        // TNR-300 is SKU row 3 and Warehouse is site row 2, so the entry no longer exists after
        // the removal.
        assertNull(stock(3, 2));
        await(() -> rv.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aTurnClosesTheSheetsThatLostTheirDataAndTheScreenStillSearches() {
        ActivityHomePage home = login(ADMIN, ADMIN_PASSWORD);
        menu(home, R.id.inventory);
        card(home, 1);
        // turnable() returns an ActivityController, so the test can recreate the activity; c.get()
        // then yields the new instance, which is why every later step calls it again.
        ActivityController<ActivityStockControl> c = turnable(home, ActivityStockControl.class);
        await(() -> sheet(fm(c.get()), "SEARCH") != null);
        turn(c);
        RecyclerView rv = find(c.get(), "Head Office", "FLT");
        await(() -> rv.getAdapter().getItemCount() == 1);
        tap(item(rv, 0).findViewById(R.id.layoutAddQty));
        // The recreation happens with the add sheet open, and the one before the last with the
        // adjust sheet open; turn() checks that neither comes back and that searching still works.
        turn(c);
        RecyclerView again = find(c.get(), "Head Office", "FLT");
        await(() -> again.getAdapter().getItemCount() == 1);
        tap(item(again, 0).findViewById(R.id.layoutAdjustQty));
        turn(c);
        RecyclerView last = find(c.get(), "Warehouse", "");
        await(() -> last.getAdapter().getItemCount() == 2);
    }
}

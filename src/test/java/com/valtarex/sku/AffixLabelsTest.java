/*
 * Drives the Affix Labels screen through its UI as the admin user under Robolectric. open() logs
 * in, picks card 4 of the asset master menu and waits for the search sheet that the screen shows
 * on arrival. Each test submits that sheet, reads the pending and done counts from the tab titles
 * through tab(), and reaches the pending page through the pager adapter with page(). Assertions
 * check both the widgets on screen and the asset records that AssetHandler.find reads from
 * server(). pause() advances the main looper's clock rather than sleeping, so work posted with a
 * delay runs before the next step.
 */
package com.valtarex.sku;

import static com.valtarex.AppDriver.*;
import static com.valtarex.sku.Screens.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valtarex.activity.ActivityAffixLabels;
import com.valtarex.adapters.AdapterRvAffixLabel;
import com.valtarex.adapters.AdapterVpAffixLabels;
import com.valtarex.adapters.AdapterVpShowAffixLabel;
import com.valtarex.assettracking.NEWUI.ActivityHomePage;
import com.valtarex.assettracking.R;
import com.valtarex.server.AssetHandler;

import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.IOException;
import java.time.Duration;

/** Asset -> Affix Labels: find the assets waiting for a label, give them tags and import them on the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AffixLabelsTest {

    private static ActivityAffixLabels open() {
        ActivityHomePage home = login(ADMIN, ADMIN_PASSWORD);
        menu(home, R.id.assetMaster);
        card(home, 4);
        ActivityAffixLabels a = next(home, ActivityAffixLabels.class);
        // The search sheet is a fragment added to the activity's fragment manager once the screen
        // starts, so callers get an activity whose sheet already exists.
        await(() -> sheet(a.getSupportFragmentManager(), "SEARCH") != null);
        return a;
    }

    /** The page (0 pending, 1 done) of the pager. */
    private static Fragment page(ActivityAffixLabels a, int position) {
        // The fragment is taken from AdapterVpAffixLabels' own list, so it is the instance the
        // pager shows; a position past that list throws IndexOutOfBoundsException.
        return ((AdapterVpAffixLabels) ((ViewPager2) a.findViewById(R.id.viewPager)).getAdapter()).getFragments().get(position);
    }

    private static String tab(ActivityAffixLabels a, int position) {
        // Tab titles carry the count, as in "Pending (2)", and are read only after half a second
        // of looper time so that any delayed title update has run; an absent tab makes getTabAt
        // return null.
        pause(500);
        return String.valueOf(((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(position).getText());
    }

    private static void pause(long ms) {
        // idleFor moves the paused main looper's clock forward by ms and runs every task due in
        // that span, which Thread.sleep would not do.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void affixesTagsAndPhotosToAGroupAndKeepsTheRefusedAsset() throws IOException {
        ActivityAffixLabels a = open();
        DialogFragment search = sheet(a.getSupportFragmentManager(), "SEARCH");
        type(search, R.id.etDescription, "monitor");
        tap(search, R.id.layoutSearch);
        await(() -> sheet(a.getSupportFragmentManager(), "SEARCH") == null);
        assertEquals(a.getString(R.string.pending) + " (2)", tab(a, 0));

        Fragment pending = page(a, 0);
        RecyclerView groups = laidOut(pending.requireView().findViewById(R.id.rv));
        await(() -> laidOut(groups).getAdapter().getItemCount() == 1);
        tap(item(groups, 0).findViewById(R.id.layout));
        // Tapping the group row adds the SHOW_ASSET sheet to the pending page's child fragment
        // manager, not to the activity's.
        DialogFragment show = sheet(pending.getChildFragmentManager(), "SHOW_ASSET");
        assertNotNull(show);
        // Page 0 of the sheet's pager is the details page, and the same fragment instance is typed
        // into again after the move to the next asset.
        Fragment details = ((AdapterVpShowAffixLabel) ((ViewPager2) show.requireView().findViewById(R.id.viewPager)).getAdapter()).getFragments().get(0);
        type(details, R.id.etTagId, "E2000000000000000000A101");
        type(details, R.id.etDescription, "Dell 24in monitor");
        // The first image slot opens the IMAGE_SOURCE chooser; the gallery result is fed back
        // first, and only after idle() has the screen started the crop activity whose output URI
        // comes back at the next step.
        tap(item(details.requireView().findViewById(R.id.rvImages), 0));
        tap(sheet(details.getChildFragmentManager(), "IMAGE_SOURCE").requireDialog().findViewById(R.id.layoutGallery));
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("label.png"))));
        idle();
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(picture("label-cropped.png"))));
        idle();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tap(show, R.id.ivNextAsset);
        pause(500);  // the sheet fills its pages 200 ms after a move
        type(details, R.id.etTagId, "300833B2DDD9014000000001");  // A00001's tag
        // Save sends the first asset with its tag, description and photo, and the second with a
        // tag that already belongs to A00001; the toast reports one saved asset.
        tap(show, R.id.layoutSave);
        await(() -> a.getString(R.string.one_asset_saved_successfully).equals(lastToast()));
        // the refused asset stays in the sheet with the server's reason
        pause(500);
        assertTrue(show.getDialog().isShowing());
        // The sheet stays open on the refused asset, A00102, and its error text quotes the
        // server's reason.
        assertTrue(text(show.requireView(), R.id.tvAssetId).endsWith("A00102"));
        assertTrue(text(show.requireView(), R.id.tvError), text(show.requireView(), R.id.tvError).contains("already used by A00001"));
        // The server record of A00101 now holds the typed tag, the typed description and exactly
        // one image path.
        assertEquals("E2000000000000000000A101", AssetHandler.find(server(), "AssetId", "A00101").get("TagId").getAsString());
        assertEquals("Dell 24in monitor", AssetHandler.find(server(), "AssetId", "A00101").get("Description").getAsString());
        assertEquals(1, AssetHandler.find(server(), "AssetId", "A00101").getAsJsonArray("ImagePathList").size());
        assertEquals(a.getString(R.string.done) + " (1)", tab(a, 1));
    }

    @Test
    public void cancelForgetsTheSavedSearch() {
        ActivityAffixLabels a = open();
        DialogFragment search = sheet(a.getSupportFragmentManager(), "SEARCH");
        // The brand "jungheinrich" leaves one pending asset, so cancelling has a stored search to
        // forget.
        type(search, R.id.etBrand, "jungheinrich");
        tap(search, R.id.layoutSearch);
        await(() -> sheet(a.getSupportFragmentManager(), "SEARCH") == null);
        assertEquals(a.getString(R.string.pending) + " (1)", tab(a, 0));
        tap(a.findViewById(R.id.layoutCancel));
        // Cancel only finishes the activity after the DELETE confirmation, and the saved search
        // criteria are then empty.
        confirm(a.getSupportFragmentManager(), "DELETE");
        assertTrue(a.isFinishing());
        assertTrue(com.valtarex.db.SharedPref.getAffixSearchCriteria(a).isEmpty());
    }

    @Test
    public void filtersThePendingListByBrandAndCategory() {
        ActivityAffixLabels a = open();
        // Searching with no field filled loads all five pending assets.
        tap(sheet(a.getSupportFragmentManager(), "SEARCH"), R.id.layoutSearch);
        await(() -> sheet(a.getSupportFragmentManager(), "SEARCH") == null);
        assertEquals(a.getString(R.string.pending) + " (5)", tab(a, 0));

        tap(a.findViewById(R.id.layoutFilter));
        DialogFragment filter = sheet(a.getSupportFragmentManager(), "FILTER");
        // The brand "dell" combined with the category "IT Equipment" narrows the five pending
        // assets to two, and the tab title changes at once.
        type(filter, R.id.etBrand, "dell");
        tap(filter, R.id.tvCategory);
        pick(filter.getChildFragmentManager(), "CATEGORY", "IT Equipment");
        tap(filter, R.id.layoutFilter);
        assertEquals(a.getString(R.string.pending) + " (2)", tab(a, 0));
    }

    @Test
    public void sortsTheGroupsByDescriptionZToAAndARemovedOneStaysGoneAfterAReset() {
        ActivityAffixLabels a = open();
        tap(sheet(a.getSupportFragmentManager(), "SEARCH"), R.id.layoutSearch);
        await(() -> sheet(a.getSupportFragmentManager(), "SEARCH") == null);
        RecyclerView groups = page(a, 0).requireView().findViewById(R.id.rv);
        // The five pending assets are laid out as four group rows.
        await(() -> laidOut(groups).getChildCount() == 4);

        tap(a.findViewById(R.id.layoutSort));
        DialogFragment sort = sheet(a.getSupportFragmentManager(), "SORT");
        tap(sort, R.id.layoutFirst);
        pick(sort.getChildFragmentManager(), "FIRST", "Description");
        tap(sort, R.id.layoutFirstOrder);
        pick(sort.getChildFragmentManager(), "FIRST_ORDER", "Z to A");
        tap(sort, R.id.layoutSort);
        // Waiting for the expected top row makes sure the sort has been applied before the rows
        // are read.
        await(() -> text(item(groups, 0), R.id.tvDescription).equals("Hand pallet truck"));
        String[] shown = new String[4];
        for (int i = 0; i < 4; i++) shown[i] = text(item(groups, i), R.id.tvDescription);
        // "Hand pallet truck" comes above "HP LaserJet M404" in Z to A because their second
        // characters compare 'a' (97) against 'P' (80); a case-insensitive order would swap these
        // two rows.
        assertArrayEquals(new String[]{"Hand pallet truck", "HP LaserJet M404", "Dell P2422H monitor", "Brother HL-L2350 printer"}, shown);

        // the first group shown leaves, and a filter reset does not bring it back
        AdapterRvAffixLabel adapter = (AdapterRvAffixLabel) groups.getAdapter();
        adapter.removeItem(0);  // no screen offers the removal yet
        await(() -> laidOut(groups).getChildCount() == 3);
        // The current list object is kept so the wait below can tell when the reset has handed the
        // adapter a new list.
        java.util.List<?> removed = adapter.getData();
        tap(a.findViewById(R.id.layoutFilter));
        tap(sheet(a.getSupportFragmentManager(), "FILTER"), R.id.tvReset);
        await(() -> adapter.getData() != removed);
        String[] left = new String[laidOut(groups).getChildCount()];
        for (int i = 0; i < left.length; i++) left[i] = text(item(groups, i), R.id.tvDescription);
        // After the reset the three remaining groups keep the Z to A order, and the removed "Hand
        // pallet truck" group is not among them.
        assertArrayEquals(new String[]{"HP LaserJet M404", "Dell P2422H monitor", "Brother HL-L2350 printer"}, left);
    }
}

/*
 * Exercises the Add New Asset screen against the test server. It covers registering, a rejection
 * from the server, copies whose tags come from camera scan results, and the list of assets
 * registered on this screen. It also covers locations and categories added from the tree dialogs,
 * device turns, and scans into single fields. Each test reaches the screen through login, the
 * Asset menu and card 1, answering the reader prompt with No, and waits for the screen's loads.
 * Records are checked through AssetHandler.find and the server's data arrays; pick and shows come
 * from AssetSensorsTest.
 */
package com.valtarex.asset;

import static com.valtarex.AppDriver.*;
import static com.valtarex.asset.AssetSensorsTest.pick;
import static com.valtarex.asset.AssetSensorsTest.shows;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valtarex.activity.ActivityAddNewAsset;
import com.valtarex.assettracking.NEWUI.ActivityHomePage;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.fragments.FrgAddAssetAttributes;
import com.valtarex.assettracking.fragments.FrgAddAssetDetails;
import com.valtarex.server.AssetHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Add New Asset: register, a rejected asset, copies with scanned tags, the registered list; camera scans. */
@RunWith(RobolectricTestRunner.class)
public class AssetRegisterTest {

    /** Home -> Asset -> Add New Asset, with its loads done. */
    static ActivityAddNewAsset openRegister() {
        // Only the activity is returned; tests that turn the device use the controller variant
        // below.
        return openRegisterTurnable().get();
    }

    /** As {@link #openRegister()}, built with a controller so that the device can be turned. */
    static ActivityController<ActivityAddNewAsset> openRegisterTurnable() {
        ActivityHomePage home = login(ADMIN, ADMIN_PASSWORD);
        menu(home, R.id.assetMaster);
        card(home, 1);
        // Kept so that the later wait can tell the screen's progress dialog from this prompt,
        // which stays the latest dialog until the screen opens another.
        Dialog prompt = ShadowDialog.getLatestDialog();   // the reader prompt, answered No
        ActivityController<ActivityAddNewAsset> c = turnable(home, ActivityAddNewAsset.class);
        ActivityAddNewAsset a = c.get();
        // The details fragment must exist with a view before the progress dialog check means
        // anything.
        await(() -> details(a) != null && details(a).getView() != null);
        // the loads (auto asset id, description mode, conditions) run behind a progress dialog
        await(() -> ShadowDialog.getLatestDialog() != prompt && !ShadowDialog.getLatestDialog().isShowing());
        return c;
    }

    static FrgAddAssetDetails details(ActivityAddNewAsset a) {
        // Returns the first FrgAddAssetDetails among the activity's fragments, or null before it
        // has been added.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof FrgAddAssetDetails) return (FrgAddAssetDetails) f;
        return null;
    }

    /** Picks a node of the location (2) or category (1) tree, opening its parent first when given. */
    static void tree(ActivityAddNewAsset a, int layoutId, String tag, String parent, String node) {
        // The tree dialog is a child of the details fragment: the given layout opens it, and it is
        // then found by its tag.
        FrgAddAssetDetails d = details(a);
        a.findViewById(layoutId).performClick();
        idle();
        DialogFragment dlg = (DialogFragment) d.getChildFragmentManager().findFragmentByTag(tag);
        RecyclerView rv = dlg.requireView().findViewById(R.id.rvItems);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);    // the tree is read in the background
        if (parent != null) {
            // The list is laid out at 1080 wide and up to 8000 high so that its rows exist as
            // child views that can be searched and tapped.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
            // Each row showing the parent's text gets its ivTree icon tapped, which opens that
            // branch so the child node is there when pick looks for it.
            for (int i = 0; i < rv.getChildCount(); i++)
                if (shows(rv.getChildAt(i), parent)) rv.getChildAt(i).findViewById(R.id.ivTree).performClick();
            idle();
        }
        pick(rv, node);
    }

    static void text(ActivityAddNewAsset a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /**
     * Takes the next activity started for a result and answers it with RESULT_OK and the
     * SCAN_RESULT and SCAN_RESULT_FORMAT extras. Each call uses up one started intent, so the
     * calls must follow the order in which the scans were started.
     */
    static void answerScan(Activity a, String contents) {
        Intent scan = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", contents).putExtra("SCAN_RESULT_FORMAT", "CODE_128"));
        idle();
    }

    @Test
    public void registersRejectsCopiesWithScannedTagsAndEditsARegisteredAsset() {
        ActivityAddNewAsset a = openRegister();
        // a valid asset with its category's attributes
        text(a, R.id.etAssetId, "N-100");
        text(a, R.id.txtTagId, "E200NEW0001");
        // Head Office is picked without opening a parent, while Laptop needs IT Equipment expanded
        // first.
        tree(a, R.id.layoutLocation, "LOCATION", null, "Head Office");
        tree(a, R.id.layoutCategory, "CATEGORY", "IT Equipment", "Laptop");
        // Picking the category loads its attributes, and the save waits for both attribute rows to
        // appear.
        await(() -> ((RecyclerView) a.findViewById(R.id.rvAttributes)).getAdapter().getItemCount() == 2);
        // A non-empty useful life, so that check does not stop the save.
        text(a, R.id.txtUsefulLife, ".");
        a.findViewById(R.id.layoutSave).performClick();
        await(() -> a.getString(R.string.asset_added_successfully).equals(lastToast()));
        JsonObject saved = AssetHandler.find(server(), "AssetId", "N-100");
        assertEquals("E200NEW0001", saved.get("TagId").getAsString());
        assertEquals(2, saved.get("AssetTypeId").getAsInt());
        assertEquals(27, saved.get("Status").getAsInt());                          // Active, as the form shows
        // The counter reads one after the first successful save.
        assertEquals("Total Registered Assets : 1", ((TextView) a.findViewById(R.id.tvTotalRegistered)).getText().toString());

        // an asset id the server has: rejected, the form keeps it and shows why
        text(a, R.id.etAssetId, "A00001");
        tree(a, R.id.layoutLocation, "LOCATION", null, "Warehouse");
        tree(a, R.id.layoutCategory, "CATEGORY", null, "Vehicles");
        a.findViewById(R.id.layoutSave).performClick();
        // The rejection appears in tvError, not as a toast, so the wait is on that view's
        // visibility.
        await(() -> a.findViewById(R.id.tvError).getVisibility() == View.VISIBLE);
        assertEquals("Duplicate Asset ID", ((TextView) a.findViewById(R.id.tvError)).getText().toString());
        assertEquals("A00001", ((EditText) a.findViewById(R.id.etAssetId)).getText().toString());

        // copies: the asset and two clones whose tags the camera scans
        text(a, R.id.etAssetId, "N-300");
        // Copy opens the COPY dialog from the activity's fragment manager. With the scan box
        // checked, its own Copy button opens a SCAN dialog as its child, and the scan results fill
        // that dialog.
        a.findViewById(R.id.layoutCopy).performClick();
        idle();
        DialogFragment copy = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("COPY");
        ((EditText) copy.requireView().findViewById(R.id.etQuantity)).setText("2");
        ((CheckBox) copy.requireView().findViewById(R.id.checkBoxScanTag)).setChecked(true);
        copy.requireView().findViewById(R.id.layoutCopy).performClick();
        idle();
        DialogFragment scan = (DialogFragment) copy.getChildFragmentManager().findFragmentByTag("SCAN");
        scan.requireView().findViewById(R.id.ivScan).performClick();
        idle();
        // Two results answer a quantity of 2, and the second one is a wrong tag.
        answerScan(a, "E200COPY0001");
        answerScan(a, "E200WRONG");
        // a wrong tag: all cleared, then scanned again
        scan.requireView().findViewById(R.id.layoutClearAll).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        idle();
        assertEquals("0 of 2", ((TextView) scan.requireView().findViewById(R.id.lblCount)).getText().toString());
        scan.requireView().findViewById(R.id.ivScan).performClick();
        idle();
        answerScan(a, "E200COPY0001");
        answerScan(a, "E200COPY0002");
        // With both tags scanned, the scan dialog's Copy sends the asset and its two clones.
        scan.requireView().findViewById(R.id.layoutCopy).performClick();
        await(() -> a.getString(R.string.assets_added_successfully).equals(lastToast()));
        assertEquals(27, AssetHandler.find(server(), "AssetId", "N-300").get("Status").getAsInt());   // registered after a Save
        assertNotNull(AssetHandler.find(server(), "TagId", "E200COPY0001"));
        assertNotNull(AssetHandler.find(server(), "TagId", "E200COPY0002"));

        // the registered list: reopen the first asset, change it, save again
        a.findViewById(R.id.tvShowRegistered).performClick();
        idle();
        DialogFragment registered = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("REGISTERED");
        RecyclerView list = registered.requireView().findViewById(R.id.rvAssets);
        // Four rows, matching N-100 and the three assets from the copy step (N-300 and its two
        // clones).
        assertEquals(4, list.getAdapter().getItemCount());
        // Picking a row by its text loads that asset back into the form. Saving it then updates
        // the asset instead of adding one, as the different toast shows.
        pick(list, "Laptop(Head Office)");
        assertEquals("N-100", ((EditText) a.findViewById(R.id.etAssetId)).getText().toString());
        text(a, R.id.etDescription, "Spare laptop");
        a.findViewById(R.id.layoutSave).performClick();
        await(() -> a.getString(R.string.asset_updated_successfully).equals(lastToast()));
        assertEquals("Spare laptop", AssetHandler.find(server(), "AssetId", "N-100").get("Description").getAsString());
    }

    /** Adds a child named name under parent through the "+" of the location (true) or category tree. */
    static void addOnTheFly(ActivityAddNewAsset a, boolean location, String parent, String name) {
        // For both trees the + icon opens a tree under the ADD_CATEGORY tag. Picking the parent
        // there opens the ADD_LOCATION_CATEGORY name dialog.
        tree(a, location ? R.id.ivAddLocation : R.id.ivAddCategory, "ADD_CATEGORY", null, parent);
        DialogFragment add = (DialogFragment) details(a).getChildFragmentManager().findFragmentByTag("ADD_LOCATION_CATEGORY");
        ((EditText) add.requireView().findViewById(R.id.etName)).setText(name);
        // There is no wait here: each caller waits for the toast that carries the server's answer.
        add.requireView().findViewById(R.id.btnAdd).performClick();
        idle();
    }

    /**
     * True when any element of the named server data array, such as locations or assetTypes, has
     * this Name.
     */
    static boolean named(String array, String name) {
        for (com.google.gson.JsonElement e : server().data.getAsJsonArray(array))
            if (name.equals(e.getAsJsonObject().get("Name").getAsString())) return true;
        return false;
    }

    @Test
    public void addsALocationAndACategoryOnTheFlyAndRefusesATwin() {
        ActivityAddNewAsset a = openRegister();
        // The new node becomes the selected location, as the later check of tvLocation shows.
        addOnTheFly(a, true, "Head Office", "Lab");
        await(() -> a.getString(R.string.location_added_successfully).equals(lastToast()));
        assertEquals("Lab", ((TextView) a.findViewById(R.id.tvLocation)).getText().toString());
        assertTrue(named("locations", "Lab"));

        addOnTheFly(a, false, "IT Equipment", "Tablet");
        await(() -> a.getString(R.string.category_added_successfully).equals(lastToast()));
        assertEquals("Tablet", ((TextView) a.findViewById(R.id.tvCategory)).getText().toString());
        assertTrue(named("assetTypes", "Tablet"));

        // A second Floor 1 under Head Office is refused, and the refusal comes back as a toast.
        addOnTheFly(a, true, "Head Office", "Floor 1");
        await(() -> "A location with this name already exists here".equals(lastToast()));
    }

    /** Turns the device: the screen made again, its loads (behind a progress dialog) done again. */
    static ActivityAddNewAsset turn(ActivityController<ActivityAddNewAsset> c) {
        // recreate destroys and rebuilds the activity as a rotation does. The wait covers the
        // rebuilt details fragment and any shown dialog containing a progressWheel.
        c.recreate();
        ActivityAddNewAsset a = c.get();
        await(() -> details(a) != null && details(a).getView() != null
                && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && d.findViewById(R.id.progressWheel) != null));
        return a;
    }

    @Test
    public void sheetsOpenWhenTheDeviceTurnsCloseAndTheFormStillWorks() {
        ActivityController<ActivityAddNewAsset> c = openRegisterTurnable();
        ActivityAddNewAsset a = c.get();
        // the copy dialog with its scan dialog on top (its category added on the fly)
        text(a, R.id.etAssetId, "N-400");
        tree(a, R.id.layoutLocation, "LOCATION", null, "Head Office");
        addOnTheFly(a, false, "IT Equipment", "Tablet");
        // The wait reads the category through c.get(), because it only appears once the add
        // request has answered.
        await(() -> "Tablet".equals(((TextView) c.get().findViewById(R.id.tvCategory)).getText().toString()));
        a.findViewById(R.id.layoutCopy).performClick();
        idle();
        DialogFragment copy = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("COPY");
        ((EditText) copy.requireView().findViewById(R.id.etQuantity)).setText("1");
        ((CheckBox) copy.requireView().findViewById(R.id.checkBoxScanTag)).setChecked(true);
        copy.requireView().findViewById(R.id.layoutCopy).performClick();
        idle();
        // The turn happens with the copy dialog and its scan dialog both open; afterwards no COPY
        // dialog is left.
        a = turn(c);
        assertNull(a.getSupportFragmentManager().findFragmentByTag("COPY"));

        // the registered list with its sort sheet on top
        a.findViewById(R.id.tvShowRegistered).performClick();
        idle();
        DialogFragment registered = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("REGISTERED");
        registered.requireView().findViewById(R.id.layoutSort).performClick();
        idle();
        a = turn(c);
        assertNull(a.getSupportFragmentManager().findFragmentByTag("REGISTERED"));

        // the location tree
        a.findViewById(R.id.layoutLocation).performClick();
        idle();
        a = turn(c);
        // The tree dialog belongs to the details fragment, so after the turn it is looked for
        // there.
        assertNull(details(a).getChildFragmentManager().findFragmentByTag("LOCATION"));

        // the form still works: a location picked from its tree
        tree(a, R.id.layoutLocation, "LOCATION", null, "Warehouse");
        assertEquals("Warehouse", ((TextView) a.findViewById(R.id.tvLocation)).getText().toString());
    }

    @Test
    public void cameraScansFillTheirFields() {
        ActivityAddNewAsset a = openRegister();
        // The camera permission is granted before the scan icons are tapped.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        a.findViewById(R.id.ivScanAssetId).performClick();
        answerScan(a, "SCANNED-ID");
        assertEquals("SCANNED-ID", ((EditText) a.findViewById(R.id.etAssetId)).getText().toString());
        // The serial-number scan fills txtSerialNo, just as the id scan filled etAssetId.
        a.findViewById(R.id.ivScanSn).performClick();
        answerScan(a, "SN-42");
        assertEquals("SN-42", ((EditText) a.findViewById(R.id.txtSerialNo)).getText().toString());
    }
}

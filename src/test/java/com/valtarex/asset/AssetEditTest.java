/*
 * Exercises one asset's enquiry screen end to end against the test server. Each test logs in fresh
 * and searches for a seed asset by its id. It then edits the asset and checks both the screen's
 * toasts and the record the server holds, read back through AssetHandler.find. openAsset and
 * dialog are shared helpers that idle the main looper before reading state, and picture writes
 * small PNG files for the gallery and crop results. The search helpers come from AssetSearchTest.
 */
package com.valtarex.asset;

import static com.valtarex.AppDriver.*;
import static com.valtarex.asset.AssetSearchTest.openSearch;
import static com.valtarex.asset.AssetSearchTest.shown;
import static com.valtarex.asset.AssetSearchTest.type;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valtarex.activity.ActivityAssetEnquiry;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.fragments.FrgShowAssetEnquiry;
import com.valtarex.assettracking.fragments.FrgShowAssetEnquiryDetails;
import com.valtarex.server.AssetHandler;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** One asset's Details/Attributes/More tabs: edit and save, the code's own checks, retire a tag, a new photo, its map point. */
@RunWith(RobolectricTestRunner.class)
public class AssetEditTest {

    /** Searches one asset by its id and waits for its loaded details. */
    static FrgShowAssetEnquiryDetails openAsset(ActivityAssetEnquiry a, String assetId) {
        // The wait covers more than the details fragment: its asset id field must show the
        // requested id, so a fragment still showing an earlier asset does not count as loaded.
        type(a, R.id.etAssetId, assetId);
        a.findViewById(R.id.layoutSearch).performClick();
        await(() -> shown(a, FrgShowAssetEnquiryDetails.class) != null && shown(a, FrgShowAssetEnquiryDetails.class).getView() != null
                && assetId.equals(((TextView) shown(a, FrgShowAssetEnquiryDetails.class).requireView().findViewById(R.id.tvAssetId)).getText().toString()));
        idle();
        return shown(a, FrgShowAssetEnquiryDetails.class);
    }

    /**
     * Dialogs here are child fragments of their host, found by tag. Idling first lets a pending
     * fragment transaction commit. The result is null when no such dialog exists, which the map
     * test's last check relies on.
     */
    static <T extends DialogFragment> T dialog(Fragment host, String tag) {
        idle();
        return (T) host.getChildFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void savesChangedFieldsChecksUsefulLifeAndANewSearchShowsTheChange() {
        ActivityAssetEnquiry a = openSearch();
        FrgShowAssetEnquiryDetails details = openAsset(a, "A00004");
        EditText usefulLife = details.requireView().findViewById(R.id.etUsefulLife);
        // The toast is checked right after the click with no await, so the empty useful-life check
        // runs on the screen itself before any request.
        usefulLife.setText("");
        a.findViewById(R.id.layoutSave).performClick();
        assertEquals(a.getString(R.string.please_enter_useful_life), lastToast());

        usefulLife.setText("12000");
        // The field reformats the typed 12000 with a grouping comma, yet the server stores the
        // plain number 12000, as the later check of Usedful shows.
        assertEquals("12,000", usefulLife.getText().toString());
        ((EditText) details.requireView().findViewById(R.id.etDescription)).setText("Forklift, serviced");
        a.findViewById(R.id.layoutSave).performClick();
        await(() -> a.getString(R.string.saved_successfully).equals(lastToast()));
        JsonObject stored = AssetHandler.find(server(), "AssetId", "A00004");
        assertEquals("Forklift, serviced", stored.get("Description").getAsString());
        assertEquals(12000, stored.get("Usedful").getAsInt());

        // The test goes back to the search form and searches by part of the new description, which
        // must lead to a details screen again.
        a.onBackPressed();
        idle();
        type(a, R.id.etAssetId, "");
        type(a, R.id.etDescription, "serviced");
        a.findViewById(R.id.layoutSearch).performClick();
        await(() -> shown(a, FrgShowAssetEnquiryDetails.class) != null);
        AssetSearchTest.settled();
    }

    @Test
    public void theDescriptionCanBeTypedWhenTheServerBuildsItByHand() {
        ActivityAssetEnquiry a = openSearch();
        FrgShowAssetEnquiryDetails details = openAsset(a, "A00003");
        AssetSearchTest.settled();                                    // the server's description mode ("Manual" in the seed) has come
        assertTrue(details.requireView().findViewById(R.id.etDescription).isEnabled());
    }

    @Test
    public void retiresTheTagAndUploadsANewPhotoOnSave() throws IOException {
        ActivityAssetEnquiry a = openSearch();
        FrgShowAssetEnquiryDetails details = openAsset(a, "A00002");
        details.requireView().findViewById(R.id.tvRetireTag).performClick();
        // Retiring asks first. The positive button of the RETIRE_TAG dialog sends the request, and
        // the emptied tag field marks the answer as arrived before the server record is checked
        // for a null TagId.
        DialogFragment ask = dialog(details, "RETIRE_TAG");
        ask.requireDialog().findViewById(R.id.btnPositive).performClick();
        await(() -> ((EditText) details.requireView().findViewById(R.id.etTagId)).getText().length() == 0);
        assertTrue(AssetHandler.find(server(), "AssetId", "A00002").get("TagId").isJsonNull());

        RecyclerView images = details.requireView().findViewById(R.id.rvImages);
        // Row 0 opens the IMAGE_SOURCE choice. The gallery is started for a result and answered
        // with a file URI, and then the screen starts a crop whose result carries
        // UCrop.EXTRA_OUTPUT_URI. Each answer takes the next started intent, so the two must come
        // in this order.
        row(images, 0);
        DialogFragment source = dialog(details, "IMAGE_SOURCE");
        source.requireDialog().findViewById(R.id.layoutGallery).performClick();
        idle();
        File picked = picture("picked.png");
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        idle();
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        File cropped = picture("cropped.png");
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));
        idle();
        // After the crop the list holds two rows, while after the save the server holds one image
        // path for this asset.
        assertEquals(2, images.getAdapter().getItemCount());

        ((EditText) details.requireView().findViewById(R.id.etUsefulLife)).setText(".");
        a.findViewById(R.id.layoutSave).performClick();
        await(() -> a.getString(R.string.saved_successfully).equals(lastToast()));
        assertEquals(1, AssetHandler.find(server(), "AssetId", "A00002").getAsJsonArray("ImagePathList").size());
    }

    @Test
    public void deletesTheMapPointOfAnAssetAndSaves() {
        ActivityAssetEnquiry a = openSearch();
        FrgShowAssetEnquiryDetails details = openAsset(a, "A00001");
        // The MAP dialog hosts its own map fragment. Deleting the point goes through a DELETE
        // confirmation that is a child of the map dialog, not of the details fragment.
        details.requireView().findViewById(R.id.ivLocation).performClick();
        DialogFragment map = dialog(details, "MAP");
        assertNotNull(map.getChildFragmentManager().findFragmentById(R.id.fragment_map));
        map.requireView().findViewById(R.id.layoutDelete).performClick();
        DialogFragment ask = dialog(map, "DELETE");
        ask.requireDialog().findViewById(R.id.btnPositive).performClick();
        idle();
        assertEquals(a.getString(R.string.gps_point_successfully_deleted), lastToast());
        // With the point gone, the map's own save is refused with a toast. Back closes the dialog
        // and leaves the deletion to the screen's main save, after which the server holds a null
        // Lat.
        map.requireView().findViewById(R.id.layoutSave).performClick();
        assertEquals(a.getString(R.string.select_a_point_on_map), lastToast());
        map.requireView().findViewById(R.id.layoutBack).performClick();
        idle();
        assertNull(dialog(details, "MAP"));

        a.findViewById(R.id.layoutSave).performClick();
        await(() -> a.getString(R.string.saved_successfully).equals(lastToast()));
        assertTrue(AssetHandler.find(server(), "AssetId", "A00001").get("Lat").isJsonNull());
    }

    /**
     * Writes a 40 by 30 ARGB bitmap as a PNG into the app's cache directory, so that the gallery
     * and crop results point at a real image file.
     */
    static File picture(String name) throws IOException {
        File f = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}

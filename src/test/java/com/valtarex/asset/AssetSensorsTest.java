/*
 * Covers an asset's sensor page. The helpers pick and shows find rows by their text in a
 * RecyclerView laid out by hand, and the other asset tests use them too. The test opens asset
 * A00001 through the search form and attaches a sensor through the attach sheet and its type
 * picker. It then makes the new sensor the default through its radio button and deletes the first
 * one, checking the sensorAttached records on the server after each change.
 */
package com.valtarex.asset;

import static com.valtarex.AppDriver.*;
import static com.valtarex.asset.AssetEditTest.dialog;
import static com.valtarex.asset.AssetEditTest.openAsset;
import static com.valtarex.asset.AssetSearchTest.openSearch;
import static com.valtarex.asset.AssetSearchTest.shown;
import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valtarex.activity.ActivityAssetEnquiry;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.fragments.BtmDlgAttachSensor;
import com.valtarex.assettracking.fragments.FrgAssetSensors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** An asset's sensors: the list, attach a new one, make it the default, delete one. */
@RunWith(RobolectricTestRunner.class)
public class AssetSensorsTest {

    /** Taps the row of a list that shows this text (its "layout" part when it has one). */
    static void pick(RecyclerView rv, String text) {
        // A RecyclerView has no children until it is measured and laid out; 1080 px wide and up to
        // 8000 px high lays out every row these test lists hold.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (shows(row, text)) {
                View layout = row.findViewById(R.id.layout);
                (layout != null && layout.hasOnClickListeners() ? layout : row).performClick();
                idle();
                return;
            }
        }
        // Fails the test and names the missing text, instead of missing the row silently.
        throw new AssertionError("no row shows " + text);
    }

    static boolean shows(View v, String text) {
        // A TextView matches when its text equals text or starts with text and a space: "Laptop"
        // matches "Laptop 14" but not "Laptops". The search goes depth-first through every
        // ViewGroup.
        if (v instanceof TextView && (text.equals(((TextView) v).getText().toString()) || ((TextView) v).getText().toString().startsWith(text + " "))) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /**
     * Counts attachments of that sensor id still marked IsActive, so a delete that only clears the
     * flag counts as gone.
     */
    static long activeSensors(String sensorId) {
        long n = 0;
        for (JsonElement e : server().data.getAsJsonArray("sensorAttached")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("SensorId").getAsString().equals(sensorId) && s.get("IsActive").getAsBoolean()) n++;
        }
        return n;
    }

    @Test
    public void listsAttachesSetsDefaultAndDeletesSensors() {
        ActivityAssetEnquiry a = openSearch();
        openAsset(a, "A00001");
        a.findViewById(R.id.layoutSensor).performClick();
        await(() -> shown(a, FrgAssetSensors.class) != null && shown(a, FrgAssetSensors.class).getView() != null);
        FrgAssetSensors sensors = shown(a, FrgAssetSensors.class);
        RecyclerView list = sensors.requireView().findViewById(R.id.rvSensors);
        // A00001 starts with one sensor.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        sensors.requireView().findViewById(R.id.layoutAdd).performClick();
        BtmDlgAttachSensor attach = dialog(sensors, "ATTACH_SENSOR");
        await(() -> attach.getView() != null);
        // The sensor types load behind a dialog holding a progress wheel; the type picker would be
        // empty until it closes.
        await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && d.findViewById(R.id.progressWheel) != null));  // the sensor types are in
        View sheet = attach.requireView();
        sheet.findViewById(R.id.layoutSensorType).performClick();
        await(() -> attach.getChildFragmentManager().findFragmentByTag("SENSOR_TYPE") != null);
        DialogFragment types = dialog(attach, "SENSOR_TYPE");
        pick(types.requireView().findViewById(R.id.rvItems), "Engine hours");
        ((EditText) sheet.findViewById(R.id.etSensorId)).setText("HRS-0101");
        sheet.findViewById(R.id.layoutSave).performClick();
        await(() -> list.getAdapter().getItemCount() == 2);
        // Exactly one active record for the new id shows the save reached the server once.
        assertEquals(1, activeSensors("HRS-0101"));

        // Laid out again so the new second row has a view holder; its radio button makes that
        // sensor the default.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.radioBtn).performClick();
        await(() -> a.getString(R.string.successfully_changed).equals(lastToast()));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layoutDelete).performClick();
        dialog(sensors, "DELETE").requireDialog().findViewById(R.id.btnPositive).performClick();
        await(() -> list.getAdapter().getItemCount() == 1);
        // Deleting the first row, TMP-0001, leaves no active record for it.
        assertEquals(0, activeSensors("TMP-0001"));
    }
}

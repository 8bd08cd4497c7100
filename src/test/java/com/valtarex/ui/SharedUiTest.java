/*
 * Checks three shared building blocks on a bare AppCompatActivity, with no login:
 * CustomAlertDialog's button listeners and its default close, DlgAsk's accept and cancel, and the
 * thousands-grouping text watcher. Each test builds its own widget on the activity from setUp and
 * drives it by clicking views directly. The fragment dialog needs the main looper idled after show
 * and after a click, so that its transactions are committed before it is looked up or checked.
 */
package com.valtarex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.fragments.DlgAsk;
import com.valtarex.helper.NumberTextWatcherForThousand;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The shared dialogs and the number field that every screen's confirmations and amounts rest on. */
@RunWith(RobolectricTestRunner.class)
public class SharedUiTest {
    /**
     * A fresh activity comes from setUp for each test, so dialogs from one test do not carry into
     * the next.
     */
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void alertButtonsReachTheirListenersAndCloseWithoutOne() {
        List<String> heard = new ArrayList<>();
        // Type 3 is passed as the dialog's type argument, the same in both dialogs here.
        CustomAlertDialog dialog = new CustomAlertDialog(activity, 3)
                .setTitleText("Delete?").setContentText("Sure").showCancelButton(true)
                .setConfirmText("Yes").setCancelText("No")
                .setConfirmClickListener(d -> heard.add("confirm"))
                .setCancelClickListener(d -> {
                    heard.add("cancel");
                    d.dismissWithAnimation();
                });
        dialog.show();
        // A confirm listener that does not dismiss leaves the dialog open, so closing is up to the
        // listener.
        dialog.findViewById(R.id.confirm_button).performClick();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancel_button).performClick();
        assertEquals(List.of("confirm", "cancel"), heard);
        assertFalse(dialog.isShowing());

        // With no listener set, the confirm button closes the dialog by itself.
        CustomAlertDialog plain = new CustomAlertDialog(activity, 3).setConfirmText("OK");
        plain.show();
        plain.findViewById(R.id.confirm_button).performClick();
        assertFalse(plain.isShowing());
    }

    @Test
    public void askAcceptReachesTheListenerAndCancelDoesNot() {
        int[] accepted = {0};
        DlgAsk.newInstance("Confirm", "Clear all?", "Clear", "Cancel", () -> accepted[0]++)
                .show(activity.getSupportFragmentManager(), "ASK");
        // show() only schedules the fragment transaction; idling commits it so findFragmentByTag
        // can find the dialog and its view.
        ShadowLooper.idleMainLooper();
        DlgAsk ask = (DlgAsk) activity.getSupportFragmentManager().findFragmentByTag("ASK");
        ask.requireView().findViewById(R.id.btnNegative).performClick();
        ShadowLooper.idleMainLooper();
        // The negative button closes the dialog without calling the accept callback.
        assertEquals(0, accepted[0]);

        // A second instance with a new tag is used, so the lookup cannot return the dismissed
        // first one.
        DlgAsk.newInstance("Confirm", "Clear all?", "Clear", "Cancel", () -> accepted[0]++)
                .show(activity.getSupportFragmentManager(), "ASK2");
        ShadowLooper.idleMainLooper();
        DlgAsk ask2 = (DlgAsk) activity.getSupportFragmentManager().findFragmentByTag("ASK2");
        ask2.requireView().findViewById(R.id.btnPositive).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, accepted[0]);
        // The positive button calls the callback once and removes the dialog fragment.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("ASK2") == null);
    }

    @Test
    public void thousandsAreGroupedWhileTypingAndTrimmedForParsing() {
        EditText et = new EditText(activity);
        et.addTextChangedListener(new NumberTextWatcherForThousand(et));
        // The watcher reformats on each change, so setText alone shows the grouped form:
        // 1234567.25 becomes 1,234,567.25, with the decimals kept as they are.
        et.setText("1234567.25");
        assertEquals("1,234,567.25", et.getText().toString());
        // trimCommaOfString takes the grouping commas out again, giving text that parses as a
        // number.
        assertEquals("1234567.25", NumberTextWatcherForThousand.trimCommaOfString(et.getText().toString()));
        et.setText("-9876");
        // The minus sign stays in front and only the digits are grouped.
        assertEquals("-9,876", et.getText().toString());
    }
}

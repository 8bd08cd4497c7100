/*
 * Gives the SKU tests a few screen actions, each ending by idling the main looper so the next read
 * sees the effect of the tap or the new text. Sheets are found by fragment tag and count only
 * while their dialog is showing. Lists are measured and laid out by hand before their rows are
 * read. pick combines these to wait for a named row in a pick-one sheet and tap it.
 */
package com.valtarex.sku;

import static com.valtarex.AppDriver.await;
import static com.valtarex.AppDriver.idle;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.assettracking.R;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** What the SKU-area tests do on screen: find an open sheet, type, tap, read and pick list rows. */
final class Screens {
    private Screens() {
    }

    /** The dialog fragment with this tag when it is showing, else null. */
    static DialogFragment sheet(FragmentManager fm, String tag) {
        // A fragment that is still attached but whose dialog was dismissed counts as absent, which
        // lets callers wait for a sheet to close by awaiting null.
        Fragment f = fm.findFragmentByTag(tag);
        return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()
                ? (DialogFragment) f : null;
    }

    /**
     * Sets the text directly, so text watchers fire but no key events are sent; it throws if the
     * view is not a TextView.
     */
    static void type(Fragment f, int id, String text) {
        ((TextView) f.requireView().findViewById(id)).setText(text);
        idle();
    }

    static void tap(Fragment f, int id) {
        tap(f.requireView().findViewById(id));
    }

    /**
     * performClick runs the click listener at once; idle then runs whatever the listener posted.
     */
    static void tap(View v) {
        v.performClick();
        idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list laid out on a phone-sized screen, so its rows exist. */
    static RecyclerView laidOut(RecyclerView rv) {
        // The width is fixed at 1080 px and the height may grow to 20000 px, so every row up to
        // that height gets laid out, not only the ones a real screen would show.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    static View item(RecyclerView rv, int position) {
        // Throws if no view holder is bound at this position, for example for a row that falls
        // below the 20000 px height.
        return laidOut(rv).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first view under root that shows this text, or null. */
    static View withText(View root, String text) {
        // Searches depth-first with children in order, so the first match in layout order wins.
        // contentEquals compares the shown characters whatever CharSequence type holds them.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    /** Taps the row that shows this text in a BtmDlgSelect sheet (the app's pick-one list). */
    static void pick(FragmentManager fm, String tag, String name) {
        RecyclerView rv = sheet(fm, tag).requireView().findViewById(R.id.rvItems);
        // A one-slot array lets the lambda keep the row it finds, since a local captured by a
        // lambda cannot be reassigned.
        View[] row = new View[1];
        await(() -> {
            // Laying out again on each poll picks up rows the adapter bound after its data
            // arrived.
            laidOut(rv);
            for (int i = 0; i < rv.getChildCount() && row[0] == null; i++)
                if (withText(rv.getChildAt(i), name) != null) row[0] = rv.getChildAt(i);
            return row[0] != null;
        });
        // Rows that have a child with id layout are tapped there; any other row is tapped itself.
        View layout = row[0].findViewById(R.id.layout);
        tap(layout != null ? layout : row[0]);
    }

    /** Accepts the DlgAsk confirmation shown with this tag. */
    static void confirm(FragmentManager fm, String tag) {
        // Throws if no sheet with this tag is showing, because sheet then returns null.
        tap(sheet(fm, tag).requireView().findViewById(R.id.btnPositive));
    }

    /** A small picture file, as the gallery or the cropper would hand back. */
    static File picture(String name) throws IOException {
        // Writes into the app's cache directory and overwrites any earlier file of this name. A 40
        // by 30 ARGB bitmap is compressed to PNG; quality 100 has no effect there, since PNG is
        // lossless.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}

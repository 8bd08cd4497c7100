// Stand-in for TSnackbar (com.androidadvance:topsnackbar, not served): a bar with a message added on top of the given view's window content until dismissed.
package com.androidadvance.topsnackbar;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Ignores the duration, so the bar stays until dismiss(); the library hides it on a timer unless
 * it is LENGTH_INDEFINITE.
 */
public class TSnackbar {
    public static final int LENGTH_INDEFINITE = -2;

    private final ViewGroup parent;
    private final LinearLayout view;
    private final TextView textView;

    private TSnackbar(ViewGroup parent, CharSequence text) {
        this.parent = parent;
        view = new LinearLayout(parent.getContext());
        int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        textView = new TextView(parent.getContext());
        // the id the real bar's message carries, so callers can look it up
        textView.setId(com.google.android.material.R.id.snackbar_text);
        textView.setText(text);
        view.addView(textView);
    }

    public static TSnackbar make(View view, CharSequence text, int duration) {
        // climbs to the outermost frame (the decor or content view), as the real bar does
        ViewGroup parent = null;
        View v = view;
        while (v != null) {
            if (v instanceof FrameLayout) parent = (ViewGroup) v;
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return new TSnackbar(parent != null ? parent : (ViewGroup) view, text);
    }

    /**
     * Ignores the colour, which the library gives the action's text.
     */
    public TSnackbar setActionTextColor(int color) { return this; }

    public View getView() { return view; }

    public void show() {
        if (view.getParent() == null) {
            parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
    }

    public void dismiss() {
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
    }
}

/*
 * Builds the confirmation dialog in code: a bold title, a message containing the pending count,
 * and a right-aligned row with No followed by Yes. The buttons are stored in static fields, so
 * each call replaces the ones from the call before; the caller must attach listeners after
 * CreateMessageBox returns and before calling it again. Because the dialog cannot be cancelled,
 * neither the back key nor an outside touch closes it, and it only closes from code in those
 * listeners.
 */
package com.valtarex.adapters;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Yes/No question asked before submitting a count that still has pending items: Yes submits the
 * pending items as misplaced, No submits them as they are. The caller sets the buttons' click
 * listeners through btnYes and btnNo, then shows the dialog.
 */
public class MessageBox {
    /**
     * Replaced by each CreateMessageBox call. No click listener is attached here.
     */
    public static Button btnYes;
    public static Button btnNo;

    public static Dialog CreateMessageBox(Context context, String title, String pendingCount) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        // Converts 16 dp to pixels; for example, a density of 2.0 gives 32 px.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);

        TextView lblTitle = new TextView(context);
        lblTitle.setText(title);
        lblTitle.setTypeface(null, Typeface.BOLD);
        lblTitle.setTextSize(18);
        layout.addView(lblTitle);

        TextView lblMessage = new TextView(context);
        // pendingCount is inserted exactly as given, so the caller decides how the number is
        // formatted.
        lblMessage.setText(pendingCount + " item(s) are still pending.\nSubmit the pending items as misplaced?");
        lblMessage.setPadding(0, pad, 0, pad);
        layout.addView(lblMessage);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        btnNo = new Button(context);
        btnNo.setText("No");
        btnYes = new Button(context);
        btnYes.setText("Yes");
        buttons.addView(btnNo);
        buttons.addView(btnYes);
        layout.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(layout);
        return dialog;
    }
}

/*
 * Shows a modal prompt from the dialog_scan layout with a scan count and two buttons, and reports
 * the user's choice through an Android Handler. The constructor shows the dialog itself, so a
 * caller creates it, sets a Handler with setHandler, and updates the number with setCount while
 * scanning goes on. Pressing Next or Cancel posts a message with what set to MESSAGE_NOTIFICATION
 * and obj set to "Process" or "Cancel", and then dismisses the dialog. A press made before any
 * Handler is set only dismisses the dialog and reports nothing.
 */
package com.valtarex.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtarex.adapters.Utils;
import com.valtarex.assettracking.R;

public class ScanDialog extends Dialog {

    /**
     * This is the what value of every message that sendMessageNotification sends, and receivers
     * compare msg.what against it.
     */
    public final static int MESSAGE_NOTIFICATION = 2;
    TextView txtCount;

    protected Handler mHandler;

    public ScanDialog(Context context) {
        super(context, R.style.TransparentProgressDialog);

        WindowManager.LayoutParams wlmp = getWindow().getAttributes();

        wlmp.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(wlmp);
        setTitle(null);
        // The dialog cannot be cancelled and has no cancel listener, so back presses and outside
        // taps do not close it. The two buttons are the only way out, and each one also sends a
        // notification.
        setCancelable(false);
        setOnCancelListener(null);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        Typeface font = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
        // With attachToRoot true, inflate returns the root it was given, so v1 is layout itself
        // holding the inflated views, and the findViewById lookups below search inside it.
        View v1 = getLayoutInflater().inflate( R.layout.dialog_scan, layout, true);

        txtCount = v1.findViewById(R.id.txtScanned);
        Button btnNext = v1.findViewById(R.id.btnNext);

        btnNext.setTypeface(font);
        Button btnCancel = v1.findViewById(R.id.btnCancel);
        btnCancel.setTypeface(font);
        Utils.SpanButton(btnNext);
        Utils.SpanButton(btnCancel);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessageNotification("Process");
                dismiss();
            }

        });
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                sendMessageNotification("Cancel");
                dismiss();
            }

        });
        addContentView(v1, layoutParams);
        // The dialog is shown inside the constructor, before a caller can call setHandler. Nothing
        // is sent at this point, so that order works as long as the Handler is set before a button
        // is pressed.
        show();
    }

    /**
     * Touches a TextView, so it has to run on the UI thread; the count is written as plain
     * decimal, for example 12 becomes "12".
     */
    public void setCount(int count){
        this.txtCount.setText(String.valueOf(count));

    }

    /**
     * Gets the Handler for dialog notifications
     *
     * @return The Handler to use to receive dialog notifications
     */
    public Handler getHandler() {
        return mHandler;
    }

    /**
     * Sets the Handler for dialog notifications
     *
     * @param handler The Handler to use to receive dialog notifications
     */
    public void setHandler(final Handler handler) {
        mHandler = handler;
    }


    /**
     * Send a notification message back to the Handler
     *
     * @param its
     *            The notification text to send
     */
    protected void sendMessageNotification(final String its) {
        // With no Handler set, the notification is dropped without any error. obtainMessage fills
        // both what and obj, so the receiver reads the text from msg.obj.
        if (mHandler != null) {
            Message message = mHandler.obtainMessage(MESSAGE_NOTIFICATION, its);
            mHandler.sendMessage(message);
        }
    }
}

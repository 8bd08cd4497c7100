/*
 * Builds the icon-and-label row in code, with padding and icon size given in dp and converted
 * through the display density.
 */
package com.valtarex.fileSelector;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of an icon followed by a text.
 */
public class TextViewWithImage extends LinearLayout {
    private final ImageView mImage;
    private final TextView mText;

    public TextViewWithImage(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // This is 8 dp in pixels; at density 2.0 it is 16 px, used on all sides and between the
        // icon and the text.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        mImage = new ImageView(context);
        mText = new TextView(context);
        mText.setPadding(pad, 0, 0, 0);
        mText.setTextSize(16);
        // The icon box is a fixed 32 dp square, 64 px at density 2.0, whatever the image's size.
        addView(mImage, new LayoutParams((int) (32 * getResources().getDisplayMetrics().density), (int) (32 * getResources().getDisplayMetrics().density)));
        addView(mText);
    }

    public void setText(CharSequence text) {
        mText.setText(text);
    }

    /** A resource id of -1 shows no icon. */
    public void setImageResource(int resId) {
        if (resId == -1) {
            // GONE rather than INVISIBLE, so the icon takes no space and the text starts right
            // after the padding.
            mImage.setVisibility(GONE);
        } else {
            mImage.setVisibility(VISIBLE);
            mImage.setImageResource(resId);
        }
    }
}

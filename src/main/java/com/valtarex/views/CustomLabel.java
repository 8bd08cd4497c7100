/*
 * A TextView that loads the fontawesome-webfont.ttf asset as its typeface on construction, then
 * hands itself to Utils.SpanTextView.
 */
package com.valtarex.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.valtarex.adapters.Utils;

public class CustomLabel extends TextView {

    public CustomLabel(Context context) {
        this(context, null);
    }

    public CustomLabel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLabel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        if (isInEditMode())
            return;
        // A new Typeface is created from the asset for every label constructed, and a missing
        // asset makes createFromAsset throw.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
        setTypeface(font);
        Utils.SpanTextView(this);
    }

}

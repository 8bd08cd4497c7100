/*
 * A TextView whose only change is the fontawesome-webfont.ttf typeface from the app's assets,
 * applied outside layout editor previews.
 */
package com.valtarex.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class IconLabel extends TextView {

    public IconLabel(Context context) {
        this(context, null);
    }

    public IconLabel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconLabel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        // In edit mode the label keeps the default typeface.
        if (isInEditMode())
            return;
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
        setTypeface(font);
    }

}

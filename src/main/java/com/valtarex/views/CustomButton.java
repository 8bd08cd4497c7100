/*
 * A button that draws its text in the Font Awesome typeface loaded from the app's assets, then
 * passes itself to Utils.SpanButton.
 */
package com.valtarex.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.valtarex.adapters.Utils;

public class CustomButton extends AppCompatButton {

    public CustomButton(Context context) {
        this(context, null);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        // Skips asset loading in the layout editor preview, where the view is drawn without the
        // app's font setup.
        if (isInEditMode())
            return;
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
        setTypeface(font);
        Utils.SpanButton(this);
    }
}

// Stand-in for StyleableToast (com.muddzdev:styleabletoast, not served): a Toast whose own TextView carries the given colours, corners, font and gravity.
package com.muddzdev.styleabletoast;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

/**
 * Shows a toast built from a plain padded TextView rather than the library's own layout, so only
 * text, colours, corner radius, font, gravity and length take effect, and a font that fails to
 * load is dropped.
 */
public class StyleableToast {

    public static class Builder {
        private final Context context;
        private String text;
        private int textColor, backgroundColor, cornerRadius, font, gravity = -1, length = Toast.LENGTH_SHORT;

        public Builder(Context context) { this.context = context; }
        public Builder text(String text) { this.text = text; return this; }
        public Builder textColor(int color) { this.textColor = color; return this; }
        public Builder backgroundColor(int color) { this.backgroundColor = color; return this; }
        public Builder cornerRadius(int radius) { this.cornerRadius = radius; return this; }
        public Builder font(int fontRes) { this.font = fontRes; return this; }
        public Builder gravity(int gravity) { this.gravity = gravity; return this; }
        public Builder length(int length) { this.length = length; return this; }

        public void show() {
            float density = context.getResources().getDisplayMetrics().density;
            TextView tv = new TextView(context);
            tv.setText(text);
            tv.setTextColor(textColor);
            int pad = (int) (12 * density);
            tv.setPadding(pad * 2, pad, pad * 2, pad);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(backgroundColor);
            bg.setCornerRadius(cornerRadius * density);
            tv.setBackground(bg);
            if (font != 0) {
                try {
                    tv.setTypeface(ResourcesCompat.getFont(context, font));
                } catch (RuntimeException e) {
                    // keeps the default face when the font can't be loaded
                }
            }
            Toast toast = new Toast(context);
            toast.setView(tv);
            toast.setDuration(length);
            if (gravity != -1) toast.setGravity(gravity, 0, (int) (64 * density));
            toast.show();
        }
    }
}

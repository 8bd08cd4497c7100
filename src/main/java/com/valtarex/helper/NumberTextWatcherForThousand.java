/*
 * Reformats a number field as the user types: afterTextChanged strips the commas, reports the
 * plain number to the optional listener, then groups the integer part with
 * getDecimalFormattedString and writes it back, keeping the cursor the same distance from the end.
 * The watcher detaches itself around its own setText so that its rewrite is not handled a second
 * time. Both static methods use a comma as the separator whatever the device locale, so
 * trimCommaOfString removes exactly what the formatter adds.
 */
package com.valtarex.helper;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Groups the digits of a number field by thousands while the user types ("1234567.5" shows as
 * "1,234,567.5"); trimCommaOfString gives back the plain number for parsing.
 */
public class NumberTextWatcherForThousand implements TextWatcher {
    private final EditText editText;

    /**
     * Stays null with the one-argument constructor, in which case no one is told of changes.
     */
    private AfterTextChangedListener listener;

    /** Told the plain number (without grouping commas) after each change of the field. */
    public interface AfterTextChangedListener {
        void afterTextChanged(String text);
    }

    public NumberTextWatcherForThousand(EditText editText) {
        this.editText = editText;
    }

    public NumberTextWatcherForThousand(EditText editText, AfterTextChangedListener listener) {
        this.editText = editText;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String plain = trimCommaOfString(s.toString());
        // The listener hears every change, even an emptied field or a lone minus, before the early
        // returns below.
        if (listener != null) listener.afterTextChanged(plain);
        if (plain.isEmpty() || plain.equals("-")) return;
        String formatted = getDecimalFormattedString(plain);
        // Skips the rewrite when the text is already grouped, which leaves the cursor where the
        // user put it.
        if (formatted.equals(s.toString())) return;
        // Removed while the text is replaced, so the change does not come back here.
        editText.removeTextChangedListener(this);
        // The cursor keeps its distance from the end as commas appear: in "1,2345" with the cursor
        // at 6, fromEnd is 0, the text becomes "12,345" and the cursor goes to 6. The clamp keeps
        // the index within 0..length.
        int fromEnd = s.length() - editText.getSelectionEnd();
        editText.setText(formatted);
        editText.setSelection(Math.max(0, Math.min(formatted.length(), formatted.length() - fromEnd)));
        editText.addTextChangedListener(this);
    }

    /** The integer part grouped by thousands; a decimal part is kept as typed. */
    public static String getDecimalFormattedString(String value) {
        // Splits at the first dot, so "-1234567.50" gives "-1,234,567" + ".50"; everything after
        // that dot, further dots included, is appended untouched.
        int dot = value.indexOf('.');
        String integer = dot < 0 ? value : value.substring(0, dot);
        String decimals = dot < 0 ? "" : value.substring(dot);
        if (integer.isEmpty() || integer.equals("-")) return integer + decimals;
        try {
            // English symbols make the separator a comma on every device, and BigInteger takes
            // integer parts of any length without overflow.
            DecimalFormat format = new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
            return format.format(new java.math.BigInteger(integer)) + decimals;
        } catch (NumberFormatException e) {
            // Text that is not an integer, such as letters, comes back exactly as it was given.
            return value;
        }
    }

    public static String trimCommaOfString(String string) {
        return string.contains(",") ? string.replace(",", "") : string;
    }
}

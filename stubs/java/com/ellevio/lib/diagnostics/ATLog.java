// Stand-in for the ATID SDK's ATLog (com.ellevio.lib.diagnostics): formatted error logging.
package com.ellevio.lib.diagnostics;

import android.util.Log;

import java.util.Locale;

public final class ATLog {
    private ATLog() {
    }

    public static void e(String tag, String format, Object... args) {
        Log.e(tag, String.format(Locale.US, format, args));
    }
}

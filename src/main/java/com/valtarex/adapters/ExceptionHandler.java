/*
 * Installed as the process-wide default handler: Set swaps in a new instance that records the
 * activity's simple class name and keeps whatever handler was there before the first instance.
 */
package com.valtarex.adapters;

import android.app.Activity;
import android.util.Log;

/**
 * Logs any exception no code caught, with the screen it happened on, before the previous handler
 * (the system's) deals with it.
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final String screen;
    private final Thread.UncaughtExceptionHandler previous;

    private ExceptionHandler(String screen, Thread.UncaughtExceptionHandler previous) {
        this.screen = screen;
        this.previous = previous;
    }

    public static void Set(Activity activity) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // One handler is enough; a later screen only updates the name reported.
        Thread.UncaughtExceptionHandler previous = current instanceof ExceptionHandler ? ((ExceptionHandler) current).previous : current;
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(activity.getClass().getSimpleName(), previous));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("ExceptionHandler", "Uncaught exception in " + screen + " on thread " + thread.getName(), ex);
        // With no earlier handler, the exception is only logged.
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        }
    }
}

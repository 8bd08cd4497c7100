// Stand-in for the TSL SDK's ModelBase: a commander, a Handler for text notifications (what = 2) and one background task at a time.
package com.uk.tsl.rfid;

import android.os.Handler;

import com.uk.tsl.rfid.asciiprotocol.AsciiCommander;

public class ModelBase {
    public static final int MESSAGE_NOTIFICATION = 2;

    private AsciiCommander mCommander;
    private Handler mHandler;
    private volatile boolean mBusy;

    public AsciiCommander getCommander() {
        return mCommander;
    }

    public void setCommander(AsciiCommander commander) {
        mCommander = commander;
    }

    public Handler getHandler() {
        return mHandler;
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    protected void sendMessageNotification(String message) {
        Handler handler = mHandler;
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(MESSAGE_NOTIFICATION, message));
        }
    }

    /** Runs the task on a background thread; a second task while one runs is refused. */
    protected void performTask(final Runnable task) throws ModelException {
        if (mBusy) {
            throw new ModelException("A task is already running");
        }
        mBusy = true;
        new Thread(() -> {
            try {
                task.run();
            } finally {
                mBusy = false;
            }
        }, "ModelBase task").start();
    }
}

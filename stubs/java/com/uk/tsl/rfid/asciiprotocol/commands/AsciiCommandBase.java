// Stand-in: common part of the TSL SDK command stand-ins (reply state and lifecycle delegate); run by the stand-in AsciiCommander on the simulated reader.
package com.uk.tsl.rfid.asciiprotocol.commands;

import com.uk.tsl.rfid.asciiprotocol.AsciiCommander;
import com.uk.tsl.rfid.asciiprotocol.responders.ICommandResponseLifecycleDelegate;

import java.util.ArrayList;
import java.util.List;

import devicesim.SimulatedReader;

public abstract class AsciiCommandBase {
    private ICommandResponseLifecycleDelegate lifecycleDelegate;
    private boolean captureNonLibraryResponses;
    private boolean synchronous;
    private boolean successful;
    private String errorCode = "";
    private final List<String> messages = new ArrayList<>();

    public void setResponseLifecycleDelegate(ICommandResponseLifecycleDelegate delegate) {
        lifecycleDelegate = delegate;
    }

    public void setCaptureNonLibraryResponses(boolean capture) {
        captureNonLibraryResponses = capture;
    }

    public boolean capturesNonLibraryResponses() {
        return captureNonLibraryResponses;
    }

    void setSynchronous() {
        synchronous = true;
    }

    public boolean isSynchronous() {
        return synchronous;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public List<String> getMessages() {
        return messages;
    }

    protected void began() {
        successful = true;
        errorCode = "";
        messages.clear();
        if (lifecycleDelegate != null) {
            lifecycleDelegate.responseBegan();
        }
    }

    protected void ended() {
        if (lifecycleDelegate != null) {
            lifecycleDelegate.responseEnded();
        }
    }

    /** The reader refused or could not run the command. */
    public void fail(String code, String message) {
        successful = false;
        errorCode = code;
        messages.clear();
        messages.add(message);
    }

    /** Runs the command on the connected device (a reply to this command). */
    public abstract void execute(AsciiCommander commander, SimulatedReader device);
}

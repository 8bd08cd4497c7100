/*
 * Has a single method, so a screen can assign a lambda to Application.mEventListener.
 */
package com.valtarex.adapters;

/**
 * Receives the Zebra reader's events: what says the kind of event (as the TSL handler's message
 * codes), message carries the tag or barcode read.
 */
public interface OnZebraEventListener {
    void handleMessage(int what, String message);
}

// Stand-in for the TSL SDK's LoggerResponder: logs every line sent to and received from the reader.
package com.uk.tsl.rfid.asciiprotocol.responders;

import android.util.Log;

public class LoggerResponder {
    public void log(String line) {
        Log.d("TSLReader", line);
    }
}

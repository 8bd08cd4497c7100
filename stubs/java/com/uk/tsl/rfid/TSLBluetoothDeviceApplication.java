// Stand-in for the TSL SDK's application base class; holds the one AsciiCommander of the process.
package com.uk.tsl.rfid;

import android.app.Application;

import com.uk.tsl.rfid.asciiprotocol.AsciiCommander;

public class TSLBluetoothDeviceApplication extends Application {
    private AsciiCommander commander;

    public AsciiCommander getCommander() {
        return commander;
    }

    public void setCommander(AsciiCommander commander) {
        this.commander = commander;
    }
}

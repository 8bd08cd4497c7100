// Stand-in for the TSL SDK's reader picker (com.uk.tsl.rfid.DeviceListActivity); lists the simulated TSL reader.
package com.uk.tsl.rfid;

import devicesim.DeviceListActivityBase;
import devicesim.SimulatedReader;

public class DeviceListActivity extends DeviceListActivityBase {
    public static final String EXTRA_DEVICE_ADDRESS = "device_address";

    @Override
    protected SimulatedReader reader() {
        return SimulatedReader.TSL;
    }

    @Override
    protected String addressExtra() {
        return EXTRA_DEVICE_ADDRESS;
    }
}

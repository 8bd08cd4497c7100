// Stand-in for the ATID SDK's reader picker; lists the simulated ATID reader.
package com.ellevio.lib;

import devicesim.DeviceListActivityBase;
import devicesim.SimulatedReader;

public class DeviceListActivity extends DeviceListActivityBase {
    public static final String EXTRA_DEVICE_ADDRESS = "device_address";

    @Override
    protected SimulatedReader reader() {
        return SimulatedReader.ATID;
    }

    @Override
    protected String addressExtra() {
        return EXTRA_DEVICE_ADDRESS;
    }
}

// Stand-in for the TSL SDK's DeviceProperties: the output power range of the connected simulated reader, in dBm.
package com.uk.tsl.rfid.asciiprotocol;

import devicesim.SimulatedReader;

public class DeviceProperties {
    private final SimulatedReader device;

    DeviceProperties(SimulatedReader device) {
        this.device = device;
    }

    public int getMinimumCarrierPower() {
        return device.minPower;
    }

    public int getMaximumCarrierPower() {
        return device.maxPower;
    }
}

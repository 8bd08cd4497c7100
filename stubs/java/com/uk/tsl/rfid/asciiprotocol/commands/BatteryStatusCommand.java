// Stand-in for the TSL SDK's BatteryStatusCommand: asks the simulated reader for its charge in percent.
package com.uk.tsl.rfid.asciiprotocol.commands;

import com.uk.tsl.rfid.asciiprotocol.AsciiCommander;

import devicesim.SimulatedReader;

public class BatteryStatusCommand extends AsciiCommandBase {
    private int batteryLevel = -1;

    public int getBatteryLevel() {
        return batteryLevel;
    }

    @Override
    public void execute(AsciiCommander commander, SimulatedReader device) {
        batteryLevel = SimulatedReader.batteryPercent();
        began();
        ended();
    }
}

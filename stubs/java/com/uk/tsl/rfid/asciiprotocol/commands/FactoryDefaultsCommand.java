// Stand-in for the TSL SDK's FactoryDefaultsCommand: puts the simulated reader back to its default (full) output power.
package com.uk.tsl.rfid.asciiprotocol.commands;

import com.uk.tsl.rfid.asciiprotocol.AsciiCommander;

import devicesim.SimulatedReader;

public class FactoryDefaultsCommand extends AsciiCommandBase {
    @Override
    public void execute(AsciiCommander commander, SimulatedReader device) {
        began();
        device.setPower(device.maxPower);
        ended();
    }
}

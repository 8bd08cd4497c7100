// Stand-in for the TSL SDK's InventoryCommand: configures the simulated reader (output power) and, unless told to take no action, reads the tags in range.
package com.uk.tsl.rfid.asciiprotocol.commands;

import com.uk.tsl.rfid.asciiprotocol.AsciiCommander;
import com.uk.tsl.rfid.asciiprotocol.enumerations.TriState;

import devicesim.SimulatedReader;

public class InventoryCommand extends TransponderCommandBase {
    /**
     * The checksum and PC flags are only stored here and never change a reply; the TSL SDK sends
     * them to the reader as parameters of the inventory command.
     */
    private TriState includeChecksum;
    private TriState includePC;
    private TriState takeNoAction = TriState.NO;
    private int outputPower = -1;

    public static InventoryCommand synchronousCommand() {
        InventoryCommand command = new InventoryCommand();
        command.setSynchronous();
        return command;
    }

    public void setIncludeChecksum(TriState value) {
        includeChecksum = value;
    }

    public void setIncludePC(TriState value) {
        includePC = value;
    }

    public void setTakeNoAction(TriState value) {
        takeNoAction = value;
    }

    public void setOutputPower(int value) {
        outputPower = value;
    }

    @Override
    public void execute(AsciiCommander commander, SimulatedReader device) {
        if (outputPower >= 0 && (outputPower < device.minPower || outputPower > device.maxPower)) {
            began();
            fail("ER:006", "Output power " + outputPower + " is outside " + device.minPower + "-" + device.maxPower + " dBm");
            ended();
            return;
        }
        if (outputPower >= 0) {
            device.setPower(outputPower);
        }
        if (takeNoAction == TriState.YES) {
            began();
            ended();
        } else {
            deliver(answeringTags(), device, false);
        }
    }
}

// Stand-in for the TSL SDK's ReadTransponderCommand: one read pass over the simulated reader's tags (selected by the mask), with their RSSI.
package com.uk.tsl.rfid.asciiprotocol.commands;

import com.uk.tsl.rfid.asciiprotocol.AsciiCommander;
import com.uk.tsl.rfid.asciiprotocol.enumerations.Databank;

import devicesim.SimulatedReader;

public class ReadTransponderCommand extends TransponderCommandBase {
    /** Time one read pass takes on the air. */
    private static final long PASS_MILLIS = 100;
    private Databank selectBank;

    public static ReadTransponderCommand synchronousCommand() {
        ReadTransponderCommand command = new ReadTransponderCommand();
        command.setSynchronous();
        return command;
    }

    public void setSelectBank(Databank bank) {
        selectBank = bank;
    }

    @Override
    public void execute(AsciiCommander commander, SimulatedReader device) {
        try {
            Thread.sleep(PASS_MILLIS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        deliver(answeringTags(), device, !isInventoryOnly() && selectBank == Databank.ELECTRONIC_PRODUCT_CODE);
    }
}

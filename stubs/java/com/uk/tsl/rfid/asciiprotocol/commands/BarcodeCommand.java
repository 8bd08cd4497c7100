// Stand-in for the TSL SDK's BarcodeCommand: hands each barcode in front of the simulated reader's scanner to its delegate.
package com.uk.tsl.rfid.asciiprotocol.commands;

import com.uk.tsl.rfid.asciiprotocol.AsciiCommander;
import com.uk.tsl.rfid.asciiprotocol.enumerations.TriState;
import com.uk.tsl.rfid.asciiprotocol.responders.IBarcodeReceivedDelegate;

import devicesim.SimulatedReader;

/**
 * The escape-character setting is only stored here and never used; the TSL SDK sends it to the
 * reader with the command.
 */
public class BarcodeCommand extends AsciiCommandBase {
    private IBarcodeReceivedDelegate barcodeDelegate;
    private TriState useEscapeCharacter;

    public void setUseEscapeCharacter(TriState value) {
        useEscapeCharacter = value;
    }

    public void setBarcodeReceivedDelegate(IBarcodeReceivedDelegate delegate) {
        barcodeDelegate = delegate;
    }

    @Override
    public void execute(AsciiCommander commander, SimulatedReader device) {
        began();
        for (String barcode : SimulatedReader.barcodesInRange()) {
            if (barcodeDelegate != null) {
                barcodeDelegate.barcodeReceived(barcode);
            }
        }
        ended();
    }
}

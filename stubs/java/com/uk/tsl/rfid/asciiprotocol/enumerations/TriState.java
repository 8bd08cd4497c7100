// Stand-in for the TSL SDK enumeration TriState (the values the app uses).
package com.uk.tsl.rfid.asciiprotocol.enumerations;

public enum TriState {
    YES, NO
}

// Stand-in for the TSL SDK enumeration SelectTarget (the values the app uses).
package com.uk.tsl.rfid.asciiprotocol.enumerations;

public enum SelectTarget {
    NOT_SPECIFIED, SESSION_2
}

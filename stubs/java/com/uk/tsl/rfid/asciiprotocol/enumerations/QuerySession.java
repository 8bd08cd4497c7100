// Stand-in for the TSL SDK enumeration QuerySession (the values the app uses).
package com.uk.tsl.rfid.asciiprotocol.enumerations;

public enum QuerySession {
    SESSION_0, SESSION_2
}

// Stand-in for the TSL SDK enumeration QueryTarget (the values the app uses).
package com.uk.tsl.rfid.asciiprotocol.enumerations;

public enum QueryTarget {
    TARGET_A, TARGET_B
}

// Stand-in for the TSL SDK enumeration QuerySelect (the values the app uses).
package com.uk.tsl.rfid.asciiprotocol.enumerations;

public enum QuerySelect {
    ALL, SELECTED
}

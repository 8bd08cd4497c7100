// Stand-in for the TSL SDK enumeration Databank (the values the app uses).
package com.uk.tsl.rfid.asciiprotocol.enumerations;

public enum Databank {
    ELECTRONIC_PRODUCT_CODE
}

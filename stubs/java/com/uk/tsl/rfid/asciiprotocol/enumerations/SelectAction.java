// Stand-in for the TSL SDK enumeration SelectAction (the values the app uses).
package com.uk.tsl.rfid.asciiprotocol.enumerations;

public enum SelectAction {
    NOT_SPECIFIED, DEASSERT_SET_B_NOT_ASSERT_SET_A
}

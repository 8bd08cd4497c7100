// Stand-in for the TSL SDK's TransponderData: one tag of a reply from the simulated reader.
package com.uk.tsl.rfid.asciiprotocol.responders;

public class TransponderData {
    /** An access or backscatter error reported for a tag. */
    public static class ErrorCode {
        private final String description;

        public ErrorCode(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }
    }

    private final String epc;
    private final Integer rssi;
    private final byte[] readData;

    public TransponderData(String epc, Integer rssi, byte[] readData) {
        this.epc = epc;
        this.rssi = rssi;
        this.readData = readData;
    }

    public String getEpc() {
        return epc;
    }

    public Integer getRssi() {
        return rssi;
    }

    public byte[] getReadData() {
        return readData;
    }

    /** The simulated tags always answer, so there is never an access error. */
    public ErrorCode getAccessErrorCode() {
        return null;
    }

    public ErrorCode getBackscatterErrorCode() {
        return null;
    }
}

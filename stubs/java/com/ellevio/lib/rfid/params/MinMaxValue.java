// Stand-in for the ATID SDK's power range value (what ATRfidReader.getPowerGainRange returns), in tenths of dBm.
package com.ellevio.lib.rfid.params;

public class MinMaxValue {
    private final int min;
    private final int max;

    public MinMaxValue(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }
}

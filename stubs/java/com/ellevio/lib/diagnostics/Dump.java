// Stand-in for the ATID SDK's Dump (com.ellevio.lib.diagnostics): bytes as space-separated hex.
package com.ellevio.lib.diagnostics;

public final class Dump {
    private Dump() {
    }

    public static String dump(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}

// Stand-in for the TSL SDK's HexEncoding: bytes to upper-case hex text.
package com.uk.tsl.utils;

public final class HexEncoding {
    private HexEncoding() {
    }

    public static String bytesToString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}

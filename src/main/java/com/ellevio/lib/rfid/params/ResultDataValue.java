/*
 * Pairs a result code with an optional byte payload and can extract a length-prefixed binary block
 * from that payload.
 */
package com.ellevio.lib.rfid.params;

import com.ellevio.lib.diagnostics.ATLog;
import com.ellevio.lib.diagnostics.Dump;
import com.ellevio.lib.rfid.type.ResultCode;

import java.util.Locale;

public class ResultDataValue {
    private final String TAG = "ResultDataValue";

    private final ResultCode mResult;
    private final byte[] mData;

    public ResultDataValue(ResultCode result) {
        mResult = result;
        mData = null;
    }

    /**
     * Keeps the caller's array itself, so later changes to it show through getData.
     */
    public ResultDataValue(ResultCode result, byte[] data) {
        mResult = result;
        mData = data;
    }

    /**
     * Copies length bytes starting at offset into a new array; an out-of-bounds range makes
     * System.arraycopy throw.
     */
    public ResultDataValue(ResultCode result, byte[] data, int offset, int length) {
        mResult = result;
        mData = new byte[length];

        System.arraycopy(data, offset, mData, 0, length);
    }

    public ResultCode getResultCode() {
        return mResult;
    }

    public byte[] getData() {
        return mData;
    }

    // The first byte holds the length of the binary data that follows
    public byte[] getBinary() {
        if(mData == null) {
            ATLog.e(TAG, "ERROR. getBinary() - Failed to invalid data");
            return null;
        }

        if(mData.length < 1) {
            ATLog.e(TAG, "ERROR. getBinary() - Failed to invalid minimum data");
            return null;
        }

        // Masking reads the prefix as unsigned, so count runs 0 to 255; for {3, a, b, c, d} count
        // is 3, the check needs at least 4 bytes, and {a, b, c} is returned with the trailing d
        // ignored.
        int count = mData[0] & 0xFF;

        if(mData.length < (count + 1)) {
            ATLog.e(TAG, "ERROR. getBinary() - Failed to invalid data length");
            return null;
        }

        byte[] buffer = new byte[count];
        System.arraycopy(mData, 1, buffer, 0, count);

        return buffer;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "{%s, [%s]}",
                mResult,
                Dump.dump(mData));
    }
}

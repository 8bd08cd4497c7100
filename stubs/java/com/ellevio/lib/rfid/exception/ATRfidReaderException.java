// Stand-in for the ATID SDK's ATRfidReaderException: a request the (simulated) ATID reader refused.
package com.ellevio.lib.rfid.exception;

import com.ellevio.lib.rfid.type.ResultCode;

public class ATRfidReaderException extends Exception {
    private final ResultCode code;

    public ATRfidReaderException(ResultCode code) {
        super(code.toString());
        this.code = code;
    }

    public ResultCode getCode() {
        return code;
    }
}

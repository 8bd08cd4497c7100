// Stand-in for the ATID SDK's ResultCode: outcome of a request to the (simulated) ATID reader.
package com.ellevio.lib.rfid.type;

public enum ResultCode {
    NoError, NotConnected, InvalidParameter, NoTag
}

/*
 * Holds a transfer's target location row, its type and two dates, with the dates kept as strings.
 */
package com.valtarex.sync;

public class TransferDetail {

    public Long TansferToLocationRowId;
    public String TrasnferType;
    public String TransferredOutDate;
    public String TransferInDueDate;

}

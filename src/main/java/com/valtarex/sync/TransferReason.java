/*
 * Holds one transfer reason as a row id, a reason id and a name.
 */
package com.valtarex.sync;

public class TransferReason {
    public Long rowId;
    public String reasonId;
    public String reasonName;
}

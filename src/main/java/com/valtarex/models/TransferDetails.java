/*
 * Carries transfer details bound by Gson: a target location id, due and transferred-out dates kept
 * as raw strings, and a transfer type.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

public class TransferDetails {
    /**
     * Gson binds by the annotated string, not the field name. Each key here must stay exactly as
     * the JSON sends it, even where it differs from the Java name.
     */
    @SerializedName("TansferToLocationRowId")
    private int transferToLocationRowId;
    @SerializedName("TransferInDueDate")
    private String transferInDueDate;
    @SerializedName("TransferredOutDate")
    private String transferedOutDate;
    @SerializedName("TrasnferType")
    private String transferType;


    public int getTransferToLocationRowId() {
        return transferToLocationRowId;
    }

    public void setTransferToLocationRowId(int transferToLocationRowId) {
        this.transferToLocationRowId = transferToLocationRowId;
    }

    public String getTransferInDueDate() {
        return transferInDueDate;
    }

    public void setTransferInDueDate(String transferInDueDate) {
        this.transferInDueDate = transferInDueDate;
    }

    public String getTransferedOutDate() {
        return transferedOutDate;
    }

    public void setTransferedOutDate(String transferedOutDate) {
        this.transferedOutDate = transferedOutDate;
    }

    public String getTransferType() {
        return transferType;
    }

    public void setTransferType(String transferType) {
        this.transferType = transferType;
    }

}

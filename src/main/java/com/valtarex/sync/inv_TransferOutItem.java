/*
 * Describes one line of a transfer-out list and keeps a display text in step with its numeric
 * status. SetStatus stores a TRFOutStatus value and recomputes StatusText from it, so the two
 * agree only when status changes through SetStatus. Unlike a flag set, status holds exactly one
 * TRFOutStatus value, and HasStatus tests for equality.
 */
package com.valtarex.sync;

public class inv_TransferOutItem {

    public String tagId;
    public String description;
    public String locationName;

    public Long transferOutItemRowId;
    public Long transferOutRowId;
    public Long itemRowId;
    public String itemId;
    /**
     * Computed during construction, while status is still null, so it holds "Rej" until SetStatus
     * computes it again.
     */
    public String StatusText = getStatusText();
    public Byte status;
    public Boolean isOut;
    public String mACAddress;
    public String manufacturer;
    public String sN;
    public String model;

    public Long locationOnHandQtyRowId;
    public String field1;
    public String field2;
    public String field3;
    public String barcode;
    public String itemTypeName;
    public String imagePath;

    public String getStatusText() {
        String status = "";
        // Each branch checks status for null first because HasStatus unboxes it. Ok maps to an
        // empty text, and any code not listed, such as NotScanned (1) or Missing (4), falls
        // through to Rej.
        if (this.status != null && HasStatus(TRFOutStatus.Ok)) {
            status = "";
        } else if (this.status != null && HasStatus(TRFOutStatus.Unknown)) {
            status = "Unk";
        } else if (this.status != null && HasStatus(TRFOutStatus.Sold)) {
            status = "Sold";
        } else if (this.status != null && HasStatus(TRFOutStatus.Duplicate)) {
            status = "Another TRF Out List";
        } else {
            status = "Rej";
        }
        return status;
    }

    public boolean HasStatus(TRFOutStatus status) {
        // Exact equality, not a bit test: status 14 matches only Sold.
        return (Byte.parseByte(status.toString()) == this.status) ? true : false;
    }

    public void SetStatus(TRFOutStatus status) {
        // The parse cannot overflow a byte, since every TRFOutStatus value is at most 14.
        this.status = Byte.parseByte(status.toString());
        this.StatusText = getStatusText();
    }

    /**
     * The numbers are the stored status codes, with 9 unused; toString returns the number so
     * HasStatus and SetStatus can parse it back.
     */
    public enum TRFOutStatus {
        NotScanned(1),
        Ok(2),
        Unknown(3),
        Missing(4),
        New(5),
        MismatchSN(6),
        TransferredOut(7),
        PartiallyScanned(8),
        NotValid(10),
        Duplicate(11),
        ToBeTransferOut(12),
        PendingTransferOu(13),
        Sold(14);
        private int intValue;

        private TRFOutStatus(int intValue) {
            this.intValue = intValue;
        }

        @Override
        public String toString() {
            return String.valueOf(intValue);
        }
    }
}

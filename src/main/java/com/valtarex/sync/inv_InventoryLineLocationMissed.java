/*
 * Holds one missed-item record from a location's inventory line and treats its Status byte as a
 * set of bit flags. HasStatus, AddStatus and RemoveStatus each first turn a null Status into 0.
 * They then test, set or clear the bit whose value MissStatus.toString returns as a decimal
 * string.
 */
package com.valtarex.sync;

public class inv_InventoryLineLocationMissed {
    public long MissId;
    public long InventoryLineLocationId;
    public String LocationEPC;
    public String LocationBarCode;
    public String MovedToLocationId;
    public Byte Status;
    public String EPC;
    public String BarCode;
    public Boolean CapturedViaEPC;
    public Boolean CapturedViaBarCode;
    /**
     * Runs during field initialisation, when BarCode, EPC and both capture flags are still null,
     * so it holds null unless reassigned later.
     */
    public String EpcOrBarcode = EPCorBarcode();

    public Long regID;
    public String ItemId;
    public String qty;
    public String uoM;
    public String imagePath;
    public String description;
    public String itemTypeName;
    public Byte TypeID;
    public String currentStatus;

    // use true false to check the status
    public boolean HasStatus(MissStatus status) {
        if (Status == null) {
            Status = 0;
        }
        // Unkown has the value 0, which a mask test would match for any Status, so here it means
        // that no flag is set at all.
        if (status == MissStatus.Unkown) {
            return (Status == 0) ? true : false;
        }
        // Masks out the requested bit: for Status 5 (MisPlaced plus Correction), Correction gives
        // 5 & 4 = 4, so true, while Resolved gives 5 & 2 = 0, so false.
        return ((Status & Byte.parseByte(status.toString())) == Byte.parseByte(status.toString())) ? true : false;
    }

    public void AddStatus(MissStatus status) {
        if (Status == null) {
            Status = 0;
        }
        Status = (byte) (Status | Integer.parseInt(status.toString()));
    }

    public void RemoveStatus(MissStatus status) {
        if (Status == null) {
            Status = 0;
        }
        // Clears only the requested bit: Status 5 with Correction removed becomes 5 & ~4 = 1,
        // leaving MisPlaced set.
        Status = (byte) (Status & (~(Integer.parseInt(status.toString()))));
    }

    public String EPCorBarcode() {
        String epcORbarcode = "";
        // A capture flag counts once it is non-null, so CapturedViaBarCode set to false still
        // picks BarCode; with neither source usable the result is BarCode, which may be null.
        if (CapturedViaBarCode != null && BarCode != null) {
            epcORbarcode = BarCode;
        } else if (CapturedViaEPC != null && EPC != null) {
            epcORbarcode = EPC;
        } else {
            epcORbarcode = BarCode;
        }
        return epcORbarcode;
    }

    public enum MissStatus {
        Unkown(0),
        MisPlaced(1),
        Resolved(2),
        Correction(4),
        MovedTo(8),
        NotScanned(16),
        Found(32);
        private int intValue;

        private MissStatus(int intValue) {
            this.intValue = intValue;
        }

        @Override
        public String toString() {
            return String.valueOf(intValue);
        }
    }
}

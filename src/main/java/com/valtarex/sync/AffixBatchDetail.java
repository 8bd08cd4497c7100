/*
 * Plain data holder for one asset row in a capture batch, plus a small bit-flag helper around the
 * int Status field. CaptureStatus values map to integers through toString, and HasStatus,
 * AddStatus and RemoveStatus parse that text back to combine or test bits.
 */
package com.valtarex.sync;

import java.util.ArrayList;
import java.util.List;

public class AffixBatchDetail {
    public Long AvailabilityId;
    public Long categoryId;
    public String Manufacturer;
    public String Model;
    public Long itemConditionId;
    public String Color;
    public String Description;
    public String ExField1;
    public String ExField2;
    public String ExField3;
    public List<String> ImagePathList;
    public Long AvailabilityReasonId;
    public long ItemRowId;
    public String RefId;
    public Long locationId;
    public String TagId;
    public String SerialNo;
    public String AssetType;
    public Long AssetTypeId;
    public String AssetId;
    public String BatchId;
    public Integer ImportStatus;
    public String ImportStatusText;
    public boolean HasTagID;
    public boolean HasBarcode;
    public int Status;
    public String MacAddress;
    public String Barcode;
    public String Location;
    /**
     * Each constant's toString returns its number as text, for example DuplicateTagID gives "2".
     */
    public enum ImportStatus{
        OK(1), DuplicateTagID(2), EmptyTagID(3), InValidAssetID(4);
        private int intValue;
        ImportStatus(int v){
            intValue = v;
        }

        @Override
        public String toString() {
            return String.valueOf(this.intValue);
        }
    }
    /**
     * A zero argument means "no flags" and matches only when Status is exactly 0. Otherwise any
     * shared bit is enough: with Status 1, HasStatus(3) is true.
     */
    public boolean HasStatus(int status){
        if(status == 0)
            return this.Status == 0;
        return (status & this.Status) != 0;
    }
    /**
     * Unlike the int overload, every bit of the given status must be set. With Status 1,
     * HasStatus(Done) is false because Done is 3; after AddStatus(EditMode), Status is 3 and it
     * becomes true.
     */
    public boolean HasStatus(CaptureStatus status){
        if(status == CaptureStatus.Pending)
            return this.Status == 0;

        return (this.Status & Integer.parseInt(status.toString())) == Integer.parseInt(status.toString());
    }
    /**
     * ORs the status bits in. Pending is 0, so adding it leaves Status unchanged.
     */
    public void AddStatus(CaptureStatus status){
        this.Status = this.Status | Integer.parseInt(status.toString());
    }
    /**
     * Clears the status bits. From Status 3, RemoveStatus(Found) leaves 2; removing Pending
     * changes nothing.
     */
    public void RemoveStatus(CaptureStatus status){
        this.Status = this.Status & ~Integer.parseInt(status.toString());
    }

    /**
     * Found and EditMode are single bits, and Done (3) is their union, so it can be set or tested
     * as a pair. The integer is exposed only through toString.
     */
    public enum CaptureStatus {
        Pending(0), Found(1), EditMode(2), Done(3), Failed(4);


        private int intValue;

        CaptureStatus(int v) {
            this.intValue = v;
        }

        @Override
        public String toString() {
            return String.valueOf(this.intValue);
        }
    }

    public List<Inv_ImportCapturedAssetAttributes> attributes = new ArrayList<>();
    public String latitude;
    public String longitude;
}

/*
 * Holds one asset captured on a handheld: descriptive fields, location, tag data, images and a
 * capture status in AssetStatus. AssetStatus is a bit set. The CaptureStatus overloads parse each
 * status's string form as an int mask and use it to test, add, clear, compare or replace bits. The
 * int HasStatus tests raw masks. The nested Validator declares required-field rules for location,
 * category and asset id, each with a user-facing message.
 */
package com.valtarex.sync;

import android.graphics.Bitmap;
import android.net.Uri;

import br.com.fluentvalidator.AbstractValidator;

import com.valtarex.models.ResponseAsset;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class inv_HandheldCapturedAsset implements Serializable {

    private static final long serialVersionUID = 1L;
    public boolean mapSelected;
    public Long _id;

    // Auto
    public String HandheldCapturedAssetId;
    public Long EmployeeId;
    public String Manufacturer;
    public String Model;
    public String AssetDescription;
    public String SN;
    public String MACAddress;
    public Double Usedful;
    public Long UsedfulTypeId;
    public String AvailabilityId;
    public Integer AssetStatus;
    public String ParentId;
    public String Field1;
    public String Field2;
    public String Field3;
    public List<AssetImage> images;
    public Date CheckOutDate;
    // Selected Data
    public Long ItemRowId;
    public String HHAssetId;
    public String RefId;
    public String AvailabilityReasonId;
    public Long itemConditionId;
    public String itemTypeName;
    public String locationName;
    public String CategoryId;
    public Long HHAssetType;
    // Location
    public Long LocationId;
    public String Latitude;
    public String Longitude;
    // Tag
    public String EPC;
    public String Barcode;

    public List<Attribute> assetAttributes;
    public List<Inv_ImportCapturedAssetAttributes> assetAttribute;
    // Client
    public Long BatchId;
    public List<String> ImageData;
    public String color;
    public byte[] ImageContent;

    public Boolean CapturedviaBarcode;
    public String ModifiedDate;
    public List<TagDetail> tags = new ArrayList<>();

    public Bitmap pictureBitmap;
    public Uri pictureUri;
    public Date PMDueDate;
    public ResponseAsset responseAsset;
    public Boolean CapturedviaEPC;
    public String ErrorText;

    public int ListIndex;

    /**
     * Zero asks whether no bit is set; any other mask is true if it shares at least one bit, e.g.
     * AssetStatus 5 matches mask 4 or 6 but not 2. AssetStatus is unboxed here and in the methods
     * below, so it must be non-null.
     */
    public boolean HasStatus(int value)
    {
        if (value == 0)
            return (AssetStatus == 0);

        return (value & AssetStatus) != 0;
    }
    /**
     * Unlike the int overload, every bit of the mask must be set, so AssetStatus 5 against a mask
     * of 6 is false. Pending is tested as no bits set rather than as a mask.
     */
    public boolean HasStatus(AffixBatchDetail.CaptureStatus value)
    {
        if(value == AffixBatchDetail.CaptureStatus.Pending)
            return AssetStatus == 0;

        return (AssetStatus & Integer.parseInt(value.toString())) == Integer.parseInt(value.toString());
    }

    /**
     * Bitwise OR keeps existing bits, so adding the same status twice changes nothing.
     */
    public void AddStatus(AffixBatchDetail.CaptureStatus value)
    {
        this.AssetStatus = this.AssetStatus | Integer.parseInt(value.toString());
    }

    /**
     * AND with the complement clears only that mask's bits, e.g. 5 with mask 4 becomes 1.
     */
    public void RemoveStatus(AffixBatchDetail.CaptureStatus value)
    {
        this.AssetStatus = (this.AssetStatus & (~ Integer.parseInt(value.toString())));
    }

    /**
     * True only when the whole value equals the mask, so any extra bit makes it false, unlike
     * HasStatus.
     */
    public boolean CheckStatus(AffixBatchDetail.CaptureStatus value)
    {
        return AssetStatus == Integer.parseInt(value.toString());
    }

    /**
     * Replaces all existing bits with this one status.
     */
    public void SetStatus(AffixBatchDetail.CaptureStatus value)
    {
        this.AssetStatus = Integer.parseInt(value.toString());
    }

    /**
     * Non-static inner class, so it is created through an enclosing inv_HandheldCapturedAsset. The
     * rules run against whatever instance is passed to validate.
     */
    class Validator extends AbstractValidator<inv_HandheldCapturedAsset> {
        @Override
        public void rules() {
                ruleFor(user -> user.LocationId)
                        .must(a -> {
                            return Objects.nonNull(a);
                        })
                        .withMessage("Please select a location");

                ruleFor(user -> user.HHAssetType)
                        .must(a -> {
                            return Objects.nonNull(a);
                        })
                        .withMessage("Please select a category");


                // An empty string fails as well as null; a whitespace-only id passes, since only
                // isEmpty is checked.
                ruleFor(user -> user.HHAssetId)
                        .must(a -> {
                            return a != null && !a.isEmpty();
                        })
                        .withMessage("Please insert AssetID");
        }
    }
}

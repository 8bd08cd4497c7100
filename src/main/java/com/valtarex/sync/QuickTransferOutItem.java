/*
 * Data holder for one transferred item: row and status ids, descriptive strings, and a boxed Float
 * net book value that may be null.
 */
package com.valtarex.sync;

public class QuickTransferOutItem {
    public Long TransferOutItemRowId,TransferOutStatusId,LocationOnHandQtyRowId;
    public String Description,SN,MacAddress,TagID,Comments,CurrentStatus,AssetType,Model,
            Manufacturer,CurrentLocationName,ImagePath,CustomField1,CustomField2,CustomField3,AssetId,RefAssetId;
    public Float NetBookValue;
}

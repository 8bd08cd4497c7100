/*
 * Serializable service view of one asset: identity fields, a list of AssetService_DTO entries and
 * reading data. The helper methods turn the raw fields into display strings and never return null.
 * The current reading prefers ReadingValue and falls back to the first ReadingList entry.
 */
package com.valtarex.sync;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class AssetServiceDetailsResponse implements Serializable {
    public Long ItemRowId;
    public String ItemId;
    public String RefId;
    public String Brand;
    public String Model;
    public String SerialNo;
    public String TagId;
    public String Description;
    public String Color;
    public String Status;
    public Long StatusId;
    public String Category;
    public String Condition;
    public String AssignLocation;
    public String CurrentLocation;
    public String WarrantyEndDate;
    public String AvailabilityName;
    public Double AvailabilityDownHrs;
    public String WarrentyEndDate;
    /**
     * The private reading fields are reached only through the getters below.
     */
    private ArrayList<ReadingList> ReadingList;
    private Double ReadingValue;
    private String ReadingUOM;

    public ArrayList<AssetService_DTO> AssetServices = new ArrayList<>();
    public class ReadingList implements Serializable {
        public Long RowId;
        public Double ReadingValue;
        public Long ItemRowId;
    }

    /**
     * True when at least one service is not a system one as defined by isSystem. An empty
     * AssetServices list gives false.
     */
    public Boolean hasPM(){
        int count = 0;

        for(AssetService_DTO service : AssetServices){
            if(!service.isSystem())
                count ++;
        }

        return count > 0;
    }

    /**
     * Empty or null ItemId gives "". Otherwise every occurrence of the two marker sequences is
     * removed.
     */
    public String getReadableAssetId(){
        if(TextUtils.isEmpty(ItemId))
            return "";
        return ItemId.replace("Â«","").replace("Â»","");
    }

    public String getReadableCategory(){
        return Category == null ? "" :
                Category;
    }

    /**
     * A positive ReadingValue wins and is formatted with at most two decimals, for example 3.14159
     * gives "3.14" and 7.0 gives "7". A null, zero or negative value falls through to the first
     * list entry. A missing or empty list, or a null entry value, gives "0".
     */
    public String getCurrentReading(){
        if(ReadingValue != null && ReadingValue > 0)
            return new DecimalFormat("#.##").format(ReadingValue);

        if(ReadingList == null)
            return "0";

        if(ReadingList.size() == 0)
            return "0";

        return ReadingList.get(0).ReadingValue == null ? "0" :
                new DecimalFormat("#.##").format(ReadingList.get(0).ReadingValue);
    }

    public String getCurrentReadingType(){
        return ReadingUOM == null ? "" :
                ReadingUOM;
    }

    /**
     * The result always has a space between the parts, so a missing unit leaves a trailing space,
     * as in "7 ".
     */
    public String getReadableCurrentReadingWithType(){
        return this.getCurrentReading() + " " + this.getCurrentReadingType();
    }
}

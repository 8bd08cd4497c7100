/*
 * Describes one item's stock at a location: quantities, flags and display attributes, with tags
 * holding nested entries of this same type.
 */
package com.valtarex.sync;

import java.util.List;

public class StockAvailability {

    public String itemId;

    public Long locationRowId;
    public Long itemRowId;

    public String location;
    /**
     * Primitive, so an unset quantity reads as 0, unlike the nullable Float price.
     */
    public float qty;
    public float requestedQty;

    public Boolean isOnSalesFloor;
    public Boolean hasTagID;

    public String model;
    public String brand;
    public String size;
    public String uoM;
    public Float price;
    public String description;
    public String color;
    public String imagePath;
    public String tagId;
    public boolean isMainItem;
    public List<StockAvailability> tags;
    public long pickupQueueRowId;
}

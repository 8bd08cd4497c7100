/*
 * Plain data holder for one item's tag, identifiers, description, location, type and units flag.
 */
package com.valtarex.sync;

public class inv_Item {
    public Long id;
    public String tagId;
    public String description;
    public String location;
    public String itemId;
    public String ERPId;
    public String itemType;
    public Boolean hasUoms;
}

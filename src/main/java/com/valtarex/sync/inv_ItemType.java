/*
 * Plain data holder for an item type's ID, name, auto-description flag and parent ID.
 */
package com.valtarex.sync;

public class inv_ItemType {
    public String itemTypeID;
    public String itemTypeName;
    public Boolean isDescriptionAuto;
    public long parentID;

}

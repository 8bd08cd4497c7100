/*
 * Public fields only, describing one item registration with its location, codes, descriptive text,
 * a numeric pCS and an integer scan status.
 */
package com.valtarex.sync;

public class inv_ItemRegistration {

    public Long itemRegistrationId;
    public String locationId;
    public String memepcCode;
    public String status;
    public String itemId;
    public String uoM;
    public String description;
    public String itemTypeName;
    public Double pCS;
    public String barCode;
    public Long locationOnhandQtyRowId;
    public int scanStatus;
    public String imagePath;

}

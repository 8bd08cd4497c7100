/*
 * Pairs a warranty type id with its name.
 */
package com.valtarex.sync;

public class NewWarrantyType {
    public Long WarrantyTypeId;
    public String WarrantyTypeName;

    /**
     * Prints both fields after the class name, e.g. NewWarrantyType{WarrantyTypeId=4,
     * WarrantyTypeName='X'}.
     */
    @Override
    public String toString() {
        return "NewWarrantyType{" +
                "WarrantyTypeId=" + WarrantyTypeId +
                ", WarrantyTypeName='" + WarrantyTypeName + '\'' +
                '}';
    }
}

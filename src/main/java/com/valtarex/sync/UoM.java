/*
 * Holds one unit of measure as a row id and a name.
 */
package com.valtarex.sync;

public class UoM {
    public Long uoMRowId;
    public String uoMName;

}

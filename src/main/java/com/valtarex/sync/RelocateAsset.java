/*
 * Holds a new location row id, an on-hand quantity row id and a nullable relocated flag.
 */
package com.valtarex.sync;

public class RelocateAsset {
    public long NewLocationRowId, LocationOnhandQtyRowId;
    public Boolean Relocated;
}

/*
 * Three-string data holder with a tag id, a serial number and an asset id.
 */
package com.valtarex.sync;

public class AssetIdRequest {
    public String TagId;
    public String SerialNumber;
    public String AssetId;
}

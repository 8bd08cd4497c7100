/*
 * Package-private holder of four boxed flags; each stays null when not present in the JSON.
 */
package com.valtarex.sync;

class Configuration {
    public Boolean BarcodeOnly;
    public Boolean CapturedAssetShouldVerify;
    public Boolean AutoAssetId;
    public Boolean UsePreEncodedTag;
}

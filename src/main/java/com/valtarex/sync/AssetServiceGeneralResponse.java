/*
 * Serializable wrapper with a status, a message and a list of AssetServiceDetailsResponse items.
 */
package com.valtarex.sync;

import java.io.Serializable;
import java.util.List;

public class AssetServiceGeneralResponse implements Serializable {
    public Integer status;
    public String message;
    public List<AssetServiceDetailsResponse> data;
}

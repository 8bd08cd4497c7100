/*
 * Wrapper holding a status and a message with a single AssetServiceDetailsResponse, not a list.
 */
package com.valtarex.sync;

public class AssetServiceRequestGeneralResponse{
    public Integer status;
    public String message;
    public AssetServiceDetailsResponse data;
}

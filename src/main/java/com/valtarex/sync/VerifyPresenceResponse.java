/*
 * Wraps a message, a status code and a list of RelocateAsset results.
 */
package com.valtarex.sync;

import java.util.List;

public class VerifyPresenceResponse {
    public String message;
    public List<RelocateAsset> result;
    public Integer statusCode;
}

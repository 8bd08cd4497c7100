package com.valtarex.models.response;

/**
 * An element of the "ExtraFields" list of ResponseGetAsset; nothing reads its content.
 */
public class ResponseExtraFields {
}

package com.valtarex.models.request;

/**
 * Body type of ApiInterface.getAsset; no caller builds one.
 */
public class RequestGetAsset {
}

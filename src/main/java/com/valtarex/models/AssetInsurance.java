package com.valtarex.models;

/**
 * The insurance of an asset, sent as "AssetInsurances" with an asset update: the same fields as
 * the one nested in an asset inquiry.
 */
public class AssetInsurance extends com.valtarex.sync.AssetInsurance {
}

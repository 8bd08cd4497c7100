/*
 * Identifies, by row id, the item whose service details are requested.
 */
package com.valtarex.sync;

public class GetAssetServiceDetails
{
	public Long itemRowId;
}

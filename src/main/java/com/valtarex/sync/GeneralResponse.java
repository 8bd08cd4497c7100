/*
 * Collects the lookup lists and single results a server reply can carry, such as GL accounts, item
 * attributes, service types, vendors, warranty types and fixed readers, alongside a status code, a
 * message and display formats.
 */
package com.valtarex.sync;

import java.util.List;

public class GeneralResponse
{
	public List<GLAccount> GLAccounts;
	public Integer status;
	public String message;
	public String currencyType;
	public String dateFormat;
	public String timeFormat;
	public List<CheckOutInAttribute> itemTypeAttrs;
	public List<CheckOutInAttributeValue> itemSpecValues;
	public List<ServiceType> serviceTypes;
	public List<RepairVendor> vendors;
	public List<WarrantyType> warrantyTypes;
	public List<ReaderData> allFixedReaders;
	public AssetServiceLineItem serviceDetail;
	public ReaderData reader;
	public List<ReaderPortLocationZone> data;
}

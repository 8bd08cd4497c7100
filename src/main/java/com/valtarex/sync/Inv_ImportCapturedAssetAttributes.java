/*
 * Holds one captured asset specification: its id, label, type and value, plus the row ids linking
 * the specification and the value.
 */
package com.valtarex.sync;

public class Inv_ImportCapturedAssetAttributes
{
	public Long RowId;
	public String SpecificationId;
	public String SpecificationLabel;
	public Long SpecificationTypeId;
	public String SpecificationValue;
	public Long SpecificationValueRowId;
	public Long SpecificationRowId;
}

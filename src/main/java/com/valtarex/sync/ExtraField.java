/*
 * Pairs a custom field's row id with its field name.
 */
package com.valtarex.sync;

public class ExtraField
{
	public Long RowId;
	public String FieldName;
}

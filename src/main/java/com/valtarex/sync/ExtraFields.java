/*
 * Holds one custom field value keyed by the field's id.
 */
package com.valtarex.sync;

public class ExtraFields
{
	public Long Id;
	public String Value;
}

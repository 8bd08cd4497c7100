/*
 * Carries a reader row id, held as text, for a single-reader lookup.
 */
package com.valtarex.sync;

public class GetReaderById
{
	public String RowId;
}

/*
 * Pairs a status with the single reader record returned for an id lookup.
 */
package com.valtarex.sync;

public class GerReaderByIdResponse
{
	public Integer status;
	public ReaderData reader;
}

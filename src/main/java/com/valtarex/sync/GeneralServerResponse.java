/*
 * Holds a server reply's message, error texts and integer status.
 */
package com.valtarex.sync;

public class GeneralServerResponse
{
	public String message;
	public String innerError;
	public String error;
	public int status;
}

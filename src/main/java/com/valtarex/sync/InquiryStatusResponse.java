/*
 * Holds one inquiry status code and its message.
 */
package com.valtarex.sync;

public class InquiryStatusResponse
{
	public int Code;
	public String message;
}

/*
 * Pairs an asset id with the status entries returned for it.
 */
package com.valtarex.sync;

import java.util.List;

public class InquiryResultResponse
{
	public String assetId;
	public List<InquiryStatusResponse> status;
}

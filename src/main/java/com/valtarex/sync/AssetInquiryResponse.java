/*
 * Response wrapper pairing a status code and message with lists of AssetInquiry rows, extra fields
 * and inquiry results.
 */
package com.valtarex.sync;

import java.util.List;

public class AssetInquiryResponse {
    public int status;
    public List<AssetInquiry> list;
    public List<ExtraField> ExtraFields;
    public List<InquiryResultResponse> result;
    public String message;
}

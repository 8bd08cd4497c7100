/*
 * Carries one transfer-out or transfer-in batch between handheld and server: ids, locations,
 * printer, flags and a page of HHTransferOutItem records. Three enums map request kinds,
 * validation outcomes and location types to numeric codes, and their toString gives each code as
 * text. Paging uses StartIndex, PageSize and totalExpected, from which isLast decides whether the
 * current page ends the set.
 */
package com.valtarex.sync;

import java.util.ArrayList;
import java.util.List;

public class HHTransferOut
{
	/**
	 * Request kinds with codes 1 to 7; for example, TransferIn gives "4".
	 */
	public enum TRFOutRequestType
	{
		Initial (1), TransferredOut (2), CancelTransferOut (3), TransferIn (4), TransferredIn (5), SearchTransferOut (6), ReturnToSupplier (7);

		private int intValue;

		private TRFOutRequestType(int value)
		{
			intValue = value;
		}

		@Override
		public String toString()
		{
			return String.valueOf(intValue);
		}
	};

	/**
	 * Outcome codes run from 1 to 13 without gaps; for example, 3 is SuccessfullyTransferredOut
	 * and 13 is ApprovalError.
	 */
	public enum TransferOutValidationResult
	{
		IdNumberingError (1), NoValidItemError (2), SuccessfullyTransferredOut (3), SuccessfullyCanceled (4), UnknownError (5), InvalidTransferOutId (6),
		SuccessfullyTransferredIn (7), TransferInFailed (8), InvalidHandheldId(9), TransferOutCompleted(10), SuccessfullyTransferOutNotPrinted(11), SuccessfullyTransferredInNotPrinted(12), ApprovalError(13);

		private int intValue;

		private TransferOutValidationResult(int value)
		{
			intValue = value;
		}

		@Override
		public String toString()
		{
			return String.valueOf(intValue);
		}
	};

    public enum TransferLocationType
    {
        Internal (1), External (2);

        private int intValue;

        private TransferLocationType(int value)
        {
            intValue = value;
        }

        @Override
        public String toString()
        {
            return String.valueOf(intValue);
        }
    }

	public Integer status;
	public int StartIndex;
	public int PageSize;
	public Long totalExpected;
	public String message;
	public String transferOutId;
	public Long transferOutRowId;
	public String transferOutErpId;
	public String reasonId;
	public int transferToId;
	public List<Long> locationOnHandQtyRowIDs;
	public boolean IsFirstPart; 
	public boolean IsLastPart;
	public int validationResult;
	public Long fromLocationId; 
	public Long toLocationId;
	public List<HHTransferOutItem> transferOutItems;
	public String printerId;
	public Integer transferOutRequestType;
	public Long handheldId;
	public String HandheldName;
	public String transferInRowId;
	public Long selectedTransferInRowId;
	public String capturedDate;
    public String deliverEmployeeId;
    public String dueDate;
    public Long vendorRowId;
    public Boolean isHHTransferOutEnabled;
    public String hHRequestStatus;
    public Boolean isPermenantTransfer;
    public Boolean isInternalTransfer;
    public Boolean isTransferOutScan;
    public Integer itemSelectMethod;
    public String field1Name;
    public String field2Name;
    public String field3Name;


    /**
     * At construction totalExpected is null and StartIndex is 0, so IsLastPart and IsFirstPart
     * both start true and are not recomputed when the paging fields change later. The item list
     * starts empty rather than null.
     */
    public HHTransferOut()
	{
		IsLastPart = isLast();
		IsFirstPart = (StartIndex == 0);
		transferOutItems = new ArrayList<HHTransferOutItem>();
	}
	
	/**
	 * Returns true when totalExpected is null or the page end reaches it. For example, StartIndex
	 * 40 and PageSize 20 against totalExpected 55 gives 60 >= 55, so true; against 100 it gives
	 * false.
	 */
	public boolean isLast()
	{
		if (totalExpected == null) return true; 
		if ((StartIndex + PageSize) >= totalExpected) return true;
		else return false;
	}
}

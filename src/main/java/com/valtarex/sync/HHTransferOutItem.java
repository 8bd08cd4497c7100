/*
 * Describes one item in a transfer-out list and turns its integer status into display text using
 * the TRFOutStatus codes.
 */
package com.valtarex.sync;

public class HHTransferOutItem
{
	/**
	 * Item states with codes 0 to 15, skipping 9; HasStatus and SetStatus convert between these
	 * constants and the integer status field through toString.
	 */
	public enum TRFOutStatus
	{
		Pending (0),
		NotScanned (1), 
		Ok (2), 
		Unknown (3), 
		Missing (4), 
		New (5),
		MismatchSN(6),
		TransferredOut(7),
		PartiallyScanned(8),
		NotValid(10),
		Duplicate(11),
		ToBeTransferOut(12),
		PendingTransferOu(13),
		Sold(14),
		CheckedOut(15);
		
		private int intValue;
		
		private TRFOutStatus(int value)
		{
			intValue = value;
		}		
		@Override
		public String toString()
		{
			return String.valueOf(intValue);
		}
	};
	
	public Long transferOutItemRowId;
	public Long transferOutRowId;
	public Long itemRowId;
	public String tagId;
	public String sN;
	public String itemId;
	public String description;
	public String uoM;
	public String locationName;
	public String manufacturer;
	public String model;
	public Double qty;
	public String barcode;
	public Integer status;
	public boolean isValid;
	public Boolean isOut;
	public String mACAddress;
	public String itemTypeName;
	public String imagePath;
	public String invalidMessage;
	public String StatusText;
	public String field1;
    public String field2;
    public String field3;
	
	/**
	 * status is still null here, so StatusText always starts as "Rej" and does not follow later
	 * status changes.
	 */
	public HHTransferOutItem()
	{
		StatusText = getStatusText();
	}
	
	/**
	 * Checks six statuses in turn and falls back to "Rej". Status 14 gives "Sold", 2 gives an
	 * empty string, and null or any other code, such as 0, gives "Rej". Each null test comes first
	 * because HasStatus unboxes status.
	 */
	public String getStatusText()
	{
		if (status != null && HasStatus (TRFOutStatus.Ok)) return "";
		else if (status != null && HasStatus (TRFOutStatus.Unknown)) return "Unknown";
		else if (status != null && HasStatus (TRFOutStatus.Sold)) return "Sold";
		else if (status != null && HasStatus (TRFOutStatus.TransferredOut)) return "Transferred Out";
		else if (status != null && HasStatus (TRFOutStatus.MismatchSN)) return "Mismatch SN";
		else if (status != null && HasStatus (TRFOutStatus.CheckedOut)) return "Checked Out";
		else return "Rej";
	}
	
	/**
	 * Parses the constant's code back from its toString text and compares it with the unboxed
	 * status, so a null status throws NullPointerException.
	 */
	public boolean HasStatus (TRFOutStatus statusToCheck)
	{
		return (Integer.parseInt ((statusToCheck.toString())) == status); 
	}
	
	public void SetStatus (TRFOutStatus statusToCheck)
	{
		status = Integer.parseInt (statusToCheck.toString());
	}

}

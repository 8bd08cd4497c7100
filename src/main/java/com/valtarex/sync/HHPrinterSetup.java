/*
 * Pairs a printer id with its display name.
 */
package com.valtarex.sync;

public class HHPrinterSetup
{
	public String printerId;
	public String printerName;
}

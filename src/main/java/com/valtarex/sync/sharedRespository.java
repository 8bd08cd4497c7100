/*
 * Keeps process-wide state in static fields that any screen can read or replace, such as reader
 * devices, Bluetooth details, a pending transfer-out, date patterns and a feature list. Each
 * assignment replaces the value for every caller. checkMenu reads featureList, a comma-separated
 * string of menu IDs, to decide whether a MenuID is enabled.
 */
package com.valtarex.sync;

import android.bluetooth.BluetoothDevice;
import android.view.View;

import com.valtarex.models.RFBlaster;
import com.valtarex.models.TSLReader;
import com.valtarex.models.ZebraReader;

import java.util.List;

public class sharedRespository {
    public static inv_InventoryLineItem item;
    public static View view = null;
    public static boolean isBluetoothReader = false;
    public static String mDeviceAddress;
    public static List<BluetoothDevice> mBles;

    public static TSLReader TSLDevice = null;
    public static RFBlaster RFBlasterDevice = null;
    public static ZebraReader ZebraDevice = null;
    public static QuickSearchResultItem qSItem = null;
    public static int ScanType = 0;

    public static boolean isFirstUpdate = false;
    public static boolean SSLEnabled = true;
    public static HHTransferOut PendingTransferOut;
    public static String featureList = "";
    public static String dateFormat = "MM/dd/yyyy";
    public static String dateFormatBatch = "-MMdd-HHmmss";
    public static String dateFormatCSV = "dd/MM/yyyy-HH:mm:ss";
    public static String dateFormatCSV_sm = "dd/MM/yyyy-HH:mm:ss";
    public static String dateTimeFormat = "MM/dd/yyyy hh:mm:ss aa";
    public static List<String> customFieldNames;

    /**
     * A menu is disabled when its numeric ID appears as an exact entry: with featureList "10,63",
     * Asset (63) returns false and AssetRegister (45) returns true. An empty featureList splits
     * into one empty entry, so every menu stays enabled, and an entry with a space, such as " 63",
     * never matches.
     */
    public static boolean checkMenu(MenuID id) {
        int menuID = id.intValue;

        boolean isEnable = true;
        String[] featureIds = featureList.split(",");

        for (String feature : featureIds) {

            if (feature.equals(String.valueOf(menuID))) {
                isEnable = false;
            }
        }
        return isEnable;
    }


    /**
     * Each constant carries the numeric ID that checkMenu compares with the featureList entries;
     * the IDs are not in sequence.
     */
    public enum MenuID {

        Asset(63),
        AssetRegister(45),
        AssetTransfer(74),
        AssetAudit(64),
        LocationAudit(10),
        AssetSearch(14),
        MisplacedSearch(15),
        RandomScan(16),
        CheckOutIn(65),
        CheckIn(24),
        CheckOut(25),
        ItemAudit(23);

        private int intValue;

        private MenuID(int intValue) {
            this.intValue = intValue;
        }

        @Override
        public String toString() {
            return String.valueOf(intValue);
        }
    }

}

/*
 * Error entry with a row id, a list index, a list of integer validation errors and an HHAssetID
 * string, plus an enum of numbered error kinds.
 */
package com.valtarex.sync;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegisterError {

    @SerializedName("RowId")
    public Long RowId;

    @SerializedName("ListIndex")
    public Long ListIndex;

    @SerializedName("ValidationErrors")
    public List<Integer> ValidationErrors;

    @SerializedName("HHAssetID")
    public String HHAssetID;

    public RegisterError() {
    }

    /**
     * Each constant carries a code from 1 to 6, and toString returns it as a decimal string, e.g.
     * DuplicateBarcode gives "2".
     */
    public enum ErrorStatus {
        DuplicateTagId(1),
        DuplicateBarcode(2),
        DuplicateMacAddress(3),
        DuplicateAssetId(4),
        TagRetired(5),
        DuplicateSerialNumber(6);

        private int intValue;

        private ErrorStatus(int value) {
            this.intValue = value;
        }

        @Override
        public String toString() {
            return String.valueOf(intValue);
        }
    }
}

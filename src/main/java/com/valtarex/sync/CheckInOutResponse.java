/*
 * Extends DefaultResponse with the row id of a check-out or check-in and an optional list of
 * CheckInOutData, so one class reads the reply of either operation.
 */
package com.valtarex.sync;

import com.valtarex.models.CheckInOutData;
import com.valtarex.models.response.DefaultResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckInOutResponse extends DefaultResponse {

    /**
     * Gson reads either checkoutRowId or checkinRowId into this field, but always writes it back
     * under checkoutRowId.
     */
    @SerializedName(value = "checkoutRowId", alternate = "checkinRowId")
    private int checkInOutRowId;

    @SerializedName("data")
    private List<CheckInOutData> data;

    public CheckInOutResponse() {
    }

    public CheckInOutResponse(int checkoutRowId) {
        this.checkInOutRowId = checkoutRowId;
    }

    public int getCheckInOutRowId() {
        return checkInOutRowId;
    }

    public void setCheckInOutRowId(int checkInOutRowId) {
        this.checkInOutRowId = checkInOutRowId;
    }


    public List<CheckInOutData> getData() {
        return data;
    }

    public void setData(List<CheckInOutData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // The data part is printed only when the list is set; otherwise the string has just the
        // row id, status and message, with the row id labelled checkOutRowId in both cases.
        if (data != null) {
            return "{" +
                    "checkOutRowId=" + checkInOutRowId +
                    ", data=" + data.toString() +
                    ", status=" + getStatus() +
                    ", message=" + getMessage() +
                    "}";
        }
        return "{" +
                "checkOutRowId=" + checkInOutRowId +
                ", status=" + getStatus() +
                ", message=" + getMessage() +
                "}";

    }
}

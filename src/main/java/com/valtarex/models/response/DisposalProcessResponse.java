/*
 * Response listing DisposalItem entries under data. The empty constructor sets nothing, so data
 * stays null until Gson fills it or setData is called.
 */
package com.valtarex.models.response;

import com.valtarex.models.DisposalItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DisposalProcessResponse extends DefaultResponse {

    @SerializedName("data")
    private List<DisposalItem> data;

    public DisposalProcessResponse() {

    }

    public List<DisposalItem> getData() {
        return data;
    }

    public void setData(List<DisposalItem> data) {
        this.data = data;
    }
}

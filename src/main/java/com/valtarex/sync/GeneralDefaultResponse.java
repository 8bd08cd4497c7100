/*
 * Extends the shared default response with a list of general default data entries read from the
 * JSON key valueList; the getter returns the stored list itself, not a copy.
 */
package com.valtarex.sync;

import com.valtarex.models.response.DefaultResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GeneralDefaultResponse extends DefaultResponse
{
    @SerializedName("valueList")
    private ArrayList<GeneralDefaultData> valueList;

    public ArrayList<GeneralDefaultData> getValueList()
    {
        return valueList;
    }

    public void setValueList(ArrayList<GeneralDefaultData> valueList)
    {
        this.valueList = valueList;
    }
}

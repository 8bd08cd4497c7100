/*
 * Extends DefaultResponse with two lists read side by side: AffixLabelAsset entries from "list"
 * and ExtraField entries from "ExtraFields".
 */
package com.valtarex.models.response;

import com.valtarex.models.AffixLabelAsset;
import com.valtarex.models.ExtraField;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchAffixLabelResponse extends DefaultResponse {

    @SerializedName("list")
    private List<AffixLabelAsset> list;

    /**
     * This key is capitalized, unlike "list", so the annotation must keep the exact case for Gson
     * to match it.
     */
    @SerializedName("ExtraFields")
    private List<ExtraField> extraFields;


    public List<AffixLabelAsset> getList() {
        return list;
    }

    public void setList(List<AffixLabelAsset> list) {
        this.list = list;
    }

    public List<ExtraField> getExtraFields() {
        return extraFields;
    }

    public void setExtraFields(List<ExtraField> extraFields) {
        this.extraFields = extraFields;
    }
}

/*
 * Extends DefaultResponse with a list of AffixLabelAsset records under "result".
 */
package com.valtarex.models.response;

import com.valtarex.models.AffixLabelAsset;

import java.util.List;

public class SaveAffixLabelResponse extends DefaultResponse{
    private List<AffixLabelAsset> result;

    public SaveAffixLabelResponse(List<AffixLabelAsset> result) {
        this.result = result;
    }

    public SaveAffixLabelResponse() {
    }

    public List<AffixLabelAsset> getResult() {
        return result;
    }

    public void setResult(List<AffixLabelAsset> result) {
        this.result = result;
    }

}

/*
 * Response carrying a disposal row id and a done flag, alongside any fields inherited from
 * DefaultResponse.
 */
package com.valtarex.models.response;

import com.google.gson.annotations.SerializedName;

public class DisposeResponse extends DefaultResponse {

    @SerializedName("disposalRowId")
    private int disposalRowId;
    @SerializedName("done")
    private boolean done;

    public int getDisposalRowId() {
        return disposalRowId;
    }

    public void setDisposalRowId(int disposalRowId) {
        this.disposalRowId = disposalRowId;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}

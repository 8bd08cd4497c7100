/*
 * Maps a disposal reason's JSON keys id and disposalReason onto its fields through Gson's
 * SerializedName.
 */
package com.valtarex.sync;

import com.google.gson.annotations.SerializedName;

public class DisposalReason
{
    @SerializedName("id") private int id;
    @SerializedName("disposalReason") private String disposalReason;

    public Integer getId() {return id;}
    /**
     * The field is a primitive int, so passing null here throws NullPointerException on unboxing.
     */
    public void setId(Integer id) { this.id = id; }
    public String getDisposalReason() { return disposalReason; }
    public void setDisposalReason(String v) {this.disposalReason = v; }
}

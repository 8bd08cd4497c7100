/*
 * Gson maps content and type from the same-named JSON keys.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

/**
 * One scanned value and how it was read (its type).
 */
public class ScanContent implements Cloneable {
    @SerializedName("content")
    public String content;
    @SerializedName("type")
    public int type;

    public ScanContent() {
    }

    public ScanContent(String content, int type) {
        this.content = content;
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    /**
     * Object.clone makes a shallow copy: content is shared, which String cannot change, and type
     * is copied by value. Because Cloneable is implemented, the declared exception is not thrown
     * here, though callers must still catch it.
     */
    @Override
    public ScanContent clone() throws CloneNotSupportedException {
        return (ScanContent) super.clone();
    }
}

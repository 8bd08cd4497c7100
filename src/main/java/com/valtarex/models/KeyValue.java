/*
 * Holds a Long key, a String label and an optional attached object in public, mutable fields.
 */
package com.valtarex.models;

public class KeyValue {
    public Long key;
    public String val;
    public Object obj;
    public KeyValue(Long key, String val, Object obj){
        this.key=key;
        this.val=val;
        this.obj=obj;
    }

    /**
     * Two-argument form leaves obj null.
     */
    public KeyValue(Long key, String val){
        this.key=key;
        this.val=val;
        this.obj=null;
    }
}

/*
 * Same key, label and optional object triple as KeyValue, but keyed by a String.
 */
package com.valtarex.models;

public class KeyValueString {
    public String key;
    public String val;
    public Object obj;
    public KeyValueString(String key, String val, Object obj){
        this.key=key;
        this.val=val;
        this.obj=obj;
    }

    /**
     * Two-argument form sets obj to null.
     */
    public KeyValueString(String key, String val){
        this.key=key;
        this.val=val;
        this.obj=null;
    }
}

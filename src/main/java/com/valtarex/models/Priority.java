/*
 * Pairs a display name with an integer id in public fields.
 */
package com.valtarex.models;

public class Priority {

    public String name;
    public int id;
    public Priority(String name, int id) {
        this.name = name;
        this.id = id;
    }
}

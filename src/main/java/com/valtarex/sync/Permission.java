/*
 * Holds one menu name string, matched to JSON by field name.
 */
package com.valtarex.sync;

public class Permission {

    public String menuName;
}

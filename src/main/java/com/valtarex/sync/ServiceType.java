/*
 * Service type held as a row id and a name.
 */
package com.valtarex.sync;

public class ServiceType {
    public Long rowId;
    public String typeName;
}

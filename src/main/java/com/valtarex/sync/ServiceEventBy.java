/*
 * Service event type with a name, a unit name and a caption.
 */
package com.valtarex.sync;

public class ServiceEventBy {
    public Long RowId;
    public String ServiceEventByName;
    public String UomName;
    public String Caption;

    /**
     * Lists all four fields, for example ServiceEventBy{RowId=3, ServiceEventByName='Hours',
     * UomName='h', Caption='Run time'}.
     */
    @Override
    public String toString() {
        return "ServiceEventBy{" +
                "RowId=" + RowId +
                ", ServiceEventByName='" + ServiceEventByName + '\'' +
                ", UomName='" + UomName + '\'' +
                ", Caption='" + Caption + '\'' +
                '}';
    }
}

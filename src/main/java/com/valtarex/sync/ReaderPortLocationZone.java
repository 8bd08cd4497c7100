/*
 * Holds row, reader, location, zone and antenna ids, with names and an antenna number.
 */
package com.valtarex.sync;

public class ReaderPortLocationZone {
    public Long RowId, FixedReaderId, LocationId, LocationZoneId, AntennaId;
    public String LocationName, ZoneName;
    public Integer AntennaNo;

}

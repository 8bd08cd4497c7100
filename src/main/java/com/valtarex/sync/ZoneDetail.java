/*
 * Describes which location zone and location an antenna port maps to, with a full constructor, an
 * empty one, and a getter and setter for each field. Its natural order compares only PortNo, so
 * two details on the same port compare equal whatever their zones.
 */
package com.valtarex.sync;

public class ZoneDetail implements Comparable {
    public Long AntennaRowId;
    public Integer PortNo;
    public String LocationZone;
    public Long LocationZoneId;
    public Long LocationZoneRowId;
    public String Location;
    public Long LocationRowId;

    public ZoneDetail(Long antennaRowId, Integer portNo, String locationZone, Long locationZoneId, Long locationZoneRowId, String location, Long locationRowId) {
        AntennaRowId = antennaRowId;
        PortNo = portNo;
        LocationZone = locationZone;
        LocationZoneId = locationZoneId;
        LocationZoneRowId = locationZoneRowId;
        Location = location;
        LocationRowId = locationRowId;
    }

    public ZoneDetail(){

    }

    public Long getAntennaRowId() {
        return AntennaRowId;
    }

    public void setAntennaRowId(Long antennaRowId) {
        AntennaRowId = antennaRowId;
    }

    public Integer getPortNo() {
        return PortNo;
    }

    public void setPortNo(Integer portNo) {
        PortNo = portNo;
    }

    public String getLocationZone() {
        return LocationZone;
    }

    public void setLocationZone(String locationZone) {
        LocationZone = locationZone;
    }

    public Long getLocationZoneId() {
        return LocationZoneId;
    }

    public void setLocationZoneId(Long locationZoneId) {
        LocationZoneId = locationZoneId;
    }

    public Long getLocationZoneRowId() {
        return LocationZoneRowId;
    }

    public void setLocationZoneRowId(Long locationZoneRowId) {
        LocationZoneRowId = locationZoneRowId;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public Long getLocationRowId() {
        return LocationRowId;
    }

    public void setLocationRowId(Long locationRowId) {
        LocationRowId = locationRowId;
    }

    @Override
    public int compareTo(Object o) {
        ZoneDetail other = (ZoneDetail) o;
        if (PortNo == null || other.PortNo == null) {
            // Reached only when at least one side is null, so the reference comparison is true
            // only when both are null.
            return PortNo == other.PortNo ? 0 : (PortNo == null ? -1 : 1);
        }
        return PortNo.compareTo(other.PortNo);
    }
}

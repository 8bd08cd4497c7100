/*
 * Holds the antenna number, zone name and location name for one reader port, ordered by antenna
 * number through a raw Comparable.
 */
package com.valtarex.sync;

public class ReaderInfo implements Comparable {
    private int AntennaNo;
    private String ZoneName, LocationName;

    public ReaderInfo(int ant, String zone, String location) {
        this.AntennaNo = ant;
        this.ZoneName = zone;
        this.LocationName = location;
    }

    public int getAntennaNo() {
        return AntennaNo;
    }

    public void setAntennaNo(int antennaNo) {
        AntennaNo = antennaNo;
    }

    public String getZoneName() {
        return ZoneName;
    }

    public void setZoneName(String zoneName) {
        ZoneName = zoneName;
    }

    public String getLocationName() {
        return LocationName;
    }

    public void setLocationName(String locationName) {
        LocationName = locationName;
    }

    /**
     * Against another ReaderInfo it returns Integer.compare, so 2 against 5 gives a negative
     * result. Any other object gets this antenna number itself, so an antenna number of 3 yields a
     * positive value.
     */
    @Override
    public int compareTo(Object obj) {
        int comparestage = this.AntennaNo;
        // Order readers by antenna number
        if (obj instanceof ReaderInfo) {
            return Integer.compare(comparestage, ((ReaderInfo) obj).AntennaNo);
        }

        return comparestage;
    }
}

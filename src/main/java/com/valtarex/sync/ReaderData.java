/*
 * Describes one fixed reader: network addresses, identity, model, port, operating mode,
 * description strings, its antennas, its port zones, and a password string. No field carries an
 * annotation, so Gson matches each JSON key to the field name exactly, case included, and renaming
 * a field changes its key. Fields are public and are also wrapped by getters and setters that read
 * and write them directly. The boxed types stay null when their key is missing.
 */
package com.valtarex.sync;

import java.util.List;

public class ReaderData {

    /**
     * Boxed Long ids are null rather than 0 when absent, so unboxing them without a check can
     * throw NullPointerException.
     */
    public Long RowId;

    public Long FixedReaderId;

    public String FixedReaderName;

    public String IP;

    public String MacAddress;

    public String WiFiMacAddress;

    public String IpV6;

    /**
     * Its accessors are getPortal and setPortal, without the Is from the field name.
     */
    public Boolean IsPortal;

    public String RowDescription;

    public Long ModelRowId;

    public String Brand;

    public String SerialNo;

    public String AccessCode;

    public String DeviceUID;

    public String OperatingMode;

    /**
     * Integer rather than int, so a missing port reads as null, not 0.
     */
    public Integer Port;

    public String PowerValued;

    public String Description;

    public String DeviceAccessID;

    /**
     * Nested reader model object, filled by Gson from the matching JSON object.
     */
    public ReaderDetail ModelDTO;

    /**
     * Both lists stay null when their key is missing.
     */
    public List<AntennaDetail> AntennaDTOs;

    public List<ZoneDetail> PortZone;

    public String Password;

    /**
     * The getters and setters below do plain field access with no checks.
     */
    public Long getRowId() {
        return RowId;
    }

    public void setRowId(Long rowId) {
        RowId = rowId;
    }

    public Long getFixedReaderId() {
        return FixedReaderId;
    }

    public void setFixedReaderId(Long fixedReaderId) {
        FixedReaderId = fixedReaderId;
    }

    public String getFixedReaderName() {
        return FixedReaderName;
    }

    public void setFixedReaderName(String fixedReaderName) {
        FixedReaderName = fixedReaderName;
    }

    public String getIP() {
        return IP;
    }

    /**
     * The parameter shadows the field, hence the explicit this.
     */
    public void setIP(String IP) {
        this.IP = IP;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getMacAddress() {
        return MacAddress;
    }

    public void setMacAddress(String macAddress) {
        MacAddress = macAddress;
    }

    public String getWiFiMacAddress() {
        return WiFiMacAddress;
    }

    public void setWiFiMacAddress(String wiFiMacAddress) {
        WiFiMacAddress = wiFiMacAddress;
    }

    public String getIpV6() {
        return IpV6;
    }

    public void setIpV6(String ipV6) {
        IpV6 = ipV6;
    }

    /**
     * Returns the boxed Boolean, so using it directly in an if throws NullPointerException when
     * the field is null.
     */
    public Boolean getPortal() {
        return IsPortal;
    }

    public void setPortal(Boolean portal) {
        IsPortal = portal;
    }

    public String getRowDescription() {
        return RowDescription;
    }

    public void setRowDescription(String rowDescription) {
        RowDescription = rowDescription;
    }

    public Long getModelRowId() {
        return ModelRowId;
    }

    public void setModelRowId(Long modelRowId) {
        ModelRowId = modelRowId;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public String getSerialNo() {
        return SerialNo;
    }

    public void setSerialNo(String serialNo) {
        SerialNo = serialNo;
    }

    public String getAccessCode() {
        return AccessCode;
    }

    public void setAccessCode(String accessCode) {
        AccessCode = accessCode;
    }

    public String getDeviceUID() {
        return DeviceUID;
    }

    public void setDeviceUID(String deviceUID) {
        DeviceUID = deviceUID;
    }

    public String getOperatingMode() {
        return OperatingMode;
    }

    public void setOperatingMode(String operatingMode) {
        OperatingMode = operatingMode;
    }

    public Integer getPort() {
        return Port;
    }

    public void setPort(Integer port) {
        Port = port;
    }

    public String getPowerValued() {
        return PowerValued;
    }

    public void setPowerValued(String powerValued) {
        PowerValued = powerValued;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getDeviceAccessID() {
        return DeviceAccessID;
    }

    public void setDeviceAccessID(String deviceAccessID) {
        DeviceAccessID = deviceAccessID;
    }

    public ReaderDetail getModelDTO() {
        return ModelDTO;
    }

    public void setModelDTO(ReaderDetail modelDTO) {
        ModelDTO = modelDTO;
    }

    /**
     * Returns the stored list itself, so changes made through it are visible in this object.
     */
    public List<AntennaDetail> getAntennaDTOs() {
        return AntennaDTOs;
    }

    public void setAntennaDTOs(List<AntennaDetail> antennaDTOs) {
        AntennaDTOs = antennaDTOs;
    }

    /**
     * Like the antenna list, no copy is made.
     */
    public List<ZoneDetail> getPortZone() {
        return PortZone;
    }

    public void setPortZone(List<ZoneDetail> portZone) {
        PortZone = portZone;
    }
}

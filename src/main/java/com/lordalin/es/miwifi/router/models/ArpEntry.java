/*
 * A plain holder for one ARP row, filled field by field through setters; the hardware address is
 * the only value it hands back, and the rest show up only in toString.
 */
package com.lordalin.es.miwifi.router.models;

/** A row of the router's ARP table. */
public class ArpEntry {
    /**
     * All fields are strings kept as given, with no parsing, and stay null until their setter
     * runs.
     */
    private String ipAddress;
    private String hwAddress;
    private String hwType;
    private String flags;
    private String mask;
    private String device;
    private String ethernetInterface;
    private String vlanId;

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getHwAddress() {
        return hwAddress;
    }

    public void setHwAddress(String hwAddress) {
        this.hwAddress = hwAddress;
    }

    public void setHwType(String hwType) {
        this.hwType = hwType;
    }

    public void setFlags(String flags) {
        this.flags = flags;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setEthernetInterface(String ethernetInterface) {
        this.ethernetInterface = ethernetInterface;
    }

    public void setVlanId(String vlanId) {
        this.vlanId = vlanId;
    }

    @Override
    public String toString() {
        // A field never set prints as null, for example ipAddress=null, so a partly filled row is
        // still printable.
        return "ArpEntry{ipAddress=" + ipAddress + ", hwAddress=" + hwAddress + ", hwType=" + hwType + ", flags=" + flags
                + ", mask=" + mask + ", device=" + device + ", ethernetInterface=" + ethernetInterface + ", vlanId=" + vlanId + '}';
    }
}

/*
 * An immutable record of one DHCP lease: host name, MAC, IP and expiry time. Only
 * possibleConnectionType, a guess that can be set after construction, changes later.
 */
package com.lordalin.es.miwifi.router.models;

import com.lordalin.es.miwifi.router.models.types.ConnectionType;

public class DHCPEntry {
    private final String hostname; // Host name as seen by the router
    private final String mac; // MAC normalized with MapDevice.trimMac
    private final String ip; // IP from local network
    private final String expirationTime; // expiration time for this DHCP lease

    private ConnectionType possibleConnectionType;

    public ConnectionType getPossibleConnectionType() {
        return possibleConnectionType;
    }

    public void setPossibleConnectionType(ConnectionType possibleConnectionType) {
        this.possibleConnectionType = possibleConnectionType;
    }

    public DHCPEntry(String hostname, String mac, String ip, String expirationTime) {
        this.hostname = hostname;
        // The MAC is normalized once here, so getMac returns the same form that MapDevice.trimMac
        // gives elsewhere, and entries can be compared by MAC directly.
        this.mac = MapDevice.trimMac(mac);
        this.ip = ip;
        this.expirationTime = expirationTime;
    }

    public String getHostname() {
        return hostname;
    }

    public String getMac() {
        return mac;
    }

    public String getIp() {
        return ip;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    @Override
    public String toString() {
        return "DHCPEntry{" +
                "hostname='" + hostname + '\'' +
                ", mac='" + mac + '\'' +
                ", ip='" + ip + '\'' +
                ", expirationTime='" + expirationTime + '\'' +
                ", possibleConnectionType=" + possibleConnectionType +
                '}';
    }
}

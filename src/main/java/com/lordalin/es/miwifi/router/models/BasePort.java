/*
 * A mutable holder for one router entry: its address, password, maker, online and Ethernet state,
 * the two Wi-Fi settings objects with their enabled flags, and two sets of device strings. Each
 * getter and setter reads or replaces its field directly, with no checks or copies.
 */
package com.lordalin.es.miwifi.router.models;

import com.lordalin.es.miwifi.RouterAccess;
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer;

import java.util.HashSet;
import java.util.Set;

public class BasePort {

    private int id;


    /**
     * Both sets start empty, never null. Their getters return the stored set itself, so callers
     * that add to it change this object.
     */
    Set<String> ampliWifiDevices = new HashSet<>();
    Set<String> ampliWifiPlusDevices = new HashSet<>();




    /**
     * Marked transient, so Java serialization leaves this field out.
     */
    private transient RouterAccess access;
    // Router Config info.
    private String ip;
    /**
     * Starts as an empty string, not null, so callers can call string methods on it before it is
     * set.
     */
    private String macSeenByRouter = "";
    private String password;
    private RouterManufacturer routerManufacturer;
    private boolean isOnline;
    private boolean ethernetConnected;
    private BaseWifi normalWifi;
    private BaseWifi wifiPlus;
    private boolean normalWifiEnabled;

    private boolean wifiPlusEnabled;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public RouterManufacturer getRouterManufacturer() {
        return routerManufacturer;
    }

    public void setRouterManufacturer(RouterManufacturer routerManufacturer) {
        this.routerManufacturer = routerManufacturer;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public boolean isEthernetConnected() {
        return ethernetConnected;
    }

    public void setEthernetConnected(boolean ethernetConnected) {
        this.ethernetConnected = ethernetConnected;
    }

    public BaseWifi getNormalWifi() {
        return normalWifi;
    }

    public void setNormalWifi(BaseWifi normalWifi) {
        this.normalWifi = normalWifi;
    }

    public BaseWifi getWifiPlus() {
        return wifiPlus;
    }

    public void setWifiPlus(BaseWifi wifiPlus) {
        this.wifiPlus = wifiPlus;
    }

    public RouterAccess getAccess() {
        return access;
    }

    public void setAccess(RouterAccess access) {
        this.access = access;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Set<String> getAmpliWifiDevices() {
        return ampliWifiDevices;
    }

    /**
     * The given set is stored by reference, so it is shared with the caller, and passing null
     * replaces the empty default.
     */
    public void setAmpliWifiDevices(Set<String> ampliWifiDevices) {
        this.ampliWifiDevices = ampliWifiDevices;
    }

    public Set<String> getAmpliWifiPlusDevices() {
        return ampliWifiPlusDevices;
    }

    public void setAmpliWifiPlusDevices(Set<String> ampliWifiPlusDevices) {
        this.ampliWifiPlusDevices = ampliWifiPlusDevices;
    }

    public String getMacSeenByRouter() {
        return macSeenByRouter;
    }

    public void setMacSeenByRouter(String macSeenByRouter) {
        this.macSeenByRouter = macSeenByRouter;
    }


    public boolean isNormalWifiEnabled() {
        return normalWifiEnabled;
    }

    public void setNormalWifiEnabled(boolean normalWifiEnabled) {
        this.normalWifiEnabled = normalWifiEnabled;
    }

    public boolean isWifiPlusEnabled() {
        return wifiPlusEnabled;
    }

    public void setWifiPlusEnabled(boolean wifiPlusEnabled) {
        this.wifiPlusEnabled = wifiPlusEnabled;
    }

    @Override
    public String toString() {
        // Lists every field except normalWifiEnabled and wifiPlusEnabled, and nests each
        // BaseWifi's own toString.
        return "BasePort{" +
                "id=" + id +
                ", ampliWifiDevices=" + ampliWifiDevices +
                ", ampliWifiPlusDevices=" + ampliWifiPlusDevices +
                ", access=" + access +
                ", ip='" + ip + '\'' +
                ", macSeenByRouter='" + macSeenByRouter + '\'' +
                ", password='" + password + '\'' +
                ", routerManufacturer=" + routerManufacturer +
                ", isOnline=" + isOnline +
                ", ethernetConnected=" + ethernetConnected +
                ", normalWifi=" + normalWifi +
                ", wifiPlus=" + wifiPlus +
                '}';
    }
}

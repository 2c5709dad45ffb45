/*
 * Stands in for a router when there is none to reach. Most queries return fixed placeholder
 * values, and login and logout do nothing. Setters and status checks wait one second and then
 * report a fixed outcome, so callers still see a delay. getNetworkDevicesFromMap is the only
 * method that reads live data: it turns the devices found by the integration into MapDevice
 * objects and leaves out the gateway. The configuration for both bands is built from two fixed
 * single-band BaseWifi objects.
 */
package com.lordalin.es.miwifi.router.implementation.routers.base;

import android.util.Log;

import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.implementation.RouterWebAccess;
import com.lordalin.es.miwifi.router.implementation.anotations.Ssh;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.BothBaseWifi;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.MapDeviceBuilder;
import com.lordalin.es.miwifi.router.models.WirelessStation;
import com.lordalin.es.miwifi.router.models.types.ConnectionType;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Ssh
public class NoRouterWebAccess implements RouterWebAccess {

    /**
     * Only getNetworkDevicesFromMap uses this field, to get the current gateway IP and the map of
     * devices found online.
     */
    private RouterIntegration uxIntegration;

    public NoRouterWebAccess(RouterIntegration uxIntegration) {
        this.uxIntegration = uxIntegration;
    }

    @Override
    public String getRouterUrl() {
        // Returns an empty string, not null, while publicIpAddress, getReadableFiberPower and
        // getBrasilWanMac return null.
        return "";
    }

    @Override
    public void setWifiGuestSecurityNotOpen(String newValue) throws LoginExpiredException {

    }

    @Override
    public String getReadableFiberPower() throws LoginExpiredException {
        return null;
    }

    @Override
    public boolean isCliRouter() {
        return false;
    }

    @Override
    public void openSshSession() throws Exception {

    }

    @Override
    public void closeSshSession() throws Exception {

    }

    @Override
    public void changeWifiChannel(int newChannel) {

    }

    @Override
    public int getNormalWifiChannel() {
        // Both channel getters return -1 because no channel is ever read, and changeWifiChannel
        // ignores its argument.
        return -1;
    }

    @Override
    public int getWifiPlusChannel() {
        return -1;
    }

    @Override
    public String registeredPhoneNumber() {
        return "UNDEFINED";
    }

    @Override
    public String getModel() {
        return "";
    }

    @Override
    public String getFirmwareVersion() {
        // A fixed marker string takes the place of a version read from a device.
        return "NO_ROUTER_FIRMWARE";
    }

    @Override
    public void login() throws LoginFailedException {
        //nothing to do
    }

    @Override
    public void logout() {
        //nothing to do
    }

    @Override
    public boolean isTVProvisioned() throws LoginExpiredException {
        // TV and voice are reported as provisioned without any check.
        return true;
    }

    @Override
    public boolean isVoiceProvisioned() throws LoginExpiredException {
        return true;
    }

    @Override
    public List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException {
        List<MapDevice> result = new ArrayList<>();
        String gatewayeIP;

        try {
            // Any exception from the lookup is logged and replaced by an empty string, so the
            // discovery loop below still runs. In that case only a device whose discovered IP is
            // also empty would be skipped.
            gatewayeIP = uxIntegration.getCurrentGatewayIp();
        } catch (Exception ex) {
            Log.e("NoRouter", "Error getting gateway IP");
            gatewayeIP = "";
        }

        for (Map.Entry<String, String> entry : uxIntegration.discoverOnlineDevices().entrySet()) {
            if (gatewayeIP.equals(entry.getValue())) continue;
            MapDevice mapDevice = MapDeviceBuilder.newBuilder().createMapDevice();
            mapDevice.setIp(entry.getValue());
            mapDevice.setMac(entry.getKey());
            // Discovery gives only MAC and IP, so the hostname is left empty and the connection
            // type is UNKNOWN. Each listed device is marked online because it was just discovered.
            mapDevice.setHostname("");
            mapDevice.setOnline(true);
            mapDevice.setConnectionType(ConnectionType.UNKNOWN);
            result.add(mapDevice);
        }

        return result;
    }

    @Override
    public List<WirelessStation> getAuthenticatedWirelessStations() throws LoginExpiredException {
        // Both station lists are new, empty and mutable on each call.
        return new ArrayList<>();
    }

    @Override
    public List<WirelessStation> getAuthenticatedWirelessStations5G() throws LoginExpiredException {
        return new ArrayList<>();
    }

    public BaseWifi getBaseWifiConfiguration() throws LoginExpiredException {
        BaseWifi baseWifi = new BaseWifi();

        // All fields are fixed strings and the guest network is reported as off. A new object is
        // built on each call, so changes a caller makes to it are not kept.
        baseWifi.setBssid("NO_MAC");
        baseWifi.setWifiGuestOn(false);
        baseWifi.setWifiGuestSsid("NO_ROUTER_MOVISTAR_GUEST");
        baseWifi.setWifiGuestPassword("NO_ROUTER_PASSWORD_GUEST");
        baseWifi.setWifiPassword("NO_ROUTER_PASSWORD");
        baseWifi.setWifiSsid("NO_ROUTER_MOVISTAR");

        return baseWifi;
    }

    public BaseWifi getBaseWifiConfiguration5G() throws LoginExpiredException {
        BaseWifi baseWifi = new BaseWifi();

        baseWifi.setBssid("NO_MAC");
        baseWifi.setWifiGuestOn(false);
        baseWifi.setWifiGuestSsid("NO_ROUTER_MOVISTAR_PLUS_GUEST");
        baseWifi.setWifiGuestPassword("NO_ROUTER_PASSWORD_PLUS_GUEST");
        baseWifi.setWifiPassword("NO_ROUTER_PASSWORD_PLUS_GUEST");
        baseWifi.setWifiSsid("NO_ROUTER_MOVISTAR_PLUS_GUEST");

        return baseWifi;
    }

    @Override
    public BothBaseWifi getBothBaseWifiConfiguration() throws LoginExpiredException {
        // Combines the two fixed single-band configurations. No setter call changes what is
        // returned here.
        BothBaseWifi bothBaseWifi = new BothBaseWifi();

        bothBaseWifi.setBaseWifi(getBaseWifiConfiguration());
        bothBaseWifi.setBaseWifi5G(getBaseWifiConfiguration5G());

        return bothBaseWifi;
    }

    @Override
    public void setNormalWifiGuestEnabled(boolean enabled, String ssid) {
        try {
            // The one-second sleep is the whole body, and the arguments are ignored. An
            // interruption is printed and the method then returns normally. The same pattern
            // repeats in every setter below.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setNormalWifiGuestSsid(String newValue) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setNormalWifiGuestPassword(String newValue) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setNormalWifiPassword(String newValue) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setNormalWifiSsid(String newValue) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void set5GWifiGuestEnabled(boolean enabled, String ssid) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void set5GWifiGuestSsid(String newValue) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void set5GWifiGuestPassword(String newValue) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void set5GWifiPasword(String newValue) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void set5GWifiSsid(String newValue) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String publicIpAddress() throws LoginExpiredException {
        return null;
    }

    @Override
    public void restartRouter() {

    }

    @Override
    public boolean isInternetOn() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Returns true after the delay whatever the network state. isTvOn does the same, and
        // isTelephoneOn returns false.
        return true;
    }

    @Override
    public boolean isTvOn() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return true;
    }

    @Override
    public boolean isTelephoneOn() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public FiberStatus isFiberOn() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Always reports GREAT after the one-second delay.
        return FiberStatus.GREAT;
    }

    @Override
    public boolean[] isCableOn() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Returns a new four-element array each time, with the first three entries true and the
        // last false.
        boolean[] resp = {true, true, true, false};

        return resp;
    }

    @Override
    public boolean blockDeviceByMac(String macAddress) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Reports success even though nothing is stored. getBlockedMacs stays empty after this
        // call, and unblockDeviceByMac likewise returns true.
        return true;
    }

    @Override
    public boolean unblockDeviceByMac(String macAddress) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public Set<String> getBlockedMacs() throws LoginExpiredException {
        // Always a new empty set, so a MAC passed to blockDeviceByMac never appears here.
        return new HashSet<>();
    }

    @Override
    public boolean hasWifiPlus() {
        // Throws UnsupportedOperationException instead of giving an answer, while
        // AbstractRouterWebAccess returns true. A caller that may hold this class must not call
        // it.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean canBlockMac() {
        // Reports false here and in canManageWifiGuest, while AbstractRouterWebAccess reports true
        // for both.
        return false;
    }

    @Override
    public boolean canManageWifiGuest() {
        return false;
    }

    @Override
    public String getBrasilWanMac() {
        // Returns null.
        return null;
    }

}

/*
 * Builds the command-line side of router access. Firmware queries go to a web-access helper that
 * this class creates. It copies an inherited second 5 GHz BSSID into a static field of that
 * helper, so all helper instances share the value. The device list is built by fetching DHCP
 * leases, 5 GHz and 2.4 GHz wireless stations and the ARP table once, then sorting each in-network
 * lease into a link type. Reboot is sent as an SSH command and retried until the router confirms
 * it.
 */
package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.hgu.econet;

import android.util.Log;

import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.implementation.anotations.Ssh;
import com.lordalin.es.miwifi.router.implementation.routers.base.AbstractRouterCliAccess;
import com.lordalin.es.miwifi.router.models.ArpEntry;
import com.lordalin.es.miwifi.router.models.DHCPEntry;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.MapDeviceBuilder;
import com.lordalin.es.miwifi.router.models.WirelessStation;
import com.lordalin.es.miwifi.router.models.types.ConnectionType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Web-backed operations go to the MitraStarVdslHguEconetWebAccess made by createWebAccess and
 * reached through the inherited webAccess field.
 */
public class MitraStarVdslHguEconetCliAccess extends AbstractRouterCliAccess<MitraStarVdslHguEconetWebAccess> {

    public MitraStarVdslHguEconetCliAccess(final String routerUrl, final String loginPassword,
                                           final String band_steering, final RouterIntegration uxIntegration) {
        super(routerUrl, loginPassword, band_steering, uxIntegration);

    }

    @Override
    protected MitraStarVdslHguEconetWebAccess createWebAccess(final String routerUrl, final String loginPassword,
                                                              final RouterIntegration uxIntegration) {
        final MitraStarVdslHguEconetWebAccess mitraStarVdslHguWebAccess =
                new MitraStarVdslHguEconetWebAccess(routerUrl, loginPassword, uxIntegration);
        // The target is static, so this assignment changes the value seen by every
        // MitraStarVdslHguEconetWebAccess, not only the one returned. A later write, such as the
        // one in checkIsCliFw, replaces it.
        MitraStarVdslHguEconetWebAccess.second5gBssid = second5gBssid;
        return mitraStarVdslHguWebAccess;
    }

    @Override
    protected boolean saveCommand() {
        return true;
    }

    @Override
    public String getFirmwareVersion() throws LoginExpiredException {
        return webAccess.getFirmwareVersion();
    }

    /**
     * Returns one MapDevice per distinct MAC among leases inside the router network. Each device
     * starts offline, and setConnectionType marks it online when it is found in a station or ARP
     * list.
     */
    @Override
    public List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException {
        final Map<String, MapDevice> deviceMap = new HashMap<>();
        try {
            final String routerNetPrefix = webAccess.uxIntegration.getNetworkStringPrefix();

            // All four lists are fetched once, before the loop, so every lease is matched against
            // the same snapshot.
            final List<DHCPEntry> dhcpLeases = this.getDhcpLeases();
            final List<WirelessStation> wirelessStationsList = this.getAuthenticatedWirelessStations();
            final List<WirelessStation> wirelessStationsList5G = this.getAuthenticatedWirelessStations5G();
            final List<ArpEntry> arpConnectedDevices = this.getArpDevices();
            for (final DHCPEntry lease : dhcpLeases) {
                Log.d("DHCP", lease.toString());
                final MapDevice mapDevice = MapDeviceBuilder.newBuilder().createMapDevice();

                if (lease.getIp() != null && lease.getIp().startsWith(routerNetPrefix)) {
                    mapDevice.setIp(lease.getIp() == null ? "" : lease.getIp());
                    mapDevice.setMac(lease.getMac());
                    mapDevice.setHostname(lease.getHostname());
                    mapDevice.setOnline(false);
                    setConnectionType(mapDevice, wirelessStationsList, wirelessStationsList5G, arpConnectedDevices);
                    // Keyed by MAC, so when two leases share a MAC the later one replaces the
                    // earlier in the result.
                    deviceMap.put(mapDevice.getMac(), mapDevice);
                }
            }
        } catch (LoginExpiredException e) {
            throw e;
        } catch (Exception e) {
            Log.e("FakeVDSL-CLI", "Refreshing devices", e);
            throw new RuntimeException(e);
        }
        return new ArrayList<>(deviceMap.values());
    }

    /**
     * The first match wins, in this order: 5 GHz gives WIFI_PLUS, 2.4 GHz gives WIFI, ARP gives
     * ETHERNET. A MAC found in both the 5 GHz and ARP lists is therefore WIFI_PLUS. Only the
     * wireless matches copy an RSSI. With no match the type is UNKNOWN and the online flag keeps
     * whatever the caller set.
     */
    public void setConnectionType(final MapDevice mapDevice, final List<WirelessStation> wirelessStationsList,
                                  final List<WirelessStation> wirelessStationsList5G, final List<ArpEntry> arpConnectedDevices) {
        // The device MAC is the receiver of equals below, so it must not be null.
        final String mac = mapDevice.getMac();
        for (final WirelessStation wirelessEntry : wirelessStationsList5G) {
            if (mac.equals(wirelessEntry.getMac())) {
                mapDevice.setOnline(true);
                mapDevice.setConnectionType(ConnectionType.WIFI_PLUS);
                mapDevice.setRssi(wirelessEntry.getRssi());
                return;
            }
        }
        for (final WirelessStation wirelessEntry : wirelessStationsList) {
            if (mac.equals(wirelessEntry.getMac())) {
                mapDevice.setOnline(true);
                mapDevice.setConnectionType(ConnectionType.WIFI);
                mapDevice.setRssi(wirelessEntry.getRssi());
                return;
            }
        }
        for (final ArpEntry arpEntry : arpConnectedDevices) {
            if (mac.equals(arpEntry.getHwAddress())) {
                mapDevice.setOnline(true);
                mapDevice.setConnectionType(ConnectionType.ETHERNET);
                return;
            }
        }
        mapDevice.setConnectionType(ConnectionType.UNKNOWN);
    }

    @Ssh
    @Override
    public void restartRouter() throws LoginExpiredException {
        boolean didReboot = false;
        int attempts = 0;
        // The command is resent until a reply contains "rebooting", at most three times. Any
        // exception, or no such reply, ends the loop as a LoginExpiredException.
        while (!didReboot) {
            // attempts is compared before it is incremented, so the checks see 0, 1 and 2 and the
            // command is sent up to three times. The fourth check, which sees 3, throws.
            if (attempts++ == 3) {
                throw new LoginExpiredException("restartRouter: no reboot confirmation");
            }
            try {
                final String res = this.runSshCommandHGU("set reboot on", false);
                // A null reply, or one without "rebooting", counts as unconfirmed and starts
                // another pass.
                if (res != null && res.contains("rebooting")) {
                    didReboot = true;
                }
            } catch (Exception e) {
                Log.e(LOG_TAG, "restartRouter", e);
                throw new LoginExpiredException(e);
            }
        }
    }

    /**
     * This model reports no WAN MAC, so callers always get null.
     */
    @Override
    public String getBrasilWanMac() {
        return null;
    }

    @Override
    public String getModel() {
        return "Mitrastar HGU GPT-2741GNAC";
    }
}

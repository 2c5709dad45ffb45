/*
 * Builds the Colombian VDSL HGU's device list on the CLI path by reading the DHCP leases, both
 * station lists and the ARP table, keeping the leases inside the home network and letting the web
 * layer type each one. Before any of that, createWebAccess copies the second 5 GHz BSSID into a
 * static field of the web access class, so the value holds for every instance, not only the one
 * returned.
 */
package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.hgu.colombia;

import android.util.Log;

import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.implementation.routers.base.AbstractRouterCliAccess;
import com.lordalin.es.miwifi.router.models.ArpEntry;
import com.lordalin.es.miwifi.router.models.DHCPEntry;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.MapDeviceBuilder;
import com.lordalin.es.miwifi.router.models.WirelessStation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * CLI access for the Colombian VDSL HGU, as MitraStarVdslHguEconetCliAccess does for its model,
 * over a MitraStarVdslHguColombiaWebAccess. Its simple name selects its SSH reply handling.
 */
public class MitraStarVdslHguColombiaCliAccess extends AbstractRouterCliAccess<MitraStarVdslHguColombiaWebAccess> {

    public MitraStarVdslHguColombiaCliAccess(String routerUrl, String loginPassword, String bssid5g, RouterIntegration uxIntegration) {
        super(routerUrl, loginPassword, bssid5g, uxIntegration);
    }

    @Override
    protected MitraStarVdslHguColombiaWebAccess createWebAccess(String routerUrl, String loginPassword, RouterIntegration uxIntegration) {
        MitraStarVdslHguColombiaWebAccess webAccess = new MitraStarVdslHguColombiaWebAccess(routerUrl, loginPassword, uxIntegration);
        MitraStarVdslHguColombiaWebAccess.second5gBssid = second5gBssid;
        return webAccess;
    }

    @Override
    protected boolean saveCommand() {
        return true;
    }

    /** Devices are the DHCP leases in the router's network, typed by the station and ARP lists. */
    @Override
    public List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException {
        Map<String, MapDevice> devices = new HashMap<>();
        try {
            String prefix = webAccess.uxIntegration.getNetworkStringPrefix();
            // All four lists are read once, before the loop, whatever the number of leases; a
            // failure in any of them ends the whole refresh.
            List<DHCPEntry> leases = getDhcpLeases();
            List<WirelessStation> stations = getAuthenticatedWirelessStations();
            List<WirelessStation> stations5G = getAuthenticatedWirelessStations5G();
            List<ArpEntry> arp = getArpDevices();
            for (DHCPEntry lease : leases) {
                if (lease.getIp() != null && lease.getIp().startsWith(prefix)) {
                    MapDevice device = MapDeviceBuilder.newBuilder().createMapDevice();
                    device.setIp(lease.getIp());
                    device.setMac(lease.getMac());
                    device.setHostname(lease.getHostname());
                    // Online is false here; anything else is up to setConnectionType, which gets
                    // the device with the station and ARP lists.
                    device.setOnline(false);
                    webAccess.setConnectionType(device, stations, stations5G, arp);
                    // Keyed by MAC, so a MAC leased twice keeps only its last lease.
                    devices.put(device.getMac(), device);
                }
            }
        } catch (LoginExpiredException e) {
            // Rethrown as is, so it is not wrapped like the other failures below.
            throw e;
        } catch (Exception e) {
            Log.e(LOG_TAG, "Refreshing devices", e);
            throw new RuntimeException(e);
        }
        return new ArrayList<>(devices.values());
    }

    @Override
    public String getBrasilWanMac() {
        return null;
    }
}

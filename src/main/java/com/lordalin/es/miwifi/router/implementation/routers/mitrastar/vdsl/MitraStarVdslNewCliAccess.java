/*
 * Exposes the newer MitraStar DSL-2401HNA-T1CC VDSL router through the CLI-access base class,
 * backed by a MitraStarVdslNewWebAccess instance created by the base class. createWebAccess also
 * copies the configured second 5 GHz BSSID into a static field of the web access class, so every
 * instance shares it. getFirmwareVersion wraps a single web request in its own login and logout.
 * getNetworkDevicesFromMap merges DHCP leases, the 2.4 GHz and 5 GHz station lists and the ARP
 * table into one device list keyed by MAC.
 */
package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl;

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

public class MitraStarVdslNewCliAccess extends AbstractRouterCliAccess<MitraStarVdslNewWebAccess>
{
    public MitraStarVdslNewCliAccess(String url, String loginPassword, String second5gBssid, RouterIntegration uxIntegration)
    {
        super(url, loginPassword, second5gBssid, uxIntegration);
    }

    @Override
    protected MitraStarVdslNewWebAccess createWebAccess(String routerUrl, String loginPassword, RouterIntegration uxIntegration)
    {
        MitraStarVdslNewWebAccess webAccess = new MitraStarVdslNewWebAccess(routerUrl, loginPassword, uxIntegration);
        //FIXME: POR FAVOR, NO MAS CORRUTINAS COMO ESTA!
        MitraStarVdslNewWebAccess.second5gBssid = second5gBssid;

        return webAccess;
    }

    @Override
    public String getModel()
    {
        return "VDSL Mitrastar DSL-2401HNA-T1CC";
    }

    @Override
    public String getFirmwareVersion()
    {
        try
        {
            // Opens its own session; the inner finally logs out even when reading the version
            // throws, and any failure yields null instead of an exception.
            webAccess.login();
            try
            {
                return webAccess.getFirmwareVersion();
            }
            finally
            {
                webAccess.logout();
            }
        }
        catch (Exception e)
        {
            Log.e("MitraStarRouter", "Error", e);
            return null;
        }
    }

    @Override
    protected boolean saveCommand()
    {
        return true;
    }

    @Override
    public String getBrasilWanMac()
    {
        // No Brasil WAN MAC is read from this router, so callers always get null.
        return null;
    }

    @Override
    public List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException
    {
        // Keyed by MAC, so a later lease with the same MAC replaces the earlier device.
        Map<String, MapDevice> dhcpDevices = new HashMap<>();

        try
        {
            String networkStringPrefix = webAccess.uxIntegration.getNetworkStringPrefix();
            List<DHCPEntry> dhcpEntries = getDhcpLeases();

            List<WirelessStation> stations = getAuthenticatedWirelessStations();
            List<WirelessStation> stationsOn5G = getAuthenticatedWirelessStations5G();

            List<ArpEntry> arpDevices = getArpDevices();

            for (DHCPEntry dhcpEntry : dhcpEntries)
            {
                Log.d("DHCP", dhcpEntry.toString());
                MapDevice device = MapDeviceBuilder.newBuilder().createMapDevice();
                if (dhcpEntry.getIp() == null || !dhcpEntry.getIp().startsWith(networkStringPrefix))
                {
                    continue;
                }
                device.setIp(dhcpEntry.getIp() == null ? "" : dhcpEntry.getIp());
                device.setMac(dhcpEntry.getMac());
                device.setHostname(dhcpEntry.getHostname());
                // Starts as offline; setConnectionType then gets both station lists and the ARP
                // table to work out how the device is attached.
                device.setOnline(false);
                webAccess.setConnectionType(device, stations, stationsOn5G, arpDevices);
                dhcpDevices.put(device.getMac(), device);
            }
        }
        catch (Exception e)
        {
            Log.e("Error", "Refreshing devices", e);
            // An expired session is rethrown as LoginExpiredException; any other failure surfaces
            // as an unchecked exception.
            if (e instanceof LoginExpiredException)
            {
                throw (LoginExpiredException) e;
            }
            throw new RuntimeException(e);
        }
        // The result comes from HashMap values, so its order follows no lease order.
        return new ArrayList<>(dhcpDevices.values());
    }
}

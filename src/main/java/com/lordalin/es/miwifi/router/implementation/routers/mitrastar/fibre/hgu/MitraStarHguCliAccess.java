/*
 * Gives a MitraStar HGU router a CLI access layer that pairs with a web access object built in
 * createWebAccess, and forwards many queries to it. Device listing gathers DHCP leases, 2.4 GHz
 * and 5 GHz station lists and ARP entries, then builds one MapDevice per lease inside the LAN
 * prefix. Flavor checks decide, per country, whether voice, TV, fiber, telephone and firmware
 * answers come from the base CLI class or from the web access.
 */
package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.fibre.hgu;

import android.util.Log;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.implementation.anotations.Ssh;
import com.lordalin.es.miwifi.router.implementation.routers.base.AbstractRouterCliAccess;
import com.lordalin.es.miwifi.router.models.ArpEntry;
import com.lordalin.es.miwifi.router.models.DHCPEntry;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.MapDeviceBuilder;
import com.lordalin.es.miwifi.router.models.WirelessStation;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MitraStarHguCliAccess extends AbstractRouterCliAccess<MitraStarHguWebAccess> {


    public MitraStarHguCliAccess(String ip, String loginPassword, String bandStearing, RouterIntegration uxIntegration) {
        super(ip, loginPassword, bandStearing, uxIntegration);
    }

    @Override
    protected MitraStarHguWebAccess createWebAccess(String ip, String loginPassword, RouterIntegration uxIntegration) {
        MitraStarHguWebAccess retorno= new MitraStarHguWebAccess(ip, loginPassword, uxIntegration);
        // Hands the inherited second5gBssid value to the new web access object before it is
        // returned.
        retorno.second5gBssid=second5gBssid;
        return retorno;
    }

    @Ssh
    @Override
    public void logout() {
        // Closes the base CLI session first, then the web session.
        super.logout();
        webAccess.logout();
    }

    @Override
    public List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException {

        Map<String, MapDevice> mapDeviceList = new HashMap<>();

        try {
            String prefix = webAccess.uxIntegration.getNetworkStringPrefix();
            // All four lists are fetched before the loop; a failure in any of them aborts the
            // whole refresh.
            List<DHCPEntry> dhcps = getDhcpLeases();
            List<WirelessStation> authenticated24 = getAuthenticatedWirelessStations();
            List<WirelessStation> authenticated5 = getAuthenticatedWirelessStations5G();
            List<ArpEntry> activeDevices = getArpDevices();
            for (DHCPEntry dhcp : dhcps) {
                Log.d("DHCP", dhcp.toString());

                MapDevice device = MapDeviceBuilder.newBuilder().createMapDevice();
                // Leases with a null IP or one outside the LAN prefix are dropped.
                if (dhcp.getIp() != null && dhcp.getIp().startsWith(prefix)) {

                    device.setIp(dhcp.getIp() == null ? "" : dhcp.getIp());
                    device.setMac(dhcp.getMac());
                    device.setHostname(dhcp.getHostname());
                    device.setOnline(false);
                    // Each device starts offline; the station and ARP lists are passed on so the
                    // web access can set its connection type.
                    webAccess.setConnectionType(device, authenticated24, authenticated5, activeDevices);

                    // Keyed by MAC, so when two leases share a MAC only the later one is kept.
                    mapDeviceList.put(device.getMac(), device);
                }
            }
        } catch (LoginExpiredException e) {
            // Login expiry is rethrown unchanged; any other failure is logged and wrapped in a
            // RuntimeException.
            throw e;
        } catch (Exception e) {
            Log.e("Error", "Refreshing devices", e);
            throw new RuntimeException(e);
        }
        return new ArrayList<>(mapDeviceList.values());

    }


    @Override
    public String getModel() {
        return webAccess.getModel();
    }

    @Override
    public boolean isVoiceProvisioned() throws LoginExpiredException {
        if (Flavor.isChile()) {
            // En Chile telefono y tv no se consulta nunca por web
            return super.isVoiceProvisioned();
        }
        return webAccess.isVoiceProvisioned();
    }

    @Override
    public boolean isTVProvisioned() throws LoginExpiredException {
        if (Flavor.isChile()) {
            // En Chile telefono y tv no se consulta nunca por web
            return super.isTVProvisioned();
        }
        return webAccess.isTVProvisioned();
    }

    @Override
    public String getFirmwareVersion() {
        try {
            // Brasil reads firmware through the web access getter, others from the body of the cpe
            // getInfo request; any exception yields null.
            return mapFirmwareVersion(Flavor.isBrasil() ? webAccess.getFirmwareVersion() : webAccess.sendGet(infoServiceUrl("cpe?action=getInfo")).body());
        } catch (Exception e) {
            Log.e("MitraStarRouter", "Error", e);
            return null;
        }
    }

    @Override
    public FiberStatus isFiberOn() throws LoginExpiredException {
        // Argentina, Chile and Spain use the base CLI check, and every other flavor asks the web
        // access.
        if (Flavor.isArgentina() || Flavor.isChile() || Flavor.isSpain()) {
            return super.isFiberOn();
        }
        return webAccess.isFiberOn();
    }

    @Override
    public boolean isTelephoneOn() throws LoginExpiredException {
        if (Flavor.isChile() || Flavor.isArgentina()) {
            return super.isTelephoneOn();
        }
        return webAccess.isTelephoneOn();
    }


    @Override
    public String getBrasilWanMac() {
        // Always returns null for this router.
        return null;
    }


    @Override
    protected boolean saveCommand() {

        // Does nothing and reports success.
        return true;
    }
}

/*
 * Gathers device lists and status for a router, choosing by country flavor between the CLI paths
 * of the base class and calls on the paired web access object. createWebAccess builds that object
 * and writes the second 5 GHz BSSID into a static field, so every instance of that class shares
 * the last value set. The device list merges DHCP leases with 2.4 GHz, 5 GHz and ARP data, drops
 * leases matching the wifi plus MAC, and keys the result by MAC.
 */
package com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.implementation.routers.base.AbstractRouterCliAccess;
import com.lordalin.es.miwifi.router.models.ArpEntry;
import com.lordalin.es.miwifi.router.models.DHCPEntry;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.MapDeviceBuilder;
import com.lordalin.es.miwifi.router.models.WirelessStation;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AskeyHguCliAccess extends AbstractRouterCliAccess<AskeyHguWebAccess> {

    public AskeyHguCliAccess(final String routerUrl, String loginPassword, String second5gBssid, RouterIntegration uxIntegration) {

        super(routerUrl, loginPassword, second5gBssid, uxIntegration);

    }

    @Override
    protected AskeyHguWebAccess createWebAccess(String routerUrl, String loginPassword, RouterIntegration uxIntegration) {
        AskeyHguWebAccess askeyHguWebAccess = new AskeyHguWebAccess(routerUrl, loginPassword, uxIntegration);
        AskeyHguWebAccess.second5gBssid = this.second5gBssid;
        return askeyHguWebAccess;
    }

    @Override
    public List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException {
        // devices keyed by MAC
        Map<String, MapDevice> networkDeviceMap = new HashMap<String, MapDevice>();

        try {
            // Leases whose IP does not start with this prefix are dropped below.
            String routerNetworkSegment = webAccess.uxIntegration.getNetworkStringPrefix();

            List<DHCPEntry> dhcpEntries = getDhcpLeases();
            List<WirelessStation> wirelessStations2_4 = getAuthenticatedWirelessStations();
            List<WirelessStation> wirelessStations5 = getAuthenticatedWirelessStations5G();
            List<ArpEntry> arpEntries = getArpDevices();


            android.util.Log.d("MAUI", "WIFIPLUS MAC: " + webAccess.wifiPlusMac);//print wifi mac
            // Dropping the first two characters removes the first octet, so a lease MAC that
            // differs only there counts as a match, compared case-sensitively. A null or shorter
            // wifiPlusMac throws, ending in LoginExpiredException.
            String wifiMacTrimmed = webAccess.wifiPlusMac.substring(2);//trim wifi mac

            for (DHCPEntry dhcpEntry : dhcpEntries) {
                android.util.Log.d("DHCP",dhcpEntry.toString());

                String dhcpMacTrimmed = dhcpEntry.getMac().substring(2);


                // A lease is skipped when its MAC equals wifiPlusMac minus one, compared as
                // numbers so letter case does not matter, so aa:bb:cc:dd:ee:10 excludes
                // aa:bb:cc:dd:ee:0f. It is also skipped when the two match after the first octet,
                // as 02:aa:bb:cc:dd:ee and 06:aa:bb:cc:dd:ee do.
                if (((new BigInteger(webAccess.wifiPlusMac.replace(":", ""), 16).subtract(BigInteger.ONE))
                        .equals(new BigInteger(dhcpEntry.getMac().replace(":", ""), 16)))
                        || wifiMacTrimmed.equals(dhcpMacTrimmed) ) { //check MI WIFI
                    android.util.Log.d("MAUI", "MAUI detected : " + dhcpEntry.toString());
                    continue;
                }

                MapDevice mapDevice = MapDeviceBuilder.newBuilder().createMapDevice();
                // A null IP fails this test, so every kept device has an IP. Devices start offline
                // before setConnectionType gets the two station lists and the ARP list. A later
                // lease with the same MAC replaces the earlier device in the map.
                if (dhcpEntry.getIp() != null && dhcpEntry.getIp().startsWith(routerNetworkSegment)) {
                    mapDevice.setIp(dhcpEntry.getIp() == null ? "" : dhcpEntry.getIp());
                    mapDevice.setMac(dhcpEntry.getMac());
                    mapDevice.setHostname(dhcpEntry.getHostname());
                    mapDevice.setOnline(false);
                    webAccess.setConnectionType(mapDevice, wirelessStations2_4, wirelessStations5, arpEntries);
                    networkDeviceMap.put(mapDevice.getMac(), mapDevice);
                }

            }

        } catch (Exception e) {
            android.util.Log.e(LOG_TAG, "Refreshing devices", e);
            // Any failure, including one from the four fetches above, discards the partial map.
            throw new LoginExpiredException(e);
        }
        return new ArrayList<MapDevice>(networkDeviceMap.values());
    }

    @Override
    public FiberStatus isFiberOn() throws LoginExpiredException {
        // Chile and Argentina use the base class's CLI path, and every other flavor asks the web
        // access object. The voice, TV and telephone checks below split the same way.
        if(Flavor.isChile() || Flavor.isArgentina()) {
            return super.isFiberOn();
        } else {
            return webAccess.isFiberOn();
        }
    }

    @Override
    public String getFirmwareVersion() throws LoginExpiredException {
        // Argentina matches here first, so of the two flavors tested next only Chile reaches the
        // base class. Spain and Argentina read the info service page.
        if(Flavor.isSpain() || Flavor.isArgentina()) {
            try {
                String response = webAccess.sendGet(infoServiceUrl("cpe?action=getInfo")).body();
                return mapFirmwareVersion(response);
            } catch (Exception e) {
                throw new LoginExpiredException(e);
            }
        } else if (Flavor.isChile() || Flavor.isArgentina()) {
            return super.getFirmwareVersion();
        } else {
            return webAccess.getFirmwareVersion();
        }
    }

    @Override
    public boolean isVoiceProvisioned() throws LoginExpiredException {
        if(Flavor.isChile() || Flavor.isArgentina()) {
            return super.isVoiceProvisioned();
        } else {
            return webAccess.isVoiceProvisioned();
        }
    }

    @Override
    public boolean isTVProvisioned() throws LoginExpiredException {
        if(Flavor.isChile() || Flavor.isArgentina()) {
            return super.isTVProvisioned();
        } else {
            return webAccess.isTVProvisioned();
        }
    }

    @Override
    public boolean isTelephoneOn() throws LoginExpiredException {
        if(Flavor.isChile() || Flavor.isArgentina()) {
            return super.isTelephoneOn();
        } else {
            return webAccess.isTelephoneOn();
        }
    }

    @Override
    public String getModel() {
        if(Flavor.isChile() || Flavor.isArgentina()) {
            // super.getModel() is called twice; when it returns null the fixed model name is used.
            return "HGU Askey " + (super.getModel() == null ? "RTF3505VW-D112" : super.getModel());
        } else {
            return webAccess.getModel();
        }
    }

    @Override
    public String getBrasilWanMac() {
        // Only the Brasil flavor gets a WAN MAC here; every other flavor gets null.
        if (Flavor.isBrasil()) {
            return webAccess.getBrasilWanMac();
        } else {
            return null;
        }
    }

	@Override
	protected boolean saveCommand() {
		//HGU ASKEY DO NOT NEED TO SAVE
		return false;
	}
}

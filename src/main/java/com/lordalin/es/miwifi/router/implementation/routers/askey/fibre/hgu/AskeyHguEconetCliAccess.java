/*
 * Accesses the Askey RTF8115VW Econet HGU by pairing an SSH client with an AskeyHguEconetWebAccess
 * for HTTP calls. getNetworkDevicesFromMap merges DHCP leases, wireless station lists and the ARP
 * table into MapDevice entries and leaves out the WiFi Plus repeater. getFirmwareVersion reads a
 * JSON info service whose path depends on the flavor.
 */
package com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu;

import android.util.Log;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.Response;
import com.lordalin.es.miwifi.router.clients.SSH2ClientImpl;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.implementation.routers.base.AbstractRouterCliAccess;
import com.lordalin.es.miwifi.router.models.ArpEntry;
import com.lordalin.es.miwifi.router.models.DHCPEntry;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.MapDeviceBuilder;
import com.lordalin.es.miwifi.router.models.WirelessStation;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AskeyHguEconetCliAccess extends AbstractRouterCliAccess<AskeyHguEconetWebAccess> {

	public AskeyHguEconetCliAccess(String routerIP, String loginPassword,
			String bandSteering, RouterIntegration routerIntegration) {
		super(routerIP, loginPassword, bandSteering, routerIntegration, new SSH2ClientImpl());
	}

	@Override
	public String getModel() {
		return "HGU Askey RTF8115VW";
	}

	@Override
	protected boolean saveCommand() {
		return false;
	}

	@Override
	protected AskeyHguEconetWebAccess createWebAccess(String routerIP, String loginPassword,
                                                      RouterIntegration routerIntegration) {
		AskeyHguEconetWebAccess webAccessEconet = new AskeyHguEconetWebAccess(routerIP, loginPassword,
                routerIntegration);
		// Copies this object's second5gBssid into the static field shared by every
		// AskeyHguEconetWebAccess, which that class's getSecond5gBssid returns.
		AskeyHguEconetWebAccess.second5gBssid = second5gBssid;
		return webAccessEconet;
	}

	@Override
	public List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException {
		// Keyed by MAC, so a MAC with several leases yields a single device, built from the last
		// lease seen.
		Map<String, MapDevice> networkDevices = new HashMap<>();
		try {
			String startOfIp = webAccess.uxIntegration.getNetworkStringPrefix();

			List<DHCPEntry> dhcpLeases = getDhcpLeases();
			List<WirelessStation> wirelessClients = getAuthenticatedWirelessStations();
			List<WirelessStation> wirelessClients5G = getAuthenticatedWirelessStations5G();
			List<ArpEntry> arpTable = getArpDevices();
            Log.d("MAUI", "WIFIPLUS MAC: " + webAccess.wifiPlusMac);
            // The repeater MAC is read as a 48-bit number so that the address one below it is also
            // matched; for AA:BB:CC:DD:EE:FF this gives AABBCCDDEEFE.
            BigInteger mauiMac = new BigInteger(webAccess.wifiPlusMac.replace(":", ""), 16);
            mauiMac = mauiMac.subtract(BigInteger.ONE);


			// Drops the first two hex digits, so any lease whose MAC differs only in the first
			// octet also counts as the repeater, for example 02:BB:CC:DD:EE:FF for the MAC above.
			String mauiTail = webAccess.wifiPlusMac.substring(2);
			for (DHCPEntry dhcpEntry : dhcpLeases) {
                Log.d("DHCP", dhcpEntry.toString());

                String mac = dhcpEntry.getMac();
				String macTail =  mac.substring(2);

				// Skip the WiFi Plus (MAUI) repeater itself
				if (mauiMac.equals(new BigInteger(dhcpEntry.getMac().replace(":", ""), 16)) || mauiTail.equals(macTail)) {
					Log.d("MAUI", "MAUI detected : " + dhcpEntry.toString());
					continue;
				}

				MapDevice mapDevice = MapDeviceBuilder.newBuilder().createMapDevice();

				// Only leases whose address starts with the local network prefix become devices;
				// leases with other addresses or no IP are dropped.
				if ((dhcpEntry.getIp() != null && dhcpEntry.getIp().startsWith(startOfIp))) {

                    mapDevice.setIp((dhcpEntry.getIp() == null) ? "" : dhcpEntry.getIp());
                    mapDevice.setMac(dhcpEntry.getMac());
					mapDevice.setHostname(dhcpEntry.getHostname());
                    // Starts offline, and setConnectionType then receives the wireless and ARP
                    // lists to fill in the rest.
                    mapDevice.setOnline(false);

				    webAccess.setConnectionType(mapDevice, wirelessClients, wirelessClients5G, arpTable);
				    networkDevices.put(mapDevice.getMac(), mapDevice);
				}
			}
		} catch(Exception e) {
			// Any failure, including a MAC string that is not valid hex, is reported as
			// LoginExpiredException, and no partial list is returned.
			Log.e(LOG_TAG, "Refreshing devices", e);
			throw new LoginExpiredException(e);
		}
		return new ArrayList<>(networkDevices.values());
	}

	@Override
	public String getFirmwareVersion() throws LoginExpiredException {
		try {
		    Response response;
			// Colombia tries hgu2info.json first and falls back to cpe?action=getInfo when the
			// router answers with its not-found page; other flavors query cpe?action=getInfo
			// directly.
			if (Flavor.isColombia()) {
                response = webAccess.sendGet(infoServiceUrl("hgu2info.json"));
                if (response.body().contains("Document Error: Not Found")) {
                    response = webAccess.sendGet(infoServiceUrl("cpe?action=getInfo"));
                }
            } else {
			    response = webAccess.sendGet(infoServiceUrl("cpe?action=getInfo"));
			}

			return mapFirmwareVersion(response.body());
			
		} catch (Exception e) {
            throw new LoginExpiredException(e);
		}
	}

    @Override
	public String getBrasilWanMac() {
		return null;
	}
}

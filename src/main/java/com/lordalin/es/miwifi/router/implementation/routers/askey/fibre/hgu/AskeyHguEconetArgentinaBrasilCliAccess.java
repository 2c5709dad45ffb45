/*
 * Builds the same device list as the other HGU CLI class, but the base class gets an SSH2 client,
 * and the flavor is checked only for the firmware. The firmware version comes from
 * about-power-box.asp on Brasil and from the info service elsewhere, and the model is read over
 * SSH from show device_model. createWebAccess writes the second 5 GHz BSSID into a static field
 * shared by every instance of the web access class. The device list drops leases matching the wifi
 * plus MAC and keys the rest by MAC.
 */
package com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.SSH2ClientImpl;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.implementation.anotations.Ssh;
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
import java.util.Scanner;

public class AskeyHguEconetArgentinaBrasilCliAccess extends AbstractRouterCliAccess<AskeyHguEconetArgentinaBrasilWebAccess> {

    public AskeyHguEconetArgentinaBrasilCliAccess(final String routerUrl, String loginPassword, String second5gBssid, RouterIntegration uxIntegration) {

        // The SSH client is handed to the base class here; getModel sends its command through
        // runSshCommandHGU.
        super(routerUrl, loginPassword, second5gBssid, uxIntegration, new SSH2ClientImpl());

    }

    @Override
    protected AskeyHguEconetArgentinaBrasilWebAccess createWebAccess(String routerUrl, String loginPassword, RouterIntegration uxIntegration) {
        AskeyHguEconetArgentinaBrasilWebAccess aw = new AskeyHguEconetArgentinaBrasilWebAccess(routerUrl, loginPassword, uxIntegration);
        // Static field: each call overwrites the value that every
        // AskeyHguEconetArgentinaBrasilWebAccess instance sees.
        AskeyHguEconetArgentinaBrasilWebAccess.second5gBssid = this.second5gBssid;
        return aw;
    }

    @Override
    public List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException {
        // devices keyed by MAC
        Map<String, MapDevice> networkDeviceMap = new HashMap<String, MapDevice>();

        try {
            String routerNetworkSegment = webAccess.uxIntegration.getNetworkStringPrefix();

            List<DHCPEntry> dhcpEntries = getDhcpLeases();
            List<WirelessStation> wirelessStations2_4 = getAuthenticatedWirelessStations();
            List<WirelessStation> wirelessStations5 = getAuthenticatedWirelessStations5G();
            List<ArpEntry> arpEntries = getArpDevices();


            android.util.Log.d("MAUI", "WIFIPLUS MAC: " + webAccess.wifiPlusMac);//print wifi mac
            // Cutting two characters drops the first octet, so a lease MAC differing only there,
            // such as 06:aa:bb:cc:dd:ee against 02:aa:bb:cc:dd:ee, matches, compared
            // case-sensitively.
            String wifiMacTrimmed = webAccess.wifiPlusMac.substring(2);//trim wifi mac

            for (DHCPEntry dhcpEntry : dhcpEntries) {
                android.util.Log.d("DHCP",dhcpEntry.toString());

                String dhcpMacTrimmed = dhcpEntry.getMac().substring(2);


                // A lease one below wifiPlusMac, compared as numbers, is also skipped, so
                // aa:bb:cc:dd:ee:10 excludes aa:bb:cc:dd:ee:0f whatever the letter case.
                if (((new BigInteger(webAccess.wifiPlusMac.replace(":", ""), 16).subtract(BigInteger.ONE))
                        .equals(new BigInteger(dhcpEntry.getMac().replace(":", ""), 16)))
                        || wifiMacTrimmed.equals(dhcpMacTrimmed) ) { //check MI WIFI
                    android.util.Log.d("MAUI", "MAUI detected : " + dhcpEntry.toString());
                    continue;
                }

                MapDevice mapDevice = MapDeviceBuilder.newBuilder().createMapDevice();
                // Leases with a null IP or one outside the prefix are left out, and a repeated MAC
                // replaces the earlier device in the map.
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
            // Any error discards the devices gathered so far.
            throw new LoginExpiredException(e);
        }
        return new ArrayList<MapDevice>(networkDeviceMap.values());
    }

    @Override
    public String getFirmwareVersion() throws LoginExpiredException {
        try {
            String response = "";
            // Brasil returns the result of the power-box page parser and never reaches the info
            // service request.
            if(Flavor.isBrasil()) {
                response = webAccess.sendGet(getRouterUrl() + "about-power-box.asp").body();
                return AskeyHguEconetArgentinaBrasilWebParser.mapBrasilAskeyEconetFirmware(response);
            }
            response = webAccess.sendGet(infoServiceUrl("cpe?action=getInfo")).body();
            return mapFirmwareVersion(response);
        } catch (Exception e) {
            throw new LoginExpiredException(e);
        }
    }

    @Ssh
    @Override
    public String getModel() {
        Scanner scanner = null;
        String model = null;
        try {
            String command = runSshCommandHGU("show device_model", false);
            scanner = new Scanner(command);
            String line;
            while (scanner.hasNextLine()) {
                line = scanner.nextLine();
                // skip first output line
                if (line.contains("show device_model") || line.equals(" ")) {
                    continue;
                // check for known models in the device_model command
                } else if (line.contains("8117VW")) {
                    model = "RTF8117VW";
                    continue;
                }
                else if (line.contains("8115VW")) {
                    model = "RTF8115VW";
                    continue;
                }
            }
        } catch (Exception e){
            // Errors are only printed, and model keeps whatever was found before the failure.
            e.printStackTrace();
        }

        // When no known model was found, the concatenation yields HGU Askey null.
        return "HGU Askey " + model;
    }

    @Override
    public String getBrasilWanMac() {
        // Always null for this class, whatever the flavor.
        return null;
    }

	@Override
	protected boolean saveCommand() {
		//HGU ASKEY DO NOT NEED TO SAVE
		return false;
	}
}

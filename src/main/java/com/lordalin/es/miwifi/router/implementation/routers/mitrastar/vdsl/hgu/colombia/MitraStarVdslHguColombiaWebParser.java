package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.hgu.colombia;

import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.MitraStarVdslWebParser;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.MapDevice;

import java.util.Collection;
import java.util.Scanner;
import java.util.Set;

/**
 * Scrapers for the Colombian VDSL HGU pages: the pages it shares with the VDSL MitraStar web UI
 * are read by MitraStarVdslWebParser; the B10 firmware gives a sid on its login page.
 */
public class MitraStarVdslHguColombiaWebParser {

    public static String mapSidCo(String html) {
        return MitraStarVdslWebParser.mapSidFromLogin(html);
    }

    /** The B10 firmware's login page carries the sid its digest login needs. */
    public static boolean isMD5Colombia(String html) {
        return mapSidCo(html) != null;
    }

    public static Collection<? extends MapDevice> mapNetworkMap(String html) {
        return MitraStarVdslWebParser.mapNetworkMap(html);
    }

    public static Set<String> map5gDevices(String html) {
        return MitraStarVdslWebParser.map5gDevices(html);
    }

    public static BaseWifi mapWifiInfoNewFirmware(String html) {
        return MitraStarVdslWebParser.mapWifiInfoNewFirmware(html);
    }

    public static BaseWifi mapWifiPlusInfo(String html) {
        return MitraStarVdslWebParser.mapWifiPlusInfo(html);
    }

    public static void fillGuestInfo(BaseWifi wifi, String html) {
        MitraStarVdslWebParser.fillGuestInfo(wifi, html);
    }

    public static int getNumberOfBlocked(String html) {
        return MitraStarVdslWebParser.getNumberOfBlocked(html);
    }

    /** The rule index as the delete form sends it. */
    public static String getParentalControlIndexForMac(String mac, String html) {
        return String.valueOf(MitraStarVdslWebParser.getParentalControlIndexForMac(mac, html));
    }

    public static Set<String> mapBlockedDevices(String html) {
        return MitraStarVdslWebParser.mapBlockedDevices(html);
    }

    /** The 2.4 GHz channel of the home page: the line after its MLG_Channel span (not the 5G one). */
    public static int mapChannelFromWifiHguCo(String html) {
        Scanner scanner = new Scanner(html);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("id='MLG_Channel") && !line.contains("5G")) {
                return Integer.parseInt(scanner.nextLine().trim());
            }
        }
        throw new RuntimeException("Channel not found");
    }

    public static int mapChannelFromWifi5GnewFw(String html) {
        return MitraStarVdslWebParser.mapChannelFromWifi5GnewFw(html);
    }
}
